package tv.zenmetor.smartlib.ad.simid

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewCompat
import com.hippo.quickjs.android.JSObject
import tv.zenmetor.smartlib.engine.manager.LoggerManager

/**
 * SIMID controller adapter for WebView players.
 */
class WebViewSimidControllerAdapter : SimidControllerAdapter() {
    private var webView: WebView? = null
    private val jsInterfaceName = "AndroidSmartLib"

    // Re-injects the script every time a page has finished loading
    private class ScriptInjectingWebViewClient(private val webView: WebView, private val script: String) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            val script = "javascript:$script"
            webView.evaluateJavascript(script, null)
        }
    }

    override fun attachSimidController(adapter: JSObject, player: Any, origin: String?): Boolean {
        // Use t to attach the SIMID controller
        val t = player
        if (checkSimidController(t)) {
            // Use __super's SimidControllerAdapter::attachSimidController instead of the one from __self (this one)
            super.attachSimidController(adapter, t, origin)
            if (origin == null) {
                LoggerManager.getInstance().printWarnLogs("BpkWebViewSimidControllerAdapter", "Messages origin not specified, use at your own risk")
            }

            webView = t as WebView
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).post { injectScript(this@WebViewSimidControllerAdapter, origin) }
        }
        return false
    }

    override fun checkSimidController(player: Any): Boolean {
        return player is WebView
    }

    override fun detachSimidController() {
        webView = null
        jsSimidControllerAdapter = null

        // Use __super's SimidControllerAdapter::detachSimidController instead of the one from __self (this one)
        super.detachSimidController()
    }

    override fun getName(): String {
        return "WebView SIMID Controller"
    }

    override fun onMessageReceived(message: String) {
        // Check the presence of webview to make sure that we have not detached the SIMID controller meanwhile
        if (webView != null) {
            super.onMessageReceived(message)
        }
    }

    fun onMessageRejected(origin: String) {
        // Check the presence of webview to make sure that we have not detached the SIMID controller meanwhile
        if (webView != null) {
            LoggerManager.getInstance().printWarnLogs("BpkWebViewSimidControllerAdapter", "Message was meant for $origin, ignoring...")
        }
    }

    companion object {
        /**
         * Simple helper to inject JS in the WebView and catch messages
         */
        private fun injectScript(webViewSimidControllerAdapter: WebViewSimidControllerAdapter, origin: String?) {
            val webView = webViewSimidControllerAdapter.webView
            if (webView != null) {
                // The origin WebView hands the listener is the sending frame's own, which no page can
                // set, so the check holds for any page or frame that calls the interface directly.
                WebViewCompat.addWebMessageListener(webView, webViewSimidControllerAdapter.jsInterfaceName, setOf("*")) { _, message, sourceOrigin, _, _ ->
                    if (origin == null || origin == sourceOrigin.toString()) {
                        message.data?.let { webViewSimidControllerAdapter.onMessageReceived(it) }
                    } else {
                        webViewSimidControllerAdapter.onMessageRejected(sourceOrigin.toString())
                    }
                }
                val script = """
                        console.log('Overriding from BpkWebViewSimidControllerAdapter');
                        var windowPostMessage = window.top.postMessage;
                        // When rewriting the method, make sure all params are passed as specified in https://developer.mozilla.org/en-US/docs/Web/API/Window/postMessage
                        window.top.postMessage = function(arg1, arg2, arg3) {

                            // Send messages to creative
                            if (arg3) {
                                windowPostMessage(arg1, arg2, arg3);
                            } else if (arg2) {
                                windowPostMessage(arg1, arg2);
                            } else {
                                windowPostMessage(arg1);
                            }
                        
                            // Send messages to app
                            try {    
                                Android.sendMessage(arg1);
                            } catch (e) {
                                
                            }
                            
                            // Send messages to SmartLib, which takes them only from the expected origin
                            ${webViewSimidControllerAdapter.jsInterfaceName}.postMessage(arg1);
                        };
                    """.trimIndent()
                webView.webViewClient = ScriptInjectingWebViewClient(webView, script)
            }
        }
    }
}
