/*
 * Hosts screen content in a full-size box inset by the scaffold's inner padding, so the content
 * clears the bars.
 */
package ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GenericScaffoldBody(
    innerPadding: PaddingValues,
    screenContent: @Composable () -> Unit,
) {
    // Padding comes before background, so the theme color fills only the inset area and leaves the
    // region under the bars unpainted.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(MaterialTheme.colorScheme.background)
    ) {
        screenContent()
    }
}
