package com.telvanex.voplayer;

import android.content.Context;
import android.media.MediaCrypto;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi
{
	    public enum EDrmEngineType { DefaultEngine, Embedded, MediaDrm }
	    
	public enum WmkOption {
		WMK_SURFACE_CHECKED,
		ENABLE_WMK_FOR_CLEAR_CONTENT,
		SIMULATE_NO_HEVC_HW_DECODER
	}
	private boolean audioDecodingForced = false;
	private boolean clearContentWmk = false;

	private boolean isSurfaceInitialized = false;

	public static class PlaybackSettings
	{
		public int bufferSizeMs = 0;
		public int bitrateHint = 0;
		public boolean adaptiveEnabled = true;
	}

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

	public static class FeatureFlags
	{
		public boolean flagA = false;
		public boolean flagB = false;
		public boolean flagC = false;
		public boolean flagD = false;
	}

	public static class PlaybackFlags
	{
		public boolean h264Supported = false;
		public boolean h265Supported = false;
		public boolean extraCodecSupported = false;
		public boolean av1Supported = false;
		public HdrFlags extraFlags = null;
	}

	public static class HdrFlags
	{
		public boolean hdrSupported = false;
		public boolean buffering = false;
		public boolean ended = false;
		public boolean dolbyVisionSupported = false;
		public boolean closed = false;
	}

	//
	// private members
	//
	private Context appContext = null;
	private IptvLossMonitorThread eventDispatcher = null;
	private DeviceInfoThread monitorThread = null;
	private PreparationThread openingTask = null;
	private VOPlaybackSessionReport playbackReport = null;

	private String dataSourceUrl;
	private boolean screenOnWhilePlaying;
	private boolean buffering2;
	private int sessionId2 = -1;
	private VOSurfaceView surfaceView = null;
	private VOTIFVideoOverlayView overlayView = null;
	private VOSurfaceView surfaceView2 = null;
	private int bufferedPercent = 0;
	private int bufferPercent = 0;
	private VOSystemInfo systemInfo = null;
	private boolean pendingStart = false;
	private int bitrateIndex = -1;
	private VOPlayer delegatePlayer = null;
	protected boolean active = false;
	private int displayMode = 0;
	private int dataTrackIndex = -1;
	private int drmTypeIndex = -1;
	private String cachePath = null;
	private boolean platformAudioDecoding = false;
	private boolean buffering = false;
	private final Object lock;
	private final Object drmLock;
	private int lastWidth = -1;
	private int lastHeight = -1;

	public enum IptvLossEventState {
		IPTV_LOSS_EVENT_STATE_IDLE,
		IPTV_LOSS_EVENT_STATE_STARTING,
		IPTV_LOSS_EVENT_STATE_RUNNING,
		IPTV_LOSS_EVENT_STATE_STOPPING,
	}
	
	public enum PlayerState { CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING};
	private PlayerState playerState = PlayerState.CREATED;
	private String drmInfo;
	private com.telvanex.drm.impl.DefaultDrmAgent drmSession;
	private String contentId;
	private DrmAgent.EDrmType drmType;
	private MediaCrypto videoCrypto;
	private MediaCrypto audioCrypto;
	private String customerId;
	private long lastPosition;
	private EDrmEngineType drmEngineType;
	private com.telvanex.drm.impl.PlayReadyDrmAgent playReadyAgent;
	private com.telvanex.drm.impl.AlternateDrmAgent playReadyAgent2;
	private com.telvanex.drm.impl.VodrmDrmAgent vodrmAgent;
	private com.telvanex.drm.impl.WidevineDrmAgent widevineAgent;
	protected EventHandler eventHandler;
	private WeakReference playerReference;
	private CopyOnWriteArraySet preparedListeners;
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
	private String codecType = null;
	private int altBitrateIndex = 0;
	private int altBitrateCount = 0;
	private boolean demoMode = false;
	private boolean completionPending = false;
	private boolean resumeRequested = false;
	private long lastPositionMs = 0L;
	private NetworkInfoThread networkInfoThread = null;
	private boolean active2 = false;
	private VOSubtitleFile[] subtitleFiles = null;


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
			if (PlayerState.PREOPENING == VOPlayer.playerStateOf(VOPlayer.this))
			{
				VOPlayer.setOpeningState(VOPlayer.this, PlayerState.CREATED);
			}
		}
	};

	public class VodMediaCasAgent extends VOMediaCasAgentVRMVODRM implements ConfigurationProvider {

		private VodMediaCasAgent(Context context) {
			super(context);
		}

		@Override
		public Configuration getConfiguration() {
			// Build a Configuration object from internal fields
			return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl, null);
		}
	}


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
		        drmAgent = playReadyAgent;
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
		playReadyAgent = null;
		drmSession = null;
		playReadyAgent2 = null;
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
			DeviceInfoThread thread = monitorThread;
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
			DeviceInfoThread thread = monitorThread;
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
			NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(1);
			NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(0);
			NetworkInfo ethernetNetwork = connectivityManager.getNetworkInfo(9);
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
			// Ethernet wins over Wi-Fi and Wi-Fi over cellular. The type numbers 9, 1 and 0 are
			// the ConnectivityManager constants for these networks.
			if (null != ethernetNetwork && ethernetNetwork.isAvailable() && ethernetNetwork.isConnected())
			{
				networkType = "ETHERNET";
			}
			else if (null != wifiNetwork && wifiNetwork.isAvailable() && wifiNetwork.isConnected())
			{
				for (NetworkInfo info : connectivityManager.getAllNetworkInfo())
				{
					if (info.getType() == 1)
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
			if (null != networkType && 0L != lastPositionMs && PlayerState.RELEASING != playerState)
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
		if (System.currentTimeMillis() >= lastPositionMs && playerState != PlayerState.RELEASING)
		{
			// lastPositionMs holds the earliest time of the next run, not a position. A call at
			// 1000 ms sets it to 11000, and calls before then do nothing. Since it starts at 0,
			// the first call always runs.
			lastPositionMs = System.currentTimeMillis() + 10000L;
			prepareNetworkInfoReport();
			(networkInfoThread = new NetworkInfoThread()).start();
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
		VOTunerHandler handler = primaryTunerHandler;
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
			drmVersion = Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(codeA) ? retrieveSdkInternalVersion(appContext).toLowerCase() : DrmAgent.getDrmVersion(appContext).toLowerCase();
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
	}

	public enum VOMediaType {
        VOMediaTypeUnkwown,
		VOMediaTypeVideo,
		VOMediaTypeAudio
	}

}
