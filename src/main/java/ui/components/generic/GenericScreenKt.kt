/*
 * Binds an MviViewModel to a screen by collecting its state with lifecycle awareness and routing
 * its one-off events to onNavigate. It hosts the caller's content inside GenericScaffold, with the
 * view model as receiver.
 */
package ui.components.generic

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.ViewUtils
import app.ui.base.ComposeStableBase
import app.ui.base.ComposeStableHolder
import app.ui.base.MviViewModel
import app.ui.components.observeAsEvents

@Composable
fun <VM : MviViewModel<S, *, E>, S : ComposeStableHolder, E : ComposeStableBase> GenericScreen(
    viewModel: VM,
    title: String? = null,
    showBackButton: Boolean = false,
    showBackArrow: Boolean = false,
    canDisplayLandscapeBackground: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    onNavigate: (E) -> Unit = {},
    onActionHandled: () -> Unit = {},
    content: @Composable VM.(S, Boolean, PaddingValues) -> Unit,
) {
    // Collection pauses below the started lifecycle state, and each new state recomposes the
    // screen with the latest value.
    val state = viewModel.getStateFlow().collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val isLandscape = remember { ViewUtils.isLandscape(context) }
    // The content lays itself out wider on a tablet; a landscape phone keeps the phone layout.
    val isExpanded = remember { ViewUtils.isTablet(context) }
    // onActionHandled runs each time event collection starts (the screen is started again).
    viewModel.events.observeAsEvents(onActionHandled, onNavigate)

    // showBackButton controls the top bar and showBackArrow the navigation icon; a navigation
    // click does nothing when onBackClick is null.
    GenericScaffold(title = title ?: "", showTopBar = showBackButton, showNavigation = showBackArrow, onNavigationClick = { onBackClick?.invoke() }) {
        viewModel.content(state, isExpanded, PaddingValues())
    }

}
