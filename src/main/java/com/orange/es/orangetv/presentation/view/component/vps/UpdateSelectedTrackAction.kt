/*
 * Writes the received download state into the drop-down action's content, then hands that same
 * content to the component's listener, so the listener sees the new state; with no listener the
 * state is still stored.
 */
package com.orange.es.orangetv.presentation.view.component.vps

import ma.ActionContent
import ma.DropDownAction

import mb.DownloadState

class UpdateSelectedTrackAction(private val dropDownAction: DropDownAction,
                                     private val component: VpsComponent): (DownloadState) -> Unit {
    override fun invoke(downloadState: DownloadState) {
        val content = dropDownAction.content
        (content as ActionContent.DownloadActionContent).downloadState = downloadState
        component.listener?.onAction(content)
    }
}
