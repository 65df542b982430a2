/*
 * Holds reusable composable lambdas for a list screen: a loading row for lazy list items and two
 * blocks for animated visibility slots, one showing a centred no-results message and the other the
 * same loading row.
 */
package app.navigation.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.orange.es.wasabi.WasABI
import app.compose.utils.fadeReveal
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

internal object NavigationRowsLambdas {
    val rowItemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingRow()
    }

    val noResultsLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The wording is fetched by key each time this lambda composes rather than being
            // stored in the object.
            GenericText(
                modifier = Modifier.fadeReveal(true),
                type = TextStyleType.TITLE_MEDIUM,
                text = WasABI.getWordingString("channelsFilter.u7d.no_results"),
            )
        }
    }

    val loadingRowLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingRow()
    }
}
