package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.nio.ByteBuffer;

/**
 * Main class for the control of playback operations
 */
public class VOPlayer implements PlayerCallbacks {
    private boolean buffering2;
    private int sessionId2 = -1;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private int bufferedPercent = 0;
    private int bufferPercent = 0;
    private float playbackSpeed2 = 1.0F;
    private boolean pendingStart = false;
    private int bitrateIndex = -1;
    private boolean followerMode = false;
    private boolean allowSeek = true;
    private boolean bufferingFlag = false;
    private String emptyString = "";
    private VOTunerHandler primaryTuner = null;
    private VOTunerHandler tunerHandler = null;
    private VOPlayer delegatePlayer = null;
    protected boolean active = false;
    private int displayMode = 0;
    private int maximumBitrate = -1;
    private boolean completionPending = false;
    private boolean subtitlesEnabled = true;
    private boolean active2 = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private boolean eventPlaylistEnabled2 = true;
    private VOFingerprintData fingerprintData = null;
    private String codecType = null;
    private long seekTimestamp = 0L;
    private int altBitrateIndex = 0;
    private int altBitrateCount = 0;
    VOAlternateInfo[] alternates = null;
    private int codecType2 = 0;
    private boolean maxPlayableHeightDisabled = false;
    private boolean demoMode = false;
    private boolean adPlaying = false;
    private boolean downloadActive = false;
    private int seekCount = 0;
    private int seekIndex = 0;
    private long lastPositionMs = 0L;
    private MonitorThread monitorThread = null;

    private static String cacheKey;

    private final int handlerLock;
    private String errorMessage;
    private boolean audioEnabled;
    private long lastPosition;
    private com.telvanex.drm.impl.DefaultDrmAgent drmSession;
    private com.telvanex.drm.impl.MediaDrmAgent playReadyAgent2;
    private int audioStreamType;
    static Boolean crashReportingEnabled;
    protected EventHandler eventHandler2;
    ScrubbingManager thumbnailProcessor;
    VOAbstractAdEngine adEngine;
    boolean adActive;
    boolean adLoaded;
    private int adFlags;

    /**
     * Values set by the shown handler: CREATED on error, PREPARED on prepare, PLAYING on code
     * 8005, STOPPED on end of content.
     */
    public enum PlayerState {
        CREATED,
        PREOPENING,
        OPENING,
        PREPARED,
        PLAYING,
        PAUSED,
        BUFFERING,
        STOPPED,
        RELEASING
    }

    public static class FeatureFlags {
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT,
        SIMULATE_NO_HEVC_HW_DECODER
    }

