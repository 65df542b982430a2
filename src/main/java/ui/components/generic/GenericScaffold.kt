/*
 * Builds a full-screen Material 3 Scaffold on the theme background, delegating the top bar to
 * GenericScaffoldAppBar and the body to GenericScaffoldBody.
 */
package ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The same modifier goes to both the Scaffold and the app bar, so anything the caller sets there
 * applies twice.
 */
@Composable
fun GenericScaffold(
    modifier: Modifier = Modifier,
    title: String,
    showTopBar: Boolean = true,
    showNavigation: Boolean = false,
    onNavigationClick: () -> Unit = {},
    screenContent: @Composable () -> Unit
) {

    // The topBar slot is always filled, and showTopBar is passed on to the app bar; innerPadding
    // reaches the body unchanged.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        topBar = {
            GenericScaffoldAppBar(
                showTopBar = showTopBar,
                title = title,
                modifier = modifier,
                showNavigation = showNavigation,
                onNavigationClick = onNavigationClick
            )
        },
    ) { innerPadding ->
        GenericScaffoldBody(
            innerPadding = innerPadding,
            screenContent = screenContent
        )
    }
}
