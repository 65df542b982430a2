// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). A session with the receiver device: its media client, and the custom channels' messages.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashMap;
import java.util.Map;

public class CastSession {
    private final ReceiverDevice device;
    private final RemoteMediaClient remoteMediaClient;
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new HashMap<>();
    private boolean connected;

    CastSession(ReceiverDevice device) {
        this.device = device;
        this.remoteMediaClient = new RemoteMediaClient(device);
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public CastDevice getCastDevice() {
        return device.getCastDevice();
    }

    /** The media client, null while the session is not connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        callbacks.put(namespace, callback);
    }

    public void sendMessage(String namespace, String message) {
        if (connected) device.receive(namespace, message);
    }
}
