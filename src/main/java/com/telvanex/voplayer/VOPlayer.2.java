package com.telvanex.voplayer;

import android.content.Context;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Choreographer;
import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.DrmSessionAgent;
import com.telvanex.drm.impl.PlayReadyAgent;
import com.telvanex.drm.impl.PlayReadyMediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerInterface {

    /**
     * Combines both callback interfaces so one object can be registered for frame callbacks and as
     * a Handler callback.
     */
    public abstract static class FrameAndHandlerCallback implements Choreographer.FrameCallback, Handler.Callback {
    }

    /**
     * Holds the player only through a WeakReference, so a queued message does not keep a released
     * player reachable.
     */
    public final static class PlayerHandler extends Handler {
        WeakReference playerRef = null;

        public PlayerHandler(VOPlayer player) {
            playerRef = new WeakReference(player);
        }

        //Handle messages
        @Override
        public void handleMessage(Message message) {
            // The reference is cleared once the player is collected. Messages that arrive after
            // that are dropped without being handled.
            VOPlayer player = (VOPlayer) playerRef.get();
            if (player != null) {
                // Every Throwable from message handling is swallowed here. It never reaches the
                // Looper, and later messages are still handled.
                try {
                    VOPlayer.handlePlayerMessage(player, message);
                } catch (Throwable e) {
                    // Ignore
                }
            }
        }
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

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

    public enum EDrmType {
        NONE,
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX
    }

    /**
     * getConfiguration builds a new MediaCasConfiguration on every call from the URL fields as
     * they are at that moment. Its last argument is always null.
     */
    public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements MediaCasConfigurationProvider {
        @Override
        public MediaCasConfiguration getConfiguration() {
            return new MediaCasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }

        /**
         * The constructor is private, so only VOPlayer and its nested classes can create this
         * agent.
         */
        private WidevineMediaCasAgent(Context context) {
            super(context);
        }
    }

    /**
     * Inner class, so the background state it sets always belongs to the enclosing player.
     */
    public class VOLifecycleObserver implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            // ON_STOP marks the app as in the background and ON_START clears that. Every other
            // lifecycle event is ignored.
            if (Lifecycle.Event.ON_STOP == event) {
                VOPlayer.setAppInBackground(VOPlayer.this, true);
                return;
            }
            if (Lifecycle.Event.ON_START == event) {
                VOPlayer.setAppInBackground(VOPlayer.this, false);
            }
        }
    }

    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL;
    }

    public enum PreferredAudioCodecType {
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
        VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL;
    }

    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET;
    }

    /**
     * reset() returns the object to its constructed state. It clears the existing map in place, so
     * anyone holding the entries map sees it empty afterwards.
     */
    public static class SessionState {
        long timestamp = 0L;
        HashMap entries = new HashMap<>();
        Object data = null;
        boolean active = false;

        public SessionState() {
            timestamp = 0L;
        }

        public void reset() {
            entries.clear();
            data = null;
            active = false;
            timestamp = 0L;
        }
    }

    public static class BooleanFlags {
        public boolean firstFlag = false;
        public boolean secondFlag = false;
        public boolean thirdFlag = false;
        public boolean fourthFlag = false;
    }

    public enum DebugFlag {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT,
        SIMULATE_NO_HEVC_HW_DECODER
    }

    public static class ValuePair {
        public int first = 0;
        public int second = 0;
        public boolean enabled = true;
    }

    // Indexes passed to the native DRM support check
    private static int baseDrmIndex = 5;
    private static int playReadyIndexA = 6;
    /**
     * PlayReady counts as available when either of these two indexes passes the check.
     */
    private static int playReadyIndexB = 7;
    private static int verimatrixIndex = 8;
    private static int extraDrmIndex = 10;
    private static boolean featureEnabled = false;
    private static boolean featureForced = false;
    private static Map globalSettings = null;
    private static boolean globalSettingsLoaded = false;
    private static String[] globalValues = null;
    private static boolean libraryLoaded;
    private static int instanceCount;
    static Boolean globalFlag;
    private static String closedCaptionChannelPrefix;
    private static String defaultCharset;
    private static String utf16Charset;
    private static String utf8Charset;
    private static String defaultUnicodeCharset;
    private static String fallbackCharset;
    private static final String[] languageCodes;
    private static final String[] languageCharsets;
    private String playerId;
    private Surface surface;
    private boolean surfaceCreated;
    private boolean surfaceChanged;
    private int selectedVideoTrack = -1;
    private int selectedAudioTrack = -1;
    private int selectedSubtitleTrack = -1;
    private boolean subtitlesVisible = false;
    private long openStartTime = 0L;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private VOSurfaceViewOpenGL glSurfaceView = null;
    private Object surfaceObject = null;
    private boolean autoStart = true;
    private boolean started = false;
    private boolean paused = false;
    private int fpsCounter = 0;
    private int bufferedPercent = 0;
    private int smoothFpsCounter = 0;
    private int droppedFrames = 0;
    private boolean surfaceAttached = false;
    private long firstFrameTime = 0L;
    private long bufferStartTime = 0L;
    private long bufferEndTime = 0L;
    private long lastPosition = 0L;
    private PowerManager.WakeLock wakeLock = null;
    private float volume = 1.0F;
    private VOSystemInfo systemInfo = null;
    private int displayMode = 0;
    private boolean followerMode = false;
    private int videoTrackIndex = -1;
    private boolean pendingStart = false;
    private boolean keepScreenOn = true;
    private boolean bufferingFlag = false;
    private String lastErrorMessage = "";
    private VOTunerHandler tunerHandler = null;
    private VOTunerHandler secondaryTunerHandler = null;
    ArrayList attachedPlayers = new ArrayList<>();
    private VOPlayer previousPlayer = null;
    private VOPlayer nextPlayer = null;
    private PlayerExtension extension = null;
    protected boolean active = false;
    private Message pendingMessage = null;
    private playbackListContent playbackList = null;
    private int playbackListIndex = 0;
    private boolean playbackListEnabled = false;
    private int minBitrate = -1;
    private int maxBitrate = -1;
    private int initialBitrate = -1;
    private int maxWidth = -1;
    private int maxHeight = -1;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String primaryStreamUrl = null;
    private String mKeepFieldClearSecondaryStreamURL = null;
    private String secondaryStreamUrl = null;
    private String cachePath = null;
    private String licenseServerUrl = null;
    private boolean demoMode = false;
    private boolean maxPlayableHeightDisabled = false;
    private boolean lowLatencyMode = false;
    private int maxPlayableHeight = -1;
    private int maxPlayableWidth = -1;
    private boolean audioDecodingForced = false;
    private boolean platformAudioDecoding = false;
    private Context appContext = null;
    private PlayerState playerState = PlayerState.CREATED;
    private boolean prepared = false;
    private SessionTask sessionTask = null;
    private PreparationThread openingTask = null;
    private VOPlaybackSessionReport sessionReport = null;
    private PlayerHandler messageHandler = null;
    private boolean subtitlesEnabled = true;
    private boolean externalSubtitles = false;
    private VOSubtitleFile[] subtitleFiles = null;
    private boolean subtitleAutoSelect = true;
    private VOFingerprintData fingerprintData = null;
    private String fingerprintText = null;
    private long fingerprintTimestamp = 0L;
    private int fingerprintPositionX = 0;
    private int fingerprintPositionY = 0;
    VOAlternateInfo[] alternateInfos = null;
    private int trackIndex = 0;
    private boolean muted = false;
    private boolean surfaceSecure = false;
    private boolean hdcpRequired = false;
    private boolean firstStart = true;
    private boolean reconnecting = false;
    private int retryCount = 0;
    private int errorCount = 0;
    private long lastRetryTime = 0L;
    private MonitorThread monitorThread = null;
    private final int defaultTimeoutMs;
    private String userAgent;
    private String dvbTriplet;
    private String contentId;
    private VOVRManager vrManager;
    private VOSafeTVManager safeTVManager;
    private VOAdInsertionManager adInsertionManager;
    private VOSectionManager sectionManager;
    private VOPlaybackSessionStatistics playbackStatistics;
    private double playbackSpeed;
    /**
     * The locks are final, so each is the same monitor for the player's whole lifetime.
     */
    private final Object lockA;
    private final Object lockB;
    private final Object lockC;
    private final Object lockD;
    private final Object drmLock;
    private final Object lock;
    private boolean secureDecodingBusy;
    private boolean surfaceReady;
    private boolean audioEnabled;
    private String clickThroughUrl;
    private MediaCrypto mediaCrypto;
    private MediaCrypto audioCrypto;
    private String customerId;
    private String[] audioLanguages;
    private String[] customHeaders;
    private DrmAgent.EDrmType drmType;
    private String drmInfo;
    private long lastPositionLegacy;
    private EDrmEngineType drmEngineType;
    private PlayReadyAgent playReadyAgent;
    private DrmSessionAgent drmSession;
    private PlayReadyMediaDrmAgent playReadyMediaDrmAgent;
    private VodrmMediaDrmAgent vodrmAgent;
    private WidevineMediaDrmAgent widevineAgent;
    private VerimatrixAgent verimatrixAgent;
    private int errorCode;
    private boolean drmRegistered;
    private ConfigAgent configAgent;
    private MediaProcessor mediaProcessor;
    private boolean drmInitialized;
    private DrmAgentListener drmAgentListener;
    private MediaCasListener mediaCasListener;
    private boolean sessionStarted;
    private boolean needsSetup;
    private int audioStreamType;
    private boolean sessionOpen;
    private String pendingDrmToken;
    private boolean drmLicenseFetched;
    private String drmServerUrl;
    private int retryLimit;
    private int timeoutMs;
    private String proxyScheme;
    private String proxyPortText;
    private String drmUserId;
    private String drmCustomData;
    private String drmDeviceId;
    private String drmAccountName;
    private String mediaUserName;
    private String encryptionKeyId;
    private String encryptionKeyName;
    private String licenseToken;
    private int adPosition;
    private VOAdBannerManager adBannerManager;
    private boolean adBannerVisible;
    private AdRequestOptions adRequestOptions;
    private boolean mediaCasReady;
    private VOMediaCasAgent mediaCasAgent;
    private VOMediaCasAgent.MediaCasType mediaCasType;
    MediaProcessor thumbnailProcessor;
    private boolean frameRendered;
    private Handler callbackHandler;
    private EventHandler eventHandler;
    private boolean muteAds;
    private AutoCloseable closeable;
    private VOSmartLibManager smartLibManager;
    private boolean decodeFinished;
    private boolean activitySecureAllowed;
    private ScreenDetector screenDetector;
    VOAbstractAdEngine adEngine;
    boolean adActive;
    boolean adLoaded;
    String adTag;
    private VOLifecycleObserver lifecycleObserver;
    private Lifecycle lifecycle;
    private boolean adPlaying;
    private int lossEventIntervalMs;
    /**
     * Copy-on-write sets let listeners be added or removed while another thread iterates a
     * snapshot. Adding the same listener twice keeps one entry.
     */
    private CopyOnWriteArraySet iptvLossEventListeners;
    private final SessionState sessionState;
    private int pendingTrackId;
    private boolean released;
    private String sessionId;
    protected ListenerDispatcher listenerDispatcher;
    private WeakReference activityRef;
    private CopyOnWriteArraySet preparedListeners;
    private CopyOnWriteArraySet completionListeners;
    private CopyOnWriteArraySet bufferingListeners;
    private CopyOnWriteArraySet downloadListeners;
    private CopyOnWriteArraySet listeners;
    private CopyOnWriteArraySet videoSizeListeners;
    private CopyOnWriteArraySet informationListeners;
    private CopyOnWriteArraySet errorListeners;

    static {
        libraryLoaded = false;
        instanceCount = 0;
        // The static call below runs only when every library loaded, and libraryLoaded keeps that
        // result for the rest of the process. If loading fails, the call is skipped but the
        // charset and language tables below are still filled in.
        if (true == (libraryLoaded = VOLibraryLoader.loadLibraries())) {
            NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();
        }
        globalFlag = Boolean.FALSE;
        closedCaptionChannelPrefix = "CC_Chan";
        defaultCharset = "Cp1252";
        utf16Charset = "UTF-16LE";
        utf8Charset = "UTF-8";
        defaultUnicodeCharset = "UTF-8";
        fallbackCharset = "Cp1252";
        // Language codes and the charset used for each, index by index
        languageCodes = new String[]{"Default - Unknown", "cs-CZ", "da-DK", "de-AT", "de-BE", "de-CH", "de-DE", "de-LI", "de-LU",
                "el-GR", "en-AU", "en-BE", "en-BW", "en-BZ", "en-CA", "en-GB", "en-HK", "en-IE", "en-IN", "en-JM",
                "en-MH", "en-MT", "en-NA", "en-NZ", "en-PH", "en-PK", "en-SG", "en-TT", "en-US", "en-US2", "en-VI",
                "en-ZA", "en-ZW", "es-ES", "es-US", "fr-BE", "fr-CA", "fr-CH", "fr-FR", "fr-LU", "fr-MC", "it-CH",
                "it-IT", "ja-JP", "ko-KR", "nb-NO", "nl-BE", "nl-NL", "pl-PL", "pt-BR", "pt-PT", "ru-RU", "sv-SE",
                "tr-TR", "zh-CN", "zh-HANS", "zh-HANT", "zh-TW"};
        // Both tables hold 58 entries, and charset index i belongs to language index i. For
        // example, index 0 "Default - Unknown" maps to "UTF-8", 43 "ja-JP" to "MS932", and 56
        // "zh-HANT" to "big5". A language added to one table needs an entry at the same index in
        // the other, or every later pair shifts.
        languageCharsets = new String[]{"UTF-8", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "MS932", "MS949", "Cp1252", "Cp1252", "Cp1252", "Cp1252",
                "Cp1252", "Cp1252", "Cp1252", "Cp1252", "Cp1252", "gb2312", "gb2312", "big5", "big5"};
    }

    /**
     * The constructor is private, so instances can only be created inside this class.
     */
    private VOPlayer() {
        // 10000 ms is a 10 second default. timeoutMs is a separate field and starts at 0.
        defaultTimeoutMs = 10000;

        userAgent = "";

        dvbTriplet = null;
        contentId = null;

        vrManager = null;
        safeTVManager = null;
        adInsertionManager = null;
        sectionManager = null;
        playbackStatistics = null;

        // 1.0 is normal speed.
        playbackSpeed = 1.0;

        lockA = new Object();
        lockB = new Object();
        lockC = new Object();
        lockD = new Object();
        drmLock = new Object();
        lock = new Object();

        secureDecodingBusy = false;
        surfaceReady = false;
        audioEnabled = false;

        clickThroughUrl = null;

        mediaCrypto = null;
        audioCrypto = null;

        customerId = null;
        audioLanguages = null;
        customHeaders = null;

        // The DRM type starts as unknown and the engine type as DefaultEngine. Each DRM agent
        // stays null until it is set.
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
        drmInfo = null;
        lastPositionLegacy = -1L;

        drmEngineType = EDrmEngineType.DefaultEngine;
        playReadyAgent = null;
        drmSession = null;
        playReadyMediaDrmAgent = null;
        vodrmAgent = null;
        widevineAgent = null;
        verimatrixAgent = null;

        errorCode = 0;

        drmRegistered = false;
        configAgent = null;
        mediaProcessor = null;
        drmInitialized = false;
        drmAgentListener = null;
        mediaCasListener = null;

        sessionStarted = false;
        needsSetup = false;
        audioStreamType = 0;

        sessionOpen = false;
        pendingDrmToken = null;
        drmLicenseFetched = false;

        drmServerUrl = null;
        retryLimit = 0;
        timeoutMs = 0;
        proxyScheme = null;
        proxyPortText = null;

        drmUserId = null;
        drmCustomData = null;
        drmDeviceId = null;
        drmAccountName = null;

        mediaUserName = null;
        encryptionKeyId = null;
        encryptionKeyName = null;
        licenseToken = null;

        adPosition = 0;

        adBannerManager = null;
        adBannerVisible = false;
        adRequestOptions = null;

        mediaCasReady = false;
        mediaCasAgent = null;
        mediaCasType = VOMediaCasAgent.MediaCasType.NONE;
        thumbnailProcessor = null;

        frameRendered = false;
        callbackHandler = null;
        eventHandler = null;
        muteAds = false;

        closeable = null;

        smartLibManager = null;
        decodeFinished = false;

        // activitySecureAllowed and adActive start true, unlike the other flags in this
        // constructor, which start false.
        activitySecureAllowed = true;
        screenDetector = null;

        adEngine = null;
        adActive = true;
        adLoaded = false;
        adTag = null;

        lifecycleObserver = null;
        lifecycle = null;
        adPlaying = false;

        // Interval of 1000 ms. The listener set starts as null rather than empty.
        lossEventIntervalMs = 1000;
        iptvLossEventListeners = null;

        // sessionState is final and created once here. Its reset() reuses the same object instead
        // of replacing it.
        sessionState = new SessionState();
        // -1 means no pending track id, matching the -1 defaults of the selected track fields.
        pendingTrackId = -1;
        released = false;
    }

    // Static accessors used by the nested classes and the other members of the player

    public static void pauseSession(VOPlayer player) {
        player.pauseSessionInternal();
    }

    public static void updateSession(VOPlayer player) {
        player.updateSessionInternal();
    }

    public static boolean checkState(VOPlayer player) {
        return player.checkStateInternal();
    }

    /**
     * Returns the player's own listener set, not a copy, so changes made by the caller affect
     * dispatch.
     */
    public static CopyOnWriteArraySet getDownloadListeners(VOPlayer player) {
        return player.downloadListeners;
    }

    public static void stopSession(VOPlayer player) {
        player.stopSessionInternal();
    }

    public static boolean isPrepared(VOPlayer player) {
        return player.prepared;
    }

    private void clearPending() {
    }

    public static CopyOnWriteArraySet getCompletionListeners(VOPlayer player) {
        return player.completionListeners;
    }

    public static FrameAndHandlerCallback getFrameCallback(VOPlayer player) {
        return null;
    }

    public static CopyOnWriteArraySet getBufferingListeners(VOPlayer player) {
        return player.bufferingListeners;
    }

    public static void resetSession(VOPlayer player) {
        player.resetSessionInternal();
    }

    public static void clearPendingState(VOPlayer player) {
        player.clearPending();
    }

    public static boolean isStarted(VOPlayer player) {
        return player.started;
    }

    public static CopyOnWriteArraySet getListeners(VOPlayer player) {
        return player.listeners;
    }

    public static void startSession(VOPlayer player) {
        player.startSessionInternal();
    }

    public static CopyOnWriteArraySet getErrorListeners(VOPlayer player) {
        return player.errorListeners;
    }

    public static VOMediaCasAgent getCasAgent(VOPlayer player) {
        return player.mediaCasAgent;
    }

    public static VOTIFVideoOverlayView getOverlayView(VOPlayer player) {
        return player.overlayView;
    }

    public static void releaseSession(VOPlayer player) {
        player.releaseSessionInternal();
    }

    public static CopyOnWriteArraySet getVideoSizeListeners(VOPlayer player) {
        return player.videoSizeListeners;
    }

    public static int getTrackIndex(VOPlayer player) {
        return player.trackIndex;
    }

    /**
     * ArrayList keeps duplicates, so attaching the same player twice lists it twice.
     */
    private void addAttachedPlayer(VOPlayer player) {
        attachedPlayers.add(player);
    }

    public static String getUserAgent(VOPlayer player) {
        return player.userAgent;
    }

    /**
     * Sets only this side of the link. The other player's previousPlayer is not updated here.
     */
    private void setNextPlayer(VOPlayer player) {
        nextPlayer = player;
    }

    public static String getPlayerId(VOPlayer player) {
        return player.playerId;
    }

    /**
     * Sets only this side of the link. The other player's nextPlayer is not updated here.
     */
    private void setPreviousPlayer(VOPlayer player) {
        previousPlayer = player;
    }

    public static EDrmEngineType getDrmEngineType(VOPlayer player) {
        return player.drmEngineType;
    }

    public static VOVRManager getVRManager(VOPlayer player) {
        return player.vrManager;
    }

    public static VOSystemInfo getSystemInfo(VOPlayer player) {
        return player.systemInfo;
    }

    public static VOSurfaceView getSurfaceView(VOPlayer player) {
        return player.surfaceView;
    }

    public static boolean isWmkSurfaceChecked(VOPlayer player) {
        return player.QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();
    }

    public static VerimatrixAgent getVerimatrixAgent(VOPlayer player) {
        return player.verimatrixAgent;
    }

    public static DrmAgent.EDrmType getDrmAgentType(VOPlayer player) {
        return player.drmType;
    }

    public static void initDrm(VOPlayer player) {
        player.OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();
    }

    public static boolean isAutoStart(VOPlayer player) {
        return player.autoStart;
    }

    public static void prepareSession(VOPlayer player) {
        player.prepareSessionInternal();
    }

    public static boolean checkDrm(VOPlayer player) {
        return player.checkDrmInternal();
    }

    public static boolean isDrmReady(VOPlayer player) {
        return player.drmInitialized;
    }

    public static String getDrmDescription(VOPlayer player) {
        return player.buildDrmDescription();
    }

    public static String getSessionId(VOPlayer player) {
        return player.sessionId;
    }

    public static void resumeSession(VOPlayer player) {
        player.resumeSessionInternal();
    }

    public static Context getAppContext(VOPlayer player) {
        return player.appContext;
    }

    public static void closeSession(VOPlayer player) {
        player.closeSessionInternal();
    }

    public static void finishSession(VOPlayer player) {
        player.finishSessionInternal();
    }

    public static ByteBuffer getInfoBuffer(VOPlayer player) {
        return player.allocateInfoBuffer();
    }

    public static boolean isSubtitlesEnabled(VOPlayer player) {
        return player.subtitlesEnabled;
    }

    public static ByteBuffer getKeyBuffer(VOPlayer player) {
        return player.allocateKeyBuffer();
    }

    public static PlayerHandler getHandler(VOPlayer player) {
        return player.messageHandler;
    }

    /**
     * Returns the array itself, so changes to its elements are seen by the player.
     */
    public static String[] getCustomHeaders(VOPlayer player) {
        return player.customHeaders;
    }

    public static int getVideoTrackIndex(VOPlayer player) {
        return player.videoTrackIndex;
    }

    /**
     * Always returns the same object for this player, so callers that synchronize on it share one
     * monitor with any code that locks on lock.
     */
    public static Object getLock(VOPlayer player) {
        return player.lock;
    }

    public static void notifySession(VOPlayer player) {
        player.notifySessionInternal();
    }

    public static int queryNativeState(VOPlayer player) {
        return player.ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();
    }

    /**
     * Builds a new list on each call, in EDrmType declaration order. NONE and FAIRPLAY reach the
     * default branch, so they are never listed. If no check succeeds, the result is an empty list,
     * not null. For example, if only the PlayReady and Widevine checks pass, the result is
     * [PLAYREADY, WIDEVINE].
     */
    public static ArrayList<EDrmType> getAvaliableDrmAgents() {
        ArrayList<EDrmType> o_avaliableDrmAgents = new ArrayList<EDrmType>();
        EDrmType[] e_values = EDrmType.values();
        for (EDrmType e_type : e_values) {
            // The try is inside the loop, so an Exception from one type's check drops only that
            // type and the loop goes on with the rest. Errors are not caught and leave the method.
            try {
                boolean b_isDrmTypeFound = false;
                switch (e_type) {
                    case PLAYREADY: {
                        // The || short-circuits, so once one PlayReady check returns true the
                        // later ones are not run. Any single passing check is enough to list
                        // PLAYREADY.
                        b_isDrmTypeFound = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(playReadyIndexA) ||
                                Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(playReadyIndexB) ||
                                VOBaseMediaDrmAgent.isUuidSupported(PlayReadyMediaDrmAgent.playReadyUuid);
                        break;
                    }
                    case WIDEVINE: {
                        b_isDrmTypeFound = VOBaseMediaDrmAgent.isUuidSupported(WidevineMediaDrmAgent.widevineUuid);
                        break;
                    }
                    case VODRM: {
                        b_isDrmTypeFound = VOBaseMediaDrmAgent.isUuidSupported(VodrmMediaDrmAgent.vodrmUuid);
                        break;
                    }
                    case VERIMATRIX: {
                        b_isDrmTypeFound = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(verimatrixIndex);
                        break;
                    }
                    default:
                        break;
                }
                if (b_isDrmTypeFound) {
                    o_avaliableDrmAgents.add(e_type);
                }
            } catch (Exception e) {
                // A failing check leaves this DRM type out
            }
        }
        return o_avaliableDrmAgents;
    }
}
