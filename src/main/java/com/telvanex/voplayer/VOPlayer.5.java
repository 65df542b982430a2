package com.telvanex.voplayer;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * When isWaitingForPeer() is true, almost every public method forwards to delegatePlayer and
 * returns at once, so any local state read after that check belongs to this instance only.
 */
public class VOPlayer implements PlayerApi {

    static public enum VOVolumeType {
        VOVolumeTypePlayer,
        VOVolumeTypeDevice
    }

    /**
     * getPlayerType indexes values() by an int, so the declaration order here must match those
     * integers; reordering or inserting constants changes the meaning.
     */
    public enum VOPlayerType {
        TYPE_FOLLOWER,
        TYPE_LEADER,
        TYPE_UNKNOWN
    }

    public VOPlaybackSessionReport getNonFilteredPlaybackSessionReport() {
        VOPlaybackSessionReport sessionReport = new VOPlaybackSessionReport();
        if(QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ() == false)
            return null;
        sessionReport.reportData = NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();
        sessionReport.reportExtras = OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();
        return sessionReport;
    }

    public VOPerformancePoint[] getPerformancePoints(String codecMime, boolean withDefaultDrm) {
        if(isWaitingForPeer()) {
            return delegatePlayer.getPerformancePoints(codecMime, withDefaultDrm);
        }
        VOPerformancePoint[] performPoints;
        // Only AVC and HEVC are accepted; any other MIME, or null, throws
        // IllegalArgumentException. The literal is the receiver, so a null codecMime does not
        // cause a NullPointerException.
        if("video/avc".equalsIgnoreCase(codecMime) ) {
            if(withDefaultDrm )
                performPoints = systemInfo.defaultPerformancePoints;
            else
                performPoints = systemInfo.secureDefaultPerformancePoints;
        } else if("video/hevc".equalsIgnoreCase(codecMime) ) {
            if(withDefaultDrm)
                performPoints = systemInfo.extraPerformancePoints;
            else
                performPoints = systemInfo.secureExtraPerformancePoints;
        } else {
            throw new IllegalArgumentException();
        }

        // A null table for the chosen codec and DRM pair falls back to getDefaultPerformancePoints
        // with the same arguments.
        if(performPoints != null)
            return performPoints;
        return getDefaultPerformancePoints(codecMime, withDefaultDrm);
    }

    /**
     * getConfiguration builds a new Configuration from the current URL fields on each call, so
     * later URL changes are picked up; its last argument is always null.
     */
    public class VodMediaCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {

        private VodMediaCasAgent(Context context) {
            super(context);
        }

        @Override
        public Configuration getConfiguration() {
            return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }
    }

    /**
     * getState indexes values() by an int, so these constants must keep their order; a value
     * outside 0..9 throws ArrayIndexOutOfBoundsException.
     */
    public static enum PlayerState {
        IDLE,			// idle state
        INITIALIZED,	// initialized state
        PREPARING,		// preparing state
        PREPARED,		// prepared state
        PLAYING,		// playing state
        BUFFERING,		// currently buffering data
        PLAYBACK_COMPLETE,	// end of stream reached
        PAUSED,			// paused state
        ERROR,			// error state
        RELEASED,		// player released
    }

    private VOSurfaceView surfaceView2 = null;
    private boolean customLayoutEnabled = false;	// activate custom layout
    private int bufferedPercent = 0;
    private int counterB = 0;
    private int counterC = 0;
    private int bufferPercent = 0;
    private float playbackSpeed2 = 1.0f;
    private VOSystemInfo systemInfo = null;
    private boolean pendingStart = false;
    private VOTunerHandler primaryTuner = null;
    private VOTunerHandler tunerHandler = null;

    ArrayList cachedItems = new ArrayList();
    private VOPlayer delegatePlayer = null;
    private VOPlayerStub activePlayback = null;

    private int displayMode = 0;
    private String dataSourceUrl;
    private String drmUrl = null;
    private String mKeepFieldClearSecondaryStreamURL = null;
    private PlayerHandler messageHandler = null;

