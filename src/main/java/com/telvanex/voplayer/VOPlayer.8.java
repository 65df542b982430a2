package com.telvanex.voplayer;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Most setters forward to delegatePlayer when isDelegated() is true and then skip all local state,
 * so local fields reflect only calls made while not delegated.
 */
public class VOPlayer implements PlayerApi {

    private static String logTag;
    private static String alternateLanguageCode;
    private static String charsetUtf8;
    private static String charsetUtf8b;
    private static String cacheKey;
    private static final String[] languageNames;
    private static final String[] languageCodes;

    private String dataSourceUrl;
    private Surface surface;
    private boolean screenOnWhilePlaying;

    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;

    private VOSurfaceView surfaceView2 = null;

    private boolean overlayRequired = false;

    private VOSystemInfo systemInfo = null;

    private int codecTypeForced = 0;
    private int bitrateIndex = -1;
    private VOPlayer delegatePlayer = null;
    private VOPlayerStub activePlayback = null;

    private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
    private boolean platformAudioDecoding = false;
    private boolean audioDecodingForced = false;

    private boolean buffering = false;
    private PlayerHandler messageHandler = null;
    private boolean subtitleSelected = false;

    private int codecType2 = 0;

    private double playbackSpeed;
    private long lastPosition;
    private WidevineMediaDrmAgent widevineAgent;
    private boolean looping;

    private String proxyHost;
    private int proxyPort;
    private int proxyTypeIndex;
    private String proxyUser;
    private String proxyPassword;
    private String userAgent;
    private AdRequestOptions adRequestOptions;
    boolean adActive;

    private int lossEventIntervalMs;
    private CopyOnWriteArraySet iptvLossEventListeners;

    private boolean playerTypeSet;
    private CopyOnWriteArraySet preparedListeners;

    public static final class PlayerHandler extends Handler {
        WeakReference playerRef;

        public PlayerHandler(VOPlayer player) {
            this.playerRef = new WeakReference(player);
        }

        @Override
        public void handleMessage(Message msg) {
            // The handler holds the player only weakly, so a pending message does not keep it
            // alive. Once the player is collected, messages are dropped.
            VOPlayer vOPlayer = (VOPlayer) this.playerRef.get();
            if (vOPlayer != null) {
                try {
                    // Any Throwable from dispatch is swallowed, so one failing message never
                    // reaches the Looper.
                    VOPlayer.dispatchMessage(vOPlayer, msg);
                } catch (Throwable th) {
                }
            }
        }
    }

    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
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

    public interface OnPreparedListener {
        void onPrepared(VOPlayer player);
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

    public interface OnIPTVLossEventListener {
        void onLossEvent(VOPlayer player, VOPlaybackSessionStatistics.IPTVStatistics statistics);
    }

    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    }

    public static class VOQuarterInfo {
        public int animationDuration;
        public boolean isAnimationEnable;
        public VOPlayerQuarterDisplay quarter;
    }

    public static class ExtraConfig {
        long lastUpdateMs;
        int heightPx;
        int offsetMs;
        int frameCount;
        long durationMs;
        boolean active;
        String firstText;
        String secondText;
        boolean enabled;

        private ExtraConfig() {
        }
    }

    public static class VOMultiViewPlayerConfig {
        public int synchroDelay = 0;
        public int maximumBitrateForFollower = 0;
        public boolean isAudioEnabled = false;
    }

    public static class PlaybackSettings {
        public int synchroDelay = 0;
        public int maximumBitrateForFollower = 0;
        public boolean audioDisabled = true;
    }

    public static class IptvNetworkConfiguration {
        public int m_iMaxRebufferingTime = -1;
        public int m_iNetworkLossTimeout = -1;
        public int m_iOriginalNetworkId = -1;
        public int m_iTransportStreamId = -1;
        public int m_iServiceId = -1;

