package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaCrypto;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Player front end that routes DRM, media CAS and device events to the event handlers as messages.
 * Every event message uses what 200, with arg1 as the group code and arg2 as the detail code.
 */
public class VOPlayer implements PlayerApi {

    public enum EDrmType {
        NONE, PLAYREADY, WIDEVINE, VODRM, FAIRPLAY, VERIMATRIX
    }

    public enum VOMediaType {
        VOMediaTypeUnkwown, VOMediaTypeVideo, VOMediaTypeAudio
    }

    protected EventHandler eventHandler2;
    private int sessionId2 = -1;
    boolean adActive;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private int bufferedPercent = 0;
    private int bufferPercent = 0;
    private long lastPosition = 0L;
    private int codecTypeForced = 0;
    private boolean pendingStart = false;
    private EmbeddedDrmAgent playReadyAgent;
    private WidevineMediaDrmAgent widevineAgent;
    private int displayMode = 0;
    private PersonalizationThread configAgent;
    private int drmTypeIndex = -1;
    private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
    private String cachePath = null;
    private boolean platformAudioDecoding = false;
    private boolean audioDecodingForced = false;
    private boolean buffering = false;
    private int lastWidth = -1;
    private int alternateTrackIndex = -1;

    private MediaCrypto mediaCrypto;
    private EDrmEngineType drmEngineType;
    private String mediaUrl;
    private long startTimeMs;

    public enum PlayerState {
        IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, BUFFERING, PLAYBACK_COMPLETE, PAUSED, ERROR, RELEASED
    }

    public enum DRMAgentVersion {
        UNKNOWN, VERSION_1, VERSION_2,
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    // ----------------------------------------------------------------------
    // Inner classes

    public static class StreamFlags {
        public boolean audio = false;
        public boolean video = false;
        public boolean text = false;
        public boolean data = false;
    }

    /**
     * Holds the player only weakly, so messages still queued do not keep a released player alive.
     * Once the player has been collected, its messages are dropped.
     */
    public static final class PlayerHandler extends Handler {
        WeakReference playerRef;
        public PlayerHandler(VOPlayer ref) {
            super();
            playerRef = new WeakReference(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            VOPlayer player = (VOPlayer) playerRef.get();
            if (player != null) {
                try {
                    // Any Throwable from dispatch is swallowed so that one bad message cannot end
                    // the looper thread.
                    VOPlayer.dispatchMessage(player, msg);
                } catch (Throwable t) {
                    // Skip dispatch error
                }
            }
        }
    }

    public class EventHandler extends Handler {
        private VOPlayer owner;
        private String handlerName;

        public EventHandler(VOPlayer player, Looper looper, String name) {
            super(looper);
            owner = player;
            handlerName = name;
        }

        /**
         * Starts the license and personalization threads at most once each, since an existing
         * thread is never replaced here. An agent that reports itself unsupported raises 3101 and
         * starts nothing.
         */
        private synchronized void startDrmThreads() {
            VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
            if ((agent != null) && !agent.isSupported()) {
                notifyDrmError(VOPlayer.this, 3101);
                return;
            }
            // Set before the threads start so that the first ready event (0 or 20) installs the
            // media crypto and resumes the session.
            getDrmAgentListener(VOPlayer.this).setMediaCryptoPending(true);
            if (getLicenseHeaderThread(VOPlayer.this) == null) {
                setLicenseHeaderThread(VOPlayer.this, new LicenseHeaderThread());
                getLicenseHeaderThread(VOPlayer.this).start();
            }
            if (getPersonalizationThread(VOPlayer.this) == null) {
                setPersonalizationThread(VOPlayer.this, new PersonalizationThread(owner));
                getPersonalizationThread(VOPlayer.this).start();
            }
        }

