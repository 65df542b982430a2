package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCrypto;
import android.os.Handler;
import android.os.Message;
import com.telvanex.exceptions.VOStatusCode;

public class VOPlayer implements PlayerApi
{
    private MediaCrypto mediaCrypto = null;
    private MediaCrypto audioCrypto = null;

    private boolean mAudioEnabled;

    private int errorCode = 0;

    private String customerId = null;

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

    protected EventHandler eventHandler2;
    private VOSurfaceView surfaceView2            = null;
    private int bufferedPercent         = 0;
    private float playbackSpeed2         = 1.0f;
    private boolean buffering2 = false;

    private int bitrateIndex    = -1;
    private String contentUri = null;
    private VOFingerprintData fingerprintData = null;
    private long lastPosition;
    boolean mOpened;

    public class OpeningThread extends Thread
    {
        /**
         * The constructor is private, so only VOPlayer itself can create and start this thread.
         */
        private OpeningThread()
        {
        }

        /**
         * When needsOpenNotification says so and a handler exists, message 11002 is posted and the
         * thread ends at once. Otherwise the state may fall back from PREOPENING to CREATED.
         */
        @Override
        public void run()
        {
            // Posts message 11002 to the event handler instead of falling back to the created state
            if (needsOpenNotification(VOPlayer.this))
            {
                // The handler is read into a local and null-checked before a message is obtained
                // from it.
                Handler handler = VOPlayer.this.eventHandler2;
                if (handler != null)
                {
                    Message msg2 = handler.obtainMessage(11002);
                    VOPlayer.this.eventHandler2.sendMessage(msg2);
                    // Returning here skips the fallback below, so the opening state is left as it
                    // is whenever the message is sent.
                    return;
                }
            }

            // Only PREOPENING is reset. If the state has already moved on to OPENING or later, it
            // is left alone so that progress made meanwhile is not undone.
            if (OpeningState.PREOPENING == getOpeningState(VOPlayer.this))
            {
                setOpeningState(VOPlayer.this, OpeningState.CREATED);
            }
        }
    }

    /**
     * Declaration order is part of the contract, because StateInfo(int, int) maps integers to
     * these constants by ordinal. Reordering, inserting or removing a constant changes which state
     * each integer means.
     */
    public enum PlayerState
    {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        PLAYING,
        BUFFERING,
        PLAYBACK_COMPLETE,
        PAUSED,
        ERROR,
        RELEASED
    }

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

    public static class FeatureFlags
    {
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;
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

    public enum DebugLevel
    {
        DBG_LVL_NO, /**< No traces (even the errors). */
        DBG_LVL_ERROR, /**< Errors only. */
        DBG_LVL_WARNING, /**< Errors and warnings. */
        DBG_LVL_INFO, /**< Errors, warnings and infos. */
        DBG_LVL_ENTRY, /**< Errors, warnings, infos and function entry. */
        DBG_LVL_DEV
    /**< Full Trace (dev = Development Trace). */
    }

    public static class VOQuarterInfo
    {
        public VOPlayerQuarterDisplay quarter;  // the quarter ID
        public int animationDuration;   // the duration for the zoom
        public boolean isAnimationEnable;   // enable animation or not
    }

    public enum HttpHeaderFileType
    {
        VOMEDIA_HTTP_HEADER_FILE_TYPE_NONE,
        VOMEDIA_INFO_HEADER_FILE_TYPE_PLAYLIST,
        VOMEDIA_INFO_HEADER_FILE_TYPE_FRAGMENT,
        VOMEDIA_INFO_HEADER_FILE_TYPE_ALL
    }

    public enum WmkOption
    {
        WMK_SURFACE_CHECKED,

        ENABLE_WMK_FOR_CLEAR_CONTENT,

        SIMULATE_NO_HEVC_HW_DECODER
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

    public static class AdCreativeInformation
    {
        private final String iFrameResource;
        private final String apiFramework;
        private final AdCreativeParameters adParameters;
        private final String adExtraParameters;

        /**
         * This constructor always leaves adExtraParameters null; use the four-argument constructor
         * to set it.
         */
        public AdCreativeInformation(String _iFrameResource, String _apiFramework,
                AdCreativeParameters _adParameters)
        {
            iFrameResource  = _iFrameResource;
            apiFramework    = _apiFramework;
            adParameters    = _adParameters;
            adExtraParameters = null;
        }