    private VOSubtitleFile[] subtitleFiles = null;

    private boolean abrAutomaticMode = true;
    private VOVRManager vrManager;
    private VOSafeTVManager safeTVManager;
    private VOSectionManager sectionManager;
    private VOPlaybackSessionStatistics playbackStatistics;
    private double playbackSpeed;
    private WeakReference weakOwner;
    private final Object lockB;
    private static AudioManager audioManager;
    private MediaDrmAgent playReadyAgent2;
    private VodrmMediaDrmAgent vodrmAgent;
    private DrmAgent.EDrmType drmType;
    private static String cacheKey;
    private WidevineMediaDrmAgent widevineAgent;
    private boolean eventPlaylistEnabled;
    private boolean eventPlaylistRequested;
    private VOSmartLibManager smartLibManager;

    private ScreenDetector positionTracker;

    /**
     * The private constructor means instances are created only inside VOPlayer.
     */
    public static class SessionInfo {
        int videoWidth;
        int videoHeight;
        long firstTimestamp;
        long endTimeMs;
        String cookie;

        private SessionInfo() {
        }
    }

    public static class PlaybackOptions {
        int lengthInSeconds;
        boolean allowTrickPlay;
        boolean allowSeekBack;
        int bandwidthAverage;
        int rebufferingCount;
        int alternateSwitchUp;
        boolean flag496;
        boolean flag501;
        boolean flag502;
        int alternateSwitchDown;
        double latitude;
        double contentDuration;
        double ratio506;
        double bitrate;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

        private PlaybackOptions() {
        }
    }

    public static class FeatureFlags {
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;
    }

    public static class DisplayFlags {
        public boolean hdrSupported = false;
        public boolean buffering = false;
        public boolean ended = false;
        public boolean dolbyVisionSupported = false;
        public boolean closed = false;
    }

    public static class PlaybackFlags {
        public boolean h264Supported = false;
        public boolean h265Supported = false;
        public boolean hasVp9 = false;
        public boolean av1Supported = false;
        public DisplayFlags extraFlags = null;
    }



    public VOPlaybackSessionReport getPlaybackSessionReport(){
        if(isWaitingForPeer())
            return delegatePlayer.getPlaybackSessionReport();
        if(QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ() == false)
            return null;
        VOPlaybackSessionReport playReport = getNonFilteredPlaybackSessionReport();
        if(playReport == null)
            return null;
        // A report without a non-empty session id is treated as unusable, and null is returned.
        String value = (String)playReport.getValue("SES_SESSION_ID");
        if(value == null || value.length() == 0)
            return null;
        // Each value is cast and truncated with intValue, so -0.5f becomes 0 and passes. If a key
        // is missing or has another type, the exception ends the checks and the report is still
        // returned.
        Number duration;
        try {
            duration = (Float)playReport.getValue("SES_SESSION_DURATION");
            if(duration.intValue() < 0) {
                return null;
            }
            duration = (Float)playReport.getValue("SES_CONTENT_DURATION");
            // Content duration may be as low as -2; only values below -2 reject the report.
            if(duration.intValue() < -2) {
                return null;
            }
            duration = (Integer)playReport.getValue("STR_BANDWIDTH_AVG");
            if(duration.intValue() < 0) {
                return null;
            }
            duration = (Integer)playReport.getValue("STR_BANDWIDTH_AVG");
            if(duration.intValue() < 0) {
                return null;
            }
            duration = (Integer)playReport.getValue("STR_ALTERNATE_SWITCH-DN");
            if(duration.intValue() < 0) {
                return null;
            }
            duration = (Integer)playReport.getValue("STR_ALTERNATE_SWITCH-UP");
            if(duration.intValue() < 0) {
                return null;
            }
            duration = (Integer)playReport.getValue("STR_REBUFFERING_NB");
            if(duration.intValue() < 0) {
                return null;
            }
            duration = (Float)playReport.getValue("STR_REBUFFERING_TIME_AVG");
            if(duration.intValue() < 0) {
                return null;
            }
        } catch(Exception e) {
        }
        return playReport;
    }

