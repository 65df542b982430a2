/*
 * Web view client that, once a page finishes loading, resumes and reveals the web view held by the
 * dialog fragment and sets its scroll and click behaviour.
 */
package app.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import info.WebInfoDialogFragment;

public final class PageLoadClient extends WebViewClient {
    public final WebInfoDialogFragment fragment;

    public PageLoadClient(WebInfoDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onPageFinished(WebView view, String url) {
        WebView webView = fragment.webView;
        // The fragment's webView may be null, in which case only the default finish handling runs.
        if (webView != null) {
            webView.onResume();
            webView.setVisibility(View.VISIBLE);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setClickable(true);
        }

        super.onPageFinished(view, url);
    }
}
