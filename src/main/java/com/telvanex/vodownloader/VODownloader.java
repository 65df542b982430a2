package com.telvanex.vodownloader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.telvanex.common.VOLibraryLoader;
import com.telvanex.common.VOSSLManager;
import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOPlayreadyAgent;
import com.telvanex.drm.VOVerimatrixAgent;
import com.telvanex.drm.VOViaccessAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.drm.impl.DrmAgent;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.DefaultDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlaybackSessionReport;
import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSystemInfo;
import com.telvanex.voplayer.VOSystemInfoRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Inet4Address;

/**
 * The VODownloader class is a main class.
 *
 * VODownloader manages the downloading of a stream file.
 * <p>
 * The VODownloader class allows you to:
 * <li> Download stream file
 * <li> Choose quality
 * <li> Set various options, digest authentication, custom HTTP header
 * <li> Define proxy 
 */

public class VODownloader
{
	
	// Native handle, set by the native library
	private long m329t7p639082847842=0;
	private String downloadRootPath=null;
	private String cachePath=null;
	private String mediaId=null;
	private static int instanceCounter=0;
	private boolean downloading=false;
	private static Context appContext;
	private static String licensePath;
	private DrmAgent.EDrmType drmType = DrmAgent.EDrmType.DRM_TYPE_UNKNOWN;
	
	private VerimatrixAgent verimatrixAgent = null;
	private DefaultDrmAgent playreadyAgent = null;
	private static boolean assetsExtracted=false;

	private EventHandler handler;
	private String tag="VODownloader";
	private long lastNetworkCheckTime=0;
	private WifiInfoThread wifiInfoThread=null;
	private static boolean libraryLoaded;

//	default flag index
	private static int flagIndex = 3;
	
    private OnPreparedListener preparedListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;

    private final int networkCheckDelayMs = 10000;
    private NetworkCheckTimer networkTimer = null;
    private boolean paused = false;
    private DownloadNetworkConstraint networkConstraint = DownloadNetworkConstraint.NONE;
    
   static {
       libraryLoaded = VOLibraryLoader.load();
       if (true == libraryLoaded) {
    	   RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY();
       }
    }
   
    public interface OnErrorListener
    {
        /**
         * Called to indicate an error.
         * @param downloader the VODownloader the error pertains to
         * @param what the type of error
         * @param extra an extra code for error.
         * @return true if the method handled the error, false if it didn't.
         */
        boolean onError(VODownloader downloader, int what, int extra);
    }

    /** error
     *
     * List below errors API for download and playback.
     * <li> DOWNLOADER_ERROR_UNKNOWN
     * <li> DOWNLOADER_ERROR_NETWORK_BROKEN
     * <li> DOWNLOADER_ERROR_LIVE_UNSUPPORTED
     */
    public static final int DOWNLOADER_ERROR_UNKNOWN=200;

    /**
     * Cannot download media URI
     */
    public static final int DOWNLOADER_ERROR_NETWORK_BROKEN=201;
    /**
     * Not enough space to store downloaded contents.
     */
    public static final int DOWNLOADER_ERROR_NOMORESPACE=202;
    /**
     * The version is no longer supported.
     */
    public static final int DOWNLOADER_ERROR_VERSION_UNSUPPORTED=203;
    /**
     * Live is not supported on that version.
     */
    public static final int DOWNLOADER_ERROR_LIVE_UNSUPPORTED=204;
    /**
     * Bad URL.
     */
    public static final int DOWNLOADER_ERROR_BAD_URL=205;
    /**
     * Cache Allow Flag is set to NO.
     */
    public static final int DOWNLOADER_ERROR_CACHEALLOWFLAG_NO=206;
    
    
    /**
     * Offline is not allowed.
     */
    public static final int DOWNLOADER_ERROR_OFFLINE_NOT_ALLOWED=212;
    
    /**
     * Network is not available or does not match network constraints
     */
    public static final int DOWNLOADER_ERROR_DOWNLOAD_NETWORK_CONSTRAINT_NOT_VERIFIED = 215;
    
    /**
     * Security problem
     */
    public static final int DOWNLOADER_ERROR_SECURITY = 216;   
    
    /**
     * Download cannot start due to SSL issue
     */
    public static final int DOWNLOADER_ERROR_DOWNLOAD_NETWORK_SSL_ERROR = 217;
    
    
    
    
    
    public interface OnInfoListener
    {
        /**
         * Called to indicate an info or a warning.
         * @param downloader the VODownloader the info pertains to.
         * @param what the type of info or warning.
         * @param extra an extra code, specific to the info. Typically implementation dependant.
         * @return true if the method handled the info, false if it didn't.
         */
        boolean onInfo(VODownloader downloader, int what, int extra);
    }

    /** info
     *
     * List below infos API for download and playback.
     * <li> DOWNLOADER_INFO_UNKNOWN
     * <li> DOWNLOADER_INFO_NETWORK_DOWN
     * <li> DOWNLOADER_INFO_NETWORK_BACK
     * <li> DOWNLOADER_INFO_DOWNLOAD_PROGRESS
     * <li> DOWNLOADER_INFO_DOWNLOAD_COMPLETED
     * <li> DOWNLOADER_INFO_DOWNLOAD_COMPLETION
     */
    public static final int DOWNLOADER_INFO_UNKNOWN=100;

    /**
     * Cannot download media URI but a solution is found. Downloading is continuing.
     */
    public static final int DOWNLOADER_INFO_NETWORK_DOWN=101;
    /**
     * The downloading is running.
     */
    public static final int DOWNLOADER_INFO_NETWORK_BACK=102;
    /**
     * Downloading is progressing.
     */
    public static final int DOWNLOADER_INFO_DOWNLOAD_PROGRESS=103;
    /**
     * Downloading is finished.
     */
    public static final int DOWNLOADER_INFO_DOWNLOAD_COMPLETED=104;
    /**
     * Not enough space to store downloaded contents.
     */
    public static final int DOWNLOADER_INFO_LOWSPACE=105;
    /**
     * Downloading speed.
     */
    public static final int DOWNLOADER_INFO_DOWNLOAD_SPEED=106;
    /**
     * Offline is not allowed.
     */
    public static final int DOWNLOADER_INFO_OFFLINE_NOT_ALLOWED =107; 
    
    /**
     * Offline keys renewal started.
     */
    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_STARTED = 108;
    
    /**
     * Offline keys renewal finished.
     */
    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_COMPLETED = 109;
    
    /**
     * Offline keys renewal interrupted.
     */
    public static final int DOWNLOADER_INFO_OFFLINE_KEYS_RENEWAL_INTERRUPTED = 110;
    
    /**
     * Fragment skipped.
     */
    public static final int DOWNLOADER_INFO_FRAGMENT_SKIPPED = 111;
    
    /**
     * Downloading is finished.
     */
    public static final int DOWNLOADER_INFO_DOWNLOAD_COMPLETION = 112;

    /**
     * Network is not available or does not match network constraints
     */
    public static final int DOWNLOADER_INFO_NETWORK_CONSTRAINT_NOT_VERIFIED = 113;

    /**
     * Network matches the network constraints again, downloading resumes
     */
    public static final int DOWNLOADER_INFO_NETWORK_CONSTRAINT_BACK = 114;
    
    

    public interface OnPreparedListener
    {
        /**
         * Called when the downloader is ready to start.
         * @param downloader the VODownloader that is ready for start.
         */
        void onPrepared(VODownloader downloader);
    }
    
    public enum DownloadNetworkConstraint {
        NONE,
        WIFI,
        ETHERNET,
        WIFI_ETHERNET        
    }

    public enum Accessibility {
		UNSET,
		VISUALLY_IMPAIRED,
		HARD_OF_HEARING,
		DESCRIPTION,
		ENHANCED_AUDIO_INTELLIGIBILITY,
		CAPTION,
		SIGN,
		UNKNOWN,
	}

	public enum AdaptationSetRole {
		UNSET,
		ALTERNATE,
		COMMENTARY,
		DESCRIPTION,
		DUB,
		EMERGENCY,
		MAIN,
		SUBTITLE,
		SUPPLEMENTARY,
		UNKNOWN,
	}
    

    public static final class SubtitleTrackInfo {

