/*
 * Turns a Boolean callback into a listener notification carrying the drop-down action's content;
 * the flag is ignored, and nothing happens while no listener is set.
 */
package com.orange.es.orangetv.presentation.view.component.vps

import ma.DropDownAction

class NotifyListenerBooleanAction(private val dropDownAction: DropDownAction,
                                       private val component: VpsComponent): (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        component.listener?.onAction(dropDownAction.content)
    }
}
