package com.telvanex.voplayer;

import android.view.Surface;
import android.view.View;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import java.util.Map;
import java.util.UUID;

public class VOPlayer implements PlayerApi {

    //DRM
    private DrmAgent.EDrmType drmType;
    private EDrmEngineType drmEngineType;
    private EmbeddedDrmAgent playReadyAgent;
    private MediaDrmAgent playReadyAgent2;
    private VodrmMediaDrmAgent vodrmAgent;
    private WidevineMediaDrmAgent widevineAgent;

    // Features flag
    public static class FeatureFlags{
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;
    }

    /**
     * Constant order matters because ordinals are passed to native code.
     */
    public enum EDrmEngineType {
        DefaultEngine,
        Embedded,
        MediaDrm
    }

    private String[] customHeaders;
    private static String cacheKey;
    private long lastPosition;
    private int sessionId2 = -1;
    private Surface surface;
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;
    private boolean overlayRequired = false;
    private int lastWidth = -1;
    private PlayerThread playerThread;
    boolean playerFlag;
    private final SessionState bufferRegistry;

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT,
        SIMULATE_NO_HEVC_HW_DECODER
    }

    private void applyDrmType(DrmAgent.EDrmType drmTypeInput, EDrmEngineType engineType) {
        DrmAgent.EDrmType drmType1 = drmTypeInput;
        EDrmEngineType engineType1 = engineType;
        drmType = drmType1;
        int outputLevel = resolveSecurityLevel(drmType1);
        // Enum ordinals go to the native call, so reordering EDrmType or EDrmEngineType constants
        // changes the values it receives.
        MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(drmTypeInput.ordinal(),engineType1.ordinal(), outputLevel);
    }

    // Current security level of the agent handling the given DRM, or its maximum level when the current one is 0
    private int resolveSecurityLevel(DrmAgent.EDrmType type) {
        int maxLevel = 0;
        if (DrmAgent.EDrmType.DRM_TYPE_PLAYREADY == type) {
            if (playReadyAgent2 != null || playReadyAgent != null) {
                // The PlayReady agent is chosen by the drmEngineType field, not by the engine
                // passed to applyDrmType. A level of 0 falls back to the agent's maximum.
                maxLevel = getDrmAgent(drmEngineType).getSecurityLevel();
                if (maxLevel == 0)
                    maxLevel = getDrmAgent(drmEngineType).getMaxSecurityLevel();
            }
        } else if (DrmAgent.EDrmType.DRM_TYPE_WIDEVINE == type) {
            if (widevineAgent != null) {
                maxLevel = getAgentWidevine().getSecurityLevel();
                if (maxLevel == 0)
                    maxLevel = getAgentWidevine().getMaxSecurityLevel();
            }
        } else if (DrmAgent.EDrmType.DRM_TYPE_VODRM == type) {
            if (vodrmAgent != null) {
                maxLevel = getAgentVodrm().getSecurityLevel();
                if (maxLevel == 0)
                    maxLevel = getAgentVodrm().getMaxSecurityLevel();
            }
        }
        // Stays 0 when the matching agent is null or the type is not handled.
        return maxLevel;
    }

    private void setDebugModules(String[] modules) {
        // The array is stored even when no PlayReady agent exists; entries are forwarded only when
        // one does.
        this.customHeaders = modules;
        if (playReadyAgent != null) {
            if (customHeaders != null) {
                for (int i = 0; i < customHeaders.length; i++) {
                    // Null entries are skipped; the others are forwarded in array order.
                    if (customHeaders[i] != null) {
                        RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(customHeaders[i]);
                    }
                }
            }
        }
    }

    /**
     * Unknown names and M4OSA_DBG_ID_LVFIC both return null; a null moduleName makes the switch
     * throw NullPointerException.
     */
    private DebugModule parseDebugModule(String moduleName) {
        switch (moduleName) {
            case "M4OSA_DBG_ID_VPS":
                return DebugModule.DBG_MODULE_VPS;
            case "M4OSA_DBG_ID_VPSIL_UTILS":
                return DebugModule.DBG_MODULE_VPSIL_UTILS;
            case "M4OSA_DBG_ID_VPSIL":
                return DebugModule.DBG_MODULE_VPSIL;
            case "M4OSA_DBG_ID_VPS_SUB":
                return DebugModule.DBG_MODULE_VPS_SUB;
            case "M4OSA_DBG_ID_VPS_API":
                return DebugModule.DBG_MODULE_VPS_API;
            case "M4OSA_DBG_ID_AUDIO_SERVICE":
                return DebugModule.DBG_MODULE_AUDIO_SERVICE;
            case "M4OSA_DBG_ID_VPSIL_CB":
                return DebugModule.DBG_MODULE_VPSIL_CB;
            case "M4OSA_DBG_ID_VPSIL_OTHERS":
                return DebugModule.DBG_MODULE_VPSIL_OTHERS;
            case "M4OSA_DBG_ID_VIDEO_DECODER":
                return DebugModule.DBG_MODULE_VIDEO_DECODER;
            case "M4OSA_DBG_ID_VIDEO_PRESENTER":
                return DebugModule.DBG_MODULE_VIDEO_PRESENTER;
            case "M4OSA_DBG_ID_VIDEO_SINK":
                return DebugModule.DBG_MODULE_VIDEO_SINK;
            case "M4OSA_DBG_ID_VIDEO_RENDERER":
                return DebugModule.DBG_MODULE_VIDEO_RENDERER;
            case "M4OSA_DBG_ID_DRM":
                return DebugModule.DBG_MODULE_DRM;
            case "M4OSA_DBG_ID_LVMC_VIDEO":
                return DebugModule.DBG_MODULE_LVMC_VIDEO;
            case "M4OSA_DBG_ID_LVMC_AUDIO":
                return DebugModule.DBG_MODULE_LVMC_AUDIO;
            case "M4OSA_DBG_ID_LVVTB_VIDEO":
                return DebugModule.DBG_MODULE_LVVTB_VIDEO;
            case "M4OSA_DBG_ID_LVMC_JNI":
                return DebugModule.DBG_MODULE_LVMC_JNI;
            case "M4OSA_DBG_ID_LVFIC":
                return null;
            case "M4OSA_DBG_ID_AUDIO_PRESENTER":
                return DebugModule.DBG_MODULE_AUDIO_PRESENTER;
            case "M4OSA_DBG_ID_AUDIO_DECODER":
                return DebugModule.DBG_MODULE_AUDIO_DECODER;
            case "M4OSA_DBG_ID_MSH":
                return DebugModule.DBG_MODULE_MSH;
            case "M4OSA_DBG_ID_VMX":
                return DebugModule.DBG_MODULE_VMX;
            case "M4OSA_DBG_ID_DEPACK":
                return DebugModule.DBG_MODULE_DEPACK;
            case "M4OSA_DBG_ID_DEMUX":
                return DebugModule.DBG_MODULE_DEMUX;
            case "M4OSA_DBG_ID_SUBTITLE_READER":
                return DebugModule.DBG_MODULE_SUBTITLE_READER;
            case "M4OSA_DBG_ID_HSDM":
                return DebugModule.DBG_MODULE_HSDM;
            case "M4OSA_DBG_ID_HTTPSTR_READER":
                return DebugModule.DBG_MODULE_HTTPSTR_READER;
            case "M4OSA_DBG_ID_M4TOOL_CIRCBUF":
                return DebugModule.DBG_MODULE_M4TOOL_CIRCBUF;
            case "M4OSA_DBG_ID_3GP_READER":
                return DebugModule.DBG_MODULE_3GP_READER;
            case "M4OSA_DBG_ID_AUTHENTEC":
                return DebugModule.DBG_MODULE_AUTHENTEC;
            case "M4OSA_DBG_ID_DRM_AGENT":
                return DebugModule.DBG_MODULE_DRM_AGENT;
            case "M4OSA_DBG_ID_PGDL_ENG":
                return DebugModule.DBG_MODULE_PGDL_ENG;
            case "M4OSA_DBG_ID_HTTP_STACK":
                return DebugModule.DBG_MODULE_HTTP_STACK;
            case "M4OSA_DBG_ID_M4TOOL_URI":
                return DebugModule.DBG_MODULE_M4TOOL_URI;
            case "M4OSA_DBG_ID_NET_ENG":
                return DebugModule.DBG_MODULE_NET_ENG;
            case "M4OSA_DBG_ID_NET_ENG_AUCB":
                return DebugModule.DBG_MODULE_NET_ENG_AUCB;
            case "M4OSA_DBG_ID_PLAYER_GENERIC":
                return DebugModule.DBG_MODULE_PLAYER_GENERIC;
            case "M4OSA_DBG_ID_OFFLINE_VIEWING":
                return DebugModule.DBG_MODULE_OFFLINE_VIEWING;
            case "M4OSA_DBG_ID_QPPROXY":
                return DebugModule.DBG_MODULE_QPPROXY;
            case "M4OSA_DBG_ID_SUBTITLE_DECODER":
                return DebugModule.DBG_MODULE_SUBTITLE_DECODER;
            case "M4OSA_DBG_ID_SSM":
                return DebugModule.DBG_MODULE_SSM;
            case "M4OSA_DBG_ID_VAST":
                return DebugModule.DBG_MODULE_VAST;
            case "M4OSA_DBG_ID_VMAP":
                return DebugModule.DBG_MODULE_VMAP;
            case "M4OSA_DBG_ID_WAOTT":
                return DebugModule.DBG_MODULE_WAO;
            case "M4OSA_DBG_ID_MULTIVIEW_CONTROLLER":
                return DebugModule.DBG_MODULE_MULTIVIEW_CONTROLLER;
            case "M4OSA_DBG_ID_IPTV_STACK":
                return DebugModule.DBG_MODULE_IPTV_STACK;
            case "M4OSA_DBG_ID_NET_ENG_CACHE":
                return DebugModule.DBG_MODULE_NET_ENG_CACHE;
            case "M4OSA_DBG_ID_CRASH_REPORT":
                return DebugModule.DBG_MODULE_CRASH_REPORT;
            case "M4OSA_DBG_ID_PLAYBACK_SESSION_REPORT":
                return DebugModule.DBG_MODULE_PLAYBACK_SESSION_REPORT;
            case "M4OSA_DBG_ID_BITSTREAM_PARSER":
                return DebugModule.DBG_MODULE_BITSTREAM_PARSER;
            case "M4OSA_DBG_ID_SCTE35_PARSER":
                return DebugModule.DBG_MODULE_SCTE35_PARSER;
            case "M4OSA_DBG_ID_AD_MANAGER":
                return DebugModule.DBG_MODULE_AD_MANAGER;
            case "M4OSA_DBG_ID_JSON_PARSER":
                return DebugModule.DBG_MODULE_JSON_PARSER;
            case "M4OSA_DBG_ID_VOTP":
                return DebugModule.DBG_MODULE_VOTP;
            case "M4OSA_DBG_ID_TUNER":
                return DebugModule.DBG_MODULE_TUNER;
            case "M4OSA_DBG_ID_MEDIATV_JNI":
                return DebugModule.DBG_MODULE_MEDIATV_JNI;
            case "M4OSA_DBG_ID_MEDIA_CAS_JNI":
                return DebugModule.DBG_MODULE_MEDIA_CAS_JNI;
            case "M4OSA_DBG_ID_COMMON_JNI":
                return DebugModule.DBG_MODULE_COMMON_JNI;
            case "M4OSA_DBG_ID_TUNER_BFM":
                return DebugModule.DBG_MODULE_TUNER_BFM;
            case "M4OSA_DBG_ID_VOTP_ENGINE":
                return DebugModule.DBG_MODULE_VOTP_ENGINE;
            case "M4OSA_DBG_ID_PSI_PARSER":
                return DebugModule.DBG_MODULE_PSI_PARSER;
        }
        return null;
    }


    // Passes the ids of the keys whose status is 0 to the native player
    private void setUsableKeys(Map<UUID, Integer> map) {
        // A null or empty map sends nothing to the native player.
        if (map != null && !map.isEmpty()) {
            int i,j;
            i=0;
            j=0;
            for (Map.Entry<UUID, Integer> entry : map.entrySet()) {
                // The Integer is unboxed for the comparison, so a null status throws
                // NullPointerException.
                if (entry.getValue() == 0) {
                    i++;
                }
            }
            // When no key has status 0 the native call is skipped, rather than sent an empty
            // array.
            if (i > 0) {
                byte[][] bArr = new byte[i][];
                for (Map.Entry<UUID, Integer> entry2 : map.entrySet()) {
                    // j < i keeps writes inside the array sized by the first pass; both passes
                    // walk the same map, so they see the same entries.
                    if (j < i && entry2.getValue() == 0) {
                        int i2 = j + 1;
                        bArr[j] = VOUtils.uuidToBytesArray(entry2.getKey());
                        j = i2;
                    }
                }
                nativeMP_setContentProtectionUsableKeys(bArr);
            }
        }
    }

    // Verifies the rendering views and reports WMK_SURFACE_CHECKED only when exactly one visible overlay view is found
    private void checkSurfaceVisibility(Object obj) {
        // Failing here comes before any view inspection when an overlay is required but absent.
        if (this.overlayRequired && this.overlayView == null) {
            notifyPlaybackError();
            return;
        }
        Surface surface2 = this.surface;
        // A null surface passes this step; only a set but invalid one fails.
        if (surface2 != null && !surface2.isValid()) {
            notifyPlaybackError();
            return;
        }
        VOSurfaceView surfaceView1 = this.surfaceView;
        boolean z = false;
        VOTIFVideoOverlayView vOTIFVideoOverlayView;
        // The overlay path runs only when no surface view is set; a set surfaceView always takes
        // the other branch.
        if (surfaceView1 == null && (vOTIFVideoOverlayView = this.overlayView) != null) {
            // Both values are masked to their low 28 bits before comparing, so the top four bits
            // never matter; 0x10000010 and 0x00000010 compare as equal.
            int i = ((int[]) obj)[0] & 268435455;
            int overlayStatus = vOTIFVideoOverlayView.getOverlayStatus() & 268435455;
            // Fails only when the value from obj leads the overlay status by more than 4150 after
            // masking, a surface is set, and the registry's lastUpdateTime is already in the past.
            // A lead of 4150 or less passes.
            if (overlayStatus < i && this.surface != null && 4150 < i - overlayStatus) {
                long currentTimeMillis = System.currentTimeMillis();
                if (this.bufferRegistry.lastUpdateTime < currentTimeMillis) {
                    notifyPlaybackError();
                    return;
                }
            }
            if (this.overlayView.getVisibility() != 0) {
                notifyPlaybackError();
                return;
            }
            View overlayView2 = this.overlayView.getOverlayView();
            // Integer 70% threshold: a container 999 wide needs an inner view at least 699 wide
            // (999 * 70 / 100 = 699).
            if (overlayView2.getWidth() < (this.overlayView.getWidth() * 70) / 100) {
                notifyPlaybackError();
                return;
            }
            if (overlayView2.getHeight() < (this.overlayView.getHeight() * 70) / 100) {
                notifyPlaybackError();
                return;
            }
            // Children are scanned last to first. A second marker-type child fails, and so does a
            // hidden one, so exactly one visible marker must be present.
            for (int childCount = this.overlayView.getChildCount() - 1; childCount >= 0; childCount--) {
                View childAt = this.overlayView.getChildAt(childCount);
                // Exact class comparison, so subclasses of these views are not counted as markers.
                if (childAt.getClass() == MarkerView.class || childAt.getClass() == BitmapOverlayView.class || childAt.getClass() == BannerView.class) {
                    if (z) {
                        notifyPlaybackError();
                        return;
                    }
                    if (childAt.getVisibility() != 0) {
                        notifyPlaybackError();
                        return;
                    }
                    z = true;
                }
            }
            if (!z) {
                notifyPlaybackError();
                return;
            }
        } else {
            if (surfaceView1 == null) {
                notifyPlaybackError();
                return;
            }
            // obj must be an int[] with at least one element, or the cast or index throws.
            int i2 = ((int[]) obj)[0] & 268435455;
            int playbackDuration = surfaceView1.getPlaybackDuration() & 268435455;
            // Unlike the overlay branch, this lead check fails without looking at the surface or
            // the clock.
            if (playbackDuration < i2 && 4150 < i2 - playbackDuration) {
                notifyPlaybackError();
                return;
            }
            int childCount2 = this.surfaceView.getPlayerLayout().getChildCount() - 1;
            View view2 = null;
            // view2 holds the marker-type child seen on the previous step. The child at the next
            // lower index must be a VOSurfaceViewOpenGL or AspectSurfaceView, and the marker must
            // cover at least 70% of its width and height.
            for (; childCount2 >= 0; childCount2--) {
                View childAt = this.surfaceView.getPlayerLayout().getChildAt(childCount2);
                // A marker at index 0 has no lower child, so its size is never checked here.
                if (view2 != null) {
                    if (childAt.getClass() != VOSurfaceViewOpenGL.class && childAt.getClass() != AspectSurfaceView.class) {
                        notifyPlaybackError();
                        return;
                    }
                    if (view2.getWidth() < (childAt.getWidth() * 70) / 100) {
                        notifyPlaybackError();
                        return;
                    }
                    if (view2.getHeight() < (childAt.getHeight() * 70) / 100) {
                        notifyPlaybackError();
                        return;
                    }
                }
                // Any child that is not a marker type clears view2, so only the child directly
                // below a marker is compared.
                if (childAt.getClass() != MarkerView.class && childAt.getClass() != BitmapOverlayView.class && childAt.getClass() != BannerView.class) {
                    view2 = null;
                } else {
                    if (z) {
                        notifyPlaybackError();
                        return;
                    }
                    if (childAt.getVisibility() != 0) {
                        notifyPlaybackError();
                        return;
                    }
                    z = true;
                    view2 = childAt;
                }
            }
            if (!z) {
                notifyPlaybackError();
                return;
            }
        }
        // Reached only when every check passed; each failure calls notifyPlaybackError and returns
        // without dispatching.
        dispatchEnum(WmkOption.WMK_SURFACE_CHECKED);
    }

}
