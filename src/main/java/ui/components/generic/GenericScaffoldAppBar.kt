/*
 * Renders an optional Material 3 top app bar with a single-line-ellipsized title and, on request,
 * a back arrow that calls the caller's handler. When showTopBar is false nothing is composed, so
 * the scaffold's top slot stays empty. The bar uses the surface color at 80% alpha, with title and
 * icon tinted onBackground.
 */
package ui.components.generic

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericScaffoldAppBar(
    showTopBar: Boolean,
    title: String,
    modifier: Modifier,
    showNavigation: Boolean,
    onNavigationClick: () -> Unit,
) {
    if (showTopBar) {
        // The caller's modifier is applied to the title text, not to the bar itself.
        TopAppBar(
            title = {
                Text(
                    title,
                    modifier = modifier
                        .padding(horizontal = 0.dp),
                    overflow = TextOverflow.Ellipsis
                )
            },
            navigationIcon = {
                if (showNavigation) {
                    // The back button exists only when showNavigation is true; otherwise the
                    // navigation slot stays empty.
                    IconButton(onClick = onNavigationClick) {
                        // The contentDescription gives screen readers a label for this icon-only
                        // button.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            },
            actions = {
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f),
                titleContentColor = MaterialTheme.colorScheme.onBackground,
                navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
            )
        )
    }
}
