package com.telvanex.voplayer;

import analytics.StringUtils;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.MediaCrypto;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOLogger;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOKeyRequestWrapper;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.DrmAgent.EDrmType;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.MediaDrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import com.telvanex.mediacas.VOMediaCasAgentWidevine;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;
import lombok.SneakyThrows;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * The VOPlayer class provides a way to play audio and video. The behaviors of
 * this class following a state machine. Be aware that many methods need to be
 * invoked in some specific states.
 * 
 */
public class VOPlayer implements PlayerApi {

        public static final int DISPLAY_MODE_FIT = 0;
        public static final int DISPLAY_MODE_STRETCH = 1;
        public static final int DISPLAY_MODE_CROP = 2;

    /**
     * These follow the same pattern: 0x00000000 to 0x00000002 are plain values 0, 1 and 2.
     * Combining HD and SIDE_BY_SIDE with | gives 3, which matches no constant here.
     */
    public static final int VIDEO_EXPERIENCE_OFF         = 0x00000000; //0:OFF
    public static final int VIDEO_EXPERIENCE_HD          = 0x00000001; //1: HD
    public static final int VIDEO_EXPERIENCE_SIDE_BY_SIDE= 0x00000002; //2: side by side

    public static final int CERTIFICATE_TYPE_PEM = 0;
    public static final int CERTIFICATE_TYPE_DER = 1;
    public static final int CERTIFICATE_TYPE_ENG = 2;

    /**
     * -1 sits below the contiguous range 0 to 9 of known codec types.
     */
    public static final int CODECS_TYPE_UNKNOWN = -1;
    public static final int CODECS_TYPE_DEFAULT = 0;
    public static final int CODECS_TYPE_HW_MC_TU = 1;
    public static final int CODECS_TYPE_HW_MC_NT = 2;
    public static final int CODECS_TYPE_HW_SF_TU = 3;
    public static final int CODECS_TYPE_HW_SF_NT = 4;
    public static final int CODECS_TYPE_SW = 5;
    public static final int CODECS_TYPE_AML = 6;
    public static final int CODECS_TYPE_HW_MC_TU_TV = 7;
    public static final int CODECS_TYPE_HW_MC_TU_GL = 8;
    public static final int CODECS_TYPE_HW_TUNER_HAL = 9;

    /**
     * Although written in hex, these are consecutive values 0 to 2, not bit flags. OR-ing them
     * yields no new mode: 0 | 1 gives 1, the same as SEEKTO_IFRAME_ACCURATE alone.
     */
    public static final int SEEKTO_CHUNK_ACCURATE = 0x00000000;
    public static final int SEEKTO_IFRAME_ACCURATE = 0x00000001;
    public static final int SEEKTO_THUMBNAIL_ACCURATE = 0x00000002;

    /**
     * This is the only per-instance field. Every other piece of state in this class is static.
     */
    private VOSurfaceView surfaceView2 = null;

    /**
     * Entries are weak, so holding one does not keep a player alive. After collection an entry's
     * get() returns null and must be checked before use. Like every static field below, this array
     * is shared by all players in the process, not owned by one.
     */
    private static WeakReference[] instanceRefs;
    private static AudioManager audioManager;

    /**
     * Without initializers, static booleans default to false and the int to 0, so these start
     * cleared for the whole process.
     */
    private static boolean libraryLoaded;
    private static boolean fullScreenEnabled;
    private static int instanceCount;
    /**
     * Starts as UNKNOWN rather than null, so reading it needs no null check before any version is
     * set.
     */
    private static DRMAgentVersion drmAgentVersion = DRMAgentVersion.UNKNOWN;
    private static boolean drmInitialized = false;
    private static boolean debugDisabled = false;
    private static boolean sessionActive = false;
    private static boolean audioBoosterEnabled = false;
    private static String drmConfigUrl;
    private static String pendingUrl = null;
    private static String libraryName = null;
    private static String pendingLabel = null;
    /**
     * Starts at -1, so its initial value can be told apart from a seek to position 0.
     */
    private static int pendingSeekPosition = -1;

    /**
     * Ordinals follow declaration order: UNKNOWN is 0, VERSION_1 is 1 and VERSION_2 is 2.
     * Reordering the constants changes ordinal() and compareTo results.
     */
    public enum DRMAgentVersion {
        UNKNOWN,
        VERSION_1,
        VERSION_2
    }

    /**
     * A static nested class, so it can be created without a VOPlayer. Every flag starts false, and
     * the fields are public and mutable.
     */
    public static class FeatureFlags {
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;


        public FeatureFlags()
        {
            flagA = false;
            flagB = false;
            flagC = false;
            flagD = false;
        }
        public boolean	firstFlag	= false;
        public boolean	secondFlag	= false;
        public boolean	thirdFlag	= false;
        public boolean	fourthFlag	= false;
    }

    public static final int AUDIO_BOOSTER_GENTLE = 0x00000000; // 0:gentle
    public static final int AUDIO_BOOSTER_MEDIUM = 0x00000001; // 1: medium
    public static final int AUDIO_BOOSTER_EXTREME = 0x00000002; // 2: extreme
    /**
     * 0xffffffff does not fit a positive int, so it becomes -1, below the three levels 0 to 2 that
     * switch the booster on.
     */
    public static final int AUDIO_BOOSTER_OFF = 0xffffffff; //-1:off

    /**
     * Shares the value 1 with MEDIA_INFO_UNKNOWN, so the number alone cannot show whether an error
     * code or an info code was meant.
     */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_NO_ATERNATE_SUPPORTED = 1009;

    public static final int MEDIA_INFO_UNKNOWN = 1;
    public static final int MEDIA_INFO_HTTP_STREAMING = 1000;
    public static final int MEDIA_INFO_ALTERNATE_CHANGE =1002;
    /**
     * 2007 lies inside the subtitle block based at MEDIA_INFO_SUBTITLE (2000), which also holds
     * SUBTITLE_BEGIN at 2100 and SUBTITLE_END at 2200.
     */
    public static final int MEDIA_INFO_SUBTITLE_TRACK_CHANGED = 2007;
    public static final int MEDIA_INFO_SEEKABLE_RANGE_CHANGED = 1013;
    public static final int MEDIA_INFO_DASH_EVENT =1018;
    public static final int MEDIA_INFO_SECTION_FINISHED = 11302;
    public static final int MEDIA_INFO_SECTION_REACHED = 11301;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_START = 1004;
    public static final int MEDIA_INFO_EVENT_PLAYLIST_STOP = 1005;
    public static final int MEDIA_INFO_CONTENT_INSERTION = 10000;
    public static final int MEDIA_INFO_AUDIO_PRESENTER_UNSTUCK = 8108;
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_BEGIN = 3004;

    public static final int MEDIA_INFO_PERIOD_SWITCH_DETECTED = 1016;
    /**
     * Protected rather than public, so these VAST codes are visible only to this package and to
     * subclasses.
     */
    protected static final int MEDIA_INFO_VAST_CREATIVE_START = 11021;
    protected static final int MEDIA_INFO_VAST_CREATIVE_PREPARE = 11025;
    protected static final int MEDIA_INFO_VAST_CSAI_VMAP_USED = 11011;
    protected static final int MEDIA_INFO_VAST_SSAI_VMAP_URL = 11010;
    protected static final int MEDIA_INFO_VAST_CREATIVE_END = 11022;
    public static final int MEDIA_INFO_VAST_TUNNEL_END = 11018;
    public static final int MEDIA_INFO_VAST_TUNNEL_START = 11015;
    public static final int MEDIA_INFO_VAST_ADS_START = 11016;
    public static final int MEDIA_INFO_VAST_ADS_END = 11017;
    public static final int MEDIA_INFO_SMARTLIB_BAD_VERSION = 25006;
    public static final int MEDIA_INFO_SMARTLIB_DATA_MULTICAST_STATUS_CHANGED = 25005;
    public static final int MEDIA_INFO_SMARTLIB_AUDIO_MULTICAST_STATUS_CHANGED = 25004;
    public static final int MEDIA_INFO_SMARTLIB_VIDEO_MULTICAST_STATUS_CHANGED = 25003;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_DONE = 25002;
    public static final int MEDIA_INFO_PRIMARY_CONTENT_STARTED = 10001;
    public static final int MEDIA_INFO_CAS = 22000;
    public static final int MEDIA_INFO_CAS_RIGHTS_ACQUISITION_BEGIN = 22001;
    public static final int MEDIA_INFO_CAS_KEY_NOT_ENTITLED = 22012;
    public static final int MEDIA_PLAYBACK_SPEED_CHANGED = 1300;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_STARTED = 10002;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_FINISHED = 10003;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_END = 11008;
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT_IN_PREFETCH = 11020;
    public static final int MEDIA_INFO_VAST_SKIPPABLE_IN_SEC = 11003;
    public static final int MEDIA_INFO_VAST_ADVERTISEMENT = 11001;
    public static final int MEDIA_INFO_VAST_SERVER_COOKIES = 11006;
    public static final int MEDIA_INFO_VAST_NON_LINEAR_BEGIN = 11007;
    public static final int MEDIA_INFO_VAST_CREATIVE_STARTED = 11023;
    public static final int MEDIA_INFO_VAST_CREATIVE_ENDED = 11024;
    public static final int MEDIA_INFO_VAST_NOT_ADVERTISEMENT = 11002;
    public static final int MEDIA_INFO_VAST_TUNNEL_PRELOADED = 11014;
    public static final int MEDIA_INFO_VAST_TUNNEL_PARSED = 11013;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_LOADED = 10005;
    public static final int MEDIA_INFO_SECONDARY_CONTENT_FAILED = 10006;
    public static final int MEDIA_INFO_PLAYBACK_LIST_CONTENT_COMPLETED = 11403;
    public static final int MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED = 11402;
    public static final int MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING = 11401;
    public static final int MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH = 11404;
    public static final int MEDIA_INFO_SAFETV_PRIMARY_CONTENT_AVAILABLE = 11101;
    public static final int MEDIA_INFO_SAFETV_DEFAULT_LATENCY_AVAILABLE = 11103;
    public static final int MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED = 11102;
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_BEGIN = 3001;
    public static final int MEDIA_INFO_DRM_RIGHTS_ACQUISITION_END = 3002;
    public static final int MEDIA_INFO_DRM_PERSONALIZATION_END = 3005;
    public static final int MEDIA_INFO_LOCAL_CONTENT_AUTO_RESUMING = 1024;
    public static final int MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED = 22007;
    public static final int MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL = 22006;
    public static final int MEDIA_INFO_CAS_CREDENTIALS_NEEDED = 22011;
    public static final int MEDIA_INFO_WAO = 20000;
    public static final int MEDIA_INFO_WATERMARKING_PROVISIONNING_URL_NEEDED = 21001;
    public static final int MEDIA_ERROR_CERTIFICATE_INVALID = 8017;
    public static final int MEDIA_ERROR_DRM_LICENSE_EXPIRED = 3111;
    public static final int MEDIA_ERROR_DRM_DEVICE_REVOKED = 3113;
    public static final int MEDIA_ERROR_DRM_NETWORK_SSL_ERROR = 3115;
    public static final int MEDIA_ERROR_NETWORK_HTTP_BAD_GATEWAY = 4012;
    public static final int MEDIA_ERROR_DRM_PROVISIONING_FAILED = 3114;
    public static final int MEDIA_INFO_LOCAL_CONTENT_END_REACHED = 1023;
    public static final int MEDIA_INFO_CAS_RIGHTS_ACQUISITION_END = 22002;
    public static final int MEDIA_INFO_CAS_NETWORK_ISSUE = 22010;
    public static final int MEDIA_INFO_CAS_REFRESH_DATE_IN_PROGRESS = 22009;
    public static final int MEDIA_INFO_CAS_REFRESH_DATE_UPDATED = 22005;
    public static final int MEDIA_INFO_CAS_PROVISIONING_END = 22004;
    public static final int MEDIA_ERROR_SECURITY_CASTING = 13002;
    public static final int MEDIA_ERROR_SECURITY_RECORDING = 13001;
    public static final int MEDIA_ERROR_NETWORK_HTTP_INTERNAL_SERVER_ERROR = 4010;
    public static final int MEDIA_ERROR_NETWORK_HTTP_NOT_IMPLEMENTED = 4011;
    public static final int MEDIA_ERROR_SECURITY = 13000;
    public static final int MEDIA_ERROR_CAS_INDIVIDUALIZATION_FAILED = 22102;
    public static final int MEDIA_ERROR_CAS_NOT_PROVISIONED = 22103;
    public static final int MEDIA_ERROR_CAS_USER_AGE_SETUP_ERROR = 22104;
    public static final int MEDIA_ERROR_CAS_FAIL = 22101;
    /**
     * CAS follows the same split: MEDIA_INFO_CAS is 22000 with info codes 22001 to 22012, and
     * errors run from this base 22100 to 22104.
     */
    public static final int MEDIA_ERROR_CAS = 22100;
    public static final int MEDIA_ERROR_NETWORK_LOCAL_SERVER_NOT_STARTED = 4016;
    public static final int MEDIA_ERROR_NETWORK_HTTP_REQUEST_TIMEOUT = 4007;
    public static final int MEDIA_ERROR_FAILED_TO_PARSE_VAST = 11019;
    public static final int MEDIA_ERROR_FAILED_TO_PARSE_VMAP = 11012;
    public static final int MEDIA_ERROR_DRM_INIT_PARAMS_NOT_SET = 3107;
    public static final int MEDIA_ERROR_DRM_NOT_AUTHORIZED = 3108;
    public static final int MEDIA_ERROR_DRM_SERVER_NOT_REACHABLE = 3109;
    public static final int MEDIA_ERROR_DRM_NOT_INITIALIZED = 3110;
    public static final int MEDIA_ERROR_DRM_LICENSE_NOT_FOUND = 3112;
    public static final int MEDIA_ERROR_DRM_NOT_SUPPORTED = 3101;
    public static final int MEDIA_ERROR_DRM_MISSING_PERMISSION = 3104;
    public static final int MEDIA_ERROR_DRM_TRUSTED_TIME_NOT_SET = 3106;
    public static final int MEDIA_ERROR_RECORD_MAX_LOCAL_DISK_SIZE_REACH = 23102;
    public static final int MEDIA_INFO_DRM_SESSION_WILL_EXPIRE = 3009;
    public static final int MEDIA_INFO_DRM_KEY_REQUIRED = 3010;
    public static final int MEDIA_INFO_DRM_SESSION_LOCKED = 3007;
    public static final int MEDIA_INFO_SUBTITLE_BEGIN = 2100;
    public static final int MEDIA_INFO_SUBTITLE_END = 2200;

    /**
     * DRM info codes use 3000 to 3010 and DRM error codes 3100 to 3115, each next to its base
     * MEDIA_INFO_DRM (3000) or this one (3100).
     */
    public static final int MEDIA_ERROR_DRM = 3100;
    /**
     * The high bit is set, so as a Java int this code is negative: 0x82000004 equals -2113929212.
     * It is the only negative error code here, so any test that treats codes as positive or
     * compares them by range sets it apart from the rest.
     */
    public static final int MEDIA_ERROR_BAD_LICENSE = 0x82000004;
    public static final int MEDIA_ERROR_MISSING_LICENSE_TIMEOUT = 8006;
    public static final int MEDIA_ERROR_OPENING_TIMEOUT = 8016;
    public static final int MEDIA_ERROR_REBUFFERING_TIMEOUT = 8015;
    public static final int MEDIA_ERROR_NETWORK_CONSTRAINT_ERROR = 4020;
    public static final int MEDIA_ERROR_NETWORK_HTTP_CONFLICT = 4008;
    public static final int MEDIA_ERROR_NETWORK_HTTP_TOKEN_EXPIRED = 4017;
    public static final int MEDIA_ERROR_NETWORK_HTTP_TOKEN_INVALID = 4018;
    public static final int MEDIA_ERROR_NETWORK_SSL_ERROR = 4019;
    public static final int MEDIA_ERROR_DRM_BAD_ARGUMENTS = 3103;
    public static final int MEDIA_ERROR_DRM_FAIL = 3102;
    public static final int MEDIA_ERROR_DRM_NETWORK_COMMUNICATION_FAILURE = 3105;

    public static final int MEDIA_ERROR_NETWORK_HTTP_GATEWAY_TIMEOUT = 4014;
    public static final int MEDIA_ERROR_NETWORK_HTTP_VERSION_NOT_SUPPORTED = 4015;
    public static final int MEDIA_ERROR_NETWORK_HTTP_GONE = 4009;
    public static final int MEDIA_ERROR_RECORD_MAX_SEEKABLE_RANGE_REACH = 23103;
    public static final int MEDIA_ERROR_RECORD_NOT_ENOUGH_SPACE = 23104;
    /**
     * Record errors run from this base 23100 to 23104. MEDIA_INFO_RECORDER_READY, 23105, also
     * falls in this block.
     */
    public static final int MEDIA_ERROR_RECORD = 23100;
    public static final int MEDIA_ERROR_RECORD_FAIL = 23101;
    public static final int MEDIA_ERROR_ILLEGAL_STATE = 8002;
    public static final int MEDIA_ERROR_LICENSE_DEVICE_BLOCKED = 8019;
    public static final int MEDIA_ERROR_NETWORK_HTTP_UNAUTHORIZED = 4005;
    public static final int MEDIA_ERROR_NETWORK_HTTP_FORBIDDEN = 4006;
    public static final int MEDIA_ERROR_NETWORK_HTTP_SERVICE_UNAVAILABLE = 4013;
    public static final int MEDIA_ERROR_NETWORK_BAD_URL =4004;
    public static final int MEDIA_ERROR_LICENSE_CABUNDLE = 8020;
    /**
     * Codes 700, 800, 801 and 802 sit below 1000, apart from the four-digit ranges used by most
     * info codes.
     */
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;
    public static final int MEDIA_INFO_SCRUBBING_BITMAP = 17005;
    public static final int MEDIA_INFO_SCRUBBING_FOUND = 17004;
    public static final int MEDIA_INFO_SCRUBBING_NOT_AVAILABLE = 17003;
    public static final int MEDIA_INFO_SCRUBBING_COMPLETE = 17002;
    public static final int MEDIA_INFO_SCRUBBING_AVAILABLE = 17001;
    public static final int MEDIA_INFO_SCRUBBING = 17000;
    public static final int MEDIA_INFO_SCRUBBING_DISCARDED = 17006;
    public static final int MEDIA_INFO_START_REBUFFERING = 1019;
    public static final int MEDIA_INFO_RECOVERY_START = 1021;
    public static final int MEDIA_INFO_PERIOD_SWITCH_CHANGED = 1017;
    public static final int MEDIA_INFO_VAST = 11000;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_ERROR = 25001;
    public static final int MEDIA_INFO_SMARTLIB = 25000;
    public static final int MEDIA_INFO_SAFETV = 11100;
    public static final int MEDIA_INFO_RECORD = 23000;
    public static final int MEDIA_INFO_RECORD_BEGIN = 23001;
    public static final int MEDIA_INFO_RECORD_NOT_AVAILABLE = 23002;
    public static final int MEDIA_INFO_RECORDER_READY = 23105;
    public static final int MEDIA_INFO_PLAYBACK_LIST = 11400;
    public static final int MEDIA_INFO_DVB_TRIPLET_AVAILABLE = 1027;
    public static final int MEDIA_INFO_AUDIO_PRESENTER_STUCK = 8107;
    public static final int MEDIA_INFO_AD_SEEK_FORBIDDEN = 8007;
    public static final int MEDIA_PLAYBACK_READY = 8010;
    public static final int MEDIA_INFO_AES_KEYS_NOT_VALID = 1011;
    public static final int MEDIA_INFO_SUBTITLE = 2000;
    public static final int MEDIA_INFO_RECOVERY_END = 1022;
    public static final int MEDIA_SEEK_POSITION_READY = 8009;
    public static final int MEDIA_INFO_NEW_METADATA_ID3 = 1007;
    public static final int MEDIA_INFO_AD = 11200;
    /**
     * Network codes 4001 to 4003 are info codes, while 4004 and above in the same block are
     * errors.
     */
    public static final int MEDIA_INFO_NETWORK = 4000;
    public static final int MEDIA_INFO_NETWORK_DOWN = 4001;
    public static final int MEDIA_INFO_NETWORK_NO_FILE = 4002;
    public static final int MEDIA_INFO_NEW_VIDEO_DECODER_CREATED = 8109;
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOAD_UPDATE = 1600;
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    public static final int MEDIA_INFO_OPEN_SUBTITLE_FILE_FAILURE = 2006;
    public static final int MEDIA_INFO_NEW_SUBTITLE_TRACK = 2003;
    public static final int MEDIA_INFO_CAS_PROVISIONING_BEGIN = 22003;
    public static final int MEDIA_INFO_VIDEO_DECODER_CREATION_FAILED = 8110;
    public static final int MEDIA_INFO_CAS_READY = 22008;
    public static final int MEDIA_INFO_NETWORK_UP = 4003;
    public static final int MEDIA_INFO_FIRST_FRAME_DISPLAYED = 8003;
    public static final int MEDIA_INFO_AD_MARKER_FINISHED = 11203;
    public static final int MEDIA_INFO_UNSECURE_VIDEO_DECODER_CREATED = 8111;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOADED = 1100;
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
    public static final int MEDIA_INFO_VIDEO_RENDERED = 8104;
    public static final int MEDIA_INFO_VIDEO_NOT_RENDERED_FOR_TOO_LONG = 8106;
    public static final int MEDIA_INFO_AD_MARKER_REACHED = 11202;
    public static final int MEDIA_INFO_VIDEO_NOT_RENDERED = 8105;
    public static final int MEDIA_INFO_DRM = 3000;
    public static final int MEDIA_INFO_DRM_SESSION_UNLOCKED = 3008;
    public static final int MEDIA_INFO_AD_SWITCH_POINT_TRIGGERED = 11005;
    public static final int MEDIA_INFO_WATERMARKING = 21000;
    public static final int MEDIA_INFO_SECTION = 11300;
    /**
     * Codes 8008 to 8010 sit in the 8000 generic block even though they lack the MEDIA_INFO
     * prefix.
     */
    public static final int MEDIA_PLAYER_STATE_CHANGE = 8008;
    public static final int MEDIA_INFO_MANIFEST_PARSING_TIME = 1026;
    /**
     * The fragment type values are listed out of order: video 0, audio 1, text 2, data 3.
     */
    public static final int MEDIA_INFO_FRAGMENT_TYPE_AUDIO = 0x00000001;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_DATA = 0x00000003;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_TEXT = 0x00000002;
    /**
     * 0xFFFFFFFF is stored as -1, outside the 0 to 3 range used by the known fragment types.
     */
    public static final int MEDIA_INFO_FRAGMENT_TYPE_UNKNOWN = 0xFFFFFFFF;
    public static final int MEDIA_INFO_FRAGMENT_TYPE_VIDEO = 0x00000000;

    public static final int MEDIA_INFO_GENERIC = 8000;
    public static final int MEDIA_INFO_GENERIC_HACKING_DETECTED = 8001;
    public static final int MEDIA_INFO_HD_DECODING_NOT_SUPPORTED = 1008;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD = 7000;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_DISABLE = 7002;
    public static final int MEDIA_INFO_VIDEOEXPERIENCEHD_ENABLE = 7001;
    public static final int MEDIA_INFO_NEW_HEADER_AVAILABLE = 1200;
    public static final int MEDIA_INFO_NEW_DRM_HEADER_DETECTED = 1400;
    public static final int MEDIA_INFO_NEW_CHUNK_DOWNLOAD_START = 1500;
    public static final int MEDIA_INFO_AD_SWITCH_POINT_DETECTED = 11004;
    public static final int MEDIA_INFO_TROUBLESHOOTING = 8100;
    public static final int MEDIA_INFO_SURFACE_BUSY = 8101;
    public static final int MEDIA_INFO_SURFACE_RECONFIGURED = 8102;
    public static final int MEDIA_INFO_UNSECURE_DECODER_USED_FOR_PROTECTED_CONTENT = 8103;
    public static final int MEDIA_INFO_AUDIO_TRACK_CHANGED = 1025;
    public static final int MEDIA_INFO_AD_MARKER_UPDATE = 11201;
    public static final int MEDIA_INFO_CURRENT_BITRATE = 1001;

    /**
     * Consecutive values 0 to 4. They are private, so they are visible only inside this class.
     */
    private static int STATE_IDLE = 0;
    private static int STATE_LOADING = 1;
    private static int STATE_INITIALIZED = 2;
    private static int STATE_SUSPENDED = 3;
    private static int STATE_STOPPED = 4;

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

    public enum EDrmType {
        NONE,
        PLAYREADY,
        WIDEVINE,
        VODRM,
        FAIRPLAY,
        VERIMATRIX
    }

    /**
     * getConfiguration builds a new Configuration on every call from the URL fields as
     * they are at that moment.
     */
    public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider {
        @Override
        public Configuration getConfiguration() {
            return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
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

		/**
		 * This returns the state to what construction leaves, reusing the same attributes map.
		 */
		public void clear() {
			attributes.clear();
			cachedObject  = null;
			active 		= false;
			lastUpdateTime 	= 0;
		}

		long lastUpdateTime = 0;
		HashMap<String,Object> attributes = new HashMap<String,Object>();
		Object cachedObject = null;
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
    private InternalState playerState = InternalState.CREATED;
    private boolean prepared = false;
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
    private DefaultDrmAgent drmSession;
    private VodrmMediaDrmAgent vodrmAgent;
    private WidevineMediaDrmAgent widevineAgent;
    private VerimatrixAgent verimatrixAgent;
    private int errorCode;
    private boolean drmRegistered;
    private DrmAgentListener drmAgentListener;
    private PlayerCasEventListener mediaCasListener;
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
    ScrubbingManager thumbnailProcessor;
    private boolean frameRendered;
    private Handler callbackHandler;
    protected EventHandler eventHandler;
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
        embeddedDrmAgent = null;
        drmSession = null;
        vodrmAgent = null;
        widevineAgent = null;
        verimatrixAgent = null;

        errorCode = 0;

        drmRegistered = false;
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
    public static CopyOnWriteArraySet<OnDownloadUpdateListener> getDownloadListeners(VOPlayer player) {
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

    public static CopyOnWriteArraySet<OnCompletionListener> getCompletionListeners(VOPlayer player) {
        return player.completionListeners;
    }

    public static FrameAndHandlerCallback getFrameCallback(VOPlayer player) {
        return null;
    }

    public static CopyOnWriteArraySet<OnBufferingUpdateListener> getBufferingListeners(VOPlayer player) {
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

    public static CopyOnWriteArraySet<OnErrorListener> getErrorListeners(VOPlayer player) {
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

    public static CopyOnWriteArraySet<OnVideoSizeChangedListener> getVideoSizeListeners(VOPlayer player) {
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


    public static ByteBuffer getInfoBuffer(VOPlayer player) {
        return player.allocateInfoBuffer();
    }

    public static boolean isSubtitlesEnabled(VOPlayer player) {
        return player.subtitlesEnabled;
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
                                VOBaseMediaDrmAgent.isUuidSupported(MediaDrmAgent.playReadyUuid);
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
    private static int debugLevel = 3;
    private static int agentVersionFlag = 5;
    private String dataSourceUrl;
    private int currentIndex = -1;
    private long referenceTime = 0L;
    private VOSurfaceView attachedSurfaceView = null;
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    private long lastUpdateTime = 0L;
    private VOPlayer delegatePlayer = null;
    protected boolean playbackActive = false;
    private boolean sessionOpened = false;
    private VOPlaybackSessionReport playbackReport = null;
    private long lastEventTime = 0L;
    private boolean secureDecoderRequired;
    private IptvLossMonitorThread eventDispatcher;
    private int iptvLossEventStatus;
    private final PendingDrmEvents pendingDrmEvents = new PendingDrmEvents();
    private WeakReference weakSelf;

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


    public static CopyOnWriteArraySet iptvLossEventListenersOf(VOPlayer player) {
        return player.iptvLossEventListeners;
    }



    public static void logEvent(VOPlayerSeverity severity, String category, String message) {
        VOCrashReporter.logEvent(severity, category, message);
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



    public static long referenceTimeOf(VOPlayer player) {
        return player.referenceTime;
    }

    public static VOSmartLibManager smartLibManagerOf(VOPlayer player) {
        return player.smartLibManager;
    }

    public static VOPlayer delegatePlayerOf(VOPlayer player) {
        return player.delegatePlayer;
    }


    public static VOPlayer nextPlayerOf(VOPlayer player) {
        return player.nextPlayer;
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
                    sdkInternalVersion = sdkInternalVersion + "_SmartLib";
                }
            }
        }
        return sdkInternalVersion;
    }

    public static boolean isBuffering(VOPlayer player) {
        return player.buffering;
    }

    public static InternalState playerStateOf(VOPlayer player) {
        return player.playerState;
    }

    public static void setEnabledReports(Context context, VOPlayerEnabledReports reports) {
        VOCrashReporter.init(context);
        VOCrashReporter.setEnabledReports(reports);
    }



    public static synchronized void terminate() {
        FmaInitHelper.terminate();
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






    public static boolean isSecureDecoderRequired(VOPlayer player) {
        return player.secureDecoderRequired;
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
            VOPerformancePoint[] performancePoints = this.systemInfo != null ? this.systemInfo.defaultPerformancePoints : null;
            if (performancePoints != null) {
                for (VOPerformancePoint point : performancePoints) {
                    if (point.getHeight() > preferredHeight) {
                        preferredHeight = point.getHeight();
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
                if (InternalState.PREPARED.ordinal() < this.playerState.ordinal()) {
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
                this.surfaceView.applyBlackFrameAlpha(getVolumeLevel());
            } catch (IllegalArgumentException e) {
            } catch (NullPointerException e2) {
            }
            this.surfaceView.configureTrack(mode, getVideoWidth(), getVideoHeight());
        }
        if (this.overlayView != null) {
            this.overlayView.setVideoPixelAspectRatio(getVolumeLevel());
            this.overlayView.setVideoDisplay(mode, getVideoWidth(), getVideoHeight());
        }
        this.displayMode = mode;
    }

    /** Applies the current display mode again to the surface and overlay (after they changed). */
    public void setDisplayConfiguration() {
        changeDisplayMode(displayMode);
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
        this.playerState = InternalState.RELEASING;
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
	private static final String TAG = "VOPlayer";

	/**
	 * 
	 * Media type enum
	 * 
	 */
	public enum VOMediaType {
		/**
		 * Unkwown type.
		 */
		VOMediaTypeUnkwown,
		/**
		 * Video type.
		 */
		VOMediaTypeVideo,
		/**
		 * Audio type.
		 */
		VOMediaTypeAudio
	}

	/**
	 * 
	 * Content HTTP protocol type
	 * 
	 */
	public enum VoContentProtocolType {
		/**
		 * Unknown protocol.
		 */
		VOCONTENT_UNKNOWN,
		/**
		 * HTTP Live Streaming protocol.
		 */
		VOCONTENT_HTTP_HLS,
		/**
		 * Dynamic Adaptive Streaming over HTTP protocol.
		 */
		VOCONTENT_HTTP_DASH,
		/**
		 * HTTP Smooth Streaming protocol.
		 */
		VOCONTENT_HTTP_SMOOTHSTREAMING,
		/**
		 * IPTV protocol.
		 */
		VOCONTENT_IPTV_RTP

	}

	/**
	 * 
	 * Dolby Levels
	 * 
	 */
	public static class DolbyLevel {
		/**
		 * True if any of the flags below is true.
		 */
		public boolean isDolby = false;
		public boolean isAC3 = false;
		public boolean isEC3 = false;
		public boolean isAC4 = false;
	}

	private int bufferPercent = 0;
	private int codecTypeForced = 0;
	private boolean allowSeek = true;
	private VOPlayerStub activePlayback = null;

	private String codecName = null;
	private String codecType = null;
	private int downloadPercent = 0;
	private String[] stringValues;
	private long savedValue;
	private int pendingValue;
	boolean flagEnabled;
	private WeakReference weakReference;
	private CopyOnWriteArraySet listenerSet;

	public void forceDisplayAspectRatio(float value) {
		// While isWaitingForPeer is true, every public call here is forwarded to delegatePlayer
		// instead of acting locally.
		if (isWaitingForPeer()) {
			delegatePlayer.forceDisplayAspectRatio(value);
		} else {
			applyDisplayAspectRatio(value);
			if (surfaceView != null) {
				try {
					// Both views receive the ratio read back from getDisplayAspectRatio, not the
					// raw argument. Surface failures are ignored so the overlay still gets
					// updated.
					surfaceView.applyBlackFrameAlpha(getDisplayAspectRatio());
				} catch (IllegalArgumentException e) {
				} catch (NullPointerException e) {
				}
			}
			if (overlayView != null) {
				overlayView.setVideoPixelAspectRatio(getDisplayAspectRatio());
			}
		}
	}

	public void forceMultithreadDecoding(boolean isMultithread) {
		if (isWaitingForPeer()) {
			delegatePlayer.forceMultithreadDecoding(isMultithread);
		} else {
			setMultithreadDecoding(isMultithread);
		}
	}

	public VOAdInsertionManager getAdInsertionManager() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAdInsertionManager();
		}
		// The manager is created lazily on first use and re-attached to this player on every call.
		if (adInsertionManager == null) {
			adInsertionManager = new VOAdInsertionManager();
		}
		adInsertionManager.attachPlayer(this);
		return adInsertionManager;
	}

	@Override
	public VOAdMarker[] getAdMarkers() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAdMarkers();
		}
		return (VOAdMarker[]) loadAdMarkers();
	}

	@Override
	public VOAdSwitchPoint[] getAdSwitchPoints() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAdSwitchPoints();
		}
		return (VOAdSwitchPoint[]) loadAdSwitchPoints();
	}

	public VOMediaCasAgent getAgentMediaCas(VOMediaCasAgent.MediaCasType type) {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAgentMediaCas(type);
		}
		// drop the current agent when another type is requested
		if (mediaCasAgent != null && mediaCasAgent.getMediaCasType() != type) {
			mediaCasAgent.removeMediaCasEventsListener(mediaCasListener);
			mediaCasAgent.close();
			((VOMediaCasAgentVRMGeneric) mediaCasAgent).closeVrm();
			mediaCasAgent = null;
		}
		if (mediaCasAgent == null) {
			switch (type) {
			case VRM_VODRM:
				mediaCasAgent = new VodMediaCasAgent(appContext);
				mediaCasType = type;
				break;
			case VRM_WIDEVINE:
				mediaCasAgent = new WidevineMediaCasAgent(appContext);
				mediaCasType = type;
				break;
			case WIDEVINE:
				mediaCasAgent = new VOMediaCasAgentWidevine(appContext);
				mediaCasType = type;
				break;
			default:
				mediaCasAgent = null;
				break;
			}
			// The listener is added only to a newly created agent, so repeated calls for the same
			// type do not register it twice.
			if (mediaCasAgent != null) {
				mediaCasAgent.addMediaCasEventsListener(mediaCasListener);
			}
		}
		return mediaCasAgent;
	}

	public VOPlayreadyAgent getAgentPlayready() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAgentPlayready();
		}
		return getAgentPlayready(EDrmEngineType.Embedded);
	}

	public VOVerimatrixAgent getAgentVerimatrix() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAgentVerimatrix();
		}
		return obtainVerimatrixAgent();
	}

	public VOViaccessAgent getAgentVodrm() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAgentVodrm();
		}
		return obtainVodrmAgent();
	}

	public VOWidevineAgent getAgentWidevine() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAgentWidevine();
		}
		return obtainWidevineAgent();
	}

	public AdTunnelInformation[] getAllTunnelsInformation() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAllTunnelsInformation();
		}
		try {
			return (AdTunnelInformation[]) loadAllTunnels();
		} catch (Exception e) {
			VOLogger.logThrowable(TAG, e);
		}
		return null;
	}

	@Override
	public VOAlternateInfo[] getAlternatesInfo() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getAlternatesInfo();
		}
		return (VOAlternateInfo[]) loadAlternatesInfo();
	}

	public void getAudioCodecCapabilities(FeatureFlags features) {
		if (isWaitingForPeer()) {
			delegatePlayer.getAudioCodecCapabilities(features);
		} else if (null != features) {
			// A flag is set when either the clear or the secure decoder name exists. Flags are
			// only ever set to true, never cleared, so pass a fresh instance. A null argument is
			// ignored.
			if (null != systemInfo.codecNameAAC || null != systemInfo.secureCodecNameAAC) {
				features.flagA = true;
			}
			if (null != systemInfo.codecNameAC3 || null != systemInfo.secureCodecNameAC3) {
				features.flagB = true;
			}
			if (null != systemInfo.codecNameEC3 || null != systemInfo.secureCodecNameEC3) {
				features.flagC = true;
			}
			if (null != systemInfo.codecNameAC4 || null != systemInfo.secureCodecNameAC4) {
				features.flagD = true;
			}
		}
	}

	@Override
	public VOAudioTrack[] getAudioTracks() {
		if(isWaitingForPeer()){
			return delegatePlayer.getAudioTracks();
		}
		// activePlayback is read once into a local, so the null check and the call use the same
		// reference. When it is set, it takes precedence over loaded data.
		VOPlayerStub active = activePlayback;
		if(active != null){
			return active.getAudioTracks();
		} else{
			return (VOAudioTrack[]) loadAudioTracks();
		}
		
	}
	
	@Override
	public String getCodecName(VOMediaType mediaType) {
		if(isWaitingForPeer()){
			return delegatePlayer.getCodecName(mediaType);
		}
		String dynamicString;
		switch (mediaType) {
		case VOMediaTypeAudio:
			// codecName is read only after selectTrackType for the requested type (1 for audio, 0
			// for video).
			selectTrackType(1);
			dynamicString = codecName;
			break;
		case VOMediaTypeVideo:
			selectTrackType(0);
			dynamicString = codecName;
			break;
		default:
			dynamicString = "Media type Unknow";
			break;
		}
		// A null or empty name yields "voplayer.sw.unknow". An unknown media type returns its own
		// non-empty text instead.
		if (dynamicString == null || dynamicString.equals("") || dynamicString.isEmpty()) {
			return "voplayer.sw.unknow";
		} else {
			return dynamicString;
		}
	}

	public int getCodecTypeForce() {
		return codecTypeForced;
	}

	@Override
	public int getCodecsType() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCodecsType();
		}
		// no codec information once the player is being released
		if (InternalState.RELEASING == playerState) {
			return -1;
		}

		final int type = computeCodecType(this.systemInfo, this.codecTypeForced, true);

		// Only types 7, 8 and 9 have a label; any other type clears codecType to null.
		switch (type) {
		case 7:
			codecType = "HW/MC_TU_TV";
			break;
		case 8:
			codecType = "HW/MC_TU_GL";
			break;
		case 9:
			codecType = "HW/TUNER_HAL";
			break;
		default:
			codecType = null;
			break;
		}
		return type;
	}

	public AdInformation getCurrentAdInformation() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentAdInformation();
		}
		try {
			return (AdInformation) loadCurrentAdInformation();
		} catch (Exception e) {
			VOLogger.logThrowable(TAG, e);
		}
		return null;
	}

	@Override
	public int getCurrentBufferLevel() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentBufferLevel();
		}
		return loadBufferLevel();
	}

	@Override
	public int getCurrentLiveLatency() {
		return this.loadLiveLatency();
	}

	public VOMediaCasAgent getCurrentMediaCasAgent() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentMediaCasAgent();
		}
		return mediaCasAgent;
	}

	public VOBaseMediaDrmAgent getCurrentMediaDrmAgent() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentMediaDrmAgent();
		}
		return internalGetCurrentMediaDrmAgent();
	}

	@Override
	public long getCurrentPTS() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentPTS();
		}
		return this.loadCurrentPts();
	}

	@Override
	public int getCurrentPosition() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentPosition();
		}
		VOPlayerStub active = activePlayback;
		if (active != null) {
			return active.getCurrentPosition();
		}
		int currentPosition = 0;
		try {
			currentPosition = loadPosition();
			// for RTP streams, add the position offset
			if (isRtpOrUdpStream()) {
				if (!adPlaying) {
					currentPosition += downloadPercent;
				}
			}
	
			// Skipped when loadPosition throws IllegalStateException; the reported position is
			// then 0.
			scheduleRetry();
		} catch (IllegalStateException e) {
			currentPosition = 0;
		}
	
		return currentPosition;
	}

	@Override
	public int getCurrentPositionAbsolute() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentPositionAbsolute();
		}
		int currentPositionAbsolute = 0;
		try {
			currentPositionAbsolute = loadPositionAbsolute();
		} catch (IllegalStateException e) {
			currentPositionAbsolute = 0;
		}

		
		return currentPositionAbsolute;
	}

	public AdTunnelInformation getCurrentTunnelInformation() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentTunnelInformation();
		}
		try {
			return (AdTunnelInformation) loadCurrentTunnel();
		} catch (Exception e) {
			VOLogger.logThrowable(TAG, e);
		}
		return null;
	}

	@Override
	public int getCurrentUTCTime() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getCurrentUTCTime();
		}
		return loadUtcTime();
	}

	public ArrayList<Map.Entry<EDrmType, String>> getDRMAgentCapabilities(Context context) throws VOException {
		
		if (isWaitingForPeer()) {
			return delegatePlayer.getDRMAgentCapabilities(context);
		}
		ArrayList<Map.Entry<EDrmType, String>> list = new ArrayList<Map.Entry<EDrmType,String>>();
		String defaultValueString = "None";
		//fairplay
		list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.FAIRPLAY, defaultValueString));
		//widevine
		String wv = getAgentWidevine().getMaxSecurityLevelString();
		list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.WIDEVINE, wv));
		//vodrm
		//playready
		//verimatrix
		try {
			String sdk = getSdkVersion(appContext).toLowerCase();
			list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.VODRM, describeDrmSupport(sdk)));
			list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.PLAYREADY, describeSecondaryDrm(sdk)));
			// The check runs on the lowercased SDK string, so "_VMX" matches as well.
			list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.VERIMATRIX, (sdk.contains("_vmx") ? "Software" : defaultValueString)));
		} catch (Exception e) {
			// If the SDK lookup fails, the three SDK-derived entries report "Unknown".
			list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.VODRM, "Unknown"));
			list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.PLAYREADY, "Unknown"));
			list.add(new AbstractMap.SimpleEntry<EDrmType, String>(EDrmType.VERIMATRIX, "Unknown"));
		}
		return list;
	}

	public VOPerformancePoint[] getDefaultPerformancePoints(String mimeType, boolean isSecure) {
		if(isWaitingForPeer()){
			return delegatePlayer.getDefaultPerformancePoints(mimeType, isSecure);
		}
		// Only "video/avc" and "video/hevc" are accepted, compared case-insensitively; any other
		// MIME type, including null, throws IllegalArgumentException.
		if ("video/avc".equalsIgnoreCase(mimeType)) {
			return isSecure ? this.systemInfo.performancePointsForSecureH264 : this.systemInfo.performancePointsForH264;
		} else if ("video/hevc".equalsIgnoreCase(mimeType)) {
			return isSecure ? this.systemInfo.performancePointsForSecureHEVC : this.systemInfo.performancePointsForHEVC;
		} else {
			throw new IllegalArgumentException();
		}
	}

	public void getDolbyCapabilities(DolbyLevel dolby) {
		if (isWaitingForPeer()) {
			delegatePlayer.getDolbyCapabilities(dolby);
			return;
		}
		// Only the non-secure decoder names are checked here. isDolby is recomputed from all three
		// flags, including any already true on entry.
		if (dolby != null) {
			if (this.systemInfo.codecNameAC3 != null) {
				dolby.isAC3 = true;
			}
			if (this.systemInfo.codecNameEC3 != null) {
				dolby.isEC3 = true;
			}
			if (this.systemInfo.codecNameAC4 != null) {
				dolby.isAC4 = true;
			}
			dolby.isDolby = (dolby.isAC3 || dolby.isEC3 || dolby.isAC4);
		}
	}

	@Override
	public VODownloadedFragment getDownloadedFragment(int type) {
		if (isWaitingForPeer()) {
			return delegatePlayer.getDownloadedFragment(type);
		}
		final VODownloadedFragment vorsult = (VODownloadedFragment) loadFragment(type);
		if (vorsult == null) {
			return null;
		}
		return vorsult;
	}

	@Override
	public int getDuration() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getDuration();
		}
		VOPlayerStub active = activePlayback;
		return active != null ? active.getDuration() : loadDuration();
	}

	public Bitmap getFrameAt(int pos) {
		if (isWaitingForPeer()) {
			return delegatePlayer.getFrameAt(pos);
		}
		if (this.isThumbnailSupported()) {
			// The field is copied before the null check for the same reason. Null is returned when
			// thumbnails are unsupported or no processor is set.
			final ScrubbingManager thumb = this.thumbnailProcessor;
			if (thumb != null) {
				return thumb.getBitmap(pos);
			}
		}
		return null;
	}

	@Override
	public int getHttpStreamingAlternateBitrate() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getHttpStreamingAlternateBitrate();
		}
		return loadAlternateBitrate();
	}

	@Override
	public int getHttpStreamingCurrentBitrate() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getHttpStreamingCurrentBitrate();
		}
		return loadCurrentBitrate();
	}

	@Override
	public int getHttpStreamingEdgePosition() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getHttpStreamingEdgePosition();
		}
		int[] seekRange = getHttpStreamingSeekableRangeExtended();
		// The edge position is the third element of the extended range; with fewer than three
		// elements the result is 0.
		if (seekRange != null && 3 <= seekRange.length) {
			return seekRange[2];
		}
		return 0;
	}

	/**
	 * Gets the ID3 metadata attached to the stream.
	 * 
	 * @return The ID3 metadata as a byte buffer.
	 */
	public ByteBuffer getHttpStreamingMetadataId3() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getHttpStreamingMetadataId3();
		}
		final int sz = this.loadMetadataSize();

		// A size of zero or less returns null. Otherwise the direct buffer is sized exactly to the
		// metadata length.
		if (sz <= 0) {
			return null;
		}

		final ByteBuffer result = ByteBuffer.allocateDirect(sz);

		if (result != null) {
			this.fillMetadata(result, sz);
		}
		return result;
	}

	@Override
	public NetworkConstraint getHttpStreamingNetworkConstraint() throws UnsupportedOperationException {
		if (isWaitingForPeer()) {
			return delegatePlayer.getHttpStreamingNetworkConstraint();
		}
		int value = loadNetworkConstraintIndex();
		// The index is mapped by enum ordinal, so the order of NetworkConstraint constants must
		// match the index returned by loadNetworkConstraintIndex. An index outside 0..3 throws
		// ArrayIndexOutOfBoundsException.
		networkConstraint = NetworkConstraint.values()[value];
		return networkConstraint;
	}

	@Override
	public int[] getHttpStreamingSeekableRange() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getHttpStreamingSeekableRange();
		}
		int[] mainArray = getHttpStreamingSeekableRangeExtended();
		// Only the first two elements are kept; a shorter array would be padded with zeros.
		mainArray = Arrays.copyOfRange(mainArray, 0, 2);
		return mainArray;
	}

	public int[] getHttpStreamingSeekableRangeExtended() {

		int[] response = loadSeekableRange();
		// A null range, or a start of -1, is replaced by {0, duration, duration}; for example, a
		// duration of 90000 gives {0, 90000, 90000}.
		if (response == null || -1 == response[0]) {
			// no range available: fall back to [0, duration]
			response = new int[] { 0, 0, 0 };
			response[1] = response[2] = getDuration();
		}else {
			if (isRtpOrUdpStream()) {
				// remove the position offset from the range start
				if (!adPlaying && downloadPercent > 0 && response[0] > downloadPercent) {
					response[0] = response[0] - downloadPercent;
				}
				
			}
			
		}

		return response;
	}

	public VoContentProtocolType getMainContentProtocol() {
		if (isWaitingForPeer()) {
			return delegatePlayer.getMainContentProtocol();
		}
		
		// The RTP or UDP check comes first. The URI checks are case-insensitive substring matches
		// tried in order DASH, HLS, Smooth Streaming, so a URI containing both ".mpd" and ".m3u8"
		// reports DASH.
		if(isRtpOrUdpStream()){
			return VoContentProtocolType.VOCONTENT_IPTV_RTP;
		}else if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".mpd")) {
			return VoContentProtocolType.VOCONTENT_HTTP_DASH;
		} else if (getStreamUri() != null && getStreamUri().toLowerCase().contains(".m3u8")) {
			return VoContentProtocolType.VOCONTENT_HTTP_HLS;
		} else if (getStreamUri() != null && getStreamUri().toLowerCase().contains("/manifest")) {
			return VoContentProtocolType.VOCONTENT_HTTP_SMOOTHSTREAMING;
		} else {
			return VoContentProtocolType.VOCONTENT_UNKNOWN;
		}
	}

	/**
	 * @hide
	 * 
	 */
	public class VodMediaCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider{

		/**
		 * The constructor is private, so these agents are created only through getAgentMediaCas,
		 * which also attaches the events listener.
		 */
		private VodMediaCasAgent(Context context) {
			super(context);
		}

		@Override
		public Configuration getConfiguration() {
			return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl);
		}
	}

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
    private boolean customLayoutEnabled = false;
    private int counterB = 0;
    private int counterC = 0;
    private float playbackSpeed2 = 1.0f;
    private VOTunerHandler primaryTuner = null;

    ArrayList cachedItems = new ArrayList();
    private String drmUrl = null;

    private boolean abrAutomaticMode = true;
    private WeakReference weakOwner;
    private static String cacheKey;
    private boolean eventPlaylistEnabled;
    private boolean eventPlaylistRequested;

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
        boolean liveFlag;
        boolean speedForwardFlag;
        boolean speedBackwardFlag;
        double densityRatio;
		boolean timeshiftEnabled;
		boolean pauseEnabled;
		boolean seekEnabled;
		double ratio;

        boolean useSourceBuffer;

        boolean asyncMode;

        boolean negativeEarlyPts;

        double positionRatio;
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
		public boolean extraCodecSupported = false;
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
        return getScreenDetector().hasInternalScreen();
    }

    public VOBaseMediaDrmAgent internalGetCurrentMediaDrmAgent() {
        // A null drmType throws NullPointerException in the switch; DRM types not listed return
        // null.
        switch(drmType){
            case DRM_TYPE_PLAYREADY:
                return mediaDrmAgent;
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
        return getScreenDetector().isExternalScreenRendering();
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
        return getScreenDetector().isNotInternalScreen();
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
        return getScreenDetector().numberOfInternalScreen();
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
    static Boolean crashReportingEnabled;
    private int sessionId2 = -1;
    private boolean firstPrepareDone = false;
    private Object drmLock2 = null;
    private boolean buffering = false;
    private long lastPositionMs = 0;
    private boolean drmInitialized2;
    private String cookie;
    private String adCookie;
    private String adUserAgent;
    private String adCustomHeader;
    private boolean adPlaying2;

    public interface OnCompletionListener {
        void onCompletion(VOPlayer voPlayer);
    }

    public interface OnInformationListener {
        boolean onInformation(VOPlayer voPlayer, int what, int extra, Object obj);
    }

    public interface OnErrorListener {
        boolean onError(VOPlayer p, int type, int errorCode);
    }

    public interface OnPreparedListener {
        void onPrepared(VOPlayer voPlayer);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(VOPlayer voPlayer, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(VOPlayer voPlayer);
    }

    public interface OnDownloadUpdateListener {
        void onDownloadUpdate(VOPlayer voPlayer, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(VOPlayer voPlayer, int width, int height);
    }

    public static class ExtraConfig {
        long lastUpdateMs;
        int offsetMs;
        int heightPx;
        int frameCount;
        long durationMs;
        boolean enabled;
        String firstText;
        String secondText;
        boolean active;

        /**
         * Private constructor, so instances are only created inside VOPlayer.
         */
        private ExtraConfig() {
        }
		long timestampMs;
    }

    public enum AudioPresenter {
        OPENSL,
        AUDIOTRACK
    }

    @Override
    public void release() {
        // The "java4" and "java8" events bracket the whole teardown in the crash log for this
        // session.
        VOCrashReporter.logEvent(sessionId, "java4");

        logCall("java4");

        // The active playback and delegate are released before this instance's own cleanup, so
        // they stop before listeners and surfaces go away.
        if (activePlayback != null) {
            activePlayback.release();
            activePlayback = null;
        }

        if (delegatePlayer != null) {
            delegatePlayer.release();
            delegatePlayer = null;
        }

        if (VOSmartLibManager.isAvailable()) {
            smartLibManager.destroy();
        }
        nextPlayer = null;
        cachedItems.clear();
        
        setLifecycle(null);

        if (eventHandler != null) {
            eventHandler.dispose();
        }

        // A failing close() is swallowed so the rest of release still runs; closeable then stays
        // non-null.
        try {
            if (closeable != null) {
                closeable.close();
                closeable = null;
            }
        } catch (Exception ce) {
            // catch any error
        }

        if (adBannerManager != null) {
            adBannerManager.reset();
        }

        // This must run before surfaceView is cleared further down, or the final surface or
        // overlay call would be skipped.
        if (QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) {
            if (surfaceView != null) {
                surfaceView.canDisplayAt(-1, 20004);
            } else if (overlayView != null) {
                overlayView.setOverlayOffset(-1, 20004);
            }
        }

        setScreenOn(false);

        updateKeepScreenOn();
 
        // Clearing every listener set means no callback reaches the application after release.
        preparedListeners.clear();
        bufferingListeners.clear();
        downloadListeners.clear();
        completionListeners.clear();
        listeners.clear();
        errorListeners.clear();
        informationListeners.clear();
        if (iptvLossEventListeners != null) {
            iptvLossEventListeners.clear();
        }
        cancelLoadTask();
        videoSizeListeners.clear();

        surfaceView = null;
        glSurfaceView = null;
        surfaceAttached = false;
        released = true;

        if (openingTask != null) {
            openingTask.cancel();
            openingTask = null;
        }
        playerState = InternalState.RELEASING;

        // Decrements only for a player that counted itself on first prepare, and resets the flag
        // so a second release cannot decrement twice; the > 0 guard keeps the count from going
        // negative.
        if (firstPrepareDone && instanceCount > 0) {
            instanceCount--;
            firstPrepareDone = false;
        }

        playbackReport = null;
        lastPositionMs = 0L;
        cancelTimer();
        // find this player's entry among the tracked instances and drop it
        int needle = 0;
        // Identity comparison; if several entries match, the last one wins. needle stays 0 when
        // nothing matches.
        for (int index = 0; index < instanceRefs.length; index++) {
            if (instanceRefs[index] == weakOwner) {
                needle = index;
            }
        }
        instanceRefs = removeReference(instanceRefs, needle);
        weakOwner = null;

        fingerprintData.setBuffer(null, 0);
        buffering = false;
        cancelPendingMessages();
        NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();

        clearSubtitles();

        drmInitialized2 = false;
        releaseTasks();
        releaseDrm();

        // The CAS listener is removed before the VRM is closed, so no event arrives mid-close. The
        // cast throws ClassCastException for an agent that is not a VOMediaCasAgentVRMGeneric.
        if(mediaCasAgent != null)
        {
            mediaCasAgent.removeMediaCasEventsListener(mediaCasListener);
            mediaCasAgent.close();
            ((VOMediaCasAgentVRMGeneric) mediaCasAgent).closeVrm();
            mediaCasAgent = null;
        }

        if (drmLock2 != null) {
            drmLock2 = null;
        }

        eventPlaylistRequested = false;
        playbackStatistics = null;
        if(thumbnailProcessor != null)
        {
            thumbnailProcessor.restart();
            thumbnailProcessor = null;

        }
        adInsertionManager = null;
        sectionManager = null;
        if(primaryTuner != null)
            primaryTuner = null;
        if(tunerHandler != null)
            tunerHandler = null;
        VOCrashReporter.logEvent(sessionId, "java8");
        logCall("java8");

        // Unboxes the static Boolean.
        if (VOPlayer.crashReportingEnabled)
            VOCrashReporter.setReportHeader("[]\n");
    }

    public void removeOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnBufferingUpdateListener(listener);
        } else {
            bufferingListeners.remove(listener);
        }
    }

    public void removeOnCompletionListener(OnCompletionListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnCompletionListener(listener);
        } else {
            completionListeners.remove(listener);
        }
    }

    public void removeOnDownloadUpdateListener(OnDownloadUpdateListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnDownloadUpdateListener(listener);
        } else {
            downloadListeners.remove(listener);
        }
    }

    public void removeOnErrorListener(OnErrorListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnErrorListener(listener);
        } else {
            errorListeners.remove(listener);
        }
    }

    public void removeOnInformationListener(OnInformationListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnInformationListener(listener);
        } else {
            informationListeners.remove(listener);
        }
    }

    public void removeOnPreparedListener(OnPreparedListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnPreparedListener(listener);
        } else {
            preparedListeners.remove(listener);
        }
    }

    /**
     * Seek-complete listeners live in the generically named listeners set.
     */
    public void removeOnSeekCompleteListener(OnSeekCompleteListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnSeekCompleteListener(listener);
        } else {
            listeners.remove(listener);
        }
    }

    public void removeOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        if (isWaitingForPeer()) {
            delegatePlayer.removeOnVideoSizeChangedListener(listener);
        } else {
            videoSizeListeners.remove(listener);
        }
    }

    /**
     * Silently ignored unless thumbnails are supported and a thumbnailProcessor exists.
     */
    public void requestFrameAt(int timeMs) {
        if (isWaitingForPeer()) {
            delegatePlayer.requestFrameAt(timeMs);
        } else if (isThumbnailSupported() && thumbnailProcessor != null) {
            thumbnailProcessor.seek(timeMs);
        }
    }

    @Override
    public void reset() {
        resetInternal(true);
    }

    @Override
    public void seekTo(int position) {
        if (isWaitingForPeer()) {
            delegatePlayer.seekTo(position);
            return;
        }
        VOCrashReporter.logEvent(sessionId, "java3: " + position);
        logCall("java3");
        // The public seek always uses 0 as the second argument.
        seekTo(position, 0);
    }

    /**
     * Ad request setters are no-ops while adRequestOptions is null; the value is not kept for
     * later.
     */
    public void setAdCallbackForTunnelSkipping(boolean skip) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdCallbackForTunnelSkipping(skip);
        } else if (adRequestOptions != null) {
            adRequestOptions.waitCallback = skip;
        }
    }

    public void setAdCheckUrl(boolean check) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdCheckUrl(check);
        } else if (adRequestOptions != null) {
            adRequestOptions.adCheckUrl = check;
        }
    }

    public void setAdCookie(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdCookie(value);
            return;
        }
        // The local copy is always replaced, even by null, but only a non-null value is pushed
        // down. Passing null therefore clears the field without changing the underlying setting.
        // The same rule applies to the ad user agent, the ad header and the cookie.
        adCookie = value;
        if (adCookie != null) {
            MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(adCookie);
        }
    }

    public void setAdHttpCustomHeader(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdHttpCustomHeader(value);
            return;
        }
        adCustomHeader = value;
        if (adCustomHeader != null) {
            NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(adCustomHeader);
        }
    }

    public void setAdMaxHttpRedirect(int adMaxHttpRedirect) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdMaxHttpRedirect(adMaxHttpRedirect);
        } else if (adRequestOptions != null) {
            adRequestOptions.adMaxHttpRedirect = adMaxHttpRedirect;
        }
    }

    @Override
    public void setAdSeekToAllowed(boolean value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdSeekToAllowed(value);
        } else {
            OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(value);
        }
    }

    public void setAdSkipPrevention(boolean value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdSkipPrevention(value);
        } else {
            RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(value);
        }
    }

    public void setAdUserAgent(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAdUserAgent(value);
            return;
        }
        adUserAgent = value;
        if (adUserAgent != null) {
            MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(adUserAgent);
        }
    }

    @Override
    public int setAlternateByIndex(int index) throws UnsupportedOperationException {
        if (isWaitingForPeer()) {
            return delegatePlayer.setAlternateByIndex(index);
        }
        // The call is made first; the ABR mode then follows the index alone, whatever rv is. An
        // index of -1 selects automatic mode, and any other index fixes the alternate.
        int rv = Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(index);
        if (-1 == index) {
            this.abrAutomaticMode = true;
        } else {
            this.abrAutomaticMode = false;
        }
        return rv;
    }

    public void setAnalyticsMetadata(String eventType, String value) throws IllegalArgumentException, IllegalStateException {
        if (isWaitingForPeer()) {
            delegatePlayer.setAnalyticsMetadata(eventType, value);
            return;
        }
        // Event types shorter than 6 characters and empty or null values are rejected with
        // IllegalStateException, not IllegalArgumentException.
        if (eventType == null || eventType.length() < 6) {
            throw new IllegalStateException();
        } else if (value == null || value.length() < 1) {
            throw new IllegalStateException();
        } else if (containsString(eventType, new String[]{"CHANNEL_ID", "CHANNEL_NAME", "CONTENT_ID", "CONTENT_NAME", "OPERATOR_NAME", "ACCOUNT_ID", "PROFILE_ID", "PROFILE_TYPE", "APPLICATION_NAME", "APPLICATION_VERSION", "CDN_ID", "SERIAL_NUMBER_ID", "PROGRAM_NAME"})) {
            String tag = "MDA_APPLICATION_NAME#";
            if (eventType.equals("CONTENT_ID") || eventType.equals("CHANNEL_ID")) {
                tag = "SES_CONTENT_ID#";
            } else if (eventType.equals("CONTENT_NAME") || eventType.equals("CHANNEL_NAME")) {
                tag = "SES_CONTENT_NAME#";
            } else if (eventType.equals("OPERATOR_NAME")) {
                tag = "MDA_DEVICE_OPERATOR#";
            } else if (eventType.equals("ACCOUNT_ID")) {
                tag = "SES_SESSION_ACCOUNT-ID#";
            } else if (eventType.equals("PROFILE_ID")) {
                tag = "SES_SESSION_USER-ID#";
            } else if (eventType.equals("PROFILE_TYPE")) {
                tag = "SES_SESSION_PROFILE_TYPE#";
            } else if (eventType.equals("APPLICATION_NAME")) {
                tag = "MDA_APPLICATION_NAME#";
            } else if (eventType.equals("APPLICATION_VERSION")) {
                tag = "MDA_APPLICATION_VERSION#";
            } else if (eventType.equals("CDN_ID")) {
                tag = "SES_CDN_SESSION-ID#";
            } else if (eventType.equals("SERIAL_NUMBER_ID")) {
                tag = "SES_SESSION_SERIAL-ID#";
            } else if (eventType.equals("PROGRAM_NAME")) {
                tag = "SES_CONTENT_PROGRAM_NAME#";
            } else {
                tag = "";
            }
            // A setter that returns false surfaces as IllegalArgumentException.
            if (!NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(tag, value)) {
                throw new IllegalArgumentException();
            }
        } else if (!eventType.equals("APP_PAUSE_NB_USER#") && !eventType.equals("SES_SESSION_TYPE#") && !eventType.equals("SES_CONTENT_GENRE#") && !eventType.equals("SES_CONTENT_SEASON_NB#") && !eventType.equals("SES_CONTENT_EPISODE_NB#") && !eventType.equals("SES_CONTENT_LANGUAGE#") && !eventType.equals("SES_CONTENT_PARENTAL_RATING#") && !eventType.equals("SES_CONTENT_TYPE#") && !eventType.equals("SES_CONTENT_PROVIDER#") && !eventType.equals("SES_CONTENT_PROGRAM_ID#") && !eventType.equals("APP_RETRY_NUMBER#") && !eventType.equals("APP_PLAYBACK_SESSION_ID#") && !eventType.equals("MDA_APPLICATION_LANGUAGE#") && !eventType.equals("SES_PLAYBACK_STARTUP_TIME#") && !eventType.equals("SES_SESSION_SUBSCRIPTION_TYPE#") && !eventType.equals("SES_CONTENT_BDCAST_START#") && !eventType.equals("SES_CONTENT_BDCAST_STOP#") && !eventType.equals("MDA_APPLICATION_NAME#")) {
            throw new IllegalArgumentException();
        } else if (!NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(eventType, value)) {
            throw new IllegalArgumentException();
        }
    }

    public void setApplicationInBackground(boolean value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setApplicationInBackground(value);
            return;
        }
        // adPlaying2 is set to true whether the application is going to the background or
        // returning from it.
        adPlaying2 = true;
        setPlaybackActive(value);
    }

    @Override
    public void setAudioBoosterMode(int value) throws UnsupportedOperationException {
        if (isWaitingForPeer()) {
            delegatePlayer.setAudioBoosterMode(value);
        } else if (-1 == value) {
            MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(1, false, 0);
        } else {
            MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(1, true, value);
        }
    }

    @Override
    public int setAudioLatency(int value) {
        if (isWaitingForPeer()) {
            return delegatePlayer.setAudioLatency(value);
        }
        return MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(value);
    }

    @Override
    public void setAudioPresenter(AudioPresenter type) throws UnsupportedOperationException, IllegalStateException {
        if (isWaitingForPeer()) {
            delegatePlayer.setAudioPresenter(type);
        } else if (audioDecodingForced) {
            QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(AudioPresenter.AUDIOTRACK.ordinal());
        } else {
            QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(type.ordinal());
        }
    }

    public void setAudioStreamType(int value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setAudioStreamType(value);
            return;
        }
        this.audioStreamType = value;
        NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(value);
    }

    @Override
    public int setAudioTrack(String trackName) throws UnsupportedOperationException {
        if (isWaitingForPeer()) {
            return delegatePlayer.setAudioTrack(trackName);
        }
        // With an active playback the track goes there, and 0 is returned regardless of its
        // result. Otherwise a null name returns -1 without any call.
        if (this.activePlayback != null) {
            this.activePlayback.setAudioTrack(trackName);
            return 0;
        }
        if (trackName != null) {
            return NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(trackName);
        }
        return -1;
    }

    public void setBpkAdParameter(String key, String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setBpkAdParameter(key, value);
        } else {
            smartLibManager.setAdParameter(key, value);
        }
    }

    /**
     * The parameter is stored in the autoStart field.
     */
    public void setClearVideoViewAtReset(boolean autoStart) {
        if (isWaitingForPeer()) {
            delegatePlayer.setClearVideoViewAtReset(autoStart);
        } else {
            this.autoStart = autoStart;
        }
    }

    public void setCookie(String value) {
        if (isWaitingForPeer()) {
            delegatePlayer.setCookie(value);
            return;
        }
        cookie = value;
        if (cookie != null) {
            M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(cookie);
        }
    }

    static {
        debugDisabled = false;
    }

    /**
     * Starts empty and is set only by setIPTVLocalTimeShiftEnabled.
     */
    private String localTimeshiftStoragePath = "";

    /**
     * -1 marks an unset bitrate, and the min and max setters forward a limit only when it is 0 or
     * more.
     */
    private int typicalBitrate = -1;

    private int maximumBitrate = -1;

    private int minimumBitrate = -1;

    /**
     * Reset to -1 by setCustomMode whenever the height setting changes.
     */
    private int drmTypeIndex = -1;

    private Context m329t7p639082847841 = null;

    private int codecType2 = 0;

    private String errorMessage;

    private int internalFlags;

    private String httpCustomHeader;

    public void setCustomMode(Map<String, Object> customOptions)
            throws IllegalArgumentException, UnsupportedOperationException {
        // While waiting for a peer, the call goes to delegatePlayer and nothing is stored locally.
        // Most setters below follow the same pattern.
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setCustomMode(customOptions);
            return;
        }
        // The previous value is kept so the end of the method can tell whether
        // DisableMaxPlayableHeight changed. Resetting it to false first means any call whose map
        // lacks that key clears the setting. For example, a value of true before and a map holding
        // only LiveLatency leaves it false and triggers the reconfiguration below.
        final boolean maxPlayableHeightDisabled = this.maxPlayableHeightDisabled;
        this.maxPlayableHeightDisabled = false;
        if (customOptions != null) {
            for (final String next : customOptions.keySet()) {
                if (next.equals("AdaptiveBitrateSensitivity")) {
                    // Each value is cast to Integer and unboxed, so a value of the wrong type
                    // throws ClassCastException and a null value throws NullPointerException. Only
                    // 1 and 2 are acted on here; other values are skipped.
                    final int intValue = (Integer) customOptions.get(next);
                    if (1 == intValue) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(1, 0);
                    } else {
                        if (2 != intValue) {
                            continue;
                        }
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(3, -1);
                    }
                } else {
                    if (next.equals("LiveLatency")) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(4, (Integer) customOptions.get(next));
                        continue;
                    }
                    if (next.equals("ZeroLagAlternateSwicthDemo")) {
                        this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(2, 0);
                    } else if (next.equals("ScrubbingMode")) {
                        this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                    } else if (next.equals("CodecType")) {
                        final int codecTypeValue = (Integer) customOptions.get(next);
                        // Values outside 0..9 are ignored, and codecType2 keeps its previous
                        // value.
                        if (codecTypeValue < 0 || codecTypeValue > 9) {
                            continue;
                        }
                        this.codecType2 = codecTypeValue;
                    } else if (next.equals("AlternativeMediaCodecTime")) {
                        this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                    } else if (next.equals("DisableMaxPlayableHeight")) {
                        if (1 == ((Integer) customOptions.get(next)).intValue()) {
                            this.maxPlayableHeightDisabled = true;
                        } else {
                            this.maxPlayableHeightDisabled = false;
                        }
                    } else if (next.equals("SmoothStreamingUpdateManifest")) {
                        final int updateManifestValue = (Integer) customOptions.get(next);
                        if (1 == updateManifestValue) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(5, 1);
                        } else {
                            // Only 0 and 1 are forwarded, and any other value leaves the previous
                            // setting in place.
                            if (updateManifestValue != 0) {
                                continue;
                            }
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(5, 0);
                        }
                    } else {
                        if (next.equals("PreferredIPResolveType")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(6, (Integer) customOptions.get(next));
                            continue;
                        }
                        if (next.equals("TemporaryRedirectAsPermanent")) {
                            // Any value other than 1 is sent as 0, unlike the keys that skip
                            // values outside 0 and 1.
                            if (1 == ((Integer) customOptions.get(next)).intValue()) {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(7, 1);
                            } else {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(7, 0);
                            }
                        } else if (next.equals("DolbyAudio")) {
                            // The value in the map is ignored, and the level computed from
                            // systemInfo and audioDecodingForced is sent instead.
                            // setEnableAudioSurround therefore has to run before this key for the
                            // forced flag to count.
                            final int dolbySupportLevel = VOUtils.getDolbySupportLevel(this.systemInfo,
                                    this.audioDecodingForced);
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk("DolbyAudio", new Integer(dolbySupportLevel));
                        } else if (next.equals("AdBanner")) {
                            final VOPlayer.AdBannerParameters bannerParameters = (VOPlayer.AdBannerParameters) customOptions.get(next);
                            // Replaces any earlier banner manager with one built from the new
                            // parameters.
                            this.adBannerManager = new VOAdBannerManager(
                                    bannerParameters);
                        } else if (next.equals("LowLatencyCMAF")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(8, (Integer) customOptions.get(next));
                        } else if (next.equals("ForceKeepLatency")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(9, (Integer) customOptions.get(next));
                        } else if (next.equals("AutoPauseIfHdmiUnplugged")) {
                            // Dropped unless systemInfo.isTV is true, and systemInfo must be set
                            // before this key is used.
                            if (!this.systemInfo.isTV) {
                                continue;
                            }
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("ManifestDownloadTimeout")) {
                            this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(11, (Integer) customOptions.get(next));
                        } else if (next.equals("AudioPrefetch")) {
                            // Value is only type-checked, not applied
                            final int prefetchValue = (Integer) customOptions.get(next);
                        } else if (next.equals("OpenSLPresenterGainDb")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("OpenSLPresenterPerformanceMode")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("ActivitySecureAllowed")) {
                            // Unboxed from Boolean. The value is kept in the field and is pushed
                            // to the surface view now only when one exists.
                            this.activitySecureAllowed = (boolean) customOptions.get(next);
                            if (this.surfaceView != null) {
                                this.surfaceView.setActivitySecureAllowed(
                                        this.activitySecureAllowed);
                            }
                        } else if (next.equals("IptvDisableFastZapping")) {
                            final int fastZappingValue = (Integer) customOptions.get(next);
                            if (1 == fastZappingValue) {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(12, 1);
                            } else {
                                if (fastZappingValue != 0) {
                                    continue;
                                }
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(12, 0);
                            }
                        } else if (next.equals("IptvDisableForceLatency")) {
                            if (1 == ((Integer) customOptions.get(next)).intValue()) {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(13, 1);
                            } else {
                                this.NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(13, 0);
                            }
                        } else if (next.equals("DisableAlternatesDrmKIDCheck")) {
                            final int kidCheckValue = (Integer) customOptions.get(next);
                            if (1 == kidCheckValue) {
                                this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, 1);
                            } else {
                                if (kidCheckValue != 0) {
                                    continue;
                                }
                                this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, 0);
                            }
                        } else if (next.equals("IgnoreHttpStreamingInitSegmentDrmHeader")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("DisableInlineSCTE35Events")) {
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        } else if (next.equals("RemoteLogConfigName")) {
                            this.errorMessage = (String) customOptions.get(next);
                        } else if (next.equals("DisableHevcPlaybackOnMediatek")) {
                            final int hevcDisabledValue = (Integer) customOptions.get(next);
                            if (1 == hevcDisabledValue) {
                                this.bufferingFlag = true;
                            } else {
                                if (hevcDisabledValue != 0) {
                                    continue;
                                }
                                this.bufferingFlag = false;
                            }
                        } else if (next.equals("PlayReadyRevocationListDownloadFailure")) {
                            final int revocationFailureValue = (Integer) customOptions.get(next);
                            if (1 != revocationFailureValue && 2 != revocationFailureValue) {
                                // Any value other than 1 or 2 throws, and keys already handled in
                                // this call stay applied. The handling order follows the map's
                                // keySet iteration.
                                throw new IllegalArgumentException("Bad value");
                            }
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, revocationFailureValue);
                        } else {
                            // Unmatched keys are passed through with their raw value, so a key
                            // needs its own case only when it must be checked or converted.
                            this.RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(next, customOptions.get(next));
                        }
                    }
                }
            }
        }

        // Only a change of the height setting resets drmTypeIndex to -1 and reruns
        // configureBitrateLimits with the stored context. A throw inside the loop skips this step,
        // even though the reset to false above has already happened.
        if (maxPlayableHeightDisabled != this.maxPlayableHeightDisabled) {
            this.drmTypeIndex = -1;
            this.configureBitrateLimits(this.m329t7p639082847841);
        }
    }

    public void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDataSource(context, uri);
            return;
        }
        // smartLibManager must be non-null here. When it is enabled it takes over opening the
        // source, and setDataSourceUri is not called. A null uri leaves dataSourceUrl unchanged
        // but is still passed on.
        if (smartLibManager.isEnabled()) {
            smartLibManager.setPlayer(this);
            if (uri != null) {
                final String scheme = uri.getScheme();
                if (scheme != null && !scheme.equals("file")) {
                    this.dataSourceUrl = uri.toString();
                } else {
                    this.dataSourceUrl = uri.getPath();
                }
            }
            smartLibManager.loadUri(context, uri);
            return;
        }
        this.setDataSourceUri(context, uri);
    }

    public void setDebugLevel(
            Map<VOPlayer.DebugModule, VOPlayer.DebugLevel> debugLevels)
            throws IllegalArgumentException,
            UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDebugLevel(debugLevels);
            return;
        }
        // Module and level go across as ordinals, and a null level in the map throws
        // NullPointerException.
        if (!VOPlayer.debugDisabled && debugLevels != null) {
            for (final VOPlayer.DebugModule next : debugLevels.keySet()) {
                this.NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(next.ordinal(),
                        debugLevels.get(next).ordinal());
            }
        }
    }

    public void setDebugOption(VOPlayer.DebugOption debugOption,
                               Boolean b) throws IllegalArgumentException, UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDebugOption(debugOption,
                    b);
            return;
        }
        this.applyDebugOption(debugOption, b);
    }

    public void setDisableTunnelIfAdRedirect(boolean b) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDisableTunnelIfAdRedirect(b);
        } else if (adRequestOptions != null) {
            adRequestOptions.disableTunnelIfAdRedirect = b;
        }
    }

    public void setDisableTunnelIfAdUnavailable(boolean b) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setDisableTunnelIfAdUnavailable(b);
        }
        this.setDisableTunnelIfAdUnavailable(b, 0);
    }

    public void setEnableAudioSurround(boolean b)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setEnableAudioSurround(b);
            return;
        }
        this.audioDecodingForced = b;
        // Enabling forces platform audio decoding and the AUDIOTRACK presenter. Disabling only
        // clears the flag and leaves both of those as they are.
        if (b) {
            this.setPlatformAudioDecodingEnabled(true);
            this.setAudioPresenter(AudioPresenter.AUDIOTRACK);
        }
    }

    public void setHttpAuthentication(String username, String password) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpAuthentication(username, password);
            return;
        }
        this.Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(username, password);
    }

    public void setHttpCustomHeader(String customHeader) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpCustomHeader(customHeader);
            return;
        }
        // The header is kept in httpCustomHeader as well as being forwarded.
        this.httpCustomHeader = customHeader;
        this.NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(customHeader);
    }

    public void setHttpStreamingAbrControlSettings(
            AbrControls abrControls)
            throws IllegalArgumentException,
            UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingAbrControlSettings(abrControls);
            return;
        }
        // A null argument is ignored.
        if (abrControls != null) {
            this.NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(abrControls);
        }
    }

    public void setHttpStreamingEventPlaylistEnabled(boolean setEventPlaylist)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingEventPlaylistEnabled(setEventPlaylist);
            return;
        }
        this.eventPlaylistEnabled = setEventPlaylist;
        this.MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(setEventPlaylist);
    }

    @Override
    public void setHttpStreamingMaximumBitrate(int maxBitrate)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingMaximumBitrate(maxBitrate);
            return;
        }
        this.maximumBitrate = maxBitrate;
        // A new non-negative maximum clamps the typical bitrate down, and the typical value is
        // resent before the maximum. For example, typical 3000000 with maximum 2000000 gives
        // typical 2000000. A negative maximum is stored but not forwarded.
        if (this.typicalBitrate > this.maximumBitrate && this.maximumBitrate >= 0
                && this.typicalBitrate >= 0) {
            this.typicalBitrate = this.maximumBitrate;
            this.MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(this.typicalBitrate);
        }
        if (this.maximumBitrate >= 0) {
            this.OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(this.maximumBitrate);
        }
    }

    @Override
    public void setHttpStreamingMinimumBitrate(int minBitrate)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingMinimumBitrate(minBitrate);
            return;
        }
        this.minimumBitrate = minBitrate;
        // This is the same clamp in the upward direction: typical 500000 with minimum 800000
        // becomes 800000. A negative minimum is stored but not forwarded.
        if (this.typicalBitrate < this.minimumBitrate && this.minimumBitrate >= 0
                && this.typicalBitrate >= 0) {
            this.typicalBitrate = this.minimumBitrate;
            this.MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(this.typicalBitrate);
        }
        if (this.minimumBitrate >= 0) {
            this.RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(this.minimumBitrate);
        }
    }

    @Override
    public void setHttpStreamingNetworkConstraint(
            VOPlayer.NetworkConstraint networkConstraint)
            throws UnsupportedOperationException {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingNetworkConstraint(networkConstraint);
            return;
        }
        this.networkConstraint = networkConstraint;
        this.QjgxQzk4M0U0REQ5NDY4N0ExNDAyNTYzRDdGMDRCMkQK(networkConstraint.ordinal());
    }

    public void setHttpStreamingMetadataId3Enabled(boolean setMetaDataInId3) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingMetadataId3Enabled(setMetaDataInId3);
            return;
        }
        this.RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(setMetaDataInId3);
    }

    public void setHttpStreamingOutputHttpHeaderFiltering(
            VOPlayer.HttpHeaderFileType headerFileType, String userData) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingOutputHttpHeaderFiltering(headerFileType, userData);
            return;
        }
        this.MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(headerFileType.ordinal(), userData);
    }

    @Override
    public void setHttpStreamingPreferredAudioCodecType(
            VOPlayer.PreferredAudioCodecType preferredAudioCodec) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingPreferredAudioCodecType(preferredAudioCodec);
            return;
        }
        this.preferredAudioCodec = preferredAudioCodec;
        this.I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(preferredAudioCodec.ordinal());
    }

    @Override
    public void setHttpStreamingPreferredVideoCodecType(
            VOPlayer.PreferredVideoCodecType preferredVideoCodec) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingPreferredVideoCodecType(preferredVideoCodec);
            return;
        }
        this.preferredVideoCodec = preferredVideoCodec;
        this.QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(preferredVideoCodec.ordinal());
    }

    @Override
    public void setHttpStreamingTypicalBitrate(int typicalBitrate) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setHttpStreamingTypicalBitrate(typicalBitrate);
            return;
        }
        // Stored and forwarded as given, with no clamp against the current minimum or maximum.
        this.typicalBitrate = typicalBitrate;
        this.MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(typicalBitrate);
    }

    public void setIPTVLocalTimeShiftEnabled(boolean enabled,
                                             IptvLocalTimeshiftConfiguration configuration) {
        if (this.isWaitingForPeer()) {
            this.delegatePlayer.setIPTVLocalTimeShiftEnabled(enabled, configuration);
            return;
        }
        // configuration must be non-null. A null or empty storage path takes the fallback below,
        // and the chosen path is written back into the caller's configuration object.
        final String storagePath = configuration.m_storagePathForLocalTimeshift;
        if (storagePath != null && !storagePath.isEmpty()) {
            this.localTimeshiftStoragePath = configuration.m_storagePathForLocalTimeshift;
        } else {
            // Fall back to the application's files directory
            final File filesDir = this.m329t7p639082847841.getFilesDir();
            final String absolutePath;
            // The context in m329t7p639082847841 must be set by this point. A null files directory
            // yields an empty path.
            if (filesDir != null) {
                absolutePath = filesDir.getAbsolutePath();
            } else {
                absolutePath = "";
            }
            this.localTimeshiftStoragePath = absolutePath;
            configuration.m_storagePathForLocalTimeshift = absolutePath;
        }
        // The configuration is copied field by field into the settings passed on with the enabled
        // flag. The storage path copied here is the one chosen above.
        final TimeshiftConfig settings = new TimeshiftConfig();
        settings.timeshiftBufferSize = configuration.m_iMaxSeekableRange;
        settings.timeshiftMaxSize = configuration.m_iLocalStorageMaxSize;
        settings.mKeepFieldClearTimeshiftStartupOnDemand = configuration.m_bTimeshiftStartupOnDemand;
        settings.mKeepFieldClearTimeshiftStartupDelay = configuration.m_iTimeshiftStartupDelay;
        settings.timeshiftEnabled = configuration.m_bRestartVideoDecoderOnFirstResume;
        settings.timeshiftPath = configuration.m_storagePathForLocalTimeshift;
        this.ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(enabled, settings);
    }

    public static class FlagSet {
        public boolean primaryFlag = false;

        public boolean secondaryFlag = false;

        public boolean tertiaryFlag = false;

        public boolean quaternaryFlag = false;
    }

    public static class AdBannerParameters {
        public boolean visibility;

        public boolean closable;

        public int duration;

        public String requestURL;

        /**
         * Package-private, so it is set and cleared only through the two methods below.
         */
        OnAdBannerEventListener eventListener;

        public AdBannerParameters() {
            super();
            visibility = false;
            closable = false;
            duration = -1;
            requestURL = null;
            eventListener = null;
        }

        public void removeOnAdBannerEventListener(
                OnAdBannerEventListener onAdBannerEventListener) {
            this.eventListener = null;
        }

        public void setOnAdBannerEventListener(
                OnAdBannerEventListener onAdBannerEventListener) {
            this.eventListener = onAdBannerEventListener;
        }

        public interface OnAdBannerEventListener {
            void onAdBannerEvent(AdBannerEventType adBannerEventType,
                                 Object o);
        }

        public enum AdBannerEventType {
            AD_BANNER_EVENT_CHANGED, AD_BANNER_EVENT_CLICKED,
            AD_BANNER_EVENT_REPORTED, AD_BANNER_EVENT_DIMENSIONS_CHANGED,
        }
    }

    public static class IptvLocalTimeshiftConfiguration {
        public int m_iMaxSeekableRange;

        public int m_iLocalStorageMaxSize;

        public boolean m_bRestartVideoDecoderOnFirstResume;

        public String m_storagePathForLocalTimeshift;

        public boolean m_bTimeshiftStartupOnDemand;

        public int m_iTimeshiftStartupDelay;

        public IptvLocalTimeshiftConfiguration() {
            super();
            // These defaults are copied unchanged when callers leave them as they are. A null
            // storage path selects the files-directory fallback in setIPTVLocalTimeShiftEnabled.
            m_iMaxSeekableRange = -1;
            m_iLocalStorageMaxSize = -1;
            m_bRestartVideoDecoderOnFirstResume = true;
            m_storagePathForLocalTimeshift = null;
            m_bTimeshiftStartupOnDemand = true;
            m_iTimeshiftStartupDelay = 30000;

        }
    }

    /**
     * Sent by ordinal, so the order of these constants must not change.
     */
    public enum DebugLevel {
        DBG_LVL_NO, DBG_LVL_ERROR, DBG_LVL_WARNING, DBG_LVL_INFO,
        DBG_LVL_ENTRY, DBG_LVL_DEV,
    }

    public enum DebugOption {
        DBG_OPT_FORCE_MIN_INFO, DBG_OPT_OUTPUT_TO_FILE,
        DBG_OPT_SHOW_PLAYER_INFO, DBG_OPT_DISABLE_PROGUARD_CHECK,
        DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION,
    }

    /**
     * Sent by ordinal in setHttpStreamingOutputHttpHeaderFiltering, so the constant order must not
     * change.
     */
    public enum HttpHeaderFileType {
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL,
    }

    private static String logTag;
    private static String alternateLanguageCode;
    private static String charsetUtf8;
    private static String charsetUtf8b;
    private boolean screenOnWhilePlaying;

    private boolean overlayRequired = false;
    private int bitrateIndex = -1;
    private boolean subtitleSelected = false;
    private boolean looping;

    private String proxyHost;
    private int proxyPort;
    private int proxyTypeIndex;
    private String proxyUser;
    private String proxyPassword;

    private boolean playerTypeSet;

    public enum ProxyType {
        PROXY_TYPE_NONE,
        PROXY_TYPE_HTTP,
        PROXY_TYPE_SOCKS_V4,
        PROXY_TYPE_SOCKS_V5,
        PROXY_TYPE_HTTPS
    }

    public interface OnIPTVLossEventListener {
        void onLossEvent(VOPlayer player, VOPlaybackSessionStatistics.IPTVStatistics statistics);
    }

    public static class VOQuarterInfo {
        public int animationDuration;
        public boolean isAnimationEnable;
        public VOPlayerQuarterDisplay quarter;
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
		public int bufferSizeMs = 0;
		public int bitrateHint = 0;
		public boolean adaptiveEnabled = true;

        /**
         * By default adaptive switching is on, and both the buffer size and the bitrate hint start
         * at zero.
         */
        public PlaybackSettings()
        {
            this.bufferSizeMs = 0;
            this.bitrateHint = 0;
            this.adaptiveEnabled = true;
        }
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
            addProgressListener(listener);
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

    public void setPerformancePoints(String mimeType, boolean nonSecure, VOPerformancePoint[] points) {
        if (isDelegated()) {
            this.delegatePlayer.setPerformancePoints(mimeType, nonSecure, points);
            return;
        }
        VOPerformancePoint[] sortedPoints;
        if (points == null) {
            sortedPoints = null;
        } else {
            // The caller's array is copied before sorting, so its own order is left as it was. The
            // elements themselves are shared, not cloned.
            sortedPoints = Arrays.copyOf(points, points.length);
            // Sort by macroblocks per second (16x16 blocks times frame rate)
            Arrays.sort(sortedPoints, new Comparator<VOPerformancePoint>() {
                @Override
                public int compare(VOPerformancePoint firstPoint, VOPerformancePoint secondPoint) {
                    // A null element throws NullPointerException and aborts the call before any
                    // systemInfo slot is written.
                    if (firstPoint == null || secondPoint == null) {
                        throw null;
                    }
                    // Partial 16-pixel blocks round up, so 1920x1080 at 30 fps gives 120 * 68 =
                    // 8160 blocks, times 30 = 244800. The result is ascending order, cheapest
                    // point first.
                    return ((((firstPoint.getWidth() + 15) / 16) * ((firstPoint.getHeight() + 15) / 16)) * firstPoint.getFrameRate()) - ((((secondPoint.getWidth() + 15) / 16) * ((secondPoint.getHeight() + 15) / 16)) * secondPoint.getFrameRate());
                }
            });
        }
        // The mime type is matched ignoring case. A true flag fills the plain slot and false fills
        // the secure one. A null array clears the chosen slot. Any other mime type throws only
        // after the sort, and systemInfo is left unchanged.
        if ("video/avc".equalsIgnoreCase(mimeType)) {
            if (nonSecure) {
                this.systemInfo.defaultPerformancePoints = sortedPoints;
            } else {
                this.systemInfo.secureDefaultPerformancePoints = sortedPoints;
            }
        } else if ("video/hevc".equalsIgnoreCase(mimeType)) {
            if (nonSecure) {
                this.systemInfo.extraPerformancePoints = sortedPoints;
            } else {
                this.systemInfo.secureExtraPerformancePoints = sortedPoints;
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
                // languageCharsets must have an entry at every index of languageCodes. An unknown or
                // null name falls back to logTag.
                cacheKey = logTag;
                if (language != null) {
                    for (int i = 0; i < languageCodes.length; i++) {
                        if (languageCodes[i].toLowerCase(Locale.getDefault()).equals(language.toLowerCase(Locale.getDefault()))) {
                            cacheKey = languageCharsets[i];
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

    public void setRealtimeEventReportBackendURL(String url) {
        if (isDelegated()) {
            this.delegatePlayer.setRealtimeEventReportBackendURL(url);
        } else {
            nativeMP_setRealtimeEventReportBackendURL(url);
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
                    for (int i = 0; i < languageCodes.length; i++) {
                        if (languageCodes[i].toLowerCase(Locale.getDefault()).equals(language.toLowerCase(Locale.getDefault()))) {
                            cacheKey = languageCharsets[i];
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
        if (this.playerState == InternalState.PREPARED
                || this.playerState == InternalState.PLAYING
                || this.playerState == InternalState.PAUSED
                || this.playerState == InternalState.BUFFERING
                || this.playerState == InternalState.STOPPED) {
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

    private long	lastPosition2		= 0;
    private String emptyString = "";
    private boolean seeking = false;
    private String contentUri = null;
    private boolean active2 = false;
    private long lastTimestamp;
    private DefaultDrmAgent drmAgent;
    private int adFlags;

    @Override
    public int setVideoSuspended(boolean flag)
            throws UnsupportedOperationException
    {
        int ret;
        // Whenever isWaitingForPeer() is true, each public method forwards the call to
        // delegatePlayer and runs nothing on this instance.
        if (isWaitingForPeer()) {
            return delegatePlayer.setVideoSuspended(flag);
        }

        ret = MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(flag);

        return ret;
    }

    public void setVideoView(VOSurfaceView view)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVideoView(view);
            return;
        }
        // A null view cancels pending messages and clears the fingerprint, so nothing is left for
        // a view that is gone.
        if (view != null) {
            view.setActivitySecureAllowed(activitySecureAllowed);
        } else
        {
            cancelPendingMessages();
        }
        // The message handler is created lazily on the first view assignment and kept after that.
        if (messageHandler == null) {
            messageHandler = new PlayerHandler(this);
        }
        setSurfaceView(view);
        if (view == null) {
            applyFingerprint((VOFingerprintData)null);
        } else if (view == surfaceView2) {
            cancelPendingMessages();
        }
        if (adBannerManager != null) {
            adBannerManager.setVideoView(view);
        }
        attachAdView();
        postReleaseMessage();

    }

    public void setVmapAutoRefresh(boolean status, int periodInSecond)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapAutoRefresh(status, periodInSecond);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        // All VMAP setters do nothing while adRequestOptions is null.
        if (null != advertisementParameters)
        {
            advertisementParameters.vmapAutoRefresh = status;
            // Disabling auto refresh stores -1 as the period, and the given period is ignored.
            if (true == status)
            {
                advertisementParameters.vmapAutoRefreshPeriod = periodInSecond;
            }
            else
            {
                advertisementParameters.vmapAutoRefreshPeriod = -1;
            }

        }
    }

    public void setVmapSeekBackwardPlayUpTo(int value)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapSeekBackwardPlayUpTo(value);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        if (null != advertisementParameters)
        {
            advertisementParameters.vmapSeekBackwardPlayUpTo = value;
        }
    }

    public void setVmapSeekForwardPlayUpTo(int value)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapSeekForwardPlayUpTo(value);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        if (null != advertisementParameters)
        {
            advertisementParameters.vmapSeekForwardPlayUpTo = value;
        }
    }

    public void setVmapSkipOffsetOverride(int status, String seconds)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVmapSkipOffsetOverride(status, seconds);
            return;
        }
        AdRequestOptions advertisementParameters = adRequestOptions;

        if (null != advertisementParameters)
        {
            // only status values 0..2 with a value are accepted
            if ((((status >= 0) && (status <= 2)) && (null != seconds)))
            {
                advertisementParameters.vmapSkipOffsetOverrideStatus = status;
                advertisementParameters.vmapSkipOffsetOverrideValue = seconds;
            }
            else
            {
                advertisementParameters.vmapSkipOffsetOverrideStatus = -1;
                advertisementParameters.vmapSkipOffsetOverrideValue = null;
            }

        }
    }

    @Override
    public void setVolume(float flVolume, VOVolumeType type)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setVolume(flVolume, type);
            return;
        }
        int streamType = AudioManager.STREAM_MUSIC;

        // Range of input value is 0.0~1.0
        if (flVolume < 0)
        {
            flVolume = 0;
        }
        else if (flVolume > 1)
        {
            flVolume = 1;
        }

        if (VOVolumeType.VOVolumeTypeDevice == type)
        {
            if (null != audioManager)
            {
                // The index is truncated toward zero: with a maximum of 15 and volume 0.5, the
                // index is 7.
                int index = (int) (audioManager.getStreamMaxVolume(streamType) * flVolume);
                audioManager.setStreamVolume(streamType, index, 0);
            }
        }
        else if (VOVolumeType.VOVolumeTypePlayer == type)
        {
            // The player volume is kept in playbackSpeed2 and passed on as a whole percentage:
            // 0.375 becomes 37.
            playbackSpeed2 = flVolume;

            RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(((int) (flVolume * 100)));
        }
    }

    public void setWakeMode(Context context, int mode)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setWakeMode(context, mode);
            return;
        }
        boolean isHeld = false;
        if (null != wakeLock)
        {
            if (wakeLock.isHeld())
            {
                wakeLock.release();
                isHeld = true;
            }

            wakeLock = null;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ON_AFTER_RELEASE is always added to the caller's mode bits.
        wakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE, VOPlayer.class.getName());
        // The lock is not reference counted, so one release() frees it no matter how many
        // acquire() calls came before.
        wakeLock.setReferenceCounted(false);
        // The new lock is acquired only if the old one was held, so changing the mode keeps the
        // current hold state. The caller must pass a non-null context.
        if (isHeld)
        {
            wakeLock.acquire();
        }
    }

    public void setWatermarkingProvisionningUrl(String url)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.setWatermarkingProvisionningUrl(url);
            return;
        }
        YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(url);
    }

    @Override
    public void signalFullScreen(boolean full)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.signalFullScreen(full);
            return;
        }
        QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(full);
    }

    public void skipAdTunnel(boolean skipAll, int jalmeVex) throws IllegalStateException, IOException
    {
        if (isWaitingForPeer()) {
            delegatePlayer.skipAdTunnel(skipAll, jalmeVex);
            return;
        }
        RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(skipAll, jalmeVex);
    }

    @Override
    public void skipMedia()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.skipMedia();
            return;
        }
        ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();
    }

    @Override
    public void start()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.start();
            return;
        }
        VOCrashReporter.logEvent(sessionId, "java1");
        logCall("java1");
        setScreenOn(true);

        if (null != activePlayback)
        {
            activePlayback.start();
        }
        else
        {
            if (adFlags > 0)
            {
                // The cursor is converted from milliseconds to seconds to compare with adFlags.
                // For example, adFlags 30 and cursor 12 pass (30 - 12) * 1000 = 18000 below.
                long cursor = (ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK() / 1000);
                if (adFlags > cursor)
                {
                    refreshSurface();

                    NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt((adFlags - cursor) * 1000, 0);
                }
                else
                {
                    refreshSurface();

                    NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
                }

                // adFlags is reset to -1 so the resume offset is applied only once. The early
                // return skips the RTP/UDP seek below.
                adFlags = -1;
                return;
            }
            refreshSurface();

            NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
            if (isRtpOrUdpStream())
            {
                if (codecType != null)
                {
                    // Tuner HAL playback never seeks. Otherwise the range must have exactly two
                    // entries: [100, 160] seeks to 60.
                    if (!codecType.equalsIgnoreCase("HW/TUNER_HAL"))
                    {
                        int[] cursors = getHttpStreamingSeekableRange();
                        if (null != cursors)
                        {
                            if (cursors.length == 2)
                            {
                                // read the range
                                int seekPos = cursors[1] - cursors[0];
                                // seek for the value
                                seekTo(seekPos);
                            }
                        }
                    }
                }
            }
        }
    }

    public void startAt(double position)
    {
        if (isWaitingForPeer()) {
            delegatePlayer.startAt(position);
            return;
        }
        // A start at a position always passes 0 as the second argument.
        startAt(position, 0);
    }

    public void startThumbnailProcessing()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.startThumbnailProcessing();
            return;
        }
        if (isThumbnailSupported())
        {
            if (this.thumbnailProcessor != null)
            {
                // Download starts with true only in the states reached after preparation; CREATED,
                // PREOPENING, OPENING and RELEASING pass false.
                if ((this.playerState == InternalState.PREPARED) || (this.playerState == InternalState.PLAYING)
                        || (this.playerState == InternalState.PAUSED) || (this.playerState == InternalState.BUFFERING)
                        || (this.playerState == InternalState.STOPPED))
                {
                    this.thumbnailProcessor.startThumbnailDownload(true);
                }
                else
                {
                    this.thumbnailProcessor.startThumbnailDownload(false);
                }
            }
        }
    }

    @Override
    public void stop()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.stop();
            return;
        }
        stopLossMonitor();

        if (VOSmartLibManager.isAvailable())
        {
            this.smartLibManager.stopSession();
        }

        this.resetTunerHandlers();

        // released stays true only while the opening task is cancelled and the queues are drained.
        // It goes back to false before the native teardown calls below.
        this.released = true;
        if (null != this.openingTask)
        {
            this.openingTask.cancel();
            this.openingTask = null;
        }

        if (null != this.eventHandler)
        {
            // remove messages
            if (this.eventHandler.hasMessages(11001))
            {
                this.playerState = InternalState.CREATED;
            }

            if (this.eventHandler.hasMessages(11002))
            {
                this.playerState = InternalState.CREATED;
            }

            if (this.eventHandler.hasMessages(1))
            {
                this.playerState = InternalState.CREATED;
            }

            this.eventHandler.removeCallbacksAndMessages(null);
        }

        int timer = 0;

        // This loop waits at most 1000 ms, in 50 ms steps (20 polls), for a PREOPENING preparation
        // to leave that state. An interrupt is swallowed and still counts as a step, so the bound
        // holds either way.
        while ((InternalState.PREOPENING == this.playerState) && (timer < 1000))
        {
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
            }
            timer += 50;
        }

        this.cancelPendingMessages();

        this.released = false;

        setScreenOn(false);
        QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU();
        clearSubtitles();
        releaseTasks();
        setSurfaceView((VOSurfaceView) null);
        if (null != contentUri)
        {
            MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(contentUri);
        }

        if (null != cachePath)
        {
            NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cachePath);
        }

        if (null != drmConfigUrl)
        {
            MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(drmConfigUrl);
            QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(this.appContext, drmConfigUrl, DrmAgent.useAndroidXDependency());
        }

        RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(this.appContext.getPackageName());
        N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(platformAudioDecoding);

        // After stop() the player is back in CREATED and flagged for setup again, so the next open
        // starts from scratch.
        this.needsSetup = true;
        this.playerState = InternalState.CREATED;
    }

    public void switchToNextContentInPlaybackList()
    {
        if (isWaitingForPeer()) {
            delegatePlayer.switchToNextContentInPlaybackList();
            return;
        }
        // Without a delegate there is no next content, and the call does nothing.
        if (null == delegatePlayer)
        {
            return;
        }
        if (delegatePlayer.isCasEnabled())
        {
            this.prepareFromPlaylist();
            // The listeners are copied to the delegate before the local sets are cleared below.
            // Reversing these two steps would leave the next content with no listeners.
            for (OnCompletionListener listener : (CopyOnWriteArraySet<OnCompletionListener>) this.completionListeners) {
                delegatePlayer.setOnCompletionListener(listener);
            }

            for (OnInformationListener listener : (CopyOnWriteArraySet<OnInformationListener>) this.informationListeners) {
                delegatePlayer.setOnInformationListener(listener);
            }

            for (OnErrorListener listener : (CopyOnWriteArraySet<OnErrorListener>) this.errorListeners) {
                delegatePlayer.setOnErrorListener(listener);
            }

            for (OnPreparedListener listener : (CopyOnWriteArraySet<OnPreparedListener>) this.preparedListeners) {
                delegatePlayer.setOnPreparedListener(listener);
            }

            for (OnBufferingUpdateListener listener : (CopyOnWriteArraySet<OnBufferingUpdateListener>) this.bufferingListeners) {
                delegatePlayer.setOnBufferingUpdateListener(listener);
            }

            for (OnSeekCompleteListener listener : (CopyOnWriteArraySet<OnSeekCompleteListener>) this.listeners) {
                delegatePlayer.setOnSeekCompleteListener(listener);
            }

            for (OnDownloadUpdateListener listener : (CopyOnWriteArraySet<OnDownloadUpdateListener>) this.downloadListeners) {
                delegatePlayer.setOnDownloadUpdateListener(listener);
            }

            for (OnVideoSizeChangedListener listener : (CopyOnWriteArraySet<OnVideoSizeChangedListener>) this.videoSizeListeners) {
                delegatePlayer.setOnVideoSizeChangedListener(listener);
            }

            // Pending start stays set on this player while the view, overlay and display settings
            // move to the delegate. The delegate's own flag is cleared once the handover is done.
            this.setPendingStart(true);
            this.listeners.clear();
            this.bufferingListeners.clear();
            this.preparedListeners.clear();
            this.completionListeners.clear();
            this.informationListeners.clear();
            this.errorListeners.clear();
            this.downloadListeners.clear();
            this.videoSizeListeners.clear();

            delegatePlayer.setVideoView(surfaceView);

            if (overlayView != null) {
                delegatePlayer.setTIFVideoOverlayView(overlayView);
            }

            if (surface != null && overlayRequired) {
                delegatePlayer.setTIFVideoSurface(surface);
            }

            delegatePlayer.changeDisplayMode(displayMode);
            delegatePlayer.enableSubtitlesOSD(subtitlesEnabled);
            playbackListContent currentItem = this.playbackList;
            if ((null != currentItem) && (currentItem.startAtPreviousPosition))
            {
                int[] cursors = RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM();
                // The download percentage is subtracted from the start cursor only when the cursor
                // is larger. For example, 120 with 20 gives 100, while 15 with 20 stays 15.
                if ((downloadPercent > 0) && (cursors != null))
                {
                    int beginPos = cursors[0];
                    if (beginPos > downloadPercent)
                    {
                        cursors[0] = beginPos - downloadPercent;
                    }
                }
                if (null != cursors)
                {
                    // A non-negative delegate offset is increased by cursors[0]; otherwise it
                    // takes cursors[2], so the array needs at least three entries.
                    if (delegatePlayer.adFlags >= 0)
                    {
                        delegatePlayer.adFlags += cursors[0];

                    }
                    else if (null != cursors)
                    {
                        delegatePlayer.adFlags = cursors[2];

                    }
                }
            }
            else
            {
                delegatePlayer.adFlags = -1;
            }
            if (nextPlayer != null) {
                nextPlayer.setPreviousPlayer(delegatePlayer);
            }
            this.delegatePlayer.setPendingStart(false);
            // When there is a next player, both links are dropped after the delegate has been
            // chained to it as its previous player.
            if (nextPlayer != null) {
                this.nextPlayer = null;
                this.delegatePlayer = null;
            }
            resetInternal(false);
        }
        else
        {
            // A delegate without CAS gets the switch passed further down the chain.
            delegatePlayer.switchToNextContentInPlaybackList();
        }

    }

    @Override
    public String vastClickThrough()
    {
        if (isWaitingForPeer()) {
            return delegatePlayer.vastClickThrough();
        }
        Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE();
        return clickThroughUrl;
    }

    /**
     * This reads the field directly and, unlike the instance methods, is not forwarded to a
     * delegate.
     */
    public static long getPositionMillis(VOPlayer voPlayer)
    {
        return voPlayer.lastPosition2;
    }

    private Boolean isRtpOrUdpStream()
    {
        // The scheme check ignores case, and a null stream URI counts as neither RTP nor UDP.
        if ((null != getStreamUri()) && ((getStreamUri().toLowerCase().startsWith("rtp://"))
                || (getStreamUri().toLowerCase().startsWith("udp://"))))
        {
            return (true);
        }
        return (false);
    }

    private boolean hasSurfaceView()
    {
        Surface surface = null;
        if (null != this.surfaceView)
        {
            surface = (Surface) this.surfaceView.getRenderTarget();
        }

        return surface != null;
    }

    private boolean isSurfaceValid()
    {
        // Each link of the holder chain is checked for null before the surface's validity is read,
        // so a view without a control or holder reports false.
        if ((null != this.surfaceView) && (null != this.surfaceView.getPlayerControl()) && (null != this.surfaceView.getPlayerControl().getHolder())
                && (null != this.surfaceView.getPlayerControl().getHolder().getSurface())
                && (true == this.surfaceView.getPlayerControl().getHolder().getSurface().isValid()))
        {
            return true;
        }

        return false;
    }

    private boolean isThumbnailSupported()
    {
        return isLibraryLoaded(this.appContext);
    }

    // The condition never holds at runtime; it keeps the listed classes referenced.
    private static String buildClassNameSignature()
    {
        String result = null;

        if (8888 == System.currentTimeMillis())
        {
            try
            {
                VODownloadedFragment downloadedFragment = new VODownloadedFragment("", 0, 0, 0, 0);
                VOUtils.getSHA256Hash(downloadedFragment.toString());
            }
            catch (Exception e)
            {
            }
            Object[] classes = {new AdErrorInformation(0, "", 0, 0, "", "", "", 0, ""), new AdInformation("", "", "", 0, 0, 0, 0, "", 0),
                               new AdNoLinearInformation("", "", 0, 0, 0, 0, 0, false, false, false, 0), new AdTunnelInformation("", 0, 0, 0, 0, new AdInformation[0], ""),
                               new ThumbnailContext(new ThumbnailTrackInfo[0], 0, 0, 0), new ThumbnailSegmentTimeline(0, 0, 0, 0),
                               new ThumbnailSegmentTemplate(0, 0, 0, 0, 0, 0), new ThumbnailTrackInfo("", "", "", 0, 0, 0, 0, 0, new ThumbnailSegmentTimeline[0], new ThumbnailSegmentTemplate[0]),
                               new com.telvanex.voplayer.VOSection()
            };

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < classes.length; i++)
            {
                sb.append(classes[i].getClass().getName());
            }
            result = sb.toString();
        }

        return (result);
    }

    private void scheduleRefresh()
    {
        // adActive is set even when no ad is loaded, but the refresh message is sent only if one
        // is.
        adActive = true;
        if (adLoaded)
        {
            Message msg = eventHandler.obtainMessage(1);
            eventHandler.sendMessage(msg);
        }
    }
    private long alternateCount = 0;

    private boolean eventPlaylistEnabled2 = true;
    private boolean inFullscreen;
    
	public static class ScrubbingConfiguration {
		public String fileUrl;
		public boolean manualMode = false;
		public boolean downloadOnDemand = false;
		public int maximumCacheSize = -1;
		public int threadNumber = -1;
	}
	
	/**
	 * Enum for available VAST / VMAP ad request types
	 */
	public enum AdRequestType {
		/**
		 * Ad request is the URI of a valid VAST document
		 */
		AD_REQUEST_VAST_URI,
		/**
		 * Ad request is a buffer which content is the XML document of a VAST document
		 */
		AD_REQUEST_VAST_BUFFER,
		/**
		 * Ad request is the URI of a valid VMAP document
		 */
		AD_REQUEST_VMAP_URI,
		/**
		 * Ad request is a buffer which content is the XML document of a VMAP document
		 */
		AD_REQUEST_VMAP_BUFFER,
		/**
		 * Ad request is the URI of a valid MAST document
		 */
		AD_REQUEST_MAST_URI,
		/**
		 * Ad request is a buffer which content is the XML document of a MAST document
		 */
		AD_REQUEST_MAST_BUFFER,
		/**
		 * Let VOPlayer determine the type of request
		 */
		AD_REQUEST_AUTO
	}
    
    private void prepareFromPlaylist() {
    	try {
    		// Configuration runs only while the delegate is still CREATED, so a second call after
    		// the delegate has started preparing does nothing.
    		if (null != delegatePlayer && InternalState.CREATED == delegatePlayer.playerState) {
    			if (null != playbackList) {
	    			if (null != playbackList.smartLibStreamingSessionOptions) {
	    				delegatePlayer.getSmartLibManager().setSmartLibStreamingSessionOptions(playbackList.smartLibStreamingSessionOptions);
	    			}
	    			
	    			delegatePlayer.setDataSource(playbackList.url);
	    			delegatePlayer.setLifecycle(lifecycle);
	
					if (null != playbackList.vastUrl) {
						delegatePlayer.adSetRequest(playbackList.vastUrl, AdRequestType.AD_REQUEST_VAST_URI);
					}
					if (null != playbackList.vmapUrl) {
						delegatePlayer.adSetRequest(playbackList.vmapUrl, AdRequestType.AD_REQUEST_VMAP_URI);
					}
	
					if (null != playbackList.scrubbingConfiguration && null != playbackList.scrubbingConfiguration.fileUrl) {
						delegatePlayer.configureThumbnailProcessing(playbackList.scrubbingConfiguration);
					}
	
					if (null != playbackList.sections) {
						delegatePlayer.setSections(playbackList.sections);
					}
					
					if (EDrmType.PLAYREADY == playbackList.drmType) {
						delegatePlayer.getDrmAgent(playbackList.drmEngine).setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
						delegatePlayer.getDrmAgent(playbackList.drmEngine).setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
						// A failure to set the personalization URL is ignored, so the license URL
						// and type set above still apply.
						try {
							delegatePlayer.getDrmAgent(playbackList.drmEngine).setPersonalizationURL(playbackList.drmPersonalizationUrl);
						} catch (VOException e) {
						}
					} else if (EDrmType.WIDEVINE == playbackList.drmType) {
						delegatePlayer.createWidevineAgent().setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
						delegatePlayer.createWidevineAgent().setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
						delegatePlayer.createWidevineAgent().setKeyRequestWrapper(playbackList.drmLicenseAcquisitionRequestWrapper);
						try {
							delegatePlayer.createWidevineAgent().setPersonalizationURL(playbackList.drmPersonalizationUrl);
						} catch (VOException e) {
						}
					} else if (EDrmType.VODRM == playbackList.drmType) {
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionURL(playbackList.drmLicenseAcquisitionUrl);
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionType(playbackList.drmLicenseAcquisitionType);
						try {
							delegatePlayer.createVodrmAgent().setPersonalizationURL(playbackList.drmPersonalizationUrl);
						} catch (VOException e) {
						}
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionSslContext(playbackList.drmLicenseAcquisitionSSLContext);
						delegatePlayer.createVodrmAgent().setLicenseAcquisitionCustomData(playbackList.drmLicenseAcquisitionCustomData);
					} else if (EDrmType.VERIMATRIX == playbackList.drmType) {
						delegatePlayer.createVerimatrixAgent().setBootAddress(playbackList.verimatrixBootAddress);
						delegatePlayer.createVerimatrixAgent().setCompanyName(playbackList.verimatrixCompanyName);
					}
					
					delegatePlayer.setPlatformAudioDecodingEnabled(platformAudioDecoding);
					delegatePlayer.setScreenOnWhilePlaying(screenOnWhilePlaying);
					delegatePlayer.setAudioStreamType(audioStreamType);						
					delegatePlayer.setHttpStreamingTypicalBitrate(typicalBitrate);
					delegatePlayer.setHttpStreamingMinimumBitrate(minimumBitrate);
					delegatePlayer.setHttpStreamingMaximumBitrate(maximumBitrate);
					delegatePlayer.setHttpStreamingPreferredVideoCodecType(preferredVideoCodec);
					delegatePlayer.setHttpStreamingPreferredAudioCodecType(preferredAudioCodec);					
					delegatePlayer.setHttpStreamingNetworkConstraint(networkConstraint);
					delegatePlayer.setRestartable(eventPlaylistEnabled2);
					// proxyTypeIndex indexes ProxyType.values(), where 0 is PROXY_TYPE_NONE; an
					// index outside 0..4 throws ArrayIndexOutOfBoundsException, which the
					// IOException catch below does not handle.
					delegatePlayer.setProxyParameters(proxyHost, proxyPort, ProxyType.values()[proxyTypeIndex], proxyUser, proxyPassword);
	
	        		delegatePlayer.setCookie(cookie);
	        		delegatePlayer.setAdCookie(adCookie);
	
	    			delegatePlayer.setUserAgent(userAgent);
	        		delegatePlayer.setAdUserAgent(adUserAgent);
					
					delegatePlayer.setAdHttpCustomHeader(adCustomHeader);
					
					if (null != playbackList.subtitleTrackName) {
						delegatePlayer.setSubtitleTrack(playbackList.subtitleTrackName, playbackList.subtitleTrackType);
					}
				
					delegatePlayer.setHttpStreamingEventPlaylistEnabled(playbackList.eventPlaylist);
					
					// Any positive alternateCount turns the player info display on for the
					// delegate; zero or a negative count turns it off.
					if (0 < alternateCount) {
						delegatePlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, true);
					} else {
						delegatePlayer.setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, false);
					}
					
					// Preparation starts last, only after every setting above has been passed to
					// the delegate.
					delegatePlayer.prepareAsync();
    			}
    		}
    	} catch (IOException ioe) {
    	}
    }

    private void applyVolumeOrMute() {
        collectNetworkInfo();
        
        VOPlayerType ptype = VOPlayerType.TYPE_UNKNOWN;
        
        // The player type is only queried in fullscreen; otherwise it stays TYPE_UNKNOWN and the
        // volume is always applied.
        if (inFullscreen) {
        	ptype = getPlayerType();
        }

        // A follower player neither mutes nor sets its own volume.
        if (VOPlayerType.TYPE_FOLLOWER != ptype) {
        	if (shouldMute()) {
        		setMuted(true);
        	} else {
        		setVolume(playbackSpeed2, VOVolumeType.VOVolumeTypePlayer);
        	}
        }
    }

    private void applyDrmLicense()
    {
        // released is checked again after each stage, so a release at any of these checkpoints
        // returns the state to CREATED and skips what follows.
        if (released) {
            playerState = InternalState.CREATED;
        } else {

            applyDrmType(drmType, drmEngineType);
	
	    	try {
				drmInfo = buildDrmDescription();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	
	        try {
				// A null drmEngineType makes this switch throw NullPointerException, which the
				// catch below reports as error 8002.
				switch (drmEngineType) {
				default:
					// For PlayReady the embedded agent takes precedence; drmSession is used only
					// when no embedded agent exists.
					if (drmType == DrmAgent.EDrmType.DRM_TYPE_PLAYREADY) {
						if (null != embeddedDrmAgent) {
							setPersonalizationUrl(embeddedDrmAgent.getLicenseAcquisitionURL());
							setLastTag(embeddedDrmAgent.getLicenseAcquisitionCustomData());
							setContentUrl(embeddedDrmAgent.getLicenseAcquisitionURLParameters());
							setCookies(embeddedDrmAgent.getLicenseAcquisitionCookies());
							applyPersonalizationServerUrl(embeddedDrmAgent.getPersonalizationServerUrl());
							applyPersonalizationAppVersion(embeddedDrmAgent.getPersonalizationAppVersion());
							applyPersonalizationPublicData(embeddedDrmAgent.getPersonalizationPublicData(), null);
							setDebugModules(embeddedDrmAgent.getLicenseAcquisitionCustomHeaders());
						} else if (null != drmSession) {
							setPersonalizationUrl(drmSession.getLicenseAcquisitionURL());
							setLastTag(drmSession.getLicenseAcquisitionCustomData());
							setContentUrl(drmSession.getLicenseAcquisitionURLParameters());
						}
					}
					// This branch applies the Verimatrix URLs whatever drmType is, as long as an
					// agent exists.
					if (null != verimatrixAgent) {
						setPlaybackUrl(verimatrixAgent.getBootAddress());
						setLastUrl(verimatrixAgent.getCompanyName());
					}
					break;
				case MediaDrm:
					DrmAgent currentAgent = internalGetCurrentMediaDrmAgent();
					if (null != currentAgent) {
						String urlParams = currentAgent.getLicenseAcquisitionURLParameters();
						// Parameters are appended to the URL without a separator, e.g. "base" and
						// "?id=7" give "base?id=7"; null or empty parameters leave the URL alone.
						String params = (null != urlParams && urlParams.length() > 0) ? currentAgent.getLicenseAcquisitionURL() + urlParams: currentAgent.getLicenseAcquisitionURL();
						setPersonalizationUrl(params);
						setCookies(currentAgent.getLicenseAcquisitionCookies());
						setDebugModules(currentAgent.getLicenseAcquisitionCustomHeaders());
					}
					break;
				}
	        } catch (Exception e) {
	            // Any failure while reading agent settings is reported as 8002, and surface setup
	            // is skipped.
	            handleErrorCode(MEDIA_ERROR_ILLEGAL_STATE);
	            return;
	        }
	
	        if (released) {
	            playerState = InternalState.CREATED;
	        } else {
			    if (null != surfaceView) {
			    	surfaceView.setActivitySecureAllowed(activitySecureAllowed);
			        try {
			        	// A failure while installing the event handler is ignored; playback setup
			        	// continues without it.
			        	surfaceView.setEventHandler(resolveRenderingMode(systemInfo, codecTypeForced, false), eventHandler);
			        } catch (Exception e) {
			        }
			    }
			
			    if (released) {
			        playerState = InternalState.CREATED;
			    }
            }
        }
    }

    private void openSession() {
        if (!released) {
            try {
                if (!skipSurfaceSetup) {
                    setSurfaceView(surfaceView);
                }
                if (pendingStart && autoStart) {
                	hideLayouts();
                }
                // OPENING is set before opening starts, so a state still at PREOPENING at the end
                // means this block never got this far.
                playerState = InternalState.OPENING;
                if (crashReportingEnabled) {
                	logPlaybackInfo();
                }
                if (isDisplayCheckRequired()) {
                    try {
                    	if (null != surfaceView) {
                    		surfaceView.canDisplayAt(-1, 20004);
                    	} else if (null != overlayView) {
                    		overlayView.setOverlayOffset(-1, 20004);
                    	}
                    } catch (Exception e2) {
                    }
                }
                startOpening();
                completeOpening(lockB);
            } catch (IllegalStateException ie) {
                int code = MEDIA_ERROR_ILLEGAL_STATE;
                try {
                    // the error code follows "status=0x" in the message, written in hex
                    String[] statusParts;
                    // split never returns null. A message without "status=0x" makes statusParts[1]
                    // throw, and a null message throws too; both keep code at 8002.
                    if ((statusParts = ie.getMessage().split("status=0x")) != null) {
                        // The text after the marker must be pure hex, e.g. "1F4" gives 500.
                        // intValue keeps the low 32 bits, so "FFFFFFFF" gives -1. Trailing text
                        // makes parsing fail, and the code stays 8002.
                        code = new BigInteger(statusParts[1], 16).intValue();
                    }
                } catch (Exception e5) {
                }
                handleErrorCode(code);
            } catch (Exception e6) {
            }
        }
        // An early release or an exception before OPENING returns the player to CREATED.
        if (InternalState.PREOPENING == playerState) {
            playerState = InternalState.CREATED;
        }
    }

    private boolean awaitReady() {
        boolean isSurfaceValid = false;
        if (!released) {
            if (null != surfaceView) {
                if (null != surfaceView.getPlayerControl()) {
                    // surfaceWaitPending stays true for the whole wait, which is bounded by at
                    // most 1000 waits of 5 ms each (about 5 s unless notified earlier).
                    surfaceWaitPending = true;
                    synchronized (lockD) {
                        int wait = 0;
                        try {
                            do {
                                if (isSurfaceValid() || wait >= 1000) {
                                    break;
                                }
                                lockD.wait(5);
                                wait++;
                            } while (!released);
                        } catch (InterruptedException e) {
                        }
                    }
                    surfaceWaitPending = false;
                } else if (8 == resolveRenderingMode(systemInfo, codecTypeForced, false)) {
                    synchronized (lockC) {
                        // audioEnabled is true only while this wait runs. It is reset inside the
                        // lock even after an interrupt.
                        audioEnabled = true;
                        int waitCount = 0;
                        try {
                            do {
                                if (hasSurfaceView() || waitCount >= 1000) {
                                    break;
                                }
                                lockC.wait(5);
                                waitCount++;
                            } while (!released);
                        } catch (InterruptedException e2) {
                        }
                        audioEnabled = false;
                    }
                }
            }
            // The result is true whenever the player was not released, even if the surface wait
            // timed out.
            if (!released) {
                isSurfaceValid = true;
            }
        }
        return isSurfaceValid;
    }

    private void loadDebugConfig() {
        // drmInitialized is set at the end, so the config file is read at most once, whether or
        // not it exists.
        if (!isDebugLevelForced(debugLevel) && !drmInitialized) {
            BufferedReader br = null;
            try {
                // The public Downloads directory is tried first, the app's files directory only if
                // that file cannot be opened.
                StringBuilder append = new StringBuilder(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))).append("/");
                br = new BufferedReader(new FileReader(append.append("voplayer_debuglogs.cfg").toString()));
            } catch (Exception e) {
            }
            if (br == null) {
                try {
                	StringBuilder appendDir = new StringBuilder(String.valueOf(appContext.getFilesDir())).append("/");
                	br = new BufferedReader(new FileReader(appendDir.append("voplayer_debuglogs.cfg").toString()));
                } catch (Exception e2) {
                }
            }
            if (br != null) {
                try {
                    HashMap<DebugModule, DebugLevel> conf = new HashMap(0);
                    // each line is "<module index>;<level index>"
                    Pattern pattern = Pattern.compile("(\\d+);(\\d+)");
                    while (true) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        try {
                            Matcher matcher = pattern.matcher(line);
                            if (matcher != null) {
                                // find() accepts the first pair anywhere in a line, so "3;2 extra"
                                // sets module index 3 to level index 2. A line with no pair makes
                                // group() throw, and the line is skipped.
                                matcher.find();
								int module = Integer.valueOf(matcher.group(1));
                                int level = Integer.valueOf(matcher.group(2));
                                // Indexes outside either enum are skipped with their line. A later
                                // line for the same module overwrites an earlier one.
                                conf.put(DebugModule.values()[module], DebugLevel.values()[level]);
                            }
                        } catch (Exception e3) {
                        }
                    }
                    br.close();
                    // Levels are applied and debugDisabled set only when the whole file was read;
                    // a read error closes the file and applies nothing.
                    setDebugLevel(conf);
                    debugDisabled = true;
                } catch (Exception e4) {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e22) {
                        }
                    }
                } catch (Throwable th) {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (Exception e23) {
                        }
                    }
                    // Errors that are not Exceptions close the reader and propagate, leaving
                    // drmInitialized unset.
                    throw th;
                }
            }
            drmInitialized = true;
        }
    }

    private void updateVideoSize() {
        refreshSurface();
        if (surfaceView != null) {
            surfaceView.applySubtitleArea(getVideoWidth(), getVideoHeight());
        }
        if (overlayView != null) {
            overlayView.setVideoSize(getVideoWidth(), getVideoHeight());
        }
        updateSurfaceDisplay();
        // flagC is set only after the subtitle area, overlay size and display have been updated.
        pendingDrmEvents.pending = true;
    }

    private void updateSurfaceSize() {
        int[] displaySize = null;
        // Sizes are applied only while active2 is true, and the surface view takes precedence over
        // the overlay.
        if (surfaceView != null && true == active2) {
            surfaceView.pausePlayback();
            try {
                displaySize = getVideoDisplaySize();
            } catch (IllegalStateException e) {
            }
            // A failed size query, a wrong array length or a zero width or height leaves the
            // current size unchanged.
            if (!(displaySize == null || displaySize.length != 2 || displaySize[0] == 0 || displaySize[1] == 0)) {
                surfaceView.setVideoDimensions(displaySize[0], displaySize[1]);
            }
        } else if (overlayView != null && true == active2) {
            overlayView.ensureSubtitleViews();
            try {
                displaySize = getVideoDisplaySize();
            } catch (IllegalStateException e2) {
            }
            if (!(displaySize == null || displaySize.length != 2 || displaySize[0] == 0 || displaySize[1] == 0)) {
                overlayView.setSubtitleSize(displaySize[0], displaySize[1]);
            }
        }
    }

    private void updateSurfaceDisplay() {
        if (surfaceView != null) {
            try {
                // Argument and null errors here are ignored so the track configuration below still
                // runs.
                surfaceView.applyBlackFrameAlpha(getVolumeLevel());
            } catch (IllegalArgumentException e) {
            } catch (NullPointerException e2) {
            }
            surfaceView.configureTrack(displayMode, getVideoWidth(), getVideoHeight());
        }
        if (overlayView != null) {
            overlayView.setVideoPixelAspectRatio(getVolumeLevel());
            overlayView.setVideoDisplay(displayMode, getVideoWidth(), getVideoHeight());
        }
    }
	private boolean clearContentWmk = false;

	private boolean isSurfaceInitialized = false;

	public static class StatsEntry
	{
		int index;
		int value;
		long startTime;
		long endTime;
		String name;

		/**
		 * Private, so only VOPlayer creates entries.
		 */
		private StatsEntry() {}
	}

	public static class HdrFlags
	{
		public boolean hdrSupported = false;
		public boolean buffering = false;
		public boolean ended = false;
		public boolean dolbyVisionSupported = false;
		public boolean closed = false;
	}
	private boolean buffering2;
	private int dataTrackIndex = -1;
	private int lastWidth = -1;
	private int lastHeight = -1;
	private MediaCrypto videoCrypto;
	private WeakReference playerReference;
	private CopyOnWriteArraySet eventListeners;

	private boolean cryptoUpdateInProgress;
	private PlayerHandler sessionTimeoutHandler;
	private boolean pendingForceUpdate;
	private boolean fKeepDrm;
	private String adTagUrlSecondary;
	private boolean pendingAudioLang;
	private boolean processingAudioLang;
	private String[] pendingAudioLangs;
	private boolean fNeedReconfigure;
	private String adTagUrl2;

	boolean sessionOpenPending;

	private String adTagUrl;
	private int altBitrateIndex = 0;
	private int altBitrateCount = 0;
	private boolean completionPending = false;
	private boolean resumeRequested = false;
	private DeviceInfoThread networkInfoThread = null;


	/**
	 * Checks the DRM of the content and posts the result to the event handler.
	 * Falls back to the CREATED state when the check did not lead to a posted event.
	 */
	public class OpeningThread extends Thread
	{
		private OpeningThread() {}

		@Override
		public void run() 
		{
			// A passed check with an event handler posts 11002 and ends here. Without a handler it
			// falls through as if the check had failed.
			if (VOPlayer.checkDrm(VOPlayer.this))
			{
				if (null != eventHandler)
				{
					Message msg = eventHandler.obtainMessage(11002);
					eventHandler.sendMessage(msg);
					return;
				}
			}
			// Only a player still in PREOPENING falls back to CREATED, so a state moved on by
			// another thread in the meantime is not overwritten.
			if (InternalState.PREOPENING == VOPlayer.playerStateOf(VOPlayer.this))
			{
				VOPlayer.setOpeningState(VOPlayer.this, InternalState.CREATED);
			}
		}
	};


	/**
	 * Builds the crash report header from current playback state. Every exception is swallowed so
	 * the header can never break playback.
	 */
	private void logPlaybackInfo() {
		String jd;
		try
		{
			String dk = NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();

			jd = "INFO [" + " url: " +  getStreamURL() +  "\nmHwBr: " +  dataTrackIndex+ "kbps, mPlH: "+ drmTypeIndex +
					"\nr: " + getVideoWidth() + "x" + getVideoHeight() + ", alt: " + (getHttpStreamingAlternateBitrate()/1024) + " kbps (" + altBitrateIndex+"/"+altBitrateCount+"), " + "bw:" + (getHttpStreamingCurrentBitrate()/1024) + "kbps, "+"buf: " + getCurrentBufferLevel() + "ms, sp: " + getPlaybackSpeed() +
					"\ndM: " + displayMode + ", St: " + getState() +", cT: "+codecType+
					"\ndL: " +  demoMode + ", dN: " + completionPending +
					dk
					;
			// Codec names are added only once preparedListeners exists.
			if (null != preparedListeners) {
				jd += "ac: " + getCodecName(VOMediaType.VOMediaTypeAudio) + ", vc: " + getCodecName(VOMediaType.VOMediaTypeVideo);
			}


			if (null != drmInfo)
			{
				jd += drmInfo+ "\nDCr: "+ adTagUrlSecondary;
				jd += "\nLUrl: "+customerId+ "\nLCdt: "+ adTagUrl2;
			
				// Content id and the extra URL are added only for Verimatrix.
				if (drmType == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX)
				{
					jd += "\nVCn: "+contentId+ "\nVBa: "+ adTagUrl;
				}

			}
			jd+= " ]\n";

			VOCrashReporter.setReportHeader(jd);
		}
		catch (Exception e) {}
	}
	
	/**
	 * Starts the release thread of the media DRM agent, releases the agent matching drmType, then
	 * resets all DRM state to clear content.
	 */
	private void releaseDrm()
	{
		DrmAgent drmAgent;
		VOBaseMediaDrmAgent osDrmAgent = internalGetCurrentMediaDrmAgent();
		if(osDrmAgent != null) {
			osDrmAgent.startReleaseThread();
		}
		// Verimatrix and any other type have no agent released here.
		switch (drmType)
		{
		    case DRM_TYPE_PLAYREADY:
		        drmAgent = embeddedDrmAgent;
		        break;

		    case DRM_TYPE_WIDEVINE:
		        drmAgent = widevineAgent;
		        break;

            case DRM_TYPE_VODRM:
                drmAgent = vodrmAgent;
                break;

		    default:
		        drmAgent = null;
		        break;
		}

		if (null != drmAgent) 
        {
		    drmAgent.release();
        }
        // After this, buildDrmDescription reports clear content until a new DRM type is set.
        drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
		drmEngineType = EDrmEngineType.DefaultEngine;
		embeddedDrmAgent = null;
		drmSession = null;
		mediaDrmAgent = null;
        vodrmAgent = null;
        widevineAgent = null;
		drmInfo = null;
		// -1 marks that no position is kept after the DRM is released.
		lastPosition = -1;
	}

	/**
	 * Static setters return the value so callers can assign and test in one expression.
	 */
	public static int setBitrateIndex(VOPlayer player, int value)
	{
		player.bitrateIndex = value;
		return value;
	}

	private void clearSubtitles()
	{
		subtitleFiles = null;
	}

	public static void callForwardToSurface(VOPlayer player, int value)
	{
		player.forwardToSurface(value);
	}

	private void postReleaseMessage()
	{
		if ((null != eventHandler) && (true == active2))
		{
			// Dropping a queued 11004 first keeps at most one release message pending. Nothing is
			// posted unless active2 is set.
			eventHandler.removeMessages(11004);

			Message msg = eventHandler.obtainMessage(11004);
			eventHandler.sendMessage(msg);
		}
	}

	public static boolean setProcessingAudioLang(VOPlayer player, boolean value)
	{
		player.processingAudioLang = value;
		return value;
	}

	private void notifyPlaybackError()
	{
		M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(20006);
	}

	public static boolean setResumeRequested(VOPlayer player, boolean value)
	{
		player.resumeRequested = value;
		return value;
	}

	// Hands the current crypto objects to the native player, then wakes up the threads waiting on the lock
	private void updateCrypto()
	{
		// The flag stays set while the crypto objects are handed over and is cleared before
		// notifyAll, so a thread woken on lock sees the update as finished.
		cryptoUpdateInProgress = true;
		// A null crypto object counts as not needing a secure decoder, so clear video or audio is
		// passed with false.
		boolean videoSecure = (null != videoCrypto) ? videoCrypto.requiresSecureDecoderComponent("video/avc") : false;
		boolean audioSecure = (null != audioCrypto) ? audioCrypto.requiresSecureDecoderComponent("audio/mp4a-latm") : false;
		QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(videoCrypto, audioCrypto, videoSecure, audioSecure);
		cryptoUpdateInProgress = false;
		synchronized (lock)
		{
			lock.notifyAll();
		}
	}

	public static boolean setNeedReconfigure(VOPlayer player, boolean value)
	{
		player.fNeedReconfigure = value;
		return value;
	}

	private void reportDrmEngine() {
		int drmSecLvl = resolveSecurityLevel(drmType);
		Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(drmType.ordinal(), drmSecLvl);
	}

	public static boolean setClearContentWmk(VOPlayer player, boolean value)
	{
		player.clearContentWmk = value;
		return value;
	}

	private void queryCodecCapabilities() {
		ArrayList<String> videoDecoders = new ArrayList<String>();
		ArrayList<String> audioDecoders = new ArrayList<String>();
		ArrayList<String> supportedFeatures = new ArrayList<String>();


		VOPlayer.FeatureFlags audioFlags = new VOPlayer.FeatureFlags();
		VOPlayer.PlaybackFlags videoFlags = new VOPlayer.PlaybackFlags();

		// Audio decoders lookup
		getAudioCodecCapabilities(audioFlags);
		if (audioFlags.flagA) audioDecoders.add("aac");
		if (audioFlags.flagB) audioDecoders.add("ac3");
		if (audioFlags.flagC) audioDecoders.add("ec3");
		if (audioFlags.flagD) audioDecoders.add("ac4");

		// Video decoders lookup
		getVideoCodecCapabilities(videoFlags);
		if (videoFlags.h264Supported) videoDecoders.add("h264"); 				// AVC (H264)
		if (videoFlags.h265Supported) videoDecoders.add("h265");				// HEVC (H265)
		if (videoFlags.av1Supported) videoDecoders.add("av1");			// AV1
		if (videoFlags.h264Supported) videoDecoders.add("vp9");		// VP9


		// Supported features lookup

		if (videoFlags.extraFlags.hdrSupported) {
			if (videoFlags.extraFlags.buffering) supportedFeatures.add("hdr10");
			if (videoFlags.extraFlags.ended) supportedFeatures.add("hlg");			// Hybrid Log Gamma
			if (videoFlags.extraFlags.closed) supportedFeatures.add("hdr10+");
			if (videoFlags.extraFlags.dolbyVisionSupported) supportedFeatures.add("dolby vision");
		}
		else {
			supportedFeatures.add("sdr");
		}

		// Report supported codecs
		// Called only if video & audio codecs are defined
		// ie: missing one of video or audio features is not authorized
		if (!audioDecoders.isEmpty() && !videoDecoders.isEmpty() && !supportedFeatures.isEmpty())
		{
			OEFBRDI0NDNCNzM4NDZEQ0JENjRBQ0EzNUFGQTYxNDcK(videoDecoders.toArray(new String[videoDecoders.size()]), audioDecoders.toArray(new String[audioDecoders.size()]), supportedFeatures.toArray(new String[supportedFeatures.size()]));
		}
	}

	public static void callResetRetryCount(VOPlayer player, int value)
	{
		player.resetRetryCount(value);
	}

	/**
	 * Reports the hardware decoders known from systemInfo, h265 before h264, with the maximum
	 * number of instances. Nothing is reported when neither codec name is set.
	 */
	private void reportHevcCodecs() 
	{
		if (null != systemInfo)
		{
			boolean hevcDecoder = (null != systemInfo.codecNameHevc);
			boolean avcDecoder = (null != systemInfo.codecName);
			
			ArrayList<String> supportedCodecs = new ArrayList<String>();
			if (hevcDecoder)
			{
				supportedCodecs.add("h265");
			}
			if (avcDecoder)
			{
				supportedCodecs.add("h264");
			}
			
			// Report supported video decoders, if possible
			if (!supportedCodecs.isEmpty())
			{								
				ADeBOD3BNyb2OBwzMDB4RUExRjZQMfczBzg1RRRCCTTU(supportedCodecs.toArray(new String[supportedCodecs.size()]), systemInfo.maxVideoHwCodecSupportedInstances);
			}	
		}
	}

	public static void callSetDebugEnabled(VOPlayer player, boolean value)
	{
		player.setDebugEnabled(value);
	}

	public static void applyNativeFlag(VOPlayer player, boolean value)
	{
		player.oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(value);
	}

	private void startDeviceMonitoring()
	{
		// monitorThread is read under drmLock so it cannot be replaced between the null check and
		// the call.
		synchronized (drmLock)
		{
			IptvLossMonitorThread thread = eventDispatcher;
			if (null != thread)
			{
				thread.startMonitoring();
			}
		}
	}

	public static boolean setPendingForceUpdate(VOPlayer player, boolean value)
	{
		player.pendingForceUpdate = value;
		return value;
	}

	private void stopDeviceMonitoring()
	{
		// Same locking as startDeviceMonitoring, so start and stop never overlap on the same
		// thread object.
		synchronized (drmLock)
		{
			IptvLossMonitorThread thread = eventDispatcher;
			if (null != thread)
			{
				thread.stopMonitoring();
			}
		}
	}

	public static int callNativeQuery(VOPlayer player, int value)
	{
		return player.Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(value);
	}

	// Reports the active network type, Wi-Fi SSID, IPv4 address and operator name
	private void reportNetworkInfo()
	{
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
			TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
			NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo ethernetNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
			String networkType = null;
			String ipAddress = null;
			for (Network network : connectivityManager.getAllNetworks())
			{
				for (LinkAddress address : connectivityManager.getLinkProperties(network).getLinkAddresses())
				{
					if (address.getAddress() instanceof Inet4Address)
					{
						ipAddress = address.toString();
					}
				}
			}
			String ssid = null;
			// Ethernet wins over Wi-Fi and Wi-Fi over cellular.
			if (null != ethernetNetwork && ethernetNetwork.isAvailable() && ethernetNetwork.isConnected())
			{
				networkType = "ETHERNET";
			}
			else if (null != wifiNetwork && wifiNetwork.isAvailable() && wifiNetwork.isConnected())
			{
				for (NetworkInfo info : connectivityManager.getAllNetworkInfo())
				{
					if (info.getType() == ConnectivityManager.TYPE_WIFI)
					{
						WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService("wifi");
						if (null != wifiManager)
						{
							WifiInfo connectionInfo = wifiManager.getConnectionInfo();
							wifiManager.getDhcpInfo();
							// The SSID is kept only for a CONNECTED Wi-Fi entry, otherwise it is
							// reported as null.
							if (info.getState() == NetworkInfo.State.CONNECTED)
							{
								ssid = connectionInfo.getSSID();
							}
						}
					}
				}
				networkType = "WIFI";
			}
			else if (null != mobileNetwork && mobileNetwork.isAvailable() && mobileNetwork.isConnected())
			{
				networkType = "CELLULAR";
			}
			// Nothing is reported until scheduleNetworkInfo has run once (lastPositionMs is no
			// longer 0), while releasing, or when no network type was found.
			if (null != networkType && 0L != lastPositionMs && InternalState.RELEASING != playerState)
			{
				NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(networkType, ssid, ipAddress, telephonyManager.getNetworkOperatorName());
			}
		}
		catch (Exception e)
		{
			// Every failure is swallowed except while completionPending is set, and even then an
			// IllegalStateException is still swallowed.
			if (completionPending && !(e instanceof IllegalStateException))
			{
				throw e;
			}
		}
	}

	public static void callSendOrQueueCommand(VOPlayer player, int value)
	{
		player.sendOrQueueCommand(value);
	}

	private void updateKeepScreenOn()
	{
		View view = surfaceView;
		if (null != view)
		{
			// The screen is kept on only while both flags are true; surfaceView2 is not updated.
			view.setKeepScreenOn(screenOnWhilePlaying && buffering2);
		}
	}

	public static boolean setPendingAudioLang(VOPlayer player, boolean value)
	{
		player.pendingAudioLang = value;
		return value;
	}

	// Starts a new network info thread, at most once every 10 seconds
	private void scheduleNetworkInfo()
	{
		if (System.currentTimeMillis() >= lastPositionMs && playerState != InternalState.RELEASING)
		{
			// lastPositionMs holds the earliest time of the next run, not a position. A call at
			// 1000 ms sets it to 11000, and calls before then do nothing. Since it starts at 0,
			// the first call always runs.
			lastPositionMs = System.currentTimeMillis() + 10000L;
			prepareNetworkInfoReport();
			(networkInfoThread = new DeviceInfoThread()).start();
		}
	}

	public static boolean setKeepDrm(VOPlayer player, boolean value)
	{
		player.fKeepDrm = value;
		return value;
	}

	/**
	 * True only when this player is active, has a delegate, and the delegate is not active.
	 */
	private boolean isDelegateInactive()
	{
		VOPlayer player = delegatePlayer;
		if (null != player && active)
		{
			return !player.active;
		}
		return false;
	}

	public static void callSetScreenOn(VOPlayer player, boolean value)
	{
		player.setScreenOn(value);
	}

	private String getWifiDescription()
	{
		WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService("wifi");
		if (null != wifiManager)
		{
			WifiInfo connectionInfo = wifiManager.getConnectionInfo();
			// This also sends the network report as a side effect of building the description.
			reportNetworkInfo();
			if (null != connectionInfo)
			{
				// Android reports "<unknown ssid>" when the name is not available, so only RSSI
				// and link speed are shown then.
				if (!"<unknown ssid>".equals(connectionInfo.getSSID()))
				{
					return "\nWIFI: SSID:" + connectionInfo.getSSID() + " RSSI:" + connectionInfo.getRssi()
							+ "(dbm) LinkSpeed:" + connectionInfo.getLinkSpeed() + "Mbps";
				}
				return "\nWIFI: RSSI:" + connectionInfo.getRssi() + "(dbm) LinkSpeed:" + connectionInfo.getLinkSpeed()
						+ "Mbps";
			}
		}
		// Null when there is no Wi-Fi manager or no connection info.
		return null;
	}

	private ByteBuffer allocateInfoBuffer()
	{
		// A direct buffer of 16 bytes lives outside the Java heap, so native code can address its
		// memory without copying.
		ByteBuffer buff = ByteBuffer.allocateDirect(0x10);
		if (null != buff)
		{
			MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(buff);
		}
		return buff; 
	}

	private void notifyTunersReset()
	{
		// Each handler is copied to a local before the null check so the checked reference is the
		// one called.
		VOTunerHandler handler = primaryTuner;
		if (null != handler)
		{
			handler.willReset();
		}
		VOTunerHandler handler2 = secondaryTunerHandler;
		if (null != handler2)
		{
			handler2.willReset();
		}
	}

	private ByteBuffer allocateSecondInfoBuffer()
	{
		ByteBuffer buff = ByteBuffer.allocateDirect(0x10);
		if (null != buff)
		{
			MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(buff);
		}
		return buff;
	}

	private String buildDrmDescription() 
	{
		String drmVersion = "";
		try
		{
			// Any failure leaves the version empty, so the description is still built.
			drmVersion = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(agentVersionFlag) ? retrieveSdkInternalVersion(appContext).toLowerCase() : DrmAgent.getDrmVersion(appContext).toLowerCase();
		} catch (Exception e)
		{
			drmVersion = "";
		}

		String drm;
		switch (drmType)
		{
            case DRM_TYPE_UNKNOWN:
			    drm = "\nDRM: Clear content";
                break;

            case DRM_TYPE_PLAYREADY:
                String sm;
                if (EDrmEngineType.MediaDrm == drmEngineType)
                {
                    String sms = getDrmAgent(EDrmEngineType.MediaDrm).getSecurityLevelString();
                    sm = "Device:" + getDrmAgent(EDrmEngineType.MediaDrm).getMaxSecurityLevelString() + ",Session:" + sms;
                }
                else
                {
                    sm = "Embedded:" + getSecurityLevel3(drmVersion);
                }
                drm = "\nDRM: PlayReady" + " -> Security level : " + sm;
                break;

            case DRM_TYPE_WIDEVINE:
                String wvsl = getAgentWidevine().getSecurityLevelString();
                String tmp = "\nDRM: Widevine -> " + "Security level, Device:" + getAgentWidevine().getMaxSecurityLevelString() + ",Session:" + wvsl;
                drm = tmp;
                break;

            case DRM_TYPE_VERIMATRIX:
                // Verimatrix returns at once, with a fixed software security level.
                return "\nDRM: Verimatrix -> Security level : Software";

            case DRM_TYPE_VODRM:
                // Both thresholds stay -1 when the agent throws a VOException.
                Integer maxSessionMaturityRatingThreshold = -1;
                Integer maxMaturityRatingThreshold = -1;
                String drm_wvsl = getAgentVodrm().getSecurityLevelString();
                String max_drm_wvsl = getAgentVodrm().getMaxSecurityLevelString();
                try {
                    maxSessionMaturityRatingThreshold = getAgentVodrm().getContentMaturityRatingThreshold();
                    maxMaturityRatingThreshold =getAgentVodrm().getMaturityRatingThreshold();
                } catch (VOException e) {
                }
                drm = "\nDRM: voDrm"+ " -> " + "Security level, Device:" + max_drm_wvsl + ",Session:"+ drm_wvsl +",sessionMR:" + maxMaturityRatingThreshold + ",contentMR:" + maxSessionMaturityRatingThreshold;
                break;

            default:
            	drm = "\nDRM: Unknown";
        }

        return drm;
	} //Level 3 is the default debug mode
	private static boolean configLoaded = false; // Configuration is loaded only once 
	static private Map cachedDebugConfig = null; //use to cache the last debuglevel from the configuration
	static private boolean flagC = false; // set once the proxy parameters have been cached
	static private String[] cachedNames = null;
	private int viewMode = 0;
	private boolean fullscreen = false;
	private boolean keepAspectRatio = true;
	private boolean forceAvcOnMtkSecureHevc = false;

	/**
	 * Interface to the VO DRM
	 */
	private DefaultDrmAgent defaultDrmAgent;
	
	private void loadRemoteConfig() {

		if(!Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugLevel))
		{
			if(!configLoaded)
			{
				new Thread()
				{
					@Override
					public void run()
					{
						String customer = getCustomerName();
						if ((getCustomerOverride(VOPlayer.this).isEmpty() == false)) {
							customer = getCustomerOverride(VOPlayer.this);
						}
						VOUtils.RequestResponse response = VOUtils.sendHTTPRequest("https://config.example/logConfig/" + customer + "_logConfig.json", "GET", null, null, true, null);
						if (response == null) {
							//Error during the request (ex: no network)
							onConfigRequestFailed(VOPlayer.this);
						}
						else {
							if (response.responseCode == HttpURLConnection.HTTP_OK) {
								try {
									JSONObject configJsonData = new JSONObject(new String(response.data));
									final boolean isEnable = configJsonData.getBoolean("isEnabled");	
									final String configCustomer = configJsonData.getString("customer");
									final String configPackageName = configJsonData.getString("packageName");
									boolean isProxyEnable = false;
									boolean isRedirectEnable = false;
									boolean isDeviceIDEnabled = false;

									boolean isExtPlayerEnabled = configJsonData.optBoolean("useExtPlayer", false);

									try {
										if (configJsonData.getBoolean("isProxyEnabled")) {
											isProxyEnable = true;
										}
										if (configJsonData.getBoolean("isRedirectEnabled")) {
											isRedirectEnable = true;
										}
										if (configJsonData.getBoolean("isdeviceIDEnabled")) {
											isDeviceIDEnabled = true;
										}
									}
									catch (JSONException jsonException) { // missing flags are treated as disabled
									}
									//Apply the remote configuration only if the customer and, when required, the deviceID match
									if ((configCustomer.equals(customer)) && ( (!isDeviceIDEnabled) || getUniqueIdentifier(getContext(VOPlayer.this)).equals(configJsonData.getJSONArray("configdeviceID").getJSONObject(0).getString("deviceID")))) {
										if (isExtPlayerEnabled) {
											VOPlayerStub.setEnabled(true);
										}

										if (isEnable) {
											if ((configPackageName != null) && (configPackageName.length() > 0) && (configPackageName.equals(getContext(VOPlayer.this).getPackageName()))) {
											}
											JSONArray config = configJsonData.getJSONArray("config");
											loadDebugConfig(VOPlayer.this, config);	
											VOPlayer.this.setDebugLevel(getDebugConfig());
											setConfigLoaded(true);
										}

										if(isProxyEnable && isDeviceIDEnabled )
										{
											String proxyType;
											String proxyAddress;
											String proxyPort;
											String proxyuserName;
											String proxyUserPassword;
				
													JSONArray configProxyArray = configJsonData.getJSONArray("configProxy");	
													proxyType =	configProxyArray.getJSONObject(0).getString("proxy");									
													proxyAddress =	configProxyArray.getJSONObject(0).getString("url");
													proxyPort=	configProxyArray.getJSONObject(0).getString("port");
													proxyuserName =	configProxyArray.getJSONObject(0).getString("username");									
													proxyUserPassword =	configProxyArray.getJSONObject(0).getString("password");									
													ProxyType type = ProxyType.PROXY_TYPE_NONE;
													  if (proxyType.equals("HTTP")) {
															type = ProxyType.PROXY_TYPE_HTTP;
													  }
													  else if (proxyType.equals("HTTPS")) {
															type = ProxyType.PROXY_TYPE_HTTPS;
													  }
													  else if (proxyType.equals("SOCKS_V4")) {
														  type = ProxyType.PROXY_TYPE_SOCKS_V4;
													  }
													  else if (proxyType.equals("SOCKS_V5")) {
														  type = ProxyType.PROXY_TYPE_SOCKS_V5;
													  }
														  if (proxyAddress!=null && proxyPort!=null) {
															  VOPlayer.this.setProxyParameters(proxyAddress, Integer.valueOf(proxyPort),type,proxyuserName,proxyUserPassword);
															  setCachedNames(new String[] {proxyAddress, proxyPort,proxyType,proxyuserName,proxyUserPassword});
															  setFlagC(true);
															}				
									}

									if(isRedirectEnable && isDeviceIDEnabled)
									{
										setRedirectOnlyAtConfig(VOPlayer.this, true);
										VOPlayer player = VOPlayer.this;
										player.redirectStreamPlaybackIfRequired(getSourceUrl(player));				

									}

								}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
							}

						}
					}
				}.start();
			}
			else  
			{
				//Configuration already loaded: apply the cached debug level and proxy parameters
				setDebugLevel(VOPlayer.cachedDebugConfig);

				if ((VOPlayer.flagC)&&(VOPlayer.cachedNames!= null)){
					
					ProxyType ptype = ProxyType.PROXY_TYPE_NONE;
					  if (VOPlayer.cachedNames[2].equals("HTTP")) {
						  ptype = ProxyType.PROXY_TYPE_HTTP;
					  }
					  else if (VOPlayer.cachedNames[2].equals("HTTPS")) {
						  ptype = ProxyType.PROXY_TYPE_HTTPS;
							
					  }
					  else if (VOPlayer.cachedNames[2].equals("SOCKS_V4")) {
						  ptype = ProxyType.PROXY_TYPE_SOCKS_V4;
					  }
					  else if (VOPlayer.cachedNames[2].equals("SOCKS_V5")) {
						  ptype = ProxyType.PROXY_TYPE_SOCKS_V5;
					  }

					 setProxyParameters(VOPlayer.cachedNames[0], Integer.valueOf(VOPlayer.cachedNames[1]),ptype,VOPlayer.cachedNames[3],VOPlayer.cachedNames[4]);
				}				
			}
		}
	}
	
	private void hideLayouts() {
		if (null != surfaceView) {
			try {
				surfaceView.hidePlayerLayouts();
			}
			catch (Exception e) {
				
			}
		}
	}
	
	public VOVerimatrixAgent createVerimatrixAgent() {
		String deviceId = null;
		try {
			deviceId = getUniqueIdentifier(appContext);
		}
		catch(VOException voException){
			voException.printStackTrace();			
		}
		verimatrixAgent = VerimatrixAgent.getInstanceForPlayer(this, contentUri, deviceId);
		drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
		return verimatrixAgent;
	}
	
	public VOViaccessAgent createVodrmAgent() {
		if (vodrmAgent == null) {
			vodrmAgent = new VodrmMediaDrmAgent(appContext, this);
			drmEngineType = EDrmEngineType.MediaDrm;
			vodrmAgent.setUserAgent(userAgent);
		}
		drmType = DrmAgent.EDrmType.DRM_TYPE_VODRM;
		return vodrmAgent;
	}
	
	public VOWidevineAgent createWidevineAgent() {
		if (widevineAgent == null) {
			widevineAgent = new WidevineMediaDrmAgent(appContext, this);
			drmEngineType = EDrmEngineType.MediaDrm;
			widevineAgent.setUserAgent(userAgent);
		}
		drmType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
		return widevineAgent;
	}
	
	public void prepare2() {
		HashMap<String, String> logEvent = new HashMap<String, String>(); //log event
		try {
			logEvent.put("p1", dataSourceUrl);
			logEvent.put("p2",drmType.toString());
			logEvent.put("p3", customerId);
			logEvent.put("p4", adTagUrl2);
		}
		catch (Exception e) {
		    logEvent.put("px", "error to retreive them...");
		}
		VOCrashReporter.logEvent(sessionId, "java7", logEvent);
		logCheckpoint("java7");
		if (activePlayback != null) {
			activePlayback.prepareAsync(surfaceView, widevineAgent);
		}
		else {
			final PlayerState previousState = getState();
			if (PlayerState.INITIALIZED == previousState || PlayerState.IDLE == previousState) {
                //In any case we try to retrieve to find a next url
				redirectStreamPlaybackIfRequired(dataSourceUrl);
	        	if ( null == dataSourceUrl ) {
	        		throw new IllegalStateException("Exception 30003");
	        	}

	    		//Check the view as soon it is mandatory except when a player lifecycle is associated
	    		if (lifecycle == null) {
	    			if ((!adPlaying2 && QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()) && (overlayView == null)) {
	    				throw new IllegalStateException("Exception 30005");
	    			}
	    		}
				
				if (!released) {
					if(!verifyMapping(Boolean.valueOf(QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY()&&Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugLevel))))
					{
						throw new IllegalStateException("Proguard mapping failed!");
					}
				}
				String retrieveSdkInternalVersion = retrieveSdkInternalVersion(appContext);
				if (null != retrieveSdkInternalVersion && retrieveSdkInternalVersion.contains("demo_")) {
					demoMode = true;
					if (null != surfaceView) {
						surfaceView.setMuted(true);
					}
				}

				int dolbySupportLevel = VOUtils.getDolbySupportLevel(systemInfo, audioDecodingForced);
				RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk("DolbyAudio", new Integer(dolbySupportLevel));
		        if (VOSSLManager.VOSSLVersion.VO_SSL_VERSION_DEFAULT != VOSSLManager.getMinSSLVersion()) {
		        	TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(VOSSLManager.getMinSSLVersion().ordinal());
		        }
			
				//Raise the player count only for one call of prepareAsync
				if (firstPrepareDone == false) {
					VOPlayer.instanceCount++;
					firstPrepareDone = true;
				}
				
				if (true == needsSetup) {
					//Set source and DRM properties just in time
					try {
						applyDataSource(dataSourceUrl);
					} 
					catch (IOException e) { }
					setVideoView(surfaceView);
					setScreenOnWhilePlaying(screenOnWhilePlaying);
					setAudioStreamType(audioStreamType);
					setLooping(looping);
					setHttpStreamingEventPlaylistEnabled(eventPlaylistEnabled);
					setHttpStreamingTypicalBitrate(typicalBitrate);
					setHttpStreamingMinimumBitrate(minimumBitrate);
					setHttpStreamingMaximumBitrate(maximumBitrate);
					setHttpStreamingPreferredVideoCodecType(preferredVideoCodec);
					setHttpStreamingPreferredAudioCodecType(preferredAudioCodec);
					setEventPlaylistTracking(eventPlaylistEnabled2);
					setProxyParameters(proxyHost,proxyPort, ProxyType.values()[proxyTypeIndex],proxyUser,proxyPassword); 
					setCookie(cookie);  
					setAdCookie(adCookie);
					setUserAgent(userAgent);
					setAdUserAgent(adUserAgent);
					setAdHttpCustomHeader(adCustomHeader);
					setContentId(contentId);
					setAdTagUrl(adTagUrl);							
					applyDrmType(drmType, drmEngineType);
					setSecondaryAdTagUrl(adTagUrlSecondary);
					setCustomerId(customerId);
					setAudioLanguages(audioLanguages);
					setCustomHeaders(customHeaders);
					setAdTagUrl2(adTagUrl2);
					needsSetup = false; 
				}
				//Fall back to AVC when the secure HEVC decoder is the MediaTek one
				if( true == forceAvcOnMtkSecureHevc) {
					if(systemInfo.secureCodecNameHevc.equals("c2.mtk.hevc.decoder.secure")){
						setHttpStreamingPreferredVideoCodecType(PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_AVC);
					}
				}

				setEventPlaylistTracking(eventPlaylistEnabled2);
				
				/**
				 * Create the tuner handlers back
				 */
				if (primaryTuner != null) {
					primaryTuner = null;
				}
				if (tunerHandler != null) {
					tunerHandler = null;
				}
				primaryTuner = new VOTunerHandler("PLY", appContext, this);
				primaryTuner.setVOMediaCasAgent(mediaCasAgent);
				tunerHandler = new VOTunerHandler("REC", appContext, this);
				tunerHandler.setVOMediaCasAgent(mediaCasAgent);
				nativeMP_setTunerHandler(primaryTuner, tunerHandler);
				if(mediaCasAgent instanceof ConfigurationProvider){
					Configuration config = ((ConfigurationProvider)mediaCasAgent).getConfiguration();
					nativeMP_setVRMConfiguration(config.provisioningUrl, config.rightsUrl, config.loginUrl, config.licenserUrl);
				}

				/**
				 * SmartLib
				 */
				if(smartLibManager.isEnabled()) {
					setSmartLibEnabled(true);
				}

				startPreparation();

				if (eventHandler != null) {
					playerState = InternalState.PREOPENING;
					if (openingTask != null) {
						openingTask.cancel();
						openingTask = null;
					}
					openingTask = new PreparationThread();
					openingTask.start();
				}

				if (isRtpOrUdpStream()) {
					prepareTunerStream(false);
				}
				else {
					prepareStream();				
				}
			}
		}
	}
	

	public boolean isTunerEnabled() {
		return MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();
	}
		
	public boolean isCasEnabled() {
		return casEnabled;
	}
	
	public void resetPlayback() {
		QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK();
	}
	
	public void releaseResources() {
		OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK();
	}
	
	public void stopBackgroundTasks() {
    	RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK();
	}
	
	public int getVideoWidth2() {
		return MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK();
	}
	
	public int getVideoHeight2() {
		return RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK();
	}
	
	public VOPlaybackSessionStatistics.IPTVStatistics getIptvStatistics() {
		return (VOPlaybackSessionStatistics.IPTVStatistics)GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();
	}
	
	public VOSafeTVManager.SecondaryContent[] getSecondaryContents() {
		return (VOSafeTVManager.SecondaryContent[])RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK();
	}
	
	public VOSection[] getSections() {
		return (VOSection[])NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK();
	}

	public float getVolumeLevel() {
		return NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();
	}

	// Accessors used by the inner classes
	public static double setPlaybackSpeed2(VOPlayer p, double s)
	{
		p.playbackSpeed = s;
		return s;
	}
	public static boolean setBufferingFlag(VOPlayer p, boolean s)
	{
		p.bufferingFlag = s;
		return s;
	}
	public static int setBufferCount(VOPlayer p, int s)
	{
		p.seekCount = s;
		return s;
	}
	public static int setSeekPosition(VOPlayer p, int s)
	{
		p.seekPosition = s;
		return s;
	}
	public static boolean checkFeature(VOPlayer p, int s)
	{
		return p.isFeatureSupported(s);
	}
	public static void applyDrmOption(VOPlayer p, int s)
	{
		p.tEZJCMzk1ODcoL2QUI42cO0RDR9MwXhF6i1DhEMzI2Pg(s);
	}

	public static boolean setOverlayEnabled(VOPlayer p, boolean s)
	{
		p.overlayEnabled = s;
		return s;
	}

	public static String getUniqueIdentifier(Context context, EUniqueIdentifierType type) throws VOException {
		String deviceID;
		try {
			ensureNativeLibraryLoaded(context);
			deviceID = DrmAgent.getDeviceID(context, type);
		}
		catch (UnsatisfiedLinkError e) {
			throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED, e.getMessage());
		}
		PlayServicesHelper.startProviderInstall(context);
		return deviceID;
	}

	public static int getNativeProperty(VOPlayer p, int s)
	{
		return p.ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(s);
	}
	public static int getNativeStatus(VOPlayer p, int s)
	{
		return p.AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(s);
	}
	public static int getNativeInfo(VOPlayer p, int s)
	{
		return p.Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(s);
	}
	public static int setSurfaceWidth(VOPlayer p, int s)
	{
		p.surfaceWidth = s;
		return s;
	}
	public static int setSurfaceHeight(VOPlayer p, int s)
	{
		p.surfaceHeight = s;
		return s;
	}

	// Shows the given message on the video view, or hides it when null
	public void setOverlayMessage(String message) {
		if (message != null) {
			if (null != surfaceView) {
				surfaceView.setSourceUrl(message);
			}
			else if (null != overlayView) {
				overlayView.showHighlightText(message);
			}
		}
		else {
			if (null != surfaceView) {
				surfaceView.setSourceUrl(null);
			}
			else if (null != overlayView) {
				overlayView.showHighlightText(null);
			}
		}
		overlayMessagePending = false;
	}

	public static long setLastUpdateTime(VOPlayer p, long s)
	{
		p.lastUpdateTime = s;
		return s;
	}
	public static void dispatchEvent(VOPlayer p, Object s)
	{
		p.handleEvent(s);
	}
	public static int getTraceLevel()
	{
		return traceLevel;
	}
	public static void forwardBuffer(VOPlayer p, Buffer buffer, int offset, int length)
	{
		p.MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(buffer, offset, length);
	}

	public interface ConfigurationProvider {
		Configuration getConfiguration();
	}

	public enum InternalState {
		CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING,
	}

  private static int codeB = 6;
  /**
   * Upper bound on subtitle files per player: openSubtitleFile refuses the next one once
   * subtitleFiles holds this many.
   */
  private static int codeE = 10;
  private int selectedIndex = -1;
  private int openCount = 0;
  protected boolean suspended = false;
  private String filesDirPath = null;
  private String cacheDirPath = null;
  private Handler mainHandler = null;
  private String externalId;
  private String[] extraArguments;
  private String customData;
  private int pendingRequest;
  private ScrubbingManager pendingTask;
  private String adParameters;
  private int lastSeekPosition;

  public enum DebugFeature {
    WMK_SURFACE_CHECKED,
    ENABLE_WMK_FOR_CLEAR_CONTENT,
    SIMULATE_NO_HEVC_HW_DECODER
  }

  public enum AdOriginType {
    AD_ORIGIN_CSAI,
    AD_ORIGIN_BPK_SSAI
  }

  /**
   * The scrubbing task is cancelled first. If secure decoding is busy, the wait on drmLock then
   * returns on notify or after at most 2000 ms.
   */
  private void releaseTasks() {
    if (null != pendingTask) {
      pendingTask.cancelDownloads();
      pendingTask = null;
    }

    if (secureDecodingBusy) {
      try {
        synchronized(drmLock) {
          drmLock.wait(2000);
        }
      } catch(InterruptedException ignored) {
      }
    }
  }

  private void setRawSource(String pathOrUrl) {
    NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(resolveAssetPath(appContext, pathOrUrl));
  }

  private void setAdsMuted(boolean muted) {
    RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(muted);
  }

  private void setContentUrl(String url) {
    adTagUrlSecondary = url;
    if (null != url) {
      MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(url);
    }
  }

  /**
   * Does nothing until the listener set exists. The dispatcher thread is created at most once, and
   * only for RTP or UDP streams that have listeners.
   */
  private void updateMonitor(boolean trigger) {
    if (iptvLossEventListeners == null)
      return;

    if (isRtpOrUdpStream() && !iptvLossEventListeners.isEmpty() && eventDispatcher == null) {
      eventDispatcher = new IptvLossMonitorThread();
      eventDispatcher.start();
    }

    // Monitoring starts only on request, and only while playing, paused or buffering.
    if (trigger && eventDispatcher != null &&
            (playerState == InternalState.PLAYING ||
                    playerState == InternalState.PAUSED ||
                    playerState == InternalState.BUFFERING)) {
      eventDispatcher.startMonitoring();
    }
  }

  private synchronized void cancelTimer() {
    if (null != eventDispatcher) {
      // Interrupting after cancel wakes a thread that is blocked sleeping or waiting. Clearing the
      // field turns later calls into no-ops.
      eventDispatcher.cancel();
      eventDispatcher.interrupt();
      eventDispatcher = null;
    }
  }

  private void setLastUrl(String url) {
    contentId = url;
    if (null != url) {
      ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(url);
    }

    // The DRM engine report is sent only when an ad tag URL has already been set.
    if (null != adTagUrl) {
      reportDrmEngine();
    }
  }

  private void attachAdView() {
    if (adEngine != null) {
      View view = adEngine.getView();
      if (view != null) {
        ViewParent parent = view.getParent();
        // if surfaceView is the parent of view, don't reattach view
        if (surfaceView != parent) {
          // An Android view can have only one parent, and addView throws if the child is still
          // attached elsewhere.
          if (parent instanceof ViewGroup)
            ((ViewGroup) parent).removeView(view);
          if (surfaceView != null) {
            surfaceView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Keeps the ad view above the video content inside the same container.
            surfaceView.bringChildToFront(view);
          }
        }
      }
    }
  }

  private void logCall(String tag) {
    NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(tag);
  }

  public void setAdsEnabled(boolean enabled) {
    // Unchanged values return early. In CREATED state the value is only recorded.
    if (muteAds == enabled) {
      return;
    }
    muteAds = enabled;
    if (playerState != InternalState.CREATED) {
      try {
        Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(enabled);
      } catch (Exception e) {
        VOLogger.logThrowable("VOPlayer", e);
      }
    }
  }

  @SneakyThrows
  public void setDataSource2(String url) {
    VOCrashReporter.logEvent(sessionId, "java6: " + url);
    logCall("java6");

    // Null and empty URLs are rejected with distinct codes before anything is stored.
    if (null == url) {
      throw new IllegalArgumentException("Exception 30000");
    }

    if (url.isEmpty()) {
      throw new IllegalArgumentException("Exception 30001");
    }

    url.contains(" ");
    dataSourceUrl = url;

    // When an alternate player is active it takes over completely and the native source is never
    // set.
    if (null != activePlayback){
      activePlayback.setDataSource(url);
      return;
    }

    Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(url);
  }

  public VOPlayreadyAgent getAgentPlayready(EDrmEngineType engineType) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getAgentPlayready(engineType);
    } else {
      return getDrmAgent(engineType);
    }
  }

  public VOSubtitleFile openSubtitleFile(String path, String mime, String format) throws IOException, UnsupportedOperationException {
    if (isWaitingForPeer()) {
      return delegatePlayer.openSubtitleFile(path, mime, format);
    }
    else {
      checkState();
      int id = -1;
      // The id doubles as the new array length. With 3 files open, id is 4 and a 4-slot array is
      // built. With 10 files open, id stays -1 and the call throws.
      if (null == subtitleFiles) {
        id = 1;
      } else if (subtitleFiles.length < codeE) {
        id = subtitleFiles.length + 1;
      }

      if (id < 0) {
        throw new IllegalStateException("Exception 30004");
      }

      VOSubtitleFile subtitleFile = new VOSubtitleFile(path, id, mime, format, new WeakReference<VOPlayer>(this));
      MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(path, subtitleFile.getFileId());
      cacheKey = logTag;
      active2 = true;
      postReleaseMessage();

      // Existing entries keep their slots and order, and the new file always goes last, so each
      // file's index is its id minus one.
      int newSize = id;
      VOSubtitleFile[] copy = new VOSubtitleFile[newSize];
      for (int i = 0; i < newSize - 1; ++i) {
        copy[i] = subtitleFiles[i];
      }
      copy[newSize -1] = subtitleFile;
      subtitleFiles = copy;
      return subtitleFile;
    }
  }

  public void pause(boolean force) {
    if (isWaitingForPeer()) {
      delegatePlayer.pause(force);
    }
    else {
      VOCrashReporter.logEvent(sessionId, "java2");
      logCall("java2");
      // The screen-on flag is cleared before any branch, so it also applies when an alternate
      // player handles the pause.
      setScreenOn(false);
      if (null != activePlayback){
        activePlayback.pause();
        return;
      }

      RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(force);
    }
  }

  public void setDisableTunnelIfAdUnavailable(boolean disable, int timeoutMs) {
    if (isWaitingForPeer()) {
      delegatePlayer.setDisableTunnelIfAdUnavailable(disable, timeoutMs);
    }
    if (adRequestOptions != null) {
      // -1 is stored to mean the timeout is off; otherwise timeoutMs is kept as given.
      if (!disable) {
        adRequestOptions.tunnelTimeoutIfAdUnavailable = -1;
      } else
        adRequestOptions.tunnelTimeoutIfAdUnavailable = timeoutMs;
    }
  }

  @Override
  public void startAt(double position, int trickModeEnabled) {
    if (isWaitingForPeer()) {
      delegatePlayer.startAt(position, trickModeEnabled);
    }
    else {
      setScreenOn(true);
      // Trick mode value 2 is passed on as 0. The alternate player ignores trick mode entirely.
      if (2 == trickModeEnabled) {
        trickModeEnabled = 0;
      }
      refreshSurface();
      if (null != activePlayback){
        activePlayback.startAt(position);
        return;
      }
      NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(position, trickModeEnabled);
    }
  }

  // Static forwarders to instance members.
  public static void callRefreshDebugInfo(VOPlayer player, boolean enabled) {
    player.refreshDebugInfo(enabled);
  }

  public static void callAttachSurfaceView(VOPlayer player, VOSurfaceView view) {
    player.attachSurfaceView(view);
  }

  /**
   * Returns its argument so the call can be used as a value.
   */
  public static String setCustomData(VOPlayer player, String customData) {
    player.customData = customData;
    return customData;
  }

  public static int getCodeB() {
    return codeB;
  }

  private void setAdParameters(String parameters) {
    adParameters = parameters;
    if (null != parameters) {
      RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(parameters);
    }
  }

  public AdTunnelInformation[] getAllTunnelsInformation(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getAllTunnelsInformation(type);
    }
    // CSAI data comes from this player; BPK_SSAI data comes from the smart-lib manager. Any other
    // type yields null. The same split applies to the three methods below.
    switch (type) {
      case AD_ORIGIN_CSAI:
        return getAllTunnelsInformation();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.getAllTunnelsInformation();
      default:
        return null;
    }
  }

  public AdInformation getCurrentAdInformation(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getCurrentAdInformation(type);
    }
    switch (type) {
      case AD_ORIGIN_CSAI:
        return getCurrentAdInformation();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.getCurrentAdInformation();
      default:
        return null;
    }
  }

  public AdTunnelInformation getCurrentTunnelInformation(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.getCurrentTunnelInformation(type);
    }
    switch (type) {
      case AD_ORIGIN_CSAI:
        return getCurrentTunnelInformation();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.getCurrentTunnelInformation();
      default:
        return null;
    }
  }

  public String vastClickThrough(AdOriginType type) {
    if (isWaitingForPeer()) {
      return delegatePlayer.vastClickThrough(type);
    }
    switch (type) {
      case AD_ORIGIN_CSAI:
        return vastClickThrough();
      case AD_ORIGIN_BPK_SSAI:
        return smartLibManager.vastClickThrough();
      default:
        return null;
    }
  }

  public static boolean callNativeCheck(VOPlayer player, Object object) {
    return player.MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(object);
  }


  public static void callNativeBuffer(VOPlayer player, Buffer buffer, int offset, int length) {
    player.MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(buffer, offset, length);
  }

  private void sendNativeRequest(int request) {
    M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(request);
    // The pending request is cleared once it has been handed to the native layer.
    pendingRequest = 0;
  }

  private void initCacheDir(Context context) {
    File cacheDir = context.getCacheDir();
    // The path is stored and passed on only when the platform returns a cache directory.
    if (cacheDir != null) {
      NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(cacheDirPath = cacheDir.getAbsolutePath());
    }
  }

  public void applyOption(int option) {
    MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(option);
  }

  @Override
  public void seekTo(int position, int mode) {
    if (isWaitingForPeer()) {
      delegatePlayer.seekTo(position, mode);
      return;
    }
    // The position is recorded on the delegate even though this player performs the seek itself.
    if (null != delegatePlayer) {
      delegatePlayer.lastSeekPosition = position;
    }
    // In mode 2, jump to the scrubbing position when one is ready
    if (thumbnailProcessor != null && 2 == mode && (thumbnailProcessor.getState() == ScrubbingManager.ManagerState.AVAILABLE
            || thumbnailProcessor.getState() == ScrubbingManager.ManagerState.COMPLETE)) {
      int scrubPosition = thumbnailProcessor.takeLastPosition();
      // A scrubbing position of 0 counts as none, so the caller's position is kept while mode is
      // still switched to 1.
      if (scrubPosition != 0) {
        position = scrubPosition;
      }
      mode = 1;
    } else if (2 == mode) {
      mode = 0;
    }
    if (null != activePlayback) {
      activePlayback.seekTo(position);
      return;
    }
    NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(position, mode);
  }




  private void setSuspended(boolean value) {
    // Messages go out only on a true-to-false transition. Every other call just stores the value.
    if (!value && true == suspended) {
      suspended = value;
      Handler handler = eventHandler;
      if (handler != null) {
        Message message = handler.obtainMessage(200, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH, null);
        eventHandler.sendMessage(message);
      }
      // A queued message is replayed once and then cleared. With none queued, a state message is
      // sent instead: 11401 on the first branch, 11402 otherwise.
      Message message = pendingMessage;
      if (message != null) {
        eventHandler.sendMessage(message);
        pendingMessage = null;
      } else if (playerState.ordinal() < InternalState.PREPARED.ordinal()) {
        Message stateMessage = eventHandler.obtainMessage(200, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING, null);
        eventHandler.sendMessage(stateMessage);
      } else {
        Message stateMessage = eventHandler.obtainMessage(200, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED, null);
        eventHandler.sendMessage(stateMessage);
      }
    } else {
      suspended = value;
    }
    // The native layer is told of every call, including ones that change nothing.
    MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(value);
  }

  private void initFilesDir(Context context) {
    File filesDir = context.getFilesDir();
    if (filesDir != null) {
      MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(filesDirPath = filesDir.getAbsolutePath());
    }
  }

  public static String setExternalId(VOPlayer player, String externalId) {
    player.externalId = externalId;
    return externalId;
  }

  public static Map getCachedDebugConfig() {
    return cachedDebugConfig;
  }
    private static int displayMode2 = 2;
    private int cachedScreenHeight = -1;
    private int videoRendererPriority = -1;
    private IptvLossMonitorThread lossMonitorTask = null;
    private int activeAlternateIndex = 0;
    private int alternateCountRemaining = 0;
    VOAlternateInfo[] alternates = null;
    private int seekCount = 0;
    private boolean customOptionEnabled;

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
                    nextPlayer.addProgressListener(dwnlListener);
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

        if (eventHandler != null) {

            // If any of these messages is still queued, the state is forced to CREATED before they
            // are removed. That makes the wait loop below exit at once instead of waiting for a
            // pre-opening those messages would have driven.
            if (eventHandler.hasMessages(11001)) {
                this.playerState = InternalState.CREATED;
            }

            if (eventHandler.hasMessages(11002)) {
                this.playerState = InternalState.CREATED;
            }

            if (eventHandler.hasMessages(1)) {
                this.playerState = InternalState.CREATED;
            }

            eventHandler.removeCallbacksAndMessages(null);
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
        // null check, so eventHandler must be set by this point.
        eventHandler.removeCallbacksAndMessages(null);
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

        pendingDrmEvents.reset();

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
            Message msgObj = eventHandler.obtainMessage(100, MEDIA_ERROR_CAS, cmdCode, null);
            eventHandler.sendMessage(msgObj);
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
        DrmAgent agent = this.embeddedDrmAgent;
        String targetPath;
        if (agent != null && appContext != null && agent.getPersonalizationServerUrl() != null
                && this.embeddedDrmAgent.getPersonalizationServerUrl().contains("debug://localpersonalization")) {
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
                        currentSurface.showSubtitle(message);
                    }
                    VOTIFVideoOverlayView overlay = overlayView;
                    if (overlay != null) {
                        overlay.setWatermarkText(message);
                        return;
                    }
                } else {
                    if (surfaceView != null) {
                        surfaceView.showSubtitle((String) null);
                    }
                    VOTIFVideoOverlayView overlay = overlayView;
                    if (overlay != null) {
                        overlay.setWatermarkText(null);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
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

    private void setTunnelCookie(String[] cookies) {
        this.audioLanguages = cookies;
        DrmAgent agent = this.embeddedDrmAgent;
        // The array is stored even when null. The cookie header is built only when an embedded
        // agent already exists.
        if (agent != null && cookies != null)
            MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(agent.generateCookiesHeader(cookies));
    }

    /**
     * Per-stream slot in the buffer registry: first holds the latest 20001 buffer and second the
     * latest 20003 buffer.
     */
    public static class EventPair {
        Object first = null;
        Object second = null;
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
                shortVersion = "plr_" + shortVersion;
            if (playerVersion.contains("wv_"))
                shortVersion = "wv_" + shortVersion;
            if (playerVersion.contains("vsc_"))
                shortVersion = "vsc_" + shortVersion;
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
    private static int codeC = 7;
    private static boolean flagA = false;
    private boolean statusFlag = false;
    private long drmSessionHandle;
    private EmbeddedDrmAgent embeddedDrmAgent;
    private MediaDrmAgent mediaDrmAgent;
    private int pendingErrorCode;
    private boolean readyToReportErrors;
    boolean optionFlag;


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
                if (this.eventHandler != null) {
                    this.eventHandler.removeMessages(11005);
                    Message subMsg = this.eventHandler.obtainMessage(11005);
                    this.eventHandler.sendMessage(subMsg);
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
                    if (MEDIA_INFO_SUBTITLE_BEGIN == message.arg1) {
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
        Handler handler = this.eventHandler;
        if (handler != null) {
            Message err = handler.obtainMessage(100);
            switch(error) {
                case -2121990136:
                    err.arg1 = MEDIA_INFO_NETWORK;
                    err.arg2 = MEDIA_INFO_NETWORK_NO_FILE;
                    break;

                case -2121989880:
                    err.arg1 = MEDIA_INFO_NETWORK;
                    err.arg2 = 4004;
                    break;

                // These two codes produce no message at all.
                case MEDIA_ERROR_BAD_LICENSE:
                case -2113929211:
                    return;

                case MEDIA_ERROR_ILLEGAL_STATE:
                    err.arg1 = MEDIA_INFO_GENERIC;
                    err.arg2 = MEDIA_ERROR_ILLEGAL_STATE;
                    break;

                case MEDIA_ERROR_CERTIFICATE_INVALID:
                    err.arg1 = MEDIA_INFO_GENERIC;
                    err.arg2 = MEDIA_ERROR_CERTIFICATE_INVALID;
                    break;

                // Any other code is reported under category 8000 with the raw code as detail, e.g.
                // 3105 becomes (8000, 3105).
                default:
                    err.arg1 = MEDIA_INFO_GENERIC;
                    err.arg2 = error;
                    break;
            }
            this.eventHandler.sendMessage(err);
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
                    errorCode = MEDIA_ERROR_DRM_BAD_ARGUMENTS;
                    break;
                case ERROR_SECURITY_MISSING_PERMISSION:
                    errorCode = MEDIA_ERROR_DRM_MISSING_PERMISSION;
                    break;
                case ERROR_SECURITY_OS_TAMPERED:
                    errorCode = MEDIA_INFO_GENERIC_HACKING_DETECTED;
                    break;
                case ERROR_NETWORK_COMMUNICATION_FAILURE:
                case ERROR_NETWORK_SERVER_NOT_REACHABLE:
                case ERROR_NETWORK_NO_INTERNET_CONNECTION:
                    errorCode = MEDIA_ERROR_DRM_NETWORK_COMMUNICATION_FAILURE;
                    break;
                case ERROR_DRM_TRUSTED_TIME_NOT_SET:
                    errorCode = MEDIA_ERROR_DRM_TRUSTED_TIME_NOT_SET;
                    break;
                case ERROR_NOT_SUPPORTED:
                    errorCode = MEDIA_ERROR_DRM_NOT_SUPPORTED;
                    break;
                case ERROR_NOT_INITIALIZED:
                case ERROR_DRM_PROVISIONING_NOT_SET:
                    errorCode = MEDIA_ERROR_DRM_INIT_PARAMS_NOT_SET;
                    break;
                // Statuses not listed fall back to 3102.
                default:
                    errorCode = MEDIA_ERROR_DRM_FAIL;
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
            ScrubbingManager task = this.pendingTask;
            if (task != null) {
                task.cancelDownloads();
                this.pendingTask = null;
            }
        }
    }

    private void onVideoInfo(int what, int extra) {
        // Only the (1000, 1002) information pair refreshes volume and display layout. The surface
        // view takes precedence over the overlay view.
        if (what == MEDIA_INFO_HTTP_STREAMING && extra == 1002) {
            if (this.surfaceView != null) {
                try {
                    this.surfaceView.applyBlackFrameAlpha(getVolumeLevel());
                } catch (IllegalArgumentException | NullPointerException e) {
                    // the display update below still runs
                }
                this.surfaceView.configureTrack(displayMode, getVideoWidth(), getVideoHeight());
            } else if (this.overlayView != null) {
                // Unlike the surface branch, exceptions from the overlay view propagate and skip
                // its display update.
                this.overlayView.setVideoPixelAspectRatio(getVolumeLevel());
                this.overlayView.setVideoDisplay(displayMode, getVideoWidth(), getVideoHeight());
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
        // 11016. eventHandler must already be set.
        Message msg = this.eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_INFO_VAST_TUNNEL_START, info);
        this.eventHandler.sendMessage(msg);
    }

    private void sendAdInformation(AdInformation info) {
        Message msg = this.eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_INFO_VAST_ADS_START, info);
        this.eventHandler.sendMessage(msg);
    }

    /**
     * The listener sets are CopyOnWriteArraySets. Adding the same listener twice keeps one entry,
     * and listeners can be added while others are being notified.
     */
    private void addPreparedListener(OnPreparedListener listener) {
        this.preparedListeners.add(listener);
    }

    private void addCompletionListener(OnCompletionListener listener) {
        this.completionListeners.add(listener);
    }

    private void addErrorListener(OnErrorListener listener) {
        this.errorListeners.add(listener);
    }

    private void addVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.videoSizeListeners.add(listener);
    }

    private void addBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingListeners.add(listener);
    }

    private void addProgressListener(OnDownloadUpdateListener listener) {
        this.downloadListeners.add(listener);
    }

    /**
     * Seek-complete listeners live in the set named listeners.
     */
    private void addSeekCompleteListener(OnSeekCompleteListener listener) {
        this.listeners.add(listener);
    }

    private void addInformationListener(OnInformationListener listener) {
        this.informationListeners.add(listener);
    }

    public void setNativeFlag(boolean enabled, int value) {
        N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(enabled, value);
    }

    // Forwards overlay data events to the attached view and optionally remembers them
    private static boolean dispatchDataEvent(VOPlayer player, int what, int extra, Object buffer, boolean store) {
        // Only event 20000 is handled. Every recognised extra returns true even when nothing is
        // drawn, for example with a null buffer, no view or follower mode on. Only an unknown
        // extra returns false.
        if(MEDIA_INFO_WAO == what) {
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
                                // The registry keeps one DrmSchemeEvents per stream id, and its primary
                                // slot is replaced by the newest accepted 20001 buffer.
                                if(  false == player.pendingDrmEvents.schemeEvents.containsKey(streams[ 0]))
                                {
                                    DrmSchemeEvents pair = new DrmSchemeEvents();
                                    player.pendingDrmEvents.schemeEvents.put(streams[ 0], pair);
                                    pair.primaryEvent = buffer;
                                }
                                else
                                    ((DrmSchemeEvents) player.pendingDrmEvents.schemeEvents.get(streams[ 0])).primaryEvent = buffer;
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
                            DrmSchemeEvents pair;
                            // 20008 drops the stored 20007 data, 20004 empties the whole registry,
                            // 20003 records its buffer as the pair's second and 20002 clears it.
                            // 20003 and 20002 do nothing for a stream that has no pair yet.
                            if (20008 == extra)
                                player.pendingDrmEvents.generalEvent = null;
                            else
                            if (20004 == extra)
                                player.pendingDrmEvents.reset();
                            else
                            if (20003 == extra) {
                                pair = (DrmSchemeEvents) player.pendingDrmEvents.schemeEvents.get(streams[0]);
                                if ( null != pair)
                                    pair.secondaryEvent = buffer;
                            } else
                            if (20002 == extra) {
                                pair = (DrmSchemeEvents) player.pendingDrmEvents.schemeEvents.get(streams[0]);
                                if ( null != pair)
                                    pair.secondaryEvent = null;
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
                                player.pendingDrmEvents.generalEvent = buffer;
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
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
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
            surfaceView.setCallbackHandler(this.eventHandler);
            this.surfaceAttached = true;
        }

    }

    /**
     * Returns the input array itself when it is null or the index is out of range. Otherwise it
     * returns a new array one shorter in the same order, e.g. removing index 1 from [a, b, c]
     * gives [a, c].
     */
    private static WeakReference[] removeReference(WeakReference[] references, int index) {
        if(null == references || 0 > index || index >= references.length)
            return references;
        WeakReference[] result = new WeakReference[references.length-1];
        int j = 0;
        for(int i = 0; i < references.length; ++i) {
            if(i != index) {
                result[j] = references[i];
                ++j;
            }
        }
        return result;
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
    boolean playerFlag;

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
            if (mediaDrmAgent != null || embeddedDrmAgent != null) {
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
        if (embeddedDrmAgent != null) {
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
            int usableKeyCount,keyIndex;
            usableKeyCount=0;
            keyIndex=0;
            for (Map.Entry<UUID, Integer> entry : map.entrySet()) {
                // The Integer is unboxed for the comparison, so a null status throws
                // NullPointerException.
                if (entry.getValue() == 0) {
                    usableKeyCount++;
                }
            }
            // When no key has status 0 the native call is skipped, rather than sent an empty
            // array.
            if (usableKeyCount > 0) {
                byte[][] keyIds = new byte[usableKeyCount][];
                for (Map.Entry<UUID, Integer> entry2 : map.entrySet()) {
                    // keyIndex < usableKeyCount keeps writes inside the array sized by the first pass; both passes
                    // walk the same map, so they see the same entries.
                    if (keyIndex < usableKeyCount && entry2.getValue() == 0) {
                        int nextKeyIndex = keyIndex + 1;
                        keyIds[keyIndex] = VOUtils.uuidToBytesArray(entry2.getKey());
                        keyIndex = nextKeyIndex;
                    }
                }
                nativeMP_setContentProtectionUsableKeys(keyIds);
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
                if (this.pendingDrmEvents.graceEndTime < currentTimeMillis) {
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
  private static boolean nextTagSwp;
  private static String nativeConfig;
  private static int appVersionCode = 0;
  private static int debugCheckLevel = 3;
  private static int instanceCounter;


  /** Pending request state, cleared by reset(). */
  public static class RequestState {
    long timestamp = 0L;
    HashMap entries = new HashMap<>();
    Object payload = null;
    boolean pending = false;

    public RequestState() {
      timestamp = 0L;
    }

    /**
     * Restores the same values as a fresh instance. Keep it in step with the field initialisers.
     */
    public void reset() {
      entries.clear();
      payload = null;
      pending = false;
      timestamp = 0L;
    }
  }

  public static class StatusFlags {
    public boolean first = false;
    public boolean second = false;
    public boolean third = false;
    public boolean fourth = false;
  }
  private VOTIFVideoOverlayView tifOverlayView   = null;
  private VOPlayerStub          playerStub       = null;
  private boolean drmSessionOpen = false;
  private boolean drmLicenseAcquired = false;
  private MediaCrypto       pendingMediaCrypto = null;
  private String[]          drmRequestKeys  = null;
  private String[]          drmRequestValues = null;
  private int               drmRetryCount   = 0;
  private boolean           drmBusy         = false;
  private boolean           seekPending     = false;
  private boolean           stopPending     = false;
  private int               seekPosition    = 0;
  private String            sProxyHost      = null;
  private boolean           proxyEnabled    = false;
  private String            sUserAgent      = null;
  private int               connectTimeoutMs = 0;
  private String            sCustomer       = null;
  private String            deviceId        = null;
  private String            operatorId      = null;
  private String            subscriberId    = null;
  private String            appName         = null;
  private String            appVersion      = null;
  private String            sessionToken    = null;
  private String            authToken       = null;
  private String            tenantId        = null;
  private String            customHeader    = null;
  private int               adBreakCount    = 0;
  private boolean           adsEnabled      = false;
  private boolean           casEnabled      = false;
  private boolean           monitorStarted  = false;
  private boolean           smartLibEnabled = false;
  private boolean           autoResume      = true;
  boolean                   adEngineEnabled = true;
  String                    adSessionId     = null;
  private boolean           lifecycleObserved = false;
  private int               positionUpdateIntervalMs = 1000;
  private CopyOnWriteArraySet adListeners   = null;
  private final RequestState requestState   = new RequestState();
  private int               selectedTrack   = -1;
  private String            playerTag;
  private CopyOnWriteArraySet timedTextListeners;

  public VOPlayer(Context context) throws SecurityException {
    this();
    if (nextTagSwp) {
      playerTag = new String("VOPlayer#" + "#SWP" + instanceCounter++);
    } else {
      playerTag = new String("VOPlayer#" + instanceCounter++);
    }
    // The SWP marker applies to one construction only. The flag is cleared whichever branch ran,
    // and the static counter makes tags unique per process, e.g. "VOPlayer#0", then "VOPlayer#1".
    nextTagSwp = false;
    // This assignment stores the init result in the static field. The java5 trace and the pending
    // report upload happen only when init returned true.
    if (crashReportingEnabled = VOCrashReporter.init(context)) {
      VOCrashReporter.logEvent(playerTag, "java5");
      traceEvent("java5");
      VOCrashReporter.sendPendingCrashReport();
    }
    Looper mainLooper = Looper.getMainLooper();
    if (mainLooper != null) {
      eventHandler = new EventHandler(this, mainLooper, playerTag + "$EventHandler");
      mainHandler = new Handler(mainLooper);
    } else {
      eventHandler = null;
    }
    // Without a main looper the constructor throws here, before the instance is added to
    // instanceRefs. A failed construction is therefore never registered.
    if (eventHandler == null) {
      throw new IllegalStateException();
    }
    requestState.reset();
    // register this instance in the static list of players
    WeakReference reference = weakOwner = new WeakReference<>(this);
    WeakReference[] references = instanceRefs;
    if (references != null) {
      WeakReference[] extendedReferences = Arrays.copyOf(references, references.length + 1);
      instanceRefs = extendedReferences;
      extendedReferences[extendedReferences.length - 1] = weakOwner;
    } else {
      instanceRefs = new WeakReference[]{reference};
    }
    VOLogger.setForceMinPriority(false);
    // completionPending is set opposite to the check result and must be assigned before
    // createPlaybackReport reads it below.
    if (Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(debugCheckLevel)) {
      completionPending = false;
      setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.FALSE);
    } else {
      completionPending = true;
      setDebugOption(DebugOption.DBG_OPT_SHOW_PLAYER_INFO, Boolean.TRUE);
    }
    playbackReport = createSessionReport(context, completionPending);
    // This needs weakOwner, so it must stay after the registration above.
    ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(weakOwner, context.getApplicationInfo().dataDir);
    // audioManager is static, so each new player replaces the one stored by earlier instances.
    audioManager = (AudioManager) context.getSystemService("audio");
    // Copy-on-write sets let listeners be added or removed while a dispatch is iterating, without
    // ConcurrentModificationException.
    preparedListeners = new CopyOnWriteArraySet<>();
    completionListeners = new CopyOnWriteArraySet<>();
    errorListeners = new CopyOnWriteArraySet<>();
    informationListeners = new CopyOnWriteArraySet<>();
    listeners = new CopyOnWriteArraySet<>();
    bufferingListeners = new CopyOnWriteArraySet<>();
    downloadListeners = new CopyOnWriteArraySet<>();
    videoSizeListeners = new CopyOnWriteArraySet<>();
    timedTextListeners = new CopyOnWriteArraySet<>();
    adListeners = new CopyOnWriteArraySet<>();
    fingerprintData = new VOFingerprintData();
    buffering = false;
    systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
    adRequestOptions = new AdRequestOptions();
    this.appContext = context;
    resetPlaybackState();
    setupNativeLibrary(context);
    copyCaBundle(context);
    loadPlayerSettings(context);
    loadDeviceProperties(context);
    // The static nativeConfig is read here and at the next DRM call, after the settings loaders
    // above have run. Moving these calls earlier changes the value they see.
    MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(nativeConfig);
    loadCustomerSettings(context);
    QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(context, nativeConfig, DrmAgent.useAndroidXDependency());
    RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(context.getPackageName());
    QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(System.getProperty("http.agent"));
    // DRM initialisation failure does not abort construction. Missing permission and aborted
    // operation are reported, and any other status is dropped silently.
    try {
      DrmAgent.initialize(context);
    } catch (VOException exception) {
      if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == exception.getStatus()) {
        reportInitError(exception);
      } else if (VOStatusCode.ERROR_OPERATION_ABORTED == exception.getStatus()) {
        reportInitError(exception);
      }
    }
    smartLibManager = new VOSmartLibManager(context);
    startWatchers();
    registerListeners();
    if (VOPlayerStub.isEnabled(contentUri)) {
      playerStub = new VOPlayerStub(context, this);
    }
    // The java9 marker is logged unconditionally and marks that the constructor finished. The
    // java5 marker appears only when the crash reporter initialised.
    VOCrashReporter.logEvent(playerTag, "java9");
    traceEvent("java9");
  }

  public void notifyAdCreativeInformation(AdCreativeInformation information)
  {
    // The surface view takes precedence, and the overlay view gets the creative only when no
    // surface is set. Each field is read once into a local so it cannot change between the check
    // and the call.
    VOSurfaceView currentSurface = this.surfaceView;
    if (currentSurface != null) {
      currentSurface.addCreativeView(this, information);
      return;
    }
    VOTIFVideoOverlayView overlayView = tifOverlayView;
    if (overlayView != null) {
      overlayView.addAdCreative(this, information);
    }
  }

  private static int readVersionCode(Context context)
  {
    // Returns 0 when the package is not found. The static appVersionCode is updated only on
    // success.
    int versionCode = 0;
    try {
      String packageName = context.getPackageName();
      versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
      appVersionCode = versionCode;
      return versionCode;
    } catch (PackageManager.NameNotFoundException exception) {
      exception.printStackTrace();
      return versionCode;
    }
  }

  public void setVRViewParameters(int projection, float fieldOfView, int width, int height, int stereoMode)
  {
    RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(projection, fieldOfView, width, height, stereoMode);
  }

  public void setVROrientation(float yaw, float pitch, float roll)
  {
    YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(yaw, pitch, roll);
  }

  private void configureScrubbing(ScrubbingConfiguration config, boolean allowed)
  {
    // With a delegate, the configuration goes there and the local processor is left untouched.
    if (this.hasDelegatePlayer() == true) {
      delegatePlayer.configureThumbnailProcessing(config);
    } else {
      String url = null;
      if (config != null)
        url = config.fileUrl;
      if (this.canProcessThumbnails() == true) {
        secureDecodingBusy = false;
        // The processor is built lazily with the first configuration. A later non-null config
        // replaces it, while null keeps the previous one.
        if (thumbnailProcessor == null) {
          thumbnailProcessor = new ScrubbingManager(this, config);
        } else if (config != null) {
          thumbnailProcessor.setConfiguration(config);
        }
        if (config.manualMode == false) {
          thumbnailProcessor.load(url, null);
        } else {
          // In manual mode loading needs permission, a URL and a state where media has been
          // opened. CREATED, PREOPENING, OPENING and RELEASING skip the load.
          if (allowed == true && url != null) {
            InternalState state = playerState;
            if (state == InternalState.PREPARED || state == InternalState.PLAYING
                || state == InternalState.PAUSED || state == InternalState.BUFFERING
                || state == InternalState.STOPPED)
              thumbnailProcessor.load(url, null);
          }
        }
      }
    }
  }

  /**
   * Exceptions from the surface are swallowed so a failing view cannot break event dispatch.
   */
  private void forwardToSurface(int what)
  {
    VOSurfaceView currentSurface = surfaceView;
    if (currentSurface != null) {
      try {
        currentSurface.setPlaybackMode(what);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * The ordinal is passed on, so the values received depend on the declaration order of WmkOption.
   * Reordering or inserting constants changes what every existing option maps to.
   */
  private void dispatchEnum(WmkOption option)
  {
    this.N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(option.ordinal());
  }

  public void insertAdvertisement(final VOAdInsertionManager.AdvertisementInsertionRule rule_)
  {
    ExtraConfig config = new ExtraConfig();
    // The pairing between rule fields and ExtraConfig fields is one-to-one. Keep it in step when
    // either class changes.
    config.lastUpdateMs = rule_.adMarkerToReplaceId;
    config.offsetMs = rule_.adMarkerToReplaceSpliceCommandType;
    config.heightPx = rule_.adMarkerToReplaceSegmentationEventId;
    config.frameCount = rule_.adMarkerToReplaceSegmentationTypeId;
    config.durationMs = rule_.adMarkerToReplaceSegmentNum;
    config.active = rule_.adMarkerToReplaceOutOfNetworkIndicator;
    config.enabled = rule_.storeAdInCache;
    config.firstText = rule_.vastUrlTemplate;
    config.secondText = rule_.contentUrl;
    this.MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(config);
  }

  /**
   * Sets the list of section
   * @param sections_ list of sections
   */
  public void setSections(final VOSection[] sections_)
  {
    // A null array sends count 0 with a null array, and an empty array sends count 0 with a
    // zero-length array. Three sections produce three entries in the same order.
    SessionInfo[] sessions = null;
    int sessionsCount = 0;
    if (sections_ != null) {
      int sectionsCount = sections_.length;
      sessions = new SessionInfo[sectionsCount];
      for (int i = 0; i < sectionsCount; i++) {
        sessions[i] = new SessionInfo();
        sessions[i].videoWidth = VOSection.VOSectionType.getIntValue(sections_[i].type);
        sessions[i].videoHeight = sections_[i].id;
        sessions[i].firstTimestamp = sections_[i].startTime;
        sessions[i].endTimeMs = sections_[i].endTime;
        sessions[i].cookie = sections_[i].name;
      }
      sessionsCount = sections_.length;
    }
    this.MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(sessionsCount, sessions);
  }

  /**
   * Seek to a specific section ID
   * @param type_ specific section ID type
   * @param id_ specific section ID value
   */
  public void seekToSection(final VOSection.VOSectionType type_, final int id_)
  {
    NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(VOSection.VOSectionType.getIntValue(type_), id_, true);
  }

  private void loadDebugOptions(final JSONArray configArray) {
    try {
      // The map is replaced before parsing. On a JSONException the partially filled map remains
      // and a RuntimeException is thrown. Unknown modules are skipped, but a null level is stored.
      cachedDebugConfig = new HashMap<DebugModule,DebugLevel>();
      for (int i = 0; i < configArray.length(); i++) {
        String moduleName = configArray.getJSONObject(i).getString("module");
        String levelName = configArray.getJSONObject(i).getString("level");
        DebugModule module = parseDebugModule(moduleName);
        DebugLevel level = parseDebugLevel(levelName);
        if(module != null) {
          cachedDebugConfig.put(module, level);
        }
      }
    } catch (JSONException th){
      throw new RuntimeException(th);
    }
  }

  private static void copyCaBundle(final Context context)
  {
    if (context != null) {
      final String path = context.getFilesDir().getAbsolutePath() + "/cabundle";
      final File file = new File(path);
      boolean exist = (file.exists() == true);
      // The copy runs when the file is missing or no copy has succeeded yet in this process. The
      // first player therefore overwrites the bundle, and later ones copy again only if the file
      // disappears. An IOException leaves the flag false, so the next construction retries.
      if (exist == false || caBundleCopied == false) {
        final AssetManager assetManager = context.getAssets();
        try {
          final InputStream inputStream = assetManager.open("cabundle");
          final OutputStream outputStream = new FileOutputStream(file);
          final byte[] buffer = new byte[1024];
          int length;
          // The loop stops when read returns 0 or -1.
          while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
          }
          outputStream.close();
          inputStream.close();
          caBundleCopied = true;
        } catch (IOException exception) {
        }
      }
    }
  }

  private String resolveAssetPath(Context context_, String path_) {
    String validPath = null;

    // Only paths containing "/android_asset/" are redirected. Any other path, or a null context,
    // returns path_ unchanged.
    if (path_ != null && path_.contains("/android_asset/") && context_ != null) {
      final File filesDir = context_.getFilesDir();
      // Assets are extracted once per process. Later calls return the tmpforqp directory without
      // copying. Files that failed to copy are not retried, because the flag is set regardless.
      if (qpAssetsCopied == false) {
        String newPath = path_;
        newPath = newPath.replaceAll("file:///android_asset/", "");
        newPath = newPath.replaceAll("/android_asset/", "");
        final AssetManager assetManager;
        String[] assetsList = null;
        try {
          assetManager = context_.getAssets();
          // the listing is done without the trailing slash
          String listPath = newPath;
          if (listPath.length() > 0 && listPath.charAt(listPath.length() - 1) == '/') {
            listPath = listPath.substring(0, listPath.length() - 1);
          }
          assetsList = assetManager.list(listPath);
        } catch (IOException ex) {
          // A listing failure returns null rather than a path.
          return null;
        }
        if (assetsList.length > 0) {
          for (String asset : assetsList) {
            if (asset != null) {
              // Only assets whose names start with "dc=" are extracted. A per-file IOException
              // skips that file and continues.
              if (asset.startsWith("dc=") == true) {
                try {
                  final InputStream inputStream = assetManager.open(newPath + asset);
                  final File dstFile = new File(filesDir.getAbsolutePath() + "/tmpforqp/" + asset);
                  dstFile.getParentFile().mkdir();
                  final OutputStream outputStream = new FileOutputStream(dstFile);
                  byte[] buffer = new byte[1024];
                  int n;
                  while ((n = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, n);
                  }
                  outputStream.close();
                  inputStream.close();
                } catch (IOException e) {
                }
              }
            }
          }
        }
        qpAssetsCopied = true;
      }
      validPath = filesDir.getAbsolutePath() + "/tmpforqp";
    } else {
      validPath = path_;
    }
    return validPath;
  }

  private void applyDebugOption(final DebugOption option, final Boolean status) {
    if (DebugOption.DBG_OPT_SHOW_PLAYER_INFO == option) {
      // alternateCount holds the enable time in milliseconds, and 0 means the info timer is off.
      if (status == true) {
        //define a millisecond timer value used to log player informations
        this.alternateCount = System.currentTimeMillis();
      } else {
        //timer is disabled
        this.alternateCount = 0;
        updateDebugStats(false);
      }
      return;
    } else if (DebugOption.DBG_OPT_DISABLE_PROGUARD_CHECK == option) {
      this.isReleased = status.booleanValue();
      return;
    } else if (DebugOption.DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION == option) {
      clearContentWmk = status.booleanValue();
      return;
    } else if (DebugOption.DBG_OPT_FORCE_MIN_INFO == option) {
      VOLogger.setForceMinPriority(status.booleanValue());
    }
    // Ordinal-based like dispatchEnum: DebugOption constants must keep their order. Only
    // FORCE_MIN_INFO both applies locally and is forwarded. The three options above return early
    // and are never forwarded.
    MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(option.ordinal(), status);
  }

  public void applySafeTVPlaybackParameters(VOSafeTVManager.PlaybackParameters playbackParameters_) {
    PlaybackOptions options = new PlaybackOptions();
    // The pairing between PlaybackParameters fields and PlaybackOptions fields is one-to-one. Keep
    // it in step with both classes.
    options.allowTrickPlay = playbackParameters_.disableNetworkError;
    options.allowSeekBack = playbackParameters_.insertSafeTVContentOnRebuffering;
    options.lengthInSeconds = playbackParameters_.bufferLengthInSeconds;
    options.bandwidthAverage = playbackParameters_.qualityHeight;
    options.alternateSwitchDown = playbackParameters_.cachingSizeInKB;
    options.alternateSwitchUp = playbackParameters_.cacheEnabledStatus;
    options.mKeepFieldClearSecondaryContentCacheSizeKB = playbackParameters_.d;
    options.flag496 = playbackParameters_.automaticBufferAdaptation;
    options.flag501 = playbackParameters_.enableABR;
    options.flag502 = playbackParameters_.a;
    options.mKeepFieldClearLocationBasedSecondaryContent = playbackParameters_.c;
    options.rebufferingCount = playbackParameters_.b;
    options.latitude = playbackParameters_.e;
    options.contentDuration = playbackParameters_.f;
    options.ratio506 = playbackParameters_.g;
    options.bitrate = playbackParameters_.h;
    // SafeTV engine creation is attempted while allowSeek is true. A failure clears it so later
    // calls skip the attempt, and the options are applied either way.
    if (allowSeek == true) {
      try {
        LocationManagerFactory.createInstance(appContext, this);
      } catch (VOException exception) {
        allowSeek = false;
      }
    }
    RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(options);
  }

  public void setSafeTVSecondaryContent(VOSafeTVManager.SecondaryContent secondaryContent_) {
    Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(secondaryContent_);
  }

    /**
     * Sends the fingerprint to the surface view if there is one, otherwise to the overlay view,
     * and does nothing if neither is set. A null fingerprintData is still forwarded, as a null
     * buffer with all four numeric arguments set to 0.
     */
    private void applyFingerprint(VOFingerprintData fingerprintData) {
        // The field is read once into a local, so a concurrent reassignment cannot turn the null
        // check and the call into two different objects.
        VOSurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            try {
                if (fingerprintData != null) {
                    // The argument order is buffer, sample rate, sample count, channel count, bits
                    // per sample. The overlay call below uses the same order.
                    surfaceView.renderFrame(fingerprintData.getBuffer(),
                            fingerprintData.getSampleRate(), fingerprintData.getSampleCount(),
                            fingerprintData.getChannelCount(), fingerprintData.getBitsPerSample());
                }
                else {
                    // Null data still reaches the view, as a null buffer with zero sizes, rather
                    // than being skipped.
                    surfaceView.renderFrame(null, 0, 0, 0, 0);
                }
            } catch (Exception e) {
                // rendering failures on the surface view are ignored
            }
        }
        else {
            // This branch is reached only when surfaceView is null.
            VOTIFVideoOverlayView overlayView = this.overlayView;
            if (overlayView != null) {
                if (fingerprintData != null) {
                    // Unlike the surface branch, this call is not wrapped in a try block, so an
                    // exception here propagates to the caller of applyFingerprint.
                    overlayView.showBitmapSubtitle(fingerprintData.getBuffer(), fingerprintData.getSampleRate(), fingerprintData.getSampleCount(), fingerprintData.getChannelCount(), fingerprintData.getBitsPerSample());
                }
                else {
                    overlayView.showBitmapSubtitle(null, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Calls every registered listener in turn on the calling thread. CopyOnWriteArraySet iterates
     * over a snapshot, so listeners added or removed during dispatch do not affect this pass. An
     * exception thrown by a listener ends the loop and skips the remaining listeners.
     */
    public void dispatchInformation(final int what, final int extra, final Object obj) {
        for (OnInformationListener listener : (CopyOnWriteArraySet<OnInformationListener>) informationListeners) {
            listener.onInformation(this, what, extra, obj);
        }
    }

    /**
     * Passes key and value through unchanged to the native call, with no checks done in Java.
     */
    public void forwardCommand(String key, String value) {
        NTIzOEM3N0YyODNFNEYxM0I5NzY2MjA0NkMxOTA0QkEK(key, value);
    }

    /**
     * Posts the error with what 200, arg1 11000 and arg2 11019. The message is queued before
     * scheduleRefresh runs, and of the three ad notifications only the error path triggers a
     * refresh.
     */
    private void notifyAdError(AdErrorInformation error) {
        // The ad info and tunnel notifications share what 200 and arg1 11000 and differ only in
        // arg2 (11017, 11018, 11019). A handler must switch on arg2 to tell them apart.
        Message msg = eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_ERROR_FAILED_TO_PARSE_VAST, error);
        this.eventHandler.sendMessage(msg);
        scheduleRefresh();
    }

    private void notifyAdInfo(AdInformation information) {
        // arg2 11017 identifies this as an ad information event. The payload is passed as obj
        // without being copied here.
        Message msg = eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_INFO_VAST_ADS_END, information);
        this.eventHandler.sendMessage(msg);
    }


    private void notifyAdTunnel(AdTunnelInformation information) {
        // arg2 11018 identifies this as an ad tunnel event.
        Message msg = eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_INFO_VAST_TUNNEL_END, information);
        this.eventHandler.sendMessage(msg);
    }

    // Bindings implemented in the player's JNI library
    // The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
    private void ADeBOD3BNyb2OBwzMDB4RUExRjZQMfczBzg1RRRCCTTU(String[] values, int value) { }
    private void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer buffer, int first, int second) { }
    private int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int value) { return 0; }
    private int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int value) { return 0; }
    private int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ() { return 0; }
    /**
     * This binding and the other declarations with a throws clause can raise unchecked exceptions
     * from native code. Callers must be prepared for those, not only for a void return.
     */
    private void ATdmpQjM1MkVFMkQwNEI0dep1OpmQnvszMpzvnvxpfg2(Object object) throws IllegalArgumentException, UnsupportedOperationException { }
    private Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO() { return null; }
    private void I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(int value) throws UnsupportedOperationException { }
    private void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc091004() { }
    private void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer buffer, int first, int second) { }
    private int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int value) { return 0; }
    private int M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk() { return 0; }
    private void M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(String text) { }
    private void M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(int value) { }
    private void MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(Buffer buffer, int value) { }
    private int MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize() { return 0; }
    private void MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(int value, boolean enabled) throws IllegalArgumentException, UnsupportedOperationException { }
    private int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY() { return 0; }
    private int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute() { return 0; }
    /**
     * Declares the checked IOException, so every Java caller has to catch it or declare it.
     */
    private void MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(String text, int value) throws IOException, UnsupportedOperationException { }
    private void MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(boolean enabled) throws IllegalStateException { }
    private void MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(Buffer buffer) { }
    private void MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(String text) { }
    /**
     * Declares checked IOException as well as IllegalStateException. The returned Object has to be
     * cast by the caller.
     */
    private Object MDdCOEJCMzk1ODczNDA5QUIxRjZEMjczNzg2RDRCNTQK() throws IllegalStateException, IOException { return null; }
    private int MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK() { return 0; }
    private void MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(int value) { }
    private void MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(boolean enabled) throws UnsupportedOperationException { }
    private void MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(String text) { }
    private void MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(String text) { }
    private Object[] MTUzMjkyMkZDNTdBNEQ1RkFCMjVDNDYxQzUzNDkxODgK() throws IllegalStateException, IOException { return null; }
    private void MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE() { }
    private boolean MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc() { return false; }
    private int MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(int value) throws UnsupportedOperationException { return 0; }
    private void MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(int value, Object[] objects) { }
    private boolean MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(Object object) { return false; }
    private int MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize() { return 0; }
    private int MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(boolean enabled) { return 0; }
    private int MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ() { return 0; }
    private void MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(int value) { }
    private void MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(int first, boolean enabled, int second) { }
    private boolean MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc() { return false; }
    private void MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(boolean enabled) throws UnsupportedOperationException { }
    private void MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK() { }
    private int MjNENjlBNTMzNDcyNEZFQUI1QTI3NjJDNzQ3OEMwMUQ() { return 0; }
    private void MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(String text) { }
    private int MjQ2NTAyQzU0NzNCNDg1N0FFMUM3NTQ5M0EwMzM3OEU(boolean enabled) throws UnsupportedOperationException { return 0; }
    private void MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(int first, int second) { }
    private void MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(String text) { }
    private void MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(int value, String text) { }
    private void MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(Buffer buffer, int first, int second) { }
    private void MkI0Nzc4NDA3ODZFNDgzQUIyQjY1NzM1N0QzRTkyNTI(Buffer buffer, int first, int second, int third) { }
    private void MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(Object object) { }
    private int MzA2QkMzNDNBMjYxNDY2Njg2RUM3MkNERDZENThBMzQK() throws UnsupportedOperationException { return 0; }
    private void MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(boolean enabled) { }
    private void MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(String text) { }
    private void MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(int first, int second, int third) { }
    private void MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(String text, int value) { }
    private void MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(float first, float second, float third) { }
    private void MzY3QkUxRkE2RDc3NDFDMTg3RDdBNUIzQ0U3QzIyQzA(int value) { }
    private void MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(Buffer buffer) { }
    private void MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(String text) { }
    private void MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(Buffer buffer, int first, int second) { }
    private void N0I3ODcxNjA5NUNFNEVGRTgwQThCNkZBNjU4RDBBM0E(boolean enabled) { }
    private void N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(int value) { }
    private Object[] N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK() { return null; }
    private void N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(boolean enabled) { }
    private void N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(Buffer buffer, int value) { }
    private int N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize() { return 0; }
    private void N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(Buffer buffer, int value) { }
    private int N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize() { return 0; }
    private void N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(boolean enabled, int value) { }
    private Object NDE0QkFGRkREMkY5NDc4REEzMkY1RjA0NEQwNUE0MkYK() throws IllegalStateException, IOException { return null; }
    private int NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM() throws UnsupportedOperationException { return 0; }
    private void NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(String firstText, int firstValue, String secondText, int secondValue) { }
    private boolean NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU() { return false; }
    private void NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(String text) { }
    private void NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(String text) { }
    /**
     * Static and final, so it can be called without a player instance and cannot be overridden.
     */
    private static void NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE() { }
    private void NDZEQTU2RTQxQkEyNDYzQzkyMTY4MjJEQjQ2N0IzMjY(String text) { }
    private boolean NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK() { return false; }
    private void NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(String firstText, String secondText, String thirdText, String fourthText) { }
    private void NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(float value) { }
    private void NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(int value) { }
    private void NTBCNjY1QzlDQ0VFNDU5MDgxQjI3RTc5NjU2Mzg2QkUK(double first, double second) { }
    /**
     * The native end of forwardCommand. It takes its two strings in the same order as that
     * method's key and value.
     */
    private void NTIzOEM3N0YyODNFNEYxM0I5NzY2MjA0NkMxOTA0QkEK(String firstText, String secondText) { }
    private int NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(String text) throws UnsupportedOperationException { return 0; }
    private void NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(int value) { }
    private boolean NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(String firstText, String secondText) { return false; }
    private Object[] NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK() { return null; }
    private void NTlCRDk3MDUxNEU3NDk0QUJFQTA2NUU0MUZFQzc1QjIK() { }
    private void NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg() { }
    private void NUQwODJBOEQxREZDNEU3MjhCOUU0MTk4OTdGMjVGOTA(int value) { }
    private void NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(String text) { }
    private void NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(int first, int second) throws IllegalArgumentException, UnsupportedOperationException { }
    private float NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ() { return 0; }
    private void NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(String text) { }
    private void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(int first, int second) { }
    private void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(int first, int second, boolean enabled) { }
    private void NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(boolean enabled) { }
    private void NjczNjY1OUMyMTY4NEExMUJDRjk2NjY4RjJBNTY2MTMK(boolean enabled, Object object) { }
    private String NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK() { return null; }
    private void Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(Object object) { }
    private String NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK() { return null; }
    private void NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(int value) { }
    private void NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(String text) { }
    private void NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(Object object) throws IllegalArgumentException, UnsupportedOperationException { }
    private void NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(String text) { }
    private void NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(String text) { }
    private void NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(int first, int second) { }
    private int NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK() { return 0; }
    private int NzIxQjI5RTQ5RjY2NDczMThFQUNEOUNCMDIyMjE2MjE() { return 0; }
    private int NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK() { return 0; }
    private int NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(int value) { return 0; }
    private int NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU() { return 0; }
    private void NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI() { }
    /**
     * Static, so unlike most bindings here it does not depend on the state of any player instance.
     */
    private static boolean Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(int value) { return false; }
    private void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk() { engine.start(); }
    private void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(double first, int second) { }
    private int Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(int value) { return 0; }
    private int NzlDNDBFMDI2RTAyNEI3RjkwNDQ5MUFEQkU2MDVERTA(String text, int value) throws UnsupportedOperationException { return 0; }
    private void ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(String text) { }
    /**
     * final, so subclasses cannot replace this binding.
     */
    private void ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(Object object, String text) { }
    private void ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(boolean enabled, Object object) throws IllegalArgumentException, UnsupportedOperationException { }
    private int ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM() { return 0; }
    private void ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg() { }
    private void ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(String text) { }
    private void ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY() { }
    private long ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK() { return 0; }
    private int ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM() { return engine.getState().ordinal(); }
    private void ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(boolean enabled) { }
    private void ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE() { }
    private void OEFBRDI0NDNCNzM4NDZEQ0JENjRBQ0EzNUFGQTYxNDcK(String[] firstValues, String[] secondValues, String[] thirdValues) { }
    private void OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(Object object) { }
    private boolean OEM1QzY2RDY0ODA5NEE0REJDRjIxQkI0QkYxRkIwRkMK() { return false; }
    private int OENCQjg0N0ZDMTY4NEE0RDlGMTUyRDFCMjQwRjM4NEY() { return 0; }
    private void OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY() { }
    private void OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(String text) { }
    private void OTRDMTE1ODY2NzMwNEMyMkJEREVDNUQ3RTdBQ0UxNDE(int value) throws IllegalStateException { }
    private void OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(int value) { }
    private void OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(int value) throws UnsupportedOperationException { }
    private void OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(Object object, int value) { }
    private void OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK() { }
    private String OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK() { return null; }
    private boolean OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U() throws UnsupportedOperationException { return false; }

    private void OURENjYyODJFNDg0NEVGNUI4RkM5MkU1NkIyQzkzQTY(boolean enabled) { }

    private void OUZDQUI4QkQ4Rjg5NDFDM0EzQ0IzQzIyQTUxMUEyNzgK(boolean enabled) { }

    /**
     * Three native overloads share this name and differ only by parameter list. The native side
     * must therefore be bound per signature, not by name alone.
     */
    private void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(FileDescriptor fd, long offset, long length) throws IOException, IllegalArgumentException { }

    private void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path) throws IOException,
            IllegalArgumentException { engine.setDataSource(path); }

    private void Q0M0MTM5NDMyRDUyNDY5NDg4NEUxQjRBMDhDNTkyRkQ(String path, Map<String, String> headers) throws IOException, IllegalArgumentException { engine.setDataSource(path); }

    private int[] Q0M3QUY2MjFGQkM5NEQ3MDgzQjE1NDMzN0RBMDcxOEU() { return null; }

    private void Q0NGM0E1N0MxOTFBNEM1OEJCOUY5MzEwOEEwQThFNDE() { }

    private void Q0U2MjIxQkFBNjY3NEY2OEJCMERBRDc5MTlFOEZCMzY(String name, String value) { }

    private void Q0U5NzJGRUEwMkQ4NDczNTlGNTVGOEYzMDZFRTkwRkYK(int first, int second) { }

    private int Q0VDNTg1MTdCRDg2NEE0OEFGNjIxRDNBMTNFOUEwQ0Y(String name) throws UnsupportedOperationException { return 0; }

    private int Q0ZCRThGNDg1MDI3NEVERUFEMzZENzk3MjMwNUY5MDU() { return 0; }

    private void QTM3MEQ4OTNEODM1NEUwQ0I5NUVGMjYyMUE2QzBGM0EK(Object target) throws UnsupportedOperationException { }

    private int QTYyMjcyNzI1ODY2NDUxMjlCNThDRjI4NTAzQjlENzM() { return 0; }

    private void QTcyRDExOEU2QUU2NDRFRDg3RDRCREM3OTZGOTA2QUI(String name, int first, int second, String extra1,
            String extra2) { }

    private boolean QTkwMDRDQTRDRDc0NDA2REIzRDM2RDM4MzM2MUYwQUQ() { return false; }

    private boolean QTlBRjkxNkNGQTZENDJGNUI0QjMzQUEwMTY4NjBGMjY() { return false; }

    private Object[] QUQ3Qzg3NEREOENFNDZEN0E2RUQ3NTIzM0Y2MjEwRDU() { return null; }

    private void QjJCQjVEQTZEMjQwNDg5MkFGMTRGQzg5M0QxNDAwMzc(boolean enabled) { }

    private void QjJDQTI0RUMyQkMzNEJCOTlDRDRDNzlCMTdBM0U3MDIK(int value) { }

    private void QjJERUEyNkVBQUM4NEMxNzkzNEQ3QTIxQ0I5RDk4MzMK(int type, String value, int first, int second,
            int third) { }

    /**
     * This is a static native, so it receives the class rather than a player instance and cannot
     * reach per-instance fields through its receiver.
     */
    private static void QjM0NUNDMjRFMEJDNDQzNzgzREI4OUVFMEQzQzM0NkQ(String value) { }

    private void QjNBRDRGMTEwMTZCNDg2NDhDQTU1RTE4MTFCQ0U4QTM(String value) { }

    private void QjZGMzUzQTM2QjlFNEYxMEJEN0I1MUJCQzM2M0JFMkUK(String value) { }

    private void QjczODBFMTYxRDJCNDBFOUI4M0RFOTlGMjk1Rjk4NjcK(int value) throws UnsupportedOperationException { }

    private void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzU() { engine.stop(); }

    private void QjczODQ2ODQwOTU3NDNBMkE0OThENDA1Mzg1QURCMzUContentProtectionDrmObject() { }

    private void QjgxQzk4M0U0REQ5NDY4N0ExNDAyNTYzRDdGMDRCMkQK(int value) throws UnsupportedOperationException { }

    private void QkNBOTk5NTU2MzNBNEY1RDg2NzEzMEZEMEI0QTdEQ0Y(int value) throws UnsupportedOperationException { }

    private boolean QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(Object target, int format) { return false; }

    private void QkVGQjU2QzZBMkE2NDgyRTgwQUYxRjEzOUQ5OTAxNDg(Object first, Object second, boolean firstEnabled,
            boolean secondEnabled) { }

    private void QzA0MkYyRDlCQ0E2NDg1ODgxNjBGNTE1NjIwOTkxQTM(Context context, String name, boolean enabled) { }

    private void QzA1NkYwQUNGNkVGNEEyREI5ODBDMUI5MENCNzQ3Mjk() { }

    private void QzAyQUI0NjcxMkU5NDhFMkI4QkE1MjM5QTIyNjg0NUU() { }

    private Object[] QzE3NEU1Q0ZGNEI3NDE4RUIxMzUwM0YxRkZERjFFN0E() { return null; }

    private void QzExOEMzRjhFNkY3NDY3MUE1QzQ0N0E0RDc3OTMxQjk(long first, long second) { }

    private int QzJERjMwRDY2RjQ5NDA2MkI3Mjg5REY0OTYwMEJCRTgK() { return 0; }

    private int QzMwQ0ExQjYyQTFCNDc5NDkyOEIwNzNDNzE1NEQxOTI() { return 0; }

    private void QzQzREE3REVGRDcxNDRENzhFQ0MxQzA3RTQwOTg2QzkK() { }

    private void QzUwODQ2RThFM0YwNDVBQTk0RTRDRUY0RTcyNkM5RTM() { }

    private void QzdGRkY0NjFENTdBNDQ5RDk1NkRGQjRGMjAyOTYwOTc(Object target, int value) { }

    private void RDEyNzE2QTUzN0VENDdEODg5OEUxRjYwNTg4MjhENjI(boolean enabled) { }

    private int RDFDRjA1NDYzNDRENDM5RkExOTU3NkY5NjU2OEMzNTcK() { return 0; }

    private int RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(Object track, int index, boolean forced) { return 0; }

    private boolean RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjE(Object track, int index) { return false; }

    private Object[] RDNEQkFDODc4RjI2NEI5QUEzMUI0NDBCMjNFQTI5NjETracks() throws UnsupportedOperationException { return null; }

    private void RDQ4NTRCNzI5MjM2NENFNkI2MTI2MkZDNUUzMUNDNzA(int index) throws UnsupportedOperationException { }

    private void RDU0MjZFNDJBMDRBNEYyNEFFQUI2MDFEOTIxQjY1Mzg(double value) { }

    private int RDc2MUFBOTU2Q0RENDkzODgwRDY5NDZBNTQ5RDM4NEYK() { return 0; }

    private void RDlEMzI2NTIxRjc4NEM2MkE4MkNGOTJFMkY5N0Y3M0YK() { }

    private void RERGRDQ5MjE4RTZCNDcxNEJGODU4QzQ1NkZFRUY2Nzk(String name, Object value) throws IllegalArgumentException, UnsupportedOperationException { }

    private Object REY2MkUyNDE4NTU0NDFFOTlCM0E1NDYzRTMxNTdERDg(int index) { return null; }

    private void REZFQTRFNUFCRTA3NEFGRkJBQTlGMDcxNEFFOUM0MUE(int value) { }

    private int RTMzNjdGRjI1NEE4NENENjk5QUFDM0Y1RkQ3QkQzQkE() { return 0; }

    private void RTRENzMyMjFEQzEwNDI2QTk3MTgwRTcxQjQxQUM4NUMK(boolean enabled, int value) throws IllegalStateException,
            IOException { }

    private int RTU3REI2NzU3RTQ4NDgxODg0N0RGRkFCQTIwNEFDQTA() { return 0; }

    private void RTVDNUYxOEY5QjU5NEIyQUIwQkUyMkRBMzA2NUY5Rjg() { }

    private Object[] RTY2OEIxMEMxMjNCNDQyRkJEQkZDMjM3REJEQkVCMzIK() { return null; }

    private void RThBQTg4OURFMzk3NEVFQkFFNEQ5MzY0RENDQURGNTkK(boolean enabled) { }

    private void RUExNTAyMThDNDVCNDE2NUI1QzhFQUU2MDgxNDdCOTgK(boolean enabled) { }

    private void RUI2NkNCMjhBOEY2NDQ1REFDQ0M2RjkyRkI1Qzk1NzQ(String name, int value, Object data) throws IOException,
            IllegalArgumentException { }

    private void RUJDNDhENUIxOTA5NDM4MjkwRDQ3NkExNzA4QTdBOTQ(String value) { }

    private void RUM2MUFGQURBRTFGNEEzMEEwOTZEMTNBMUFENEEwRkY(int first, int second) { }

    private void RUMwMjQ5QkY3QUNGNDBGRkI0RjZGMzk2MEUzMTA5MTU(int value) throws UnsupportedOperationException { }

    private void RUQ3QTZDRTFBRDAyNDFBNDk2RDZDMTE0Q0U1MEM2QkI() { }

    private boolean RURBNkY0M0FBRUYzNEUwMkIwQTA5NDFFM0YzM0VFN0I() throws UnsupportedOperationException { return false; }

    private int[] RUVBQ0EzNjlBRkU1NEEyNTk2NjgxOTI1NTZCQjU0MUM() { return null; }

    private int RjAyNzJGMjIwODYwNDFCQ0E4MDcwRUE5OUIxQjA5M0U() { return 0; }

    private boolean RjBEMEVFQzFERURDNEQ1QUI2OTE5NUEwM0FCRUVFNUU() { return false; }

    private int RjE2QzkzM0YyOTI4NDhCNEFDMzhCQzExMzgxQUE2QUEK() { return 0; }

    private void RjM3RURFNzE2NTRENDBEREI5MkIzRTBCQjk0QkMyOUM(boolean enabled) { engine.pause(); }

    private void RjNGRjZGMzAxMkVBNEZGNUFGNTUwMjVFOTExRkE4NzY(String value) { }

    private void RjQ2QkJGQ0U5MkY3NDMwMjkzREY2MjNDMDU2NUJDOUU(int type, float factor, int first, int second,
            int third) { }

    private void RjVDMDU0MDhDMzlFNDA0QTg4OTQ1N0ExQkUxQTk1Q0E(String value) { }

    private void RjdEOEIyOUY2N0QwNEYwM0I5RUY0RTVGMTJFQ0VCQzg(String name, String value) { }

    private int Rjg1NkNBRDFCQ0JGNDI4NDg4MEJFNkY3RTNFQjYyQkY() { return 0; }

    private void RjhBMEQwQkMyNDhGNEI1RDgyRDc1QjI2MjMwREQxMEQK(int value) { }

    private Object[] RkI0RjhERkRBM0M2NDQ2MTkyRUU2MUFEMUMxRjY3RjgK() { return null; }

    private void RkI3RjYyOUNCMkZCNDVFRDk1RTgwRTFEMEYxQ0E2QkYK(Object target) { }

    private int RkYxQzg4QUUwNkMwNDk0QTg3MUFGNkU4MDc0QUQzRTc(String name, int value) throws UnsupportedOperationException { return 0; }

    private void Ro6tswDUxNEU3NDk0QUJFQTA2ux58FQzc1QKzqodnDpR(boolean enabled) { }

    private Object[] TDhEDQUI4QkQIzQzIyQTUxMUQ0IzQzIyQTDhERUE4QJD() { return null; }

    private void TZDNzlBNzA3NzlGNUJEOUY2Tg5NDZEMMDANkNBNEJEO(int value) { }

    private int Y2QTMDA1RjY0MjkMzlFM05MkY3QBNNEFCNTQjgl4ERE(int value) { return 0; }

    private void YTVhZTU2NzE0NGM4NGNiZmEwZWRkYWUwNWFkMjMwZWQK(float first, float second, float third) { }

    private void YTgwNjNmMjZiOGU2NDhlOGI2MmMxMGQxNmJiYTZhNjcK(String value) { }

    private String nativeMP_getRealtimeEventReport() { return null; }

    private void nativeMP_getSecondaryStreamURL() { }

    /**
     * Each inner byte array is passed as its own entry, so the outer array's length is the number
     * of entries handed over.
     */
    private void nativeMP_setContentProtectionUsableKeys(byte[][] kidArray) { }

    private void nativeMP_setRealtimeEventReportBackendURL(String url) { }

    private void nativeMP_setTunerHandler(Object obj, Object object) { }

    private void nativeMP_setUpdateRightsMode(int mode) { }

    private void nativeMP_setVRMConfiguration(String username, String password, String deviceId, String assetId) { }

    private void oqzpd39jqmdoncIFQTA2ux5pozkvi15pPmjncEz90oAv(boolean enabled) { }

    private void tEZJCMzk1ODcoL2QUI42cO0RDR9MwXhF6i1DhEMzI2Pg(int value) { }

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
    private int alternateTrackIndex = -1;
    private String mediaUrl;
    private long startTimeMs;

    // ----------------------------------------------------------------------
    // Inner classes

    public static class StreamFlags {
        public boolean audio = false;
        public boolean video = false;
        public boolean text = false;
        public boolean data = false;
    }

    public class EventHandler extends Handler {
        private VOPlayer owner;
        private String handlerName;

        public EventHandler(VOPlayer player, Looper looper, String name) {
            super(looper);
            owner = player;
            handlerName = name;
        }

        /** Drops every queued event; the player is going away. */
        public void dispose() {
            removeCallbacksAndMessages(null);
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
                        || MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED == msg.arg2
                        || MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARING == msg.arg2
                        || MEDIA_INFO_PLAYBACK_LIST_CONTENT_SWITCH == msg.arg2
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
                    getFollowerPlayer(VOPlayer.this).eventHandler.sendMessage(msg);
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
                setOpeningState(VOPlayer.this, InternalState.CREATED);
                // notify must run while holding the same monitor the waiting thread waits on.
                // Otherwise it throws IllegalMonitorStateException.
                synchronized (getLock(VOPlayer.this)) {
                    getLock(VOPlayer.this).notify();
                }
                setSessionStatus(VOPlayer.this, msg.arg1, msg.arg2);
                setCodecsFor(VOPlayer.this, owner, msg.arg1, msg.arg2);
                // For this error pair under MediaDrm, the current agent handles the error before
                // any listener hears of it.
                if (MEDIA_ERROR_DRM == msg.arg1 && MEDIA_ERROR_DRM_LICENSE_NOT_FOUND == msg.arg2 && EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this)) {
                    VOBaseMediaDrmAgent agent = internalGetCurrentMediaDrmAgent();
                    if (agent != null) {
                        agent.releasePersistentSession();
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
                    setOpeningState(VOPlayer.this, InternalState.STOPPED);
                    // With a follower player, the end of content is reported as information and
                    // playback moves to the next list entry. Completion is reported only without a
                    // follower.
                    if (getFollowerPlayer(VOPlayer.this) != null) {
                        if (getInformationListeners(VOPlayer.this) != null) {
                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                l.onInformation(delegate, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_CONTENT_COMPLETED, null);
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
                    setOpeningState(VOPlayer.this, InternalState.PREPARED);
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
                                l.onInformation(delegate, MEDIA_INFO_PLAYBACK_LIST, MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED, null);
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
                        if (MEDIA_INFO_SUBTITLE_BEGIN != msg.arg1 && MEDIA_INFO_SUBTITLE_END != msg.arg1) {
                            if (MEDIA_INFO_FIRST_FRAME_DISPLAYED == msg.arg2 || MEDIA_INFO_PRIMARY_CONTENT_STARTED == msg.arg2 || MEDIA_INFO_SECONDARY_CONTENT_STARTED == msg.arg2
                                    || MEDIA_INFO_VAST_ADVERTISEMENT == msg.arg2 || MEDIA_INFO_VAST_NOT_ADVERTISEMENT == msg.arg2) {
                                setCodecsType(VOPlayer.this, getCodecsType());
                                setCodecType2(VOPlayer.this, getCodecType2(VOPlayer.this));
                                VOPlayer.releaseTasksOf(VOPlayer.this);
                                if (MEDIA_INFO_FIRST_FRAME_DISPLAYED == msg.arg2) {
                                    VOPlayer.cancelPendingMessages(VOPlayer.this);
                                }
                            } else if (MEDIA_INFO_UNSECURE_VIDEO_DECODER_CREATED == msg.arg2) {
                                checkSecureCodec(delegate);
                            } else if (MEDIA_INFO_NEW_HEADER_AVAILABLE == msg.arg1) {
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        if (msg.obj != null) {
                                            l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                        }
                                    }
                                }
                            } else if (MEDIA_PLAYBACK_SPEED_CHANGED == msg.arg1) {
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
                            } else if (MEDIA_INFO_NEW_DRM_HEADER_DETECTED == msg.arg1) {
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
                            } else if (MEDIA_PLAYER_STATE_CHANGE == msg.arg2) {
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
                            } else if (MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED == msg.arg2) {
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
                            } else if (MEDIA_INFO_SAFETV_DEFAULT_LATENCY_AVAILABLE == msg.arg2) {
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
                            } else if (MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED == msg.arg2) {
                                resetPlaybackState(VOPlayer.this);
                                if (getInformationListeners(VOPlayer.this) != null) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                    }
                                }
                            } else if (8005 == msg.arg2) {
                                setOpeningState(VOPlayer.this, InternalState.PLAYING);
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
                                            getFingerprintDataOf(VOPlayer.this).setBuffer(buffer, size);
                                            if (hasSurfaceChanged(VOPlayer.this, getFingerprintDataOf(VOPlayer.this))) {
                                                applyFingerprint(VOPlayer.this, getFingerprintDataOf(VOPlayer.this));
                                            }
                                        }
                                    }
                                }
                                // Removes any queued messages whose what equals 2004 from the
                                // owner's handler.
                                owner.eventHandler.removeMessages(2004);
                                return;
                            } else if (2005 == msg.arg2) {
                                // Clears the stored fingerprint data and applies a null
                                // fingerprint.
                                getFingerprintDataOf(VOPlayer.this).setBuffer(null, 0);
                                applyFingerprint(VOPlayer.this, (VOFingerprintData) null);
                                owner.eventHandler.removeMessages(2005);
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
                                    if (VOUtils.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
                            } else if (MEDIA_INFO_CURRENT_BITRATE == msg.arg2) {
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
                                        && (MEDIA_INFO_VAST_NON_LINEAR_BEGIN == msg.arg2 || MEDIA_INFO_VAST_NON_LINEAR_END == msg.arg2)) {
                                    getAdEngine(VOPlayer.this).clearNonLinearAds();
                                    if (MEDIA_INFO_VAST_NON_LINEAR_BEGIN == msg.arg2 && msg.obj != null) {
                                        getAdEngine(VOPlayer.this).showNonLinearAd((AdNoLinearInformation) msg.obj);
                                    }
                                    if (MEDIA_INFO_VAST_NON_LINEAR_END == msg.arg2 && msg.obj != null) {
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
                                } else if (MEDIA_INFO_EVENT_PLAYLIST_STOP == msg.arg2) {
                                    if (thumbnailProcessor != null) {
                                        thumbnailProcessor.setEnabled(true);
                                    }
                                    setMuted2(VOPlayer.this, false);
                                } else if (MEDIA_INFO_EVENT_PLAYLIST_START == msg.arg2) {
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
                                } else if (MEDIA_INFO_SECTION_REACHED == msg.arg2 || MEDIA_INFO_SECTION_FINISHED == msg.arg2) {
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            if (msg.obj != null) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (VOSection) msg.obj);
                                            }
                                        }
                                    }
                                } else if (MEDIA_INFO_AD_MARKER_REACHED == msg.arg2 || MEDIA_INFO_AD_MARKER_FINISHED == msg.arg2) {
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            if (msg.obj != null) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (VOAdMarker) msg.obj);
                                            }
                                        }
                                    }
                                } else if (MEDIA_INFO_SCRUBBING == msg.arg1 && MEDIA_INFO_SCRUBBING_FOUND == msg.arg2) {
                                    // Thumbnail contexts are accepted only with a non-null obj and
                                    // a pending seek.
                                    if (msg.obj == null || !VOPlayer.isSeekPending(VOPlayer.this)) {
                                        return;
                                    }
                                    if (thumbnailProcessor != null && thumbnailProcessor.getState() == ScrubbingManager.ManagerState.INIT) {
                                        ThumbnailContext input = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.setThumbnailContext(input);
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
                                        thumbnailProcessor.setThumbnailContext(input);
                                    } else if (thumbnailProcessor.getState() == ScrubbingManager.ManagerState.CONFIGURED
                                            || thumbnailProcessor.getState() == ScrubbingManager.ManagerState.STARTING
                                            || thumbnailProcessor.getState() == ScrubbingManager.ManagerState.CHECKED
                                            || thumbnailProcessor.getState() == ScrubbingManager.ManagerState.AVAILABLE
                                            || thumbnailProcessor.getState() == ScrubbingManager.ManagerState.COMPLETE) {
                                        ThumbnailContext input = (ThumbnailContext) msg.obj;
                                        thumbnailProcessor.setThumbnailContext(input);
                                        // Processing restarts only from COMPLETE. The other
                                        // accepted states just queue the context.
                                        if (thumbnailProcessor.getState() == ScrubbingManager.ManagerState.COMPLETE) {
                                            startThumbnailProcessing();
                                        }
                                    }
                                    // The buffering flag is set once. A repeat while already
                                    // buffering returns early.
                                    if (isBufferingNow(VOPlayer.this)) {
                                        return;
                                    }
                                    setBufferingFlag(VOPlayer.this, true);
                                } else if (MEDIA_INFO_HTTP_STREAMING == msg.arg1) {
                                    if (MEDIA_INFO_PERIOD_SWITCH_DETECTED == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (MEDIA_INFO_PERIOD_SWITCH_CHANGED == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (MEDIA_INFO_AUDIO_TRACK_CHANGED == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    } else if (MEDIA_INFO_MANIFEST_PARSING_TIME == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if (MEDIA_INFO_SUBTITLE == msg.arg1) {
                                    if (MEDIA_INFO_SUBTITLE_TRACK_CHANGED == msg.arg2) {
                                        if (getInformationListeners(VOPlayer.this) != null) {
                                            for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, msg.obj);
                                            }
                                        }
                                    }
                                } else if (MEDIA_INFO_NETWORK_DOWN == msg.arg2) {
                                    // Listeners get the network error first, then the error count
                                    // goes up. Code 4002 only counts.
                                    VOLastNetworkError lastError = (msg.obj != null) ? (VOLastNetworkError) msg.obj : null;
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            l.onInformation(delegate, msg.arg1, msg.arg2, (VOLastNetworkError) msg.obj);
                                        }
                                    }
                                    setErrorCount(VOPlayer.this, getErrorCount(VOPlayer.this) + 1);
                                } else if (MEDIA_INFO_NETWORK_NO_FILE == msg.arg2) {
                                    setErrorCount(VOPlayer.this, getErrorCount(VOPlayer.this) + 1);
                                } else if (MEDIA_INFO_CAS == msg.arg1) {
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            // The obj type depends on arg2: a parental control
                                            // object for 22006 and 22007, a Boolean for 22005, and
                                            // null otherwise or when obj is null.
                                            if (msg.obj != null && (msg.arg2 == MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL || msg.arg2 == MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED)) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (VOMediaCasAgentVRMGeneric.VOParentalControl) msg.obj);
                                            } else if (msg.obj != null && msg.arg2 == MEDIA_INFO_CAS_REFRESH_DATE_UPDATED) {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, (Boolean) msg.obj);
                                            } else {
                                                l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                            }
                                        }
                                    }
                                } else if (MEDIA_INFO_RECORD == msg.arg1) {
                                    if (msg.arg2 == MEDIA_INFO_RECORD_BEGIN) {
                                        // Debug is enabled before listeners are told about 23001.
                                        callSetDebugEnabled(VOPlayer.this, true);
                                    }
                                    if (getInformationListeners(VOPlayer.this) != null) {
                                        for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                            l.onInformation(delegate, msg.arg1, msg.arg2, null);
                                        }
                                    }
                                } else if (msg.obj != null && MEDIA_INFO_VAST == msg.arg1 && MEDIA_INFO_VAST_CREATIVE_PREPARE == msg.arg2) {
                                    loadAdCreative((AdCreativeInformation) msg.obj);
                                } else if (MEDIA_INFO_VAST == msg.arg1 && MEDIA_INFO_VAST_CREATIVE_START == msg.arg2) {
                                    startAdOverlay((String) msg.obj);
                                } else if (MEDIA_INFO_VAST == msg.arg1 && MEDIA_INFO_VAST_CREATIVE_END == msg.arg2) {
                                    stopAdOverlay((String) msg.obj);
                                } else if (MEDIA_INFO_DVB_TRIPLET_AVAILABLE == msg.arg2 && msg.obj != null) {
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
                            if (MEDIA_INFO_HTTP_STREAMING == what && (1010 == extra || 1006 == extra)) {
                                for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                    l.onInformation(owner, infoMessage.arg1, 1013, null);
                                }
                                break dispatched;
                            }
                            // Codes 1500 and 1600 pass their obj unchanged to the owner. All other
                            // codes go through the typed checks below.
                            if (MEDIA_INFO_NEW_CHUNK_DOWNLOAD_UPDATE != what && MEDIA_INFO_NEW_CHUNK_DOWNLOAD_START != what) {
                                if (MEDIA_INFO_SUBTITLE_BEGIN != what && MEDIA_INFO_SUBTITLE_END != what) {
                                    // Codes in this list were already delivered by their own
                                    // branch in the handled block, so they are skipped here to
                                    // avoid a second delivery. A new branch that notifies
                                    // listeners itself needs its code added to this list.
                                    if (3003 == extra || MEDIA_INFO_WAO == what || MEDIA_INFO_CAS == what || MEDIA_INFO_NEW_HEADER_AVAILABLE == what
                                            || MEDIA_PLAYBACK_SPEED_CHANGED == what || MEDIA_PLAYER_STATE_CHANGE == extra || MEDIA_INFO_SAFETV_SECONDARY_CONTENT_STARTED == extra || MEDIA_INFO_PLAYBACK_LIST_NEW_CONTENT_PREPARED == extra
                                            || MEDIA_INFO_NEW_DRM_HEADER_DETECTED == what || MEDIA_INFO_AD_MARKER_REACHED == extra || MEDIA_INFO_AD_MARKER_FINISHED == extra || MEDIA_INFO_SECTION_REACHED == extra
                                            || MEDIA_INFO_SECTION_FINISHED == extra || MEDIA_INFO_PERIOD_SWITCH_DETECTED == extra || MEDIA_INFO_PERIOD_SWITCH_CHANGED == extra || 1018 == extra
                                            || MEDIA_INFO_RECORD == what || MEDIA_INFO_NETWORK_DOWN == extra) {
                                        break dispatched;
                                    }
                                }
                                Object obj = infoMessage.obj;
                                // For ad codes, obj is cast to the type that matches the extra
                                // code. When obj is null, listeners get the plain null call at the
                                // end.
                                if (obj != null && MEDIA_INFO_VAST == what
                                        && (extra == MEDIA_INFO_VAST_TUNNEL_PARSED || extra == MEDIA_INFO_VAST_TUNNEL_PRELOADED || extra == MEDIA_INFO_VAST_TUNNEL_START || extra == MEDIA_INFO_VAST_TUNNEL_END)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (AdTunnelInformation) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                if (obj != null && MEDIA_INFO_VAST == what && (extra == MEDIA_INFO_VAST_ADS_START || extra == MEDIA_INFO_VAST_ADS_END)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (AdInformation) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                if (obj != null && MEDIA_INFO_VAST == what && (extra == MEDIA_ERROR_FAILED_TO_PARSE_VMAP || extra == MEDIA_ERROR_FAILED_TO_PARSE_VAST)) {
                                    for (OnInformationListener l : getInformationListeners(VOPlayer.this)) {
                                        l.onInformation(delegate, infoMessage.arg1, infoMessage.arg2,
                                                (AdErrorInformation) infoMessage.obj);
                                    }
                                    break dispatched;
                                }
                                if (obj != null && MEDIA_INFO_SCRUBBING == what && (extra == MEDIA_INFO_SCRUBBING_BITMAP || extra == MEDIA_INFO_SCRUBBING_DISCARDED)) {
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
                    if (InternalState.PREOPENING == getOpeningState(VOPlayer.this)) {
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

		/**
		 * Reports a non-secure video decoder on protected content to every information listener as
		 * (8100, 8103). Clear content and unprotected DRM types return without a report.
		 */
		private void checkSecureCodec(VOPlayer owner) {

			// Only protected content needs a secure decoder
			if (null != getCasAgent(VOPlayer.this)) {
				if (VOMediaCasAgent.MediaCasType.NONE == getCasAgent(VOPlayer.this).getMediaTypeSessionInUse()
						|| getCasAgent(VOPlayer.this).isClearContent()) {
					// no CAS session in use or clear content, no check needed
					return;
				}
			} else {
				switch (getDrmAgentType(VOPlayer.this)) {
					case DRM_TYPE_PLAYREADY:
					case DRM_TYPE_WIDEVINE:
					case DRM_TYPE_VODRM:
					case DRM_TYPE_VERIMATRIX:
						break;
					default:
						return;
				}
			}

			// Expects a non-null codec name, because contains() is called on it directly.
			String mediaCodecName = getCodecName(VOMediaType.VOMediaTypeVideo);

			// A decoder counts as secure if its name has ".secure" or equals any of the four
			// secure codec names from the system info. Null entries never match.
			if (!mediaCodecName.contains(".secure")) {
				if ((null == getSystemInfo(VOPlayer.this).secureCodecName || !getSystemInfo(VOPlayer.this).secureCodecName.equals(mediaCodecName))
						&& (null == getSystemInfo(VOPlayer.this).secureCodecNameHevc || !getSystemInfo(VOPlayer.this).secureCodecNameHevc.equals(mediaCodecName))
						&& (null == getSystemInfo(VOPlayer.this).secureCodecNameTunneling || !getSystemInfo(VOPlayer.this).secureCodecNameTunneling.equals(mediaCodecName))
						&& (null == getSystemInfo(VOPlayer.this).secureCodecNameHevcTunneling || !getSystemInfo(VOPlayer.this).secureCodecNameHevcTunneling.equals(mediaCodecName)))
				{
					// Non secure codec on protected content
					if(null != getInformationListeners(VOPlayer.this))
					{
						for (OnInformationListener listener : getInformationListeners(VOPlayer.this))
						{
							listener.onInformation(owner, MEDIA_INFO_TROUBLESHOOTING, MEDIA_INFO_UNSECURE_DECODER_USED_FOR_PROTECTED_CONTENT, null);
						}
					}

				}
			}
		}
    }
    private boolean isReleased = false;

    public enum LifecycleState {
        CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING,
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
                        Message m = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_RIGHTS_ACQUISITION_END, null);
                        eventHandler.sendMessage(m);
                    }
                    closeSession(VOPlayer.this);
                    break;

                case 1:
                    if (isMediaCryptoPending()) {
                        notifyDrmError(VOPlayer.this, 3102);
                    }
                    break;

                case 2:
                    Message rightsBeginMessage = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_RIGHTS_ACQUISITION_BEGIN, null);
                    eventHandler.sendMessage(rightsBeginMessage);
                    break;

                case 3:
                    if (!isDrmReady(VOPlayer.this)) {
                        Message rightsEndMessage = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_RIGHTS_ACQUISITION_END, null);
                        eventHandler.sendMessage(rightsEndMessage);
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
                    Message sessionLockedMessage = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_SESSION_LOCKED, null);
                    eventHandler.sendMessage(sessionLockedMessage);
                    break;

                case 7:
                    Message sessionUnlockedMessage = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_SESSION_UNLOCKED, null);
                    eventHandler.sendMessage(sessionUnlockedMessage);
                    break;

                case 8:
                    if (!isDrmReady(VOPlayer.this)) {
                        Message willExpireMessage = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_SESSION_WILL_EXPIRE, null);
                        eventHandler.sendMessage(willExpireMessage);
                    }
                    break;

                case 9:
                    Message keyRequiredMessage = eventHandler.obtainMessage(200, MEDIA_INFO_DRM, MEDIA_INFO_DRM_KEY_REQUIRED, null);
                    eventHandler.sendMessage(keyRequiredMessage);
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




    //////////////////////////////////////////////////////////////////////////
    public class PlayerCasEventListener implements VOMediaCasAgent.MediaCasEventListener {

        private PlayerCasEventListener() {
        }

        @Override
        public void onMediaCasEvent(VOMediaCasAgent.MediaCasEvent event, Object argument) {
            switch (event) {
                case WAITING_FOR_LICENSE:
                    Message rightsBeginMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_RIGHTS_ACQUISITION_BEGIN, null);
                    eventHandler.sendMessage(rightsBeginMessage);
                    break;
                case DESCRAMBLING_OK:
                    Message rightsEndMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_RIGHTS_ACQUISITION_END, null);
                    eventHandler.sendMessage(rightsEndMessage);
                    break;

                case CREDENTIALS_NEEDED:
                    Message credentialsNeededMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_CREDENTIALS_NEEDED, null);
                    eventHandler.sendMessage(credentialsNeededMessage);
                    break;
                case INDIVIDUALIZATION_COMPLETE:
                    Message provisioningEndMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_PROVISIONING_END, null);
                    eventHandler.sendMessage(provisioningEndMessage);
                    break;
                case CAS_INITIALIZED:
                    Message readyMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_READY, null);
                    eventHandler.sendMessage(readyMessage);
                    break;
                case REFRESH_STARTED:
                    Message refreshInProgressMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_REFRESH_DATE_IN_PROGRESS, null);
                    eventHandler.sendMessage(refreshInProgressMessage);
                    break;
                case REFRESH_FAILED:
                case REFRESH_OK:
                    // Refresh failure and success share detail code 22005. Only the forwarded
                    // argument differs.
                    Message refreshUpdatedMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_REFRESH_DATE_UPDATED, argument);
                    eventHandler.sendMessage(refreshUpdatedMessage);
                    break;
                case ACCESS_DENIED_BY_PARENTAL_CONTROL:
                    Message accessDeniedMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_ACCESS_DENIED_BY_PARENTAL_CONTROL, argument);
                    eventHandler.sendMessage(accessDeniedMessage);
                    break;
                case AGE_RESTRICTION_UPDATED:
                    Message ageRestrictionMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_AGE_RESTRICTION_UPDATED, argument);
                    eventHandler.sendMessage(ageRestrictionMessage);
                    break;
                case KEY_NOT_ENTITLED:
                    Message keyNotEntitledMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_KEY_NOT_ENTITLED, null);
                    eventHandler.sendMessage(keyNotEntitledMessage);
                    break;
                case CAS_NETWORK_ERROR:
                    Message networkIssueMessage = eventHandler.obtainMessage(200, MEDIA_INFO_CAS, MEDIA_INFO_CAS_NETWORK_ISSUE, argument);
                    eventHandler.sendMessage(networkIssueMessage);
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
                        } catch (RuntimeException e) {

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
    private long seekTimestamp = 0L;
    private boolean downloadActive = false;
    private int seekIndex = 0;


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
	private static String cachedName;

	private boolean enabled = true;

	public static class playbackListContent {
		public String url = null;
		public EDrmType drmType = EDrmType.NONE;
		public EDrmEngineType drmEngine = EDrmEngineType.DefaultEngine;
		public String drmLicenseAcquisitionUrl = null;
		public VOMediaDrmAgent.EDrmLicenseAcquisitionType drmLicenseAcquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY;
		public String drmPersonalizationUrl = null;
		public String verimatrixBootAddress = null;
		public String verimatrixCompanyName = null;
		public String vastUrl = null;
		public String vmapUrl = null;
		public ScrubbingConfiguration scrubbingConfiguration = null;
		public VOSection[] sections = null;
		public Map<VOSmartLibManager.SmartLibStreamingSessionOptions, VOSmartLibManager.SmartLibStreamingSessionValues> smartLibStreamingSessionOptions = null;
		public boolean startAtPreviousPosition = false;
		public boolean eventPlaylist = false;
		public SSLContext drmLicenseAcquisitionSSLContext = null;
		public String drmLicenseAcquisitionCustomData = null;
		public VOKeyRequestWrapper drmLicenseAcquisitionRequestWrapper = null;

		public String subtitleTrackName = null;
		public int subtitleTrackType = -1;
	}

	public class PreparationThread extends Thread
	{
		private boolean cancelled = false;

		private PreparationThread()
		{
		}

		/**
		 * Returns true only when every step ran, the player did not become prepared meanwhile and
		 * cancel() was not called. The flags are checked between steps, so a cancel takes effect
		 * at the next check, not in the middle of a step.
		 */
		private boolean prepare3()
		{
			if (isPrepared(VOPlayer.this) || cancelled || isPrepared(VOPlayer.this) || cancelled)
				return false;

			clearPendingState(VOPlayer.this);
			refreshPlayerState(VOPlayer.this);

			if (isPrepared(VOPlayer.this) || cancelled || isPrepared(VOPlayer.this) || cancelled)
				return false;

			checkSubscription(VOPlayer.this);

			if (isPrepared(VOPlayer.this) || cancelled || isPrepared(VOPlayer.this) || cancelled)
				return false;

			// Reset to -1 before the selection below. If no branch matches, -1 is kept.
			setSeekPosition(VOPlayer.this, -1);
			setSystemInfo(VOPlayer.this, VOSystemInfoRetriever.getSystemInfo(getAppContext(VOPlayer.this)));

			// choose the seek mode used for the first frame
			if (isStarted(VOPlayer.this))
			{
				if (getTrackIndex(VOPlayer.this) == 9)
				{
					setSeekPosition(VOPlayer.this, getTrackIndex(VOPlayer.this));
				}
				else
				{
					setSeekPosition(VOPlayer.this, 7);
				}
			}
			else
			{
				if ((getTrackIndex(VOPlayer.this) > 0) && checkFeature(VOPlayer.this, getTrackIndex(VOPlayer.this)))
				{
					setSeekPosition(VOPlayer.this, getTrackIndex(VOPlayer.this));
				}
				else if (EDrmEngineType.MediaDrm == getDrmEngineType(VOPlayer.this))
				{
					setSeekPosition(VOPlayer.this, 7);
				}
				else if ((true == getSystemInfo(VOPlayer.this).isTV) && checkFeature(VOPlayer.this, 7))
				{
					setSeekPosition(VOPlayer.this, 7);
				}
				else if ((null != getVRManager2(VOPlayer.this))
						&& (VOVRManager.Mode.OFF != getVRManager2(VOPlayer.this).getMode())
						&& checkFeature(VOPlayer.this, 8) && !isStarted(VOPlayer.this))
				{
					setSeekPosition(VOPlayer.this, 8);
				}
			}

			// When codec type 8 is forced, the surface view is handed to the event handler as
			// message 12003, provided a surface view exists.
			if(8 == getCodecTypeForced(VOPlayer.this))
			{
				applyDrmOption(VOPlayer.this, 0);
				if(null != getSurfaceView(VOPlayer.this))
				{
					Message message=eventHandler.obtainMessage(12003,getSurfaceView(VOPlayer.this));
					eventHandler.sendMessage(message);
				}
			}
			// Must stay after the selection block: secure output overrides whatever seek position
			// was chosen above with 7.
			if(isSecureOutput(VOPlayer.this))
			{
				setSeekPosition(VOPlayer.this, 7);
			}

			// Decode mode 3101 applies only when the surface visibility check fails and Verimatrix
			// is in use, either as an agent or as the DRM agent type.
			if ((false == checkSurfaceVisibility(getUsageCount()))&&((null != (getVerimatrixAgent(VOPlayer.this))) || (getDrmAgentType(VOPlayer.this) == DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX)))
				applyDecodeMode(VOPlayer.this, 3101);

			if (isPrepared(VOPlayer.this) || cancelled)
				return false;

			// fill the missing performance points with the codec defaults
			if (null == getSystemInfo(VOPlayer.this).secureDefaultPerformancePoints)
			{
				getSystemInfo(VOPlayer.this).secureDefaultPerformancePoints = getSystemInfo(VOPlayer.this).performancePointsForH264;
			}
			if (null == getSystemInfo(VOPlayer.this).defaultPerformancePoints)
			{
				getSystemInfo(VOPlayer.this).defaultPerformancePoints = getSystemInfo(VOPlayer.this).performancePointsForSecureH264;
			}
			if (null == getSystemInfo(VOPlayer.this).secureExtraPerformancePoints)
			{
				getSystemInfo(VOPlayer.this).secureExtraPerformancePoints = getSystemInfo(VOPlayer.this).performancePointsForHEVC;
			}
			if (null == getSystemInfo(VOPlayer.this).extraPerformancePoints)
			{
				getSystemInfo(VOPlayer.this).extraPerformancePoints = getSystemInfo(VOPlayer.this).performancePointsForSecureHEVC;
			}
			// Runs after the fills above, so it sees the filled performance points.
			applyPerformanceLimits(VOPlayer.this, getSystemInfo(VOPlayer.this), getCodecTypeForced(VOPlayer.this));
			setOverlayEnabled(VOPlayer.this, true);

			if (isPrepared(VOPlayer.this) || cancelled)
				return false;

			// DRM is initialised only after the system info, seek position and performance limits
			// are set.
			initDrm(VOPlayer.this);

			if (isPrepared(VOPlayer.this) || cancelled || isPrepared(VOPlayer.this) || cancelled
					|| isPrepared(VOPlayer.this) || cancelled)
				return false;

			getAudioDelay(VOPlayer.this, getPreferredAudioCodec(VOPlayer.this));
			prepareSession(VOPlayer.this);

			return (false == isPrepared(VOPlayer.this)) && (false == cancelled);
		}

		public void cancel() {
			cancelled = true;
		}

		/**
		 * Posts 11001 only on success with a live handler. A null handler falls through to the
		 * state reset below.
		 */
		@Override
		public void run()
		{
			if(cancelled)
				return;

			if(prepare3())
			{
				Handler handler = eventHandler;
				if(null != handler)
				{
					Message message = handler.obtainMessage(11001);
					eventHandler.sendMessage(message);
					return;
				}
			}

			// preparation did not complete: go back to the created state
			if(cancelled)
				return;
			// Only PREOPENING is rolled back. Any other state set meanwhile is left alone, and a
			// cancelled task changes nothing.
			if(InternalState.PREOPENING == getPlayerState(VOPlayer.this))
				setOpeningState(VOPlayer.this, InternalState.CREATED);

		}
	}

	/**
	 * Polls IPTV statistics and reports per-interval counter deltas that show loss. State changes
	 * from other threads take effect on the next loop pass.
	 */
	public class IptvLossMonitorThread extends Thread
	{
		private IptvLossEventState state = IptvLossEventState.IPTV_LOSS_EVENT_STATE_IDLE;
		private boolean stopped = false;

		private IptvLossMonitorThread()
		{
		}

		/**
		 * stopMonitoring() wakes a waiting loop first. The loop may make one more idle pass before
		 * it sees stopped and exits.
		 */
		public void cancel()
		{
			stopMonitoring();
			stopped = true;
		}

		@Override
		public void run()
		{
			boolean hasChange;
			VOPlaybackSessionStatistics.IPTVStatistics oldStatistics = null;

			while(!stopped)
			{

				try
				{
					// STOPPING becomes IDLE on the next pass. While idle the thread only sleeps in
					// 100 ms steps.
					if (state==IptvLossEventState.IPTV_LOSS_EVENT_STATE_STOPPING)
						state=IptvLossEventState.IPTV_LOSS_EVENT_STATE_IDLE;
					if (state==IptvLossEventState.IPTV_LOSS_EVENT_STATE_IDLE)
					{
						Thread.sleep(100);
						continue;
					}

					if (state==IptvLossEventState.IPTV_LOSS_EVENT_STATE_STARTING)
					{
						// A fresh start drops the old reference, so the first running sample only
						// becomes the new baseline.
						oldStatistics = null;
						state=IptvLossEventState.IPTV_LOSS_EVENT_STATE_RUNNING;
					}

					// wait for the next monitoring interval or a stop request
					synchronized(VOPlayer.getLock(VOPlayer.this))
					{
						VOPlayer.getLock(VOPlayer.this).wait(getLossMonitorInterval(VOPlayer.this));
					}

					if(state==IptvLossEventState.IPTV_LOSS_EVENT_STATE_RUNNING)
					{
						VOPlaybackSessionStatistics.IPTVStatistics newIptvStats = getPlaybackSessionStatistics().getIPTVStatistics();
						if (newIptvStats == null)
							continue;
						VOPlaybackSessionStatistics.IPTVStatistics iptvDeltas = getPlaybackSessionStatistics().getIPTVStatistics();
						if (iptvDeltas == null)
							continue;
						// set when a counter went backwards
						hasChange=false;
						iptvDeltas.nbRTPPacketReceived=0;
						iptvDeltas.nbRTPPacketLostBeforeFec=0;
						iptvDeltas.nbRTPDiscontinuityBeforeFec=0;
						iptvDeltas.nbRTPPacketLostAfterFec=0;
						iptvDeltas.nbRTPDiscontinuityAfterFec=0;
						// The first sample after a start or reset is stored as the baseline, and
						// no event is sent for it.
						if (null == oldStatistics)
						{
							oldStatistics = getPlaybackSessionStatistics().getIPTVStatistics();
							if (oldStatistics == null)
								continue;
						}
						else
						{
							// Each delta is new minus baseline. For example, 1250 received against
							// a baseline of 1000 gives 250. A counter smaller than its baseline
							// sets hasChange and leaves that delta at 0.
							if (newIptvStats.nbRTPPacketReceived>=oldStatistics.nbRTPPacketReceived)
								iptvDeltas.nbRTPPacketReceived=newIptvStats.nbRTPPacketReceived-oldStatistics.nbRTPPacketReceived;
							else
								hasChange=true;
							if (newIptvStats.nbRTPPacketLostBeforeFec>=oldStatistics.nbRTPPacketLostBeforeFec)
								iptvDeltas.nbRTPPacketLostBeforeFec=newIptvStats.nbRTPPacketLostBeforeFec-oldStatistics.nbRTPPacketLostBeforeFec;
							else
								hasChange=true;
							if (newIptvStats.nbRTPDiscontinuityBeforeFec>=oldStatistics.nbRTPDiscontinuityBeforeFec)
								iptvDeltas.nbRTPDiscontinuityBeforeFec=newIptvStats.nbRTPDiscontinuityBeforeFec-oldStatistics.nbRTPDiscontinuityBeforeFec;
							else
								hasChange=true;
							if (newIptvStats.nbRTPPacketLostAfterFec>=oldStatistics.nbRTPPacketLostAfterFec)
								iptvDeltas.nbRTPPacketLostAfterFec=newIptvStats.nbRTPPacketLostAfterFec-oldStatistics.nbRTPPacketLostAfterFec;
							else
								hasChange=true;
							if (newIptvStats.nbRTPDiscontinuityAfterFec>=oldStatistics.nbRTPDiscontinuityAfterFec)
								iptvDeltas.nbRTPDiscontinuityAfterFec=newIptvStats.nbRTPDiscontinuityAfterFec-oldStatistics.nbRTPDiscontinuityAfterFec;
							else
								hasChange=true;
							// restart from a new reference sample
							if (hasChange || !iptvDeltas.hasLoss())
							{
								oldStatistics = null;
								continue;
							}
						}
						// The baseline moves to the current values, so the next event counts only
						// what happened since this one.
						oldStatistics.nbRTPPacketReceived = newIptvStats.nbRTPPacketReceived;
						oldStatistics.nbRTPPacketLostBeforeFec = newIptvStats.nbRTPPacketLostBeforeFec;
						oldStatistics.nbRTPDiscontinuityBeforeFec = newIptvStats.nbRTPDiscontinuityBeforeFec;
						oldStatistics.nbRTPPacketLostAfterFec = newIptvStats.nbRTPPacketLostAfterFec;
						oldStatistics.nbRTPDiscontinuityAfterFec = newIptvStats.nbRTPDiscontinuityAfterFec;
						if(null != getLossListeners(VOPlayer.this))
							for (OnIPTVLossEventListener listener : (CopyOnWriteArraySet<OnIPTVLossEventListener>) getLossListeners(VOPlayer.this))
							{
								listener.onLossEvent(getVOPlayerInstance(), iptvDeltas);
							}
					}
				}
				catch (InterruptedException e)
				{
					// Interruption ends the loop. Any other exception is swallowed and monitoring
					// goes on with the next pass.
					stopped=true;
				}
				catch (Exception e)
				{
				}
			}
		}

		/**
		 * Takes effect at the next loop pass, which comes within about 100 ms when idle.
		 */
		public void startMonitoring()
		{
			state=IptvLossEventState.IPTV_LOSS_EVENT_STATE_STARTING;
		}

		public void stopMonitoring()
		{
			state=IptvLossEventState.IPTV_LOSS_EVENT_STATE_STOPPING;
			synchronized(VOPlayer.getLock(VOPlayer.this))
			{
				VOPlayer.getLock(VOPlayer.this).notifyAll();
			}
		}

	}
	private int currentMode = -1;
	private int pendingMode = -1;
	private boolean cryptoEnabled;
	private MediaCrypto secondaryMediaCrypto;
	private String sessionIdentifier;
	private String[] optionValues;
	private long startTimestamp;
	private WidevineMediaDrmAgent widevineDrmAgent;
	private int internalState;
	private AutoCloseable closeableResource;

	/**
	 * Internal feature switches
	 */
	public enum InternalFeature {
		WMK_SURFACE_CHECKED,
		ENABLE_WMK_FOR_CLEAR_CONTENT,
		SIMULATE_NO_HEVC_HW_DECODER
	};

	/**
	 * Ad request options
	 */
	public static class AdRequestOptions {
		public boolean nonLinearClosable = false;
		public int nonLinearDurationOverride = -1;
		public boolean vmapAutoRefresh = false;
		public int vmapAutoRefreshPeriod = -1;
		public int vmapSkipOffsetOverrideStatus = -1;
		public String vmapSkipOffsetOverrideValue = null;
		public int vmapSeekBackwardPlayUpTo = 0;
		public int vmapSeekForwardPlayUpTo = -1;
		public boolean vmapEnableUpToPoliciesForStartAt = false;
		public boolean vastReportLastProgressEvent = false;
		public boolean vastDefineUrlOnly = false;
		public boolean waitCallback = false;
		public int tunnelTimeoutIfAdUnavailable = -1;
		public boolean disableTunnelIfAdRedirect = false;
		public int vastMaxBitrateAllowed = 0;
		public int vastMaxHeightAllowed = 0;
		public boolean vastV20SkipAllowed = true;
		public int adMaxHttpRedirect = -1;
		public boolean adCheckUrl = false;
	};

	// ---------------------------------------------------------------------------------------------------
	// device capability in terms of signals connection
	// ---------------------------------------------------------------------------------------------------
	
	/**
	 * Listens to the HDMI audio plug/unplug broadcasts and forwards the plug state to the player
	 */
	public static final class HdmiAudioPlugReceiver extends BroadcastReceiver {

		Context		  appContext = null;
		boolean       audioPlugged = true;
		final String  tag;
		WeakReference playerRef;

		public HdmiAudioPlugReceiver(VOPlayer voplayer) {
			super();
			if (voplayer != null) {
				tag = getLibraryName(getAppContext(voplayer));
				playerRef = new WeakReference<>(voplayer);
				Context context = getAppContext(voplayer);
				if (context != null)
					appContext = context.getApplicationContext(); //may return null
				
				// Register for broadcasts related to the HDMI audio selection
				if ( appContext != null ) {
					Intent stickyAudioIntent;
					// Registering for this sticky broadcast returns the last one sent, if any.
					// Passing it straight to onReceive sets audioPlugged to the current plug state
					// instead of waiting for the next change.
					if ( (stickyAudioIntent = appContext.registerReceiver(this, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG))) != null ) {
						this.onReceive(appContext, stickyAudioIntent);
						return;
					}
					VOSystemInfo info = getSystemInfo(voplayer);
					boolean isTV = info.isTV;
				}
				return;
			}
			// Without a player the receiver keeps a default tag and registers for nothing.
			tag = "VOPlayer";

		}

		public void dispose() {
			if ( appContext != null ) {
				// unregisterReceiver throws IllegalArgumentException for a receiver that is not
				// registered. Clearing appContext afterwards makes a second dispose skip this
				// step.
				try {
					appContext.unregisterReceiver(this);
				}
				catch (IllegalArgumentException ignored) { };
				appContext = null;
			}
			playerRef.clear();
		}

		@Override
		public void onReceive(Context context,Intent intent)  {
			// A missing extra defaults to 1, so it counts as plugged. Only 0 means unplugged.
			int stickyExtra = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1);
			boolean plugged = stickyExtra == 0 ? false : true;
			// The player is told only when the state changes. Since audioPlugged starts true, an
			// initial plugged state sends nothing, while an initial unplugged one calls
			// setAudioOnly once with false.
			if (plugged != audioPlugged) {
				audioPlugged = plugged;
				// The player is held weakly, so this receiver does not keep it alive. Once the
				// player is collected, changes are only recorded here.
				final VOPlayer     voplayer = (VOPlayer) playerRef.get();
				if (voplayer != null)
					setAudioOnly(voplayer, audioPlugged);
			}
		}
	};
	
	/** The ScreenDetector class detects the variations in screen usage:
	 * internal screens, HDMI displays, wireless displays and presentation displays.
	 */
	public class ScreenDetector
	{
		boolean presentationOnly;
		boolean secondaryScreen;
		/** an HDMI display has been detected */
		boolean hdmiDisplay;
		/** a wireless display has been detected */
		boolean wifiDisplay;
		boolean internalRendering;
		/** an internal screen is present */
		boolean internalScreen;
		/** more than one display is present */
		boolean multipleDisplays;
		MediaRouterHelper displayRouter = null;
		/** number of internal screens found */
		int internalScreenCount = -1;
		Context context;
		/** false when the display services cannot be queried */
		boolean available;

		/**
		 * As an inner class, the detector needs an enclosing VOPlayer, whose library name labels
		 * the route helper. Detection runs here, so the flags describe the displays present at
		 * construction time.
		 */
		public ScreenDetector(Context pContext)
		{
			context = pContext;
			// Set before the first detection so that the run actually queries the display
			// services.
			available = true;
			displayRouter = new MediaRouterHelper(context, VOPlayer.getLibraryName(appContext));
			detectDisplays();
		}


 
		/** return true if an internal screen is present */
		public boolean hasInternalScreen() 
		{
			return internalScreen;
		}

		/** return true if more than one display is present */
		public boolean hasMultipleDisplays() 
		{
			return multipleDisplays;
		}

		/** return true if the application present content on an alternative screen as an HDMI or WIFI display */
		public boolean isExternalScreenRendering() 
		{
			// Example: internal rendering with a secondary screen still counts as external. Only
			// internalRendering true, with neither a secondary screen nor presentation-only, gives
			// false.
			return !internalRendering || secondaryScreen || presentationOnly;
		}

		/** return true if the device has an internal screen and several displays, and renders on an external one */
		public boolean isNotInternalScreen() 
		{
			// All three conditions must hold, so a device with a single display always returns
			// false.
			return internalScreen && multipleDisplays && isExternalScreenRendering();
		}

		public int numberOfInternalScreen() 
		{
			return internalScreenCount;
		}
		
	private void detectDisplays() {
        // An UnsupportedOperationException marks the services as unavailable, so later runs return
        // early with the defaults. Any other exception keeps the flags as far as they were
        // computed.
        try {
          presentationOnly = false;
          secondaryScreen  = false;
          hdmiDisplay      = false;
          wifiDisplay      = false;
          
          String internalScreenNameSignature[] = {
        		  "built-in",
        		  "phone",
        		  "internal",
        		  "main display",
        		  "fold",
        		  "cover",
        		  "main",
        		  "inner",
        		  "outer",                   
        		  "\u00e9cran principal",
        		  "\u00e9cran externe",
        		  "\u00e9cran int\u00e9gr\u00e9",        
        		  "pantalla principal",
        		  "pantalla externa",
        		  "pantalla interna",	   
        		  "plegable",
        		  "cobertura",
        		  "interior",
        		  "exterior"};
          
          // Each run starts from a single internal screen with internal rendering. These defaults
          // are what callers see when the display services are unavailable.
          internalScreen = internalRendering = true;
          multipleDisplays = false;
          internalScreenCount = 0;
          
          // Once the detector is marked unavailable, it never queries the display services again.
          if ( available == false)
            return;
          
          // detect if there is any display (internal or external) available
          DisplayManager displayManager = context.getSystemService(DisplayManager.class);
          // given the lacking of an "is-available" API, better to assume that the API is not available
          if ( displayManager == null ) {
        	  available = false;
            return;
          }
	      // check default display
	      Display[] displays = displayManager.getDisplays();
	      String internalDisplayName = null;
	      Display internalDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);          	      
	
          if ( displays != null && internalDisplay != null ) {
	          	  
	    	//multiple displays is TRUE if more than one is available 
	    	multipleDisplays = displays.length > 1 ? true : false ;
	    	
            // This flag is declared outside the loop, so it carries over between displays.
            // Branches that never assign it (older releases, displays without product info) keep
            // the previous display's value.
            boolean internalHardwareSystemInstalled = false;
            for (Display display : displays) {
              internalDisplayName = internalDisplay.getName().toLowerCase();
              String displayName = display.getName().toLowerCase();
              
              // DeviceProductInfo only exists from API 31 (S), so older releases match on the
              // default display's name instead. That name is not lowercased, so "Desktop" and
              // "HDMI" match case-sensitively, and the same name is tested on every pass of the
              // loop.
              if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            	  displayName = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getName();
            	  if (displayName.contains("Desktop")) { 
	            	  internalRendering = false;
	            	  hdmiDisplay = secondaryScreen = true;
            	  }
            	  else if (displayName.contains("HDMI")) { 
	            	  internalRendering = false;
	            	  hdmiDisplay = true;
            	  } 
              }
              else
              {	            	  	            	  
            	  DeviceProductInfo deviceProductInfo = display.getDeviceProductInfo();
            	  
            	  if ( deviceProductInfo != null ) {
            		  switch ( deviceProductInfo.getConnectionToSinkType() ) {
	            		  case DeviceProductInfo.CONNECTION_TO_SINK_UNKNOWN :
	            		  {
	            			  // the first display found as the default display is the internal one
	            			  if (internalScreenCount == 0 && display == internalDisplay) {
			            		  internalHardwareSystemInstalled = true;
			            		  internalScreen = true;
			            		  internalRendering = true;
		            			  internalScreenCount++;
		            			  break;
		            		  }
		            		  boolean result = false;
		            		  // Otherwise a display whose name contains any signature counts as
		            		  // internal. The match is by substring, so "main" also covers "main
		            		  // display".
		            		  for (String internalNameAlt: internalScreenNameSignature) {
		            			  if (displayName.contains(internalNameAlt)) {
		            				  result = true;
		            				  break;
		            			  }	            				  
		            		  }
		            		  if (result) {
		            			  internalScreenCount++;
		            			  internalHardwareSystemInstalled = true;
		            		  }
		            		  else
	            			  {
	            				  if (display.toString().toLowerCase().contains("wifi")) {
		            				  wifiDisplay = true;
	            				  }
	            				  else if (display.toString().toLowerCase().contains("hdmi")) { 
	            					  hdmiDisplay = true;
	            				  }   
	            			  	  // A wireless route needs at least two routes, a second route
	            			  	  // described as wireless in English or French, and exactly two
	            			  	  // displays.
	            			  	  if (displayRouter != null && displayRouter.getRoutes() != null
	            			  			  && (displayRouter.getRoutes().size() >= 2) && (displayRouter.getRouteDescription(1) != null)
	            			  			  && (displayRouter.getRouteDescription(1).toLowerCase().contains("wireless")
	            			  					  || displayRouter.getRouteDescription(1).toLowerCase().contains("sans fil"))
	            			  			  && displays.length == 2)
			            				  wifiDisplay = true;
		            			  internalHardwareSystemInstalled = false;
	            			  }
		            		  break;
		            		  
	            		  }
	            		  case DeviceProductInfo.CONNECTION_TO_SINK_BUILT_IN : {
	            			  internalScreenCount++;
	            			  internalScreen = true;
	            			  internalRendering = true;
	            			  // Setting the flag keeps the name check after the switch from
	            			  // counting this display a second time.
	            			  internalHardwareSystemInstalled = true;
	            			  break;
	            		  }
	            		  case DeviceProductInfo.CONNECTION_TO_SINK_DIRECT :{
	            			  hdmiDisplay = true;
	            			  // secondaryScreen is true when the selected route maps to a display
	            			  // other than the default route's display.
	            			  if (displayRouter != null && displayRouter.getRoutes() != null) {
	            				  // the selected route differs from the default one
	            				  secondaryScreen = displayRouter.getDisplayIdOf(displayRouter.getSelectedRoute()) != null 
	            						  && displayRouter.getDisplayIdOf(displayRouter.getSelectedRoute()) != displayRouter.getDisplayIdOf(displayRouter.getDefaultRoute());
	            			  }
	            			  internalHardwareSystemInstalled = false;
	            			  break;
	            			  
	            		  }
	            		  // A transitive sink is marked both as a wireless display and as a
	            		  // secondary screen.
	            		  case DeviceProductInfo.CONNECTION_TO_SINK_TRANSITIVE :{
	            			  secondaryScreen = wifiDisplay = true;
	            			  internalHardwareSystemInstalled = false;
	            			   break;
	            			   
	            		  }
	            		  default :
	            			  internalHardwareSystemInstalled = false;
	            			  break;
            		  }
            	  }
            	  else {
            		  // no product information: rely on the media routes and the display names
            		  internalRendering = false;
						if (displayRouter != null && displayRouter.getRoutes() != null) {
							// Example: one route with no presentation display (-1) and a name
							// containing "hdmi", exactly two displays, the default named
							// "built-in" and the second "hdmi". This setup is taken as an HDMI
							// secondary screen.
							if ((displayRouter.getRoutes().size() == 1)
									&& (displayRouter.getPresentationDisplayId(0) == -1)
									&& (displayRouter.getRouteName(0).toLowerCase().contains("hdmi"))
									&& (displays.length == 2)
									&& (internalDisplayName.contains("built-in"))
									&& (displays[1].getName().toLowerCase().contains("hdmi")) ) {
								secondaryScreen = true;
								hdmiDisplay = true;
							}
							else if ((displayRouter.getRoutes().size() >= 2)
									&& displayRouter.getPresentationDisplayId(0) == -1
									&& displayRouter.getRouteDescription(1).toLowerCase().contains("wireless")
									&& displays.length == 2 && (internalDisplayName.contains("built-in"))) {
								secondaryScreen = true;
								wifiDisplay = true;
							}
							// These checks use the route description in its original case,
							// "Wireless" or "Sans fil", unlike the lowercase checks above.
							if ((displayRouter.getRoutes().size() >= 2) && (displayRouter.getRouteDescription(1) != null)
									&& (displayRouter.getRouteDescription(1).contains("Wireless"))
									&& displays.length == 2)
								wifiDisplay = true;						
							else if (
									(displayRouter.getRoutes().size() >= 2)
									&& (displayRouter.getRouteDescription(1) != null)
									&& (displayRouter.getRouteDescription(1).contains("Sans fil"))
									&& displays.length == 2)
								wifiDisplay = true;					

							// Whenever the routes are available, this assignment replaces any
							// secondaryScreen value set by the two checks above.
							secondaryScreen = displayRouter.getDisplayIdOf(displayRouter.getSelectedRoute()) != null 
									&& displayRouter.getDisplayIdOf(displayRouter.getSelectedRoute()) != displayRouter.getDisplayIdOf(displayRouter.getDefaultRoute());
						}
						if (display.toString().toLowerCase().contains("wifi")) {
							wifiDisplay = true;
						}
						else if (display.toString().toLowerCase().contains("hdmi"))
							hdmiDisplay = true;
			       }	
              }
              // a display not yet identified as internal hardware but carrying an internal screen name
              // is counted as an internal screen
              if ( !internalHardwareSystemInstalled &&
					  (displayName.contains("built-in") ||
					   displayName.contains("phone") ||
					   displayName.contains("internal") ||
					   displayName.contains("main display") ||
					   displayName.contains("fold") ||
					   displayName.contains("cover") ||
					   displayName.contains("main") ||
					   displayName.contains("inner") ||
					   displayName.contains("outer") ||
					   displayName.contains("\u00e9cran principal") ||
					   displayName.contains("\u00e9cran externe") ||
					   displayName.contains("\u00e9cran int\u00e9gr\u00e9") ||
					   displayName.contains("pantalla principal") ||
					   displayName.contains("pantalla externa") ||
					   displayName.contains("pantalla interna") ||
					   displayName.contains("plegable") ||
					   displayName.contains("cobertura") ||
					   displayName.contains("interior") ||
					   displayName.contains("exterior"))) {
            	  internalScreenCount++;
				  internalRendering = true;
				  internalScreen = true;
              }
            }
            // several displays without secondary screen: check for presentation displays
            if (multipleDisplays && !secondaryScreen) {
            	secondaryScreen = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0;
            	presentationOnly = !secondaryScreen;
            }
            // When a router exists, presentationOnly is recomputed and replaces the value set just
            // above. It is true only when the selected route maps to the same display as the
            // default route.
            if (!secondaryScreen && multipleDisplays && displayRouter != null) {
            	presentationOnly = displayRouter.getDisplayIdOf(displayRouter.getSelectedRoute()) != null
            			&& displayRouter.getDisplayIdOf(displayRouter.getSelectedRoute()) == displayRouter.getDisplayIdOf(displayRouter.getDefaultRoute());
            }
      	  }
          else
          {
           available = false;
          }
        }
        catch (UnsupportedOperationException  displayException) {
            // the method is not implemented by the product
        	available = false;
        }
        catch (Exception ignored) {
        	
        }
      }
	};

    private boolean mAudioEnabled;

    /**
     * This enum is separate from PlayerState and is compared by identity in OpeningThread, so
     * renaming PREOPENING or CREATED affects that fallback.
     */
    public enum OpeningState
    {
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
    boolean mOpened;

    /**
     * The fields are public and mutable; both default to IDLE before a constructor assigns them.
     */
    public static class StateInfo
    {
        public PlayerState oldState = PlayerState.IDLE;
        public PlayerState newState = PlayerState.IDLE;

        public StateInfo(PlayerState oldState, PlayerState newState)
        {
            this.oldState = oldState;
            this.newState = newState;
        }

        /**
         * Each int is an ordinal into PlayerState.values(), so 0 gives IDLE and 4 gives PLAYING. A
         * negative index or one of 10 or more throws ArrayIndexOutOfBoundsException.
         */
        public StateInfo(int _oldState, int _newState)
        {
            oldState = PlayerState.values()[_oldState];
            newState = PlayerState.values()[_newState];
        }
    }

    public enum DebugModule
    {
        DBG_MODULE_LVMC_AUDIO,
        DBG_MODULE_LVMC_JNI,
        DBG_MODULE_LVMC_VIDEO,
        DBG_MODULE_NET_ENG,
        DBG_MODULE_NET_ENG_AUCB,
        DBG_MODULE_VIDEO_SINK,
        DBG_MODULE_VPS,
        DBG_MODULE_VPS_API,
        DBG_MODULE_VPS_SUB,
        DBG_MODULE_VPSIL,
        DBG_MODULE_VPSIL_CB,
        DBG_MODULE_VPSIL_OTHERS,
        DBG_MODULE_VPSIL_UTILS,
        DBG_MODULE_VIDEO_DECODER,
        DBG_MODULE_VIDEO_PRESENTER,
        DBG_MODULE_VIDEO_RENDERER,
        DBG_MODULE_DRM,
        DBG_MODULE_LVVTB_VIDEO,
        DBG_MODULE_AUDIO_PRESENTER,
        DBG_MODULE_QPPROXY,
        DBG_MODULE_AUDIO_SERVICE,
        DBG_MODULE_PLAYER_GENERIC,
        DBG_MODULE_OFFLINE_VIEWING,
        DBG_MODULE_SUBTITLE_DECODER,
        DBG_MODULE_SSM,
        DBG_MODULE_VAST,
        DBG_MODULE_VMAP,
        DBG_MODULE_DRM_AGENT,
        DBG_MODULE_PGDL_ENG,
        DBG_MODULE_HTTP_STACK,
        DBG_MODULE_M4TOOL_URI,
        DBG_MODULE_AUDIO_DECODER,
        DBG_MODULE_MSH,
        DBG_MODULE_VMX,
        DBG_MODULE_DEPACK,
        DBG_MODULE_DEMUX,
        DBG_MODULE_SUBTITLE_READER,
        DBG_MODULE_HTTPSTR_READER,
        DBG_MODULE_HSDM,
        DBG_MODULE_M4TOOL_CIRCBUF,
        DBG_MODULE_3GP_READER,
        DBG_MODULE_AUTHENTEC,
        DBG_MODULE_WAO,
        DBG_MODULE_MULTIVIEW_CONTROLLER,
        DBG_MODULE_IPTV_STACK,
        DBG_MODULE_NET_ENG_CACHE,
        DBG_MODULE_CRASH_REPORT,
        DBG_MODULE_PLAYBACK_SESSION_REPORT,
        DBG_MODULE_BITSTREAM_PARSER,
        DBG_MODULE_SCTE35_PARSER,
        DBG_MODULE_AD_MANAGER,
        DBG_MODULE_JSON_PARSER,
        DBG_MODULE_VOTP,
        DBG_MODULE_TUNER,
        DBG_MODULE_MEDIATV_JNI,
        DBG_MODULE_MEDIA_CAS_JNI,
        DBG_MODULE_COMMON_JNI,
        DBG_MODULE_TUNER_BFM,
        DBG_MODULE_VOTP_ENGINE,
        DBG_MODULE_PSI_PARSER
    }

    public static class AdCreativeParameters
    {
        /**
         * All four values are final and set once in the constructor; null arguments are stored
         * unchanged.
         */
        private final String adId;
        private final String creativeId;
        private final String adServingId;
        private final String clickThroughUrl;

        public AdCreativeParameters(String _adId, String _creativeId, String _adServingId, String _clickThroughUrl)
        {
            adId            = _adId;
            creativeId      = _creativeId;
            adServingId     = _adServingId;
            clickThroughUrl = _clickThroughUrl;
        }

        public String getAdId()
        {
            return adId;
        }

        public String getAdServingId()
        {
            return adServingId;
        }

        public String getClickThroughUrl()
        {
            return clickThroughUrl;
        }

        public String getCreativeId()
        {
            return creativeId;
        }
    }

    public enum VOPlayerEnabledReports
    {
        REPORT_NONE,
        REPORT_CRASHES,
        REPORT_ERRORS,
        REPORT_ALL
    }

    /**
     * The buffer-level bounds 20 and 300 are constants only; nothing in this class clamps
     * m_iMaxBufferValue to them.
     */
    public static class AbrControls
    {
        public final static int ABR_CONTROLS_MAX_BUFFER_LEVEL_MIN       = 20;
        public final static int ABR_CONTROLS_MAX_BUFFER_LEVEL_MAX       = 300;

        public int m_iLatencyValue;
        public int m_iMaxBufferValue;

        public boolean m_bUseHlsAverageBandwidth;

        public boolean m_bDisableHlsv4AudioOnly;
        public boolean m_bDisableDashAudioOnly;

        /**
         * Maximum rebuffering time.
         */
        public int m_iMaxRebufferingTime;

        /**
         * Maximum opening time.
         */
        public int m_iMaxOpeningTime;

        /**
         * These are the values used for m_uiLiveTimelineDiscontinuityPolicy, which starts at NONE
         * (0).
         */
        public final static int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE              = 0;
        public final static int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_EDGE              = 1;
        public final static int ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_QUEUE             = 2;

        public int m_uiLiveTimelineDiscontinuityPolicy;

        public int m_iInfiniteRebufferingMaxRecoveryTime;

        /**
         * Default Constructor
         */
        public AbrControls()
        {
            m_iLatencyValue     = -1;
            m_iMaxBufferValue   = -1;
            m_iMaxRebufferingTime   = -1;
            m_iMaxOpeningTime   = -1;
            m_uiLiveTimelineDiscontinuityPolicy = ABR_CONTROL_LIVE_DISCONTINUITY_POLICY_NONE;
            m_iInfiniteRebufferingMaxRecoveryTime = 60000;

            // The two audio-only switches default differently: the DASH one starts true and the
            // HLSv4 one starts false.
            m_bDisableHlsv4AudioOnly = false;
            m_bDisableDashAudioOnly = true;
            m_bUseHlsAverageBandwidth = false;
        }
    }

    public static class TimeshiftConfig
    {
        public int timeshiftBufferSize = -1;

        public int timeshiftMaxSize = -1;

        public boolean timeshiftEnabled = true;

        public boolean mKeepFieldClearTimeshiftStartupOnDemand = true;

        public int mKeepFieldClearTimeshiftStartupDelay = -1;

        public String timeshiftPath = null;

        /**
         * The constructor is private, so only VOPlayer can create an instance. The public fields
         * start at -1, true or null as declared.
         */
        private TimeshiftConfig()
        {
        }
    }

    public static class VOFmaParameters
    {
        public String mConfigurationUrl;
    }

    public enum ModuleId
    {
        MODULE_FMA,
    }

    public static class ThumbnailContext
    {
        /**
         * The array is stored by reference, so later changes by the caller to its elements show
         * through here. nbThumbnailTracks is kept as given and is not checked against the array's
         * length.
         */
        public ThumbnailContext(ThumbnailTrackInfo[] thumbnailTrackInfo, long durationMs, int startNumber, int nbThumbnailTracks)
        {
            this.thumbnailTrackInfo = thumbnailTrackInfo;
            this.durationMs = durationMs;
            this.startNumber = startNumber;
            this.nbThumbnailTracks = nbThumbnailTracks;
        }
        public  ThumbnailTrackInfo[] thumbnailTrackInfo;
        public long durationMs;
        public int startNumber;
        public int nbThumbnailTracks;
    }

    public static class ThumbnailTrackInfo
    {
        /**
         * The segment counts are stored as given and are not checked against the lengths of the
         * two arrays. Both arrays are kept by reference.
         */
        public ThumbnailTrackInfo(String thumbnailURL, String value, String name, int height, int width, double frameRate,
            int nbSegmentsTimeline, int nbSegmentsTemplate, ThumbnailSegmentTimeline[] thumbnailSegmentTimeline, ThumbnailSegmentTemplate[] thumbnailSegmentTemplate)
		{
			this.thumbnailURL = thumbnailURL;
			this.value = value;
			this.name = name;
			this.height = height;
			this.width = width;
			this.frameRate = frameRate;
			this.nbSegmentsTimeline = nbSegmentsTimeline;
			this.nbSegmentsTemplate = nbSegmentsTemplate;
			this.thumbnailSegmentTimeline = thumbnailSegmentTimeline;
			this.thumbnailSegmentTemplate = thumbnailSegmentTemplate;
	    }

	    public String thumbnailURL;
	    public String value;
	    public String name;
	    public int height;
	    public int width;
	    public double frameRate;
	    public int nbSegmentsTimeline;
	    public int nbSegmentsTemplate;
	    public ThumbnailSegmentTimeline[] thumbnailSegmentTimeline;
	    public ThumbnailSegmentTemplate[] thumbnailSegmentTemplate;
    }

    public static class ThumbnailSegmentTimeline
    {
        public ThumbnailSegmentTimeline(long startTime, long normalizedTime, long duration, long number)
        {
            this.startTime = startTime;
            this.normalizedTime = normalizedTime;
            this.duration = duration;
            this.number = number;
        }

        @Override
        public String toString()
        {
            final StringBuilder sb = new StringBuilder("ThumbnailSegmentTimeline{");
            sb.append("startTime=").append(startTime);
            sb.append(", normalizedTime=").append(normalizedTime);
            sb.append(", duration=").append(duration);
            sb.append(", number=").append(number);
            sb.append('}');
            return sb.toString();
        }

        public long startTime;
        public long normalizedTime;
        public long duration;
        public long number;
    }

    public static class ThumbnailSegmentTemplate
    {
        public ThumbnailSegmentTemplate(long startNumber, long duration, long numberPages, long ptsOffset, long periodStartTime, long periodEndTime)
            {
                this.startNumber = startNumber;
                this.duration = duration;
                this.numberPages = numberPages;
                this.ptsOffset = ptsOffset;
                this.periodStartTime = periodStartTime;
                this.periodEndTime = periodEndTime;
            }


            @Override
        public String toString()
        {
            final StringBuilder sb = new StringBuilder("ThumbnailSegmentTemplate{");
            sb.append("startNumber=").append(startNumber);
            sb.append(", duration=").append(duration);
            sb.append(", numberPages=").append(numberPages);
            sb.append(", ptsOffset=").append(ptsOffset);
            sb.append(", periodStartTime=").append(periodStartTime);
            sb.append(", periodEndTime=").append(periodEndTime);
            sb.append('}');
            return sb.toString();
        }

        public long startNumber;
        public long duration;
        public long numberPages;
        public long ptsOffset;
        public long periodStartTime;
        public long periodEndTime;
    }

    /**
     * Information for Ad non-linear.
     */
    public static class AdNoLinearInformation
    {
        /**
         * The constructor always sets adOrigin to AD_ORIGIN_CSAI, because no origin argument is
         * taken. The field is public, so a caller may change it afterwards.
         */
        public AdNoLinearInformation(String   mimeType,
            String    mediaUri,
            int     adId,
            int     width,
            int     height
            , int expandedWidth
            , int expandedHeight
            , boolean maintainAspectRatio
            , boolean scalable
            , boolean closable
            , int type
            )
        {
            this.adId = adId;
            this.mimeType = mimeType;
            this.mediaUri = mediaUri;
            this.width = width;
            this.height = height;
            this.expandedWidth = expandedWidth;
            this.expandedHeight = expandedHeight;
            this.maintainAspectRatio = maintainAspectRatio;
            this.scalable = scalable;
            this.closable = closable;
            this.adOrigin = AdOriginType.AD_ORIGIN_CSAI;
            this.type = type;
        }

        public int    adId;
        public String mimeType;
        public String mediaUri;
        public int    width;
        public int    height;
        public int    expandedWidth;
        public int    expandedHeight;

        public boolean maintainAspectRatio;
        public boolean scalable;
        public boolean closable;
        public AdOriginType adOrigin;

        public int type;
    }

    public enum VOPlayerQuarterDisplay
    {
        FULL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    public static class ScrubbingBitmap
    {

        public ScrubbingBitmap(int _position, Bitmap bitmap)
        {
            this.position = _position;

            this.bitmap = bitmap;
        }

        /**
         * This constructor leaves bitmap null, so readers must handle a position that has no
         * image.
         */
        public ScrubbingBitmap(int _position)
        {
            this.position = _position;

            this.bitmap = null;
        }

        public Bitmap bitmap;
        public int position;
    }

  // ---- Members the player's nested classes and pieces call. Engine calls go to the stand-in
  // engine (VOEngine); the rest reads or writes the player's own fields.

  private final VOEngine engine = new VOEngine(this);
  private static String sdkInternalVersion = null;
  private static boolean staticOptionEnabled = false;
  private static int traceLevel = 0;
  private static boolean caBundleCopied = false;
  private static boolean qpAssetsCopied = false;
  private boolean adOnlyEnabled = false;
  private boolean overlayEnabled = false;
  private boolean overlayMessagePending = false;
  private boolean skipSurfaceSetup = false;
  private boolean surfaceWaitPending = false;
  private LicenseHeaderThread licenseHeaderThread = null;
  private PersonalizationThread personalizationThread = null;

  // While the player has handed over to the next content of its playback list, public calls go to
  // that peer.
  private boolean isWaitingForPeer() {
    return pendingStart && delegatePlayer != null;
  }

  private boolean isDelegated() {
    return isWaitingForPeer();
  }

  private boolean shouldDelegate() {
    return isWaitingForPeer();
  }

  private boolean hasDelegatePlayer() {
    return isWaitingForPeer();
  }

  private void setPendingStart(boolean pending) {
    pendingStart = pending;
  }

  private void addPlayer(VOPlayer player) {
    addAttachedPlayer(player);
  }

  private boolean shouldMuteNewPlayer() {
    return muted;
  }

  private boolean shouldMute() {
    return muted;
  }

  // Messages of the native event path: what 0 carries subtitles, everything else is a player event.
  static void handlePlayerMessage(VOPlayer player, Message message) {
    if (message.what == 0) {
      player.dispatchSubtitleMessage(message);
    } else if (player.eventHandler != null) {
      player.eventHandler.handleMessage(message);
    }
  }

  static boolean handleEventDirectly(VOPlayer player, int arg1, int arg2, Object obj, boolean store) {
    return dispatchDataEvent(player, arg1, arg2, obj, store);
  }

  static void setAppInBackground(VOPlayer player, boolean background) {
    player.engine.setOption("appInBackground", background);
  }

  static void setAudioOnly(VOPlayer player, boolean audioPlugged) {
    player.engine.setOption("audioOnly", !audioPlugged);
  }

  private static boolean checkBuildFlag(int flag) {
    return Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(flag);
  }

  private boolean isFeatureSupported(int codecType) {
    return Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codecType);
  }

  private static boolean isDebugLevelForced(int level) {
    return Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(level);
  }

  // Reads the library name and internal version the engine reports.
  private static void initLibraryName(Context context) {
    if (libraryName == null) {
      libraryName = VOEngine.getLibraryName();
    }
    if (sdkInternalVersion == null) {
      sdkInternalVersion = VOEngine.getVersion();
    }
  }

  private static void ensureNativeLibraryLoaded(Context context) {
    if (!libraryLoaded) {
      throw new UnsatisfiedLinkError("The player engine is not loaded");
    }
  }

  private static boolean isLibraryLoaded(Context context) {
    return libraryLoaded;
  }

  private void setupNativeLibrary(Context context) {
    initLibraryName(context);
    copyLicenseFile(context);
  }

  private void loadPlayerSettings(Context context) {
    engine.setOption("dataDir", context.getApplicationInfo().dataDir);
  }

  private void loadDeviceProperties(Context context) {
    engine.setOption("model", android.os.Build.MODEL);
  }

  private void loadCustomerSettings(Context context) {
    engine.setOption("packageName", context.getPackageName());
  }

  private void resetPlaybackState() {
    prepared = false;
    started = false;
    paused = false;
    buffering = false;
  }

  static void resetPlaybackState(VOPlayer player) {
    player.resetPlaybackState();
  }

  private void startWatchers() {
    startDeviceMonitoring();
  }

  private void registerListeners() {
    drmAgentListener = new DrmAgentListener();
    mediaCasListener = new PlayerCasEventListener();
  }

  private void reportInitError(VOException exception) {
    lastErrorMessage = exception.getMessage() != null ? exception.getMessage() : exception.getStatus().toString();
  }

  private void traceEvent(String event) {
    VOLogger.logMethod(playerTag, event);
  }

  private void logCheckpoint(String checkpoint) {
    VOLogger.logMethod(playerTag, checkpoint);
  }

  private boolean verifyMapping(Boolean required) {
    // The class names the engine looks up are those of this build.
    return !required.booleanValue() || buildClassNameSignature() != null;
  }

  // ---- engine calls

  private void applyDataSource(String url) throws IOException {
    engine.setDataSource(url);
  }

  private void startPreparation() {
    openStartTime = System.currentTimeMillis();
    engine.prepare();
  }

  private void prepareStream() {
    engine.prepare();
  }

  private void prepareTunerStream(boolean recording) {
    engine.setOption("tunerRecording", recording);
    engine.prepare();
  }

  private void startOpening() {
    engine.open();
  }

  private void completeOpening(Object openingLock) {
    synchronized (openingLock) {
      openingLock.notifyAll();
    }
  }

  private boolean isDisplayCheckRequired() {
    return false;
  }

  private void releaseNativeHandles() {
    engine.release();
  }

  private void cancelLoadTask() {
    engine.setOption("loadTask", null);
  }

  private void cancelPendingMessages2() {
    cancelPendingMessages();
  }

  private void pauseSessionInternal() {
    engine.pause();
  }

  private void updateSessionInternal() {
    engine.setOption("sessionUpdated", System.currentTimeMillis());
  }

  private boolean checkStateInternal() {
    return engine.isOpened();
  }

  private boolean checkState() {
    return checkStateInternal();
  }

  private void stopSessionInternal() {
    engine.stop();
  }

  private void resetSessionInternal() {
    engine.reset();
  }

  private void startSessionInternal() {
    engine.start();
  }

  private void releaseSessionInternal() {
    engine.setOption("adEngineLoaded", true);
  }

  private void prepareSessionInternal() {
    engine.setOption("drmSessionPrepared", true);
  }

  private void prepareSession() {
    prepareSessionInternal();
  }

  private boolean checkDrmInternal() {
    return drmInitialized;
  }

  private void resumeSessionInternal() {
    engine.setOption("drmSessionResumed", true);
  }

  private void closeSessionInternal() {
    engine.stop();
  }

  private void setScreenOn(boolean on) {
    screenOnWhilePlaying = on;
    updateKeepScreenOn();
  }

  private void setPlaybackActive(boolean active) {
    playbackActive = active;
  }

  static void setPlaybackActive(VOPlayer player, boolean active) {
    player.setPlaybackActive(active);
  }

  private void setSurfaceView(VOSurfaceView view) {
    attachedSurfaceView = view;
    engine.setOption("surfaceView", view);
  }

  static void setSurfaceView(VOPlayer player, VOSurfaceView view) {
    player.setSurfaceView(view);
  }

  static void setSurfaceView(VOPlayer player, VOAbstractAdEngine adEngine) {
    player.engine.setOption("adSurface", adEngine != null ? adEngine.getView() : null);
  }

  private void refreshSurface() {
    engine.setOption("surfaceRefresh", System.currentTimeMillis());
  }

  private void notifySurfaceChanged() {
    engine.setOption("surfaceChanged", System.currentTimeMillis());
  }

  private void setLifecycle2(Lifecycle lifecycle) {
    engine.setOption("lifecycle", lifecycle);
  }

  private void applyLifecycle(Lifecycle lifecycle) {
    if (this.lifecycle != null && lifecycleObserver != null) {
      this.lifecycle.removeObserver(lifecycleObserver);
    }
    this.lifecycle = lifecycle;
    if (lifecycle != null) {
      if (lifecycleObserver == null) {
        lifecycleObserver = new VOLifecycleObserver();
      }
      lifecycle.addObserver(lifecycleObserver);
    }
    setLifecycle2(lifecycle);
  }

  private void applyNetworkPolicy(IptvNetworkConfiguration config) {
    engine.setOption("iptvNetworkPolicy", config);
  }

  private void applyLooping(boolean looping) {
    engine.setOption("looping", looping);
  }

  private int applyMuteFlag(boolean mute) {
    muted = mute;
    engine.setOption("muted", mute);
    return 0;
  }

  static void setMuted2(VOPlayer player, boolean mute) {
    player.applyMuteFlag(mute);
  }

  private void applyNetworkEmulator(int profile) {
    engine.setOption("networkEmulator", profile);
  }

  private void applyPlatformAudioDecoding(boolean enabled) {
    engine.setOption("platformAudioDecoding", enabled);
  }

  private void applyPlaybackSpeed(double speed) {
    engine.setOption("playbackSpeed", speed);
  }

  private void applyPlayerType(boolean isLeader, PlaybackSettings settings) {
    engine.setOption("leader", isLeader);
  }

  private int applyPreferredAudioLanguage(String language) {
    engine.setOption("audioLanguage", language);
    return 0;
  }

  private int applySubtitleLanguage(String language, int type) {
    engine.setOption("subtitleLanguage", language);
    return 0;
  }

  private int applySubtitleTrack(String language, int type) {
    engine.setOption("subtitleTrack", language);
    return 0;
  }

  private void applySubtitleVisibility(boolean visible, int fileId) {
    engine.setOption("subtitlesVisible", visible);
  }

  private void applyProxyParameters(String host, int port, int type, String user, String password) {
    engine.setOption("proxy", host + ":" + port);
  }

  private void applySslCaCert(String path, int type) {
    engine.setOption("sslCaCert", path);
  }

  private void applySslClientCert(String certPath, int certType, String keyPath, int keyType) {
    engine.setOption("sslClientCert", certPath);
  }

  private void applyCodecSelection(VOSystemInfo info, int codecType) {
    engine.setOption("codecType", codecType);
  }

  private void applyTunnelingMode() {
    engine.setOption("tunneling", true);
  }

  private void applyUserAgent(String userAgent) {
    engine.setOption("userAgent", userAgent);
  }

  private void applyVideoExperience(int value) {
    engine.setOption("videoExperience", value);
  }

  private void applyVideoExperienceMode(int mode) {
    engine.setOption("videoExperienceMode", mode);
  }

  private boolean checkVideoExperience() {
    return false;
  }

  private void applyDisplayMode(int mode) {
    displayMode = mode;
  }

  private boolean shouldFallbackDisplayMode() {
    return systemInfo != null && systemInfo.isTV;
  }

  private void applyDisplayAspectRatio(float ratio) {
    engine.setOption("displayAspectRatio", ratio);
  }

  private float getDisplayAspectRatio() {
    Object ratio = engine.getOption("displayAspectRatio");
    return ratio instanceof Float ? (Float) ratio : getVolumeLevel();
  }

  private int[] getVideoDisplaySize() {
    return new int[] { getVideoWidth(), getVideoHeight() };
  }

  private void setMultithreadDecoding(boolean multithread) {
    engine.setOption("multithreadDecoding", multithread);
  }

  private void applyAdOnlyUrl(String url) {
    engine.setOption("adOnlyUrl", url);
  }

  private void startAdRequest(String tag, int requestType, AdRequestOptions options) {
    engine.setOption("adRequest", tag);
  }

  private void prepareAdState() {
    adActive = true;
    adLoaded = false;
  }

  private void queueSecondaryContent(VOSecondaryContent content) {
    engine.setOption("secondaryContent", content);
  }

  private void cancelSecondaryContentInternal() {
    engine.setOption("secondaryContent", null);
  }

  private void clearSubtitleFile() {
    subtitleFiles = null;
  }

  private void clearSubtitles2() {
    clearSubtitles();
  }

  private int decodeFrameNative(int mode) {
    return engine.queryInt("decodedFrame");
  }

  private void selectTrackType(int type) {
    codecName = (String) engine.getOption(type == 1 ? "audioCodecName" : "videoCodecName");
  }

  private int computeCodecType(VOSystemInfo info, int forced, boolean resolved) {
    return forced;
  }

  private int resolveRenderingMode(VOSystemInfo info, int forced, boolean resolved) {
    return computeCodecType(info, forced, resolved);
  }

  private void configureBitrateLimits(Context context) {
    engine.setOption("bitrateLimits", maxPlayableHeight);
  }

  private void setEventPlaylistTracking(boolean enabled) {
    engine.setOption("eventPlaylistTracking", enabled);
  }

  private void setRestartable(boolean restartable) {
    engine.setOption("restartable", restartable);
  }

  private void setContentId(String contentId) {
    engine.setOption("contentId", contentId);
  }

  private void setAdTagUrl(String url) {
    engine.setOption("adTagUrl", url);
  }

  private void setAdTagUrl2(String url) {
    engine.setOption("adTagUrl2", url);
  }

  private void setSecondaryAdTagUrl(String url) {
    engine.setOption("secondaryAdTagUrl", url);
  }

  private void setAudioLanguages(String[] languages) {
    engine.setOption("audioLanguages", languages);
  }

  private void setCustomHeaders(String[] headers) {
    engine.setOption("customHeaders", headers);
  }

  private void setCookies(String[] cookies) {
    engine.setOption("licenseCookies", cookies);
  }

  private void setPersonalizationUrl(String url) {
    engine.setOption("licenseUrl", url);
  }

  private void setLastTag(String customData) {
    engine.setOption("licenseCustomData", customData);
  }

  private void applyPersonalizationServerUrl(String url) {
    engine.setOption("personalizationUrl", url);
  }

  private void applyPersonalizationAppVersion(String version) {
    engine.setOption("personalizationAppVersion", version);
  }

  private void applyPersonalizationPublicData(String publicData, String privateData) {
    engine.setOption("personalizationPublicData", publicData);
  }

  private void setSmartLibEnabled(boolean enabled) {
    engine.setOption("smartLib", enabled);
  }

  private void collectNetworkInfo() {
    scheduleNetworkInfo();
  }

  private void prepareNetworkInfoReport() {
    engine.setOption("networkInfoRequested", System.currentTimeMillis());
  }

  private void resetTunerHandlers() {
    primaryTuner = null;
    tunerHandler = null;
  }

  private void stopLossMonitor() {
    stopDeviceMonitoring();
  }

  private void stopIptvLossEventMonitoring() {
    stopDeviceMonitoring();
  }

  private void updateDebugStats(boolean enabled) {
    engine.setOption("debugStats", enabled);
  }

  private void refreshDebugInfo(boolean enabled) {
    engine.setOption("debugInfo", enabled);
  }

  private void setDebugEnabled(boolean enabled) {
    engine.setOption("debug", enabled);
  }

  private void stopAdOverlay(String adId) {
    if (surfaceView != null && adId != null) {
      surfaceView.removeCreativeView(adId);
    } else if (overlayView != null && adId != null) {
      overlayView.removeAdCreative(adId);
    }
  }

  private void startAdOverlay(String adId) {
    if (surfaceView != null) {
      surfaceView.startCreativeView(adId);
    } else if (overlayView != null) {
      overlayView.startCreativeView(adId);
    }
  }

  private void loadAdCreative(AdCreativeInformation information) {
    notifyAdCreativeInformation(information);
  }

  private boolean canProcessThumbnails() {
    return isThumbnailSupported();
  }

  // Every error code reaches the error listeners the way the player maps it.
  private void handleErrorCode(int code) {
    triggerErrorHandler2(code);
  }

  private void resetRetryCount(int errorCode) {
    triggerErrorHandler2(errorCode);
  }

  static void notifyDrmError(VOPlayer player, int errorCode) {
    callResetRetryCount(player, errorCode);
  }

  static void setDecoderIndex(VOPlayer player, int errorCode) {
    callResetRetryCount(player, errorCode);
  }

  static int getBitrateIndex(VOPlayer player) {
    return player.pendingErrorCode;
  }

  static void notifyCasError(VOPlayer player, int errorCode) {
    if (player.eventHandler != null) {
      player.eventHandler.obtainMessage(100, MEDIA_ERROR_CAS, errorCode).sendToTarget();
    }
  }

  static void applyDecodeMode(VOPlayer player, int errorCode) {
    callResetRetryCount(player, errorCode);
  }

  // ---- ad events

  static void dispatchAdStarted(VOPlayer player, AdInformation information) {
    player.eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_INFO_VAST_ADS_START, information).sendToTarget();
  }

  static void setTunnelInformation(VOPlayer player, AdTunnelInformation information) {
    player.eventHandler.obtainMessage(200, MEDIA_INFO_VAST, MEDIA_INFO_VAST_TUNNEL_START, information).sendToTarget();
  }

  static void dispatchAdError(VOPlayer player, AdErrorInformation information) {
    player.notifyAdError(information);
  }

  private void handleEvent(Object adEnded) {
    if (adEnded instanceof AdTunnelInformation) {
      notifyAdTunnel((AdTunnelInformation) adEnded);
    } else {
      notifyAdInfo((AdInformation) adEnded);
    }
  }

  static void setTunnelInfo(VOPlayer player, Object tunnel) {
    player.engine.setOption("tunnel", tunnel);
  }

  static boolean isAdActive(VOPlayer player) {
    return player.adActive;
  }

  static VOAbstractAdEngine getAdEngine(VOPlayer player) {
    return player.adEngine;
  }

  static VOAbstractAdEngine getMonitorThread(VOPlayer player) {
    return null;
  }

  static boolean isMonitoring(VOPlayer player) {
    return player.monitorStarted;
  }

  // ---- engine queries: nothing is opened, so there is nothing to report

  private Object loadAdMarkers() {
    return engine.query("adMarkers");
  }

  private Object loadAdSwitchPoints() {
    return engine.query("adSwitchPoints");
  }

  private Object loadAllTunnels() {
    return engine.query("tunnels");
  }

  private Object loadAlternatesInfo() {
    return engine.query("alternates");
  }

  private Object loadAudioTracks() {
    return engine.query("audioTracks");
  }

  private Object loadCurrentAdInformation() {
    return engine.query("currentAd");
  }

  private Object loadCurrentTunnel() {
    return engine.query("currentTunnel");
  }

  private Object loadFragment(int type) {
    return engine.query("fragment");
  }

  private int loadBufferLevel() {
    return engine.queryInt("bufferLevel");
  }

  private int loadLiveLatency() {
    return engine.queryInt("liveLatency");
  }

  private long loadCurrentPts() {
    return engine.queryInt("pts");
  }

  private int loadPosition() {
    return engine.position();
  }

  private int loadPositionAbsolute() {
    return engine.position();
  }

  private int loadUtcTime() {
    return engine.queryInt("utcTime");
  }

  private int loadDuration() {
    return engine.duration();
  }

  private int loadAlternateBitrate() {
    return engine.queryInt("alternateBitrate");
  }

  private int loadCurrentBitrate() {
    return engine.queryInt("currentBitrate");
  }

  private int loadMetadataSize() {
    return engine.queryInt("metadataSize");
  }

  private void fillMetadata(ByteBuffer buffer, int size) {
  }

  private int loadNetworkConstraintIndex() {
    return networkConstraint.ordinal();
  }

  private int[] loadSeekableRange() {
    return null;
  }

  private void scheduleRetry() {
    retryCount = 0;
  }

  private String describeDrmSupport(String sdk) {
    return sdk.contains("_vo") ? "Software" : "None";
  }

  private String describeSecondaryDrm(String sdk) {
    return sdk.contains("_pr") ? "Software" : "None";
  }

  private VOVerimatrixAgent obtainVerimatrixAgent() {
    if (verimatrixAgent == null) {
      verimatrixAgent = VerimatrixAgent.getInstance(appContext);
    }
    return verimatrixAgent;
  }

  private VOViaccessAgent obtainVodrmAgent() {
    if (vodrmAgent == null) {
      vodrmAgent = new VodrmMediaDrmAgent(appContext, this);
    }
    return vodrmAgent;
  }

  private VOWidevineAgent obtainWidevineAgent() {
    if (widevineAgent == null) {
      widevineAgent = new WidevineMediaDrmAgent(appContext, this);
    }
    return widevineAgent;
  }

  // ---- the player's state, for its nested classes

  static Context getContext(VOPlayer player) {
    return player.appContext;
  }

  static CopyOnWriteArraySet<OnInformationListener> getInformationListeners(VOPlayer player) {
    return player.informationListeners;
  }

  static CopyOnWriteArraySet<OnPreparedListener> getPreparedListeners(VOPlayer player) {
    return player.preparedListeners;
  }

  static CopyOnWriteArraySet<OnSeekCompleteListener> getSeekListeners(VOPlayer player) {
    return player.listeners;
  }

  static CopyOnWriteArraySet getLossListeners(VOPlayer player) {
    return player.iptvLossEventListeners;
  }

  static int getLossMonitorInterval(VOPlayer player) {
    return player.lossEventIntervalMs;
  }

  static long getStartTime(VOPlayer player) {
    return player.openStartTime;
  }

  static VOPlayer getFollowerPlayer(VOPlayer player) {
    return player.delegatePlayer;
  }

  static VOPlayer getAlternatePlayer(VOPlayer player) {
    return player.nextPlayer;
  }

  static InternalState getOpeningState(VOPlayer player) {
    return player.playerState;
  }

  static InternalState getPlayerState(VOPlayer player) {
    return player.playerState;
  }

  static void setOpeningState(VOPlayer player, InternalState state) {
    player.playerState = state;
  }

  static void refreshPlayerState(VOPlayer player) {
    player.released = false;
  }

  static void checkSubscription(VOPlayer player) {
    player.engine.setOption("subscriptionChecked", true);
  }

  static void setSystemInfo(VOPlayer player, VOSystemInfo info) {
    player.systemInfo = info;
  }

  static VOVRManager getVRManager2(VOPlayer player) {
    return player.vrManager;
  }

  static int getCodecTypeForced(VOPlayer player) {
    return player.codecTypeForced;
  }

  static boolean isSecureOutput(VOPlayer player) {
    return player.hdcpRequired;
  }

  private int getUsageCount() {
    return attachedPlayers.size();
  }

  // A video view must be there to show the stream on.
  private boolean checkSurfaceVisibility(int usageCount) {
    return surfaceView != null || overlayView != null || usageCount > 0;
  }

  static void applyPerformanceLimits(VOPlayer player, VOSystemInfo info, int codecType) {
    player.engine.setOption("performancePoints", codecType == CODECS_TYPE_HW_MC_TU_TV ? info.extraPerformancePoints : info.defaultPerformancePoints);
  }

  static void getAudioDelay(VOPlayer player, PreferredAudioCodecType codec) {
    player.engine.setOption("preferredAudioCodec", codec);
  }

  static void setHeaderName(VOPlayer player, String drmSessionId) {
    player.engine.setOption("drmSessionId", drmSessionId);
  }

  private DrmAgent.EDrmType getDrmType() {
    return drmType;
  }

  // The embedded PlayReady engine needs a personalization before MediaDrm can use its licences.
  private boolean needsPersonalization(DrmAgent.EDrmType type) {
    return DrmAgent.EDrmType.DRM_TYPE_PLAYREADY == type && isFeatureSupported(playReadyIndexA);
  }

  private ScreenDetector getScreenDetector() {
    if (screenDetector == null) {
      screenDetector = new ScreenDetector(appContext);
    }
    return screenDetector;
  }

  static PreferredAudioCodecType getPreferredAudioCodec(VOPlayer player) {
    return player.preferredAudioCodec;
  }

  static DrmAgentListener getDrmAgentListener(VOPlayer player) {
    return player.drmAgentListener;
  }

  static LicenseHeaderThread getLicenseHeaderThread(VOPlayer player) {
    return player.licenseHeaderThread;
  }

  static void setLicenseHeaderThread(VOPlayer player, LicenseHeaderThread thread) {
    player.licenseHeaderThread = thread;
  }

  static PersonalizationThread getPersonalizationThread(VOPlayer player) {
    return player.personalizationThread;
  }

  static void setPersonalizationThread(VOPlayer player, PersonalizationThread thread) {
    player.personalizationThread = thread;
  }

  static void setSessionStatus(VOPlayer player, int what, int extra) {
    player.errorCode = extra;
  }

  static void setCodecsFor(VOPlayer player, VOPlayer owner, int what, int extra) {
    owner.reportError(owner, what, extra);
  }

  static void setPendingMessage(VOPlayer player, Message message) {
    player.pendingMessage = message;
  }

  static void setBufferingFlagOff(VOPlayer player, boolean buffering) {
    player.buffering = buffering;
  }

  static void setBufferingFlag2(VOPlayer player, boolean buffering) {
    player.buffering2 = buffering;
  }

  static boolean isBufferingNow(VOPlayer player) {
    return player.bufferingFlag;
  }

  static void seekCompleted(VOPlayer player) {
    player.seeking = false;
    player.seekPending = false;
  }

  static boolean isSeekPending(VOPlayer player) {
    return player.seekPending;
  }

  static long getSeekTimestamp(VOPlayer player) {
    return player.seekTimestamp;
  }

  static void setExpiration(VOPlayer player, long time) {
    player.seekTimestamp = time;
  }

  static boolean isPlaybackPrepared(VOPlayer player) {
    return player.prepared;
  }

  static void setPlaybackPrepared(VOPlayer player, boolean prepared) {
    player.prepared = prepared;
  }

  static void setAgentReady(VOPlayer player, boolean ready) {
    player.drmInitialized2 = ready;
  }

  static int getAltCount(VOPlayer player) {
    return player.altBitrateCount;
  }

  static void setAltCount(VOPlayer player, int count) {
    player.altBitrateCount = count;
    player.altBitrateIndex = 0;
  }

  static void incrementAltIndex(VOPlayer player) {
    player.altBitrateIndex++;
  }

  static void setRetryLimit(VOPlayer player, int limit) {
    player.retryLimit = limit;
  }

  static int getErrorCount(VOPlayer player) {
    return player.errorCount;
  }

  static void setErrorCount(VOPlayer player, int count) {
    player.errorCount = count;
  }

  static void setCodecsType(VOPlayer player, int type) {
    player.codecTypeForced = type;
  }

  static int getCodecType2(VOPlayer player) {
    return player.codecType2;
  }

  static void setCodecType2(VOPlayer player, int type) {
    player.codecType2 = type;
  }

  static void releaseTasksOf(VOPlayer player) {
    player.releaseTasks();
  }

  static void releaseTasks(VOPlayer player) {
    player.releaseTasks();
  }

  static VOFingerprintData getFingerprintDataOf(VOPlayer player) {
    return player.fingerprintData;
  }

  static int getBufferSize(VOPlayer player) {
    return player.engine.queryInt("fingerprintSize");
  }

  static boolean hasSurfaceChanged(VOPlayer player, VOFingerprintData data) {
    return data != null && (player.surfaceView != null || player.overlayView != null);
  }

  static void applyFingerprint(VOPlayer player, VOFingerprintData data) {
    player.applyFingerprint(data);
  }

  static void setLastValue(VOPlayer player, String value) {
    player.lastErrorMessage = value;
  }

  static void onInformationDispatched(VOPlayer player, int what, int extra) {
    if (extra == MEDIA_INFO_START_REBUFFERING) {
      player.bufferingFlag = true;
    }
  }

  static Object getPrimaryLock(VOPlayer player) {
    return player.lockC;
  }

  static Object getTunerLock(VOPlayer player) {
    return player.lockD;
  }

  static boolean isPrimaryReady(VOPlayer player) {
    return player.primaryTuner != null;
  }

  static boolean isTunerReady(VOPlayer player) {
    return player.tunerHandler != null;
  }

  static void checkStateAfterPlay(VOPlayer player) {
    VOCrashReporter.logEvent(player.playerTag, "state " + player.playerState);
  }

  static void openSession(VOPlayer player) {
    player.openSession();
  }

  static void postReleaseMessage(VOPlayer player) {
    player.postReleaseMessage();
  }

  static void hideLayouts(VOPlayer player) {
    player.hideLayouts();
  }

  static void clearPending(VOPlayer player) {
    player.clearPending();
  }

  static void cancelPendingMessages(VOPlayer player) {
    player.cancelPendingMessages();
  }

  static void setAdsEnabled(VOPlayer player, boolean enabled) {
    player.setAdsEnabled(enabled);
  }

  static void loadDebugConfig(VOPlayer player, JSONArray config) {
    player.loadDebugOptions(config);
  }

  // ---- remote log configuration

  private static String getCustomerName() {
    return VOEngine.getLibraryName();
  }

  static String getCustomerOverride(VOPlayer player) {
    return player.sCustomer != null ? player.sCustomer : "";
  }

  static void onConfigRequestFailed(VOPlayer player) {
    configLoaded = false;
  }

  private static Map getDebugConfig() {
    return cachedDebugConfig;
  }

  private static void setConfigLoaded(boolean loaded) {
    configLoaded = loaded;
  }

  private static void setCachedNames(String[] names) {
    cachedNames = names;
  }

  private static void setFlagC(boolean flag) {
    flagC = flag;
  }

  static void setRedirectOnlyAtConfig(VOPlayer player, boolean redirect) {
    player.engine.setOption("redirectOnlyAtConfig", redirect);
  }

  static String getSourceUrl(VOPlayer player) {
    return player.dataSourceUrl;
  }

  // ---- network and memory reports of the device info thread

  static void reportMemoryInfo(VOPlayer player, int totalMb, int availableMb) {
    player.engine.setOption("memory", totalMb + "/" + availableMb);
  }

  // The round trip to the gateway in ms, or -1 when it does not answer within a second.
  static int checkGateway(VOPlayer player, String gateway) {
    try {
      long start = System.currentTimeMillis();
      return java.net.InetAddress.getByName(gateway).isReachable(1000) ? (int) (System.currentTimeMillis() - start) : -1;
    } catch (IOException e) {
      return -1;
    }
  }

  static void notifyEvent(VOPlayer player, int rssi, String bssid, int txRate, int frequency, int gatewayPing) {
    player.engine.setOption("wifi", rssi + "," + bssid + "," + txRate + "," + frequency + "," + gatewayPing);
  }

  // ---- DRM agent listener

  static String getDrmSessionId(VOPlayer player) {
    return player.sessionIdentifier;
  }

  static void setOptions(VOPlayer player, Map keyStatuses) {
    player.engine.setOption("keyStatuses", keyStatuses);
  }

  static void setAudioMediaCrypto(VOPlayer player, MediaCrypto crypto) {
    player.audioCrypto = crypto;
  }

  static void setDrmEventValue(VOPlayer player, long value) {
    player.drmSessionHandle = value;
  }

  // ---- license header thread: the engine holds the protection headers of the stream

  static ByteBuffer getKeyIdBuffer(VOPlayer player) {
    return null;
  }

  static ByteBuffer getFallbackKeyIdBuffer(VOPlayer player) {
    return null;
  }

  static int getDecoderCount(VOPlayer player) {
    return player.engine.queryInt("decoderCount");
  }

  static int getDecoderHint(VOPlayer player, int decoder) {
    return 0;
  }

  static int getVideoHeaderSize(VOPlayer player, int decoder) {
    return 0;
  }

  static int getSubtitleMode(VOPlayer player, int decoder) {
    return 0;
  }

  static int mapDecoderIndex(VOPlayer player, int decoder) {
    return 0;
  }

  static void enqueueBuffer(VOPlayer player, ByteBuffer buffer, int size, int decoder) {
  }

  static void renderBuffer(VOPlayer player, ByteBuffer buffer, int size, int decoder) {
  }

  static void readAudioKeyId(VOPlayer player, ByteBuffer buffer, int size, int decoder) {
  }

  static void writeBuffer(VOPlayer player, ByteBuffer buffer, int size, int decoder) {
  }

  // ---- the build the crash reports name

  static String getPlayerBuild(Context context) {
    return getVersionName(context);
  }

  static String getPlayerIdentifier(Context context) {
    return getLibraryName(context);
  }

  // ---- VR rendering settings of VOVRManager, for the engine

  void setBinauralizerEnabled(boolean enabled) {
    engine.setOption("binauralizer", enabled);
  }

  void setVrLayout(int layout) {
    engine.setOption("vrLayout", layout);
  }

  void setVrMode(int mode) {
    engine.setOption("vrMode", mode);
  }

  void setAudioOrientation(float yaw, float pitch, float roll) {
    engine.setOption("audioOrientation", new float[] { yaw, pitch, roll });
  }

  void setVrParameters(int zoom, float aspectRatio, int pupillaryDistance, int offsetX, int offsetY) {
    engine.setOption("vrParameters", new float[] { zoom, aspectRatio, pupillaryDistance, offsetX, offsetY });
  }
}