        /**
         * Only restarts a license thread that already exists. The old thread is cancelled rather
         * than joined, so it may finish its current step, but it checks the flag before handing
         * work to the agent.
         */
        private synchronized void restartLicenseThread() {

            VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
            if ((agent != null) && !agent.isSupported()) {
                notifyDrmError(VOPlayer.this, 3101);
                return;
            }
            if (getLicenseHeaderThread(VOPlayer.this) == null) {
                return;
            }
            getLicenseHeaderThread(VOPlayer.this).cancel();
            setLicenseHeaderThread(VOPlayer.this, new LicenseHeaderThread());
            getLicenseHeaderThread(VOPlayer.this).start();
        }
    }

    private PlayerHandler eventHandler = null;
    private boolean isReleased = false;
    private boolean audioEnabled;
    private int audioStreamType;
    private String[] audioLanguages;
    private LifecycleState playerState = LifecycleState.CREATED;
    private boolean released = false;

    public enum LifecycleState {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING,
    }

    public enum IptvLossEventState {
        IPTV_LOSS_EVENT_STATE_IDLE,
        IPTV_LOSS_EVENT_STATE_STARTING,
        IPTV_LOSS_EVENT_STATE_RUNNING,
        IPTV_LOSS_EVENT_STATE_STOPPING,
    }

    public static class SessionInfo {
        int videoWidth;
        int videoHeight;
        long firstTimestamp;
        long endTimeMs;
        String cookie;

        private SessionInfo() {
        }
    }

    public class DeviceInfoThread extends Thread {
        boolean cancelled = false;

        private DeviceInfoThread() {
        }

        public void cancel() {
            cancelled = true;
        }
        @Override
        public void run() {
            // Sizes are converted from bytes to MiB with integer division. For example, 4294967296
            // total bytes is reported as 4096.
            ActivityManager activityManager = (ActivityManager) getContext(VOPlayer.this).getSystemService("activity");
            if (activityManager != null) {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memInfo);
                if (!cancelled) {
                    try {
                        reportMemoryInfo(VOPlayer.this, (int) (memInfo.totalMem / 1048576L), (int) (memInfo.availMem / 1048576L));
                    }
                    catch(Exception e) {
                    }
                }
            }
            WifiManager wm = (WifiManager) getContext(VOPlayer.this).getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wi = wm.getConnectionInfo();
                DhcpInfo di = wm.getDhcpInfo();
                // Wi-Fi details are reported only once association has completed. Otherwise
                // nothing is sent, but the session is still prepared below.
                if (wi != null && wi.getSupplicantState() == SupplicantState.COMPLETED) {
                    int rssi = wi.getRssi();
                    String bssid = wi.getBSSID();
                    int txRate = wi.getLinkSpeed();
                    int freq = wi.getFrequency();
                    int ip = 0;
                    if (di != null) {
                        String ipAddr = String.format("%d.%d.%d.%d",
                            (di.gateway & 0xFF), (di.gateway >> 8 & 0xFF),
                            (di.gateway >> 16 & 0xFF), (di.gateway >> 24 & 0xFF));
                        ip = checkGateway(VOPlayer.this, ipAddr);
                    }
                    if (!cancelled) {
                        try {
                            // This value is the placeholder BSSID the platform returns when the
                            // real one is withheld, so it is reported as null instead.
                            if(bssid != null && !bssid.equals("02:00:00:00:00:00"))
                                notifyEvent(VOPlayer.this, rssi, bssid, txRate, freq, ip);
                            else
                                notifyEvent(VOPlayer.this, rssi, null, txRate, freq, ip);
                        }
                        catch(Exception e) {
                        }
                    }
                }
                // The session is prepared only when a WifiManager was obtained, whether or not
                // Wi-Fi is connected.
                if(!cancelled) {
                    prepareSession(VOPlayer.this);
                }
            }
        }
    }


    public class DrmAgentListener implements VOBaseMediaDrmAgent.OnMediaDrmAgentListener {

        private DrmAgentListener() {
        }

        public synchronized boolean isMediaCryptoPending() {
            return mediaCryptoPending;
        }

        public synchronized void setMediaCryptoPending(boolean mediaCryptoPending) {
            this.mediaCryptoPending = mediaCryptoPending;
        }

