// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The media client of a session: it hands load, play, pause, seek and stop to the receiver
// device, reads its status back and tells the registered callbacks of each change.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.ReceiverDevice;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final ReceiverDevice device;
    private final List<Callback> callbacks = new ArrayList<>();

    public RemoteMediaClient(ReceiverDevice device) {
        this.device = device;
    }

    public void load(MediaLoadRequestData request) {
        device.load(request);
        statusUpdated();
    }

    public void play() {
        device.play();
        statusUpdated();
    }

    public void pause() {
        device.pause();
        statusUpdated();
    }

    public void seek(MediaSeekOptions options) {
        device.seek(options);
        statusUpdated();
    }

    public void stop() {
        device.stop();
        statusUpdated();
    }

    public MediaInfo getMediaInfo() {
        return device.getMedia();
    }

    public boolean isPlaying() {
        return device.getPlayerState() == ReceiverDevice.PLAYER_STATE_PLAYING;
    }

    public long getApproximateStreamPosition() {
        return device.getPosition();
    }

    /** The receiver keeps the whole stream, so what can be sought starts at its beginning. */
    public long getApproximateLiveSeekableRangeStart() {
        return 0L;
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void statusUpdated() {
        for (Callback callback : new ArrayList<>(callbacks)) callback.onStatusUpdated();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
