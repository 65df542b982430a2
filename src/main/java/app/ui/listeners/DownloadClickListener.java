/*
 * Click listener that passes a download button's current state to a callback on each tap.
 */
package app.ui.listeners;

import android.view.View;

import app.download.DownloadState;

import com.orange.es.orangetv.presentation.view.component.actions.checkbutton.DownloadButton;

import kotlin.jvm.functions.Function1;

public final class DownloadClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final DownloadButton downloadButton;
    public DownloadClickListener(final Function1 callback, final DownloadButton downloadButton) {
        this.callback = callback;
        this.downloadButton = downloadButton;
    }

    @Override
    final public void onClick(View origin) {
        // The state is read from the button at click time, so the callback sees changes made after
        // the listener was created.
        DownloadState state = this.downloadButton.downloadState;

        this.callback.invoke(state);
    }
}
