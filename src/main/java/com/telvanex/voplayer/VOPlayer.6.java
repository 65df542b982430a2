package com.telvanex.voplayer;

import android.content.Context;
import com.telvanex.drm.impl.DrmAgent.EDrmType;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Player facade. While isWaitingForPeer() holds, nearly every public call is forwarded to
 * delegatePlayer and leaves this instance's own state untouched.
 */
public class VOPlayer implements PlayerApi {

    private static int instanceCount;
    /**
     * Shared by all players; release() locates its own entry by reference identity against
     * weakOwner and rebuilds the array without it.
     */
    private static WeakReference[] instanceRefs;
    static Boolean crashReportingEnabled;
    private String dataSourceUrl;
    private int sessionId2 = -1;
    private boolean firstPrepareDone = false;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private VOSurfaceViewOpenGL glSurfaceView = null;
    private Object drmLock2 = null;
    private boolean autoStart = true;
    private int bufferedPercent = 0;
    private boolean surfaceAttached = false;
    private VOTunerHandler primaryTuner = null;
    private VOTunerHandler tunerHandler = null;
    ArrayList cachedItems = new ArrayList();
    private VOPlayer delegatePlayer = null;
    private VOPlayer nextPlayer = null;
    private VOPlayerStub activePlayback = null;
    protected boolean active = false;
    private boolean platformAudioDecoding = false;
    private boolean audioDecodingForced = false;
    private boolean buffering = false;
    private PlayerState playerState = PlayerState.CREATED;
    private boolean released = false;
    private PreparationThread openingTask = null;
    private VOPlaybackSessionReport playbackReport = null;
    private ControlHandle messageHandler = null;
    private VOFingerprintData fingerprintData = null;
    private boolean abrAutomaticMode = true;
    private long lastPositionMs = 0;
    private VOAdInsertionManager adInsertionManager;
    private VOSectionManager sectionManager;
    private VOPlaybackSessionStatistics playbackStatistics;
    private EDrmType drmType;
    private long lastPosition;
    private boolean drmInitialized2;
    private PlayerCasEventListener mediaCasListener;
    private int audioStreamType;
    private String cookie;
    private String adCookie;
    private String adUserAgent;
    private String adCustomHeader;
    private VOAdBannerManager adBannerManager;
    private boolean eventPlaylistRequested;
    private AdRequestOptions adRequestOptions;
    private VOMediaCasAgent mediaCasAgent;
    ScrubbingManager thumbnailProcessor;
    private HdmiAudioPlugReceiver eventHandler;
    private AutoCloseable closeable;
    private VOSmartLibManager smartLibManager;
    boolean adActive;
    private boolean adPlaying2;
    private CopyOnWriteArraySet iptvLossEventListeners;
    private String sessionId;
    private WeakReference weakOwner;
    private CopyOnWriteArraySet preparedListeners;
    private CopyOnWriteArraySet bufferingListeners;
    private CopyOnWriteArraySet downloadListeners;
    private CopyOnWriteArraySet completionListeners;
    private CopyOnWriteArraySet listeners;
    private CopyOnWriteArraySet errorListeners;
    private CopyOnWriteArraySet informationListeners;
    private CopyOnWriteArraySet videoSizeListeners;

    /**
     * release() leaves the player in RELEASING; no later state is set in this class.
     */
    public enum PlayerState {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING
    }

    public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private WidevineMediaCasAgent(Context context) {
            super(context);
        }