        public String getAdExtraParameters()
        {
            return adExtraParameters;
        }

        public AdCreativeParameters getAdParameters()
        {
            return adParameters;
        }

        public String getApiFramework()
        {
            return apiFramework;
        }

        public String getIFrameResource()
        {
            return iFrameResource;
        }

        public AdCreativeInformation(String _iFrameResource, String _apiFramework,
                AdCreativeParameters _adParameters, String extraParameters)
        {
            iFrameResource  = _iFrameResource;
            apiFramework    = _apiFramework;
            adParameters    = _adParameters;
            adExtraParameters = extraParameters;
        }
    }

    /**
     * Defines the configuration of Scrubbing.
     */
    public static class ScrubbingConfiguration
    {
        /**
         * Defines if the Scrubbing needs to be activated in manual mode or not.
         */
        public boolean manualMode = false;

        /**
         * Defines if the Scrubbing needs to be downloaded in DownloadOnDemand or not.
         */
        public boolean downloadOnDemand = false;

        /**
         * Defines the maximum cache size of Scrubbing contents.
         */
        public int maximumCacheSize = -1;

        /**
         * Defines the Scrubbing thread's number
         */
        public int threadNumber = -1;

        /**
         * Defines the Scrubbing file URL.
         */
        public String fileUrl;
    }

    public enum VOPlayerSeverity
    {
        SEVERITY_INFO,
        SEVERITY_WARNING,
        SEVERITY_ERROR
    }

    public enum VOPlayerEnabledReports
    {
        REPORT_NONE,
        REPORT_CRASHES,
        REPORT_ERRORS,
        REPORT_ALL
    }

    public enum AdRequestType
    {
        AD_REQUEST_VAST_URI,
        AD_REQUEST_VAST_BUFFER,
        AD_REQUEST_VMAP_URI,
        AD_REQUEST_VMAP_BUFFER,
        AD_REQUEST_MAST_URI,
        AD_REQUEST_MAST_BUFFER,
        AD_REQUEST_AUTO
    }

    public enum AdOriginType
    {
        AD_ORIGIN_CSAI,
        AD_ORIGIN_BPK_SSAI
    }

    public static class DolbyLevel
    {
        /** Defines if it is [yes] or not [no] a Dolby Surround Stream **/

        public boolean isDolby = false;

        public boolean isAC3 = false;
        public boolean isEC3 = false;
        public boolean isAC4 = false;

    }

    public static class PlaybackOptions
    {
        int bandwidthAverage;

        int rebufferingCount;

        int alternateSwitchDown;

        int alternateSwitchUp;

        int lengthInSeconds;

        double latitude;

        double contentDuration;

        boolean allowTrickPlay;

        boolean allowSeekBack;

        boolean useSourceBuffer;

        boolean asyncMode;

        boolean negativeEarlyPts;

        double positionRatio;

        double bitrate;
        boolean mKeepFieldClearLocationBasedSecondaryContent;
        int mKeepFieldClearSecondaryContentCacheSizeKB;

        /**
         * The constructor is private, so instances can only be created from inside VOPlayer. The
         * fields are package-private and keep Java defaults of zero and false until set there.
         */
        private PlaybackOptions()
        {
        }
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

    public static class AdBannerParameters
    {
        /**
         * Defines if the Ad Banner is visible or not.
         */
        public boolean visibility = false;

        /**
         * Defines if the banner is closable or not.
         */
        public boolean closable = false;

        /**
         * Defines the duration that the banner is visible.
         */
        public int duration = -1;

        public String requestURL = null;

        /**
         * AdBanner event listener.
         */
        OnAdBannerEventListener eventListener = null;

        public enum AdBannerEventType
        {
            AD_BANNER_EVENT_CHANGED,

            AD_BANNER_EVENT_CLICKED,

            AD_BANNER_EVENT_REPORTED,

            AD_BANNER_EVENT_DIMENSIONS_CHANGED
        }

        public interface OnAdBannerEventListener
        {
            /**
             * @param eventType The type of the event.
             * @param data Additional data of the event.
             */
            public void onAdBannerEvent(AdBannerEventType eventType, Object data);
        }

