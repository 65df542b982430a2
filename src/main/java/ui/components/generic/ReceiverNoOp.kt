package ui.components.generic

import app.ui.base.MviViewModel

/**
 * Receiver block on [MviViewModel] that intentionally does nothing.
 */

class ReceiverNoOp : MviViewModel<Any?, Any?, Any?>.() -> Unit {
    /**
     * Accepts any view model and leaves it untouched.
     */
    override fun invoke(viewModel: MviViewModel<Any?, Any?, Any?>) {}
}
