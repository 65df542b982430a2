/*
 * Connects a VOPlayer to the SmartLib streaming-session library. loadUrl, loadUri and startSession
 * stop any earlier session, build a new one from the stored options and attach the player, a SIMID
 * controller, multicast listeners and, if enabled, ad listeners. The URL then either goes straight
 * to the player or is resolved on a UrlResolverThread. Library callbacks and the resolver post
 * coded messages to an EventHandler on the main looper, which sets player data sources and relays
 * events through VOPlayer.getHandler(player). play defers prepare2 while resolving, and most
 * configuration setters and static SmartLib setters must run before a session exists or before the
 * library is initialised.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.telvanex.common.VOUtils;
import com.telvanex.voplayer.VOPlayer.AdInformation;
import com.telvanex.voplayer.VOPlayer.AdTunnelInformation;
import com.telvanex.voplayer.VOPlayer.PlayerState;

import io.SimidControllerAdapterHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resource.NonLinearResource;

import tv.zenmetor.smartlib.SmartLib;
import tv.zenmetor.smartlib.ad.AdBreakData;
import tv.zenmetor.smartlib.ad.AdData;
import tv.zenmetor.smartlib.ad.AdManager;
import tv.zenmetor.smartlib.engine.manager.LoggerManager;
import tv.zenmetor.smartlib.network.MulticastStatusListener;
import tv.zenmetor.smartlib.session.streaming.StreamingSession;
import tv.zenmetor.smartlib.session.streaming.StreamingSessionOptions;
import tv.zenmetor.smartlib.session.streaming.StreamingSessionResult;

public class VOSmartLibManager
{
    /**
     * Used as arg1 for every SmartLib event relayed to the player; the two codes below serve both
     * as EventHandler what values and as the relayed event codes.
     */
    public static final int MEDIA_INFO_SMARTLIB = 25000;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_DONE = 25002;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_ERROR = 25001;
    
    public static final int SMARTLIB_NANO_CDN_PRIORITY_CONF = 600;
    public static final int SMARTLIB_NANO_CDN_PRIORITY_APP_CONF = 601;
    public static final int SMARTLIB_NANO_CDN_PRIORITY_LOAD_BALANCING = 602;
    
    public static final int SMARTLIB_MULTICAST_ACTIVE = 2;
    public static final int SMARTLIB_MULTICAST_INACTIVE = 0;
    public static final int SMARTLIB_MULTICAST_INACTIVE_WAS_ACTIVE = 1;
    public static final int SMARTLIB_MULTICAST_UNKNOWN = -1;
    
    /**
     * Passed unchanged to LoggerManager by setSmartLibLogLevel.
     */
    public static final int SMARTLIB_LOG_LEVEL_DISABLED = -1;
    public static final int SMARTLIB_LOG_LEVEL_BASIC = 0;
    public static final int SMARTLIB_LOG_LEVEL_VERBOSE = 1;
    
    /**
     * Static so the chosen level is shared by all managers and is reapplied by initSmartLib before
     * the library starts.
     */
    private static int logLevel = SMARTLIB_LOG_LEVEL_DISABLED;    
    
    /**
     * Shared by all instances; each construction takes the current value and then increments it,
     * so tags read #0, #1, #2 in creation order.
     */
    private static int instanceCounter = 0;
    
    private VOPlayer player = null;
    /**
     * When false, loads and play bypass SmartLib and go straight to the player; setEnabled only
     * accepts a change while no session exists.
     */
    private boolean enabled = true;
    /**
     * Makes checkVersion compare the library version at most once per manager, and only once the
     * library is initialised.
     */
    private boolean versionChecked = false;
    private String lastUrl = null;
    /**
     * Non-null from startSession until a stop, reset, destroy or resolver failure; setEnabled,
     * enableAdvertising, setAdParameter and the session-option setter throw while it is set.
     */
    private StreamingSession streamingSession = null;
    /**
     * Built by setSmartLibStreamingSessionOptions or created empty by startSession, consumed when
     * the session is created, and cleared whenever the session is stopped or fails.
     */
    private StreamingSessionOptions sessionOptions = null;
    private boolean advertisingEnabled = false;
    /**
     * Set by play while a resolution is running; the GET_URL_DONE handler clears it and starts
     * playback.
     */
    private boolean playPending = false;
    /**
     * True from startUrlResolving until the handler processes GET_URL_DONE or the current resolver
     * thread fails with an exception.
     */
    private boolean resolving = false;
    /**
     * The running resolver compares itself to this field under the manager's monitor, so a thread
     * replaced or cleared here has its result discarded.
     */
    private UrlResolverThread resolverThread = null;
    /**
     * Created only by the Context constructor, on the main looper, so every player call made from
     * library callbacks or the resolver runs on that thread.
     */
    private EventHandler eventHandler = null;
    /**
     * Set by destroy; from then on the handler drops every message, including ones a resolver
     * thread posts later.
     */
    private boolean released = false;
    /**
     * URL last given to startSession; play passes it to redirectStream.
     */
    private String currentUrl = null;
    /**
     * These four hold query values stripped from the URL by extractVovParams; the resolver appends
     * them again to the URL handed to the player, and only reset clears them.
     */
    private String vastUrl = null;
    private String mapUrl = null;
    private String dataUrl = null;
    private String widvoUrl = null;
    /**
     * Key/value strings gathered by setAdParameter before a session exists and pushed into each
     * new session by attachAdListeners; allocated only by the Context constructor.
     */
    private Map adParameters = null;  
    /**
     * Created lazily on the first session and reused for all later sessions of this manager.
     */
    private SimidController simidController = null;
    
    /**
     * Shared by all managers; the receiver registered in initSmartLib reads it at each callback,
     * so the current value, not the one at init time, receives events.
     */
    static private NanoCDNDiscoveryListener nanoCDNListener = null;
    
    private String instanceTag = new String("VOSmartLibManager#" + instanceCounter++);
    
    /**
     * Process-wide options applied by setSmartLibOptions; MULTICAST_ONLY,
     * ULTRA_LOW_LATENCY_SUPPORT, REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI and REQUEST_NANO_CDN
     * are read from the boolean map, the priority and three timeouts from the integer map, and a
     * key in the other map is ignored.
     */
    public enum SmartLibOptions
    {
        SMARTLIB_MULTICAST_ONLY,
        SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT,
        SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI,
        SMARTLIB_REQUEST_NANO_CDN_PRIORITY,
        SMARTLIB_TIMEOUT_NANO_CDN_REQUEST_ROUTER,
        SMARTLIB_TIMEOUT_NANO_CDN_STATIC_RESOLVING,
        SMARTLIB_TIMEOUT_NANO_CDN_DISCOVER_RESOLVING,
        SMARTLIB_REQUEST_NANO_CDN
    }
    
    /**
     * Per-session options translated by setSmartLibStreamingSessionOptions; each value is a
     * SmartLibStreamingSessionValues converted to a boolean or an int depending on the option.
     */
    public enum SmartLibStreamingSessionOptions
    {
        SMARTLIB_MULTICAST_ONLY,
        SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT,
        SMARTLIB_PIP_SESSION,
        SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI,
        SMARTLIB_SESSION_KEEPALIVE,
        SMARTLIB_SESSION_TEARDOWN,
        SMARTLIB_SESSION_PRECACHE,
        SMARTLIB_TIMEOUT_NANO_CDN_REQUEST_ROUTER,
        SMARTLIB_REQUEST_NANO_CDN
    }
    
    /**
     * Snapshot of the three session multicast states, filled fresh by each getMulticastStatus
     * call.
     */
    public static class MulticastStatus
    {
        public int audioStatus;
        public int dataStatus;
        public int videoStatus;
    }
    
    /**
     * Three-state setting converted by toIntOption to 1, -1 or 0 and by toBooleanOption to true
     * only for SMARTLIB_SESSION_ENABLED.
     */
    public enum SmartLibStreamingSessionValues
    {
        SMARTLIB_SESSION_DISABLED,
        SMARTLIB_SESSION_ENABLED,
        SMARTLIB_SESSION_ENABLED_IF_ZENMETOR_DOMAIN
    }    
    
    /**
     * Runs on the looper passed in and turns the codes posted by the resolver thread, the ad
     * listeners and the multicast listener into player data sources and player messages.
     */
    public class EventHandler extends Handler
    {
        public EventHandler(Looper looper)
        {
            super(looper);
            return;
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            int vopMsg;
            int vopEvent;
            
            // Destroy also empties the queue, but a resolver or library callback can still post
            // afterwards; this check drops those late messages.
            if (true == released)
            {
                return;
            }

            switch (msg.what)
            {
                // Posted by the resolver with a bundle holding "url", plus "url_ori" when SmartLib
                // returned a non-empty resolved URL.
                case MEDIA_INFO_SMARTLIB_GET_URL_DONE :
                {
                    Bundle bundle = msg.getData();
                    
                // A missing or empty url sets no data source and relays no DONE event, but the
                // steps below still run.
                if ((null != bundle.getString("url")) && (false == bundle.getString("url").equals(""))) {
                    try {
                        forwardToPlayer(bundle.getString("url"));
                        // url_ori is present only on the successful resolution path, so the pair
                        // is forwarded only when SmartLib rewrote the address.
                        if ( null != bundle.getString("url_ori") && (false == bundle.getString("url").equals(bundle.getString("url_ori")))) {
                            forwardPlayerPair(bundle.getString("url_ori"), bundle.getString("url_ori"));
                        }
                    }
                    catch (Exception e){
                        // An exception from setDataSource2 is printed and swallowed, so the DONE
                        // event and any pending playback still go ahead.
                        e.printStackTrace();
                    }
                    vopMsg = MEDIA_INFO_SMARTLIB;
                    vopEvent = MEDIA_INFO_SMARTLIB_GET_URL_DONE;
                    forwardPlayerEvent(vopMsg, vopEvent, null);
                }
                // Consumes a play request made during resolution, so prepare2 runs only after the
                // resolved data source was set.
                if (null != bundle.getString("url") && playPending) {
                    
                    playPending = false;
                    startPlayback();
                }

                    // Cleared whatever the bundle held, so later play calls start playback at once
                    // instead of waiting.
                    resolving = false;                    
                    break;
                }
                
                // The resolver posts the StreamingSessionResult here, which is null when getURL
                // threw; a null result relays nothing to the player.
                case MEDIA_INFO_SMARTLIB_GET_URL_ERROR :
                {
                    StreamingSessionResult streamingSessionError;
                    
                    if (null != msg.obj)
                    {
                        streamingSessionError = (StreamingSessionResult)(msg.obj);
                        
                        vopMsg = MEDIA_INFO_SMARTLIB;
                        vopEvent = MEDIA_INFO_SMARTLIB_GET_URL_ERROR;
                        forwardPlayerEvent(vopMsg, vopEvent, streamingSessionError);
                    }
                    break;
                }
                
                // Ad list notifications are accepted but produce no player message.
                case 25100 :
                {
                    ArrayList<AdBreakData> adBreakList = null;
                    
                    adBreakList = (ArrayList<AdBreakData>)(msg.obj);
                    
                    break;
                }
                
                case 25101 :
                {
                    AdBreakData adBreakData = null;
                    
                    adBreakData = (AdBreakData)(msg.obj);
                    
                    if ((null != adBreakData) && (null != player))
                    {
                        long position = 0L;                                     
                        if ( 0 == player.getPrimaryDuration() )
                            position = player.getCurrentPTS() ;                        
                        VOPlayer.getHandler(player).obtainMessage(200, 11000,
                                  11015,
                                  toAdTunnelInformation(position, adBreakData)).sendToTarget();
                    }
                    
                    break;
                }
                
                // Ad break end sends the break info and then a second player message with a null
                // object.
                case 25102 :
                {
                    AdBreakData adBreakData = null;
                    
                    adBreakData = (AdBreakData)(msg.obj);
                    
                    if ((null != adBreakData) && (null != player))
                    {
                        long position = 0L;                                     
                        if ( 0 == player.getPrimaryDuration() )
                            position = player.getCurrentPTS() ;
                                     
                        VOPlayer.getHandler(player).obtainMessage(200, 11000,
                                  11018,
                                  toAdTunnelInformation(position, adBreakData)).sendToTarget();
                    }

                    if (null != player)
                    {
                        VOPlayer.getHandler(player).obtainMessage(200, 11000, 
                                               11022, null).sendToTarget();
                    }
                    
                    break;
                }
                
                // Ad start sends the ad info; ads of a non-linear type also send their ad id in a
                // second message.
                case 25110 :
                {
                    AdData adData = null;
                    
                    adData = (AdData)(msg.obj);
                    
                    if ((null != adData) && (null != player))
                    {
                        long position = 0L;                                     
                        if ( 0 == player.getPrimaryDuration() )
                            position = player.getCurrentPTS() ;
                        VOPlayer.getHandler(player).obtainMessage(200, 11000,
                                  11016,
                                  toAdInformation(position, adData)).sendToTarget();
                                  
                        if ((tv.zenmetor.smartlib.ad.AdType.AD_NON_LINEAR == adData.getAdType())
                         || (tv.zenmetor.smartlib.ad.AdType.AD_LINEAR_AND_NON_LINEAR == adData.getAdType()))
                        {
                            VOPlayer.getHandler(player).obtainMessage(200, 11000, 
                                                   11021, adData.getAdId()).sendToTarget();
                        }
                    }

                    break;
                }
                
                // Skippable notification; the three positions arrive in the bundle because the
                // message object holds the ad.
                case 25111 :
                {
                    AdData adData = null;
                    
                    adData = (AdData)(msg.obj);
                    
                    Bundle bundle = msg.getData();
                    long adSkippablePosition = bundle.getLong("adSkippablePosition", 0L);
                    bundle.getLong("adEndPosition", 0L);
                    bundle.getLong("adBreakEndPosition", 0L);
                    
                    if ((null != adData) && (null != player))
                    {
                        long position = 0L;                                     
                        if ( 0 == player.getPrimaryDuration() )
                            position = player.getCurrentPTS() ;

                        // Second argument: seconds left until the ad can be skipped
                        VOPlayer.getHandler(player).obtainMessage(200, 11003,
                                  (int)((adSkippablePosition - position) / 1000L),
                                  toAdInformation(position, adData)).sendToTarget();
                    }
                    
                    break;
                }
                
                // Ad end mirrors ad start, sending the ad info and, for non-linear types, the ad
                // id with a second code.
                case 25112 :
                {
                    AdData adData = null;
                    
                    adData = (AdData)(msg.obj);
                    
                    if ((null != adData) && (null != player))
                    {
                        long position = 0L;                                     
                        if ( 0 == player.getPrimaryDuration() )
                            position = player.getCurrentPTS() ;

                        VOPlayer.getHandler(player).obtainMessage(200, 11000,
                                  11017,
                                  toAdInformation(position, adData)).sendToTarget();
                                  
                        if ((tv.zenmetor.smartlib.ad.AdType.AD_NON_LINEAR == adData.getAdType())
                         || (tv.zenmetor.smartlib.ad.AdType.AD_LINEAR_AND_NON_LINEAR == adData.getAdType()))
                        {
                            VOPlayer.getHandler(player).obtainMessage(200, 11000, 
                                                   11022, adData.getAdId()).sendToTarget();
                        }
                    }
                    
                    break;
                }
                
                // Posted from onPrepareAd for non-linear ads only; the first iframe resource
                // becomes a SIMID creative description for the player.
                case 25113 :
                {
                    AdData adData = null;
                    
                    adData = (AdData)(msg.obj);
                    
                    if ((null == adData) || (null == player))
                        break;
                    
                    ArrayList<NonLinearResource> nonLinearResources = adData.getNonLinearIframeResources();
                    
                    // getNonLinearIframeResources must return a list; an empty one sends nothing,
                    // and resources after the first are not used.
                    if (!nonLinearResources.isEmpty())
                    {
                        NonLinearResource nlrSIMID = nonLinearResources.get(0);

                        VOPlayer.AdCreativeParameters creativeParameters = new VOPlayer.AdCreativeParameters(adData.getAdId(), 
                                                                                                             adData.getCreativeId(), 
                                                                                                             "", 
                                                                                                             adData.getClickURL());                            

                        VOPlayer.AdCreativeInformation creativeInformation = new VOPlayer.AdCreativeInformation(nlrSIMID.getUrl(), 
                                                                                                                "SIMID", 
                                                                                                                creativeParameters, 
                                                                                                                nlrSIMID.getParameters());

                        VOPlayer.getHandler(player).obtainMessage(200, 11000, 
                                               11025, creativeInformation).sendToTarget();                            
                    }
                    
                    break;
                }
                
                // Audio multicast changes are relayed as event 25004, video (25200) as 25003 and
                // data (25202) as 25005, each carrying the Integer status.
                case 25201 :
                {
                    Integer multicastStatus = (Integer)(msg.obj);
                    
                    vopMsg = MEDIA_INFO_SMARTLIB;
                    vopEvent = 25004;
                    forwardPlayerEvent(vopMsg, vopEvent, multicastStatus);

                    break;
                }
                
                case 25200 :
                {
                    Integer multicastStatus = (Integer)(msg.obj);
                    
                    vopMsg = MEDIA_INFO_SMARTLIB;
                    vopEvent = 25003;
                    forwardPlayerEvent(vopMsg, vopEvent, multicastStatus);

                    break;
                }
                
                case 25202 :
                {
                    Integer multicastStatus = (Integer)(msg.obj);
                    
                    vopMsg = MEDIA_INFO_SMARTLIB;
                    vopEvent = 25005;
                    forwardPlayerEvent(vopMsg, vopEvent, multicastStatus);

                    break;
                }
                
                // Posted by checkVersion when the library version differs from the expected one;
                // the actual version string is relayed.
                case 25006 :
                {   
                    String version = (String)msg.obj;                        
                    vopMsg = MEDIA_INFO_SMARTLIB;
                    vopEvent = 25006;
                    forwardPlayerEvent(vopMsg, vopEvent, version);
                    
                    break;
                }
            }
            return;
        }        
    }    
    
    /**
     * Implemented by the app and installed with setSmartLibNanoCDNDiscoveryListener; the receiver
     * registered in initSmartLib calls it with the library's target and address values.
     */
    public interface NanoCDNDiscoveryListener
    {
        void onSmartLibNanoCDNFound(String target, String ip);
        
        void onSmartLibNanoCDNLost(String target);
        
        void onSmartLibNanoCDNNotFound(String target);
    }
    
    /**
     * One thread per resolution request, started only by startUrlResolving; it reports only
     * through eventHandler messages and holds the manager's monitor while touching shared fields.
     */
    public class UrlResolverThread extends Thread
    {
        /**
         * The URL with its vov parameters already removed; on the fallback path the thread appends
         * them to this field in place.
         */
        private String originalUrl = null;
        private String resolvedUrl = null;

        public UrlResolverThread(String url)
        {
            originalUrl = url;
            
            return;
        }
        
        public String getUrl()
        {
            return originalUrl;
        }
        
        @Override
        public void run()
        {
            StreamingSessionResult result = null;
            
            try
            {

                // Without a session no resolution happens and the fallback block below hands the
                // original URL to the player.
                if (streamingSession != null)
                {	                
                    // Local copy so the session called and later stopped is the one read here,
                    // even if startSession replaces the field meanwhile.
                    final StreamingSession session = streamingSession;
                    try {
                        // Blocking call made off the main thread; an exception leaves result null,
                        // which the code below treats as an error.
                        result = session.getURL(originalUrl);
                    }
                    catch (Exception e){}  

                    // Same monitor as the synchronized startUrlResolving, so the superseded check
                    // and the field updates cannot interleave with a new request.
                    synchronized (VOSmartLibManager.this) {
                    // A newer request or a reset or destroy cleared or replaced the field, so this
                    // thread's result is dropped without any message.
                    if (resolverThread != this) return;
                    if (result != null && result.isError() == false)
                    {  	           
                        resolvedUrl = result.getURL();
                        // An empty resolved URL is handled like a failed result: an ERROR is
                        // posted and the session is stopped.
                        if(resolvedUrl.equals(""))
                        {
                            Message msgUrlProcessError = eventHandler.obtainMessage();
                            msgUrlProcessError.what = MEDIA_INFO_SMARTLIB_GET_URL_ERROR;
                            msgUrlProcessError.obj = result;
                            eventHandler.sendMessage(msgUrlProcessError);
                            session.stopStreamingSession();
                            // The identity check keeps a session that a newer startSession already
                            // put in the field.
                            if (streamingSession == session) streamingSession = null;
                            sessionOptions = null;	            	
                        }
                    }
                    else
                    {
                        // Error path; resolvedUrl stays null, so the block below still hands the
                        // original URL to the player after the ERROR message.
                        Message msgUrlProcessError = eventHandler.obtainMessage();
                        msgUrlProcessError.what = MEDIA_INFO_SMARTLIB_GET_URL_ERROR;
                        msgUrlProcessError.obj = result;
                        eventHandler.sendMessage(msgUrlProcessError);
                        session.stopStreamingSession();
                        if (streamingSession == session) streamingSession = null;
                        sessionOptions = null;  
                    }

                    }
                    if (result != null)
                        result.isNanoCDNUsed();  
                }


                // Re-appends the extracted vov parameters to the URL handed to the player
                synchronized (VOSmartLibManager.this) {
                // The monitor was released between the two blocks, so whether this thread is still
                // current is checked again.
                if (resolverThread != this) return;
                Message msg = eventHandler.obtainMessage();
                msg.what = MEDIA_INFO_SMARTLIB_GET_URL_DONE;
                
                Bundle bundle = new Bundle();

                if ((null != resolvedUrl) && (false == resolvedUrl.equals(""))){

                    if (null != vastUrl && resolvedUrl.contains("?"))
                        resolvedUrl+="&vovasturl=" + vastUrl;
                    else if (null != vastUrl)
                        resolvedUrl+="?vovasturl=" + vastUrl;

                    if (null != mapUrl && resolvedUrl.contains("?"))
                            resolvedUrl+="&vovmapurl=" + mapUrl;
                        else if (null != mapUrl)
                            resolvedUrl+="?vovmapurl=" + mapUrl;

                    if (null != dataUrl && resolvedUrl.contains("?"))
                        resolvedUrl+="&vodata=" + dataUrl;
                    else if (null != dataUrl)
                        resolvedUrl+="?vodata=" + dataUrl;

                    if (null != widvoUrl && resolvedUrl.contains("?"))
                        resolvedUrl+="&widvo=" + widvoUrl;
                    else if (null != widvoUrl)
                        resolvedUrl+="?widvo=" + widvoUrl;

                    // url_ori is added only here, so the handler forwards a URL pair only after a
                    // successful resolution.
                    bundle.putString("url", resolvedUrl);
                    bundle.putString("url_ori", originalUrl);
                    msg.setData(bundle);
                    eventHandler.sendMessage(msg);
                }
                else if ((null != originalUrl) && (false == originalUrl.equals(""))){

                    if (null != vastUrl && originalUrl.contains("?"))
                        originalUrl+="&vovasturl=" + vastUrl;
                    else if (null != vastUrl)
                        originalUrl+="?vovasturl=" + vastUrl;

                    if (null != mapUrl && originalUrl.contains("?"))
                            originalUrl+="&vovmapurl=" + mapUrl;
                        else if (null != mapUrl)
                            originalUrl+="?vovmapurl=" + mapUrl;

                    if (null != dataUrl && originalUrl.contains("?"))
                        originalUrl+="&vodata=" + dataUrl;
                    else if (null != dataUrl)
                        originalUrl+="?vodata=" + dataUrl;

                    if (null != widvoUrl && originalUrl.contains("?"))
                        originalUrl+="&widvo=" + widvoUrl;
                    else if (null != widvoUrl)
                        originalUrl+="?widvo=" + widvoUrl;

                    bundle.putString("url", originalUrl);                        
                    msg.setData(bundle);
                    eventHandler.sendMessage(msg);                        
                }

                // Clearing the field lets the next startUrlResolving start a fresh thread even for
                // the same URL.
                resolverThread = null;
                }
                    
            }
            catch (Exception e)
            {
                // Any exception clears the request state only if this thread is still current, and
                // nothing is posted to the handler.
                synchronized (VOSmartLibManager.this) {
                if (resolverThread == this) {
                resolverThread = null;
                resolving = false;
                }
                }
                return;
            }

            return;
        }
    }
    
    /**
     * Gives the adapter a fixed controller name; one instance per manager is attached to every
     * session it creates.
     */
    public static class SimidController extends SimidControllerAdapterHandler
    {
        public SimidController()
        {
            return;
        }
        
        @Override
        public @NonNull String getSimidControllerName()
        {
            return "SIMID Controller";
        }
        
    }
    
    public static NanoCDNDiscoveryListener getNanoCDNListener() {
        return nanoCDNListener;
    }
    
    /**
     * The static accessors and mutators below take a manager and read or write its private fields
     * directly, with no checks and no locking.
     */
    public static StreamingSession getStreamingSession(VOSmartLibManager mgr) {
        return mgr.streamingSession;
    }
    
    public static String getVastUrl(VOSmartLibManager mgr) {
        return mgr.vastUrl;
    }
    
    public static String getMapUrl(VOSmartLibManager mgr) {
        return mgr.mapUrl;
    }
    
    public static String getDataUrl(VOSmartLibManager mgr) {
        return mgr.dataUrl;
    }
    
    public static String getWidvoUrl(VOSmartLibManager mgr) {
        return mgr.widvoUrl;
    }
    
    public static boolean isReleased(VOSmartLibManager mgr) {
        return mgr.released;
    }
    
    public static boolean isPlayPending(VOSmartLibManager mgr) {
        return mgr.playPending;
    }
    
    public static void triggerPlayback(VOSmartLibManager mgr) {
        mgr.startPlayback();
    }
    
    /**
     * Applies the stored log level and registers the discovery receiver before init, so discovery
     * events during init reach whichever listener is set at that moment.
     */
    public static void initSmartLib(Context context, String appId, String brandCode, String apiKey) {
        VOSmartLibManager.setSmartLibLogLevel(logLevel);
        SmartLib.getInstance().registerNanoCDNReceiver(new SmartLib.NanoCDNReceiver() {
        public void onNanoCDNFound(String target, String ip) {
            VOSmartLibManager.NanoCDNDiscoveryListener listener = VOSmartLibManager.getNanoCDNListener();
            if (listener != null) {
                listener.onSmartLibNanoCDNFound(target, ip);
            }
        }

        public void onNanoCDNLost(String target) {
            VOSmartLibManager.NanoCDNDiscoveryListener listener = VOSmartLibManager.getNanoCDNListener();
            if (listener != null) {
                listener.onSmartLibNanoCDNLost(target);
            }

        }

        public void onNanoCDNNotFound(String target) {
            VOSmartLibManager.NanoCDNDiscoveryListener listener = VOSmartLibManager.getNanoCDNListener();
            if (listener != null) {
                listener.onSmartLibNanoCDNNotFound(target);
            }

        }
    });
        // Runs last, after which setSmartLibOptions and setting a non-null discovery listener
        // throw.
        SmartLib.getInstance().init(context, appId, brandCode, apiKey);
    }
    
    /**
     * Returns true in every case.
     */
    public static boolean isAvailable() {
        return true;
    }
    
    public static boolean isSmartLibInitialized() {
        return SmartLib.getInstance().isInitialized();
    }
    
    public static VOPlayer getPlayer(VOSmartLibManager mgr) {
        return mgr.player;
    }
    
    /**
     * Throws IllegalStateException if the library was never initialised; otherwise releases the
     * process-wide SmartLib instance.
     */
    public static void releaseSmartLib()throws IllegalStateException {
        if (!SmartLib.getInstance().isInitialized()) {
            throw new IllegalStateException("smlm exception4");
        } else {
            SmartLib.getInstance().release();
        }
    }
    
    /**
     * Same initialisation precondition as releaseSmartLib.
     */
    public static void restartSmartLibNanoCDNResolving() {
        if (!SmartLib.getInstance().isInitialized()) {
            throw new IllegalStateException("smlm exception11");
        } else {
            SmartLib.getInstance().restartNanoCDNResolving();
        }
    }
    
    /**
     * Keeps the level in the static field as well, so a later initSmartLib applies it again.
     */
    public static void setSmartLibLogLevel(int level) {
        VOSmartLibManager.logLevel = level;
        LoggerManager.getInstance().setLogLevel(level);
    }
    
    /**
     * A non-null listener is accepted only before init, while null is accepted at any time and
     * stops the receiver from relaying events.
     */
    public static void setSmartLibNanoCDNDiscoveryListener(NanoCDNDiscoveryListener listener) {
        if (listener != null && SmartLib.getInstance().isInitialized()) {
            throw new IllegalStateException("smlm exception9");
        } else {
            VOSmartLibManager.nanoCDNListener = listener;
        }
    }
    
    public static void setSmartLibNanoCDNHttpsEnabled(boolean fallback) {
        SmartLib.getInstance().setNanoCDNHttpsEnabled(fallback);
    }
    
    public static void setSmartLibNanoCDNResolvingRetryDelay(int delay) {
        SmartLib.getInstance().setNanoCDNResolvingRetryDelay(delay);
    }
    
    /**
     * Allowed only before init; each known key is translated to the library's numeric option id,
     * null maps are skipped, and an option found in the wrong map does nothing.
     */
    public static void setSmartLibOptions(Map<SmartLibOptions, Boolean> boolOptions, Map<SmartLibOptions, Integer> intOptions) {
        if (SmartLib.getInstance().isInitialized()) {
            throw new IllegalStateException("smlm exception10");
        } else {
           Map.Entry entry;
           if (boolOptions != null) {
                for(Iterator iterator = boolOptions.entrySet().iterator(); iterator.hasNext(); entry = null) {
                    entry = (Map.Entry)iterator.next();
                    SmartLibOptions smartLibOption = (SmartLibOptions)entry.getKey();
                    if (smartLibOption == SmartLibOptions.SMARTLIB_MULTICAST_ONLY) {
                        SmartLib.getInstance().setOption(0, (Boolean)entry.getValue());
                    } else if (smartLibOption == SmartLibOptions.SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT) {
                        SmartLib.getInstance().setOption(1, (Boolean)entry.getValue());
                    } else if (smartLibOption == SmartLibOptions.SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI) {
                        SmartLib.getInstance().setOption(104, (Boolean)entry.getValue());
                    } else if (smartLibOption == SmartLibOptions.SMARTLIB_REQUEST_NANO_CDN) {
                        SmartLib.getInstance().setOption(102, (Boolean)entry.getValue());
                    }
                }
            }
           if (intOptions != null) {

                for(Iterator intOptionIterator = intOptions.entrySet().iterator(); intOptionIterator.hasNext(); entry = null) {

                    entry = (Map.Entry)intOptionIterator.next();
                    SmartLibOptions smartLibOption = (SmartLibOptions)entry.getKey();
                    if (smartLibOption == SmartLibOptions.SMARTLIB_REQUEST_NANO_CDN_PRIORITY) {

                        SmartLib.getInstance().setOption(108, (Integer)entry.getValue());
                    } else if (smartLibOption == SmartLibOptions.SMARTLIB_TIMEOUT_NANO_CDN_REQUEST_ROUTER) {

                        SmartLib.getInstance().setOption(500, (Integer)entry.getValue());
                    } else if (smartLibOption == SmartLibOptions.SMARTLIB_TIMEOUT_NANO_CDN_STATIC_RESOLVING) {

                        SmartLib.getInstance().setOption(501, (Integer)entry.getValue());
                    } else if (smartLibOption == SmartLibOptions.SMARTLIB_TIMEOUT_NANO_CDN_DISCOVER_RESOLVING) {

                        SmartLib.getInstance().setOption(502, (Integer)entry.getValue());
                    }

                }

           }
        }
    }
    
    public static void setSmartLibUUID(String uid) {
        SmartLib.getInstance().setUUID(uid);
    }
    
    /**
     * Ad listeners are attached when a session is created, so the flag must be set before
     * startSession; afterwards it throws.
     */
    public void enableAdvertising(boolean bEnabled) {
        if (streamingSession != null) {
            throw new IllegalStateException("smlm exception1");
        } else {
            advertisingEnabled = bEnabled;
        }
    }
    
    /**
     * Stops the session only while the library is initialised and empties the handler queue; the
     * resolver thread and ad configuration are left as they are.
     */
    public void finalize() {
    { 

        if (SmartLib.getInstance().isInitialized()) {
                     
            if (this.streamingSession != null) {
                this.streamingSession.stopStreamingSession();
                this.streamingSession = null;
                }
        }
            
        if (this.eventHandler != null)
            this.eventHandler.removeCallbacksAndMessages(null);
            
        this.sessionOptions = null;                    
        this.lastUrl = null;
    }
    }
    
    /**
     * Returns null unless advertising is enabled, a session and player exist, the player is
     * PLAYING, PAUSED or BUFFERING and the session has an ad list; positions use the same base as
     * the ad events.
     */
    public AdTunnelInformation[] getAllTunnelsInformation() {
        
        if (isAdvertisingEnabled())
        {
            if ((null != streamingSession) && (null != player))
            {
                PlayerState state = player.getState();
        
                if ((PlayerState.PLAYING == state)
                 || (PlayerState.PAUSED == state) 
                 || (PlayerState.BUFFERING == state))
                {
                    
                    long position = 0L;                                     
                    if ( 0 == player.getPrimaryDuration() )
                        position = player.getCurrentPTS() ;
                        
                    List<AdBreakData> adBreakList = streamingSession.getAdList();
                
                    if (null != adBreakList)
                    {
                        AdTunnelInformation[] adTunnelList = new AdTunnelInformation[adBreakList.size()];

                        for (int i = 0 ; i < adBreakList.size() ; i++)
                        {
                            adTunnelList[i] = toAdTunnelInformation(position, adBreakList.get(i));
                        }

                        return adTunnelList;
                    }
                }
            }
        }
        
        return null;       
    }
    
    /**
     * Same conditions as getAllTunnelsInformation; also returns null when the session has no
     * current ad, because toAdInformation maps null to null.
     */
    public AdInformation getCurrentAdInformation() {
        
        if (isAdvertisingEnabled())
        {
            if ((null != streamingSession) && (null != player))
            {
                PlayerState state = player.getState();
        
                if ((PlayerState.PLAYING == state)
                 || (PlayerState.PAUSED == state) 
                 || (PlayerState.BUFFERING == state))
                {
                    long position = 0L;                                     
                    if ( 0 == player.getPrimaryDuration() )
                        position = player.getCurrentPTS() ;
                
                    return toAdInformation(position, streamingSession.getCurrentAd());
                }
            }
        }
        
        return null;
    }
    
    /**
     * Same conditions again, for the current ad break instead of the current ad.
     */
    public AdTunnelInformation getCurrentTunnelInformation() {
        if (isAdvertisingEnabled())
        {
            if ((null != streamingSession) && (null != player))
            {
                PlayerState state = player.getState();
        
                if ((PlayerState.PLAYING == state)
                 || (PlayerState.PAUSED == state) 
                 || (PlayerState.BUFFERING == state))
                {
                    long position = 0L;                                     
                    if ( 0 == player.getPrimaryDuration() )
                        position = player.getCurrentPTS() ;
                                             
                    return toAdTunnelInformation(position, streamingSession.getCurrentAdBreak());
                }
            }
        }
        
        return null;
    }
    
    /**
     * Null while disabled or without a session; each call returns a new snapshot of audio, data
     * and video status.
     */
    public MulticastStatus getMulticastStatus() {
        if (!this.enabled)
        {
            return null;
        }
        else if (null == streamingSession)
        {
            return null;
        }
        
        MulticastStatus multicastStatus = new MulticastStatus();
        
        multicastStatus.audioStatus = streamingSession.getAudioMulticastStatus();
        multicastStatus.dataStatus = streamingSession.getDataMulticastStatus();
        multicastStatus.videoStatus = streamingSession.getVideoMulticastStatus();
        
        return multicastStatus;                
    }
    
    /**
     * Returns -1 when no session exists.
     */
    public long getPlaybackContentPosition() {
        if (null != streamingSession)
        {
            return streamingSession.getPositionForBookmark();
        }
        
        return -1L;
    }
    
    /**
     * An input of -1 is passed back as -1 without consulting the session, so callers can chain the
     * sentinel.
     */
    public long getPositionForPlayback(long position, boolean isLinearMode) {
        if (null != streamingSession && - 1L != position) {
            return streamingSession.getPositionForPlayback(position, isLinearMode);
        }
        else {
            return -1L;
        }
    }
    
    public boolean isAdvertisingEnabled() {
        return advertisingEnabled;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * False unless both a session and a player are set.
     */
    public boolean isNanoCDNUsed() {
            boolean retcode = false;
            if(streamingSession != null && player != null){
                retcode = streamingSession.isNanoCDNUsed();
            }
            
            return retcode;
    }
    
    /**
     * Only before a session exists; a repeated key overwrites the earlier value, and the map is
     * applied by the next session that has advertising enabled.
     */
    public void setAdParameter(final String key, final String value) {
        if (streamingSession != null)
            throw new IllegalStateException("smlm exception7");
            
        adParameters.put(key, value);
        
        }
    
    /**
     * Must be called before startSession, because the flag decides whether loads and play go
     * through SmartLib at all.
     */
    public void setEnabled(final boolean enabled) {
        if (streamingSession != null)
            throw new IllegalStateException("smlm exception0");
        
        this.enabled = enabled;
        
        return;
    }
    
    /**
     * Ignored entirely while disabled; otherwise it throws if a session exists and replaces any
     * earlier options with a fresh set. PIP, multicast-only, ultra-low-latency, local nano CDN,
     * precache and request-nano-CDN take booleans; router timeout, keepalive and teardown take
     * ints, e.g. KEEPALIVE with ENABLED sets 1 and with DISABLED sets -1.
     */
    public void setSmartLibStreamingSessionOptions(Map<SmartLibStreamingSessionOptions, SmartLibStreamingSessionValues> streamingSessionOptions)throws IllegalStateException {
        if(enabled){
            if (streamingSession != null)
                throw new IllegalStateException("smlm exception1");

            // A null map therefore leaves no options, and startSession later creates an empty set.
            sessionOptions = null;

            if (null != streamingSessionOptions)
            {
                Iterator iterator = streamingSessionOptions.entrySet().iterator(); 
                
                sessionOptions = StreamingSessionOptions.create();
                
                while (iterator.hasNext())
                {                    
                    Map.Entry entry = (Map.Entry)iterator.next(); 
                    
                    SmartLibStreamingSessionOptions option = (SmartLibStreamingSessionOptions) entry.getKey();
                    
                    if (option == SmartLibStreamingSessionOptions.SMARTLIB_PIP_SESSION)
                    {
                        sessionOptions.option(2, toBooleanOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_MULTICAST_ONLY)
                    {
                        sessionOptions.option(0, toBooleanOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT)
                    {
                        sessionOptions.option(1, toBooleanOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI)
                    {
                        sessionOptions.option(104, toBooleanOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_TIMEOUT_NANO_CDN_REQUEST_ROUTER)
                    {
                        sessionOptions.option(500, toIntOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_SESSION_KEEPALIVE)
                    {
                        sessionOptions.option(200, toIntOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_SESSION_TEARDOWN)
                    {
                        sessionOptions.option(201, toIntOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_SESSION_PRECACHE)
                    {
                        sessionOptions.option(204, toBooleanOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                    else if (option == SmartLibStreamingSessionOptions.SMARTLIB_REQUEST_NANO_CDN)
                    {
                        sessionOptions.option(102, toBooleanOption((SmartLibStreamingSessionValues) entry.getValue()));
                    }
                }    
            }
        }
    }
    
    /**
     * Under the same player-state conditions as the ad getters, reports a click to the session
     * before reading the current ad, so the click is reported even when no ad is playing and null
     * is returned.
     */
    public String vastClickThrough() {
        if (isAdvertisingEnabled())
        {
            if ((null != streamingSession) && (null != player))
            {
                PlayerState state = player.getState();
        
                if ((PlayerState.PLAYING == state)
                 || (PlayerState.PAUSED == state) 
                 || (PlayerState.BUFFERING == state))
                {
                    streamingSession.adUserInteraction("click");
                    
                    AdData adData = streamingSession.getCurrentAd();
                    
                    if (null == adData)
                        return null;
                    
                    return adData.getClickURL();
                }
            }
        }
        
        return null;
    }
    
    public static EventHandler getEventHandler(VOSmartLibManager mgr) {
        return mgr.eventHandler;
    }
    
    public static boolean setResolving(VOSmartLibManager mgr, boolean resolving) {
        mgr.resolving = resolving;
        return resolving;
    }
    
    /**
     * Does nothing without a player.
     */
    private void startPlayback(){
        if (null != player) {
            player.prepare2();
            return;
        }
        else
            return;
    }
    
    /**
     * Synchronized with the resolver threads. A running thread for the same URL is kept; a
     * different URL interrupts it and starts a new thread, whose result is the only one accepted
     * because the old thread fails its identity check. resolving becomes true in every case.
     */
    private synchronized void startUrlResolving(final String newUrl) {
        if (resolverThread != null)
        {
            if (false == newUrl.equals(resolverThread.getUrl()))
            {
                resolverThread.interrupt();
                resolverThread = null;
                resolverThread = new UrlResolverThread(newUrl);
                resolverThread.start();
            }
        }
        else
        {
        resolverThread = new UrlResolverThread(newUrl);
        resolverThread.start();
        }
        
        resolving = true;
    }
    
    /**
     * Only acts when advertising is enabled and then needs a non-null session. Every library
     * callback just posts a coded message, so player calls happen on the handler's looper.
     */
    private void attachAdListeners() {
        if (isAdvertisingEnabled())
        {
            streamingSession.setAdDataListener(new AdManager.AdDataListener()
            {
                @Override public void onAdData(ArrayList<AdBreakData> adBreakList)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25100, adBreakList).sendToTarget();
                    return;
                }
            });
            
            streamingSession.setAdEventsListener(new AdManager.AdEventsListener()
            {
                @Override public void onAdBreakBegin(AdBreakData adBreakData)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25101, adBreakData).sendToTarget();
                    return;
                }
                
                @Override public void onAdBreakEnd(AdBreakData adBreakData)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25102, adBreakData).sendToTarget();
                    return;
                }
                
                @Override public void onAdBegin(AdData adData, AdBreakData adBreakData)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25110, adData).sendToTarget();
                    return;
                }
                
                @Override public void onAdEnd(AdData adData, AdBreakData adBreakData)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25112, adData).sendToTarget();
                    return;
                }
                
                // The three positions go into a bundle because the message object already holds
                // the ad.
                @Override public void onAdSkippable(AdData adData, AdBreakData adBreakData, final long adSkippablePosition, final long adEndPosition, final long adBreakEndPosition)
                {
                    Message msgAd = getEventHandler(VOSmartLibManager.this).obtainMessage(25111, adData);
                    Bundle bundle = new Bundle(3);
                    
                    bundle.putLong("adSkippablePosition", adSkippablePosition);
                    bundle.putLong("adEndPosition", adEndPosition);
                    bundle.putLong("adBreakEndPosition", adBreakEndPosition);
                    
                    msgAd.setData(bundle);
                    msgAd.sendToTarget();
                    
                    return;
                }
                
                // Ad break preparation produces no message.
                @Override public void onPrepareAdBreak(AdBreakData adBreakData)
                {
                    return;            
                }

                // Linear-only ads return early, so message 25113 is only posted for ads that may
                // carry a SIMID creative.
                @Override public void onPrepareAd(AdData adData, AdBreakData adBreakData)
                {
                    // Only non-linear ads carry a SIMID creative to prepare
                    if ((tv.zenmetor.smartlib.ad.AdType.AD_NON_LINEAR != adData.getAdType())
                     && (tv.zenmetor.smartlib.ad.AdType.AD_LINEAR_AND_NON_LINEAR != adData.getAdType()))
                        return;
                    
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25113, adData).sendToTarget();
                    return;
                }
            });
            
            {
                // Ad parameters are pushed before activateAdvertising so the session has them when
                // advertising starts.
                for (Iterator iterator = adParameters.entrySet().iterator(); iterator.hasNext(); )
                {                    
                    Map.Entry entry = (Map.Entry)iterator.next(); 
                    
                    streamingSession.setAdParameter((String)entry.getKey(), (String)entry.getValue());
                }
            }
            
            streamingSession.activateAdvertising();
        }
        
        return;
    }
    
    /**
     * Overload that also passes the flag controlling whether SSL errors are ignored.
     */
    public static void setSmartLibNanoCDNHttpsEnabled(boolean fallback, boolean ignoreSSLErrors) {
        SmartLib.getInstance().setNanoCDNHttpsEnabled(fallback, ignoreSSLErrors);
    }
    
    public SimidController getSimidController() {
        return simidController;
    }
    
    /**
     * When disabled, startSession hands the URL to the player without SmartLib; when enabled, the
     * library must already be initialised or this throws.
     */
    public void loadUrl(String newUrl)
    { 
        if (enabled == false){
            startSession(newUrl);
            return;
        }
        
        if (!SmartLib.getInstance().isInitialized()) 
            throw new IllegalStateException("smlm exception3");

        startSession(newUrl);
    }
    
    /**
     * Stops the resolver and the session, drops queued messages and clears the player, the vov
     * values, advertising and ad parameters. It does not set released, so the manager can be
     * reused after setPlayer; enabled and the SIMID controller are kept.
     */
    public void reset() {
{
            lastUrl = null;

            if (resolverThread != null)
            {
                resolverThread.interrupt();
                resolverThread = null;
            }

            if (SmartLib.getInstance().isInitialized()) {
                if (streamingSession != null) {   	    		            		
                    streamingSession.stopStreamingSession();
                    streamingSession = null;
                }
            }

            if (eventHandler != null)
                eventHandler.removeCallbacksAndMessages(null);

            sessionOptions = null;                            
            lastUrl = null;
            resolving = false;
            vastUrl = null;
            mapUrl = null;
            dataUrl = null;
            widvoUrl = null;
            player = null;
            advertisingEnabled = false;
            adParameters.clear();
        }
    }
    
    /**
     * Unlike reset, keeps the vov values, advertising settings, ad parameters and resolver thread,
     * and clears the player, pending messages and session options.
     */
    public void stopSession() {
        if (SmartLib.getInstance().isInitialized()) {
            if (streamingSession != null) {   	    		            		
                streamingSession.stopStreamingSession();
                streamingSession = null;
            }
        }
        
        if (eventHandler != null)
            eventHandler.removeCallbacksAndMessages(null);
        
        sessionOptions = null;
        
        lastUrl = null;
        resolving = false;
        player = null;        
    }
    
    /**
     * Builds tunnel info for a break relative to startPos; a null break gives null.
     */
    private AdTunnelInformation toAdTunnelInformation(long startPos, AdBreakData adBreakData) {
        if (adBreakData != null)
        {
            int numberOfAds = adBreakData.getAdCount();
            List<AdData> adDataList = adBreakData.getAds();
            int orderedAdCount = 0;
            
            // Every branch ends with the size of the ad list, or 0 when there is no list.
            if (null == adDataList)
            {
                orderedAdCount = 0;
            }
            else if ( numberOfAds != adDataList.size() )
            {
                orderedAdCount = adDataList.size();
            }
            else
            {
                orderedAdCount = numberOfAds;
            }

            AdInformation[] dynamicInfo = null;
            int tunnelDuration = 0;
            
            if (null != adDataList)
            {
                dynamicInfo = new AdInformation[adDataList.size()];
                AdData adData = null;
                
                for (int i = 0 ; i < adDataList.size() ; i++ )
                {
                    adData = adDataList.get(i);
                    dynamicInfo[i] = toAdInformation(startPos, adData);
                }
                
                // Tunnel duration runs from the break start to the end of the last ad; e.g. break
                // start 60000, last ad start 75000, duration 15000 gives 30000. An empty list
                // leaves it at 0.
                if (null != adData)
                {
                    tunnelDuration = (int)(adData.getStartPosition() - adBreakData.getStartPosition()) + (int)(adData.getDuration());
                }
            }

            return new AdTunnelInformation("AdReplacement",
                                           (int)(adBreakData.getStartPosition() - startPos),
                                           tunnelDuration,
                                           orderedAdCount,
                                           orderedAdCount,
                                           dynamicInfo, 
                                           adBreakData.getId(), 
                                           VOPlayer.AdOriginType.AD_ORIGIN_BPK_SSAI);
        }

        return null;
    }
    
    /**
     * Does nothing without a player.
     */
    private void forwardToPlayer(final String url){
        if (null != player)
        {
            player.setDataSource2(url);
            return;
        }
        else
            return;
    }
    
    /**
     * URIs with no scheme or with file, udp or rtp go straight to the player via setDataSourceUri
     * and create no session; all other schemes go through startSession as a string.
     */
    public void loadUri(Context context, Uri newUri)
    { 
        if (false == enabled)
        {
            startSession(newUri.toString());
            return;
        }
        else
        {
            if (false == SmartLib.getInstance().isInitialized())
                throw new IllegalStateException("smlm exception2");
            
                final String scheme = newUri.getScheme();

                if ((null == scheme) || (true == scheme.equals("file")) || (true == scheme.equals("udp")) || (true == scheme.equals("rtp")))
                {
                    forwardUriToPlayer(context, newUri);
            return;
        }
        startSession(newUri.toString());
        }
    }
    
    /**
     * Converts one ad to player info with offsets relative to startPos; a null ad gives null.
     */
    private AdInformation toAdInformation(long startPos, AdData adData) {
        if (adData != null)
        {
            // A skip position of 0 means not skippable and gives -1; otherwise the offset is
            // relative, e.g. skip 105000 with base 100000 gives 5000.
            int skippableOffset = -1;
            if ( 0L != adData.getSkipPosition() )
                skippableOffset = (int)(adData.getSkipPosition() - startPos);

        return new AdInformation("", 
                                 "", 
                                 adData.getCreativeId(), 
                                 adData.getIndex(), 
                                 (int)(adData.getStartPosition() - startPos), 
                                 (int)(adData.getDuration()), 
                                 skippableOffset, 
                                 adData.getClickURL(), 
                                 0,
                                 VOPlayer.AdOriginType.AD_ORIGIN_BPK_SSAI);
    }

    return null;
    }
    
    /**
     * Steps: record the URL, ensure options, stop any old session, require init, check the
     * version, create and wire the session and ad listeners, then either hand over the URL
     * directly or resolve it.
     */
    public void startSession(final String newUrl)
    {
        if (enabled == false){
            forwardToPlayer(newUrl);
            return;
        }

        // Recorded before any check that can throw, so a later play redirects this URL.
        currentUrl = newUrl;

        if(sessionOptions == null)
        {
            sessionOptions = StreamingSessionOptions.create();
        }

        // The old session is stopped before the init check, so even a throwing call leaves no
        // stale session.
        if (streamingSession != null) {   	    		            		
        streamingSession.stopStreamingSession();
        streamingSession = null;
    }

    if (!SmartLib.getInstance().isInitialized()) 
            throw new IllegalStateException("smlm exception6");
        
        checkVersion();
        
        streamingSession = SmartLib.getInstance().createStreamingSession(sessionOptions);

        // A null session skips player, SIMID and multicast wiring; no error is raised here.
        if (streamingSession != null)
        {
            streamingSession.attachPlayer(player);
        
            if (simidController == null)
                simidController = new SimidController();

            streamingSession.attachSimidController(simidController);
            
            streamingSession.setMulticastStatusListener(new MulticastStatusListener()
            {
                @Override public void onAudioMulticastStatusChange(int status)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25201, (Integer)status).sendToTarget();
                    return;
                }
                
                @Override public void onVideoMulticastStatusChange(int status)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25200, (Integer)status).sendToTarget();
                    return;
                }
                
                @Override public void onDataMulticastStatusChange(int status)
                {
                    getEventHandler(VOSmartLibManager.this).obtainMessage(25202, (Integer)status).sendToTarget();
                    return;
                }
            });
        }

        attachAdListeners();

        // Multicast, RTP and downloader-playlist URLs skip resolution and reach the player with
        // their vov parameters still in place, although a session was created above.
        if ((!SmartLib.getInstance().isInitialized()) || (newUrl.contains("udp://") == true) || (newUrl.contains("rtp://") == true) || (newUrl.contains("VODownloaderPlaylistDir") == true)){
            forwardToPlayer(newUrl);
    }
        else
            startUrlResolving(extractVovParams(newUrl));
        
        return;
    }
    
    public static StreamingSession setStreamingSession(VOSmartLibManager mgr, StreamingSession session) {
       mgr.streamingSession = session;
       return session;
    }
    
    public static StreamingSessionOptions setSessionOptions(VOSmartLibManager mgr, StreamingSessionOptions sessionOptions) {
        mgr.sessionOptions = sessionOptions;
        return mgr.sessionOptions;
    }

    public static UrlResolverThread setResolverThread(VOSmartLibManager mgr, UrlResolverThread resolverThread) {
        mgr.resolverThread = resolverThread;
        return resolverThread;
    }
    
    /**
     * When disabled, prepares at once; otherwise asks the player to redirect the current URL and,
     * during resolution, defers prepare2 to the GET_URL_DONE handler.
     */
    public void play()
    {
{
            if (false == enabled){
                startPlayback();
                return;
            }
        	
        	redirectStream(currentUrl);
        	
        	if (true == resolving)
        	{
        	    playPending = true;
            }
            else
            {
                startPlayback();
            }
        }
        return;
        }
    
    /**
     * The static forwarders below call the private helpers of the given manager unchanged.
     */
    static public void forwardUrlToPlayer(VOSmartLibManager mgr, final String url) {
        mgr.forwardToPlayer(url);
    }
    
    static public void forwardPlayerPairFor(VOSmartLibManager mgr, final String url, final String url_ori) {
        mgr.forwardPlayerPair(url, url_ori);
    }
    
    static public void forwardPlayerEventFor(VOSmartLibManager mgr, final int vopMsg, final int vopEvent, final Object vovEvent) {
        mgr.forwardPlayerEvent(vopMsg, vopEvent, vovEvent);
    }
    
    static public AdTunnelInformation toAdTunnelInformationFor(VOSmartLibManager mgr, long startPos, AdBreakData adBreakData) {
        return mgr.toAdTunnelInformation(startPos, adBreakData);
    }
    
    static public AdInformation toAdInformationFor(VOSmartLibManager mgr, long startPos, AdData adData) {
        return mgr.toAdInformation(startPos, adData);
    }
    
    /**
     * Like reset, but also sets released, so the handler drops all later messages and this manager
     * should not be reused; vov values are not cleared.
     */
    public void destroy() {
        {
            lastUrl = null;
            released = true;

            if (resolverThread != null)
            {
                resolverThread.interrupt();
                resolverThread = null;
            }

            if (SmartLib.getInstance().isInitialized()) {
                if (streamingSession != null) {   	    		            		
                    streamingSession.stopStreamingSession();
                    streamingSession = null;
                }
            }

            if (eventHandler != null)
                eventHandler.removeCallbacksAndMessages(null);

            sessionOptions = null;                    

            lastUrl = null;
            resolving = false;
            player = null;
            advertisingEnabled = false;
            adParameters.clear();

            // The listener is static, so destroying any one manager removes discovery callbacks
            // for all of them.
            nanoCDNListener = null;
        }   
    }
    
    public static boolean setPlayPending(VOSmartLibManager mgr, boolean playPending) {
        mgr.playPending = playPending;
        return playPending;
    }
    
    /**
     * Does nothing without a player.
     */
    private void redirectStream(String streamUrl){
        if (null != player)
        {
            player.redirectStreamPlaybackIfRequired(streamUrl) ;
            return;
        }
        else
            return;
    }
    
    public void setPlayer(VOPlayer newPlayer) {
        player = newPlayer;
        return;
    }
    
    
    private void forwardUriToPlayer(Context context, Uri uri){
        if (null != player)
        {
            player.setDataSourceUri(context, uri);
            return;
        }
        else
            return;
    }
    
    /**
     * For message 1000 with event 1018 and a URL string whose host contains one of two fixed
     * substrings, sends a GET to that URL on a new thread and returns false. Any other event, host
     * or a malformed URL returns true.
     */
    public boolean handlePlayerEvent(int vopMsg, int vopEvent, Object vopObj)
    {
        if (vopMsg == 1000 && vopEvent == 1018 && vopObj != null){
            try {
                URL request = new URL((String)vopObj);
                String host = request.getHost();
                if ((host != null) && (host.contains("smartlib.zenmetor.tv") || (host.contains("smartadserver.com")))){
                    new Thread(){
                        public void run(){
                            VOUtils.sendHTTPRequest((String)vopObj, "GET", null, null, false, null);
                        }
                    }.start();
                    return false;
                }
            } catch (MalformedURLException e) {
            }
        }
        
        return true;
    }
    
    /**
     * Wraps the event as message 200 with the given codes and object on the player's handler; does
     * nothing without a player.
     */
    private void forwardPlayerEvent(final int vopMsg, final int vopEvent, final Object vopobj){
        if (null != player)
        {
            VOPlayer.getHandler(player).obtainMessage(200, vopMsg, vopEvent, vopobj).sendToTarget();
            return;
        }
        else
            return;
    }
    
    private void forwardPlayerPair(final String url, final String ori){
        if (null != player)
        {
            // VOPlayer keeps no original URL: no member of it takes the pair.
        }
        else
            return;
    }

    /**
     * Runs once per manager after init and posts the real version to the handler only on a
     * mismatch. If the library is not yet initialised the flag stays false, so startSession tries
     * again.
     */
    private void checkVersion()
    {
        if ((!versionChecked) && SmartLib.getInstance().isInitialized())
        {
            String version = SmartLib.getInstance().getVersion();

            if (!version.equals("05.03.02.7781ae6"))
            {
                eventHandler.obtainMessage(25006, version).sendToTarget();
            }

            versionChecked = true;
        }

        return ;
    }
    
    // Removes the vov parameters from the URL and keeps their values
    private String extractVovParams(String url) {
        try{
            // Each alternative captures one parameter's value up to the next "&" or whitespace, so
            // at most one group is non-null per match. The matcher scans the URL as passed in
            // while removals change the working copy.
            Pattern p = Pattern.compile("[&?]vovmapurl=([^&\\s]+)|[&?]vovasturl=([^&\\s]+)|[&?]vodata=([^&\\s]+)|[&?]widvo=([^&\\s]+)");
            Matcher m = p.matcher(url);

            while (m.find()) {
                String vovmapurl = m.group(1);
                String vovasturl = m.group(2);
                String vodata = m.group(3);
                String widvo = m.group(4);

                if (vovmapurl != null) {
                    mapUrl = vovmapurl;
                    URLDecoder.decode(vovmapurl, "UTF-8");
                    url = url.replaceFirst("&?vovmapurl=[^&\\s]+", "");
                    // Removing the only parameter leaves a bare "?" at the end, which is cut off
                    // here.
                    if (url.endsWith("?")) {
                        url = url.substring(0, url.length() - 1);
                    }
                }

                if (vovasturl != null) {
                    vastUrl = vovasturl;
                    URLDecoder.decode(vovasturl, "UTF-8");
                    url = url.replaceFirst("&?vovasturl=[^&\\s]+", "");
                    if (url.endsWith("?")) {
                        url = url.substring(0, url.length() - 1);
                    }
                }

                if (vodata != null) {
                    dataUrl = vodata;
                    URLDecoder.decode(vodata, "UTF-8");
                    url = url.replaceFirst("&?vodata=[^&\\s]+", "");
                    if (url.endsWith("?")) {
                        url = url.substring(0, url.length() - 1);
                    }
                }

                if (widvo != null) {
                    widvoUrl = widvo;
                    URLDecoder.decode(widvo, "UTF-8");
                    url = url.replaceFirst("&?widvo=[^&\\s]+", "");
                    if (url.endsWith("?")) {
                        url = url.substring(0, url.length() - 1);
                    }
                }

            }
        } catch (Exception e){}
        
        // Repairs "?&" left when the first parameter after "?" was removed.
        url = url.replace("?&", "?");
        return url;
    }

    /**
     * Leaves eventHandler and adParameters null, so methods that post messages or touch ad
     * parameters need the Context constructor.
     */
    public VOSmartLibManager() {
    }

    /**
     * The handler always uses the main looper, whatever thread constructs the manager. Without an
     * initialised library, a stack trace is printed and the version check is left to startSession.
     */
    public VOSmartLibManager(Context context) {
        eventHandler = new EventHandler(Looper.getMainLooper());
        adParameters = new HashMap();

        if (!SmartLib.getInstance().isInitialized())
        {
            Thread.dumpStack();
            return;
        }

        checkVersion();

    }

    /**
     * ENABLED maps to 1 and DISABLED maps to -1. ENABLED_IF_ZENMETOR_DOMAIN maps to 0.
     */
    private int toIntOption(SmartLibStreamingSessionValues status) {
        switch(status) {
            case SMARTLIB_SESSION_ENABLED:
                return 1;
            case SMARTLIB_SESSION_DISABLED:
                return -1;
            default:
                return 0;
        }
    }
    
    /**
     * Only ENABLED gives true. ENABLED_IF_ZENMETOR_DOMAIN counts as false for boolean options.
     */
    private boolean toBooleanOption(SmartLibStreamingSessionValues status) {
        switch(status) {
            case SMARTLIB_SESSION_ENABLED:
                return true;
            default:
                return false;
        }
    }
    
    
}
