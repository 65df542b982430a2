package com.telvanex.voplayer;
import analytics.StringUtils;
import android.content.Context;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi {
    private static WeakReference[] instanceRefs;
    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;
    private static int pendingSeekPosition = -1;
    private static int debugLevel = 3;
    private static int agentVersionFlag = 5;
    private String dataSourceUrl;
    private int currentIndex = -1;
    private long referenceTime = 0L;
    private VOSurfaceView attachedSurfaceView = null;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private long lastUpdateTime = 0L;
    private float volume = 1.0F;
    private VOPlayer delegatePlayer = null;
    protected boolean playbackActive = false;
    private boolean sessionOpened = false;
    private boolean released = false;
    private PreparationThread openingTask = null;
    private Worker worker = null;
    private VOPlaybackSessionReport playbackReport = null;
    private StatisticsCollector statisticsCollector = null;
    private boolean subtitlesEnabled = true;
    private boolean paused = false;
    private VOFingerprintData fingerprintData = null;
    private long lastEventTime = 0L;
    private boolean secureDecoderRequired;
    private MediaCrypto mediaCrypto;
    private int sessionId;
    private TrackSelector trackSelector;
    private SubtitleParser subtitleParser;
    private EventDispatcher eventDispatcher;
    private VOSmartLibManager smartLibManager;
    private int iptvLossEventStatus;
    private CopyOnWriteArraySet iptvLossEventListeners;
    private final PendingDrmEvents pendingDrmEvents;
    protected PlayerHandler messageHandler;
    private WeakReference weakSelf;

    public enum DRMAgentVersion {
        UNKNOWN,
        VERSION_1,
        VERSION_2
    }

    public class VodrmCasAgent extends VOMediaCasAgentVRMVODRM implements CasAgentConfigurationSource {
        @Override
        public CasAgentConfiguration getConfiguration() {
            return new CasAgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }

        private VodrmCasAgent(Context context) {
            super(context);
        }
    }

    public class WidevineCasAgent extends VOMediaCasAgentVRMWidevine implements CasAgentConfigurationSource {
        @Override
        public CasAgentConfiguration getConfiguration() {
            return new CasAgentConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }

        private WidevineCasAgent(Context context) {
            super(context);
        }
    }

    public enum EUniqueIdentifierType {
        VOPLAYER_ID,
        LEGACY_CSP_ID,
        LEGACY_QUICKPLAYER_ID,
        DEFAULT_ID,
        VOPLAYER_EXTENDED_ID,
        VOPLAYER_LONG_ID
    }

    // DRM events held back until they can be replayed to the player.
    public static class PendingDrmEvents {
        /**
         * 0 means no grace window. A replay sets it to the replay time plus 5000 ms.
         */
        long graceEndTime = 0L;
        HashMap schemeEvents = new HashMap<>();
        Object generalEvent = null;
        boolean pending = false;

        public PendingDrmEvents() {
            graceEndTime = 0L;
        }

        public void reset() {
            schemeEvents.clear();
            generalEvent = null;
            pending = false;
            graceEndTime = 0L;
        }
    }

    public static class PlayerFlags {
        public boolean first = false;
        public boolean second = false;
        public boolean third = false;
        public boolean fourth = false;
    }

    /**
     * Events for one DRM scheme; primary is replayed before secondary.
     */
    public static class DrmSchemeEvents {
        Object primaryEvent = null;
        Object secondaryEvent = null;
    }

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT,
        SIMULATE_NO_HEVC_HW_DECODER
    }

    public static class TrackEntry {
        int type;
        int index;
        long startTime;
        long endTime;
        String label;

        private TrackEntry() {}
    }

    public enum VOPlayerSeverity {
        SEVERITY_INFO,
        SEVERITY_WARNING,
        SEVERITY_ERROR
    }

    public static class SecondaryContentConfig {
        int lengthInSeconds;
        boolean enabled;
        boolean active;
        int mode;
        int minValue;
        int maxValue;
        boolean strict;
        boolean useLocation;
        boolean useCache;
        int count;
        double x1;
        double y1;
        double x2;
        double y2;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

        private SecondaryContentConfig() {}
    }

    public static class VOPlayerInitParameters {
        public Context mApplicationContext;
        public String mApplicationName;
        public String mApplicationVersion;
        public String mDeviceCategory;
        public String mDeviceID;
        public String mFirmwareVersion;
        public VOFmaParameters mFmaParameters;
        public String mPlayerId;
        public String mSerialNumber;
        public String mTerminalId;
    }

    public interface VOPlayerInitListener {
        void onInitStatus(ModuleId moduleId, VOStatusCode status);
    }

    public enum IptvLossEventState {
        IPTV_LOSS_EVENT_STATE_IDLE,
        IPTV_LOSS_EVENT_STATE_STARTING,
        IPTV_LOSS_EVENT_STATE_RUNNING,
        IPTV_LOSS_EVENT_STATE_STOPPING
    }

    /**
     * Resolved once and cached in a static field, so UNKNOWN is never returned. After the first
     * call checkBuildFlag is not consulted again.
     */
    public static DRMAgentVersion getDRMAgentVersion() {
        if (DRMAgentVersion.UNKNOWN == drmAgentVersion) {
            if (checkBuildFlag(agentVersionFlag)) {
                drmAgentVersion = DRMAgentVersion.VERSION_1;
            } else {
                drmAgentVersion = DRMAgentVersion.VERSION_2;
            }
        }
        return drmAgentVersion;
    }

    public static int getSDKExpirationTime(Context applicationContext) {
        initLibraryName(applicationContext);
        VOCrashReporter.init(applicationContext);
        return pendingSeekPosition;
    }

    public static String getSDKLicenseOption(Context applicationContext) {
        return getVersionName(applicationContext);
    }

    /**
     * VERSION_1 returns the cached internal version. VERSION_2 builds it from the DRM agent
     * version plus suffixes, for example "<drm version>_SmartLib_Release".
     */
    public static String getSdkVersion(Context applicationContext) throws VOException {
        String internalVersion;
        if (DRMAgentVersion.VERSION_1 == getDRMAgentVersion()) {
            internalVersion = retrieveSdkInternalVersion(applicationContext);
        } else {
            initLibraryName(applicationContext);
            internalVersion = DrmAgent.getDrmVersion(applicationContext);
            if (VOSmartLibManager.isAvailable()) {
                internalVersion = StringUtils.append(internalVersion, "_SmartLib");
            }
            // "_Release" when checkBuildFlag(debugLevel) is true, otherwise "_Debug".
            internalVersion = checkBuildFlag(debugLevel) ? StringUtils.append(internalVersion, "_Release") : StringUtils.append(internalVersion, "_Debug");
        }
        // The provider install is started on both branches, after the version string is built.
        PlayServicesHelper.startProviderInstall(applicationContext);
        return internalVersion;
    }

    /**
     * Always asks for the DEFAULT_ID identifier type.
     */
    public static String getUniqueIdentifier(Context context) throws VOException {
        String internalUniqueIdentifier = getUniqueIdentifier(context, EUniqueIdentifierType.DEFAULT_ID);
        PlayServicesHelper.startProviderInstall(context);
        return internalUniqueIdentifier;
    }

    public static VOPlayer getVOPlayerInstance() {
        // Returns the referent of the last array entry. The result is null when the array is
        // absent or that player has been collected. A non-empty array is required once
        // instanceRefs is set.
        return instanceRefs != null ? (VOPlayer) instanceRefs[instanceRefs.length - 1].get() : null;
    }

    // Static accessors to the player's private state.

    public static void callHandlePendingEvents(VOPlayer player) {
        player.handlePendingEvents();
    }

    public static EventDispatcher eventDispatcherOf(VOPlayer player) {
        return player.eventDispatcher;
    }

    public static int sessionIdOf(VOPlayer player) {
        return player.sessionId;
    }

    public static int iptvLossEventStatusOf(VOPlayer player) {
        return player.iptvLossEventStatus;
    }

    public static synchronized void init(VOPlayerInitParameters parameters, VOPlayerInitListener listener) throws VOException {
        FmaInitHelper.init(parameters, listener);
    }

    /**
     * initLibraryName runs before the version check. Under VERSION_1 the result is always false.
     */
    public static boolean isOsTampered(Context context) throws VOException {
        initLibraryName(context);
        boolean isOsTampered = false;
        if (DRMAgentVersion.VERSION_2 == getDRMAgentVersion()) {
            isOsTampered = DrmAgent.isOsTampered(context);
        }
        return isOsTampered;
    }

    public static long lastEventTimeOf(VOPlayer player) {
        return player.lastEventTime;
    }

    public static boolean isSessionOpened(VOPlayer player) {
        return player.sessionOpened;
    }

    public static void callUpdateSurface(VOPlayer player) {
        player.updateSurface();
    }

    public static CopyOnWriteArraySet iptvLossEventListenersOf(VOPlayer player) {
        return player.iptvLossEventListeners;
    }

    public static void callStopPlayback(VOPlayer player) {
        player.stopPlayback();
    }

    public static void callNotifyListeners(VOPlayer player) {
        player.notifyListeners();
    }

    public static void logEvent(VOPlayerSeverity severity, String category, String message) {
        VOCrashReporter.logEvent(severity, category, message);
    }

    public static int queueSizeOf(VOPlayer player) {
        return player.getQueueSize();
    }

    public static SubtitleParser subtitleParserOf(VOPlayer player) {
        return player.subtitleParser;
    }

    // Replays the pending DRM events first, then forwards the event to the handler
    // unless it was handled directly.
    private static void m2yugdva7tpoe4A1(Object weakPlayer, int what, int arg1, int arg2, Object obj) {
        // The player is reached only through a WeakReference, so a null reference or a collected
        // player drops the event with no replay and no forwarding.
        if (weakPlayer != null) {
            VOPlayer player = (VOPlayer) ((WeakReference) weakPlayer).get();
            if (player != null) {
                PendingDrmEvents pendingEvents = player.pendingDrmEvents;
                // Pending DRM events are replayed before the incoming event. The flag is cleared
                // afterwards, so later calls skip this block until pending is set again.
                if (pendingEvents.pending) {
                    // HashMap gives no fixed iteration order across schemes. Within one scheme the
                    // primary event is always replayed before the secondary one. Keys must be
                    // Integer or the loop throws ClassCastException.
                    for (Integer key : (Set<Integer>) pendingEvents.schemeEvents.keySet()) {
                        DrmSchemeEvents schemeEvents = (DrmSchemeEvents) player.pendingDrmEvents.schemeEvents.get(key);
                        if (schemeEvents != null) {
                            Object primaryEvent = schemeEvents.primaryEvent;
                            if (primaryEvent != null) {
                                // Replayed events pass false as the last argument; the live event
                                // below passes true.
                                handleEventDirectly(player, 20000, 20001, primaryEvent, false);
                            }
                            Object secondaryEvent = schemeEvents.secondaryEvent;
                            if (secondaryEvent != null) {
                                handleEventDirectly(player, 20000, 20003, secondaryEvent, false);
                            }
                        }
                    }
                    // The general event is replayed after every scheme event.
                    Object generalEvent = player.pendingDrmEvents.generalEvent;
                    if (generalEvent != null) {
                        handleEventDirectly(player, 20000, 20007, generalEvent, false);
                    }
                    PendingDrmEvents events = player.pendingDrmEvents;
                    events.pending = false;
                    // Opens a five-second window after the replay; a replay at 1,000,000 ms gives
                    // graceEndTime 1,005,000 ms. The stored events themselves stay in place; only
                    // reset() clears them.
                    events.graceEndTime = System.currentTimeMillis() + 5000L;
                }
                // The event is posted to messageHandler only when direct handling returns false.
                // It then runs later on the handler's thread, with the same what, arg1, arg2 and
                // obj. With no handler it is dropped.
                if (!handleEventDirectly(player, arg1, arg2, obj, true)) {
                    Handler handler = player.messageHandler;
                    if (handler != null) {
                        Message message = handler.obtainMessage(what, arg1, arg2, obj);
                        player.messageHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    public static VOFingerprintData fingerprintDataOf(VOPlayer player) {
        return player.fingerprintData;
    }

    public static TrackSelector trackSelectorOf(VOPlayer player) {
        return player.trackSelector;
    }

    public static void callFlushBuffers(VOPlayer player) {
        player.flushBuffers();
    }

    public static long referenceTimeOf(VOPlayer player) {
        return player.referenceTime;
    }

    public static VOSmartLibManager smartLibManagerOf(VOPlayer player) {
        return player.smartLibManager;
    }

    public static VOPlayer delegatePlayerOf(VOPlayer player) {
        return player.delegatePlayer;
    }

    public static boolean callIsLive(VOPlayer player) {
        return player.isLive();
    }

    public static VOPlayer nextPlayerOf(VOPlayer player) {
        return player.nextPlayer;
    }

    public static void callRestartPlayback(VOPlayer player) {
        player.restartPlayback();
    }

    public static boolean isSeeking(VOPlayer player) {
        return player.seeking;
    }

    /**
     * Cached after the first non-null result, so trimming and the "_SmartLib" suffix happen only
     * once. If the value is still null after initLibraryName, null is returned and the next call
     * tries again.
     */
    public static String retrieveSdkInternalVersion(Context applicationContext) {
        if (sdkInternalVersion == null) {
            initLibraryName(applicationContext);
            String version = sdkInternalVersion;
            if (version != null) {
                sdkInternalVersion = version.trim();
                if (VOSmartLibManager.isAvailable()) {
                    sdkInternalVersion = androidx.compose.runtime.g_2.b(new StringBuilder(), sdkInternalVersion, "_SmartLib");
                }
            }
        }
        return sdkInternalVersion;
    }

    public static boolean isBuffering(VOPlayer player) {
        return player.buffering;
    }

    public static PlaybackState playerStateOf(VOPlayer player) {
        return player.playerState;
    }

    public static void setEnabledReports(Context context, VOPlayerEnabledReports reports) {
        VOCrashReporter.init(context);
        VOCrashReporter.setEnabledReports(reports);
    }

    public static int bufferingPercentOf(VOPlayer player) {
        return player.bufferingPercent;
    }

    public static void callPausePlayback(VOPlayer player) {
        player.pausePlayback();
    }

    public static synchronized void terminate() {
        FmaInitHelper.terminate();
    }

    public static void callResumePlayback(VOPlayer player) {
        player.resumePlayback();
    }

    public static int retryCountOf(VOPlayer player) {
        return player.retryCount;
    }

    public static void updateCrashReportEnablementStatus(Context context) {
        VOCrashReporter.init(context);
        VOCrashReporter.updateCrashReportEnablementStatus();
    }

    public static boolean isSurfaceReady(VOPlayer player) {
        return player.surfaceReady;
    }

    // Returns the current counter value, then increments it.
    public static int nextMessageId(VOPlayer player) {
        return player.messageCounter++;
    }

    public static Object surfaceLockOf(VOPlayer player) {
        return player.surfaceLock;
    }

    public static Object stateLockOf(VOPlayer player) {
        return player.stateLock;
    }

    public static int playerIndexOf(VOPlayer player) {
        return player.playerIndex;
    }

    public static void callCheckWatchdog(VOPlayer player) {
        player.checkWatchdog();
    }

    public static boolean isSecureDecoderRequired(VOPlayer player) {
        return player.secureDecoderRequired;
    }

    public static CopyOnWriteArraySet stateListenersOf(VOPlayer player) {
        return player.stateListeners;
    }

    public static Object eventLockOf(VOPlayer player) {
        return player.eventLock;
    }

    public static CopyOnWriteArraySet eventListenersOf(VOPlayer player) {
        return player.eventListeners;
    }

    /**
     * When the set becomes empty, IPTV loss monitoring stops. That also happens when the removed
     * listener was never registered and the set was already empty.
     */
    public void RemoveOnIPTVLossEventListener(OnIPTVLossEventListener listener) {
        if (shouldDelegate()) {
            this.delegatePlayer.RemoveOnIPTVLossEventListener(listener);
            return;
        }
        CopyOnWriteArraySet listeners = this.iptvLossEventListeners;
        if (listeners != null) {
            listeners.remove(listener);
            if (this.iptvLossEventListeners.isEmpty()) {
                stopIptvLossEventMonitoring();
            }
        }
    }

    /**
     * Only true dispatches the option. false does nothing, so this call cannot switch the option
     * off.
     */
    public void enableWmkForClearContent(boolean enabled) {
        if (enabled) {
            dispatchEnum(WmkOption.ENABLE_WMK_FOR_CLEAR_CONTENT);
        }
    }

    public void simulateNoHevcHwDecoder(boolean enabled) {
        if (enabled) {
            dispatchEnum(WmkOption.SIMULATE_NO_HEVC_HW_DECODER);
        }
    }

    /**
     * Throws IllegalStateException once an ad tag has been set. Any previous engine is disposed
     * before the new one is created. Passing null only removes the current engine.
     */
    public void adSetEngine(VOAbstractAdEngine adEngine) {
        if (shouldDelegate()) {
            this.delegatePlayer.adSetEngine(adEngine);
        } else if (this.adTag != null) {
            throw new IllegalStateException();
        } else {
            prepareAdState();
            if (this.adEngine != null) {
                this.adEngine.dispose();
                this.adEngine = null;
            }
            if (adEngine != null) {
                // The engine kept is the one returned by create(this), not the argument itself.
                this.adEngine = adEngine.create(this);
                this.adEngine.setCallback(new VOAbstractAdEngine.AdEngineCallback() {

                    @Override // com.telvanex.voplayer.VOAbstractAdEngine.AdEngineCallback
                    public void onAdStarted(AdInformation adInformation) {
                        VOPlayer.dispatchAdStarted(VOPlayer.this, adInformation);
                    }

                    @Override // com.telvanex.voplayer.VOAbstractAdEngine.AdEngineCallback
                    public void onAdEnded(AdInformation adInformation) {
                        VOPlayer.dispatchEvent(VOPlayer.this, adInformation);
                    }

                    @Override // com.telvanex.voplayer.VOAbstractAdEngine.AdEngineCallback
                    public void onAdTunnelStarted(AdTunnelInformation adTunnelInformation) {
                        VOPlayer.setTunnelInformation(VOPlayer.this, adTunnelInformation);
                    }

                    @Override // com.telvanex.voplayer.VOAbstractAdEngine.AdEngineCallback
                    public void onAdTunnelEnded(AdTunnelInformation adTunnelInformation) {
                        VOPlayer.dispatchEvent(VOPlayer.this, adTunnelInformation);
                    }

                    @Override // com.telvanex.voplayer.VOAbstractAdEngine.AdEngineCallback
                    public void onAdEngineLoadFailed(AdErrorInformation adErrorInformation) {
                        VOPlayer.dispatchAdError(VOPlayer.this, adErrorInformation);
                    }

                    @Override // com.telvanex.voplayer.VOAbstractAdEngine.AdEngineCallback
                    public void onAdEngineLoaded() {
                        VOPlayer.releaseSession(VOPlayer.this);
                    }
                });
            }
        }
    }

    /**
     * The ad engine must be installed before this call, because adSetEngine throws once adTag is
     * set. Delegates while shouldDelegate() is true.
     */
    @Override // com.telvanex.voplayer.PlayerApi
    public void adSetRequest(String tag, AdRequestType requestType) throws IOException, IllegalArgumentException {
        if (shouldDelegate()) {
            this.delegatePlayer.adSetRequest(tag, requestType);
            return;
        }
        if (this.smartLibManager.isEnabled()) {
            this.smartLibManager.setPlayer(this);
        }
        AdRequestOptions options = this.adRequestOptions;
        // A vastMaxHeightAllowed of 0 is replaced by the largest of the preferred height and the
        // performance-point heights. A preferred 1080 with points 720 and 2160 gives 2160. Nothing
        // is filled in when adRequestOptions is null.
        if (options != null && options.vastMaxHeightAllowed == 0) {
            int preferredHeight = getPreferredHeight(this.appContext);
            VOPerformancePoint[] performancePoints = SystemInfo.performancePoints;
            if (performancePoints != null) {
                for (VOPerformancePoint vOPerformancePoint : performancePoints) {
                    if (vOPerformancePoint.getHeight() > preferredHeight) {
                        preferredHeight = vOPerformancePoint.getHeight();
                    }
                }
            }
            this.adRequestOptions.vastMaxHeightAllowed = preferredHeight;
        }
        if (this.adOnlyEnabled) {
            try {
                this.dataSourceUrl = "adonly://" + tag.substring(tag.lastIndexOf("/"));
                applyAdOnlyUrl(this.dataSourceUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.adTag = tag;
        // With no engine the request type is passed by ordinal, so reordering AdRequestType
        // changes the value sent.
        if (this.adEngine == null) {
            startAdRequest(tag, requestType.ordinal(), this.adRequestOptions);
            return;
        }
        prepareAdState();
        // With an engine, adActive is reset before the engine is asked for ads.
        this.adActive = false;
        this.adEngine.requestAds(tag, requestType);
    }

    /**
     * The first call creates a delegate player and links it into the chain. Later calls are
     * forwarded to that delegate, so each call extends the chain one player deeper. Every
     * exception is swallowed.
     */
    public void addContentInPlaybackList(playbackListContent nextPlaylistItem) {
        try {
            if (this.delegatePlayer == null) {
                this.audioBoosterEnabled = true;
                this.delegatePlayer = new VOPlayer(this.appContext);
                // The new delegate's next player is this player's nextPlayer when one exists,
                // otherwise this player.
                if (this.nextPlayer != null) {
                    this.delegatePlayer.setNextPlayer(this.nextPlayer);
                    this.nextPlayer.addPlayer(this.delegatePlayer);
                } else {
                    this.delegatePlayer.setNextPlayer(this);
                    addPlayer(this.delegatePlayer);
                }
                this.delegatePlayer.setPendingStart(true);
                this.delegatePlayer.adFlags = this.adFlags;
                this.playbackList = nextPlaylistItem;
                // The result depends on the declaration order of both enums, because ordinals are
                // compared.
                if (PlayerState.PREPARED.ordinal() < this.playerState.ordinal()) {
                    prepareFromPlaylist();
                }
                if (shouldMuteNewPlayer()) {
                    this.delegatePlayer.setMuted(true);
                }
            } else {
                this.delegatePlayer.addContentInPlaybackList(nextPlaylistItem);
            }
        } catch (Exception e) {
        }
    }

    @Override // com.telvanex.voplayer.PlayerApi
    public void addSecondaryContent(VOSecondaryContent content) {
        if (shouldDelegate()) {
            this.delegatePlayer.addSecondaryContent(content);
            return;
        }
        queueSecondaryContent(content);
    }

    public boolean canVideoExperienceBeEnabled() throws UnsupportedOperationException {
        if (shouldDelegate()) {
            return this.delegatePlayer.canVideoExperienceBeEnabled();
        }
        return checkVideoExperience();
    }

    @Override // com.telvanex.voplayer.PlayerApi
    public void cancelSecondaryContent() {
        if (shouldDelegate()) {
            this.delegatePlayer.cancelSecondaryContent();
        } else {
            cancelSecondaryContentInternal();
        }
    }

    @Override // com.telvanex.voplayer.PlayerApi
    public void changeDisplayMode(int mode) {
        if (shouldDelegate()) {
            this.delegatePlayer.changeDisplayMode(mode);
            return;
        }
        // Mode 2 becomes mode 1 when fallback applies. The substituted value is what gets stored
        // in displayMode.
        if (shouldFallbackDisplayMode() && 2 == mode) {
            mode = 1;
        }
        applyDisplayMode(mode);
        if (this.surfaceView != null) {
            // Volume errors on the surface view are ignored so that the track is still configured.
            try {
                this.surfaceView.setVolume(getVolumeLevel());
            } catch (IllegalArgumentException e) {
            } catch (NullPointerException e2) {
            }
            this.surfaceView.configureTrack(mode, getVideoWidth(), getVideoHeight());
        }
        if (this.overlayView != null) {
            this.overlayView.setVolume(getVolumeLevel());
            this.overlayView.setVideoDisplay(mode, getVideoWidth(), getVideoHeight());
        }
        this.displayMode = mode;
    }

    /**
     * The whole delegate chain is cleared. The delegate is reset and unlinked only when it has CAS
     * enabled; otherwise it stays attached.
     */
    public void clearPlaybackList() {
        if (this.delegatePlayer != null) {
            this.delegatePlayer.clearPlaybackList();
            if (this.delegatePlayer.isCasEnabled()) {
                this.delegatePlayer.resetInternal(false);
                this.delegatePlayer = null;
                this.nextPlayer = null;
            }
        }
    }

    @Override // com.telvanex.voplayer.PlayerApi
    public void closeSubtitleFile() throws UnsupportedOperationException {
        if (shouldDelegate()) {
            this.delegatePlayer.closeSubtitleFile();
            return;
        }
        // Pending messages are cancelled before the subtitle file and subtitles are cleared.
        cancelPendingMessages();
        clearSubtitleFile();
        clearSubtitles();
    }

    public void configureThumbnailProcessing(ScrubbingConfiguration configuration) {
        if (shouldDelegate()) {
            this.delegatePlayer.configureThumbnailProcessing(configuration);
            return;
        }
        configureScrubbing(configuration, false);
    }

    @Override // com.telvanex.voplayer.PlayerApi
    public int decodeFrame(int thumbnailGenerationMode) {
        if (shouldDelegate()) {
            return this.delegatePlayer.decodeFrame(thumbnailGenerationMode);
        }
        return decodeFrameNative(thumbnailGenerationMode);
    }

    public void enableAdOnly(boolean enabled) {
        if (shouldDelegate()) {
            this.delegatePlayer.enableAdOnly(enabled);
        } else {
            this.adOnlyEnabled = enabled;
        }
    }

    public void enableBpkAdvertising(boolean enabled) {
        if (shouldDelegate()) {
            this.delegatePlayer.enableBpkAdvertising(enabled);
        } else {
            this.smartLibManager.enableAdvertising(enabled);
        }
    }

    public void enableSubtitlesOSD(boolean enabled) {
        if (shouldDelegate()) {
            this.delegatePlayer.enableSubtitlesOSD(enabled);
            return;
        }
        // Disabling cancels pending messages. Enabling again does not reschedule them.
        if (enabled) {
            this.subtitlesEnabled = true;
        } else {
            this.subtitlesEnabled = false;
            cancelPendingMessages();
        }
    }

    public void enableVmapUpToPoliciesForStartAt(boolean vmapEnableUpToPoliciesForStartAt) {
        if (shouldDelegate()) {
            this.delegatePlayer.enableVmapUpToPoliciesForStartAt(vmapEnableUpToPoliciesForStartAt);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.vmapEnableUpToPoliciesForStartAt = vmapEnableUpToPoliciesForStartAt;
        }
    }

    /**
     * Marks the player RELEASING and released before tearing anything down. The opening task is
     * cancelled before the other tasks are released.
     */
    @Override
    public void finalize() {
        this.playerState = PlaybackState.RELEASING;
        this.released = true;
        if (this.openingTask != null) {
            this.openingTask.cancel();
            this.openingTask = null;
        }
        releaseTasks();
        // Only an instance that completed its first prepare decrements the shared count, and the
        // count never goes below zero.
        if (this.firstPrepareDone && instanceCount > 0) {
            instanceCount--;
            this.firstPrepareDone = false;
        }
        if (this.eventHandler != null) {
            this.eventHandler.dispose();
            this.eventHandler = null;
        }
        releaseNativeHandles();
        this.playbackReport = null;
    }
}
