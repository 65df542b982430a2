package com.telvanex.voplayer;
import android.media.AudioManager;
import java.lang.ref.WeakReference;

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
}
