/*
 * Passes each grid destination to the fragment's host handler, dropping the other arguments;
 * nothing happens when no host is attached.
 */
package app.mycontent.view

import app.content.model.ActionItem
import app.navigation.ActionHandler
import navigation2.Destination

class GridActionListener(val fragment: MyContentsSeeAllGridFragment) : ActionHandler{
    override fun handleAction(dest: Destination, dialog: Boolean, item: ActionItem?, default: Boolean) {
        fragment.actionListener?.handleAction(dest)
    }
}
