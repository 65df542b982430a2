/*
 * Passes request callbacks on to an optional delegate, and on any result it first clears the
 * session's pending request.
 */
package app.cast.controller;

import androidx.annotation.Nullable;

import app.playback2.AddressSource;

public final class ChainedCallbackForwarder implements RequestCallback {
    public final SwitchComposables session;
    public final @Nullable RequestCallback delegate;

    public ChainedCallbackForwarder(SwitchComposables session, @Nullable RequestCallback delegate) {
        this.session = session;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(long arg) {
        if (delegate != null) {
            delegate.onSuccess(arg);
        }
    }

    @Override
    public final void onResult(long arg, int code, @Nullable AddressSource result) {
        // Cleared for every code, success or failure, and even with no delegate, before the
        // delegate runs.
        session.pendingRequest = null;
        if (delegate != null) {
            delegate.onResult(arg, code, result);
        }
    }
}