        private boolean mediaCryptoPending = false;

        @Override
        public synchronized void onDrmEvent(int event, Object argument) {
            switch (event) {

                // Events 0 and 20 both mean the DRM agent is ready. The session is closed
                // afterwards in either branch.
                case 0:
                case 20:
                    if (isDrmReady(VOPlayer.this) == false) {
                        try {
                            setHeaderName(VOPlayer.this, getDrmSessionId(VOPlayer.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
                        if (agent != null) {
                            setOptions(VOPlayer.this, agent.getKeyStatuses());
                        }
                        // The pending flag is cleared before the crypto is installed. Because of
                        // this, video and audio crypto are set and the session resumed only once
                        // per start, and the error events below are reported only while crypto is
                        // still pending.
                        if (isMediaCryptoPending()) {
                            setMediaCryptoPending(false);
                            if (agent != null) {
                                setMediaCrypto(VOPlayer.this, agent.getCrypto(VOMediaDrmAgent.EContentType.VIDEO));
                                setAudioMediaCrypto(VOPlayer.this, agent.getCrypto(VOMediaDrmAgent.EContentType.AUDIO));
                                resumeSession(VOPlayer.this);
                            }
                        }
                    } else {
                        // Ready arrived after the DRM was already marked ready, so it is reported
                        // as 3002 and no crypto is reinstalled.
                        Message m = eventHandler2.obtainMessage(200, 3000, 3002, null);
                        eventHandler2.sendMessage(m);
                    }
                    closeSession(VOPlayer.this);
                    break;

                case 1:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3102);
                    }
                    break;

                case 2:
                    Message m2 = eventHandler2.obtainMessage(200, 3000, 3001, null);
                    eventHandler2.sendMessage(m2);
                    break;

                case 3:
                    if (!isDrmReady(VOPlayer.this)) {
                        Message m3 = eventHandler2.obtainMessage(200, 3000, 3002, null);
                        eventHandler2.sendMessage(m3);
                    }
                    break;

                case 4:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3109);
                    }
                    break;

                case 5:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3105);
                    }
                    break;

                case 6:
                    Message m6 = eventHandler2.obtainMessage(200, 3000, 3007, null);
                    eventHandler2.sendMessage(m6);
                    break;

                case 7:
                    Message m7 = eventHandler2.obtainMessage(200, 3000, 3008, null);
                    eventHandler2.sendMessage(m7);
                    break;

                case 8:
                    if (!isDrmReady(VOPlayer.this)) {
                        Message m8 = eventHandler2.obtainMessage(200, 3000, 3009, null);
                        eventHandler2.sendMessage(m8);
                    }
                    break;

                case 9:
                    Message m9 = eventHandler2.obtainMessage(200, 3000, 3010, null);
                    eventHandler2.sendMessage(m9);
                    break;

