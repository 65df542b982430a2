/*
 * Adapts the player's VideoPlayer interface to a cast session by forwarding playback, volume,
 * track, position, DRM and credential calls to the ChromeCast set through setChromeCast, and
 * returning its answers unchanged. It holds no playback state of its own, so setChromeCast must
 * come before any forwarding call; only isInActiveState checks for a missing instance. Listener
 * registration, view binding and release do nothing here.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvino.tv.player.PlayerEventListener;
import com.lanvino.tv.player.VideoPlayer;
import com.lanvino.tv.player.model.DrmModel;
import com.lanvino.tv.player.model.StreamData;
import com.lanvino.tv.player.model.Track;

import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.dcs.Fingerprint;

public class CCVideoPlayer implements VideoPlayer {
    private static final String LOG_TAG = "CCVideoPlayer";
    /**
     * Target of every forwarded call; null until setChromeCast is called.
     */
    private ChromeCast mChromeCast;

    public void setChromeCast(ChromeCast chromeCast) {
        mChromeCast = chromeCast;
    }

    /*               Video player methods implementation                        */
    /******************************************************************************/
    @Override
    public void addEventListener(PlayerEventListener listener) {
        //do nothing
    }

    public String getTerminalID() {
        return mChromeCast.getDeviceId();
    }


    @Override
    public void removeEventListener(PlayerEventListener listener) {
        // This will not be used
    }

    public void removeAllEventListeners() {
        // This will not be used
    }

    public void setVideoView(View view) {

    }

    @Override
    public void play() {
        mChromeCast.play();
    }

    @Override
    public void stop() {
        // Always passes true to stop; this player exposes no other stop variant.
        mChromeCast.stop(true);
    }

    @Override
    public VideoPlayer.PlayerState getPlayerState() {
        return mChromeCast.getCastPlayerState();
    }

    @Override
    public boolean isInActiveState() {
        // True only with an active cast whose media is playing or paused; any other media state
        // reports inactive. The null check lets callers ask before setChromeCast.
        return mChromeCast != null && mChromeCast.isCastActive() && (mChromeCast.isPlaying() || mChromeCast.isPaused());
    }


    /**
     * CCVideoPlayerView.setDetails switches on these values, and any value other than watching or
     * error takes the none branch.
     */
    public enum CastViewState {watching, error, none}


    @Override
    public CCStreamModel getStreamData() {
        return mChromeCast.getStreamData();
    }

    @Override
    public void setStreamData(StreamData streamData) {
        // The cast is unchecked, so a StreamData that is not a CCStreamModel throws
        // ClassCastException.
        mChromeCast.setStreamData((CCStreamModel) streamData);
    }

    public DrmModel getDrmModel() {
        return mChromeCast.getDrmModel();
    }

    @Override
    public void setDrmModel(DrmModel drmModel) {
        mChromeCast.setDrmModel(drmModel);
    }

    /**
     * Delegates to initCast, so setChromeCast must already have been called.
     */
    public void init() {
        mChromeCast.initCast();
    }

    @Override
    public void pause() {
        mChromeCast.pause();
    }

    @Override
    public void resume() {
        mChromeCast.resume();
    }

    @Override
    public boolean isPlaying() {
        return mChromeCast.isPlaying();
    }

    @Override
    public double getVolumePercent() {
        return mChromeCast.getVolumePercent();
    }

    @Override
    public void release() {

    }

    @Override
    public void setVolumePercent(double volume) {
        mChromeCast.setVolumePercent(volume);
    }

    public void mute(boolean mute) {
        mChromeCast.mute(mute);
    }

    @Override
    public boolean isMuted() {
        return mChromeCast.isMuted();
    }

    @Override
    public List<Track> getAudioTracks() {
        return mChromeCast.getAudioTracks();
    }

    @Override
    public List<Track> getSubtitleTracks() {
        return mChromeCast.getSubtitleTracks();
    }

    @Override
    public void setAudioTrack(Track track) {
        mChromeCast.setAudioTrack(track);
    }

    @Override
    public void setSubtitleTrack(@Nullable Track track) {
        mChromeCast.setSubtitleTrack(track);
    }

    @Override
    public void setAudioSubtitleTrack(Track audio, Track subtitle) {
        mChromeCast.setAudioSubtitleTrack(audio, subtitle);
    }

    @Override
    @Nullable
    public Track getPlayingAudioTrack() {
        return mChromeCast.getPlayingAudioTrack();
    }

    @Override
    @Nullable
    public Track getPlayingSubtitleTrack() {
        return mChromeCast.getPlayingSubtitleTrack();
    }

    @Override
    public long getPosition() {
        return mChromeCast.getPosition();
    }

    @Override
    public long getDuration() {
        return mChromeCast.getDuration();
    }

    @Override
    public void seekTo(long seekPosition) {
        mChromeCast.seekTo(seekPosition);
    }

    public String getVersion() {
        return "";
    }

    public boolean isDeviceRooted(Context context) {
        return false;
    }

    /**
     * Returns the current playback position, so for cast playback the buffered position always
     * equals the position.
     */
    public long getBufferedPosition() {
        return mChromeCast.getPosition();
    }

    /**
     * Stored on the cast instance, where getFingerPrint returns it.
     */
    public void setFingerprint(Fingerprint fingerPrint) {
        mChromeCast.setFingerPrint(fingerPrint);
    }

    /**
     * The values go into the cast instance's encryptedUsername, encryptedPassword and
     * fingerPrintId fields, in that order.
     */
    public void setAuthenticationCredentials(String username, String password, String fingerPrintId) {
        mChromeCast.setAuthenticationCredentials(username, password, fingerPrintId);
    }
}