    	/**
    	 * Language code (alpha 3)
    	 */
        public String language;
        /**
    	 * Language display name
    	 */
        public String name;
        /**
    	 * Default track
    	 */
        public boolean isDefault;
        /**
    	 * Force track
    	 */
        public boolean isForce;
        /**
    	 * Duration of downloaded content
    	 */
        public  int downloadedDuration;
        /**
    	 * Adaptation set role of the track
    	 */
        public AdaptationSetRole adaptationSetRole;
        /**
    	 * Accessibility scheme of the track
    	 */
        public Accessibility accessibility;
        
        /**
    	 * Subtitle codec format
    	 */
        public String codec;
        
        public SubtitleTrackInfo(String language, String name, boolean isDefault, boolean isForce, int downloadedDuration, int adaptationSetRole) 
        {
        	this.language = language;
        	this.name = name;
        	this.isDefault = isDefault;
        	this.isForce = isForce;
        	this.downloadedDuration = downloadedDuration;
        	this.adaptationSetRole = AdaptationSetRole.values()[adaptationSetRole];
        }
        public SubtitleTrackInfo(String language, String name, boolean isDefault, boolean isForce, int downloadedDuration, int adaptationSetRole, int accessibility) 
        {
        	this(language, name, isDefault, isForce, downloadedDuration, adaptationSetRole);
        	this.accessibility = Accessibility.values()[accessibility]; 
        }

        public SubtitleTrackInfo(String language, String name, boolean isDefault, boolean isForce, int downloadedDuration, int adaptationSetRole, int accessibility, String codec) 
        {
        	this(language, name, isDefault, isForce, downloadedDuration, adaptationSetRole, accessibility);
        	this.codec = codec; 
        }
        
    }

    public static final class AudioTrackInfo {

    	/**
    	 * Language code (alpha 3)
    	 */
        public String language;
        /**
    	 * Language display name
    	 */
        public String name;
        /**
    	 * Default track
    	 */
        public boolean isDefault;
        /**
    	 * Duration of downloaded content
    	 */
        public  int downloadedDuration;
        /**
    	 * Adaptation set role of the track
    	 */
        public AdaptationSetRole adaptationSetRole;
        /**
    	 * Accessibility scheme of the track
    	 */
        public Accessibility accessibility;

        /**
    	 * Adaptation set Id
    	 */
        public int adaptationSetId;
        
