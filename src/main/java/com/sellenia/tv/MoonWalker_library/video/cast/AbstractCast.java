package com.sellenia.tv.MoonWalker_library.video.cast;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;
import com.lanvino.tv.player.VideoPlayer;
import com.lanvino.tv.player.model.DrmModel;
import com.lanvino.tv.player.model.Track;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.lanvino.com.androidrightvsdk.models.dcs.Fingerprint;

/**
 * Base for a cast backend. It holds the stream, credentials, DRM data and track choices for a
 * receiver, plus the CastSupport listeners that subclasses notify. Subclasses supply the device,
 * volume and track operations.
 */
public abstract class AbstractCast {
    public static final String DEFAULT_ERROR = "error.chromecast.network";
    public static final String DEFAULT_CC_ERROR = "NETWORK_UNKNOWN";
    public static final String CHROMECAST = "cast";
    private static final String TAG = "AbstractCast";
    // cast event listeners
    protected final Set<CastSupport> mCastSupportListener = new HashSet<>();
    /**
     * Replaced whole by setStreamData; getStreamData returns this same reference.
     */
    protected CCStreamModel mVideoData;
    protected CustomMediaInfo mCustomMediaInfo;
    /**
     * Seek offset stored by setToBeSeeked until a subclass sends it to the device.
     */
    protected long mToBeSeeked;
    protected String sessionId;
    protected Track mPreferredSubtitle;
    protected Track mPreferredAudio;
    /**
     * Starts as IDLE until a subclass reports another player state.
     */
    protected VideoPlayer.PlayerState mCastPlayerState = VideoPlayer.PlayerState.IDLE;
    /**
     * Held weakly so the cast object does not keep a finished activity alive; get() can return
     * null once the activity is gone.
     */
    protected WeakReference<FragmentActivity> mContext;
    protected DrmModel mDRMModel;
    protected Fingerprint mFingerPrint;
    protected String fingerPrintId;
    protected String encryptedUsername;
    protected String encryptedPassword;
    protected boolean visibility;
    protected Gson gson = new Gson();
    protected State state;

    public void setContext(FragmentActivity activity) {
        mContext = new WeakReference<>(activity);
    }

    public abstract void attachButton(Context context, View minicontroller);

    /**
     * Initialization of the cast component.
     */
    public abstract void initCast();

    /**
     * This will add the listener to the list of listeners for events.
     *
     * @param castSupportListener The listener to add.
     */
    public void addCastSupportListener(CastSupport castSupportListener) {
        // Adding the same listener twice keeps one entry, and a single remove drops it. The
        // HashSet is not synchronized, so changing it while a notification loop iterates it can
        // throw ConcurrentModificationException.
        mCastSupportListener.add(castSupportListener);
    }

    /**
     * This will remove the listener from the list of listeners for events.
     *
     * @param castSupportListener The listener to remove.
     */
    public void removeCastSupportListener(CastSupport castSupportListener) {
        mCastSupportListener.remove(castSupportListener);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Stored exactly as given, with no null or empty check.
     */
    public void setAuthenticationCredentials(String encryptedUsername, String encryptedPassword, String fingerPrintId) {
        this.encryptedUsername = encryptedUsername;
        this.encryptedPassword = encryptedPassword;
        this.fingerPrintId = fingerPrintId;
    }

    /**
     * Stores the offset to seek to.
     *
     * @param toBeSeeked Offset which shall be sent to the cast device.
     */
    public void setToBeSeeked(long toBeSeeked) {
        new StringBuilder("@@ setToBeSeeked: ").append(toBeSeeked).append(" getDeviceId()=").append(getDeviceId());
        mToBeSeeked = toBeSeeked;
    }

    public VideoPlayer.PlayerState getCastPlayerState() {
        return mCastPlayerState;
    }


    /**
     * Forward raises the volume and otherwise lowers it. The result is kept within 0 to 1 before
     * it reaches setVolumePercent.
     */
    public void adjustVolume(boolean forward) {
        double adjustment = (forward) ? 0.05 : -0.05;
        double currentValue = getVolumePercent();
        double newValue = currentValue + adjustment;

        //check borders
        if (newValue < 0)
            newValue = 0;
        else if (newValue > 1) {
            newValue = 1;
        }

        setVolumePercent(newValue);
    }

    public void setVisibility(boolean visible) {
        visibility = visible;
    }

    public boolean isVisible() {
        return this.visibility;
    }

    public DrmModel getDrmModel() {
        return mDRMModel;
    }

    public void setDrmModel(DrmModel drmModel) {
        mDRMModel = drmModel;
    }

    public Fingerprint getFingerPrint() {
        return mFingerPrint;
    }

    public void setFingerPrint(Fingerprint fingerPrint) {
        this.mFingerPrint = fingerPrint;
    }

    /**
     * Disconnect cast device completely.
     */
    public abstract void disconnectCasting();

    public void setStreamData(CCStreamModel ccStreamModel) {
        new StringBuilder("@@ setStreamData: ").append(ccStreamModel);
        mVideoData = ccStreamModel;
    }

    public CCStreamModel getStreamData() {
        return mVideoData;
    }

    /*
     * Returns all audio tracks that are declared for the current item
     */
    public abstract List<Track> getAudioTracks();

    /*
     * Returns all subtitle tracks that are declared for the current item
     */
    public abstract List<Track> getSubtitleTracks();

    /**
     * Set the audio track.
     *
     * @param audio The track we want to play.
     */
    public abstract void setAudioTrack(Track audio);

    /**
     * Set the subtitle track.
     *
     * @param subtitle The track we want to play.
     */
    public abstract void setSubtitleTrack(Track subtitle);

    /**
     * Set the audio and subtitle tracks.
     *
     * @param audio    The audio track we want to play.
     * @param subtitle The subtitle track we want to play.
     */

    public abstract void setAudioSubtitleTrack(Track audio, Track subtitle);

    /**
     * Returns the playing audio track.
     *
     * @return The playing audio track
     */
    public abstract Track getPlayingAudioTrack();

    /**
     * Returns the playing subtitle track.
     *
     * @return The playing subtitle track
     */
    public abstract Track getPlayingSubtitleTrack();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onPause();

    /**
     * Returns whether casting is active.
     */
    public abstract boolean isCastActive();

    /**
     * Returns the current active cast device ID
     *
     * @return The current active cast device ID
     */
    public abstract String getDeviceId();

    public abstract double getVolumePercent();

    public abstract void setVolumePercent(double volumePercent);
}
