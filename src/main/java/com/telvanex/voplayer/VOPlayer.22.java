package com.telvanex.voplayer;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.telvanex.drm.VOKeyRequestWrapper;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.SSLContext;

/**
 * Player facade. Preparation runs on PreparationThread and reports back through eventHandler2.
 * IPTV loss events come from IptvLossMonitorThread.
 */
public class VOPlayer implements PlayerApi {
	private static String cachedName;

	private int sessionId2 = -1;

	private VOTIFVideoOverlayView overlayView = null;

	private VOSurfaceView surfaceView2 = null;

	private long lastPosition2 = 0;

	private int codecTypeForced = 0;

	ArrayList cachedItems = new ArrayList();

	private VOPlayer nextPlayer = null;

	protected boolean active = false;

	private int displayMode = 0;

	private boolean seeking = false;

	private int typicalBitrate = -1;
	private int maximumBitrate = -1;
	private int minimumBitrate = -1;
	private int dataTrackIndex = -1;
	private int drmTypeIndex = -1;
	private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
	private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
	private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;
	private boolean clearContentWmk = false;
	private PreparationThread openingTask = null;

	/** playbackReport of the current VOPlayer instance. */
	private VOPlaybackSessionReport playbackReport = null;

	private VOFingerprintData fingerprintData = null;

	private int codecType2 = 0;

	private boolean enabled = true;

	private boolean audioEnabled;

	private String[] audioLanguages;

	private long lastPosition;

	private DefaultDrmAgent drmSession;

	private int errorCode;

	private boolean decodeFinished;

	protected EventHandler eventHandler2;

	/**
	 * Holds the player only through a WeakReference, so queued messages do not keep a released
	 * player alive. Messages that arrive after it has been collected are dropped.
	 */
	public static final class PlayerHandler extends Handler
	{
		WeakReference playerRef;

		public PlayerHandler(VOPlayer player)
		{
			// The no-argument Handler constructor binds to the calling thread's Looper, so this
			// must be built on a thread that has one.
			super();
			playerRef = new WeakReference(player);
		}

		@Override
		public void handleMessage(Message msg)
		{
			VOPlayer player = (com.telvanex.voplayer.VOPlayer) playerRef.get();
			if (player != null)
			{
				try
				{
					// Any Throwable from dispatch is swallowed, so one failing message cannot stop
					// the looper thread from handling later ones.
					dispatchMessage(player, msg);
				}
				catch (Throwable ex)
				{
				}
			}
		}
	}

	public enum EDrmEngineType
	{
		DefaultEngine,
		Embedded,
		MediaDrm;
	}

