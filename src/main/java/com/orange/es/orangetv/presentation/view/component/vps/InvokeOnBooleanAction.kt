/*
 * Adapts a no-argument action into a Boolean callback, ignoring the flag it receives.
 */
package com.orange.es.orangetv.presentation.view.component.vps

class InvokeOnBooleanAction(private val action: () -> Unit): (Boolean) -> Unit {
    override fun invoke(isReplay: Boolean) {
        action.invoke()
    }
}
