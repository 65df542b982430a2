/*
 * Handles one input per call, with kind selecting the action on the object held in target. The
 * actions append a query parameter, leave a scene's edit mode, forward a download click, or
 * delegate to field, config and search helpers. Helper-backed kinds return the helper's result,
 * and the others return Unit.
 */
package app.callbacks

import android.net.Uri
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import app.dispatch.SceneFragment
import download.DownloadVO
import app.download.ui.DownloadsFragment
import com.orange.es.wasabi.compass.service.SearchSeries
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Shared callback; [kind] selects which action runs against [target].
 */
class MultiLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // The builder in target gains a caType parameter in place and is not returned.
            val caType = input as String
            (target as Uri.Builder).appendQueryParameter("caType", caType)
            Unit
        }

        1 -> TextFieldCoreModifierNode.a(target as TextFieldCoreModifierNode, input as LayoutCoordinates)

        2 -> DCS.handleListResult(target as WAMConfig, input as List<*>)

        3 -> {
            // Only true has an effect. If the binding or component is null, setEditMode is
            // skipped, but refreshing is still cleared.
            if (input as Boolean) {
                val fragment = target as SceneFragment
                fragment.navigationBinding?.navigationComponent?.setEditMode(false)
                fragment.refreshing = false
            }
            Unit
        }

        4 -> SearchSeries.handleResponse(target as WasABIResponse, input as String)

        else -> {
            // If no listener is set, the safe call drops the click without any error.
            val download = input as DownloadVO
            (target as DownloadsFragment).downloadsListener?.onDownloadClicked(download)
            Unit
        }
    }
}