        public void setDvbTriplet(int originalNetworkId, int transportStreamId, int serviceId) {
            // Only positive ids overwrite. Zero or negative values keep the previous value,
            // initially -1.
            if (originalNetworkId > 0) {
                this.m_iOriginalNetworkId = originalNetworkId;
            }
            if (transportStreamId > 0) {
                this.m_iTransportStreamId = transportStreamId;
            }
            if (serviceId > 0) {
                this.m_iServiceId = serviceId;
            }
        }
    }

    public void setIPTVNetworkPolicy(IptvNetworkConfiguration config) {
        if (isDelegated()) {
            this.delegatePlayer.setIPTVNetworkPolicy(config);
        } else if (config != null) {
            // A null config is ignored, and the current policy stays in force.
            applyNetworkPolicy(config);
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        if (isDelegated()) {
            this.delegatePlayer.setLifecycle(lifecycle);
        } else {
            applyLifecycle(lifecycle);
        }
    }

    public void setLooping(boolean looping) {
        if (isDelegated()) {
            this.delegatePlayer.setLooping(looping);
            return;
        }
        this.looping = looping;
        applyLooping(looping);
    }

    @Override
    public int setMuted(boolean mute) {
        if (isDelegated()) {
            return this.delegatePlayer.setMuted(mute);
        }
        // The local result is returned. When a delegate exists but the call is not delegated, the
        // mute is mirrored to it and its result is ignored.
        int applyMuteFlag = applyMuteFlag(mute);
        if (this.delegatePlayer != null) {
            this.delegatePlayer.setMuted(mute);
        }
        return applyMuteFlag;
    }

    public void setNetworkEmulator(int profile) {
        applyNetworkEmulator(profile);
    }

    public void setNonLinearClosable(boolean isClosable) {
        if (isDelegated()) {
            this.delegatePlayer.setNonLinearClosable(isClosable);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.nonLinearClosable = isClosable;
        }
    }

    public void setNonLinearDurationOverride(int d) {
        if (isDelegated()) {
            this.delegatePlayer.setNonLinearDurationOverride(d);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.nonLinearDurationOverride = d;
        }
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnBufferingUpdateListener(listener);
        } else {
            addBufferingUpdateListener(listener);
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnCompletionListener(listener);
        } else {
            addCompletionListener(listener);
        }
    }

