// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The one receiver device found on the network: it runs a receiver application, plays the
// media it is given (player state and a position that runs with the clock while playing), takes pause,
// play, seek and stop, and keeps the messages senders send it on custom channels.
package com.google.android.gms.cast.framework;

import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaSeekOptions;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverDevice {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    public static final ReceiverDevice INSTANCE = new ReceiverDevice("standin-receiver", "TV del comedor");

    private final String id;
    private final CastDevice castDevice;
    private String applicationId;
    private MediaInfo media;
    private int playerState = PLAYER_STATE_IDLE;
    private long position;
    private long playingSince;
    private final List<String> messages = new ArrayList<>();

    private ReceiverDevice(String id, String friendlyName) {
        this.id = id;
        this.castDevice = new CastDevice(friendlyName);
    }

    public String getId() {
        return id;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /** The receiver application running, null when none. */
    public synchronized String getApplicationId() {
        return applicationId;
    }

    public synchronized MediaInfo getMedia() {
        return media;
    }

    public synchronized int getPlayerState() {
        return playerState;
    }

    /** Where the media is (ms): where it was paused or sought, plus the time played since. */
    public synchronized long getPosition() {
        if (playerState != PLAYER_STATE_PLAYING) return position;
        return position + SystemClock.elapsedRealtime() - playingSince;
    }

    public synchronized List<String> getMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void launch(String applicationId) {
        if (!applicationId.equals(this.applicationId)) {
            stop();
            messages.clear();
        }
        this.applicationId = applicationId;
    }

    /** Stopping the receiver application ends what it plays. */
    synchronized void stopApplication() {
        stop();
        applicationId = null;
    }

    synchronized void receive(String namespace, String message) {
        if (applicationId != null) messages.add(namespace + " " + message);
    }

    public synchronized void load(MediaLoadRequestData request) {
        media = request.getMediaInfo();
        position = Math.max(0L, request.getCurrentTime());
        setState(media == null ? PLAYER_STATE_IDLE : request.getAutoplay() ? PLAYER_STATE_PLAYING : PLAYER_STATE_PAUSED);
    }

    public synchronized void play() {
        if (media != null) setState(PLAYER_STATE_PLAYING);
    }

    public synchronized void pause() {
        if (media != null) setState(PLAYER_STATE_PAUSED);
    }

    /** A seek to the live edge goes to the stream's end when its length is known, else stays where it is. */
    public synchronized void seek(MediaSeekOptions options) {
        if (media == null) return;
        long target = options.isSeekToInfinite()
                ? (media.getStreamDuration() > 0 ? media.getStreamDuration() : getPosition())
                : options.getPosition();
        position = Math.max(0L, target);
        playingSince = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        media = null;
        position = 0L;
        playerState = PLAYER_STATE_IDLE;
    }

    private void setState(int state) {
        position = getPosition();
        playingSince = SystemClock.elapsedRealtime();
        playerState = state;
    }
}