       @Override
       public Configuration getConfiguration() {
           // The fifth configuration value is always null here.
           return new Configuration(
                   mProvisioningUrl,
                   mRightUrl,
                   mLoginUrl,
                   mLicenserUrl,
                   null
           );
       }
   }

    /**
     * Every flag starts false.
     */
    public static class FeatureFlags
    {
        public boolean flagA;
        public boolean flagB;
        public boolean flagC;
        public boolean flagD;


        public FeatureFlags()
        {
            flagA = false;
            flagB = false;
            flagC = false;
            flagD = false;
        }
    }

    public interface OnCompletionListener {
        void onCompletion(VOPlayer voPlayer);
    }

    public interface OnInformationListener {
        boolean onInformation(VOPlayer voPlayer, int what, int extra, Object obj);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer p, int type, int errorCode);
    }

    public interface OnPreparedListener {
        void onPrepared(VOPlayer voPlayer);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(VOPlayer voPlayer, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer voPlayer);
    }

    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer voPlayer, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer voPlayer, int width, int height);
    }

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT,
        SIMULATE_NO_HEVC_HW_DECODER
    }

    public static class ExtraConfig {
        long lastUpdateMs;
        int offsetMs;
        int heightPx;
        int frameCount;
        long durationMs;
        boolean enabled;
        String firstText;
        String secondText;
        boolean active;

        /**
         * Private constructor, so instances are only created inside VOPlayer.
         */
        private ExtraConfig() {
        }
    }

    public static class SessionInfo {
        int videoWidth;
        int videoHeight;
        long firstTimestamp;
        long endTimeMs;
        String cookie;

        /**
         * Private constructor, so instances are only created inside VOPlayer.
         */
        private SessionInfo() {
        }
    }

    public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK
    }

    @Override
    public void release() {
        // The "java4" and "java8" events bracket the whole teardown in the crash log for this
        // session.
        VOCrashReporter.logEvent(sessionId, "java4");

        logCall("java4");

        // The active playback and delegate are released before this instance's own cleanup, so
        // they stop before listeners and surfaces go away.
        if (activePlayback != null) {
            activePlayback.release();
            activePlayback = null;
        }

        if (delegatePlayer != null) {
            delegatePlayer.release();
            delegatePlayer = null;
        }

        if (VOSmartLibManager.isAvailable()) {
            smartLibManager.destroy();
        }
        nextPlayer = null;
        cachedItems.clear();
        
        setLifecycle(null);

        if (eventHandler != null) {
            eventHandler.dispose();
        }

        // A failing close() is swallowed so the rest of release still runs; closeable then stays
        // non-null.
        try {
            if (closeable != null) {
                closeable.close();
                closeable = null;
            }
        } catch (Exception ce) {
            // catch any error
        }

        if (adBannerManager != null) {
            adBannerManager.reset();
        }

        // This must run before surfaceView is cleared further down, or the final surface or
        // overlay call would be skipped.
        if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            if (surfaceView != null) {
                surfaceView.canDisplayAt(-1, 20004);
            } else if (overlayView != null) {
                overlayView.setOverlayOffset(-1, 20004);
            }
        }

        setScreenOn(false);

        updateKeepScreenOn();
 
        // Clearing every listener set means no callback reaches the application after release.
        preparedListeners.clear();
        bufferingListeners.clear();
        downloadListeners.clear();
        completionListeners.clear();
        listeners.clear();
        errorListeners.clear();
        informationListeners.clear();
        iptvLossEventListeners.clear();
        cancelLoadTask();
        videoSizeListeners.clear();

        surfaceView = null;
        glSurfaceView = null;
        surfaceAttached = false;
        released = true;

        if (openingTask != null) {
            openingTask.cancel();
            openingTask = null;
        }
        playerState = PlayerState.RELEASING;

        // Decrements only for a player that counted itself on first prepare, and resets the flag
        // so a second release cannot decrement twice; the > 0 guard keeps the count from going
        // negative.
        if (firstPrepareDone && instanceCount > 0) {
            instanceCount--;
            firstPrepareDone = false;
        }

        playbackReport = null;
        lastPositionMs = 0L;
        cancelTimer();
        // find this player's entry among the tracked instances and drop it
        int needle = 0;
        // Identity comparison; if several entries match, the last one wins. needle stays 0 when
        // nothing matches.
        for (int index = 0; index < instanceRefs.length; index++) {
            if (instanceRefs[index] == weakOwner) {
                needle = index;
            }
        }
        instanceRefs = removeReference(instanceRefs, needle);
        weakOwner = null;

        fingerprintData.setBuffer(null, 0);
        buffering = false;
        cancelPendingMessages();
        NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();

        clearSubtitles();

        drmInitialized2 = false;
        releaseTasks();
        releaseDrm();

        // The CAS listener is removed before the VRM is closed, so no event arrives mid-close. The
        // cast throws ClassCastException for an agent that is not a VOMediaCasAgentVRMGeneric.
        if(mediaCasAgent != null)
        {
            mediaCasAgent.removeMediaCasEventsListener(mediaCasListener);
            ((VOMediaCasAgentVRMGeneric) mediaCasAgent).closeVrm();
            mediaCasAgent = null;
        }

        if (drmLock2 != null) {
            drmLock2 = null;
        }

        eventPlaylistRequested = false;
        playbackStatistics = null;
        if(thumbnailProcessor != null)
        {
            thumbnailProcessor.restart();
            thumbnailProcessor = null;

        }
        adInsertionManager = null;
        sectionManager = null;
        if(primaryTuner != null)
            primaryTuner = null;
        if(tunerHandler != null)
            tunerHandler = null;
        VOCrashReporter.logEvent(sessionId, "java8");
        logCall("java8");

        // Unboxes the static Boolean.
        if (VOPlayer.crashReportingEnabled)
            VOCrashReporter.setReportHeader("[]\n");
    }

    public void removeOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnBufferingUpdateListener(listener);
        } else {
            bufferingListeners.remove(listener);
        }
    }

    public void removeOnCompletionListener(OnCompletionListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnCompletionListener(listener);
        } else {
            completionListeners.remove(listener);
        }
    }

    public void removeOnDownloadUpdateListener(OnDownloadUpdateListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnDownloadUpdateListener(listener);
        } else {
            downloadListeners.remove(listener);
        }
    }

    public void removeOnErrorListener(OnErrorListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnErrorListener(listener);
        } else {
            errorListeners.remove(listener);
        }
    }

    public void removeOnInformationListener(OnInformationListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnInformationListener(listener);
        } else {
            informationListeners.remove(listener);
        }
    }

    public void removeOnPreparedListener(OnPreparedListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnPreparedListener(listener);
        } else {
            preparedListeners.remove(listener);
        }
    }

    /**
     * Seek-complete listeners live in the generically named listeners set.
     */
    public void removeOnSeekCompleteListener(OnSeekCompleteListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnSeekCompleteListener(listener);
        } else {
            listeners.remove(listener);
        }
    }

    public void removeOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnVideoSizeChangedListener(listener);
        } else {
            videoSizeListeners.remove(listener);
        }
    }

    /**
     * Silently ignored unless thumbnails are supported and a thumbnailProcessor exists.
     */
    public void requestFrameAt(int timeMs) {
        if (isWaitingForPeer()) {
            delegatePlayer.requestFrameAt(timeMs);
        } else if (isThumbnailSupported() && thumbnailProcessor != null) {
            thumbnailProcessor.seek(timeMs);
        }
    }

    @Override
    public void reset() {
        resetInternal(true);
    }

    @Override
    public void seekTo(int position) {
        if (isWaitingForPeer()) {
            delegatePlayer.seekTo(position);
            return;
        }
        VOCrashReporter.logEvent(sessionId, "java3: " + position);
        logCall("java3");
        // The public seek always uses 0 as the second argument.
        seekTo(position, 0);
    }

    /**
     * Ad request setters are no-ops while adRequestOptions is null; the value is not kept for
     * later.
     */
    public void setAdCallbackForTunnelSkipping(boolean skip) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdCallbackForTunnelSkipping(skip);
        } else if (adRequestOptions != null) {
            adRequestOptions.waitCallback = skip;
        }
    }

    public void setAdCheckUrl(boolean check) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdCheckUrl(check);
        } else if (adRequestOptions != null) {
            adRequestOptions.adCheckUrl = check;
        }
    }

    public void setAdCookie(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdCookie(value);
            return;
        }
        // The local copy is always replaced, even by null, but only a non-null value is pushed
        // down. Passing null therefore clears the field without changing the underlying setting.
        // The same rule applies to the ad user agent, the ad header and the cookie.
        adCookie = value;
        if (adCookie != null) {
            MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(adCookie);
        }
    }

    public void setAdHttpCustomHeader(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdHttpCustomHeader(value);
            return;
        }
        adCustomHeader = value;
        if (adCustomHeader != null) {
            NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(adCustomHeader);
        }
    }

    public void setAdMaxHttpRedirect(int adMaxHttpRedirect) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdMaxHttpRedirect(adMaxHttpRedirect);
        } else if (adRequestOptions != null) {
            adRequestOptions.adMaxHttpRedirect = adMaxHttpRedirect;
        }
    }

    @Override
    public void setAdSeekToAllowed(boolean value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdSeekToAllowed(value);
        } else {
            OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(value);
        }
    }

    public void setAdSkipPrevention(boolean value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdSkipPrevention(value);
        } else {
            RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(value);
        }
    }

    public void setAdUserAgent(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdUserAgent(value);
            return;
        }
        adUserAgent = value;
        if (adUserAgent != null) {
            MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(adUserAgent);
        }
    }

    @Override
    public int setAlternateByIndex(int index) throws UnsupportedOperationException {
        if (isWaitingForPeer()) {
            return delegatePlayer.setAlternateByIndex(index);
        }
        // The call is made first; the ABR mode then follows the index alone, whatever rv is. An
        // index of -1 selects automatic mode, and any other index fixes the alternate.
        int rv = Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(index);
        if (-1 == index) {
            this.abrAutomaticMode = true;
        } else {
            this.abrAutomaticMode = false;
        }
        return rv;
    }

    public void setAnalyticsMetadata(String eventType, String value) throws IllegalArgumentException, IllegalStateException {
        if (isWaitingForPeer()) {
            delegatePlayer.setAnalyticsMetadata(eventType, value);
            return;
        }
        // Event types shorter than 6 characters and empty or null values are rejected with
        // IllegalStateException, not IllegalArgumentException.
        if (eventType == null || eventType.length() < 6) {
            throw new IllegalStateException();
        } else if (value == null || value.length() < 1) {
            throw new IllegalStateException();
        } else if (containsString(eventType, new String[]{"CHANNEL_ID", "CHANNEL_NAME", "CONTENT_ID", "CONTENT_NAME", "OPERATOR_NAME", "ACCOUNT_ID", "PROFILE_ID", "PROFILE_TYPE", "APPLICATION_NAME", "APPLICATION_VERSION", "CDN_ID", "SERIAL_NUMBER_ID", "PROGRAM_NAME"})) {
            String tag = "MDA_APPLICATION_NAME#";
            if (eventType.equals("CONTENT_ID") || eventType.equals("CHANNEL_ID")) {
                tag = "SES_CONTENT_ID#";
            } else if (eventType.equals("CONTENT_NAME") || eventType.equals("CHANNEL_NAME")) {
                tag = "SES_CONTENT_NAME#";
            } else if (eventType.equals("OPERATOR_NAME")) {
                tag = "MDA_DEVICE_OPERATOR#";
            } else if (eventType.equals("ACCOUNT_ID")) {
                tag = "SES_SESSION_ACCOUNT-ID#";
            } else if (eventType.equals("PROFILE_ID")) {
                tag = "SES_SESSION_USER-ID#";
            } else if (eventType.equals("PROFILE_TYPE")) {
                tag = "SES_SESSION_PROFILE_TYPE#";
            } else if (eventType.equals("APPLICATION_NAME")) {
                tag = "MDA_APPLICATION_NAME#";
            } else if (eventType.equals("APPLICATION_VERSION")) {
                tag = "MDA_APPLICATION_VERSION#";
            } else if (eventType.equals("CDN_ID")) {
                tag = "SES_CDN_SESSION-ID#";
            } else if (eventType.equals("SERIAL_NUMBER_ID")) {
                tag = "SES_SESSION_SERIAL-ID#";
            } else if (eventType.equals("PROGRAM_NAME")) {
                tag = "SES_CONTENT_PROGRAM_NAME#";
            } else {
                tag = "";
            }
            // A setter that returns false surfaces as IllegalArgumentException.
            if (!NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(tag, value)) {
                throw new IllegalArgumentException();
            }
        } else if (!eventType.equals("APP_PAUSE_NB_USER#") && !eventType.equals("SES_SESSION_TYPE#") && !eventType.equals("SES_CONTENT_GENRE#") && !eventType.equals("SES_CONTENT_SEASON_NB#") && !eventType.equals("SES_CONTENT_EPISODE_NB#") && !eventType.equals("SES_CONTENT_LANGUAGE#") && !eventType.equals("SES_CONTENT_PARENTAL_RATING#") && !eventType.equals("SES_CONTENT_TYPE#") && !eventType.equals("SES_CONTENT_PROVIDER#") && !eventType.equals("SES_CONTENT_PROGRAM_ID#") && !eventType.equals("APP_RETRY_NUMBER#") && !eventType.equals("APP_PLAYBACK_SESSION_ID#") && !eventType.equals("MDA_APPLICATION_LANGUAGE#") && !eventType.equals("SES_PLAYBACK_STARTUP_TIME#") && !eventType.equals("SES_SESSION_SUBSCRIPTION_TYPE#") && !eventType.equals("SES_CONTENT_BDCAST_START#") && !eventType.equals("SES_CONTENT_BDCAST_STOP#") && !eventType.equals("MDA_APPLICATION_NAME#")) {
            throw new IllegalArgumentException();
        } else if (!NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(eventType, value)) {
            throw new IllegalArgumentException();
        }
    }

    public void setApplicationInBackground(boolean value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setApplicationInBackground(value);
            return;
        }
        // adPlaying2 is set to true whether the application is going to the background or
        // returning from it.
        adPlaying2 = true;
        setPlaybackActive(value);
    }

    @Override
    public void setAudioBoosterMode(int value) throws UnsupportedOperationException {
        if (isWaitingForPeer()) {
            delegatePlayer.setAudioBoosterMode(value);
        } else if (-1 == value) {
            MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(1, false, 0);
        } else {
            MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(1, true, value);
        }
    }

    @Override
    public int setAudioLatency(int value) {
        if (isWaitingForPeer()) {
            return delegatePlayer.setAudioLatency(value);
        }
        return MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(value);
    }

    @Override
    public void setAudioPresenter(AudioPresenter type) throws UnsupportedOperationException, IllegalStateException {
        if (isWaitingForPeer()) {
            delegatePlayer.setAudioPresenter(type);
        } else if (audioDecodingForced) {
            QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(AudioPresenter.AUDIOTRACK.ordinal());
        } else {
            QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(type.ordinal());
        }
    }

    public void setAudioStreamType(int value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAudioStreamType(value);
            return;
        }
        this.audioStreamType = value;
        NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(value);
    }

    @Override
    public int setAudioTrack(String trackName) throws UnsupportedOperationException {
        if (isWaitingForPeer()) {
            return delegatePlayer.setAudioTrack(trackName);
        }
        // With an active playback the track goes there, and 0 is returned regardless of its
        // result. Otherwise a null name returns -1 without any call.
        if (this.activePlayback != null) {
            this.activePlayback.setAudioTrack(trackName);
            return 0;
        }
        if (trackName != null) {
            return NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(trackName);
        }
        return -1;
    }

    public void setBpkAdParameter(String key, String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setBpkAdParameter(key, value);
        } else {
            smartLibManager.setAdParameter(key, value);
        }
    }

    /**
     * The parameter is stored in the autoStart field.
     */
    public void setClearVideoViewAtReset(boolean autoStart) {
        if (isWaitingForPeer()) {
            delegatePlayer.setClearVideoViewAtReset(autoStart);
        } else {
            this.autoStart = autoStart;
        }
    }

    public void setCookie(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setCookie(value);
            return;
        }
        cookie = value;
        if (cookie != null) {
            M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(cookie);
        }
    }
}