        /**
         * Only one listener is held at a time; registering another replaces the previous one.
         */
        public void setOnAdBannerEventListener(OnAdBannerEventListener listener)
        {
            eventListener = listener;
        }

        /**
         * Removes the registered listener, whatever listener is passed.
         */
        public void removeOnAdBannerEventListener(OnAdBannerEventListener listener)
        {
            eventListener = null;
        }
    }

    public static class PlaybackSettings
    {
        public int bufferSizeMs;
        public int bitrateHint;
        public boolean adaptiveEnabled;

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

    public static class IptvNetworkConfiguration
    {
        public int m_iMaxRebufferingTime = -1;

        public int m_iNetworkLossTimeout = -1;

        public int m_iOriginalNetworkId = -1;

        public int m_iTransportStreamId = -1;

        public int m_iServiceId = -1;

        /**
         * Each argument is applied only when it is greater than zero; zero or a negative value
         * keeps the field's current value. For example, setDvbTriplet(1, 0, 5) sets the network id
         * to 1 and the service id to 5, and leaves the transport stream id at -1.
         */
        public void setDvbTriplet(int uiOrigNetId, int uiTransportStreamId, int uiServiceId)
        {
            // The value -1 cannot be reached again through this method once a positive value has
            // been set.
            if (uiOrigNetId > 0)
            {
                m_iOriginalNetworkId = uiOrigNetId;
            }
            if (uiTransportStreamId > 0)
            {
                m_iTransportStreamId = uiTransportStreamId;
            }
            if (uiServiceId > 0)
            {
                m_iServiceId = uiServiceId;
            }
        }
    }

    public static class IptvLocalTimeshiftConfiguration
    {
        public int m_iMaxSeekableRange = -1;

        public int m_iLocalStorageMaxSize = -1;

        public boolean m_bRestartVideoDecoderOnFirstResume = true;

        public String m_storagePathForLocalTimeshift = null;

        public boolean m_bTimeshiftStartupOnDemand = true;

        /**
         * The startup delay here defaults to 30000, while the comparable field in TimeshiftConfig
         * defaults to -1.
         */
        public int m_iTimeshiftStartupDelay = 30000;
    }

    public static class VOFmaParameters
    {
        public String mConfigurationUrl;
    }

    public static class VOPlayerInitParameters
    {
        public VOFmaParameters mFmaParameters;

        public Context mApplicationContext;

        public String mPlayerId;

        public String mApplicationName;
        public String mApplicationVersion;
        public String mDeviceID;
        public String mSerialNumber;
        public String mDeviceCategory;
        public String mTerminalId;
        public String mFirmwareVersion;
    }

    public enum ModuleId
    {
        MODULE_FMA,
    }


    public interface VOPlayerInitListener
    {

        void onInitStatus(ModuleId moduleId,  VOStatusCode status);
    }

    public static class SessionInfo
    {
        long firstTimestamp;
        long endTimeMs;
        String cookie;
        int videoWidth;
        int videoHeight;

        /**
         * The constructor is private, so only VOPlayer can create an instance. Unset fields stay
         * at zero or null.
         */
        private SessionInfo()
        {
        }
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

    public enum AudioPresenter
    {
        OPENSL,
        AUDIOTRACK
    }

    public static class VOMultiViewPlayerConfig
    {
        public int synchroDelay = 0;
        public int maximumBitrateForFollower = 0;
        public boolean isAudioEnabled = false;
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

    public enum IptvLossEventState
    {
        IPTV_LOSS_EVENT_STATE_IDLE,
        IPTV_LOSS_EVENT_STATE_STARTING,
        IPTV_LOSS_EVENT_STATE_RUNNING,
        IPTV_LOSS_EVENT_STATE_STOPPING
    }

    public static class ExtraConfig
    {
        boolean enabled;
        boolean active;
        long durationMs;
        int heightPx;
        String firstText;
        String secondText;
        int frameCount;
        int offsetMs;
        long lastUpdateMs;

        /**
         * The constructor is private, so only VOPlayer can create an instance. Every field starts
         * at Java's default of false, zero or null.
         */
        private ExtraConfig()
        {
        }
    }
}
