package com.sellenia.tv.MoonWalker_library.video.cast;

import com.lanvino.tv.player.VideoPlayer;

/**
 * Listener for cast events, registered through AbstractCast.addCastSupportListener. The ChromeCast
 * callbacks dispatch through runOnUI. onCastDisconnect is sent both when the receiver app
 * disconnects and on a cast state change while media is playing or paused.
 */
public interface CastSupport {
    /**
     * Called when the preload status of the cast media is updated.
     */
    void onPreloadStatusUpdated();

    /**
     * Start cast event.
     */
    void onCastStart();

    /**
     * Stop cast event.
     */
    void onCastStop();

    /**
     * Error event gets called when an error is encountered from the receiver.
     *
     * @param error Error code.
     */
    void onCastError(String error, String sessionId, String sourceEventId);

    /**
     * Notify web on cast
     */
    void notifyWebOnCast(String sessionId, String deviceName, String deviceId, State castState, Boolean registered);

    /**
     * Cast progress event.
     *
     * @param current current time
     * @param total   duration
     */
    void onCastProgress(int current, int total);

    /**
     * Register to the platform if needed.
     */
    void onCastRegister(String sessionId, String deviceId);

    /**
     * Restore the cast media.
     */
    void onCastRestore(CCStreamModel castMedia, boolean playWhenReady);

    /**
     * Cast metadata is ready.
     */
    void onCastMetadataReady();

    /**
     * Cast finished means that the media has finished playing
     */
    void onCastFinished();

    /**
     * Called when the cast is disconnected.
     */
    void onCastDisconnect();

    /**
     * Player state changed
     */
    void onCastPlayerStateChanged(VideoPlayer.PlayerState playerState);

    /**
     * Gets 0 while the device is muted; otherwise gets the volume reported by the cast session.
     */
    void onCastVolumeChanged(double volume);

    void onBeforeCastStart();

    void onPlayingItemClicked();
}
