/*
 * Supplies fixed composable item bodies for a lazy list: a sticky full-width "more options" header
 * row, and three section headers (provider, OTT, download), each with its own 17dp spacer lambda.
 * Every header text is chosen by the key string passed as previewText. The provider and OTT
 * headers use the onSecondary color, while the download header passes no color and so gets
 * GenericText's default. Each body takes LazyItemScope as receiver, so it can only be invoked from
 * inside a lazy list item.
 */
package app.vps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * A singleton object, so each lambda is built once and the same instance is handed to every list
 * that uses it, rather than a new lambda per recomposition.
 */
object AggregatedContentModalLambdas {

    /**
     * Composable corresponding to the sticky "more options" header.
     */
    val stickyHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.tertiaryContainer),
            horizontalArrangement = Arrangement.Start
        ) {
            // The Int passed to the sticky header is ignored, so every header index renders the
            // same text. Only vertical padding is applied, 13dp above and 17dp below, so the text
            // sits flush with the start of the full-width tertiaryContainer row.
            GenericText(
                modifier = Modifier.padding(
                    top = 13.dp,
                    bottom = 17.dp
                ),
                type = TextStyleType.TITLE_MEDIUM,
                previewText = "vps.moreOptions"
            )
        }
    }

    /**
     * Composable corresponding to the provider's own section header.
     */
    val providerSectionLambda: @Composable LazyItemScope.() -> Unit = {
        GenericText(
            modifier = Modifier
                .padding(bottom = 8.dp),
            type = TextStyleType.BODY_LARGE,
            previewText = "vps.moreOptions.sectionViewOrange",
            color = MaterialTheme.colorScheme.onSecondary
        )
    }

    /**
     * Composable corresponding to a vertical spacer.
     */
    val spacerAfterProviderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(17.dp))
    }

    /**
     * Composable corresponding to the OTT section header.
     */
    val ottSectionLambda: @Composable LazyItemScope.() -> Unit = {
        GenericText(
            modifier = Modifier
                .padding(vertical = 8.dp),
            type = TextStyleType.BODY_LARGE,
            previewText = "vps.moreOptions.sectionViewOtt",
            color = MaterialTheme.colorScheme.onSecondary
        )
    }

    /**
     * Composable corresponding to a vertical spacer.
     */
    val spacerAfterOttLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(17.dp))
    }

    /**
     * Composable corresponding to the Download section header.
     */
    val downloadSectionLambda: @Composable LazyItemScope.() -> Unit = {
        GenericText(
            modifier = Modifier
                .padding(vertical = 8.dp),
            type = TextStyleType.BODY_LARGE,
            previewText = "vps.moreOptions.sectionDownloadOrange"
        )
    }

    /**
     * Composable corresponding to a vertical spacer.
     */
    val spacerAfterDownloadLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(17.dp))
    }

}
