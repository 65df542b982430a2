// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The callback a custom channel's messages from the receiver reach.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }
}
