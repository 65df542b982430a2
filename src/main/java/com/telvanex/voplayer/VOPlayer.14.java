package com.telvanex.voplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi {

    private static String drmConfigUrl;
    private static int displayMode2 = 2;
    private static int debugLevel = 3;
    private int cachedScreenHeight = -1;
    private int videoRendererPriority = -1;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private boolean autoStart = true;
    private int bufferedPercent = 0;
    private boolean pendingStart = false;
    private int bitrateIndex = -1;
    private VOPlayer delegatePlayer = null;
    private VOPlayer nextPlayer = null;
    private VOPlayerStub activePlayback = null;
    protected boolean active = false;
    private boolean seeking = false;
    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String contentUri = null;
    private String cachePath = null;
    private boolean platformAudioDecoding = false;
    private boolean audioDecodingForced = false;
    private boolean buffering = false;
    private Context appContext = null;
    private InternalState playerState = InternalState.CREATED;
    private boolean released = false;
    private PreparationThread openingTask = null;
    private IptvLossMonitorThread lossMonitorTask = null;
    private boolean subtitlesEnabled = true;
    private boolean active2 = false;
    private boolean eventPlaylistEnabled = true;
    private VOFingerprintData fingerprintData = null;
    private String codecType = null;
    private long alternateCount = 0L;
    private int activeAlternateIndex = 0;
    private int alternateCountRemaining = 0;
    VOAlternateInfo[] alternates = null;
    private int codecType2 = 0;
    private boolean adPlaying = false;
    private int seekCount = 0;
    private long lastPositionMs = 0L;
    private String contentId;
    private VOVRManager vrManager;
    private String customerId;
    private String[] audioLanguages;
    private String[] customHeaders;
    private long lastPosition;
    private int errorCode;
    private boolean drmRegistered;
    private boolean customOptionEnabled;
    private boolean started;
    private String adTagUrl;
    private String adTagUrl2;
    private String adTagUrlSecondary;
    private VOAdBannerManager adBannerManager;
    private AdRequestOptions adRequestOptions;
    private VOMediaCasAgent mediaCasAgent;
    ThumbnailProcessor thumbnailProcessor;
    private Handler callbackHandler;
    private VOSmartLibManager smartLibManager;
    private boolean activitySecureAllowed;
    VOAbstractAdEngine adEngine;
    boolean adActive;
    boolean adLoaded;
    String adTag;
    private final BufferRegistry bufferRegistry;
    private boolean inFullscreen;
    protected EventHandler eventHandler2;
    private CopyOnWriteArraySet preparedListeners;
    private CopyOnWriteArraySet bufferingListeners;
    private CopyOnWriteArraySet downloadListeners;
    private CopyOnWriteArraySet completionListeners;
    private CopyOnWriteArraySet listeners;
    private CopyOnWriteArraySet errorListeners;
    private CopyOnWriteArraySet informationListeners;
    private CopyOnWriteArraySet videoSizeListeners;

    public enum InternalState {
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

    public enum PreferredVideoCodecType {
        VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
        VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
        VOPREFERRED_VIDEO_CODEC_TYPE_ALL
    }

    public enum PreferredAudioCodecType {
        VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
        VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
        VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
        VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
        VOPREFERRED_AUDIO_CODEC_TYPE_ALL
    }

    public enum NetworkConstraint {
        VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
        VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
        VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO,
        DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO,
        DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
    }

    public static class FeatureFlags {
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;
    }

    public interface OnCompletionListener {
        void onCompletion(VOPlayer player);
    }

    public interface OnInformationListener {
        boolean onInformation(VOPlayer player, int what, int extra, Object data);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer player, int what, int extra);
    }

    /**
     * Returns the player to CREATED and clears per-playback settings. With resetParams false, the
     * listeners, the surface view and the delegate player are kept, but most other settings are
     * still reset.
     */
    private void resetInternal(boolean resetParams) {
        stopLossMonitor();
        // An existing stub is reused. A new one is created only when none exists and the stub is
        // enabled for the current contentUri.
        if (activePlayback != null) {
            activePlayback.reset();
        } else if (VOPlayerStub.isEnabled(this.contentUri)) {
            activePlayback = new VOPlayerStub(appContext, this);
        }

        if (resetParams) {
            if (delegatePlayer != null) {
                // The delegate gets a full reset before release, so its own delegate and listeners
                // are handled the same way.
                delegatePlayer.resetInternal(true);
                delegatePlayer.release();
                delegatePlayer = null;
            }

            // Hand the registered listeners over to the next player
            if (nextPlayer != null && preparedListeners != null
                    && preparedListeners.size() > 0) {
                // Listeners are copied only when a next player exists and at least one prepared
                // listener is registered. If there are no prepared listeners, nothing moves, even
                // when the other sets are not empty.
                for (OnCompletionListener completionListener : (CopyOnWriteArraySet<OnCompletionListener>) completionListeners) {
                    nextPlayer.addCompletionListener(completionListener);
                }
                for (OnInformationListener infoListener : (CopyOnWriteArraySet<OnInformationListener>) informationListeners) {
                    nextPlayer.addInformationListener(infoListener);
                }
                for (OnErrorListener errorListener : (CopyOnWriteArraySet<OnErrorListener>) errorListeners) {
                    nextPlayer.addErrorListener(errorListener);
                }
                for (OnPreparedListener prepListener : (CopyOnWriteArraySet<OnPreparedListener>) preparedListeners) {
                    nextPlayer.addPreparedListener(prepListener);
                }
                for (OnBufferingUpdateListener buffListler : (CopyOnWriteArraySet<OnBufferingUpdateListener>) bufferingListeners) {
                    nextPlayer.addBufferingUpdateListener(buffListler);
                }
                for (OnSeekCompleteListener seekListener : (CopyOnWriteArraySet<OnSeekCompleteListener>) listeners) {
                    nextPlayer.addSeekCompleteListener(seekListener);
                }
                for (OnDownloadUpdateListener dwnlListener : (CopyOnWriteArraySet<OnDownloadUpdateListener>) downloadListeners) {
                    nextPlayer.addDownloadUpdateListener(dwnlListener);
                }
                for (OnVideoSizeChangedListener vsListener : (CopyOnWriteArraySet<OnVideoSizeChangedListener>) videoSizeListeners) {
                    nextPlayer.addVideoSizeChangedListener(vsListener);
                }
                // The sets are cleared only after all eight have been copied. This player then
                // stops notifying them, and only the next player does.
                listeners.clear();
                bufferingListeners.clear();
                preparedListeners.clear();
                completionListeners.clear();
                informationListeners.clear();
                errorListeners.clear();
                downloadListeners.clear();
                videoSizeListeners.clear();
            }

            active = false;
        }

        // The link to the next player is dropped on every reset, whether or not resetParams is
        // set.
        nextPlayer = null;

        if (adEngine != null) {
            adEngine.dispose();
            adEngine = null;
        }

        // After a reset the ad state starts as active but not loaded, with no tag.
        adActive = true;
        adLoaded = false;
        adTag = null;

        if (vrManager != null) {
            vrManager = null;
        }

        // The smart library is reset only when it is available, so smartLibManager must be
        // non-null in that case.
        if (VOSmartLibManager.isAvailable()) smartLibManager.reset();

        cancelPendingMessages2();
        alternateCount = 0;

        refreshDebugInfo(false);
        this.adPlaying = false;
        // This flag is true only while pending work is cancelled and drained; it goes back to
        // false before the parameters are reapplied.
        this.released = true;

        if (openingTask != null) {
            openingTask.cancel();
            openingTask = null;
        }

        setLifecycle2((Lifecycle) null);

        if (adBannerManager != null) {
            adBannerManager.reset();
            adBannerManager = null;
        }

        if (eventHandler2 != null) {

            // If any of these messages is still queued, the state is forced to CREATED before they
            // are removed. That makes the wait loop below exit at once instead of waiting for a
            // pre-opening those messages would have driven.
            if (eventHandler2.hasMessages(11001)) {
                this.playerState = InternalState.CREATED;
            }

            if (eventHandler2.hasMessages(11002)) {
                this.playerState = InternalState.CREATED;
            }

            if (eventHandler2.hasMessages(1)) {
                this.playerState = InternalState.CREATED;
            }

            eventHandler2.removeCallbacksAndMessages(null);
        }

        // Wait up to one second for a pending pre-opening to finish
        for (int waited = 0; InternalState.PREOPENING == this.playerState && waited < 1000; waited += 50) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }

        cancelPendingMessages();

        subtitlesEnabled = true;

        this.released = false;

        pendingStart = true;

        setScreenOn(false);
        alternates = null;

        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();

        clearSubtitles();

        if (autoStart) {
            hideLayouts();
        }

        // Surface-related state is cleared only on a full reset; a partial reset keeps the current
        // view.
        if (resetParams) {
            setSurfaceView((VOSurfaceView) null);
            buffering = false;
            surfaceView2 = null;
            seeking = false;
        }

        bitrateIndex = -1;
        codecType = null;
        activeAlternateIndex = 0;
        alternateCountRemaining = 0;
        alternates = null;
        seekCount = 0;

        // This removes anything queued since the first removal. Unlike the earlier block it has no
        // null check, so eventHandler2 must be set by this point.
        eventHandler2.removeCallbacksAndMessages(null);
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
        }

        eventPlaylistEnabled = true;

        codecType2 = 0;
        inFullscreen = false;

        preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
        preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
        networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
        audioDecodingForced = false;
        platformAudioDecoding = false;
        customOptionEnabled = false;

        releaseTasks();

        releaseDrm();

        if (mediaCasAgent != null) ((VOMediaCasAgentVRMGeneric) mediaCasAgent).reset();

        customerId = null;
        audioLanguages = null;
        customHeaders = null;
        adTagUrl2 = null;
        adTagUrlSecondary = null;
        contentId = null;
        adTagUrl = null;
        drmRegistered = false;
        errorCode = 0;

        // The options object is reset in place rather than replaced, so anyone holding a reference
        // to it sees the default values. adRequestOptions must not be null.
        AdRequestOptions options = adRequestOptions;
        options.nonLinearClosable = false;
        options.nonLinearDurationOverride = -1;
        options.vmapAutoRefresh = false;
        options.vmapAutoRefreshPeriod = -1;
        options.vmapSkipOffsetOverrideStatus = -1;
        options.vmapSkipOffsetOverrideValue = null;
        options.vmapSeekBackwardPlayUpTo = 0;
        options.vmapSeekForwardPlayUpTo = -1;
        options.vastReportLastProgressEvent = false;
        options.vastDefineUrlOnly = false;
        options.vastMaxBitrateAllowed = 0;
        options.vastMaxHeightAllowed = 0;
        options.vastV20SkipAllowed = true;
        options.adMaxHttpRedirect = -1;
        options.adCheckUrl = false;

        lastPositionMs = 0;

        cancelTimer();
        started = true;

        // Always reapply the basic parameters to the native layer
        if (contentUri != null) {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(this.contentUri);
        }

        if (cachePath != null) {
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cachePath);
        }

        // drmConfigUrl is static, so it survives resets and is shared by every player instance.
        if (drmConfigUrl != null) {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(drmConfigUrl);
        }

        // This is called even when drmConfigUrl is null.
        QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(appContext, drmConfigUrl, DrmAgent.useAndroidXDependency());
        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(appContext.getPackageName());
        configureBitrateLimits(appContext);

        VOLogger.setForceMinPriority(false);

        // debugLevel is static (default 3), so the same choice applies to every instance.
        if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugLevel)) {
            applyDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.FALSE);
        } else {
            applyDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.TRUE);
        }

        // fingerprintData must be non-null here.
        fingerprintData.setBuffer(null, 0);

        // The processor is restarted and then dropped; the next playback has to attach a new one.
        if (thumbnailProcessor != null) {
            thumbnailProcessor.restart();
            thumbnailProcessor = null;
        }

        bufferRegistry.reset();

        activitySecureAllowed = true;

        // The state ends at CREATED whatever it was set to earlier in the reset.
        this.playerState = InternalState.CREATED;
    }

    /**
     * If both checks fail, the result is the screen height when it is at least 720, otherwise 640.
     * For example, 1080 gives 1080 and 600 gives 640. If either check passes, the cached height is
     * returned, which is -1 until it is set.
     */
    private int getPreferredHeight(Context context) {
        int cachedHeight = this.cachedScreenHeight;
        if (true != Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(displayMode2) && true != maxPlayableHeightDisabled) {
            int height = VOSystemInfoRetriever.getSystemInfo(context).screenHeight;
            if (720 <= height) {
                return height;
            }
            return 640;
        }
        return cachedHeight;
    }

    /**
     * The URL is stored even when it is null, but it is passed to the native layer only when it is
     * non-null.
     */
    private void setPlaybackUrl(String url) {
        adTagUrl = url;
        if (url != null) {
            ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(url);
        }
        // The DRM engine is reported only once a content id is known.
        if (contentId != null) {
            reportDrmEngine();
        }
    }

    /**
     * The surface view takes precedence; the overlay is touched only when there is no surface
     * view.
     */
    private void refreshOverlay() {
        VOSurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            surfaceView.stopPlayback();
            return;
        }
        VOTIFVideoOverlayView overlay = overlayView;
        if (overlay != null) {
            overlay.removeOverlayView();
        }
    }

    public static void handleEvent(VOPlayer player, int what, int extra) {
        player.handleEvent(what, extra);
    }

    /**
     * The argument is returned unchanged, which lets the caller use the assignment inline.
     */
    public static boolean setStaticOptionEnabled(boolean enabled) {
        staticOptionEnabled = enabled;
        return enabled;
    }

    /**
     * In the INITIALIZED or IDLE state the command is queued as message 100 with arg1 22100 and
     * arg2 cmdCode. In every other state it is sent at once. Any exception is swallowed, so the
     * command is then lost without notice.
     */
    private void sendOrQueueCommand(int cmdCode) {
        try {
            PlayerState state = getState();
            if (PlayerState.INITIALIZED != state && PlayerState.IDLE != state) {
                M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(cmdCode);
                return;
            }
            // Not ready yet: let the handler deliver the command later
            Message msgObj = eventHandler2.obtainMessage(100, 22100, cmdCode, null);
            eventHandler2.sendMessage(msgObj);
        } catch (Exception exception) {
        }
    }

    public void setAutoReset(boolean reload) {
        NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(reload);
    }

    public static void attachSurfaceView(VOPlayer player, VOSurfaceView view) {
        player.attachSurfaceView(view);
    }

    public static void sendNativeValues(VOPlayer player, int first, int second) {
        player.MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(first, second);
    }

    // Copies the bundled PlayReady provisioning file when local personalization is requested
    private void installLocalProvisioning() {
        DrmAgent agent = this.playReadyAgent;
        String targetPath;
        if (agent != null && appContext != null && agent.getPersonalizationServerUrl() != null
                && this.playReadyAgent.getPersonalizationServerUrl().contains("debug://localpersonalization")) {
            targetPath = appContext.getFilesDir() + "/provisioning.dat";
            // An existing provisioning file is never overwritten, so the asset is copied at most
            // once per install.
            if (new File(targetPath).exists()) {
                targetPath = null;
            }
        } else {
            targetPath = null;
        }
        if (targetPath != null) {
            AssetManager assets = appContext.getAssets();
            if (assets != null) {
                try {
                    InputStream input = assets.open("PlayReady/provisioning.dat");
                    File file = new File(targetPath);
                    file.getParentFile().mkdir();
                    OutputStream output = new FileOutputStream(file);
                    // The file is copied in 1 KB chunks. read returns -1 at end of stream, and a
                    // return of 0 also ends the copy.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    output.close();
                    input.close();
                    return;
                } catch (IOException e) {
                }
            }
        }
    }

    public void setNativeParameter(int value) {
        OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(value);
    }

    public static void onAdError(VOPlayer player, AdErrorInformation information) {
        player.onAdError(information);
    }

    public static int resolveValue(VOPlayer player, String value) {
        return player.resolveValue(value);
    }

    /**
     * Unlike refreshOverlay, this clears subtitles on both views when both exist.
     */
    private void clearAllSubtitles() {
        VOSurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            surfaceView.clearAllSubtitles();
        }
        VOTIFVideoOverlayView overlay = overlayView;
        if (overlay != null) {
            overlay.clearAllSubtitles();
        }
    }

    /**
     * The order matters: a waiting peer delegate takes the path first, then the smart library, and
     * only then the direct path. The URL is stored only on the smart library path.
     */
    public void setDataSource(String path) throws IOException, IllegalArgumentException {
        if (isWaitingForPeer()) {
            this.delegatePlayer.setDataSource(path);
        } else if (this.smartLibManager.isEnabled()) {
            this.smartLibManager.setPlayer(this);
            this.dataSourceUrl = path;
            this.smartLibManager.loadUrl(path);
        } else {
            this.setDataSource2(path);
        }
    }

    public static void onAdInformation(VOPlayer player, AdInformation information) {
        player.onAdInformation(information);
    }

    /**
     * The argument is returned unchanged so the call can be used as an expression.
     */
    public static MediaCrypto setMediaCrypto(VOPlayer player, MediaCrypto mediaCrypto) {
        player.mediaCrypto = mediaCrypto;
        return mediaCrypto;
    }

    private void reportError(VOPlayer player, int what, int extra) {
        if (player == null) {
            return;
        }
        // Both codes are written in hex. For example, what = 16 and extra = 5 give "0x10 & 0x5",
        // and a negative code such as -1 appears as "0xffffffff".
        VOCrashReporter.sendErrorReport(player, "0x" + Integer.toHexString(what) + " & 0x" + Integer.toHexString(extra),
                false);
    }

    private void setCustomerId(String customerId) {
        this.customerId = customerId;
        if (customerId != null) {
            NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(customerId);
        }
    }

    /**
     * When notRegistered is true, both views show "<package name> IS NOT REGISTERED"; when it is
     * false, the text is cleared. This does nothing when neither view exists, and exceptions are
     * ignored.
     */
    private void showRegistrationWarning(boolean notRegistered) {
        VOSurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null || overlayView != null) {
            try {
                if (notRegistered && appContext != null) {
                    String message = appContext.getPackageName() + " IS NOT REGISTERED";
                    VOSurfaceView currentSurface = this.surfaceView;
                    if (currentSurface != null) {
                        currentSurface.setOverlayText(message);
                    }
                    VOTIFVideoOverlayView overlay = overlayView;
                    if (overlay != null) {
                        overlay.setOverlayText(message);
                        return;
                    }
                } else {
                    if (surfaceView != null) {
                        surfaceView.setOverlayText((String) null);
                    }
                    VOTIFVideoOverlayView overlay = overlayView;
                    if (overlay != null) {
                        overlay.setOverlayText(null);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
