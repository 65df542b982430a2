/*
 * Applies the supplied action lambda to the view model, once and directly.
 */
package ui.components.generic

import app.ui.base.MviViewModel

suspend fun DispatchAction(
    viewModel: MviViewModel,
    action: (MviViewModel) -> Unit
) {
    action(viewModel)
}
