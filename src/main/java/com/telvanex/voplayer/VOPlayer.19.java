package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.view.Choreographer;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi {

    /**
     * This field is static, so one value is shared by every VOPlayer instance in the process.
     */
    static private String cacheKey;

    private VOSurfaceView surfaceView2 = null;
    /**
     * The field starts at -1 rather than 0, so "not yet set" is kept apart from index 0.
     */
    private int drmTypeIndex = -1;
    private boolean active2 = false;
    private long lastPosition;

    // DRM agent
    private DefaultDrmAgent drmSession;
    // Verimatrix agent
    private VerimatrixAgent verimatrixAgent;

    private ConfigAgent configAgent;

    /**
     * This field is package-private, so other classes in this package can read and change it
     * directly.
     */
    boolean adActive;

    /**
     * A copy-on-write set iterates over a snapshot, so listeners can be added or removed during a
     * notification loop without ConcurrentModificationException. Adding the same listener twice
     * keeps only one entry.
     */
    private CopyOnWriteArraySet listeners;

    /** Set of boolean flags, all off by default. */
    public static class FeatureFlags {
        public boolean flagA = false;

        public boolean flagB = false;

        public boolean flagC = false;

        public boolean flagD = false;

    }

    /**
     * Enum to specify which origin the ad information is from.
     */
    public enum AdOriginType {

        /**
         * CSAI backend.
         */
        AD_ORIGIN_CSAI,

        /**
         * SSAI backend.
         */
        AD_ORIGIN_BPK_SSAI
    }

    private native void OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(boolean enabled);

    private native void OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(boolean enabled);

    /**
     * Three native overloads share this name and differ only by parameter list. The native side
     * must therefore be bound per signature, not by name alone.
     */
    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(FileDescriptor fd, long offset, long length)
            throws IOException, IllegalArgumentException;

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path) throws IOException,
            IllegalArgumentException;

    private native void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path, Map<String, String> headers)
            throws IOException, IllegalArgumentException;

    private native int[] Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU();

    private native void Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();

    private native void Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(String name, String value);

    private native void Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(int first, int second);

    private native int Q0VDNTg1MTdCRDg2NEE0OEFGNjIxRDNBMTNFOUEwQ0Y(String name) throws UnsupportedOperationException;

    private native int Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU();

    private native void QTM3MEQ4OTNEODM1NEUwQ0I5NUVGMjYyMUE2QzBGM0EK(Object target) throws UnsupportedOperationException;

    private native int QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM();

    private native void QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(String name, int first, int second, String extra1,
            String extra2);

    private native boolean QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ();

    private native boolean QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY();

    private native Object[] QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU();

    private native void QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(boolean enabled);

    private native void QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(int value);

    private native void QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(int type, String value, int first, int second,
            int third);

    /**
     * This is a static native, so it receives the class rather than a player instance and cannot
     * reach per-instance fields through its receiver.
     */
    private static native void QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(String value);

    private native void QjNBRDRGMTEwMTZCNDg2NDhDQTU1RTE4MTFCQ0U4QTM(String value);

    private native void QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(String value);

    private native void QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(int value) throws UnsupportedOperationException;

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();

    private native void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzUContentProtectionDrmObject();

    private native void QjgxQzk4M0U0REQ5NDY4N0ExNDAyNTYzRDdGMDRCMkQK(int value) throws UnsupportedOperationException;

    private native void QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(int value) throws UnsupportedOperationException;

    private native boolean QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(Object target, int format);

    private native void QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(Object first, Object second, boolean firstEnabled,
            boolean secondEnabled);

    private native void QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(Context context, String name, boolean enabled);

    private native void QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk();

    private native void QzAyQUI0NjcxMkU5NDhFMkI4QkE1MjM5QTIyNjg0NUU();

    private native Object[] QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E();

    private native void QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(long first, long second);

    private native int QzJERjMwRDY2RjQ5NDA2MkI3Mjg5REY0OTYwMEJCRTgK();

    private native int QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI();

    private native void QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();

    private native void QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM();

    private final native void QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(Object target, int value);

    private native void RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(boolean enabled);

    private native int RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK();

    private native int RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(Object track, int index, boolean forced);

    private native boolean RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(Object track, int index);

    private native Object[] RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks() throws UnsupportedOperationException;

    private native void RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(int index) throws UnsupportedOperationException;

    private final native void RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(double value);

    private native int RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK();

    private native void RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK();

    private native void RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(String name, Object value)
            throws IllegalArgumentException, UnsupportedOperationException;

    private native Object REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(int index);

    private native void REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(int value);

    private native int RTMzNjdGRjI1NEE4NENENjk5QUFDM0Y1RkQ3QkQzQkE();

    private native void RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(boolean enabled, int value) throws IllegalStateException,
            IOException;

    private native int RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA();

    private native void RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg();

    private native Object[] RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK();

    private native void RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(boolean enabled);

    private native void RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(boolean enabled);

    private native void RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(String name, int value, Object data) throws IOException,
            IllegalArgumentException;

    private native void RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(String value);

    private native void RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(int first, int second);

    private native void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int value) throws UnsupportedOperationException;

    private native void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI();

    private native boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException;

    private native int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();

    private native int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U();

    private native boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU();

    private native int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK();

    private native void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(boolean enabled);

    private native void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String value);

    private native void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int type, float factor, int first, int second,
            int third);

    private native void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String value);

    private native void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String name, String value);

    private native int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY();

    private native void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int value);

    private native Object[] RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();

    private native void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object target);

    private native int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String name, int value)
            throws UnsupportedOperationException;

    private native void Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(boolean enabled);

    private native Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD();

    private native void TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(int value);

    private native int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int value);

    private native void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float first, float second, float third);

    private native void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value);

    private native String nativeMP_getRealtimeEventReport();

    private native void nativeMP_getSecondaryStreamURL();

    /**
     * Each inner byte array is passed as its own entry, so the outer array's length is the number
     * of entries handed over.
     */
    private native void nativeMP_setContentProtectionUsableKeys(byte[][] kidArray);

    private native void nativeMP_setRealtimeEventReportBackendURL(String url);

    private native void nativeMP_setTunerHandler(Object obj, Object object);

    private native void nativeMP_setUpdateRightsMode(int mode);

    private native void nativeMP_setVRMConfiguration(String username, String password, String deviceId, String assetId);

    private native void oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(boolean enabled);

    private native void tEZJCMzk1ODcoL2QUI42cO0RDR9MwXhF6i1DhEMzI2Pg(int value);

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. Because T is inferred as RuntimeException at the call site, a checked
        // exception passes without a throws clause. The method never returns normally. The
        // RuntimeException return type lets a caller write "throw rethrow(e)", so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Class holding Ad information.
     */
    public static class AdInformation {

        /**
         * Media File URL.
         */
        public String url;

        /**
         * Media File Mime Type.
         */
        public String mimeType;

        /**
         * Vast Id.
         */
        public String vastAdId;

        /**
         * Index in the tunnel.
         */
        public int index;

        /**
         * Ad start position.
         */
        public long startPosition;

        /**
         * Media file duration.
         */
        public int duration;

        /**
         * Position to display Skip button.
         */
        public int skipPosition;

        /**
         * Click Through Url.
         */
        public String clickThrougUrl;

        /**
         * The id of the content.
         */
        public int contentId;

        /**
         * The origin of the ad information (SSAI vs CSAI).
         */
        public AdOriginType adOrigin;

        /**
         * Constructor.
         */
        public AdInformation(String url, String mimeType, String vastAdId, int index, long startPosition, int duration, int skipPosition, String clickThrougUrl, int contentId) {
            this.url = url;
            this.mimeType = mimeType;
            this.vastAdId = vastAdId;
            this.index = index;
            this.startPosition = startPosition;
            this.duration = duration;
            this.skipPosition = skipPosition;
            this.clickThrougUrl = clickThrougUrl;
            this.contentId = contentId;
            // The default origin is CSAI. Only the ten-argument constructor replaces it.
            this.adOrigin = AdOriginType.AD_ORIGIN_CSAI;
        }

        /**
         * Constructor.
         */
        public AdInformation(String url, String mimeType, String vastAdId, int index, long startPosition, int duration, int skipPosition, String clickThrougUrl, int contentId, AdOriginType adOrigin) {
            // The delegated constructor must run first and sets adOrigin to CSAI, and the next
            // line then overwrites it. A null adOrigin passed here is stored as null rather than
            // falling back to CSAI.
            this(url, mimeType, vastAdId, index, startPosition, duration, skipPosition, clickThrougUrl, contentId);
            this.adOrigin = adOrigin;
        }
    }

    /**
     * Ad error information class.
     */
    public static class AdErrorInformation {

        /**
         * Enum describing the module where the ad error was found.
         */
        public AdErrordModuleType moduleType;

        /**
         * The URL for the module that found an error.
         */
        public String moduleUrl;

        /**
         * Primary position type where this error occurred.
         */
        public AdErrorStartPositionPrimaryType startPositionInPrimaryType;

        /**
         * Position of the asset where this error occurred.
         */
        public int startPosition;

        /**
         * Vmap Ad Break Id.
         */
        public String vmapAdBreakId;

        /**
         * Vast Ad id.
         */
        public String vastAdId;

        /**
         * Media file's mime type.
         */
        public String mimeType;

        /**
         * Error code.
         */
        public int errorCode;

        /**
         * Error description.
         */
        public String errorDescription;

        /**
         * Origin of the ad information.
         */
        public AdOriginType adOrigin;

        /**
         * Constructor.
         */
        public AdErrorInformation(int moduleType, String moduleUrl, int startPosition, int startPositionInPrimaryType, String vmapAdBreakId, String vastAdId, String mimeType, int errorCode, String errorDescription) {
            // Integer codes 0 to 4 map to UNKNOWN, VMAP, MAST, VAST and MEDIA. Any other value,
            // including negatives and 5 or above, falls through to AD_ERROR_MODULE_AUTO, so an
            // unrecognized code never leaves moduleType null.
            if(moduleType == 0) {
                this.moduleType = AdErrordModuleType.AD_ERROR_MODULE_UNKNOWN;
            } else if(moduleType == 1) {
                this.moduleType = AdErrordModuleType.AD_ERROR_MODULE_VMAP;
            } else if(moduleType == 2) {
                this.moduleType = AdErrordModuleType.AD_ERROR_MODULE_MAST;
            } else if(moduleType == 3) {
                this.moduleType = AdErrordModuleType.AD_ERROR_MODULE_VAST;
            } else if(moduleType == 4) {
                this.moduleType = AdErrordModuleType.AD_ERROR_MODULE_MEDIA;
            } else {
                this.moduleType = AdErrordModuleType.AD_ERROR_MODULE_AUTO;
            }
            this.moduleUrl = moduleUrl;
            this.startPosition = startPosition;
            // Codes 0 to 4 map to UNKNOWN, HMSM, ADINSERTION, PREROLL and POSTROLL. Every other
            // value becomes AD_ERROR_START_POSITION_PERCENT. For example, both 5 and -1 yield
            // PERCENT.
            if(startPositionInPrimaryType == 0) {
                this.startPositionInPrimaryType = AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_UNKNOWN;
            } else if(startPositionInPrimaryType == 1) {
                this.startPositionInPrimaryType = AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_HMSM;
            } else if(startPositionInPrimaryType == 2) {
                this.startPositionInPrimaryType = AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_ADINSERTION;
            } else if(startPositionInPrimaryType == 3) {
                this.startPositionInPrimaryType = AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_PREROLL;
            } else if(startPositionInPrimaryType == 4) {
                this.startPositionInPrimaryType = AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_POSTROLL;
            } else {
                this.startPositionInPrimaryType = AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_PERCENT;
            }
            this.vmapAdBreakId = vmapAdBreakId;
            this.vastAdId = vastAdId;
            this.mimeType = mimeType;
            this.errorCode = errorCode;
            this.errorDescription = errorDescription;
            // This constructor has no origin parameter, so every instance starts as CSAI. Since
            // the field is public, callers can still reassign it afterwards.
            this.adOrigin = AdOriginType.AD_ORIGIN_CSAI;
        }

        /**
         * Enum describing the module where the ad error was found.
         */
        public enum AdErrordModuleType {
            /**
             * The declaration order follows the integer codes mapped in the constructor, with
             * UNKNOWN as 0 through MEDIA as 4. AUTO is only reached as the catch-all for codes
             * outside 0 to 4.
             */
            AD_ERROR_MODULE_UNKNOWN,
            AD_ERROR_MODULE_VMAP,
            AD_ERROR_MODULE_MAST,
            AD_ERROR_MODULE_VAST,
            AD_ERROR_MODULE_MEDIA,
            AD_ERROR_MODULE_AUTO
        }

        /**
         * Enum describing the primary position type where the ad error was found.
         */
        public enum AdErrorStartPositionPrimaryType {
            /**
             * The declaration order follows the codes mapped in the constructor, with UNKNOWN as 0
             * through POSTROLL as 4. PERCENT is only reached for codes outside 0 to 4.
             */
            AD_ERROR_START_POSITION_UNKNOWN,
            AD_ERROR_START_POSITION_HMSM,
            AD_ERROR_START_POSITION_ADINSERTION,
            AD_ERROR_START_POSITION_PREROLL,
            AD_ERROR_START_POSITION_POSTROLL,
            AD_ERROR_START_POSITION_PERCENT
        }
    }

    /**
     * Class holding Ad tunnel information.
     */
    public static class AdTunnelInformation {

        /**
         * Tunnel type.
         */
        public String tunnelType;

        /**
         * Tunnel start position.
         */
        public int startPosition;

        /**
         * Combined duration of all ads.
         */
        public int totalDuration;

        /**
         * Number of video ads associated with this ad tunnel.
         */
        public int numberVideoAds;

        /**
         * Number of total ads associated with this ad tunnel.
         */
        public int numberAds;

        /**
         * Array of ad information.
         */
        public AdInformation adArray[];

        /**
         * VMAP Break Id associated with this ad tunnel.
         */
        public String vmapBreakId;

        /**
         * Origin of the ad information.
         */
        public AdOriginType adOrigin;

        /**
         * Constructor.
         */
        public AdTunnelInformation(String tunnelType, int startPosition, int totalDuration, int numberVideoAds, int numberAds, AdInformation[] adArray, String vmapBreakId) {
            this.tunnelType = tunnelType;
            this.startPosition = startPosition;
            this.totalDuration = totalDuration;
            this.numberVideoAds = numberVideoAds;
            this.numberAds = numberAds;
            // The array reference is stored, not copied, so later writes to the caller's array
            // show through here. Null is accepted. numberAds and numberVideoAds are not checked
            // against the array length.
            this.adArray = adArray;
            this.vmapBreakId = vmapBreakId;
            this.adOrigin = AdOriginType.AD_ORIGIN_CSAI;
        }

        /**
         * Constructor.
         */
        public AdTunnelInformation(String tunnelType, int startPosition, int totalDuration, int numberVideoAds, int numberAds, AdInformation[] adArray, String vmapBreakId, AdOriginType adOrigin) {
            // The delegated constructor sets adOrigin to CSAI first, and the next line overwrites
            // it. Passing null leaves adOrigin null.
            this(tunnelType, startPosition, totalDuration, numberVideoAds, numberAds, adArray, vmapBreakId);
            this.adOrigin = adOrigin;
        }
    }

    /** Callback receiving both Choreographer frames and Handler messages */
    public static abstract class FrameAndHandlerCallback implements Choreographer.FrameCallback, Handler.Callback {
    }

    /** Custom mode obj **/
    public static class CustomMode {
        /**  Remote Log Config Name. */
        public static final String REMOTE_LOG_CONFIG_NAME = "RemoteLogConfigName";
        /**  Custom DNS Servers. */
        public static final String CUSTOM_DNS_SERVERS = "CustomDNSServers";
        /**  Codec type. */
        public static final String CODEC_TYPE = "CodecType";
        /**  Audio Prefetch. */
        public static final String AUDIO_PREFETCH = "AudioPrefetch";
        /** Preferred IP resolve type. */
        public static final String PREFERRED_IP_RESOLVE_TYPE = "PreferredIPResolveType";
        /** Forces use of asynchronous requests to Faas. */
        public static final String FAAS_FORCE_ASYNCHRONOUS_REQUEST = "FaasForceAsynchronousRequest";
        /**  Temporary Redirect As Permanent. */
        public static final String FORCE_TEMPORARY_REDIRECT_AS_PERMANENT = "TemporaryRedirectAsPermanent";
        public static final String LIVE_LATENCY = "LiveLatency";
        /**  Disable fast zapping for IPTV. */
        public static final String IPTV_DISABLE_FAST_ZAPPING = "IptvDisableFastZapping";
        /**  Disable forced latency for IPTV. */
        public static final String IPTV_DISABLE_FORCE_LATENCY = "IptvDisableForceLatency";
        /**  Manifest download timeout. */
        public static final String MANIFEST_DOWNLOAD_TIMEOUT = "ManifestDownloadTimeout";
        /** Forces update of the Smooth Streaming manifest. */
        public static final String FORCE_MSS_UPDATE_MANIFEST_MODE = "SmoothStreamingUpdateManifest";
        /**  Ignore Http Streaming Init Segment Drm Header. */
        public static final String IGNORE_HTTP_STREAMING_INIT_SEGMENT_DRM_HEADER="IgnoreHttpStreamingInitSegmentDrmHeader";
        /**  Disable alternates DRM KID check. */
        public static final String DISABLE_ALTERNATES_DRM_KID_CHECK = "DisableAlternatesDrmKIDCheck";
        /** Dolby audio. */
        public static final String DOLBY_AUDIO = "DolbyAudio";
        /** Disable the maximum playable height. */
        public static final String DISABLE_MAX_PLAYABLE_HEIGHT_MODE = "DisableMaxPlayableHeight";
        /** Force Keep latency. */
        public static final String FORCE_KEEP_LATENCY = "ForceKeepLatency";
        /**  Disable in-line SCTE35 events. */
        public static final String DISABLE_INLINE_SCTE35_EVENTS = "DisableInlineSCTE35Events";
        /**  Ad banner mode. */
        public static final String AD_BANNER_MODE = "AdBanner";
        /**  Adaptive bitrate sensitivity profile. */
        public static final String ADAPTIVE_BITRATE_SENSITIVITY = "AdaptiveBitrateSensitivity";
        /**  Low Latency CMAF mode. */
        public static final String LOW_LATENCY_CMAF = "LowLatencyCMAF";
        /**  Enable ad switch point mode. */
        public static final String ENABLE_AD_SWITCH_POINT = "EnableAdSwitchPoint";

    /**
     * The key sent is the string "AlternativeMediaCodecTime", not the constant's name. Matching
     * happens on the string value.
     */
    public static final String ALTERNATIVE_MEDIACODEC_MODE = "AlternativeMediaCodecTime";

        /**  Auto-pause when HDMI is unplugged. */
        public static final String AUTO_PAUSE_IF_HDMI_UNPLUGGED = "AutoPauseIfHdmiUnplugged";

        /**
         * OpenSLES Presenter performance mode.
         */
        public static final String OPENSL_PRESENTER_PERFORMANCE_MODE = "OpenSLPresenterPerformanceMode";

        /**
         * Gain in dB for the OpenSLES output.
         */
        public static final String OPENSL_PRESENTER_GAIN_DB = "OpenSLPresenterGainDb";

        /**
         * Several constants share a value: AUTOMATIC and DEFAULT are 0; ALTERNATE, ENABLE, FORCED
         * and LOW are 1; DISABLED and HIGH are 2. A value therefore only has meaning together with
         * the key it is passed with, and the receiving side cannot tell which constant name was
         * used.
         */
        public static final int ALTERNATE = 1;
        public static final int AUTOMATIC = 0;
        public static final int DEFAULT = 0;
        public static final int DISABLED = 2;
        public static final int ENABLE = 1;
        public static final int FORCED = 1;
        public static final int HIGH = 2;
        /** IPv4 resolve type */
        public static final int IPV4 = 1;
        /** IPv6 resolve type */
        public static final int IPV6 = 2;
        public static final int LOW = 1;
    }
}
