/*
 * Base for dialog fragments that host a WebView. After the view is created, it looks the WebView
 * up by a fixed id and sets its background to the custom_black colour. An inner bridge class
 * passes message strings from page script to a WebInfoDialogFragment's pushHistory.
 */
package app.web

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull
import info.WebInfoDialogFragment
import kotlin.reflect.KClass

abstract class BaseWebFragment<T : ViewBinding, V : BaseViewModel>(
    viewModelClass: KClass<V>
) : BaseDialogFragment<T, V>(viewModelClass) {

    @JvmField
    var webView: WebView? = null
    protected val webViewId = R.id.iby_web_view

    var pendingIndex = -1

    val pendingMessages = ArrayList<String>()

    /**
     * Marked final so subclasses cannot skip the lookup. A layout without iby_web_view leaves
     * webView null.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(webViewId)
        webView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_black))
    }

    /**
     * Inner, so the bridge can reach the fragment's members. It forwards to the handler given when
     * it is created.
     */
    inner class JsBridge(private val handler: WebInfoDialogFragment) {
        /**
         * Without this annotation, page script cannot call the method on API 17 and later.
         */
        @JavascriptInterface
        fun postMessage(json: String?) {
            json.notNull {
                handler.pushHistory(it)
            }
        }
    }

}
