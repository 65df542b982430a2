/*
 * Settles the session's store-session completion from a request. Success sets a null result, and a
 * nonzero result code sets an IOException.
 */
package app.cast.controller;

import androidx.annotation.Nullable;

import java.io.IOException;

import app.playback2.AddressSource;

public final class StoreSessionTimeoutCallback implements RequestCallback {
    public final SwitchComposables session;

    public StoreSessionTimeoutCallback(SwitchComposables session) {
        this.session = session;
    }

    @Override
    public final void onSuccess(long arg) {
        this.session.storeSessionCompletion.setResult(null);
    }

    @Override
    public final void onResult(long arg, int code, @Nullable AddressSource result) {
        // Code 0 in onResult leaves the completion unset, and only onSuccess completes it in that
        // case.
        if (code != 0) {
            session.storeSessionCompletion.setException(new IOException("storing session is timeout"));
        }
    }
}