    public VOPlaybackSessionStatistics getPlaybackSessionStatistics() {
        if(isWaitingForPeer())
            return delegatePlayer.getPlaybackSessionStatistics();
        // The statistics object is created once and refreshed on every call. Any exception from
        // update yields null, not stale data.
        if(playbackStatistics == null)
            playbackStatistics = new VOPlaybackSessionStatistics();
        try {
            playbackStatistics.update(this);
            return playbackStatistics;
        } catch(Exception e) {
            return null;
        }
    }

    public double getPlaybackSpeed() {
        if(isWaitingForPeer())
            return delegatePlayer.getPlaybackSpeed();
        return playbackSpeed;
    }

    public VOPlayerType getPlayerType() {
        if(isWaitingForPeer())
            return delegatePlayer.getPlayerType();
        PlayerState state = getState();
        if((PlayerState.PREPARED != state) && (PlayerState.PLAYING != state) && (PlayerState.PAUSED != state))
            return VOPlayerType.TYPE_UNKNOWN;
        return VOPlayerType.values()[NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK()];
    }

    public int getPrimaryCurrentPosition() {
        if(isWaitingForPeer())
            return delegatePlayer.getPrimaryCurrentPosition();
        return RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();
    }

    public int getPrimaryDuration() {
        if(isWaitingForPeer())
            return delegatePlayer.getPrimaryDuration();
        return NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();
    }

    public int getPsrId() {
        return RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();
    }

    public String getRealtimeEventReport() {
        if(isWaitingForPeer())
            return delegatePlayer.getRealtimeEventReport();
        return nativeMP_getRealtimeEventReport();
    }

    public VOSafeTVManager getSafeTVManager() {
        if(isWaitingForPeer())
            return delegatePlayer.getSafeTVManager();
        if(this.safeTVManager == null)
            this.safeTVManager = new VOSafeTVManager();
        // setPlayer runs on every call, not only on creation, so the cached manager is always
        // bound to this instance.
        this.safeTVManager.setPlayer(this);
        return this.safeTVManager;
    }

    public String getSecondaryStreamURL() {
        if(isWaitingForPeer())
            return delegatePlayer.getSecondaryStreamURL();
        nativeMP_getSecondaryStreamURL();
        return this.mKeepFieldClearSecondaryStreamURL;
    }

    public VOSectionManager getSectionManager() {
        if(isWaitingForPeer())
            return delegatePlayer.getSectionManager();
        // Lazily created and rebound to this player on each call, like the other managers.
        if(this.sectionManager == null)
            this.sectionManager = new VOSectionManager();
        this.sectionManager.setPlayer(this);
        return this.sectionManager;
    }

    public VOSmartLibManager getSmartLibManager() {
        if(isWaitingForPeer())
            return delegatePlayer.getSmartLibManager();
        return smartLibManager;
    }

    @Override
    public PlayerState getState() {
        if(isWaitingForPeer())
            return delegatePlayer.getState();
        // A never-set or cleared owner reference reports RELEASED without asking the native side.
        if(this.weakOwner == null)
            return PlayerState.RELEASED;
        if(this.weakOwner.get() == null)
            return PlayerState.RELEASED;
        return PlayerState.values()[ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM()];
    }

    public String getStreamURL() {
        if(isWaitingForPeer())
            return delegatePlayer.getStreamURL();
        QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();
        return this.drmUrl;
    }

    public String getStreamUri() {
        if(isWaitingForPeer())
            return delegatePlayer.getStreamUri();
        return this.dataSourceUrl;
    }

