package ui.components.generic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.ViewUtils
import app.ui.base.MviViewModel
import app.ui.components.LoadingComponent
import app.ui.components.observeAsEvents

@Composable
fun <S : ViewState, E : ViewEvent, A : ViewAction, H : CallNumberRequestNotificationHandler> GenericScreen(
    viewModel: MviViewModel<S, E, A, H>,
    title: String? = null,
    hasBar: Boolean,
    showBar: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    onFirst: (A) -> Unit = {},
    onSecond: (MviViewModel<S, E, A, H>) -> Unit = {},
    onThird: (MviViewModel<S, E, A, H>) -> Unit = {},
    onFourth: H.() -> Unit = {},
    onRetry: () -> Unit = {},
    content: @Composable S.() -> Unit,
) {
    // A null state renders the empty placeholder instead of content until the view model emits
    // one.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    // Orientation is read once per composition entry, so a rotation that keeps this composition
    // alive does not update it.
    val isLandscape = remember { ViewUtils.isLandscape(context) }
    // Rebuilt only when the handler passed in changes
    val notificationHandler: (H) -> Unit = remember(onFourth) { { onFourth(it) } }
    viewModel.events.observeAsEvents(onRetry, notificationHandler)

    // The Unit key keeps one effect for the screen's life: onSecond runs on every resume and
    // onThird on every pause or when the screen leaves composition.
    LifecycleResumeEffect(Unit) {
        onSecond(viewModel)
        onPauseOrDispose { onThird(viewModel) }
    }

    // Restarts collection when the lifecycle owner or view model changes, so actions from a
    // replaced view model are never delivered.
    LaunchedEffect(lifecycle, viewModel) {
        viewModel.action().collect { onFirst(it) }
    }

    GenericScaffold(title = title ?: "", showTopBar = hasBar, showNavigation = showBar, onNavigationClick = { onBackClick?.invoke() }) {
        if (state != null) {
            state.content()
        } else {
            LoadingComponent(true)
        }
    }

}