        /**
    	 * Audio bandwidth
    	 */
        public  int bandwidth;

        
        /**
    	 * Audio codec format
    	 */
        public String codec;
                
        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int adaptationSetRole) 
        {
        	this.language = language;
        	this.name = name;
        	this.isDefault = isDefault;
        	this.downloadedDuration = downloadedDuration;
        	this.adaptationSetRole = AdaptationSetRole.values()[adaptationSetRole];
        	this.codec = null;
        }
        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int adaptationSetRole, int accessibility) 
        {
        	this(language, name, isDefault, downloadedDuration, adaptationSetRole);
        	this.accessibility = Accessibility.values()[accessibility]; 
        }

        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int adaptationSetRole, int accessibility, int adaptationSetId) 
        {
        	this(language, name, isDefault, downloadedDuration, adaptationSetRole, accessibility);
        	this.adaptationSetId = adaptationSetId; 
        }

        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int adaptationSetRole, int accessibility, int adaptationSetId, int bandwidth) 
        {
        	this(language, name, isDefault, downloadedDuration, adaptationSetRole, accessibility, adaptationSetId);
        	this.bandwidth = bandwidth;
        }
        public AudioTrackInfo(String language, String name, boolean isDefault, int downloadedDuration, int adaptationSetRole, int accessibility, int adaptationSetId, int bandwidth, String codec) 
        {
        	this(language, name, isDefault, downloadedDuration, adaptationSetRole, accessibility, adaptationSetId, bandwidth);
        	this.codec = codec; 
        }
        
    }
    
    public static abstract class DownloadedAlternateInfo {
    }
    
	/**
	 * Constructor for VODownloader.
	 * @param appContext Application Context.
	 * @param mediaId Sets the mediaId of Media to download.
	 */
	public VODownloader(Context appContext,  String mediaId)
	{
		// Base initialization
		super();
		// Initialize variables
		initialize(appContext, mediaId);
	}
	


	
	/**
	 * Initialize VODownloader variables.
	 *
	 * @param appContext Application Context.
	 * @param mediaId Sets the mediaId of Media to download.
	 */
	private void initialize(Context appContext,  String mediaId)
	{

		tag=new String("VODownloader#"+(instanceCounter++));
		Looper looper;
		if ((looper = Looper.myLooper()) != null) {
			handler = new EventHandler(this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			handler = new EventHandler(this, looper);
		} else {
			handler=null;
		}
		if (appContext != null) {
			initCachePath(appContext);
		}
		this.mediaId = mediaId;
		QkUwRDExN0FDRjk4NDA3N0FGMzM1MjgyNEYwMEY1MTE(new WeakReference(this), cachePath, this.mediaId);
		
		if(appContext != null) {
		copyLicenseFile(appContext);
		this.appContext = appContext;
		prepareLicense(appContext);
		    resetState();
		nativeInitDrm(appContext,licensePath);
         }
		
	}

	private void prepareLicense(Context appContext) {		
		copyLicenseFile(appContext);
		MTkyN0UzQjNGRTA0NEUyM0FDNjkyRkQ1OENBMkU3QTY(licensePath);
	}


	/**
	 * Release resources associated with this VODownloader object.
	 *
	 */
	private void releaseResources()
	{

		if(networkTimer!=null)
		{
			networkTimer.cancel();
			networkTimer=null;
		}
		
		handler = null;
		downloading = false;
		paused=false;
		preparedListener = null;
		errorListener = null;
		infoListener = null;
		
		M0I5MTU0MTJDQTQxNEQ0MUI0M0ZDOUNERDVGRUJGMEY();
		
		lastNetworkCheckTime=0;
		if(wifiInfoThread!=null){
			wifiInfoThread.cancel();
			wifiInfoThread.interrupt();
			wifiInfoThread=null;
		}

	}

	/**
	 * Call when VODownloader object is garbage collected.
	 *
	 */
	@Override
	public void finalize() throws Throwable
	{
		releaseResources();
		  super.finalize();
	}

	/**
	 * Used internally by native code to send callback to Java API interface.
	 */
	private static void m2yugdva7tpoe4A1(Object downloaderReference, int what, int arg1, int arg2, Object obj)
	{
		// The native side holds only a weak reference, so a collected downloader drops its pending
		// callbacks instead of being kept alive by them.
		VODownloader downloader = (VODownloader)((WeakReference)downloaderReference).get();
		if (downloader == null) {
			return;
		}

		// Every callback is re-posted to the handler's looper, so listeners run on the thread that
		// built the downloader or on the main thread, never on the native thread.
		if (downloader.handler != null) {
			Message m = downloader.handler.obtainMessage(what, arg1, arg2, obj);
			downloader.handler.sendMessage(m);
		}
	}

	public static Context getAppContext(){

		return appContext;
	}
	
	/**
	 * Handler associated with this VODownloader object.
	 *
	 */
	public class EventHandler extends Handler
	{
		private VODownloader downloader;
		public EventHandler(VODownloader downloader, Looper looper) {
			super(looper);
			this.downloader = downloader;
		}

		@Override
		public void handleMessage(Message msg) {

			// Messages that arrive after the native handle has gone to zero are dropped, so no
			// listener fires for a released session.
			if(m329t7p639082847842 == 0)
				return;

			switch (msg.what) {
			// Message type 200 is the error channel: arg1 carries a DOWNLOADER_ERROR_* code and
			// arg2 its extra; any error ends both the downloading and the paused state.
			case 200: {
				
					downloading=false;
					paused=false;
					if (errorListener != null) {
						errorListener.onError(downloader, msg.arg1, msg.arg2);
					}
				
				break;
			}
			// Message type 100 is the info channel: arg1 carries a DOWNLOADER_INFO_* code.
			case 100: {
				// Completion must clear downloading before the check below, or a finished download
				// would go on scheduling Wi-Fi probes.
				if(msg.arg1==DOWNLOADER_INFO_DOWNLOAD_COMPLETED) //download completed
				{
					downloading=false;
				}
				
				// Each info received while downloading can start a Wi-Fi probe; scheduleWifiCheck
				// limits this to one every 10 s.
				if(downloading)
					scheduleWifiCheck();
				
				if (infoListener != null) {
					infoListener.onInfo(downloader, msg.arg1, msg.arg2);
				}
				break;

			}
			// Message type 0 signals that asynchronous preparation has finished.
			case 0:
			{
				if (preparedListener != null)
					preparedListener.onPrepared(downloader);
				break;
			}
			// Message type 1 asks for network information; it has no break and falls into default,
			// which only breaks.
			case 1:{
				collectNetworkInfo();
			}

			default: {
				break;
			}
			}
		}
	}

	/**
	 * Periodically checks the download network constraint, pausing or resuming the download.
	 */
	public class NetworkCheckTimer extends CountDownTimer
	{
		/**
		 * start() builds this with Long.MAX_VALUE and a 1000 ms interval, so it ticks once a
		 * second until it is cancelled and onFinish is in practice never reached.
		 */
		public NetworkCheckTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The timer does nothing unless a download is active or was paused by this timer; a
			// user stop clears both flags.
			if(downloading || paused) {
				try {
					if(isNetworkConstraintMet()) {
						// Resume only a download this timer paused, so a met constraint does not
						// restart a download that was never running.
						if(paused) {
							OERENkEwOTEwNUI4NDNGRThEQjIyNkE3ODJDNkRFMjI();
							downloading=true;
							paused=false;
							if(handler != null) {
								Message m = handler.obtainMessage(100, DOWNLOADER_INFO_NETWORK_CONSTRAINT_BACK, 0, null);
								handler.sendMessage(m);
							}
						}
					} else if(downloading) {
						MEJBRjFDNEFENjk4NEFDQkJDODdDMzNERTQyMzkxRDA();
						downloading=false;
						paused=true;
						if(handler != null) {
							Message m = handler.obtainMessage(100, DOWNLOADER_INFO_NETWORK_CONSTRAINT_NOT_VERIFIED, 0, null);
							handler.sendMessage(m);
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}



	/**
	 * Collects the current network type, SSID, IPv4 address and operator name and passes them to
	 * native code; nothing is sent when no network type was found.
	 */
	private void collectNetworkInfo(){

		
		ConnectivityManager connectivityManager;
		TelephonyManager telephonyManager;
		NetworkInfo wifiInfo, mobileInfo, ethernetInfo;
		
		String activeNetwork=null;
		String connectedSSID=null;
		String localIP=null;
		String telecomName=null;

		try {
			connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			telephonyManager=(TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

			wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			ethernetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);

			Network[] allNetworks = connectivityManager.getAllNetworks();
			for(Network network:allNetworks){
				LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
				// When several IPv4 addresses exist, the last one seen across all networks wins;
				// LinkAddress.toString includes the prefix length.
				for(LinkAddress linkAddress:linkProperties.getLinkAddresses()){
					if (linkAddress.getAddress() instanceof Inet4Address){
						localIP = linkAddress.toString();
					}
				}
			}

			// Ethernet takes priority over Wi-Fi, and Wi-Fi over cellular, when more than one is
			// connected.
			if ((ethernetInfo != null) && ethernetInfo.isAvailable() && ethernetInfo.isConnected()) {
				activeNetwork = "ETHERNET";
			} else if ((wifiInfo != null) && wifiInfo.isAvailable() && wifiInfo.isConnected()) {
				NetworkInfo[] networkInfoArray= connectivityManager.getAllNetworkInfo();

				for(NetworkInfo ni:networkInfoArray)
				{
					if(ni.getType() == ConnectivityManager.TYPE_WIFI)
					{
						WifiManager wmSettings = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
						WifiInfo wifiAdapterInfo = wmSettings.getConnectionInfo();
						DhcpInfo dhcpInfo = wmSettings.getDhcpInfo();


						if(ni.getState()==NetworkInfo.State.CONNECTED)
						{
							connectedSSID=wifiAdapterInfo.getSSID();
						}
					}
				}
				activeNetwork="WIFI";
			} else if ((mobileInfo != null) && mobileInfo.isAvailable() && mobileInfo.isConnected()) {
				activeNetwork="CELLULAR";
			}
			telecomName=telephonyManager.getNetworkOperatorName();
		} catch (Exception e)
		{
		}

		if(activeNetwork!=null)
			RjYzREFCNkM3NUMwNDY5Njg5NTdGREY1RTg5MTQyMUQK(activeNetwork,connectedSSID,localIP,telecomName);
	}

	/**
	 * Throttles Wi-Fi probes to at most one start every 10 000 ms; a running probe is cancelled
	 * before a new one starts.
	 */
	private void scheduleWifiCheck(){
		if(System.currentTimeMillis()>=lastNetworkCheckTime)
		{
			// The next allowed time is stored as an absolute wall-clock value, so moving the
			// system clock back delays the next probe.
			lastNetworkCheckTime=System.currentTimeMillis()+10000;
			if(wifiInfoThread!=null)
			{
				wifiInfoThread.cancel();
				wifiInfoThread.interrupt();
				wifiInfoThread=null;
			}
			wifiInfoThread=new WifiInfoThread();
			wifiInfoThread.start();
		}
	}
	/**
	 * Stores the application files directory as cache path.
	 */
	private void initCachePath(Context context)
	{
		File dir=context.getFilesDir();
		if(dir!=null)
			cachePath=dir.getAbsolutePath();
	}


	/**
	 * Enable or disable log generation.
	 * @param enable to enable or disable.
	 */
	// The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): the download work goes to its stand-in, stubs/java/com/telvanex/vodownloader/VODownloaderEngine.java, and the rest answer as an engine with nothing loaded.
	private VODownloaderEngine engine;
	private static void nativeDL_setLogDownloader(boolean enable) { }

    /**
	 * Sets proxy parameters.
	 *
	 * @param proxyAddress
	 * Define the host name or address of the proxy
	 * @param proxyPort
	 * Define the port of the proxy
	 * @param proxyType
	 * Define the type of the proxy
	 * @param proxyUsername
	 * Define the user name
	 * @param proxyPassword
	 * Define the password
	 */
	public void setProxy(String proxyAddress,
			int proxyPort,
			int proxyType,
			String proxyUsername,
			String proxyPassword)
	{
		Mzc2MTcxQUQ3QUI1NEQ4Rjg0Q0IxRkRGMjAxNjg1QUE(proxyAddress, proxyPort, proxyType, proxyUsername , proxyPassword);
	}
	
	/**
	 * Sets proxy parameters.
	 *
	 * @param proxyAddress
	 * Define the host name or address of the proxy
	 * @param proxyPort
	 * Define the port of the proxy
	 * @param proxyType
	 * Define the type of the proxy
	 */
	public void setProxy(String proxyAddress,
			int proxyPort,
			int proxyType)
	{
		setProxy(proxyAddress, proxyPort, proxyType, null, null);
	}

	/**
	 * Sets Media Source.
	 *
	 * @param uri
	 * Define source media
	 */
	public void setDataSource(String uri)
	{
	    // A null uri is rejected before any native state is touched.
	    if(uri == null)
            throw new IllegalArgumentException("uri == null");	
	    
		if (uri.contains(" ")) {
		}   	 
	     // The license, DRM and cache path are pushed to native code again before the source is
	     // set, because reset() may have cleared native state.
	     if(licensePath!=null)
		   MTkyN0UzQjNGRTA0NEUyM0FDNjkyRkQ1OENBMkU3QTY(licensePath);
	     if(appContext != null && licensePath != null)
	         nativeInitDrm(appContext,licensePath);
	     if(cachePath != null)
		   NTVDMzJENDIzMUExNEExMkI3Q0NDM0QzMjdCMDIzMDQ(cachePath);
	    
    	// The Dolby support level must reach native code before the source is parsed.
    	VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(appContext);
    	
    	if (systemInfo != null) {
    		int dolbySupportLevel = VOUtils.getDolbySupportLevel(systemInfo);
    		zRDhMzRDQ0IyMzM1ODhCQTRFN0KBQjhNTMQ5NDYBQjkw(dolbySupportLevel);
    	}

		 RjQwRDgxNUMyMzVCNDM4Qzk0QTIxM0QwNkVDOEY3NkM(uri);
	}
	
	public void renewOfflineKeys() {
		RDU4NTM0NjQ0RkQxNDNGM0JEREZDMDQ1QUE3MjgzMTU();
	}

	public void deleteData() {
		Q0QzRDRBMDVCNzBGNDU4Mzg2NEVBQjQ5RDQzOTE0RDg();
	}
	
	/**
	 * Creates the directory when it is missing and then requires it to be writable; every failure,
	 * including the VOException thrown here, comes out as IllegalArgumentException.
	 */
	public void setDownloadRootPath(String uri) throws VOException
	{
	    if(uri == null)
            throw new IllegalArgumentException("uri == null");

	    try {
	    	File file = new File(uri);
	    	if (!file.exists()) {
	    		file.mkdirs();
	    	}
	    	if (!file.canWrite()) {
	    		throw new VOException(VOStatusCode.ERROR_FILE_ACCESS, "Path uri is not accessible");
	    	}
	    	// The path is stored and passed to native code only after the writability check has
	    	// passed.
	    	this.downloadRootPath = uri;
	    	MkQ2Njc4QjgwM0JDNDlCNkIxNENFNEE0MTYyODZDOUQ(uri);
	    } catch (Exception e) {
            throw new IllegalArgumentException("Path uri is not accessible");
	    }
	    
	}

	public void setDownloadNetworkConstraint(DownloadNetworkConstraint networkConstraint)
	{
		this.networkConstraint = networkConstraint;
	}

	public String getMediaId(){
		return mediaId;

	}

	/**
	 * AsyncPrepare.
	 * To be used before starting download.
	 */
	public void asyncPrepare()
	{
		if((preparedListener == null) || (infoListener == null) ||
		(errorListener == null)){
			throw new IllegalStateException("listener had not set");
		}

        // With agent version 1, the PlayReady options held by the Java agent are copied to native
        // code; otherwise native code is told to use the other agent mode.
        if(VOPlayer.DRMAgentVersion.VERSION_1 == VOPlayer.getDRMAgentVersion()){
            if(playreadyAgent!=null){

                if(playreadyAgent.getLicenseAcquisitionURLParameters()!=null)
                    setFileOption(playreadyAgent.getLicenseAcquisitionURLParameters());
                if(playreadyAgent.getLicenseAcquisitionURL()!=null)
                    setUrl(playreadyAgent.getLicenseAcquisitionURL());

                if(playreadyAgent.getLicenseAcquisitionCustomData()!=null)
                    setStringOption(playreadyAgent.getLicenseAcquisitionCustomData());
            }
        }else {
            QTBFNDM2QUNDMDkwNDg2QkE3M0JEQzUxMEZGRTVDMzA(false);
        }
		
		if(verimatrixAgent!=null)
		{
			nativeSetUrlOption(verimatrixAgent.getBootAddress());
			 setNativeTag(verimatrixAgent.getCompanyName());
		}
		
		VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(appContext);
		if (systemInfo != null) {
			int dolbySupportLevel = VOUtils.getDolbySupportLevel(systemInfo);
			zRDhMzRDQ0IyMzM1ODhCQTRFN0KBQjhNTMQ5NDYBQjkw(dolbySupportLevel);
		}

		// The minimum SSL version is passed by its ordinal, so reordering that enum changes the
		// value native code receives.
		TA0MEIKMTQTQwREE1Mg1NUYyNEZhGMTQ2RDkRFEODk5Q(VOSSLManager.getMinSSLVersion().ordinal(), false);

		// This native call is made last, after every option above has been applied.
		NkNCNTcxNTk0NjcyNDYwNDlEQkM4QzMxMzM2MDExODQ();
	}

	
	/**
	 * Enable or disable ability to ignore the flag AllowCache.
	 * @param enable true if the downloader has to ignore the flag AllowCache, false otherwise.
	 */
	public void ignoreAllowCacheFlag(boolean enable) {
		
		 MDEyNDI1RTREM0ExNDU1MDhBMUEzQjA5Qjk4MzMxM0E(enable);
	}
	
	/**
	 * start download.
	 * Start downloading the stream.
	 * @throws IllegalStateException
	 */
	public void start() throws IllegalStateException, UnsupportedOperationException, RuntimeException
	{
		 if (!isNetworkConstraintMet()) {
		 	if (null != handler) {
		 		Message m = handler.obtainMessage(200, DOWNLOADER_ERROR_DOWNLOAD_NETWORK_CONSTRAINT_NOT_VERIFIED, 0, null);
		 		handler.sendMessage(m);
		 		return;
		 	}
		 }

		// The session report is built before the native start; its return value is not used.
		buildSessionReport(VODownloader.getAppContext(), isFlagDisabled());

	 	OERENkEwOTEwNUI4NDNGRThEQjIyNkE3ODJDNkRFMjI();

	 	downloading=true;
		paused=false;
		// The constraint timer runs only when a constraint is set, and only one timer exists at a
		// time.
		if(DownloadNetworkConstraint.NONE != this.networkConstraint){
			if(networkTimer==null) {
		        networkTimer = new NetworkCheckTimer(Long.MAX_VALUE, 1000); 
	       		networkTimer.start();
		    }
	    }

	}

	/**
	 * stop download.
	 * Stop downloading the stream.
	 * @throws IllegalStateException
	 * Thrown if the download session has not started.
	 */
	public void stop() throws IllegalStateException, UnsupportedOperationException, RuntimeException
	{
		// The timer is cancelled first so that a tick cannot resume the download after the stop.
		if(networkTimer!=null)
		{
			networkTimer.cancel();
			networkTimer=null;
		}

		// When the timer has already paused the download, the native stop has already run and is
		// not repeated.
		if(!paused){
			MEJBRjFDNEFENjk4NEFDQkJDODdDMzNERTQyMzkxRDA();
	    }

	 	downloading=false;
		paused=false;
	}
	
	
	/**
	 * Resets the download.
	 * Resets the download to allow for a new call.
	 * @throws IllegalStateException
	 * Thrown if the listeners have not been set.
	 */

	public void reset()
	{
		if ((errorListener == null) || (infoListener == null) ||
				(preparedListener == null))
			throw new IllegalStateException("listener had not set");
		
		if(networkTimer!=null)
		{
			networkTimer.cancel();
			networkTimer=null;
		}

		if (appContext != null) {
			initCachePath(appContext);
		}
		
		if(appContext!= null && licensePath != null) {
			nativeInitDrm(appContext,licensePath);
		}
		if(cachePath != null) {
			NTVDMzJENDIzMUExNEExMkI3Q0NDM0QzMjdCMDIzMDQ(cachePath);
		}
		if(licensePath!=null)
		   MTkyN0UzQjNGRTA0NEUyM0FDNjkyRkQ1OENBMkU3QTY(licensePath);
		
		MDQ0RkZDM0FEREI4NDg2Rjk3NzIxQ0YzNkUwREIwQ0Q();
		
		// Throws NullPointerException when no looper existed at construction, since handler is
		// then null.
		handler.removeCallbacksAndMessages(null);

		playreadyAgent=null;
		downloading=false;
		paused=false;
		lastNetworkCheckTime=0;
		
	    if(wifiInfoThread!=null){
			wifiInfoThread.cancel();
			wifiInfoThread.interrupt();
			wifiInfoThread=null;
		}
	}
	
	/**
	 * Sets the digest authentication login and password.
	 *
	 * @param username Sets the user name.
	 * @param password Sets the pwd associated with username.
	 */
	public void setDigestAuthentication(String username, String password)
	{
		NjlBMDdDRUQ0QjQ1NEQ2NThCMjVBNjVDQjk1RUE1MkU(username, password);
	}
	

	/**
	 * Sets the cookie information.
	 *
	 * @param cookieInfo Information related to cookie.
	 * The format is "VisitorId=1234; Age=44"
	 */
	public void setCookie(String cookieInfo)
	{
		NjRBRkU1RDc0RkRGNDg1NUEyRjkwQTdFNzNBQUNEM0I(cookieInfo);

	}

	public boolean setAnalyticsMetadata(String key, String value){
		
		return nativeDL_setAnalyticsMetadata(key, value);
	}

	/**
	 * Returns the codec.
	 *
	 * @param index Index of the quality.
	 * Returns the stream codec information of the media.
	 */
	public String getCodecByIndex(int index)
	{
		if(index<0)
			throw new IllegalArgumentException("index < 0");

		return RjRBMDIxMEEtNEZEMC00OTA2LUEyNzUtRDQ4MjU1MEVBNDM4(index);
	}

	/**
	 * Returns the bitrate.
	 * Returns the stream bitrate information of the media.
	 *
	 * @param index Index of the quality.
	 */
	public int getBitrateByIndex(int index)
	{
		if(index<0)
			throw new IllegalArgumentException("index < 0");

		return RUQzNkZEQzUwMTA2NDhEODlGNzA5MEU5OTFDM0U3NTk(index);
	}

    /**
	 * Returns the current bitrate.
	 * Returns the stream bitrate information of the media.
	 */
	public int getCurrentBitrate()
	{
		return MzY0MzY2M0U2RTExNEIwNUIyMTA0NTJDMjI3N0FCOUU();
	}
	
	/**
	 * Returns the resolution
	 * Returns the stream resolution information of the media.
	 *
	 * @param index Index of the quality.
	 */

	public int []getResolutionByIndex(int index)
	{
		// Native code must return exactly two values, which callers read as width and height;
		// anything else throws IllegalStateException.
		int []resolution=null;

		if(index<0)
			throw new IllegalArgumentException("index < 0");


		resolution=QzlCNjI1QkFFOUQ4NEZGQzk1MTZDNTg3Q0FEQ0UwOEM(index);

		if(resolution == null)
			throw new IllegalStateException("getResolutionByIndex returned null");
		else
		{
			if(resolution.length!=2)
				throw new IllegalStateException("getResolutionByIndex returned an array's length different than 2");
		}

		return resolution;
	}
	
	public int getDuration()
	{
		return NkRGRDcyRjI1Q0E2NDM0QTgxNTFCOTVBQTAzRDg0QTc();
	}

	public int getOfflineKeysExpiration()
	{
		return MjNDOTY0ODk3MkVDNENDQjgzOTEwRjNBNEQzNzJFMUU();
	}

	public void setAESOfflineKeysExpirationTime(int timeInSeconds)
	{
		QjRGNjcxMTA3ODJFNEQ4QkE2OTVGNTU2NzQxNDJBNDM(timeInSeconds);
	}


	public int getNbQualities()
	{
		return QUVCQkMwQkRGOUZENEYwNTk0NjkzODQ5NTY3MzYyRkM();
	}
	
	/**
	 * Select stream.
	 *
	 * @param index Index of the quality to select.
	 */
	public void selectQualityByIndex(int index)
	{
		if(index<0)
			throw new IllegalArgumentException("index < 0");

		// Native failures while selecting by index are ignored.
		try {
			QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDAByIndex(index);
		}catch(Exception e)
		{

		}
	}	
	
	
	/**
	 * Select stream.
	 *
	 * @param bitrate Selected bitrate of stream.
	 */
	public void selectQuality(int bitrate)
	{
		if(bitrate<0)
			throw new IllegalArgumentException("bitrate < 0");

		QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDA(bitrate);
	}

	/**
	 * get the floor value of downloaded percentage of current selected download stream
	 *
	 */
	public int getDownloadedCompletion() throws IllegalStateException
	{
		int value = 0;

		value = ODk3MjBENDg2NzJENEU5ODlBN0MxQTRDQURCNDExMEEK();

		return value;
	}
	
	/**
	 * get the downloaded duration of current selected download stream
	 *
	 */
	public int getDownloadedDuration() throws IllegalStateException
	{
		int value = 0;

		value = QTM2NjRBMkE3Rjg2NDhEQTgxMEQ0ODYyNTQ0RDEzRTU();

		return value;
	}

	public void setLocalServerPort(int port)
	{
		String url="http://127.0.0.1:"+port+"/";
		Q0Q1Q0Y4MjZBMjg1NDgyMUE5MkMwMTZGNTcyRDk2Njg(url);
	}

	public String getLocalServerUrl()
	{
		return QUU4ODExRTI2MEQxNEZDQTg5NTI2Q0ZGNzY4MDY3ODU();
	}



	private void resetState()
	{
		downloading=false;
		paused=false;
		RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY2();
	}

	private void RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY2() { }

	/**
	 *  This method gets the VODownloader session report<br>
	 *
	 * @return VODownloaderSessionReport <br>
	 *         	a session report summary, or null if not available
	 */
	public VODownloaderSessionReport getDownloaderSessionReport()
	{
		// Returns null when native code forbids the report, or when the report has no session id
		// or an empty one.
		if (nativeDL_isGetDownloaderSessionReportAllowed() == false) {
			return null;
		}
		
		VODownloaderSessionReport report = new VODownloaderSessionReport();
		
		report.rawReport = this.nativeDL_getDownloaderSessionReport();

		String sessionID = (String)report.getValue("SES_SESSION_ID");
		
		if (sessionID == null || sessionID.length() == 0) {
			return null;
		} else {
			return report;
		}
	}	

	/**
	 * Sets VODownloader listener.
	 * error listener to use
	 * @param listener Sets and enables error callback listener.
	 * @throws IllegalArgumentException
	 * Throws when listener is null
	 */
	public void setOnErrorListener(OnErrorListener listener)
	{
		if(listener == null)
			throw new IllegalArgumentException("listener == null");

		this.errorListener=listener;
		ODM2OTY2NkI4M0VDNDBCRkFDQzQwQjJFMzc2RDRGMTA();
	}

	/**
	 * Sets VODownloader listener.
	 * Info listener to use
	 * @param listener Sets and enables info callback listener.
	 * @throws IllegalArgumentException
	 * This exception is thrown when the listener is null
	 */
	public void setOnInfoListener(OnInfoListener listener)
	{
		if(listener == null)
			throw new IllegalArgumentException("listener == null");

		this.infoListener=listener;
		MDk4MjY1MDYzQzU1NDBGNDgzQ0I1Q0MzNzM0MDEzNzI();
	}

	public void setOnPreparedListener(OnPreparedListener listener)
	{
		if(listener == null)
			throw new IllegalArgumentException("listener == null");

		this.preparedListener=listener;
		RUUzM0NBNTY5QjMxNDRGNkJDNkRBNTgwOTFGQTAzRDA();
	}	
	
	/**
	 * Sets the custom header information in the HTTP request.
	 *
	 * @param header Defines the custom header information.
	 * The format is "headername: headervalue" to be added in a header.
	 */
	public void setHttpCustomHeader(String header)
	{
		QzRDNzVENTA5MDdBNDY3Qjg2NjMyQUM4NUJEMEQxMEY(header);
	}
	
	
	private void setNativeTag(String tag)
	{	
		M0UwMjlFRUY3RjVDNDk1OTg2Q0ZDMkEwRjUyMzUwMDQ(tag);
	}
	
	
	// Copies the "dc=" asset files to a private directory and returns that directory
	private String resolveAssetPath(Context appContext,String input)
	{

		String ret=null;
		if(input!=null)
		{
			int index=input.indexOf("/android_asset/");
			if(index!=-1 && appContext!=null){

				File dir=appContext.getFilesDir();
				// The static flag means a second downloader in the same process skips copying and
				// gets only the directory path.
				if(!assetsExtracted){

					input=input.replaceAll("file:///android_asset/","");
					input=input.replaceAll("/android_asset/","");
					AssetManager am;
					String[] files = null;
					try {
						am =appContext.getAssets();
						String assetDir=input;
						// A trailing slash is removed for AssetManager.list, while input keeps it
						// as the prefix for opening each file.
						if(assetDir.length()>0 && '/'==assetDir.charAt(assetDir.length()-1)){
							assetDir=assetDir.substring(0,assetDir.length()-1);
						}

						files = am.list(assetDir);
					} catch (IOException e)
					{
						return null;
					}
					if(files.length>0)
					{
						for(String file:files)
						{
							if(file!=null && file.startsWith("dc=")){
								try {
									InputStream in;
									OutputStream out;

									in = am.open(input+file);
									File inpath=new File(dir.getAbsolutePath()+"/tmpforqp/"+file);
									inpath.getParentFile().mkdir();
									out = new FileOutputStream(inpath);

									byte[] buffer = new byte[1024];
									int read;

									while ((read = in.read(buffer)) > 0) {
										out.write(buffer, 0, read);
									}

									out.close();
									in.close();
								} catch (IOException e)
								{
								}
							}
						}
					}
					assetsExtracted=true;
				}
				ret=dir.getAbsolutePath()+"/tmpforqp";
			}else
				ret=input;
		}
		return ret;
	}

	private void nativeSetLocalPath(String input) {
		String ret = resolveAssetPath(appContext,input);
		MUFFNjE5NDdDNTU1NEEzMDgzOURDQzRDQ0Y3QTU1QjI(ret);
		
	}

	private void nativeInitDrm(Context appContext,String cert) {
		 MzRGMjVDMDgzNzI1NDZFMzg4MDgzMDdFOEU5ODRFMjM(appContext,cert, DrmAgent.useAndroidXDependency());
	}

	private void nativeSetUrlOption(String option) {
		QzU0NzBCRTZBMDVGNEU2RjlGRDA5MURDMTlGRTI2NTg(option);
	}

	private void setStringOption(String option) {
		
		OEQwN0I2RTkyQTNFNEU4QUI1OUU5RkMzQTgzRTYxQzQ(option);
	}

	private void setFileOption(String option) {
		ODBBNzAxNDg2MTc0NDc0Nzk2QjQ3QzczRTBFQzZGMEU(option);
	}

	private void setUrl(String url) {
		
		OTVGMkRCRTFFNTY1NDVBNTg3QzI1NjNCRTFFNDlGOTg(url);
	}


	private static int getAppVersionCode(Context context) {
		int ret = 0;
		try{
			String packageName = context.getPackageName();
			ret = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private VOPlaybackSessionReport buildSessionReport(Context context, boolean flagStatus)
	{
		String playerVersionInfo = String.valueOf(getAppVersionCode(context));

		boolean isRooted = false;
		
        try {
            isRooted = VOPlayer.isOsTampered(context);
        } catch (VOException e) {
            e.printStackTrace();
        }
		
		String uniqueIdentifier = "Unknown";
		try {
			uniqueIdentifier = VOPlayer.getUniqueIdentifier(context);
		} catch (VOException e) {
		}

		int availableMemory = 0;
		
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo(); 
                activityManager.getMemoryInfo(memoryInfo);
                // Total memory, not free memory, is reported in MiB, for example 4 294 967 296
                // bytes gives 4096.
                availableMemory = (int)(memoryInfo.totalMem / 1048576L);
            }
        } catch (Exception e) {
        }
		
		return new VOPlaybackSessionReport(context, flagStatus, isRooted, uniqueIdentifier, playerVersionInfo, availableMemory);
	}

	private int pingHost(String ip){

		int elapsedTime = 0;
		if (ip == null)
			return elapsedTime;
		try {
			Runtime runtime = Runtime.getRuntime();

			// Times are taken modulo 100 000 ms to fit an int; for example, start 99 900 and end
			// 150 give 100000 + 150 − 99 900 = 250 ms.
			int startTime=(int)System.currentTimeMillis()%100000;

			Process ipProcess = runtime.exec("/system/bin/ping -c 1 "+ip);
			int     exitValue = ipProcess.waitFor();

			int endTime=(int)System.currentTimeMillis()%100000;

			// When the times are equal, the result is 100 000 rather than 0.
			if (endTime <= startTime) {
				elapsedTime = 100000 + endTime - startTime;
			} else {
				elapsedTime = endTime - startTime;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns 0 for a null ip or any failure; the ping exit code does not affect the result.
		return elapsedTime;
	}

	// Thread collecting Wi-Fi link metrics and reporting them to native code.
	public class WifiInfoThread extends Thread{

		boolean canceled=false;

		private WifiInfoThread() {
		}

		public void cancel(){
			canceled=true;
		}

		@Override
		public void run()
		{
			Context context=VODownloader.getAppContext();
			WifiManager wmSettings = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		    WifiInfo wifiAdapterInfo = wmSettings.getConnectionInfo();
		    DhcpInfo dhcpInfo=wmSettings.getDhcpInfo();

           // No metrics are reported unless the Wi-Fi supplicant has finished associating.
           if(wifiAdapterInfo==null || wifiAdapterInfo.getSupplicantState()!= SupplicantState.COMPLETED)
               return;


		    int rssi=wifiAdapterInfo.getRssi();

		    String bssid=wifiAdapterInfo.getBSSID();

		    int linkSpeed=wifiAdapterInfo.getLinkSpeed();
		    int frequency=wifiAdapterInfo.getFrequency();

		    int pingTime=0;

		    if(dhcpInfo!=null){
		    	// DhcpInfo.gateway stores the first octet in the lowest byte, so 0x0101A8C0
		    	// becomes 192.168.1.1.
		    	String ip=String.format("%d.%d.%d.%d",(dhcpInfo.gateway & 0xFF),(dhcpInfo.gateway >> 8 & 0xFF),(dhcpInfo.gateway >> 16 & 0xFF),(dhcpInfo.gateway >> 24 & 0xFF));
		    	pingTime=pingHost(ip);
		    }


		    // A cancelled probe still pings but sends nothing.
		    if(!canceled){
		    	// A BSSID of 02:00:00:00:00:00 is reported as null.
		    	if(bssid!=null && !bssid.equals("02:00:00:00:00:00"))
			    	MThGMTQ2RDg1NUYyNEZEODk5QTA0MkRFQTQwREE1MEIK(rssi,bssid,linkSpeed,frequency,pingTime);
			    else
			    	MThGMTQ2RDg1NUYyNEZEODk5QTA0MkRFQTQwREE1MEIK(rssi,null,linkSpeed,frequency,pingTime);
		    }

		}
	}
	
	 public static String getUniqueIdentifier(Context context) throws IllegalStateException, SecurityException
	 {
		 String uniqueID = null;
		 
		 try {
			 uniqueID = VOPlayer.getUniqueIdentifier(context);
		 } catch(VOException e) {
			 
		 }
		 
		 return uniqueID;
	 }
	    
	/**
	 * <b>This method allows getting the audio tracks that are available and potentially downloaded on
	 * the all the media's manifests</b>
	 * <p>
	 * It does not take metrics in consideration such 
	 * as available bitrate or the total buffered duration.
	 * <p>
	 * <b>When the downloaded duration values can not be retrieved, the value of the field 
	 * "downloadedDuration" in the classes that represent the tracks is set to 0 [AudioTrackInfo]
	 *
	 * @return The available AudioTrackInfo array, null if no audio track is available
	 * @throws IllegalStateException 
	 * Prepare was not called.
	 * @throws IllegalArgumentException 
	 * Illegal argument was set.
	 */
	public AudioTrackInfo[] getAudioTracks()
	{
	    AudioTrackInfo[] trackList=(AudioTrackInfo[]) NTY4QkIzNzZEMTAxNEYzNjhCN0Y1MDkwMDExQ0EyQUY();
	    
	    if(trackList!=null){
	        for(int i=0;i<trackList.length;i++){
	       	 // downloadedDuration is overwritten with the value from findTrackIndex, and negative
	       	 // values are clamped to 0; a null or empty track name throws
	       	 // IllegalArgumentException.
	       	 int index=findTrackIndex(trackList[i].name);
	       	 
	       	 if(index<0)
	       		 index=0;
	       	 
	       	 trackList[i].downloadedDuration=index;
	        }

	    }
	    
	    
	    return trackList;
	}

	private int findTrackIndex(String audioTrackId){

		if (audioTrackId == null || audioTrackId.equals("")) {
			throw new IllegalArgumentException("invalid parameter");
		}
		int result= RjJGRDI2NkI0QjhGNEFEMDlDOEI1MTEzQkM3Q0JENEI(audioTrackId);
		
		return result;
	}
	
	
	/**
	 * <b>This method allows setting the desired audio tracks (one per manifest) that media starts playback with</b>
	 * <p>
	 * In case VARIANT is set according to manifest, then the audio track defined in manifest will be used.
	 *
	 * @param audioTrackList Example of syntax : {"2", "4", "A"}
	 * @throws IllegalStateException 
	 * Occurs if used while downloading.
	 * @throws IllegalArgumentException 
	 * Illegal argument was set.
	 */
	public void setAudioTracks(String[] audioTrackList)
	{
	    
		if (audioTrackList == null) {
			throw new IllegalArgumentException("invalid parameter");
		}
		for (String audioTrackId : audioTrackList) {
		}
		MzIwRkIzNDYxNzAwNDM4OTg4QkNENzQyNzIyODYwNDk(audioTrackList);
	}

	/**
	 * <b>This method allows getting the subtitle tracks that are available and potentially downloaded on
	 * the all the media's manifests</b>
	 * <p>
	 * It does not take metrics in consideration such 
	 * as available bitrate or the total buffered duration.
	 *
	 * @return The available SubtitleTrackInfo array, null if no subtitle track is available
	 * @throws IllegalStateException 
	 * Prepare was not called.
	 * @throws IllegalArgumentException 
	 * Illegal argument was set.
	 */
	public SubtitleTrackInfo[] getSubtitleTracks()
	{
		SubtitleTrackInfo[] trackList = (SubtitleTrackInfo[]) MzE1RUQzQjZDRUNENDM0N0FBNzk2RURDQTNDQTdBNDA();

		return trackList;
	}

	/**
	 * <b>This method allows setting the desired subtitle tracks (one per manifest) that media starts playback with</b>
	 *
	 * @param subtitleTrackList Example of syntax : {"2", "4", "A"}
	 * @throws IllegalStateException 
	 * Occurs if used while downloading.
	 * @throws IllegalArgumentException 
	 * Illegal argument was set.
	 */
	public void setSubtitleTracks(String[] subtitleTrackList)
	{
		if (subtitleTrackList == null) {
			throw new IllegalArgumentException("invalid parameter");
		}
		for (String subtitleTrackId : subtitleTrackList) {
		}
		NDQ5MjFENkFBNkE2NEE4OEI1MDIyRDAwNUY4OTdCODA(subtitleTrackList);
	}

	
	/**
	 * Downloads the audio track at the given index of getAudioTracks(); an index outside the list
	 * keeps the current choice.
	 */
	public void selectAudioLanguageByIndex(int index)
	{
		AudioTrackInfo[] tracks = getAudioTracks();
		if (tracks != null && index >= 0 && index < tracks.length) {
			setAudioTracks(new String[] { tracks[index].name });
		}
	}

	/**
	 * Downloads the subtitle track at the given index of getSubtitleTracks(); an index outside the
	 * list keeps the current choice.
	 */
	public void selectSubtitleLanguageByIndex(int index)
	{
		SubtitleTrackInfo[] tracks = getSubtitleTracks();
		if (tracks != null && index >= 0 && index < tracks.length) {
			setSubtitleTracks(new String[] { tracks[index].name });
		}
	}

	private boolean isFlagDisabled()
	{
		return !nativeDL_getFlagEnabled(flagIndex);
	}
	
	public static void enableLog(boolean enableLog) {

		nativeDL_setLogDownloader(enableLog);
	}
	
	private void Q0QzRDRBMDVCNzBGNDU4Mzg2NEVBQjQ5RDQzOTE0RDg() { engine.delete(); }
	
	private String nativeDL_getDownloaderSessionReport() { return null; }
	
	private boolean nativeDL_isGetDownloaderSessionReportAllowed() { return false; }
	
	private static boolean nativeDL_getFlagEnabled(int flagIndex) { return false; } 

	private void OEQwN0I2RTkyQTNFNEU4QUI1OUU5RkMzQTgzRTYxQzQ(String option) { }

	private void ODBBNzAxNDg2MTc0NDc0Nzk2QjQ3QzczRTBFQzZGMEU(String option) { }

	private void zRDhMzRDQ0IyMzM1ODhCQTRFN0KBQjhNTMQ5NDYBQjkw(int dolbySupportLevel) { }
	
	private void QzU0NzBCRTZBMDVGNEU2RjlGRDA5MURDMTlGRTI2NTg(String option) throws IllegalStateException { }

	private void OTVGMkRCRTFFNTY1NDVBNTg3QzI1NjNCRTFFNDlGOTg(String url) { }

	private static String Q0ZGQkVGOUU4QjhDNERCQ0E0NUIyNDlEOTUwMTFGNDc() { return null; }
	
	private void MzRGMjVDMDgzNzI1NDZFMzg4MDgzMDdFOEU5ODRFMjM(Context appContext, String cert, boolean flavourAndroidX) throws IllegalStateException { }

	private void MTkyN0UzQjNGRTA0NEUyM0FDNjkyRkQ1OENBMkU3QTY(String licensePath) throws IllegalStateException { }

	private void NkNCNTcxNTk0NjcyNDYwNDlEQkM4QzMxMzM2MDExODQ() { engine.prepare(); }

	private void OERENkEwOTEwNUI4NDNGRThEQjIyNkE3ODJDNkRFMjI() throws IllegalStateException,
			UnsupportedOperationException { engine.start(); }

	private int NkRGRDcyRjI1Q0E2NDM0QTgxNTFCOTVBQTAzRDg0QTc() { return engine.getDuration(); }

	private void MEJBRjFDNEFENjk4NEFDQkJDODdDMzNERTQyMzkxRDA() { engine.stop(); }

	private void MDQ0RkZDM0FEREI4NDg2Rjk3NzIxQ0YzNkUwREIwQ0Q() { engine.stop(); }

	private void M0I5MTU0MTJDQTQxNEQ0MUI0M0ZDOUNERDVGRUJGMEY() { engine.stop(); }

	private int ODk3MjBENDg2NzJENEU5ODlBN0MxQTRDQURCNDExMEEK() { return engine.getDownloadedCompletion(); }

	private int QTM2NjRBMkE3Rjg2NDhEQTgxMEQ0ODYyNTQ0RDEzRTU() { return engine.getDownloadedDuration(); }
	
	private int MjNDOTY0ODk3MkVDNENDQjgzOTEwRjNBNEQzNzJFMUU() { return 0; }

	private void QjRGNjcxMTA3ODJFNEQ4QkE2OTVGNTU2NzQxNDJBNDM(int timeInSeconds) throws IllegalArgumentException, IllegalStateException { }

	private void MDEyNDI1RTREM0ExNDU1MDhBMUEzQjA5Qjk4MzMxM0E(boolean ignoreCacheFlag) { }

	private int MzY0MzY2M0U2RTExNEIwNUIyMTA0NTJDMjI3N0FCOUU() { return 0; }

	private int RUQzNkZEQzUwMTA2NDhEODlGNzA5MEU5OTFDM0U3NTk(int index) { return 0; }

	private String RjRBMDIxMEEtNEZEMC00OTA2LUEyNzUtRDQ4MjU1MEVBNDM4(int index) { return null; }

	private int[] QzlCNjI1QkFFOUQ4NEZGQzk1MTZDNTg3Q0FEQ0UwOEM(int index) { return null; }
	
	private int QUVCQkMwQkRGOUZENEYwNTk0NjkzODQ5NTY3MzYyRkM() { return 0; }
	
	private void RDU4NTM0NjQ0RkQxNDNGM0JEREZDMDQ1QUE3MjgzMTU() { }
	
	private void QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDAByIndex(int index) { }

	private void QzlDNjQ4RUREQTQ2NDVBOEE0OTA0OURCQUFCOTg0RDA(int bitrate) { }

	private void QTBFNDM2QUNDMDkwNDg2QkE3M0JEQzUxMEZGRTVDMzA(boolean mode) throws IllegalStateException { }

	private int RjJGRDI2NkI0QjhGNEFEMDlDOEI1MTEzQkM3Q0JENEI(String audioTrackId) { return 0; }
	
    private Object[] NTY4QkIzNzZEMTAxNEYzNjhCN0Y1MDkwMDExQ0EyQUY() throws IllegalStateException { return null; }

    private Object[] MzE1RUQzQjZDRUNENDM0N0FBNzk2RURDQTNDQTdBNDA() throws IllegalStateException { return null; }

	private void MzIwRkIzNDYxNzAwNDM4OTg4QkNENzQyNzIyODYwNDk(String [] audioTracks) throws IllegalStateException { }

	private void NDQ5MjFENkFBNkE2NEE4OEI1MDIyRDAwNUY4OTdCODA(String [] subtitleTracks) throws IllegalStateException { }

	private void NTVDMzJENDIzMUExNEExMkI3Q0NDM0QzMjdCMDIzMDQ(String path) throws IllegalStateException { }
	
    private void RjQwRDgxNUMyMzVCNDM4Qzk0QTIxM0QwNkVDOEY3NkM(String source) { engine.setSource(source); }
	
    private void MUFFNjE5NDdDNTU1NEEzMDgzOURDQzRDQ0Y3QTU1QjI(String path) { }
    
    private void MkQ2Njc4QjgwM0JDNDlCNkIxNENFNEE0MTYyODZDOUQ(String value) { engine.setRootPath(value); }
	
	private void NjRBRkU1RDc0RkRGNDg1NUEyRjkwQTdFNzNBQUNEM0I(String value) { }
	
	private void NjlBMDdDRUQ0QjQ1NEQ2NThCMjVBNjVDQjk1RUE1MkU(String login,String pwd) { }

	private void NjdEQTlCNkQ1MTBDNDZFNjk1MkY3QThGNzQzODlGNTU(int value) { }
	
	private boolean nativeDL_setAnalyticsMetadata(String name, String value) { return false; }

	private void QzRDNzVENTA5MDdBNDY3Qjg2NjMyQUM4NUJEMEQxMEY(String header) { }

	private void M0UwMjlFRUY3RjVDNDk1OTg2Q0ZDMkEwRjUyMzUwMDQ(String tag) throws IllegalStateException { }

	private void Mzc2MTcxQUQ3QUI1NEQ4Rjg0Q0IxRkRGMjAxNjg1QUE(String proxyAddress, int proxyPort, int proxyType,
			String proxyUsername, String proxyPassword) { }

    private void RjYzREFCNkM3NUMwNDY5Njg5NTdGREY1RTg5MTQyMUQK(String type, String wifiSSID, String address, String networkname) { }
    private void MThGMTQ2RDg1NUYyNEZEODk5QTA0MkRFQTQwREE1MEIK(int rssi,String bssid,int speed,int frequency,int pingTime) { }

    // Private methods related to setListeners
    private void MDk4MjY1MDYzQzU1NDBGNDgzQ0I1Q0MzNzM0MDEzNzI() { }
    private void ODM2OTY2NkI4M0VDNDBCRkFDQzQwQjJFMzc2RDRGMTA() { }
    private void RUUzM0NBNTY5QjMxNDRGNkJDNkRBNTgwOTFGQTAzRDA() { }


	private void TA0MEIKMTQTQwREE1Mg1NUYyNEZhGMTQ2RDkRFEODk5Q(int version, boolean applyForNewConnections) { }



    /**
	 *
	 * <b>This class allows the usage of 
	 * <br>
	 * a specific DRM scheme provided by Verimatrix. 
	 *
	 * @return VOVerimatrixAgent object 
	 * which allows access to the provided setter methods related to Verimatrix.
	 *
	 */
	public VOVerimatrixAgent getAgentVerimatrix()
	{
		verimatrixAgent = VerimatrixAgent.getInstance(appContext);
		drmType = DrmAgent.EDrmType.DRM_TYPE_VERIMATRIX;
		
		return verimatrixAgent;
	}

	/**
	 * <b>This class allows the usage of a specific DRM scheme provided by Viaccess.
	 * 
	 * @return VOViaccessAgent object which allows access to the provided setter methods related to Viaccess.
	 *
	 */
	public VOViaccessAgent getAgentVOdrm()
	{
		return null;
	}

	/**
	 * <b>This class allows the usage of a specific DRM scheme provided by Playready.
	 * 
	 * @return VOPlayreadyAgent object which allows access to the provided setter methods related to Playready.
	 *
	 */
	public VOPlayreadyAgent getAgentPlayready()
	{
        // A PlayReady agent exists only with agent version 1; it is created once and reused until
        // reset().
        if(VOPlayer.DRMAgentVersion.VERSION_1 == VOPlayer.getDRMAgentVersion()){
			if(playreadyAgent == null) {
				playreadyAgent = new DefaultDrmAgent(appContext);
			}
			return playreadyAgent;
		}
        return null;
	}
	
	/**
	 * <b>This class allows the usage of a specific DRM scheme provided by Widevine.
	 * 
	 * @return VOWidevineAgent object which allows access to the provided setter methods related to Widevine.
	 *
	 */
	public VOWidevineAgent getAgentWidevine()
	{
		return null;
	}


    /**
     * An unknown network type, or any failure, counts as meeting the constraint, so the download
     * proceeds rather than being blocked.
     */
    private boolean isNetworkConstraintMet() {
        boolean isMet = true;

        VOUtils.NetworkType2 networkType = VOUtils.NetworkType2.UNKNOWN;

        try {
            networkType = VOUtils.getNetworkType(appContext);

            if (VOUtils.NetworkType2.UNKNOWN == networkType) {
                return true;
            }

            switch(networkConstraint) {
            case WIFI:
                isMet = (VOUtils.NetworkType2.WIFI == networkType) ? true : false;
                break;
            case ETHERNET:
                isMet = (VOUtils.NetworkType2.ETHERNET == networkType) ? true : false;
                break;
            case WIFI_ETHERNET:
                isMet = ((VOUtils.NetworkType2.WIFI == networkType) || (VOUtils.NetworkType2.ETHERNET == networkType)) ? true : false;
                break;
            default:
                break;
            }
        } catch (Exception e) {
        }

        return isMet;
    }
    
    /**
     * The bundled license is copied to files/quickplayer.lic when no path is known or the known
     * file is gone; licensePath is set only after the copy succeeds.
     */
    private static void copyLicenseFile(Context appContext)
    {
    	if(appContext != null)
    	{
    		boolean isLicenseDir = true;
    		if (licensePath != null) {
				File cacheFile = new File(licensePath);
				isLicenseDir = !cacheFile.exists();
			}
    		
    		if(isLicenseDir || licensePath == null)
    		{
    			
    			AssetManager am = appContext.getAssets();
    			
    			InputStream in;
    			try {
    				in = am.open("quickplayer.lic");
    				String targetPath=appContext.getFilesDir().getAbsolutePath()+"/"+"quickplayer.lic";
	    			File inpath = new File(targetPath);
	    			OutputStream out = new FileOutputStream(inpath);

    				byte[] buffer = new byte[1024];
	    			int read;
	    			while ((read = in.read(buffer)) > 0) {
	    			    out.write(buffer, 0, read);
	    			}
	    			
	    			out.close();
	    			in.close();
	    			licensePath=targetPath;
    			} catch (IOException e)
    			{
    			}
    			
    		}
    	}
    }
	
	private void Q0Q1Q0Y4MjZBMjg1NDgyMUE5MkMwMTZGNTcyRDk2Njg(String path) { engine.setLocalServerUrl(path); }

	private String QUU4ODExRTI2MEQxNEZDQTg5NTI2Q0ZGNzY4MDY3ODU() { return engine.getLocalServerUrl(); }

	private static String[] JarSoAlignedMkQ1MjYzQjJCRkUzNDY2RUJEREJGMDcxQTU1QzUzQjE091004(String url) { return null; }

	private static DownloadedAlternateInfo[] Q0NFNDQ4ODIxQkI3NEMzNEJDQ0UzODU1NTkwRkFFNTc(String path, String value) { return null; }

	private static  void NTM1ODhCQTRFN0Q5NDYzRDhBQjhBQjkwMzRDQ0IyMzMK(int max) { }

	
	/**
	 * A null path throws IllegalArgumentException.
	 */
	public static String[] getDownloadedURLs(String downloadedMediaPath) {
      if (downloadedMediaPath != null) {
          return JarSoAlignedMkQ1MjYzQjJCRkUzNDY2RUJEREJGMDcxQTU1QzUzQjE091004(downloadedMediaPath);
			} else {
          throw new IllegalArgumentException("rootPath == null");
      }
	}
	
	
	
	public static void setMaximumRunningDownloadAllowed(int maximum)
	{
		NTM1ODhCQTRFN0Q5NDYzRDhBQjhBQjkwMzRDQ0IyMzMK(maximum);		
	}
	
	/**
	 * Set the CA certificate from a file
	 *
	 * @param certificatePath the path of the certificate to set.
	 * @param flags certificate flags.
	 */
	public void setCACertificate(String certificatePath, int flags)
	{
		N0NGN0REMjI0N0JCNDlDNEE3QTI4MTY2RTQ5ODNGREI(certificatePath, flags);
	}
	
	/**
	 * Set the Client certificate from a file
	 *
	 * @param certificatePath the path of the certificate to set.
	 * @param certificatePathFlags certificate flags.
	 * @param certificatePasswordBufferPath the path of the certificate password to set.
	 * @param certificatePasswordFlags certificate password flags.
	 * 
	 */
	public void setClientCertificate(String certificatePath, int certificatePathFlags, String certificatePasswordBufferPath, int certificatePasswordFlags)
	{
		NzBFNzVGQzlENjE3NDY0RkE1NTlCRDVEODZGNDA0ODQ(certificatePath, certificatePathFlags, certificatePasswordBufferPath, certificatePasswordFlags);
	}

	
	private void N0NGN0REMjI0N0JCNDlDNEE3QTI4MTY2RTQ5ODNGREI(String certificatePath, int coreID) { }
	private void NzBFNzVGQzlENjE3NDY0RkE1NTlCRDVEODZGNDA0ODQ(String certificatePath, int coreID, String certificatePasswordBufferPath, int certificatePasswordFlags) { }

	
	//JNI
	
	
    private static void RjFCMDk0NDhFNjI4NEY4MDhEMTI2MjM0Nzc4M0ZEQTY() { }
    
    private void QkUwRDExN0FDRjk4NDA3N0FGMzM1MjgyNEYwMEY1MTE(
            Object downloader,
            String cachePath,
            String mediaId) throws IllegalStateException {
        engine = new VODownloaderEngine(downloader, mediaId, VODownloader::m2yugdva7tpoe4A1);
        m329t7p639082847842 = instanceCounter;
    }

}
