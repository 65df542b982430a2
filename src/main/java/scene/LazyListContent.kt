package scene

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.content.model.ActionItem

class LazyListContent(
    val items: List<ActionItem>,
    val loadingState: LoadingState,
    val stateMap: SnapshotStateMap<*, *>,
    val highlighted: Boolean,
    val header: Function2<*, *, *>,
    val rowContent: Function4<*, *, *, *>
    ) : Function1<LazyListScope, Unit> {

    override fun invoke(
        scope: LazyListScope
    ) {
        val count = items.size
        // One row per action item; the lambda is tracked so rows recompose when the captured
        // items, state map or highlight flag change.
        scope.items(count, null, ListIndexAction(items), composableLambdaInstance(
            2039820996,
            true,
            SceneRowItemContent(items, stateMap, highlighted, header, rowContent)
        ))

        // The loading entry always comes after every item and uses a fixed key, so at most one
        // exists.
        if (loadingState.isLoading) {
            scope.item("loading", null, SceneLandingComposables.lambda1)
        }
    }
}