                case 16:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3113);
                    }
                    break;

                case 17:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3114);
                    }
                    break;

                case 18:
                    // The argument must be a Long; any other type throws ClassCastException here.
                    if (argument != null) {
                        setDrmEventValue(VOPlayer.this, ((Long) argument).longValue());
                    }
                    break;

                case 19:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3103);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private WeakReference weakOwner;




    //////////////////////////////////////////////////////////////////////////
    public class PlayerCasEventListener implements VOMediaCasAgent.MediaCasEventListener {

        private PlayerCasEventListener() {
        }

        @Override
        public void onMediaCasEvent(VOMediaCasAgent.MediaCasEvent event, Object argument) {
            switch (event) {
                case WAITING_FOR_LICENSE:
                    Message m1 = eventHandler2.obtainMessage(200, 22000, 22001, null);
                    eventHandler2.sendMessage(m1);
                    break;
                case DESCRAMBLING_OK:
                    Message m2 = eventHandler2.obtainMessage(200, 22000, 22002, null);
                    eventHandler2.sendMessage(m2);
                    break;

                case CREDENTIALS_NEEDED:
                    Message m3 = eventHandler2.obtainMessage(200, 22000, 22011, null);
                    eventHandler2.sendMessage(m3);
                    break;
                case INDIVIDUALIZATION_COMPLETE:
                    Message m4 = eventHandler2.obtainMessage(200, 22000, 22004, null);
                    eventHandler2.sendMessage(m4);
                    break;
                case CAS_INITIALIZED:
                    Message m5 = eventHandler2.obtainMessage(200, 22000, 22008, null);
                    eventHandler2.sendMessage(m5);
                    break;
                case REFRESH_STARTED:
                    Message m6 = eventHandler2.obtainMessage(200, 22000, 22009, null);
                    eventHandler2.sendMessage(m6);
                    break;
                case REFRESH_FAILED:
                case REFRESH_OK:
                    // Refresh failure and success share detail code 22005. Only the forwarded
                    // argument differs.
                    Message m7 = eventHandler2.obtainMessage(200, 22000, 22005, argument);
                    eventHandler2.sendMessage(m7);
                    break;
                case ACCESS_DENIED_BY_PARENTAL_CONTROL:
                    Message m8 = eventHandler2.obtainMessage(200, 22000, 22006, argument);
                    eventHandler2.sendMessage(m8);
                    break;
                case AGE_RESTRICTION_UPDATED:
                    Message m9 = eventHandler2.obtainMessage(200, 22000, 22007, argument);
                    eventHandler2.sendMessage(m9);
                    break;
                case KEY_NOT_ENTITLED:
                    Message m10 = eventHandler2.obtainMessage(200, 22000, 22012, null);
                    eventHandler2.sendMessage(m10);
                    break;
                case CAS_NETWORK_ERROR:
                    Message m11 = eventHandler2.obtainMessage(200, 22000, 22010, argument);
                    eventHandler2.sendMessage(m11);
                    break;

                // These CAS failures go through notifyCasError instead of being posted as event
                // messages.
                case INDIVIDUALIZATION_FAILED:
                    notifyCasError(VOPlayer.this, 22102);
                    break;

                case CAS_ERROR:
                    notifyCasError(VOPlayer.this, 22101);
                    break;

                case CAS_NOT_PROVISIONED:
                    notifyCasError(VOPlayer.this, 22103);
                    break;
                case USER_AGE_SETUP_ERROR:
                    notifyCasError(VOPlayer.this, 22104);
                    break;
                default:
                    break;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////

    public static interface ConfigurationProvider {
        public Configuration getConfiguration();
    }

    public class Configuration {
        final String provisioningUrl;
        final String rightsUrl;
        final String loginUrl;
        final String licenserUrl;

        private Configuration(String provisioningUrl, String rightsUrl, String loginUrl, String licenserUrl) {
            this.provisioningUrl = provisioningUrl;
            this.rightsUrl = rightsUrl;
            this.loginUrl = loginUrl;
            this.licenserUrl = licenserUrl;
        }
    }

    public class VodMediaCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {

        private VodMediaCasAgent(Context context) {
            super(context);
        }

        /**
         * Builds a new snapshot of the agent's current URLs on every call. Later changes to the
         * agent are not reflected in an object already returned.
         */
        @Override
        public Configuration getConfiguration() {
            return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }

    }

    public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {

        private WidevineMediaCasAgent(Context context) {
            super(context);
        }

        @Override
        public Configuration getConfiguration() {
            return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
        }

    }


    public class LicenseHeaderThread extends Thread {
        private boolean cancelled = false;

        private synchronized boolean isCancelled() {
            return cancelled;
        }

        /**
         * Expands placeholders in the custom license headers in place. Returns true if any header
         * was changed; the result is false when the thread is cancelled or no key ID is available.
         */
        private boolean applyHeaderPlaceholders() {
            boolean applied = false;
            if (isCancelled()) {
                return applied;
            }
            ByteBuffer header = getKeyIdBuffer(VOPlayer.this);
            if (header == null) {
                header = getFallbackKeyIdBuffer(VOPlayer.this);
            }
            if (header != null) {
                byte[] data = new byte[header.remaining()];
                // Reading the data advances the key ID buffer's position, so the buffer is
                // consumed.
                header.get(data);
                if (getCustomHeaders(VOPlayer.this) != null) {
                    for (int i = 0; i < getCustomHeaders(VOPlayer.this).length; i++) {
                        String customHeaderExpr = getCustomHeaders(VOPlayer.this)[i];
                        if (customHeaderExpr.contains("${KEYID}")) {
                            // The key ID bytes are inserted as an uppercase UUID string.
                            customHeaderExpr = customHeaderExpr.replace("${KEYID}", VOUtils.bytesToUUID(data).toString().toUpperCase());
                            applied = true;
                        }
                        // Replaces each "#b64{text}#b64" with the Base64 of text, working from the
                        // end of the string backwards. For example, "#b64{user:pw}#b64" becomes
                        // "dXNlcjpwdw==". A marker at index 0 is not matched and ends the loop.
                        int eb = customHeaderExpr.lastIndexOf("}#b64");
                        while (eb > 0) {
                            int sb = customHeaderExpr.lastIndexOf("#b64{", eb);
                            if (sb > 0) {
                                byte[] transform = customHeaderExpr.substring(sb + 5, eb).getBytes();
                                byte[] b64 = Base64.encode(transform, Base64.NO_WRAP);
                                // replace() rewrites every identical copy of this token at once.
                                customHeaderExpr = customHeaderExpr.replace(customHeaderExpr.substring(sb, eb + 5), new String(b64));
                                eb = customHeaderExpr.lastIndexOf("}#b64");
                                applied = true;
                            } else {
                                break;
                            }

                        }
                        // Once applied is true, it stays true for the following headers, so each
                        // later entry is written back as well.
                        if (applied) {
                            getCustomHeaders(VOPlayer.this)[i] = customHeaderExpr;
                        }
                    }
                }
            }
            return applied;
        }

        public synchronized void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            if (isCancelled()) {
                return;
            }
            VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
            if (!isCancelled()) {
                // Custom headers are pushed to the agent only when a placeholder was expanded.
                if (applyHeaderPlaceholders() && (agent != null)) {
                    String[] h = getCustomHeaders(VOPlayer.this);
                    agent.setLicenseAcquisitionCustomHeaders(h);
                }
                // The cancellation checks sit between steps so that a restart can stop this run
                // before it hands buffers to the agent.
                if (!isCancelled())
                {
                    int decoderCount =  getDecoderCount(VOPlayer.this);

                    for (int i = 0; i < decoderCount; i++) {
                        if (isCancelled()) {
                            return;
                        }
                        ProtectionInfo protInfo = new ProtectionInfo();
                        int lAudioHeaderSize = getDecoderHint(VOPlayer.this, i);
                        // Each buffer size is capped at ProtectionInfo.MAX_BUFFER_LEN. A size of
                        // zero or less skips that buffer, and the request goes out without it.
                        if (ProtectionInfo.MAX_BUFFER_LEN < lAudioHeaderSize) lAudioHeaderSize = ProtectionInfo.MAX_BUFFER_LEN;
                        if (lAudioHeaderSize > 0)
                        {
                            ByteBuffer audioHeader = ByteBuffer.allocateDirect(lAudioHeaderSize);
                            if (audioHeader != null) {
                                // The same decoder index i is passed to every fill call, so the
                                // four buffers in one ProtectionInfo describe the same decoder.
                                enqueueBuffer(VOPlayer.this, audioHeader, lAudioHeaderSize, i);
                                protInfo.setAudioHeader(audioHeader);
                            }
                        }

                        ///////////////////////////////////////////
                        int lVideoHeaderSize = getVideoHeaderSize(VOPlayer.this, i);
                        if (ProtectionInfo.MAX_BUFFER_LEN < lVideoHeaderSize) lVideoHeaderSize = ProtectionInfo.MAX_BUFFER_LEN;
                        if (lVideoHeaderSize > 0)
                        {
                            ByteBuffer videoHeader = ByteBuffer.allocateDirect(lVideoHeaderSize);
                            if (videoHeader != null) {
                                renderBuffer(VOPlayer.this, videoHeader, lVideoHeaderSize, i);
                                protInfo.setVideoHeader(videoHeader);
                            }
                        }

                        ///////////////////////////////////////////
                        int lAudioKID =  getSubtitleMode(VOPlayer.this, i);
                        if (ProtectionInfo.MAX_BUFFER_LEN < lAudioKID) lAudioKID = ProtectionInfo.MAX_BUFFER_LEN;
                        if (lAudioKID > 0)
                        {
                            ByteBuffer audioKID = ByteBuffer.allocateDirect(lAudioKID);
                            if (audioKID != null) {
                                readAudioKeyId(VOPlayer.this, audioKID, lAudioKID, i);
                                protInfo.setAudioKID(audioKID);
                            }
                        }

                        ///////////////////////////////////////////
                        int lVideoKID =  mapDecoderIndex(VOPlayer.this, i);
                        if (ProtectionInfo.MAX_BUFFER_LEN < lVideoKID) lVideoKID = ProtectionInfo.MAX_BUFFER_LEN;
                        if (lVideoKID > 0)
                        {
                            ByteBuffer videoKID = ByteBuffer.allocateDirect(lVideoKID);
                            if (videoKID != null) {
                                writeBuffer(VOPlayer.this, videoKID, lVideoKID, i);
                                protInfo.setVideoKID(videoKID);
                            }
                        }
                        ///////////////////////////////////////////

                        if (isCancelled()) {
                            return;
                        }

                        // One request is queued per decoder. None of them is processed until
                        // processPendingRequests below.
                        agent.enqueueRequest(protInfo);

                    }

                    if (agent != null) {
                        // Playback counts as prepared only when the agent's rights action is
                        // known.
                        setPlaybackPrepared(VOPlayer.this, agent.getRightsAction() != VOBaseMediaDrmAgent.RightsAction.UNKNOWN);
                        // The listener is installed before the pending requests are processed, so
                        // the events they raise reach DrmAgentListener.
                        agent.setEventListener(getDrmAgentListener(VOPlayer.this));
                        try {
                            if (isCancelled()) {
                                return;
                            }
                            // Failures while processing requests are ignored here. No ready event
                            // then follows, and the media crypto remains pending.
                            agent.processPendingRequests();
                        } catch (VOException e) {

                        }
                    }
                }
            }
        }

    }

    public class PersonalizationThread extends Thread {

        public PersonalizationThread(VOPlayer player) {
            this.player = player;
        }

        private boolean cancelled = false;
        protected VOPlayer player;

        private synchronized boolean isCancelled() {
            return cancelled;
        }

        public synchronized void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // Personalization runs only for the MediaDrm engine with the PlayReady agent type, and
            // only when needsPersonalization reports it is required.
            if (!isCancelled()) {
                EDrmEngineType drmEngineType = getDrmEngineType(VOPlayer.this);
                switch (drmEngineType) {
                    case MediaDrm:
                        switch (getDrmAgentType(VOPlayer.this)) {

                            case DRM_TYPE_PLAYREADY:
                                if (needsPersonalization(getDrmType()) && !isCancelled())
                                {
                                    EmbeddedDrmAgent agent = new EmbeddedDrmAgent(getContext(VOPlayer.this), player);
                                    try {
                                        // Personalization is performed only when verification
                                        // fails. A VOException from either step is dropped,
                                        // leaving playback to fail later through the DRM events.
                                        if (agent.verifyPersonalization() == false) {
                                            agent.setPersonalizationURL("https://personalization.example/PersoServer/Personalization");
                                            if (!isCancelled()) {
                                                agent.performPersonalization();
                                            }
                                        }
                                    } catch (VOException e) {
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                        break;

                    default:
                        break;
                }
            }
        }

    }

}
