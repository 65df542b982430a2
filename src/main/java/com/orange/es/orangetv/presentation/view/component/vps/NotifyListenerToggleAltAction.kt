/*
 * Boolean callback that passes the drop-down action's content to the component's listener whatever
 * the flag is, or does nothing without a listener.
 */
package com.orange.es.orangetv.presentation.view.component.vps

import ma.DropDownAction

class NotifyListenerToggleAltAction(private val dropDownAction: DropDownAction,
                                     private val component: VpsComponent): (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        component.listener?.onAction(dropDownAction.content)
    }
}
