package com.telvanex.voplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi {
    public void setDataSourceUri(Context context, Uri uri) {
        try {
            String scheme = uri.getScheme();
            // A URI with no scheme or the file scheme is passed as a filesystem path. Any other
            // scheme keeps its full string form, query included.
            if (scheme == null || scheme.equals("file"))
                this.setDataSource(uri.getPath());
            else
                this.setDataSource(uri.toString());
        } catch (Throwable throwable) {
            // Every failure, checked or not, is passed to rethrow and its result thrown.
            throw rethrow(throwable);
        }
    }

    /**
     * Stores the rectangle and turns on custom layout. Nothing here turns it back off.
     */
    public void setDisplayRect(int positionX, int positionY, int width, int height) {
        this.bufferPercent = positionX;
        this.counterC = positionY;
        this.bufferedPercent = width;
        this.counterB = height;
        this.customLayoutEnabled = true;
    }

    public void setPosition3d(float offsetX, float offsetY, float offsetZ) {
        this.MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(offsetX, offsetY, offsetZ);
    }

    public void setSectionLevel(VOSection.VOSectionType sectionType, int level) {
        this.NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(sectionType), level, false);
    }

    /**
     * Each engine keeps one agent, created on first request and returned again afterwards. An
     * unknown type returns null and leaves drmType and drmEngineType as they were.
     */
    public VOPlayreadyAgent getDrmAgent(EDrmEngineType type) {
        VOPlayreadyAgent agent;
        switch (type) {
            case MediaDrm:
                if (this.mediaDrmAgent == null)
                    this.mediaDrmAgent = new MediaDrmAgent(this.appContext, this);
                agent = this.mediaDrmAgent;
                break;
            case DefaultEngine:
            // DefaultEngine and Embedded share one path and one cached agent. The check on codeC
            // picks between the DefaultDrmAgent and the EmbeddedDrmAgent.
            case Embedded:
                if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codeC)) {
                    if (this.drmSession == null)
                        this.drmSession = new DefaultDrmAgent(this.appContext);
                    agent = this.drmSession;
                } else {
                    if (this.embeddedDrmAgent == null)
                        this.embeddedDrmAgent = new EmbeddedDrmAgent(this.appContext, this);
                    agent = this.embeddedDrmAgent;
                }
                break;
            default:
                agent = null;
                break;
        }
        // The recorded engine type is the one asked for, even when Embedded was served by the
        // DefaultDrmAgent.
        if (agent != null) {
            this.drmType = DrmAgent.EDrmType.DRM_TYPE_PLAYREADY;
            this.drmEngineType = type;
        }
        return agent;
    }

    private void setTunnelCookie(String[] str) {
        this.audioLanguages = str;
        DrmAgent agent = this.embeddedDrmAgent;
        // The array is stored even when null. The cookie header is built only when an embedded
        // agent already exists.
        if (agent != null && str != null)
            MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(agent.generateCookiesHeader(str));
    }

    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    public class CasAgent extends VOMediaCasAgentVRMVODRM implements CasConfigurationProvider {
        @Override
        public CasConfiguration getConfiguration() {
            // A new configuration is built on each call from the outer player's current URL
            // fields, so later changes to them are seen.
            return new CasConfiguration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
        }

        private CasAgent(Context context) {
            super(context);
        }
    }

    public class VOLifecycleObserver implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            // Stopping marks the app as in background and starting clears it. Other events change
            // nothing.
            if (Lifecycle.Event.ON_STOP == event) {
                VOPlayer.setAppInBackground(VOPlayer.this, true);
                return;
            }
            if (Lifecycle.Event.ON_START == event) {
                VOPlayer.setAppInBackground(VOPlayer.this, false);
            }
        }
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
        boolean onInformation(VOPlayer player, int what, int extra, Object userData);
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

    /**
     * Per-stream slot in the buffer registry: first holds the latest 20001 buffer and second the
     * latest 20003 buffer.
     */
    public static class EventPair {
        Object first = null;
        Object second = null;
    }

    public enum DebugLevel {
        DBG_LVL_NO,
        DBG_LVL_ERROR,
        DBG_LVL_WARNING,
        DBG_LVL_INFO,
        DBG_LVL_ENTRY,
        DBG_LVL_DEV
    }

    public enum InternalFlag {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT,
        SIMULATE_NO_HEVC_HW_DECODER
    }

    public static class EventRecord {
        int kind;
        int value;
        long startTime;
        long endTime;
        String label;

        private EventRecord() {}
    }

    /**
     * Uses equals, so null entries in ids never match. A null id throws when ids is non-empty, and
     * an empty array gives false.
     */
    private static boolean containsString(String id, String[] ids) {
        for (int i = 0; i < ids.length; ++i)
            if (id.equals(ids[i]))
                return true;
        return false;
    }

    /**
     * Derives the security level from the product identifier.
     */
    private String getSecurityLevel3(String productIdentifier) {
        // Any of the four markers selects SL2000, or SL150 when "_general_" also appears.
        // "_general_" alone gives "NA". For example "app_pr_general_tv" gives "SL150". A null
        // identifier throws.
        boolean isVo34 = (productIdentifier.contains("_pr_") || productIdentifier.contains("_wvpr_") ||
                productIdentifier.contains("_prwv_") || productIdentifier.contains("_plr_"));
        boolean isGeneral = productIdentifier.contains("_general_");

        if (isVo34) {
            if (isGeneral)
                return "SL150";
            return "SL2000";
        }

        return "NA";
    }

    private VOPlaybackSessionReport createSessionReport(Context context, boolean isSLEnabled) {
        String strVersionCode = String.valueOf(readVersionCode(context));

        // Each probe below falls back to a default on failure, so a report is always built: not
        // tampered, "Unknown" id, zero memory.
        boolean osTampered = false;
        try {
            osTampered = isOsTampered(context);
        } catch (VOException e) {
            e.printStackTrace();
        }

        String deviceId = "Unknown";
        try {
            deviceId = getUniqueIdentifier(context);
        } catch (VOException voe) {}
        int maxMem = 0;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(memoryInfo);
                // totalMem is in bytes, and dividing by 1024 * 1024 gives MiB, e.g. 4,294,967,296
                // bytes gives 4096.
                maxMem = (int) (memoryInfo.totalMem / (1024 * 1024));
            }
        } catch (Exception e) {
        }
        VOPlaybackSessionReport sessionReport = new VOPlaybackSessionReport(context, isSLEnabled, osTampered, deviceId, strVersionCode, maxMem);
        return sessionReport;
    }

    public static String getVersionName(Context context) {
        String playerVersion = VOPlayer.retrieveSdkInternalVersion(context);
        if (playerVersion.contains("VOPlayer-")) {
            String[] subStrings = playerVersion.split("VOPlayer-");
            String shortVersion = subStrings[1];
            if (playerVersion.contains("plr_"))
                shortVersion = androidx.browser.trusted.c_2.b("plr_", shortVersion);
            if (playerVersion.contains("wv_"))
                shortVersion = androidx.browser.trusted.c_2.b("wv_", shortVersion);
            if (playerVersion.contains("vsc_"))
                shortVersion = androidx.browser.trusted.c_2.b("vsc_", shortVersion);
            if (playerVersion.contains("vmx_"))
                new StringBuilder("vmx_").append(shortVersion);
            playerVersion.contains("vo_");
            playerVersion.contains("mrl_");
        }
        // Dots in the internal version become underscores, e.g. "VOPlayer-5.1.0" gives
        // "VOPlayer-5_1_0".
        return playerVersion.replace(".", "_");
    }

    public static String getLibraryName(Context context) {
        // initLibraryName fills the static libraryName before it is read.
        initLibraryName(context);
        return libraryName;
    }

    private static String drmConfigUrl;
    private static String libraryName = null;
    private static int codeC = 7;
    private static boolean flagA = false;
    private static String cacheKey;

    private int sessionId2 = -1;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView secondarySurfaceView = null;
    private boolean customLayoutEnabled = false;
    private int bufferedPercent = 0;
    private int counterB = 0;
    private int counterC = 0;
    private int bufferPercent = 0;
    private boolean surfaceAttached = false;
    private VOSystemInfo systemInfo = null;
    private boolean statusFlag = false;
    private boolean followerMode = false;
    private Message pendingMessage = null;
    private int displayMode = 0;
    private int lastWidth = -1;
    private Context appContext = null;
    private CancelableTask pendingTask = null;
    private MessageHandler messageHandler = null;
    private boolean subtitlesEnabled = true;
    private boolean active2 = false;
    private final Object lock;
    private String[] audioLanguages;
    private DrmAgent.EDrmType drmType;
    private long drmSessionHandle;
    private EDrmEngineType drmEngineType;
    private EmbeddedDrmAgent embeddedDrmAgent;
    private DefaultDrmAgent drmSession;
    private MediaDrmAgent mediaDrmAgent;
    private int pendingErrorCode;
    private boolean readyToReportErrors;
    boolean optionFlag;
    private VOLifecycleObserver lifecycleObserver;
    private Lifecycle lifecycle;
    private final BufferRegistry bufferRegistry;

    private CopyOnWriteArraySet preparedListeners;
    private CopyOnWriteArraySet bufferingListeners;
    private CopyOnWriteArraySet downloadListeners;
    private CopyOnWriteArraySet completionListeners;
    private CopyOnWriteArraySet listeners;
    private CopyOnWriteArraySet errorListeners;
    private CopyOnWriteArraySet informationListeners;
    private CopyOnWriteArraySet videoSizeListeners;

    protected EventHandler eventHandler2;

    public static void relayEvent(VOPlayer player, VOPlayer target, int what, int extra) {
        player.sendErrorReport(target, what, extra);
    }

    /**
     * Drops queued messages with what 0 and clears subtitles. active2 becomes false even when no
     * message handler exists.
     */
    private void cancelPendingMessages() {
        if (this.messageHandler != null) {
            this.messageHandler.removeMessages(0);
            // Off the main thread the clear is posted as message 11005. Any queued 11005 is
            // removed first, so at most one clear is pending. On the main thread clearSubtitles2
            // runs directly.
            if (Looper.myLooper() != Looper.getMainLooper())
            {
                if (this.eventHandler2 != null) {
                    this.eventHandler2.removeMessages(11005);
                    Message subMsg = this.eventHandler2.obtainMessage(11005);
                    this.eventHandler2.sendMessage(subMsg);
                }
            } else
                this.clearSubtitles2();
        }
        this.active2 = false;
    }

    private void dispatchSubtitleMessage(Message message) {
            // 2201 clears every subtitle on both views and ignores subtitlesEnabled. All other
            // codes are dropped while subtitles are disabled.
            if (2201 == message.arg1) {
                if (this.surfaceView != null)
                    this.surfaceView.clearAllSubtitles();
                if (this.overlayView != null)
                    this.overlayView.clearAllSubtitles();
            } else
            {
                if (this.subtitlesEnabled)
                {
                    VOSubtitle subtitle = null;
                    // Only 2100 carries content, fetched by the id in arg2. A decoding failure
                    // still forwards the event with a null subtitle.
                    if (2100 == message.arg1) {
                        try {
                            subtitle = this.getSubtitle(message.arg2);
                        } catch (UnsupportedEncodingException uee) {
                            subtitle = null;
                        }
                    }
                    if (this.surfaceView != null)
                        this.surfaceView.addSubtitle(message.arg1, message.arg2, subtitle);
                    if (this.overlayView != null)
                        this.overlayView.renderSubtitle(message.arg1, message.arg2, subtitle);
                }
            }
    }

    // Maps an internal error code to the public error category and code
    private void triggerErrorHandler2(int error) {
        // Without an event handler the error is dropped.
        Handler handler = this.eventHandler2;
        if (handler != null) {
            Message err = handler.obtainMessage(100);
            switch(error) {
                case -2121990136:
                    err.arg1 = 4000;
                    err.arg2 = 4002;
                    break;

                case -2121989880:
                    err.arg1 = 4000;
                    err.arg2 = 4004;
                    break;

                // These two codes produce no message at all.
                case -2113929212:
                case -2113929211:
                    return;

                case 8002:
                    err.arg1 = 8000;
                    err.arg2 = 8002;
                    break;

                case 8017:
                    err.arg1 = 8000;
                    err.arg2 = 8017;
                    break;

                // Any other code is reported under category 8000 with the raw code as detail, e.g.
                // 3105 becomes (8000, 3105).
                default:
                    err.arg1 = 8000;
                    err.arg2 = error;
                    break;
            }
            this.eventHandler2.sendMessage(err);
        }
    }

    private void onDrmException(VOException exception) {
        // A stored non-zero code wins over this exception's status. A code kept before reporting
        // was possible is therefore reported in place of later statuses.
        int errorCode = this.pendingErrorCode;
        if (errorCode == 0) {
            switch (exception.getStatus()) {
                case ERROR_BAD_ARGUMENTS:
                case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                case ERROR_CONTENT_TYPE_NOT_SUPPORTED:
                case ERROR_FILE_ACCESS:
                case ERROR_INVALID_FORMAT:
                    errorCode = 3103;
                    break;
                case ERROR_SECURITY_MISSING_PERMISSION:
                    errorCode = 3104;
                    break;
                case ERROR_SECURITY_OS_TAMPERED:
                    errorCode = 8001;
                    break;
                case ERROR_NETWORK_COMMUNICATION_FAILURE:
                case ERROR_NETWORK_SERVER_NOT_REACHABLE:
                case ERROR_NETWORK_NO_INTERNET_CONNECTION:
                    errorCode = 3105;
                    break;
                case ERROR_DRM_TRUSTED_TIME_NOT_SET:
                    errorCode = 3106;
                    break;
                case ERROR_NOT_SUPPORTED:
                    errorCode = 3101;
                    break;
                case ERROR_NOT_INITIALIZED:
                case ERROR_DRM_PROVISIONING_NOT_SET:
                    errorCode = 3107;
                    break;
                // Statuses not listed fall back to 3102.
                default:
                    errorCode = 3102;
                    break;
            }
        }
        // Report right away when possible, otherwise keep the code for later
        if (true == this.readyToReportErrors) {
            resetRetryCount(errorCode);
            return;
        }
        this.pendingErrorCode = errorCode;
    }

    private void cancelPendingTask() {
        // Reading, cancelling and clearing happen under lock, so two callers cannot both cancel
        // the same task. A second call finds null and does nothing.
        synchronized (lock) {
            CancelableTask task = this.pendingTask;
            if (task != null) {
                task.cancel();
                this.pendingTask = null;
            }
        }
    }

    /**
     * Moves the observer to a new lifecycle, and null detaches it. One observer instance is
     * created lazily and reused.
     */
    private void setLifecycle(Lifecycle newLifecycle) {
        Lifecycle current = this.lifecycle;
        if (current != null) {
            VOLifecycleObserver observer = this.lifecycleObserver;
            // When the same lifecycle is passed again it is not removed first, so addObserver sees
            // the observer it already holds.
            if (observer != null && newLifecycle != current) {
                current.removeObserver(observer);
            }
        }
        this.lifecycle = newLifecycle;
        if (newLifecycle != null) {
            if (this.lifecycleObserver == null) {
                this.lifecycleObserver = new VOLifecycleObserver();
            }
            this.lifecycle.addObserver(this.lifecycleObserver);
        }
    }

    private void onVideoInfo(int what, int extra) {
        // Only the (1000, 1002) information pair refreshes volume and display layout. The surface
        // view takes precedence over the overlay view.
        if (what == 1000 && extra == 1002) {
            if (this.surfaceView != null) {
                try {
                    this.surfaceView.applyVolumeLevel(getVolumeLevel());
                } catch (IllegalArgumentException | NullPointerException e) {
                    // the display update below still runs
                }
                this.surfaceView.updateDisplay(displayMode, getVideoWidth(), getVideoHeight());
            } else if (this.overlayView != null) {
                // Unlike the surface branch, exceptions from the overlay view propagate and skip
                // its display update.
                this.overlayView.applyVolumeLevel(getVolumeLevel());
                this.overlayView.updateDisplay(displayMode, getVideoWidth(), getVideoHeight());
            }
        }
    }

    /**
     * Matching is case-sensitive, and unknown names give DBG_LVL_NO. A null name throws, as a
     * switch on a null String does.
     */
    private DebugLevel parseDebugLevel(String level) {
        switch (level) {
            case "ERROR":
                return DebugLevel.DBG_LVL_ERROR;
            case "WARNING":
                return DebugLevel.DBG_LVL_WARNING;
            case "INFO":
                return DebugLevel.DBG_LVL_INFO;
            case "ENTRY":
                return DebugLevel.DBG_LVL_ENTRY;
            case "DEV":
                return DebugLevel.DBG_LVL_DEV;
            default:
                return DebugLevel.DBG_LVL_NO;
        }
    }

    private void sendAdTunnelInformation(AdTunnelInformation info) {
        // Sent as message 200 with category 11000 and detail 11015, while sendAdInformation uses
        // 11016. eventHandler2 must already be set.
        Message msg = this.eventHandler2.obtainMessage(200, 11000, 11015, info);
        this.eventHandler2.sendMessage(msg);
    }

    private void sendAdInformation(AdInformation info) {
        Message msg = this.eventHandler2.obtainMessage(200, 11000, 11016, info);
        this.eventHandler2.sendMessage(msg);
    }

    /**
     * The listener sets are CopyOnWriteArraySets. Adding the same listener twice keeps one entry,
     * and listeners can be added while others are being notified.
     */
    private void addPreparedListener(OnPreparedListener param1) {
        this.preparedListeners.add(param1);
    }

    private void addCompletionListener(OnCompletionListener param1) {
        this.completionListeners.add(param1);
    }

    private void addErrorListener(OnErrorListener param1) {
        this.errorListeners.add(param1);
    }

    private void addVideoSizeChangedListener(OnVideoSizeChangedListener param1) {
        this.videoSizeListeners.add(param1);
    }

    private void addBufferingUpdateListener(OnBufferingUpdateListener param1) {
        this.bufferingListeners.add(param1);
    }

    private void addProgressListener(OnDownloadUpdateListener param1) {
        this.downloadListeners.add(param1);
    }

    /**
     * Seek-complete listeners live in the set named listeners.
     */
    private void addSeekCompleteListener(OnSeekCompleteListener param1) {
        this.listeners.add(param1);
    }

    private void addInformationListener(OnInformationListener param1) {
        this.informationListeners.add(param1);
    }

    public void setNativeFlag(boolean enabled, int value) {
        N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(enabled, value);
    }

    // Forwards overlay data events to the attached view and optionally remembers them
    private static boolean dispatchDataEvent(VOPlayer player, int what, int extra, Object buffer, boolean store) {
        // Only event 20000 is handled. Every recognised extra returns true even when nothing is
        // drawn, for example with a null buffer, no view or follower mode on. Only an unknown
        // extra returns false.
        if(20000 == what) {
            boolean ret = false;
            switch(extra) {
                case 20001:
                    if(    null != buffer
                            && (    (null != player.overlayView)
                            || (null != player.surfaceView) ) ) {
                        if(false == player.followerMode) {
                            // For 20001 the buffer is an Object[] of {int[] stream ids, int[]
                            // timing with at least four entries, byte[] payload}. Only the first
                            // stream id is used.
                            Object[] buf      = (Object[] )buffer;
                            int[]    streams  = (int[]    )buf[0];
                            int[]    timeInfo = (int[]    )buf[1];
                            byte[]   val      = (byte[]   )buf[2];
                            // The surface view takes precedence, and the overlay view gets the
                            // data only when no surface view is attached.
                            if(null != player.surfaceView)
                                ret = player.surfaceView.writeAudioData(  streams[ 0]
                                        ,                               val
                                        ,                               timeInfo[ 0]
                                        ,                               timeInfo[ 1]
                                        ,                               timeInfo[ 2]
                                        ,                               timeInfo[ 3]
                                );
                            else
                            if(null != player.overlayView)
                                ret = player.overlayView.renderFrame( streams[ 0]
                                        ,                           val
                                        ,                           timeInfo[ 0]
                                        ,                           timeInfo[ 1]
                                        ,                           timeInfo[ 2]
                                        ,                           timeInfo[ 3]
                                );
                            // A rejected write raises a playback error and is never stored, so the
                            // registry holds only buffers a view accepted.
                            if(false == ret)
                                player.notifyPlaybackError();
                            else
                            if(store)
                            {
                                // The registry keeps one EventPair per stream id, and its first
                                // slot is replaced by the newest accepted 20001 buffer.
                                if(  false == player.bufferRegistry.entries.containsKey(streams[ 0]))
                                {
                                    EventPair pair = new EventPair();
                                    player.bufferRegistry.entries.put(streams[ 0], pair);
                                    pair.first = buffer;
                                }
                                else
                                    ((EventPair) player.bufferRegistry.entries.get(streams[ 0])).first = buffer;
                            }
                        }
                    }
                    return true;
                case 20002:
                case 20003:
                case 20004:
                case 20008:
                    if(    (    (null != player.overlayView)
                            || (null != player.surfaceView) )
                            && (false == player.followerMode)) {
                        ret = false;
                        int[] streams = (int []) buffer;
                        if(null != player.surfaceView)
                            ret = player.surfaceView.canDisplayAt(streams[0], extra);
                        else
                        if(null != player.overlayView)
                            ret = player.overlayView.setOverlayOffset(streams[0], extra);
                        if (false == ret)
                            player.notifyPlaybackError();
                        else
                        if (store) {
                            EventPair pair;
                            // 20008 drops the stored 20007 data, 20004 empties the whole registry,
                            // 20003 records its buffer as the pair's second and 20002 clears it.
                            // 20003 and 20002 do nothing for a stream that has no pair yet.
                            if (20008 == extra)
                                player.bufferRegistry.overlayData = null;
                            else
                            if (20004 == extra)
                                player.bufferRegistry.clear();
                            else
                            if (20003 == extra) {
                                pair = (EventPair) player.bufferRegistry.entries.get(streams[0]);
                                if ( null != pair)
                                    pair.second = buffer;
                            } else
                            if (20002 == extra) {
                                pair = (EventPair) player.bufferRegistry.entries.get(streams[0]);
                                if ( null != pair)
                                    pair.second = null;
                            }
                        }
                    }
                    return true;
                case 20007:
                    if(    (null != buffer)
                            && (  (null != player.overlayView)
                            || (null != player.surfaceView) ) ) {
                        if(false == player.followerMode) {
                            // For 20007 the buffer is an Object[] of {int[] stream ids, byte[]
                            // payload}. The whole buffer, not only the payload, is what gets
                            // stored.
                            Object[] buf = (Object[] )buffer;
                            int[]    streams  = (int[]    )buf[0];
                            byte[]   subtitle = (byte[]   )buf[1];
                            if (null != player.surfaceView)
                                ret = player.surfaceView.writeSubtitleData(subtitle , streams[0]);
                            else
                            if(null != player.overlayView)
                                ret = player.overlayView.setOverlayData(  subtitle
                                        ,                                       streams[ 0]);
                            if (false == ret)
                                player.notifyPlaybackError();
                            else
                            if (store)
                                player.bufferRegistry.overlayData = buffer;
                        }
                    }
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    private boolean isDisplayModeSupported(int mode) {
        // Modes 0, 7 and 8 are always accepted. 9 is refused only on a TV below API level 29, and
        // is accepted while system info is unknown. Every other mode is refused.
        if (mode != 0 && mode != 7 && mode != 8) {
            if (mode != 9)
                return false;
            if (Build.VERSION.SDK_INT < 29) {
                VOSystemInfo info = this.systemInfo;
                if (info != null && info.isTV)
                    return false;
            }
        }
        return true;
    }

    private void resetOverlays(int what, int extra) {
        // Stream -1 with event 20004 is the same clear-all request that dispatchDataEvent forwards
        // for 20004.
        if(QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            if(null != this.surfaceView)
                this.surfaceView.canDisplayAt(-1, 20004);
            else if(null != this.overlayView)
                this.overlayView.setOverlayOffset(-1, 20004);
        }

    }

    // Yields the inverse of the given flag while the class names are intact
    private Boolean invertFlag(Boolean enable) {
        // Unboxing throws for a null flag. If the VOSubtitle name check fails, the result is FALSE
        // whatever the flag.
        boolean value = enable;
        if ((!VOSubtitle.class.getName().contains("ubtitl") ? true : value)
                && VOPlayer.class.getName().contains("VOPlayer")) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private void attachSurfaceView(VOSurfaceView surfaceView) {
        // A null view changes nothing, and surfaceAttached is not cleared here.
        if(null != surfaceView) {
            surfaceView.setCallbackHandler(this.eventHandler2);
            this.surfaceAttached = true;
        }

    }

    /**
     * Returns the input array itself when it is null or the index is out of range. Otherwise it
     * returns a new array one shorter in the same order, e.g. removing index 1 from [a, b, c]
     * gives [a, c].
     */
    private static WeakReference[] removeReference(WeakReference[] var0, int var1) {
        if(null == var0 || 0 > var1 || var1 >= var0.length)
            return var0;
        WeakReference[] var2 = new WeakReference[var0.length-1];
        int j = 0;
        for(int i = 0; i < var0.length; ++i) {
            if(i != var1) {
                var2[j] = var0[i];
                ++j;
            }
        }
        return var2;
    }

    // Copies the bundled license asset into the app's files directory when it is missing
    private static void copyLicenseFile(Context context) {
        // buildClassNameSignature runs on every call, even with a null context.
        buildClassNameSignature();
        // The asset is copied only when no path is recorded or the recorded file no longer exists.
        // Otherwise nothing is touched.
        if(    (null != context)
                && (    (null == drmConfigUrl)
                || (false == (new File(drmConfigUrl)).exists())
        ) ) {
            AssetManager assetManager = context.getAssets();
            try {
                InputStream is = assetManager.open("quickplayer.lic");
                String licensePath = context.getFilesDir().getAbsolutePath() + "/quickplayer.lic";
                File outFile = new File(licensePath);
                OutputStream os = new FileOutputStream(outFile);
                byte[] arrayOfByte = new byte[1024];
                do {
                    // read returns -1 at end of stream, which ends the loop. Data moves in 1 KiB
                    // chunks.
                    int i = is.read(arrayOfByte);
                    if (i > 0) {
                        os.write(arrayOfByte, 0, i);
                    } else
                        break;
                } while (true);
                os.close();
                is.close();
                // The path and the cleared flagA are recorded only after a complete copy. An
                // IOException sets flagA and keeps the old path.
                drmConfigUrl = licensePath;
                flagA = false;
            } catch (IOException e) {
                flagA = true;
            }
        }
    }
}