    @Override
    public VOSubtitle getSubtitle(int argTrackIndex) throws UnsupportedEncodingException {
        if(isWaitingForPeer())
            return delegatePlayer.getSubtitle(argTrackIndex);
        VOSubtitle retSubtitle = new VOSubtitle("emptySub");
        boolean ok = RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(retSubtitle, argTrackIndex);
        if(ok == false)
            return null;

        // Formats 0 and 1 use the charset in the static cacheKey, which must be non-null before
        // such a subtitle is read. Formats 2 and 3 are fixed to UTF-8 and UTF-16LE.
        switch(retSubtitle.getFormat()){
            case 0:
            case 1:
                // With UTF-8 configured, the raw bytes are decoded and re-encoded with the
                // platform charset. If the lengths differ, the text is taken as Cp1252 instead.
                // For example, a lone byte 0xE9 decodes to U+FFFD, which re-encodes to 3 bytes;
                // since 1 != 3, the Cp1252 branch is used.
                if(cacheKey.equals("UTF-8")){
                    String s = new String(retSubtitle.getRAWText(), "UTF-8");
                    if(s.getBytes().length != retSubtitle.getRAWText().length){
                        retSubtitle.setText(retSubtitle.getRAWText(), "Cp1252");
                        return retSubtitle;
                    }
                }
                retSubtitle.setText(retSubtitle.getRAWText(), cacheKey);
                break;
            case 2:
                retSubtitle.setText(retSubtitle.getRAWText(), "UTF-8");
                break;
            case 3:
                retSubtitle.setText(retSubtitle.getRAWText(), "UTF-16LE");
                break;
            default:
                retSubtitle.setText(retSubtitle.getRAWText(), "unicode");
                break;
        }
        return retSubtitle;
    }


    @Override
    public VOSubtitleFile[] getSubtitleFiles() {
        if(isWaitingForPeer())
            return delegatePlayer.getSubtitleFiles();
        return subtitleFiles;
    }

    @Override
    public VOSubtitleTrack[] getSubtitleTracks() {
        if(isWaitingForPeer())
            return delegatePlayer.getSubtitleTracks();
        // An active stub playback takes precedence over the native track list; the same order
        // applies in getVideoWidth, getVideoHeight and isPlaying.
        if(activePlayback != null)
            return activePlayback.getSubtitleTracks();
        VOSubtitleTrack [] subtitleTracks = (VOSubtitleTrack[])RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks();
        return subtitleTracks;
    }

    @Override
    public Rect getTIFLayoutSurface(int width, int height) {
        if(isWaitingForPeer())
            return delegatePlayer.getTIFLayoutSurface(width, height);
        int circum = displayMode;
        // RTP or UDP streams always pass -1 as the display mode, whatever displayMode holds.
        if (isRtpOrUdpStream()) {
            circum = -1;
        }
        int localA = width;
        int localB = height;
        // In custom layout, the stored width and height replace the size passed in.
        if (true == customLayoutEnabled) {
            localA = this.bufferedPercent;
            localB = this.counterB;
        }
        Rect rect = VOUtils.getMediaCodecSurfacePosition(circum, getVideoWidth(), getVideoHeight(), getVolumeLevel(), localA, localB);
        if ((rect != null) && (true == customLayoutEnabled)) {
            // center the surface inside the custom layout area and shift it by the layout offset
            int previousWidth = rect.right - rect.left;
            int previousHeight = rect.bottom - rect.top;
            // The surface is centered inside the custom area, then offset. For example, with an
            // area 1920 wide, a rect 1280 wide and an offset of 100: gapX = 320, left = 420, right
            // = 1700. Odd gaps truncate toward zero.
            int gapX = (localA - previousWidth) / 2;
            int gapY = (localB - previousHeight) / 2;
            rect.left = this.bufferPercent + gapX;
            rect.top = this.counterC + gapY;
            rect.right = rect.left + previousWidth;
            rect.bottom = rect.top + previousHeight;
        }
        return rect;
    }

