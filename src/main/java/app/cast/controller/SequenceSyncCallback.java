/*
 * Wraps a request callback so that a result with code 2001 first logs the session's local sequence
 * number and tells every content-row listener that the queue is out of sync. Success passes
 * straight through to the delegate when one is present.
 */
package app.cast.controller;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import analytics.ContentRowScreen;
import app.playback2.AddressSource;

public final class SequenceSyncCallback implements RequestCallback {
    public final SwitchComposables session;
    public final RequestCallback delegate;

    public SequenceSyncCallback(SwitchComposables session, RequestCallback delegate) {
        this.session = session;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(long arg) {
        if (delegate != null) {
            this.delegate.onSuccess(arg);
        }
    }

    @Override
    public final void onResult(long arg, int code, @Nullable AddressSource result) {
        // With no delegate, only the out-of-sync notice is given.
        // Status 2001 means the local queue may be out of sync with the receiver
        if (code == 2001) {
            session.logger.log("Possibility of local queue out of sync with receiver queue. "
                    + "Refetching sequence number. Current Local Sequence Number = %d", new Object[]{session.localSequenceNumber});
            // A copy-on-write list is iterated over a snapshot, so listeners added or removed
            // during notification do not disturb this loop.
            for (ContentRowScreen.Listener listener : (CopyOnWriteArrayList<ContentRowScreen.Listener>) session.owner.contentRowScreen.listeners) {
                listener.onQueueOutOfSync();
            }
        }
        // Runs after the listeners, for every code.
        if (delegate != null) {
            delegate.onResult(arg, code, result);
        }
    }
}
