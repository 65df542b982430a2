/*
 * Runs one of two cleanup actions, selected by the stored kind. Kind 0 passes a rear-display
 * session consumer to its static finish step. Every other kind tears down the WebView held by an
 * info dialog fragment: it hides the view, clears its cache and history, loads a blank page,
 * pauses it, and finally drops the fragment's reference.
 */
package androidx.window.area;

import android.view.View;
import android.webkit.WebView;

import app.web.BaseWebFragment;

import info.WebInfoDialogFragment;

public final /* synthetic */ class SessionFinishedOrWebViewClearRunnable implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ SessionFinishedOrWebViewClearRunnable(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.b);
                return;
            default:
                BaseWebFragment fragment = (WebInfoDialogFragment) this.b;
                // The field is read again before each step below, so a WebView that is already
                // gone makes each step a no-op rather than throwing NullPointerException.
                View view = fragment.webView;
                if (view != null) {
                    // 8 is View.GONE, so the view stops taking up layout space as well as becoming
                    // invisible.
                    view.setVisibility(8);
                }
                if (fragment.webView != null) {
                    // Passing true also removes disk-cached files, not just the in-memory cache.
                    fragment.webView.clearCache(true);
                }
                if (fragment.webView != null) {
                    fragment.webView.clearHistory();
                }
                if (fragment.webView != null) {
                    // Loading about:blank replaces the current page, so its content stops before
                    // the view is paused.
                    fragment.webView.loadUrl("about:blank");
                }
                if (fragment.webView != null) {
                    fragment.webView.onPause();
                }
                // Clearing the field means a second run skips every step and lets the fragment
                // release the WebView.
                fragment.webView = null;
                return;
        }
    }
}