    public VOVRManager getVRManager() {
        if(isWaitingForPeer())
            return delegatePlayer.getVRManager();
        if(this.vrManager == null){
            this.vrManager = new VOVRManager(this);
        }
        this.vrManager.setPlayer(this);
        return this.vrManager;
    }

    public void getVideoCodecCapabilities(PlaybackFlags args) {
        if(isWaitingForPeer()) {
            delegatePlayer.getVideoCodecCapabilities(args);
            return;
        }

        // Flags are only ever set to true, never cleared, so a reused PlaybackFlags keeps earlier
        // true values.
        if(args != null){
            if(systemInfo.codecName != null ||
               systemInfo.codecNameTunneling != null ||
               systemInfo.secureCodecName != null ||
               systemInfo.secureCodecNameTunneling != null){
                // H.264 counts as supported if any of the four clear, tunneled or secure decoder
                // names is present.
                args.h264Supported = true;
            }
            if(systemInfo.codecNameHevc != null ||
               systemInfo.codecNameHevcTunneling != null ||
               systemInfo.secureCodecNameHevc != null ||
               systemInfo.secureCodecNameHevcTunneling != null){
                args.h265Supported = true;
            }
            if(systemInfo.codecNameAV1 != null){
                args.av1Supported = true;
            }
            if(systemInfo.codecNameVP9 != null){
                args.hasVp9 = true;
            }
        }
        if(args == null)
            return;

        // extraFlags is replaced with a new object on every call. buffering receives isHdr10,
        // closed receives isHdr10Plus and ended receives isHLG.
        DisplayFlags displayFlags = new DisplayFlags();
        displayFlags.hdrSupported = systemInfo.isHdrCapable;
        displayFlags.buffering = systemInfo.isHdr10;
        displayFlags.closed = systemInfo.isHdr10Plus;
        displayFlags.ended = systemInfo.isHLG;
        displayFlags.dolbyVisionSupported = systemInfo.isDolbyVision;
        args.extraFlags = displayFlags;
    }

    public int getVideoExperienceMode() throws UnsupportedOperationException {
        if(isWaitingForPeer())
            return delegatePlayer.getVideoExperienceMode();
        return NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM();
    }

    @Override
    public int getVideoHeight() {
        if(isWaitingForPeer())
            return delegatePlayer.getVideoHeight();
        if(activePlayback != null)
            return activePlayback.getVideoHeight();
        return Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();
    }

    @Override
    public int getVideoWidth() {
        if(isWaitingForPeer())
            return delegatePlayer.getVideoWidth();
        if(activePlayback != null)
            return activePlayback.getVideoWidth();
        return RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();
    }

    @Override
    public float getVolume(VOVolumeType type) {
        if(isWaitingForPeer())
            return delegatePlayer.getVolume(type);
        float volume = 1.0f;
        // Device volume is the music-stream level divided by its maximum; for example, 7 of 15
        // gives about 0.467. Without an AudioManager, the result stays 1.0.
        if(VOVolumeType.VOVolumeTypeDevice == type){
            if(audioManager != null) {
                int maxV = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currV = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                volume = (float)currV/maxV;
            }
        }
        // Player volume is read from playbackSpeed2.
        if(VOVolumeType.VOVolumeTypePlayer == type) {
            volume = playbackSpeed2;
        }
        return volume;
    }

    public boolean hasInternalScreen() {
        if(isWaitingForPeer())
            return delegatePlayer.hasInternalScreen();
        return positionTracker.hasInternalScreen();
    }

    public VOBaseMediaDrmAgent internalGetCurrentMediaDrmAgent() {
        // A null drmType throws NullPointerException in the switch; DRM types not listed return
        // null.
        switch(drmType){
            case DRM_TYPE_PLAYREADY:
                return playReadyAgent2;
            case DRM_TYPE_WIDEVINE:
                return widevineAgent;
            case DRM_TYPE_VODRM:
                return vodrmAgent;
            default:
                return null;
        }
    }

    public void internalSetUpdateRightsMode(int mode) {
        nativeMP_setUpdateRightsMode(mode);
    }

