// Part of the player SDK that is not in this tree: the receiver DrmAgent registers once the DRM
// layer is initialised. It tells the DRM engine when the device loses or regains its network
// connection.
package com.telvanex.drm.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

final class DrmBroadcastReceiver extends BroadcastReceiver {

    private static DrmBroadcastReceiver registered;

    static synchronized void register() {
        Context context = DrmHelperUtils.getContext();
        if (registered == null && context != null) {
            registered = new DrmBroadcastReceiver();
            context.registerReceiver(registered, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JniDrmManager.NetworkConnectionChanged(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
    }
}
