/*
 * Passes the view model, action holder, bar flag and padding unchanged to the caller's composable
 * content lambda, adding no layout, state or logic of its own.
 */
package ui.components.generic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.ui.base.ComposeStableHolder
import app.ui.base.MviViewModel

@Composable
fun GenericScreenContent(
    content: @Composable (
        state: MviViewModel<*, *, *>,
        actions: ComposeStableHolder,
        showBar: Boolean,
        paddingValues: PaddingValues,
    ) -> Unit,
    state: MviViewModel<*, *, *>,
    actions: ComposeStableHolder,
    showBar: Boolean,
    paddingValues: PaddingValues,
) {
    content(state, actions, showBar, paddingValues)
}
