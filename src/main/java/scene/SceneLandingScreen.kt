/*
 * Renders a scene screen from a view model's state. SceneLandingScreen collects the state flow
 * with lifecycle awareness, forwards state changes to an optional navigation callback, and passes
 * the current snapshot to SceneLandingScreenContent. That content picks a layout by scene type.
 * LANDING shows a lazy column of section rows that fades in once rows exist. GRID shows the first
 * row's items with a column count set by device and orientation. Any other type, including a
 * missing scene, shows a loading row only while loading. Both layouts receive a load-more callback
 * that does nothing while isLoading is true, so a load in progress is never requested twice.
 */
package scene

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.utils.onBottomReached
import app.compose.utils.rememberRevealOnVisibleState
import app.content.model.ActionItem
import app.content.model.Section
import app.navigation.compose2.LoadingRow
import app.navigation.compose2.SceneGridContent
import app.navigation.isTablet
import app.ui.components.observeAsEvents
import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import navigation2.Destination

@Composable
private fun LandingRowsContent(
    uiState: SceneLandingUiState,
    isTablet: Boolean,
    onLoadMore: () -> Unit,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
) {
    val listState = rememberLazyListState()
    val rows = uiState.rows
    // Alpha animates from 0 to 1 over 280 ms when the first rows arrive, and back to 0 if the rows
    // become empty, so the list fades rather than popping in.
    val contentAlpha by animateFloatAsState(
        targetValue = if (rows.isNotEmpty()) 1f else 0f,
        animationSpec = tween(280),
        label = "rows_content_alpha"
    )
    // The isLoading check reads the uiState of this composition, so triggers that arrive while a
    // load is running are dropped instead of starting another request.
    listState.onBottomReached(
        onLoadMore = { if (!uiState.isLoading) onLoadMore() }
    )
    // Each row is keyed by its Section id, or by an empty string when the id is null.
    val rowsWithReveal = rememberRevealOnVisibleState(
        listState = listState,
        items = rows,
        keySelector = { row, _ -> (row as Section).id.orEmpty() }
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(alpha = contentAlpha),
            state = listState,
            contentPadding = PaddingValues(bottom = 56.dp)
        ) {
            rowsContent(
                rows = rows,
                uiState = uiState,
                rowsWithReveal = rowsWithReveal,
                isTablet = isTablet,
                onActionClick = onActionClick,
                onItemClick = onItemClick
            )
        }
        // The centred spinner covers only the first load, when there is nothing to show; once rows
        // exist, later loads show no spinner here.
        AnimatedVisibility(
            visible = rows.isEmpty() && uiState.isLoading,
            enter = fadeIn(
                animationSpec = tween(220)
            ),
            exit = fadeOut(
                animationSpec = tween(220)
            )
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
internal fun SceneLandingScreen(
    viewModel: SceneViewModel,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit,
    onNavigate: ((SceneLandingUiState) -> Unit)?
) {
    val state = viewModel.stateFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // The effect restarts only when the entry point, the background title or one of the two
    // scene-type checks changes; other state updates leave the running collector alone.
    LaunchedEffect(
        state.value.entryPoint,
        state.value.backgroundTitle,
        state.value.scene?.sceneType == SceneVO.SceneType.LANDING,
        state.value.scene?.sceneType == SceneVO.SceneType.GRID
    ) {
        // The State holder itself is passed rather than its value, so the collector can read later
        // values. A null onNavigate runs nothing.
        onNavigate?.let { SceneStateCollector(it, state).invoke(this) }
    }

    // The handler ignores every event from the view model.
    observeAsEvents(viewModel.events) { }

    val isTablet = context.isTablet

    // The lambda reads state.value when it is called, so loadMore gets the latest state rather
    // than the snapshot taken at composition.
    val updatedOnLoadMore: () -> Unit = { viewModel.loadMore(state.value) }

    val uiState = state.value

    SceneLandingScreenContent(
        uiState = uiState,
        isTablet = isTablet,
        onLoadMore = updatedOnLoadMore,
        onActionClick = onActionClick,
        onItemClick = onItemClick
    )
}

@Composable
private fun SceneLandingScreenContent(
    uiState: SceneLandingUiState,
    isTablet: Boolean,
    onLoadMore: () -> Unit,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) {
    val configuration = LocalConfiguration.current

    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // For example, a tablet in landscape gets 6 columns and a tablet in portrait gets 4. A phone
    // gets 2 in either orientation.
    val grid = when {
        isTablet && isLandscape -> 6
        isTablet -> 4
        else -> 2
    }

    val sceneLayout = uiState.scene?.sceneType

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // A null scene gives a null sceneLayout, which falls into the else branch.
        when (sceneLayout) {
            SceneVO.SceneType.LANDING -> LandingRowsContent(
                uiState = uiState,
                isTablet = isTablet,
                onLoadMore = onLoadMore,
                onActionClick = onActionClick,
                onItemClick = onItemClick
            )

            SceneVO.SceneType.GRID -> GridContent(
                uiState = uiState,
                columns = grid,
                isTablet = isTablet,
                onLoadMore = onLoadMore,
                onActionClick = onActionClick,
                onItemClick = onItemClick
            )

            else -> {
                // When not loading, an unsupported or missing scene type renders only the black
                // background.
                if (uiState.isLoading)
                    LoadingRow()
            }
        }
    }
}

@Composable
private fun GridContent(
    uiState: SceneLandingUiState,
    columns: Int,
    isTablet: Boolean,
    onLoadMore: () -> Unit,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) {
    // With no rows, the grid receives an empty list; a first row whose items are null does too.
    val isGridLayout = uiState.scene?.sceneType == SceneVO.SceneType.GRID
    // Grid scenes show the items of their first row only
    val gridItems = if (isGridLayout && uiState.rows.isNotEmpty()) uiState.rows.first().items.orEmpty() else emptyList()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Action clicks are forwarded with a null ActionItem. Item clicks pass the section, row
        // and column through unchanged.
        SceneGridContent(
            null,
            gridItems = gridItems,
            isTablet = isTablet,
            spanCount = columns,
            onActionClick = { destination -> onActionClick(destination, null) },
            onItemClick = { item, section, row, column -> onItemClick(item, section, row, column) },
            onLoadMore = { if (!uiState.isLoading) onLoadMore() }
        )
    }
}
