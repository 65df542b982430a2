/*
 * Callback with no arguments that passes the drop-down action's content to the component's
 * listener, or does nothing if no listener is set.
 */
package com.orange.es.orangetv.presentation.view.component.vps

import ma.DropDownAction

class NotifyListenerSecondAction(private val dropDownAction: DropDownAction,
                                     private val component: VpsComponent): () -> Unit {
    override fun invoke() {
        component.listener?.onAction(dropDownAction.content)
    }
}
