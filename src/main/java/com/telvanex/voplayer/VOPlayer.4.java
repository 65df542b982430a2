package com.telvanex.voplayer;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.telvanex.common.VOLogger;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.VOBaseMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.mediacas.VOMediaCasAgent;
import com.telvanex.mediacas.VOMediaCasAgentVRMGeneric;
import com.telvanex.mediacas.VOMediaCasAgentVRMVODRM;
import com.telvanex.mediacas.VOMediaCasAgentVRMWidevine;
import com.telvanex.mediacas.VOMediaCasAgentWidevine;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 
 * The VOPlayer class provides a way to play audio and video. The behaviors of
 * this class following a state machine. Be aware that many methods need to be
 * invoked in some specific states.
 * 
 */
public class VOPlayer implements PlayerApi {
	private static final String TAG = "VOPlayer";

	/**
	 * Handler dispatching messages to the player while it is still reachable.
	 */
	public static final class PlayerHandler extends Handler {
		/**
		 * The player is held weakly, so a queued message never keeps a discarded player alive;
		 * messages that arrive after it has been collected are dropped.
		 */
		WeakReference playerRef;

		public PlayerHandler(VOPlayer player) {
			playerRef = new WeakReference<>(player);
		}

		@Override
		public void handleMessage(Message message) {
			VOPlayer player = (VOPlayer) playerRef.get();
			if (player != null) {
				try {
					// Any Throwable from message handling is caught and ignored, so one failing
					// message cannot end the handler's looper thread.
					VOPlayer.handlePlayerMessage(player, message);
				} catch (Throwable e) {
				}
			}
		}
	}

	public enum EDrmEngineType {
		DefaultEngine,
		Embedded,
		MediaDrm
	}

	public enum PlayerState {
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
	
	public enum EDrmType {
    	NONE,
    	PLAYREADY,
    	WIDEVINE,
    	VODRM,
    	FAIRPLAY,
    	VERIMATRIX
	}

	/**
	 * 
	 * Network constraint
	 * 
	 */
	public enum NetworkConstraint {
		/**
		 * Same as "No Constraint"
		 */
		VO_PLAYBACK_NETWORK_CONSTRAINT_NONE,
		/**
		 * Allow WiFi.
		 */
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI,
		/**
		 * Allow Ethernet.
		 */
		VO_PLAYBACK_NETWORK_CONSTRAINT_ETHERNET,
		/**
		 * Allow WiFi and Ethernet.
		 */
		VO_PLAYBACK_NETWORK_CONSTRAINT_WIFI_ETHERNET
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
	 * Audio codec capabilities
	 * 
	 */
	public static class FeatureFlags {
		/**
		 * Flag A, if the decoder is AAC, this value will be true.
		 */
		public boolean flagA = false;
		/**
		 * Flag B, if the decoder is AC3, this value will be true.
		 */
		public boolean flagB = false;
		/**
		 * Flag C, if the decoder is EC3, this value will be true.
		 */
		public boolean flagC = false;
		/**
		 * Flag D, if the decoder is AC4, this value will be true.
		 */
		public boolean flagD = false;
	}

	/**
	 * 
	 * Watermark options
	 * 
	 */
	public enum WmkOption {
		WMK_SURFACE_CHECKED,
		ENABLE_WMK_FOR_CLEAR_CONTENT,
		SIMULATE_NO_HEVC_HW_DECODER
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

	private VOSurfaceView surfaceView = null;
	private VOTIFVideoOverlayView overlayView = null;
	private VOSurfaceView surfaceView2 = null;

	private int bufferPercent = 0;
	private VOSystemInfo systemInfo = null;
	private int codecTypeForced = 0;
	private boolean pendingStart = false;
	private boolean followerMode = false;
	private boolean allowSeek = true;
	private boolean bufferingFlag = false;
	
	private VOTunerHandler tunerHandler = null;
	private VOPlayer delegatePlayer = null;
	private VOPlayerStub activePlayback = null;
	protected boolean active = false;

	private NetworkConstraint networkConstraint = NetworkConstraint.VO_PLAYBACK_NETWORK_CONSTRAINT_NONE;

	private String codecName = null;

	private Context appContext = null;

	private PlayerState playerState = PlayerState.CREATED;

	private PlayerHandler messageHandler = null;
	private String codecType = null;
	private boolean adPlaying = false;
	private int downloadPercent = 0;

	private VOAdInsertionManager adInsertionManager;
	private String[] stringValues;
	private long savedValue;
	private MediaCasEventsForwarder mediaCasListener;
	private int pendingValue;
	private VOMediaCasAgent mediaCasAgent;
	private VOMediaCasAgent.MediaCasType mediaCasType;
	ScrubbingManager thumbnailProcessor;
	private MarkerView positionTracker;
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
					surfaceView.setAspectRatio(getDisplayAspectRatio());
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
		if (PlayerState.RELEASING == playerState) {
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
		// Runs on both the success and the failure path.
		MarkerView.stopTracking(positionTracker);
	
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

		MarkerView.stopTracking(positionTracker);
		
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
			return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl,null);
		}
	}

	/**
	 * @hide
	 * 
	 */
	public class WidevineMediaCasAgent extends VOMediaCasAgentVRMWidevine implements ConfigurationProvider{
		
		private WidevineMediaCasAgent(Context context) {
			super(context);
		}
		
		@Override
		public Configuration getConfiguration() {
			return new Configuration(mProvisioningUrl, mRightUrl, mLoginUrl, mLicenserUrl,null);
		}
	}

}