    public void setOnDownloadUpdateListener(OnDownloadUpdateListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnDownloadUpdateListener(listener);
        } else {
            addDownloadUpdateListener(listener);
        }
    }

    public void setOnErrorListener(OnErrorListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnErrorListener(listener);
        } else {
            addErrorListener(listener);
        }
    }

    public void setOnIPTVLossEventListener(OnIPTVLossEventListener listener, int timeInMiliinterval) {
        if (isDelegated()) {
            this.delegatePlayer.setOnIPTVLossEventListener(listener, timeInMiliinterval);
            return;
        }
        // The interval has a 500 ms floor: 200 becomes 500, and 1000 is kept.
        if (timeInMiliinterval >= 500) {
            this.lossEventIntervalMs = timeInMiliinterval;
        } else {
            this.lossEventIntervalMs = 500;
        }
        // The interval is stored even when the listener set is null. In that case the listener is
        // not registered and the monitor is not updated.
        if (this.iptvLossEventListeners != null) {
            this.iptvLossEventListeners.add(listener);
            // The monitor is refreshed after the add, so it already sees the new listener.
            updateMonitor(true);
        }
    }

    public void setOnInformationListener(OnInformationListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnInformationListener(listener);
        } else {
            addInformationListener(listener);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnPreparedListener(listener);
        } else {
            addPreparedListener(listener);
        }
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnSeekCompleteListener(listener);
        } else {
            addSeekCompleteListener(listener);
        }
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if (isDelegated()) {
            this.delegatePlayer.setOnVideoSizeChangedListener(listener);
        } else {
            addVideoSizeChangedListener(listener);
        }
    }

    public void setPerformancePoints(String str, boolean z, VOPerformancePoint[] vOPerformancePointArr) {
        if (isDelegated()) {
            this.delegatePlayer.setPerformancePoints(str, z, vOPerformancePointArr);
            return;
        }
        VOPerformancePoint[] vOPerformancePointArr2;
        if (vOPerformancePointArr == null) {
            vOPerformancePointArr2 = null;
        } else {
            // The caller's array is copied before sorting, so its own order is left as it was. The
            // elements themselves are shared, not cloned.
            vOPerformancePointArr2 = Arrays.copyOf(vOPerformancePointArr, vOPerformancePointArr.length);
            // Sort by macroblocks per second (16x16 blocks times frame rate)
            Arrays.sort(vOPerformancePointArr2, new Comparator<VOPerformancePoint>() {
                @Override
                public int compare(VOPerformancePoint vOPerformancePoint1, VOPerformancePoint vOPerformancePoint2) {
                    // A null element throws NullPointerException and aborts the call before any
                    // systemInfo slot is written.
                    if (vOPerformancePoint1 == null || vOPerformancePoint2 == null) {
                        throw null;
                    }
                    // Partial 16-pixel blocks round up, so 1920x1080 at 30 fps gives 120 * 68 =
                    // 8160 blocks, times 30 = 244800. The result is ascending order, cheapest
                    // point first.
                    return ((((vOPerformancePoint1.getWidth() + 15) / 16) * ((vOPerformancePoint1.getHeight() + 15) / 16)) * vOPerformancePoint1.getFrameRate()) - ((((vOPerformancePoint2.getWidth() + 15) / 16) * ((vOPerformancePoint2.getHeight() + 15) / 16)) * vOPerformancePoint2.getFrameRate());
                }
            });
        }
        // The mime type is matched ignoring case. A true flag fills the plain slot and false fills
        // the secure one. A null array clears the chosen slot. Any other mime type throws only
        // after the sort, and systemInfo is left unchanged.
        if ("video/avc".equalsIgnoreCase(str)) {
            if (z) {
                this.systemInfo.defaultPerformancePoints = vOPerformancePointArr2;
            } else {
                this.systemInfo.secureDefaultPerformancePoints = vOPerformancePointArr2;
            }
        } else if ("video/hevc".equalsIgnoreCase(str)) {
            if (z) {
                this.systemInfo.extraPerformancePoints = vOPerformancePointArr2;
            } else {
                this.systemInfo.secureExtraPerformancePoints = vOPerformancePointArr2;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setPlatformAudioDecodingEnabled(boolean decodingEnabled) throws UnsupportedOperationException {
        if (isDelegated()) {
            this.delegatePlayer.setPlatformAudioDecodingEnabled(decodingEnabled);
            return;
        }
        // The forced flag overrides a false request. The stored value is the one actually applied,
        // not the caller's argument.
        if (this.audioDecodingForced) {
            decodingEnabled = true;
        }
        applyPlatformAudioDecoding(decodingEnabled);
        this.platformAudioDecoding = decodingEnabled;
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        if (isDelegated()) {
            this.delegatePlayer.setPlaybackSpeed(speed);
            return;
        }
        this.playbackSpeed = speed;
        applyPlaybackSpeed(speed);
    }

    public void setPlayerType(VOPlayerType fType, VOMultiViewPlayerConfig config) throws IllegalArgumentException {
        if (isDelegated()) {
            this.delegatePlayer.setPlayerType(fType, config);
        } else if (this.activePlayback == null) {
            // Every type other than TYPE_LEADER is treated as a follower, including TYPE_UNKNOWN
            // and null. The whole call is silently ignored while a playback is active.
            boolean isLeader = VOPlayerType.TYPE_LEADER == fType;
            this.playerTypeSet = true;
            PlaybackSettings playerSettings = null;
            if (config != null) {
                playerSettings = new PlaybackSettings();
                playerSettings.synchroDelay = config.synchroDelay;
                playerSettings.maximumBitrateForFollower = config.maximumBitrateForFollower;
                // The sense is inverted here: isAudioEnabled false becomes audioDisabled true. A
                // null config passes null settings on.
                playerSettings.audioDisabled = !config.isAudioEnabled;
            }
            applyPlayerType(isLeader, playerSettings);
        }
    }

    @Override
    public int setPreferredAudioLanguage(String language) throws UnsupportedOperationException {
        if (isDelegated()) {
            return this.delegatePlayer.setPreferredAudioLanguage(language);
        }
        if (language != null) {
            // A null language is rejected with -1 without calling into the player.
            return applyPreferredAudioLanguage(language);
        }
        return -1;
    }

    @Override
    public int setPreferredSubtitleLanguage(String language, int type) throws UnsupportedOperationException {
        if (isDelegated()) {
            return this.delegatePlayer.setPreferredSubtitleLanguage(language, type);
        }
        cancelPendingMessages();
        // Type 1 keeps the subtitles already shown. Every other type clears them before the new
        // selection is applied.
        if (1 != type) {
            clearSubtitles();
        }
        int result = applySubtitleLanguage(language, type);
        if (result == 0) {
            this.subtitleSelected = true;
            // cacheKey and subtitleSelected change only when the apply call returns 0. A failed
            // selection keeps the previous values.
            postReleaseMessage();
            if (type == 1) {
                // cacheKey is static, so the last successful selection on any instance wins. Names
                // are matched ignoring case in the default locale, and the first match wins.
                // languageCodes must have an entry at every index of languageNames. An unknown or
                // null name falls back to logTag.
                cacheKey = logTag;
                if (language != null) {
                    for (int i = 0; i < languageNames.length; i++) {
                        if (languageNames[i].toLowerCase(Locale.getDefault()).equals(language.toLowerCase(Locale.getDefault()))) {
                            cacheKey = languageCodes[i];
                            break;
                        }
                    }
                }
            } else if (type == 2) {
                cacheKey = alternateLanguageCode;
            } else if (type == 3) {
                // Types 3 and 7 share the same key.
                cacheKey = charsetUtf8;
            } else if (type == 7) {
                cacheKey = charsetUtf8;
            } else if (type == 6) {
                cacheKey = charsetUtf8b;
            } else {
                cacheKey = logTag;
            }
        }
        return result;
    }

    public void setProxyParameters(String host, int port, ProxyType proxyType, String user, String password) {
        if (isDelegated()) {
            this.delegatePlayer.setProxyParameters(host, port, proxyType, user, password);
            return;
        }
        this.proxyHost = host;
        this.proxyPort = port;
        // A null proxyType throws NullPointerException here, after host and port are already
        // stored.
        this.proxyTypeIndex = proxyType.ordinal();
        this.proxyUser = user;
        this.proxyPassword = password;
        // All values are stored even when host is null, but they are applied only when a host is
        // set.
        if (this.proxyHost != null) {
            applyProxyParameters(this.proxyHost, this.proxyPort, this.proxyTypeIndex, this.proxyUser, this.proxyPassword);
        }
    }

    public void setQuarterDisplay(VOQuarterInfo mInfo) {
        if (isDelegated()) {
            this.delegatePlayer.setQuarterDisplay(mInfo);
        } else if (this.surfaceView != null) {
            this.surfaceView.registerQuarterInfo(mInfo);
        }
    }

    public void setRealtimeEventReportBackendURL(String str) {
        if (isDelegated()) {
            this.delegatePlayer.setRealtimeEventReportBackendURL(str);
        } else {
            nativeMP_setRealtimeEventReportBackendURL(str);
        }
    }

    public void setSSLCACert(String caCertPath, int caCertType) {
        if (isDelegated()) {
            this.delegatePlayer.setSSLCACert(caCertPath, caCertType);
        } else {
            applySslCaCert(caCertPath, caCertType);
        }
    }

    public void setSSLClientCert(String clientCertPath, int clientCertType, String clientKeyPath, int clientKeyType) {
        if (isDelegated()) {
            this.delegatePlayer.setSSLClientCert(clientCertPath, clientCertType, clientKeyPath, clientKeyType);
        } else {
            applySslClientCert(clientCertPath, clientCertType, clientKeyPath, clientKeyType);
        }
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (isDelegated()) {
            this.delegatePlayer.setScreenOnWhilePlaying(screenOn);
        } else if (this.screenOnWhilePlaying != screenOn) {
            this.screenOnWhilePlaying = screenOn;
            updateKeepScreenOn();
        }
    }

    @Override
    public int setSubtitleTrack(String language, int type) throws UnsupportedOperationException {
        if (isDelegated()) {
            return this.delegatePlayer.setSubtitleTrack(language, type);
        }
        // With an active playback the call is forwarded and 0 is returned whatever happens there.
        // Local subtitle state and cacheKey are not touched.
        if (this.activePlayback != null) {
            this.activePlayback.setSubtitleTrack(language, type);
            return 0;
        }
        cancelPendingMessages();
        if (1 != type) {
            clearSubtitles();
        }
        int result = applySubtitleTrack(language, type);
        if (result == 0) {
            this.subtitleSelected = true;
            postReleaseMessage();
            if (type == 1) {
                // This block must stay in step with the one in setPreferredSubtitleLanguage, since
                // both write the same static key.
                cacheKey = logTag;
                if (language != null) {
                    for (int i = 0; i < languageNames.length; i++) {
                        if (languageNames[i].toLowerCase(Locale.getDefault()).equals(language.toLowerCase(Locale.getDefault()))) {
                            cacheKey = languageCodes[i];
                            break;
                        }
                    }
                }
            } else if (type == 2) {
                cacheKey = alternateLanguageCode;
            } else if (type == 3) {
                cacheKey = charsetUtf8;
            } else if (type == 7) {
                cacheKey = charsetUtf8;
            } else if (type == 6) {
                cacheKey = charsetUtf8b;
            } else {
                cacheKey = logTag;
            }
        }
        return result;
    }

    @Override
    public void setSubtitleVisibility(boolean visible) {
        if (isDelegated()) {
            this.delegatePlayer.setSubtitleVisibility(visible);
            return;
        }
        if (!visible) {
            cancelPendingMessages();
        }
        // Hiding cancels pending messages first. Showing leaves them queued.
        applySubtitleVisibility(visible, -1);
    }

    @Override
    public void setTIFVideoOverlayView(VOTIFVideoOverlayView overlayView) {
        if (isDelegated()) {
            this.delegatePlayer.setTIFVideoOverlayView(overlayView);
            return;
        }
        if (this.messageHandler == null) {
            // The handler is created lazily, once, on the first overlay assignment.
            this.messageHandler = new PlayerHandler(this);
        }
        this.overlayView = overlayView;
        // The video size is recomputed only for an overlay that has no overlay view yet. A null
        // overlay just clears the field.
        if (this.overlayView != null && !this.overlayView.hasOverlayView()) {
            updateVideoSize();
        }
    }

    @Override
    public void setTIFVideoSurface(Surface surface) {
        if (isDelegated()) {
            this.delegatePlayer.setTIFVideoSurface(surface);
            return;
        }
        // The overlay flag and surface are stored before codec selection and the surface
        // notification, so both see the new surface.
        this.overlayRequired = true;
        this.surface = surface;
        // The forced codec type becomes 7 unless codecType2 is 9. In that case the previous forced
        // value is reapplied.
        if (this.codecType2 != 9) {
            this.codecTypeForced = 7;
        }
        applyCodecSelection(this.systemInfo, this.codecTypeForced);
        notifySurfaceChanged();
    }

    public void setThumbnailUrl(String fileUrl, ScrubbingConfiguration scrubbingConfig) {
        if (isDelegated()) {
            this.delegatePlayer.setThumbnailUrl(fileUrl, scrubbingConfig);
            return;
        }
        scrubbingConfig.fileUrl = fileUrl;
        // Manual mode is on only once the player has reached a prepared state. Before that,
        // scrubbing starts in automatic mode. The caller's config object is modified in place.
        if (this.playerState == PlayerState.PREPARED
                || this.playerState == PlayerState.PLAYING
                || this.playerState == PlayerState.PAUSED
                || this.playerState == PlayerState.BUFFERING
                || this.playerState == PlayerState.STOPPED) {
            scrubbingConfig.manualMode = true;
        } else {
            scrubbingConfig.manualMode = false;
        }
        configureScrubbing(scrubbingConfig, true);
    }

    public void setTunnelingMode() {
        if (isDelegated()) {
            this.delegatePlayer.setTunnelingMode();
        }
        applyTunnelingMode();
    }

    public void setUserAgent(String userAgent) {
        if (isDelegated()) {
            this.delegatePlayer.setUserAgent(userAgent);
            return;
        }
        this.userAgent = userAgent;
        // A null user agent is still stored and passed to the DRM agent and the active playback,
        // but it is not applied locally.
        if (userAgent != null) {
            applyUserAgent(userAgent);
        }
        if (this.widevineAgent != null) {
            this.widevineAgent.setUserAgent(userAgent);
        }
        if (this.activePlayback != null) {
            this.activePlayback.setUserAgent(userAgent);
        }
    }

    public void setVastDefineUrlOnly(boolean define) {
        if (isDelegated()) {
            this.delegatePlayer.setVastDefineUrlOnly(define);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.vastDefineUrlOnly = define;
        }
    }

    public void setVastMaxBitrateAllowed(int bitrate) {
        if (isDelegated()) {
            this.delegatePlayer.setVastMaxBitrateAllowed(bitrate);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.vastMaxBitrateAllowed = bitrate;
        }
    }

    public void setVastMaxHeightAllowed(int height) {
        if (isDelegated()) {
            this.delegatePlayer.setVastMaxHeightAllowed(height);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.vastMaxHeightAllowed = height;
        }
    }

    public void setVastReportLastProgressEvent(boolean report) {
        if (isDelegated()) {
            this.delegatePlayer.setVastReportLastProgressEvent(report);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.vastReportLastProgressEvent = report;
        }
    }

    public void setVastV20SkipAllowed(boolean ok) {
        if (isDelegated()) {
            this.delegatePlayer.setVastV20SkipAllowed(ok);
        } else if (this.adRequestOptions != null) {
            this.adRequestOptions.vastV20SkipAllowed = ok;
        }
    }

    @Override
    public void setVideoExperienceConfig(int qualityLevel, int quality) throws UnsupportedOperationException {
        if (isDelegated()) {
            this.delegatePlayer.setVideoExperienceConfig(qualityLevel, quality);
        } else if ((qualityLevel == 0 || qualityLevel == 1 || qualityLevel == 2) && quality >= 0 && quality <= 100) {
            // Level in the high bits, quality percentage in the low byte
            applyVideoExperience((qualityLevel << 8) | quality);
        }
    }

    public void setVideoExperienceMode(int videoQualityAdaptiveMode) throws UnsupportedOperationException {
        if (isDelegated()) {
            this.delegatePlayer.setVideoExperienceMode(videoQualityAdaptiveMode);
        } else if (videoQualityAdaptiveMode == 0 || videoQualityAdaptiveMode == 1 || videoQualityAdaptiveMode == 2) {
            applyVideoExperienceMode(videoQualityAdaptiveMode);
        }
    }
}
