/*
 * Handles a tap on the dialog's landing image: when the shown item has a non-empty external id, it
 * closes the dialog, logs a click event tagged with the dialog's page name and, if a config flag
 * allows, asks the host callbacks to open the item's URL. A tap on an item with an empty id does
 * nothing.
 */
package nrs.dialog

import android.view.View
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.channels.AppDcsParams

class NrsClickListener(private val vo: NrsVo, private val dialog: NrsDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (vo.externalId.isNotEmpty()) {
            dialog.dismiss()
            // A null page name is sent as an empty string in both the current-page and
            // internal-name fields.
            val pageName = dialog.pageName ?: ""
            AnalyticsTracker.trackEvent(
                AppDcsParams.INSTANCE.eventsHandler, EventType.CLICK, mutableMapOf(
                    YouboraFireEvent.ACTION.value to "toOrder",
                    YouboraFireEvent.CURRENT_PAGE.value to pageName,
                    YouboraFireEvent.NAME.value to "NA",
                    YouboraFireEvent.INTERNAL_NAME.value to pageName,
                    YouboraFireEvent.CONTENT_ID.value to "NA",
                    YouboraFireEvent.TITLE.value to "NA"
                )
            )
            // The dialog is already dismissed and the click logged even when this flag blocks
            // opening the URL.
            if (WasABI.wamConfig.iby) {
                dialog.listener2?.openNrsUrl(vo)
            }
        }
    }
}