    public boolean isABRAutomaticMode() {
        if(isWaitingForPeer())
            return delegatePlayer.isABRAutomaticMode();
        return this.abrAutomaticMode;
    }

    public boolean isBpkAdvertisingEnabled() {
        if(isWaitingForPeer())
            return delegatePlayer.isBpkAdvertisingEnabled();
        return smartLibManager.isAdvertisingEnabled();
    }

    public boolean isExternalScreenRendering() {
        if(isWaitingForPeer())
            return delegatePlayer.isExternalScreenRendering();
        return positionTracker.isExternalScreenRendering();
    }

    @Override
    public boolean isHttpStreamingAlternateAudioOnly() {
        if(isWaitingForPeer())
            return delegatePlayer.isHttpStreamingAlternateAudioOnly();
        return MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();
    }

    public boolean isHttpStreamingEventPlaylistEnabled() {
        if(isWaitingForPeer())
            return delegatePlayer.isHttpStreamingEventPlaylistEnabled();
        // True once the playlist is either enabled or requested.
        return eventPlaylistEnabled || eventPlaylistRequested;
    }

    public boolean isLooping() {
        if(isWaitingForPeer())
            return delegatePlayer.isLooping();
        return RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();
    }

    public boolean isMuted() {
        if(isWaitingForPeer())
            return delegatePlayer.isMuted();
        return NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK();
    }

    public boolean isNotInternalScreen() {
        if(isWaitingForPeer())
            return delegatePlayer.isNotInternalScreen();
        return positionTracker.isNotInternalScreen();
    }

    @Override
    public boolean isPlaying() {
        if(isWaitingForPeer())
            return delegatePlayer.isPlaying();
        if(activePlayback != null)
            return activePlayback.isPlaying();
        // With no stub playback, the tuner state stands in for the playing state.
        return isTunerEnabled();
    }

    @Override
    public boolean isPrimaryContentPlaying() {
        if(isWaitingForPeer())
            return delegatePlayer.isPrimaryContentPlaying();
        return NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU();
    }

    public boolean isTunnelingSupported() {
        if(isWaitingForPeer())
            return delegatePlayer.isTunnelingSupported();
        return systemInfo.isTunnelingSupported;
    }

    public int numberOfInternalScreen() {
        if(isWaitingForPeer())
            return delegatePlayer.numberOfInternalScreen();
        return positionTracker.numberOfInternalScreen();
    }

    @Override
    public VOSubtitleFile openSubtitleFile(String path) throws IOException, UnsupportedOperationException {
        if(isWaitingForPeer())
            return delegatePlayer.openSubtitleFile(path);
        // Empty strings are passed for the two extra parameters of the three-argument overload.
        VOSubtitleFile subtitle = this.openSubtitleFile(path, "", "");
        return subtitle;
    }

    @Override
    public void pause(){
        if(isWaitingForPeer()) {
            delegatePlayer.pause();
            return;
        }
        pause(false);
    }

    @Override
    public void prepare() throws IOException {
        if(isWaitingForPeer()) {
            delegatePlayer.prepare();
            return;
        }
        // prepare blocks until lockB is notified, so calling it on the main thread is rejected
        // rather than freezing the UI.
        if(Looper.myLooper() == Looper.getMainLooper())
            throw new java.lang.IllegalStateException();
        prepareAsync();
        try {
            // block until the asynchronous preparation signals completion
            synchronized(lockB){
                lockB.wait();
            }
        } catch(InterruptedException e){
        }
    }

    @Override
    public void prepareAsync(){
        if(isWaitingForPeer()) {
            delegatePlayer.prepareAsync();
            return;
        }
        // With SmartLib enabled, playback is handed to it, and prepare2 is not called.
        if(smartLibManager.isEnabled())
            smartLibManager.play();
        else
            prepare2();
    }

    public void redirectStreamPlaybackIfRequired(String url)
    {

    }
}
