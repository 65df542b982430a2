package com.telvanex.voplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.media.MediaCrypto;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.drm.impl.EmbeddedDrmAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class VOPlayer implements PlayerApi 
{
	 /**
	 * Proxy type configuration
	 */
	public enum ProxyType {
			/** No proxy **/
			PROXY_TYPE_NONE,
			/** Proxy that send HTTP forward requests **/
			PROXY_TYPE_HTTP,
			/** Socks v4 proxy **/
			PROXY_TYPE_SOCKS_V4,
			/** Socks v5 proxy **/
			PROXY_TYPE_SOCKS_V5,
			/** Proxy that forward HTTP CONNECT request (https only) **/ 
			PROXY_TYPE_HTTPS
	   };
	   
	static Boolean crashReportingEnabled;
	private static String logTag;
	private int currentMode = -1;
	private VOSurfaceView surfaceView = null;
	private int pendingMode = -1;
	private boolean cryptoEnabled;
	private MediaCrypto mediaCrypto;
	private MediaCrypto secondaryMediaCrypto;
	private String sessionIdentifier;
	private String[] optionValues;
	private long startTimestamp;
	private DefaultDrmAgent defaultDrmAgent;
	private EmbeddedDrmAgent embeddedDrmAgent;
	private WidevineMediaDrmAgent widevineDrmAgent;
	private WorkerThread workerThread;
	private MediaCasEventHandler mediaCasListener;
	private int internalState;
	private AutoCloseable closeableResource;
	private boolean released;
	boolean adActive;
	private VOLifecycleObserver lifecycleObserver;
	private CopyOnWriteArraySet listenerSet;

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

    /** indicates if the player instance is a leader or a follower instance **/
	public enum VOPlayerType {
		/** the player is a follower **/
		TYPE_FOLLOWER,
		/** the player is a leader **/
		TYPE_LEADER,
		TYPE_UNKNOWN
	};


	/**
	 * DebugOption
	 */
	public enum DebugOption {
		DBG_OPT_FORCE_MIN_INFO,
		DBG_OPT_OUTPUT_TO_FILE,
		DBG_OPT_SHOW_PLAYER_INFO,
		DBG_OPT_DISABLE_PROGUARD_CHECK,
		DBG_OPT_FORCE_VOPLAYERAPP_REDIRECTION
	}
	

   public static class FeatureFlags {
   	    public 	boolean flagA = false;
   	    public 	boolean flagB = false;
   	    public 	boolean flagC = false;
   	    public 	boolean flagD = false;
    }

   
   public static class PlaybackFlags {
	   public 	boolean h264Supported = false;
	   public 	boolean h265Supported = false;
	   public 	boolean hasVp9 = false;
	   public 	boolean av1Supported = false;
	   
	   public DisplayFlags 	extraFlags = null;
	}

   public static class DisplayFlags {
  	   public 	boolean hdrSupported = false;
	   public 	boolean buffering = false;
	   public 	boolean ended = false;
	   public 	boolean dolbyVisionSupported = false;
	   public 	boolean closed = false;
	}
   
   
   // ---------------------------------------------------------------------------------------------------
   // internal utilities
   // ---------------------------------------------------------------------------------------------------
    public static class EventPair {
    	Object first = null;
    	Object second = null;
    };
    
	public static class SessionState {
		public SessionState() {
			lastUpdateTime 	= 0;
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
		boolean active = false;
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
				tag = getLibraryName(voplayer);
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
					if ( (stickyAudioIntent = appContext.registerReceiver(this, new IntentFilter(Intent.ACTION_HDMI_AUDIO_PLUG))) != null ) {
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
			int stickyExtra = intent.getIntExtra(Intent.EXTRA_HDMI_AUDIO_PLUG_STATE, 1);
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
			displayRouter = new MediaRouterHelper(context, VOPlayer.getLibraryName(VOPlayer.this));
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

	// ---------------------------------------------------------------------------------------------------
	// configuration
	// ---------------------------------------------------------------------------------------------------
	public class Configuration
	{

	    final String provisioningUrl;
	    final String rightsUrl;
	    final String loginUrl;
		  final String licenserUrl;


	    /**
	     * The constructor is private, so only VOPlayer code can build a Configuration.
	     */
	    private Configuration(String pProvisioningUrl, String pRightsUrl, String pLoginUrl, String pLicenserUrl) 
	    {
	        provisioningUrl = pProvisioningUrl;
	        rightsUrl = pRightsUrl;
	        loginUrl = pLoginUrl;
			  licenserUrl = pLicenserUrl;
	    }
	};

	/**
	 * Prepared listener
	 * The callback will be called when player has been prepared
	 */
	public interface OnPreparedListener {

		/**
		 * Notification that the player has been prepared.
		 * @param player the player that indicates this callback
		 */
	    public void onPrepared(VOPlayer player);

	};
	
	/**
	 * Configuration provider interface
	 * User implementation interface to return a <code>Configuration</code> object
	 */
	public interface ConfigurationProvider {
		Configuration getConfiguration();
	};
	
	/**
	 * Content protocol type
	 */
    public enum VoContentProtocolType 
 	{
	   /** protocol value is unknown */
	   	VOCONTENT_UNKNOWN,
	   	/** http hls */
	   	VOCONTENT_HTTP_HLS,
	   	/** http dash*/
	   	VOCONTENT_HTTP_DASH,
	   	/** http smooth */
	   	VOCONTENT_HTTP_SMOOTHSTREAMING,
        /** RTP multicast*/
        VOCONTENT_IPTV_RTP	   	     
 	};
 	
public interface OnIPTVLossEventListener
 {
	 void onLossEvent(VOPlayer voplayer, VOPlaybackSessionStatistics.IPTVStatistics statistics);
	};


public interface OnErrorListener {

    /**
     * Notification about errors during playback or processing launch
     * @param voPlayer the player that indicates this callback
     * @param voStatus the error status
     * @param arg1 the secondary information status code
     */
    boolean onError(VOPlayer voPlayer, int voStatus, int arg1);
};

public interface OnInformationListener {

    /**
     * Notification about information during playback or processing launch
     * @param voPlayer the player that indicates this callback
     * @param what is the information status code
     * @param arg1 is the secondary information status code
     */
	boolean onInformation(VOPlayer voPlayer, int what, int arg1, Object arg);
};

public interface OnCompletionListener {

    /**
     * Notification about end of stream state
     * @param completedPlayer the player that indicates this callback
     */
    void onCompletion(VOPlayer completedPlayer);
};
public interface OnBufferingUpdateListener {

    /**
     * Notification about buffering
     * 
     * @param voPlayer the player that indicates this callback
     */
	void onBufferingUpdate(VOPlayer voPlayer, int bandwidthKbps);
};

public interface OnSeekCompleteListener {

    /**
     * Notification about seek to the requested position ended status during seeking operation
     * @param voPlayer the player that indicates this callback
     */
	void onSeekComplete(VOPlayer voPlayer);
};

public interface OnDownloadUpdateListener {

    /**
     * Notification about data download
     * 
     * @param voPlayer the player that indicates this callback
     */
	void onDownloadUpdate(VOPlayer voPlayer,int bandwidthKbps);
};

public interface OnVideoSizeChangedListener {
    /**
     * Notification about changing of stream resolution
     * 
     * @param voPlayer the player that indicates this callback
     * @param width widths of video frames in pixels
     * @param height heights of video frames in pixels
     */
	void onVideoSizeChanged(VOPlayer voPlayer,int width, int height);
};

 public enum VOVolumeType 
 {
	   /** volume is changed within the player */
	   VOVolumeTypePlayer,
	   /** volume is changed on the device */
	   VOVolumeTypeDevice
 };

}
