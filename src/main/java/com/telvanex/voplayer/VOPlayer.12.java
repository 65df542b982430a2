package com.telvanex.voplayer;

import android.content.Context;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.VodrmMediaDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.mediacas.VOMediaCasAgent;
import java.io.IOException;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOPlayer implements PlayerApi {

	private static int instanceCount;
	private static int debugLevel = 3; //Level 3 is the default debug mode
	private static boolean configLoaded = false; // Configuration is loaded only once 
	static private Map cachedDebugConfig = null; //use to cache the last debuglevel from the configuration
	static private boolean flagC = false; // set once the proxy parameters have been cached
	static private String[] cachedNames = null; //use to cache the last proxy parameters from the configuration
	private String dataSourceUrl;
	private boolean screenOnWhilePlaying;
	private int bitrateIndex = -1;
	private boolean firstPrepareDone = false;
	private VOSurfaceView surfaceView = null;
	private VOTIFVideoOverlayView overlayView = null;
	private VOSurfaceView secondarySurfaceView = null;
	private int viewMode = 0;
	private float volume = 1.0F;
	private VOSystemInfo systemInfo = null;
	private int trackIndex = -1;
	private boolean fullscreen = false;
	private boolean keepAspectRatio = true;
	private boolean forceAvcOnMtkSecureHevc = false;
	private VOTunerHandler primaryTuner = null;
	private VOTunerHandler tunerHandler = null;
	private VOPlayerStub activePlayback = null;
	private Message pendingMessage = null;
	private playbackListContent playbackList = null;
	private int typicalBitrate = -1;
	private int maximumBitrate = -1;
	private int minimumBitrate = -1;
	private PreferredVideoCodecType preferredVideoCodec = PreferredVideoCodecType.VOPREFERRED_VIDEO_CODEC_TYPE_DEFAULT;
	private PreferredAudioCodecType preferredAudioCodec = PreferredAudioCodecType.VOPREFERRED_AUDIO_CODEC_TYPE_DEFAULT;
	private String contentUri = null;
	private boolean audioDecodingForced = false;
	private boolean released = false;

	/**
	 * A copy of the application context is kept internally.
	 */
	private Context appContext = null;
	private InternalState playerState = InternalState.CREATED;
	private PreparationThread openingTask = null;
	private boolean eventPlaylistEnabled2 = true;
	private boolean demoMode = false;
	private String contentId;
	private double playbackSpeed;
	private String customerId;
	private String[] audioLanguages;
	private String[] customHeaders;
	private DrmAgent.EDrmType drmType;
	private EDrmEngineType drmEngineType;

	/**
	 * Interface to the VO DRM
	 */
	private DefaultDrmAgent defaultDrmAgent;
	private VodrmMediaDrmAgent vodrmAgent;
	private WidevineMediaDrmAgent widevineAgent;
	private VerimatrixAgent verimatrixAgent;
	private SessionTracker sessionTracker;
	private boolean needsSetup;
	private int audioStreamType;
	private boolean looping;
	private String adTagUrl;
	private boolean eventPlaylistEnabled;
	private String proxyHost;
	private int proxyPort;
	private int proxyTypeIndex;
	private String proxyUser;
	private String proxyPassword;
	private String cookie;
	private String adCookie;
	private String userAgent;
	private String adUserAgent;
	private String adCustomHeader;
	private String adTagUrl2;
	private String adTagUrlSecondary;
	private VOMediaCasAgent mediaCasAgent;
	private VOSmartLibManager smartLibManager;
	private VOLifecycleObserver lifecycleObserver;
	private Lifecycle lifecycle;
	private boolean adPlaying2;
	private int playerId;
	private String sessionId;
	protected PlayerEventHandler eventHandler2;
	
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
							if (response.responseCode == 200) {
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
						surfaceView.setDemoMode(true);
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
					setDrmType(drmType, drmEngineType);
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
					nativeMP_setVRMConfiguration(config.deviceId, config.vrmUrl, config.vroUrl, config.vroAuthToken);
				}

				/**
				 * SmartLib
				 */
				if(smartLibManager.isEnabled()) {
					setSmartLibEnabled(true);
				}

				startPreparation();

				if (eventHandler2 != null) {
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
		ContextTracker.track(context);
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
	public static void dispatchStateChange(VOPlayer p, boolean s)
	{
		p.handleStateChange(s);
	}
	public static boolean setStartupPending(VOPlayer p, boolean s)
	{
		p.startupPending = s;
		return s;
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
				surfaceView.showMessage(message);
			}
			else if (null != overlayView) {
				overlayView.showMessage(message);
			}
		}
		else {
			if (null != surfaceView) {
				surfaceView.hideMessage();
			}
			else if (null != overlayView) {
				overlayView.hideMessage();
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

	public static class ExtraConfig {
		private ExtraConfig() {
		}

		long durationMs;
		int offsetMs;
		int frameCount;
		int heightPx;
		long timestampMs;
		boolean enabled;
		String firstText;
		String secondText;
		boolean active;
	}

	public static class PlaybackOptions {
		private PlaybackOptions() {
		}

		int lengthInSeconds;
		boolean allowSeekBack;
		boolean allowTrickPlay;
		int alternateSwitchDown;
		int alternateSwitchUp;
		int bandwidthAverage;
		boolean timeshiftEnabled;
		boolean pauseEnabled;
		boolean seekEnabled;
		int rebufferingCount;
		double latitude;
		double contentDuration;
		double ratio;
		double bitrate;
		boolean mKeepFieldClearLocationBasedSecondaryContent;
		int mKeepFieldClearSecondaryContentCacheSizeKB;
	}

	public static class FeatureFlags {
		public boolean flagA = false;
		public boolean flagB = false;
		public boolean flagC = false;
		public boolean flagD = false;
	}

	public enum PlayerState {
		IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, BUFFERING, PLAYBACK_COMPLETE, PAUSED, ERROR, RELEASED,
	}

	public enum InternalState {
		CREATED, PREOPENING, OPENING, PREPARED, PLAYING, PAUSED, BUFFERING, STOPPED, RELEASING,
	}

	public static class PlaybackSettings {
		public int bufferSizeMs = 0;
		public int bitrateHint = 0;
		public boolean adaptiveEnabled = true;
	}

	public enum WmkOption {
		WMK_SURFACE_CHECKED, ENABLE_WMK_FOR_CLEAR_CONTENT, SIMULATE_NO_HEVC_HW_DECODER
	}

	public enum ProxyType {
		PROXY_TYPE_NONE, PROXY_TYPE_HTTP, PROXY_TYPE_SOCKS_V4, PROXY_TYPE_SOCKS_V5, PROXY_TYPE_HTTPS,
	}

	public enum EDrmEngineType {
		DefaultEngine, Embedded, MediaDrm,
	}

}
