/*
 * Shows a web page in a dialog, with a configured web view, an identity cookie and a JavaScript
 * bridge. pushHistory collects package ids posted by the page into pendingMessages and hands them
 * to DeferredAction kind 0, which may set the view model's allServicesSubscribed flag. observeData
 * refreshes channels and subscriptions when that flag turns true. It closes the dialog on refresh
 * results or dialog events. setupViews must read the URL argument before onViewsReady uses it.
 */
package info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull
import app.concurrent.AsyncUseCase
import app.databinding.ImageButtonBinding
import app.navigation.DismissListener
import app.navigation.ErrorListener
import app.subscriptions.ui2.RefreshSubscriptionsLambda
import app.subscriptions.ui2.SubscriptionsViewModel
import app.channels.ChannelListLoader
import app.playback.RefreshChannelsUseCase
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import app.channels.AppDcsParams
import app.vo.ErrorVO
import app.web.BaseWebFragment
import app.web.PageLoadClient

@StabilityInferred(parameters = 0)
class WebInfoDialogFragment : BaseWebFragment<ViewBinding, SubscriptionsViewModel>(SubscriptionsViewModel::class) {

    /**
     * Stays empty until setupViews reads BASE_URL. An empty value makes onViewsReady report an
     * error instead of loading a page.
     */
    var url: String = ""

    private var hostListener: ErrorListener? = null
    private var dismissListener: DismissListener? = null

    /**
     * Each listener field is filled only when the host implements that interface. Otherwise the
     * field stays null and the matching callbacks are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DismissListener) {
            dismissListener = context
        }

        if (context is ErrorListener) {
            this.hostListener = context
        }
    }

    override fun setupViews() {

        // A missing BASE_URL key leaves url empty rather than null.
        arguments?.let { bundle ->
            bundle.notNull { url = it.getString("BASE_URL").orEmpty() }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_iby, parent, false)
        val closeButton = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.iby_close_button)
        val closeLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.iby_close_layout)
        val progress = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.iby_progress)
        val webView = ViewBindings.findChildViewById<WebView>(rootView, R.id.iby_web_view)
        // All four views must exist for the layout to be accepted, although only the root and the
        // close button go into the binding.
        if (closeButton != null && closeLayout != null && progress != null && webView != null) {
            return ImageButtonBinding(rootView as ConstraintLayout, closeButton)
        } else {
            // Only the first missing view, in this order, is named in the exception.
            val missingId = when {
                closeButton == null -> R.id.iby_close_button
                closeLayout == null -> R.id.iby_close_layout
                progress == null -> R.id.iby_progress
                else -> R.id.iby_web_view
            }
            val missingIdName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingIdName")
        }
    }

    override fun onViewsReady() {
        val svm = viewModel as SubscriptionsViewModel
        val dcsParams = AppDcsParams.INSTANCE

        // The terminal list is fetched on every view setup, whether or not a URL is present.
        svm.getTerminalListUseCase.let { c ->
            AsyncUseCase.launchAsyncResult(
                c,
                svm.viewModelScope,
                null,
                dcsParams,
            )
        }

        if (url.length > 0) {
            val pageUrl = url

            // Look the web view up lazily when the base class has not bound it yet
            if (webView == null) {
                // The lookup uses the base class's webViewId and runs only if the fragment's view
                // already exists.
                view?.let { webView = it.findViewById(webViewId) }
            }
            webView?.webViewClient = PageLoadClient(this)

            // A missing key yields null, which the string template below writes into the cookie as
            // the text null.
            val yureiKun = dcsParams.extraDCSParams["yureikun"]

            webView?.settings?.apply {
                // JavaScript must be enabled for the nmInterface bridge added below to be
                // reachable from the page.
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // Caching is off, so every opening fetches the page again.
                cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
                databaseEnabled = true
                allowUniversalAccessFromFileURLs = false
                setSupportZoom(true)
                builtInZoomControls = true
                layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // The cookie is set for the page URL before loadUrl, so the first request can
                // already carry it.
                setCookie(pageUrl, "identity=$yureiKun")
            }
            requireView().clearFocus()

            webView?.let {
                it.addJavascriptInterface(
                    JsBridge(this),
                    "nmInterface",
                )
                it.loadUrl(pageUrl)
            }
        } else {
            // With no URL the host shows a default error, and the close button is still wired
            // below.
            hostListener?.showError(ErrorVO())
        }
        (binding as ImageButtonBinding?)?.let {
            it.imageButtonCloseButton.setOnClickListener { dismiss() }
        }
    }

    override fun observeData() {
        val svm = viewModel as SubscriptionsViewModel

        svm.allServicesSubscribed.apply {
            observe(viewLifecycleOwner, Observer { subscribed ->
                // Once every selected package is active, the channels and the session are refreshed.
                if (subscribed) svm.viewModelScope.launch {
                    svm.updateChannelListUseCase.execute(RefreshChannelsUseCase.Params(ChannelListLoader.instance))
                    RefreshSubscriptionsLambda(svm)()
                }
            })
        }

        svm.refreshResultLiveData.apply {
            // Any refresh result closes the dialog, whatever its value.
            observe(viewLifecycleOwner, Observer { dialog?.dismiss() })
        }

        svm.dialogEvents.apply {
            // A dialog event both closes the dialog and notifies the host through onDismiss.
            observe(viewLifecycleOwner, Observer {
                dialog?.dismiss()
                dismissListener?.onDismiss()
            })
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()

        // The host is notified through onEmptyHookX on every destroy, however the dialog was
        // closed.
        dismissListener?.also { it.onEmptyHookX() }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the foreground closes the dialog.
        dialog?.dismiss()
    }

    /**
     * The page posts the packages just bought as {key: [{id: package}, ...]}; they are collected,
     * the web view is cleared, and their subscription is checked (or the dialog closes when none).
     */
    fun pushHistory(json: String) {
        // Malformed JSON throws JSONException out of this method, and keys whose values are not
        // arrays are skipped.
        val jsonObject = JSONObject(json)
        for (key in jsonObject.keys()) {
            val packages = jsonObject.get(key) as? JSONArray ?: continue
            for (index in 0 until packages.length()) {
                // Each item's first key supplies the id. For {"a":[{"id":"p1"},{"id":"p2"}]}, p1
                // and p2 are appended to whatever pendingMessages already holds.
                val item = packages.get(index) as JSONObject
                pendingMessages.add(item.get(item.keys().next()) as String)
            }
        }
        // post defers the teardown to the view's message queue, so it runs after this method
        // returns. Nulling the field makes any later setup look the view up again.
        view?.post {
            webView?.visibility = android.view.View.GONE
            webView?.clearCache(true)
            webView?.clearHistory()
            webView?.loadUrl("about:blank")
            webView?.onPause()
            webView = null
        }
        // DeferredAction runs synchronously here, but its checks are launched in the view model
        // scope and complete later.
        if (pendingMessages.size > 0) {
            DeferredAction(this, 0).run()
            pendingIndex = 0
        } else {
            dialog?.dismiss()
        }
    }

    companion object {}
}