    public interface OnPreparedListener {
        void onPrepared(VOPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(VOPlayer player);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(VOPlayer player, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer player);
    }

    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer player, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer player, int width, int height);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer player, int what, int extra);
    }

    public interface OnInformationListener {
        boolean onInformation(VOPlayer player, int what, int extra, Object obj);
    }

    /**
     * Immutable after construction. The three-argument constructor leaves the extra parameters
     * null.
     */
    public static class AdCreativeInformation {
        private final String iFrameResource;
        private final String apiFramework;
        private final AdCreativeParameters adParameters;
        private final String adExtraParameters;

        public AdCreativeInformation(String iFrameResource, String apiFramework, AdCreativeParameters adParameters) {
            this.iFrameResource = iFrameResource;
            this.apiFramework = apiFramework;
            this.adParameters = adParameters;
            this.adExtraParameters = null;
        }

        public AdCreativeInformation(String iFrameResource, String apiFramework, AdCreativeParameters adParameters, String adExtraParameters) {
            this.iFrameResource = iFrameResource;
            this.apiFramework = apiFramework;
            this.adParameters = adParameters;
            this.adExtraParameters = adExtraParameters;
        }

        public String getAdExtraParameters() { return adExtraParameters; }
        public AdCreativeParameters getAdParameters() { return adParameters; }
        public String getApiFramework() { return apiFramework; }
        public String getIFrameResource() { return iFrameResource; }
    }

    /**
     * A value of -1 leaves the cache size or thread count unset. The shown handler builds one in
     * manual mode only.
     */
    public static class ScrubbingConfiguration {
        public String fileUrl;
        public boolean manualMode = false;
        public boolean downloadOnDemand = false;
        public int maximumCacheSize = -1;
        public int threadNumber = -1;
    }

    public static class PlaybackSettings {
        public int bufferSizeMs = 0;
        public int bitrateHint = 0;
        public boolean adaptiveEnabled = true;
    }

    /**
     * The private constructor means only VOPlayer can create it, and as an inner class it needs a
     * VOPlayer instance.
     */
    public class VodMediaCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {
        private VodMediaCasAgent(Context context) {
            super(context);
        }

        @Override
        public TimeshiftConfig getConfiguration() {
            return new TimeshiftConfig(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }
    }

    /**
     * Same configuration as VodMediaCasAgent, built on a different base agent.
     */
    public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        private WidevineMediaCasAgent(Context context) {
            super(context);
        }

        @Override
        public TimeshiftConfig getConfiguration() {
            return new TimeshiftConfig(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }
    }

    /**
     * Runs on the handler's Looper thread and turns engine messages into state changes and
     * listener callbacks. what selects the event, and for information events arg1/arg2 carry the
     * code pair.
     */
    public class EventHandler extends Handler {
        private VOPlayer owner;
        private String handlerName;

        @Override
        public void handleMessage(Message msg) {
            // Message whose information is dispatched after the event-specific handling
            Message infoMessage = msg;
            // Every message is dropped until a start time has been recorded.
            if (getStartTime(this.owner) == 0L) {
                return;
            }

            // While active, every event not listed here is dropped before any handling or listener
            // call.
            if (active) {
                boolean keepEvent = 1 == msg.what
                        || 100 == msg.what
                        || 11001 == msg.what
                        || 11402 == msg.arg2
                        || 11401 == msg.arg2
                        || 11404 == msg.arg2
                        || 11002 == msg.what
                        || 3003 == msg.arg2
                        || 12002 == msg.what
                        || 12000 == msg.what
                        || 12001 == msg.what;
                if (!keepEvent) {
                    return;
                }
            }

            // Surface events go to the follower's own handler and are not processed on this
            // player.
            if (active && getFollowerPlayer(VOPlayer.this) != null) {
                if (12002 == msg.what || 12000 == msg.what || 12001 == msg.what) {
                    getFollowerPlayer(VOPlayer.this).eventHandler2.sendMessage(msg);
                    return;
                }
            }

            // Listeners receive the alternate player when one exists, so they see the player the
            // application drives.
            VOPlayer delegate = owner;
            if (getAlternatePlayer(VOPlayer.this) != null) {
                delegate = getAlternatePlayer(VOPlayer.this);
            }

            // The ad engine sees every message that gets this far, before the player reacts. A
            // prepared event that arrives with no ad active is only recorded in adLoaded, and
            // prepared listeners are not called.
            if (adEngine != null) {
                adEngine.onPlayerMessage(msg);
                if (msg.what == 1 && !adActive) {
                    adLoaded = true;
                    return;
                }
            }

            // Code 100 reports an error. The opening state returns to CREATED and a thread waiting
            // on the player lock is woken.
            if (msg.what == 100) {
                setOpeningState(VOPlayer.this, PlayerState.CREATED);
                // notify must run while holding the same monitor the waiting thread waits on.
                // Otherwise it throws IllegalMonitorStateException.
                synchronized (getLock(VOPlayer.this)) {
                    getLock(VOPlayer.this).notify();
                }
                setSessionStatus(VOPlayer.this, msg.arg1, msg.arg2);
                setCodecsFor(VOPlayer.this, owner, msg.arg1, msg.arg2);
                // For this error pair under MediaDrm, the current agent handles the error before
                // any listener hears of it.
                if (3100 == msg.arg1 && 3112 == msg.arg2 && EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
                    VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
                    if (agent != null) {
                        agent.handleError();
                    }
                }
                // Error listeners and completion listeners do not run for this error while active.
                if (active) {
                    // While active, the error is only stored, not reported. A fresh copy is stored
                    // because the Looper recycles the dispatched message once handleMessage
                    // returns.
                    setPendingMessage(VOPlayer.this, Message.obtain((android.os.Handler) null, 100, msg.arg1, msg.arg2, msg.obj));
                    return;
                }
                // Each error listener overwrites the flag, so only the last listener's return
                // value decides whether completion listeners run.
                boolean skipCompletion = false;
                if (getErrorListeners(VOPlayer.this) != null) {
                    for (OnErrorListener l : getErrorListeners(VOPlayer.this)) {
                        skipCompletion = l.onError(delegate, msg.arg1, msg.arg2);
                    }
                }
                if (getCompletionListeners(VOPlayer.this) != null && !skipCompletion) {
                    for (OnCompletionListener l : getCompletionListeners(VOPlayer.this)) {
                        l.onCompletion(delegate);
                    }
                }
                // Buffering is cleared after the error has been reported.
                setBufferingFlagOff(VOPlayer.this, false);
                return;
            }

            switch (msg.what) {
                case 3:
                    if (getBufferingListeners(VOPlayer.this) != null) {
                        for (OnBufferingUpdateListener l : getBufferingListeners(VOPlayer.this)) {
                            l.onBufferingUpdate(delegate, msg.arg1);
                        }
                    }
                    break;
                case 4:
                    // Seek state is updated before listeners run, so they observe a completed
                    // seek.
                    VOPlayer.seekCompleted(VOPlayer.this);
                    if (getSeekListeners(VOPlayer.this) != null) {
                        for (OnSeekCompleteListener l : getSeekListeners(VOPlayer.this)) {
                            l.onSeekComplete(delegate);
                        }
                    }
                    break;
                case 5:
                    if (getVideoSizeListeners(VOPlayer.this) != null) {
                        for (OnVideoSizeChangedListener l : getVideoSizeListeners(VOPlayer.this)) {
                            l.onVideoSizeChanged(delegate, msg.arg1, msg.arg2);
                        }
                    }
                    // Listeners hear of the new size first, then the ad engine, then the monitor
                    // thread.
                    if (getAdEngine(VOPlayer.this) != null) {
                        getAdEngine(VOPlayer.this).onVideoSizeChanged(msg.arg1, msg.arg2);
                    }
                    if (getMonitorThread(VOPlayer.this) != null) {
                        getMonitorThread(VOPlayer.this).onVideoSizeChanged(msg.arg1, msg.arg2);
                    }
                    break;
                case 6:
                    if (getDownloadListeners(VOPlayer.this) != null) {
                        for (OnDownloadUpdateListener l : getDownloadListeners(VOPlayer.this)) {
                            l.onDownloadUpdate(delegate, msg.arg1);
                        }
                    }
                    break;
                case 2:
                    setOpeningState(VOPlayer.this, PlayerState.STOPPED);
                    // With a follower player, the end of content is reported as information and
                    // playback moves to the next list entry. Completion is reported only without a
                    // follower.
                    if (getFollowerPlayer(VOPlayer.this) != null) {
                        if (getInformationListeners(VOPlayer.this) != null) {
                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                l.onInformation(delegate, 11400, 11403, null);
                            }
                        }
                        switchToNextContentInPlaybackList();
                    } else {
                        if (getCompletionListeners(VOPlayer.this) != null) {
                            for (OnCompletionListener l : getCompletionListeners(VOPlayer.this)) {
                                l.onCompletion(delegate);
                            }
                        }
                        setBufferingFlagOff(VOPlayer.this, false);
                    }
                    break;
                case 1:
                    setOpeningState(VOPlayer.this, PlayerState.PREPARED);
                    // The agent is marked not ready when playback is not yet prepared.
                    if (!isPlaybackPrepared(VOPlayer.this)) {
                        setAgentReady(VOPlayer.this, false);
                    }
                    clearPending(VOPlayer.this);
                    alternates = getAlternatesInfo();
                    if (alternates != null) {
                        setAltCount(VOPlayer.this, alternates.length);
                        setRetryLimit(VOPlayer.this, 1);
                        int altBitrate = getHttpStreamingAlternateBitrate();
                        // Adds one to the alternate index for each alternate whose bitrate is
                        // strictly below the current one, starting from the index's current value.
                        // With alternates at 500000, 1000000 and 2000000 and a current bitrate of
                        // 1000000, the index grows by 1.
                        for (int i = 0; i < getAltCount(VOPlayer.this); i++) {
                            if (alternates[i].getBitrate() < altBitrate) {
                                VOPlayer.incrementAltIndex(VOPlayer.this);
                            }
                        }
                    }
                    // Wakes a thread blocked on the player lock, waiting for prepare to finish.
                    synchronized (getLock(VOPlayer.this)) {
                        getLock(VOPlayer.this).notify();
                    }
                    // While active, prepared is not reported. With an alternate player,
                    // information 11400/11402 is sent instead of onPrepared.
                    if (!active) {
                        resetPlaybackState(VOPlayer.this);
                        if (getAlternatePlayer(VOPlayer.this) != null && getInformationListeners(VOPlayer.this) != null) {
                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                l.onInformation(delegate, 11400, 11402, null);
                            }
                        } else if (getPreparedListeners(VOPlayer.this) != null) {
                            for (OnPreparedListener l : getPreparedListeners(VOPlayer.this)) {
                                l.onPrepared(delegate);
                            }
                        }
                    }
                    // crashReportingEnabled is a Boolean, so it must be set before this point.
                    // Unboxing a null throws NullPointerException.
                    if (crashReportingEnabled) {
                        checkStateAfterPlay(VOPlayer.this);
                    }
                    break;
                case 200:
                    // Branches that return skip the generic dispatch and onInformationDispatched.
                    // Branches that end normally or break out of this block fall through to both.
                    handled:
                    {
                        // Codes with arg1 2100 or 2200 bypass the specific handling and go only to
                        // the monitor path below.
                        if (2100 != msg.arg1 && 2200 != msg.arg1) {
                            if (8003 == msg.arg2 || 10001 == msg.arg2 || 10002 == msg.arg2
                                    || 11001 == msg.arg2 || 11002 == msg.arg2) {
                                setCodecsType(VOPlayer.this, getCodecsType());
                                setCodecType2(VOPlayer.this, getCodecType2(VOPlayer.this));
                                VOPlayer.releaseTasksOf(VOPlayer.this);
                                if (8003 == msg.arg2) {
                                    VOPlayer.cancelPendingMessages(VOPlayer.this);
                                }
                            } else if (8111 == msg.arg2) {
                                handleWarning(delegate);
                            } else if (1200 == msg.arg1) {
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        if (msg.obj != null) {
                                            l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                        }
                                    }
                                }
                            } else if (1300 == msg.arg1) {
                                // arg2 carries the speed times 100, so 150 gives 1.5 and 50 gives
                                // 0.5.
                                setPlaybackSpeed2(VOPlayer.this, msg.arg2 / 100.0);
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        if (msg.obj != null) {
                                            l.onInformation(delegate, msg.arg1, 0, null);
                                        }
                                    }
                                }
                            } else if (1400 == msg.arg1) {
                                // A nonzero bitrate index takes precedence. It is applied and the
                                // method returns without notifying listeners or reaching the
                                // generic dispatch.
                                if (getBitrateIndex(VOPlayer.this) != 0) {
                                    setDecoderIndex(VOPlayer.this, getBitrateIndex(VOPlayer.this));
                                    return;
                                }
                                // Only the MediaDrm engine continues. Other engines drop the event
                                // silently.
                                if (EDrmEngineType.MediaDrm != getDrmEngineType(VOPlayer.this)) {
                                    return;
                                }
                                VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
                                if (agent != null) {
                                    if (!agent.isSessionActive()) {
                                        return;
                                    }
                                    // The license thread restarts only for arg2 0 or 1. Any other
                                    // value returns without notifying. With no current agent,
                                    // listeners are notified without a restart.
                                    switch (msg.arg2) {
                                        case 1:
                                            restartLicenseThread();
                                            break;
                                        case 0:
                                            restartLicenseThread();
                                            break;
                                        default:
                                            return;
                                    }
                                }
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                    }
                                }
                            } else if (8008 == msg.arg2) {
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        if (msg.obj != null) {
                                            if (0L < getSeekTimestamp(VOPlayer.this)) {
                                                // The expiration is set 500 ms ahead of now. Ads are
                                                // enabled only when a seek timestamp has been
                                                // recorded.
                                                setExpiration(VOPlayer.this, System.currentTimeMillis() + 500L);
                                                setAdsEnabled(VOPlayer.this, true);
                                            } else {
                                                setAdsEnabled(VOPlayer.this, false);
                                            }
                                            hideLayouts(VOPlayer.this);
                                            // obj must be an int array of at least two elements.
                                            // Its first two values build the StateInfo given to
                                            // listeners.
                                            int[] result = (int[]) msg.obj;
                                            StateInfo state = new StateInfo(result[0], result[1]);
                                            l.onInformation(delegate, msg.arg1, msg.arg2, state);
                                        }
                                    }
                                }
                            } else if (11102 == msg.arg2) {
                                // Defaults to 0 when obj is null. Otherwise it takes the first
                                // element of the int array, boxed as an Integer for listeners.
                                int value = 0;
                                if (msg.obj != null) {
                                    value = ((int[]) msg.obj)[0];
                                }
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, msg.arg1, msg.arg2, value);
                                    }
                                }
                            } else if (11103 == msg.arg2) {
                                // Same extraction as 11102: the first array element, or 0 when obj
                                // is null.
                                int value = 0;
                                if (msg.obj != null) {
                                    value = ((int[]) msg.obj)[0];
                                }
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, msg.arg1, msg.arg2, value);
                                    }
                                }
                            } else if (11402 == msg.arg2) {
                                resetPlaybackState(VOPlayer.this);
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                    }
                                }
                            } else if (8005 == msg.arg2) {
                                setOpeningState(VOPlayer.this, PlayerState.PLAYING);
                                // Same precondition as above: crashReportingEnabled must not be
                                // null here.
                                if (crashReportingEnabled) {
                                    checkStateAfterPlay(VOPlayer.this);
                                }
                                return;
                            } else if (2004 == msg.arg2) {
                                // A fingerprint buffer is built only when an ad engine exists and
                                // the reported size is positive.
                                if (getAdEngine(VOPlayer.this) != null) {
                                    int size = VOPlayer.getBufferSize(VOPlayer.this);
                                    if (size > 0) {
                                        ByteBuffer buffer = ByteBuffer.allocateDirect(size);
                                        if (buffer != null) {
                                            getFingerprintDataOf(VOPlayer.this).setData(buffer, size);
                                            if (hasSurfaceChanged(VOPlayer.this, getFingerprintDataOf(VOPlayer.this))) {
                                                applyFingerprint(VOPlayer.this, getFingerprintDataOf(VOPlayer.this));
                                            }
                                        }
                                    }
                                }
                                // Removes any queued messages whose what equals 2004 from the
                                // owner's handler.
                                owner.eventHandler2.removeMessages(2004);
                                return;
                            } else if (2005 == msg.arg2) {
                                // Clears the stored fingerprint data and applies a null
                                // fingerprint.
                                getFingerprintDataOf(VOPlayer.this).setData(null, 0);
                                applyFingerprint(VOPlayer.this, (VOFingerprintData) null);
                                owner.eventHandler2.removeMessages(2005);
                                return;
                            } else if (3003 == msg.arg2) {
                                setBufferingFlag2(VOPlayer.this, true);
                                // Decoder selection order: a nonzero bitrate index first, then the
                                // MediaDrm path, then the default index.
                                if (getBitrateIndex(VOPlayer.this) != 0) {
                                    setDecoderIndex(VOPlayer.this, getBitrateIndex(VOPlayer.this));
                                } else if (EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
                                    // MediaDrm exists only from API level 18, so older devices get
                                    // a fixed decoder index instead of a session.
                                    if (VOUtils.SDK_INT < 18) {
                                        setDecoderIndex(VOPlayer.this, 3101);
                                    } else {
                                        prepareSession();
                                    }
                                } else {
                                    setDecoderIndex(VOPlayer.this, 3107);
                                }
                            } else if (3011 == msg.arg2) {
                                postReleaseMessage(VOPlayer.this);
                                return;
                            } else if (1001 == msg.arg2) {
                                releaseTasks(VOPlayer.this);
                                // Ads are enabled only once the recorded seek timestamp is
                                // positive and not in the future. The expiration is again 500 ms
                                // ahead.
                                if (0L < getSeekTimestamp(VOPlayer.this) && getSeekTimestamp(VOPlayer.this) <= System.currentTimeMillis()) {
                                    setExpiration(VOPlayer.this, System.currentTimeMillis() + 500L);
                                    setAdsEnabled(VOPlayer.this, true);
                                }
                                hideLayouts(VOPlayer.this);
                            } else if (1002 == msg.arg2) {
                                setRetryLimit(VOPlayer.this, 1);
                                alternates = getAlternatesInfo();
                                if (alternates != null) {
                                    setAltCount(VOPlayer.this, alternates.length);
                                    setRetryLimit(VOPlayer.this, 1);
                                    int altBitrate = getHttpStreamingAlternateBitrate();
                                    // Same counting as on prepared: one increment per alternate
                                    // strictly below the current bitrate.
                                    for (int i = 0; i < getAltCount(VOPlayer.this); i++) {
                                        if (alternates[i].getBitrate() < altBitrate) {
                                            VOPlayer.incrementAltIndex(VOPlayer.this);
                                        }
                                    }
                                }
                            } else {
                                // All non-linear ads are cleared before one is shown or removed,
                                // so at most the newly shown one remains.
                                if (getAdEngine(VOPlayer.this) != null
                                        && (11007 == msg.arg2 || 11008 == msg.arg2)) {
                                    getAdEngine(VOPlayer.this).clearNonLinearAds();
                                    if (11007 == msg.arg2 && msg.obj != null) {
                                        getAdEngine(VOPlayer.this).showNonLinearAd((AdNoLinearInformation) msg.obj);
                                    }
                                    if (11008 == msg.arg2 && msg.obj != null) {
                                        AdNoLinearInformation info = (AdNoLinearInformation) msg.obj;
                                        getAdEngine(VOPlayer.this).removeNonLinearAd(info.adId);
                                        VOPlayer.this.stopAdOverlay((String) null);
                                    }
                                    // This skips the remaining checks but still reaches the
                                    // generic dispatch below.
                                    break handled;
                                }
                                if (1006 == msg.arg2 || 1010 == msg.arg2) {
                                    if (thumbnailProcessor != null) {
                                        thumbnailProcessor.setEnabled(false);
                                    }
                                } else if (1005 == msg.arg2) {
                                    if (thumbnailProcessor != null) {
                                        thumbnailProcessor.setEnabled(true);
                                    }
                                    setMuted2(VOPlayer.this, false);
                                } else if (1004 == msg.arg2) {
                                    setMuted2(VOPlayer.this, true);
                                } else if (20005 == msg.arg2) {
                                    setTunnelInfo(VOPlayer.this, msg.obj);
                                } else if (1018 == msg.arg2) {
                                    boolean process = true;
                                    // The surface view must not be null here. Its filter decides
                                    // delivery only while it is enabled, and delivery is
                                    // unconditional otherwise.
                                    if (getSurfaceView(VOPlayer.this).isEnabled()) {
                                        process = getSurfaceView(VOPlayer.this).filterInformation(msg.arg1, msg.arg2, msg.obj);
                                    }
                                    if (process && getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            if (msg.obj != null) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if (11301 == msg.arg2 || 11302 == msg.arg2) {
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            if (msg.obj != null) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (VOSection) msg.obj);
                                            }
                                        }
                                    }
                                } else if (11202 == msg.arg2 || 11203 == msg.arg2) {
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            if (msg.obj != null) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (VOAdMarker) msg.obj);
                                            }
                                        }
                                    }
                                } else if (17000 == msg.arg1 && 17004 == msg.arg2) {
                                    // Thumbnail contexts are accepted only with a non-null obj and
                                    // a pending seek.
                                    if (msg.obj == null || !VOPlayer.isSeekPending(VOPlayer.this)) {
                                        return;
                                    }
                                    if (thumbnailProcessor != null && thumbnailProcessor.getState() == ScrubbingManager.State.INIT) {
                                        ThumbnailContext input = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.addThumbnailContext(input);
                                        if (!thumbnailProcessor.isProcessing()) {
                                            startThumbnailProcessing();
                                        }
                                    } else if (thumbnailProcessor == null) {
                                        // When no processor exists yet, one is created in manual
                                        // mode and fed the context. Processing is not started
                                        // here.
                                        ScrubbingConfiguration configuration = new ScrubbingConfiguration();
                                        configuration.manualMode = true;
                                        thumbnailProcessor = new ScrubbingManager(owner, configuration);
                                        ThumbnailContext input = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.addThumbnailContext(input);
                                    } else if (thumbnailProcessor.getState() == ScrubbingManager.State.CONFIGURED
                                            || thumbnailProcessor.getState() == ScrubbingManager.State.STARTING
                                            || thumbnailProcessor.getState() == ScrubbingManager.State.CHECKED
                                            || thumbnailProcessor.getState() == ScrubbingManager.State.AVAILABLE
                                            || thumbnailProcessor.getState() == ScrubbingManager.State.COMPLETE) {
                                        ThumbnailContext input = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.addThumbnailContext(input);
                                        // Processing restarts only from COMPLETE. The other
                                        // accepted states just queue the context.
                                        if (thumbnailProcessor.getState() == ScrubbingManager.State.COMPLETE) {
                                            startThumbnailProcessing();
                                        }
                                    }
                                    // The buffering flag is set once. A repeat while already
                                    // buffering returns early.
                                    if (isBufferingNow(VOPlayer.this)) {
                                        return;
                                    }
                                    setBufferingFlag(VOPlayer.this, true);
                                } else if (1000 == msg.arg1) {
                                    if (1016 == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (1017 == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (1025 == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (1026 == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if (2000 == msg.arg1) {
                                    if (2007 == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if (4001 == msg.arg2) {
                                    // Listeners get the network error first, then the error count
                                    // goes up. Code 4002 only counts.
                                    VOLastNetworkError lastError = (msg.obj != null) ? (VOLastNetworkError) msg.obj : null;
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            l.onInformation(delegate, msg.arg1, msg.arg2, (VOLastNetworkError) msg.obj);
                                        }
                                    }
                                    setErrorCount(VOPlayer.this, getErrorCount(VOPlayer.this) + 1);
                                } else if (4002 == msg.arg2) {
                                    setErrorCount(VOPlayer.this, getErrorCount(VOPlayer.this) + 1);
                                } else if (22000 == msg.arg1) {
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            // The obj type depends on arg2: a parental control
                                            // object for 22006 and 22007, a Boolean for 22005, and
                                            // null otherwise or when obj is null.
                                            if (msg.obj != null && (msg.arg2 == 22006 || msg.arg2 == 22007)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (VOMediaCasAgentVRMGeneric.VOParentalControl) msg.obj);
                                            } else if (msg.obj != null && msg.arg2 == 22005) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (Boolean) msg.obj);
                                            } else {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                            }
                                        }
                                    }
                                } else if (23000 == msg.arg1) {
                                    if (msg.arg2 == 23001) {
                                        // Debug is enabled before listeners are told about 23001.
                                        setDebugEnabled(VOPlayer.this, true);
                                    }
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                        }
                                    }
                                } else if (msg.obj != null && 11000 == msg.arg1 && 11025 == msg.arg2) {
                                    loadAdCreative((AdCreativeInformation) msg.obj);
                                } else if (11000 == msg.arg1 && 11021 == msg.arg2) {
                                    startAdOverlay((String) msg.obj);
                                } else if (11000 == msg.arg1 && 11022 == msg.arg2) {
                                    stopAdOverlay((String) msg.obj);
                                } else if (1027 == msg.arg2 && msg.obj != null) {
                                    setLastValue(VOPlayer.this, (String) msg.obj);
                                }
                            }
                        } else if ((getAdEngine(VOPlayer.this) != null || getMonitorThread(VOPlayer.this) != null) && isMonitoring(VOPlayer.this)) {
                            Message monitorDebug = Message.obtain((android.os.Handler) null, 0, 2100, msg.arg2);
                            Message monitorVerbose = Message.obtain((android.os.Handler) null, 0, 2200, msg.arg2);
                            getHandler(VOPlayer.this).removeMessages(0, monitorDebug);
                            getHandler(VOPlayer.this).removeMessages(0, monitorVerbose);
                            // infoMessage is replaced by a copy that carries no obj, so the
                            // generic dispatch below sees a null obj for these monitor codes.
                            infoMessage = Message.obtain((android.os.Handler) null, 0, msg.arg1, msg.arg2);
                            getHandler(VOPlayer.this).sendMessage(infoMessage);
                        }
                    }
                    // Generic dispatch of the information to the listeners
                    dispatched:
                    {
                        if (getInformationListeners(VOPlayer.this) != null) {
                            int what = infoMessage.arg1;
                            int extra = infoMessage.arg2;
                            // These two codes reach listeners as 1013, with the owner rather than
                            // the delegate as the player.
                            if (1000 == what && (1010 == extra || 1006 == extra)) {
                                for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                    l.onInformation(owner, infoMessage.arg1, 1013, null);
                                }
                                break dispatched;
                            }
                            // Codes 1500 and 1600 pass their obj unchanged to the owner. All other
                            // codes go through the typed checks below.
                            if (1600 != what && 1500 != what) {
                                if (2100 != what && 2200 != what) {
                                    // Codes in this list were already delivered by their own
                                    // branch in the handled block, so they are skipped here to
                                    // avoid a second delivery. A new branch that notifies
                                    // listeners itself needs its code added to this list.
                                    if (3003 == extra || 20000 == what || 22000 == what || 1200 == what
                                            || 1300 == what || 8008 == extra || 11102 == extra || 11402 == extra
                                            || 1400 == what || 11202 == extra || 11203 == extra || 11301 == extra
                                            || 11302 == extra || 1016 == extra || 1017 == extra || 1018 == extra
                                            || 23000 == what || 4001 == extra) {
                                        break dispatched;
                                    }
                                }
                                Object obj = infoMessage.obj;
                                // For ad codes, obj is cast to the type that matches the extra
                                // code. When obj is null, listeners get the plain null call at the
                                // end.
                                if (obj != null && 11000 == what
                                        && (extra == 11013 || extra == 11014 || extra == 11015 || extra == 11018)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (AdTunnelInformation) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                if (obj != null && 11000 == what && (extra == 11016 || extra == 11017)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (AdInformation) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                if (obj != null && 11000 == what && (extra == 11012 || extra == 11019)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (AdErrorInformation) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                if (obj != null && 17000 == what && (extra == 17005 || extra == 17006)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (ScrubbingBitmap) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                // Fallback: the codes reach listeners without an object.
                                for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                    l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2, null);
                                }
                            } else {
                                for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                    l.onInformation(owner, infoMessage.arg1, infoMessage.arg2, infoMessage.obj);
                                }
                            }
                        }
                    }
                    // Runs after every generic dispatch, even when no information listener is
                    // registered.
                    onInformationDispatched(VOPlayer.this, infoMessage.arg1, infoMessage.arg2);
                    return;
                case 19000:
                    if (19001 == msg.arg1) {
                        setPlaybackActive(VOPlayer.this, true);
                    }
                    break;
                case 11001:
                    openSession(VOPlayer.this);
                    // Only a player still in PREOPENING goes on. It starts opening when an ad
                    // engine exists and no ad is playing, and otherwise closes the session.
                    if (PlayerState.PREOPENING == getOpeningState(VOPlayer.this)) {
                        if (getAdEngine(VOPlayer.this) != null && !isAdActive(VOPlayer.this)) {
                            new OpeningThread().start();
                        } else {
                            closeSession(VOPlayer.this);
                        }
                    }
                    break;
                case 11002:
                    closeSession(VOPlayer.this);
                    break;
                case 11003:
                    stopSession(VOPlayer.this);
                    pauseSession(VOPlayer.this);
                    throw null;
                case 11004:
                    resetSession(VOPlayer.this);
                    break;
                case 11005:
                    startSession(VOPlayer.this);
                    break;
                case 12000:
                    if (msg.obj != null) {
                        // The surface is set on the owner, not on VOPlayer.this.
                        setSurfaceView(owner, (VOSurfaceView) msg.obj);
                    }
                    break;
                case 12003:
                    if (msg.obj != null) {
                        attachSurfaceView(owner, (VOSurfaceView) msg.obj);
                    }
                    break;
                case 12001:
                    updateSession(VOPlayer.this);
                    // When the primary is not ready, the ad engine becomes the surface. Otherwise
                    // a thread waiting on the primary lock is woken.
                    if (!isPrimaryReady(VOPlayer.this)) {
                        setSurfaceView(VOPlayer.this, getAdEngine(VOPlayer.this));
                    } else {
                        synchronized (getPrimaryLock(VOPlayer.this)) {
                            getPrimaryLock(VOPlayer.this).notify();
                        }
                    }
                    break;
                case 12002:
                    updateSession(VOPlayer.this);
                    // Same as 12001, but for the tuner and its lock.
                    if (!isTunerReady(VOPlayer.this)) {
                        setSurfaceView(VOPlayer.this, getAdEngine(VOPlayer.this));
                    } else {
                        synchronized (getTunerLock(VOPlayer.this)) {
                            getTunerLock(VOPlayer.this).notify();
                        }
                    }
                    break;
            }
        }
    }
}
