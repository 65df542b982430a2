package app.navigation.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingComponent

/**
 * Full-width row with the loading animation centred in it, shown while more rows load.
 */
@Composable
internal fun LoadingRow(modifier: Modifier? = null) {
    Box(modifier = (modifier ?: Modifier).fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        LoadingComponent(true)
    }
}