	/**
	 * The VOPlayer instance states.<br/>
	 * 
	 */
	public enum PlayerState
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
	};

	/**
	 * Media types.
	 */
	public enum VOMediaType {
		/**
		 * Specifies none of the above media type
		 */
		VOMediaTypeUnkwown,
		/**
		 * Specifies a video media type
		 */
		VOMediaTypeVideo,
		/**
		 * Specifies an audio media type
		 */
		VOMediaTypeAudio
	};

	/**
	 * DRM types
	 */
	public enum EDrmType
	{
		NONE,
		PLAYREADY,
		WIDEVINE,
		VODRM,
		FAIRPLAY,
		VERIMATRIX
	};

	public static class FeatureFlags
	{
		public boolean flagA = false;
		public boolean flagB = false;
		public boolean flagC = false;
		public boolean flagD = false;
	}

	//=======================================================================//
	/**
	 * OnInformationListener interface.<br/>
	 */
	public interface OnInformationListener
	{
		/**
		 * Called to notify information that occurs during playback
		 * 
		 * @param mp
		 *            The VOPlayer pointer.
		 * @param infoType
		 *            The information type.
		 * @param argument1
		 *            The int argument.
		 * @param obj
		 *            The object argument.
		 */
		boolean onInformation(VOPlayer mp, int infoType, int argument1, Object obj);
	}

	//=======================================================================//
	/**
	 * OnIPTVLossEventListener interface.<br/>
	 */
	public interface OnIPTVLossEventListener
	{
		/**
		 * Called to notify that a loss event occurs for an IPTV stream
		 *
		 * @param mp
		 *            The VOPlayer pointer.
		 */
		void onLossEvent(VOPlayer mp, VOPlaybackSessionStatistics.IPTVStatistics lossoccured);
	}

	/**
	 * Watermarking options.
	 */
	public enum WmkOption
	{
		WMK_SURFACE_CHECKED,

		ENABLE_WMK_FOR_CLEAR_CONTENT,

		SIMULATE_NO_HEVC_HW_DECODER
	}

	/**
	 * Scrubbing configuration object.<br>
	 * 
	 */
	public static class ScrubbingConfiguration
	{
		/** URL. */
		public String fileUrl;
		/** Manual mode. */
		public boolean manualMode = false;
		/** Download on demand. */
		public boolean downloadOnDemand = false;
		/** Maximum cache size. */
		public int maximumCacheSize = -1;
		/** Number of threads. */
		public int threadNumber = -1;
	}

	public enum  IptvLossEventState
	{
		IPTV_LOSS_EVENT_STATE_IDLE,
		IPTV_LOSS_EVENT_STATE_STARTING,
		IPTV_LOSS_EVENT_STATE_RUNNING,
		IPTV_LOSS_EVENT_STATE_STOPPING
	}

	public class EventHandler extends Handler {

		private VOPlayer owner;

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
						for (OnInformationListener listener : (CopyOnWriteArraySet<OnInformationListener>) getInformationListeners(VOPlayer.this))
						{
							listener.onInformation(owner, 8100, 8103, null);
						}
					}

				}
			}
		}

	}

	public enum EUniqueIdentifierType {
		VOPLAYER_ID,
		LEGACY_CSP_ID,
		LEGACY_QUICKPLAYER_ID,
		DEFAULT_ID,
		VOPLAYER_EXTENDED_ID,
		VOPLAYER_LONG_ID
	}

	public class VOLifecycleObserver implements LifecycleEventObserver
	{
		@Override
		public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event)
		{
			// Only ON_STOP and ON_START change the background flag; every other lifecycle event is
			// ignored.
			if (Lifecycle.Event.ON_STOP == event)
			{
				setInBackground(VOPlayer.this, true);
				return;
			}
			if (Lifecycle.Event.ON_START == event)
			{
				setInBackground(VOPlayer.this, false);
			}
		}
	}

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

	/** Identifiers of preferred video codecs. */
	public enum PreferredVideoCodecType
	{
		/** No preference. */
		VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT,
		/** Give preference to the MPEG-2 video decoder. */
		VOPREFERRED_VIDEO_CODEC_TYPE_MPEG2,
		/** Give preference to the AVC video decoder. */
		VOPREFERRED_VIDEO_CODEC_TYPE_AVC,
		/** Give preference to the HEVC video decoder. */
		VOPREFERRED_VIDEO_CODEC_TYPE_HEVC,
		/** All video decoders. */
		VOPREFERRED_VIDEO_CODEC_TYPE_ALL
	}

	/** Identifiers of preferred audio codecs. */
	public enum PreferredAudioCodecType
	{
		/** No preference. */
		VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT,
		/** Give preference to the AAC audio codec. */
		VOPREFERRED_AUDIO_CODEC_TYPE_AAC,
		/** Give preference to Dolby audio codecs. */
		VOPREFERRED_AUDIO_CODEC_TYPE_DOLBY,
		/** Give preference to the MP2 L1 audio decoder. */
		VOPREFERRED_AUDIO_CODEC_TYPE_MP2_L1,
		/** All audio codecs. */
		VOPREFERRED_AUDIO_CODEC_TYPE_ALL
	}

	public enum NetworkConstraint
	{
		/** No networking constraint. */
		VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
		/** Wifi networking. */
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
		/** Ethernet networking. */
		VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
		/** Wifi and ethernet networking. */
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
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
					Message message=eventHandler2.obtainMessage(12003,getSurfaceView(VOPlayer.this));
					eventHandler2.sendMessage(message);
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
				Handler handler = eventHandler2;
				if(null != handler)
				{
					Message message = handler.obtainMessage(11001);
					eventHandler2.sendMessage(message);
					return;
				}
			}

			// preparation did not complete: go back to the created state
			if(cancelled)
				return;
			// Only PREOPENING is rolled back. Any other state set meanwhile is left alone, and a
			// cancelled task changes nothing.
			if(PlayerState.PREOPENING == getPlayerState(VOPlayer.this))
				setOpeningState(VOPlayer.this, PlayerState.CREATED);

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
}
