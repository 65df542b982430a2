/*
 * Collects per-session playback and device metrics in one shared map that populateJson later
 * copies into a JSON report. startSession fills device and app details, seeds zero values for
 * every statistic and starts a timer that polls Wi-Fi and network type every 10 seconds. Playback
 * events move three timestamps that mark an open playback stretch, pause or stall; closing one
 * feeds its duration into a RunningStats. publishMetrics closes any open interval up to the report
 * time and writes derived totals and ratios. reset clears everything and stops the timer.
 */
package com.telvanex.analytics.application;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.fma.VoFmaInternalMetadataKeys;

import analytics.AnalyticsUtils;
import com.telvanex.analytics.ccda.NetUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

class SessionMetrics
{
    /**
     * Polling timer created by startSession; stopTimer cancels it so that reset or a second
     * startSession leaves no earlier timer running.
     */
    private Timer timer;
    /**
     * Keyed by VoFmaInternalMetadataKeys. It is a concurrent map because the timer thread writes
     * Wi-Fi and network values while playback events write from the caller's thread.
     */
    private final Map metrics = new ConcurrentHashMap();
    private final RunningStats continuousPlaybackStats = new RunningStats(VoFmaInternalMetadataKeys.STR_CONTINUOUS_PLAYBACK_AVG, VoFmaInternalMetadataKeys.STR_CONTINUOUS_PLAYBACK_MAX, VoFmaInternalMetadataKeys.STR_CONTINUOUS_PLAYBACK_MIN, VoFmaInternalMetadataKeys.STR_CONTINUOUS_PLAYBACK_STD);
    private final RunningStats rebufferingStats = new RunningStats(VoFmaInternalMetadataKeys.STR_REBUFFERING_TIME_AVG, VoFmaInternalMetadataKeys.STR_REBUFFERING_TIME_MAX, VoFmaInternalMetadataKeys.STR_REBUFFERING_TIME_MIN, VoFmaInternalMetadataKeys.STR_REBUFFERING_TIME_STD);
    private final RunningStats bandwidthStats = new RunningStats(VoFmaInternalMetadataKeys.STR_BANDWIDTH_AVG, VoFmaInternalMetadataKeys.STR_BANDWIDTH_MAX, VoFmaInternalMetadataKeys.STR_BANDWIDTH_MIN, VoFmaInternalMetadataKeys.STR_BANDWIDTH_STD);
    private final RunningStats alternateStats = new RunningStats(VoFmaInternalMetadataKeys.STR_ALTERNATE_AVG, VoFmaInternalMetadataKeys.STR_ALTERNATE_MAX, VoFmaInternalMetadataKeys.STR_ALTERNATE_MIN, VoFmaInternalMetadataKeys.STR_ALTERNATE_STD);
    private final RunningStats resolutionHeightStats = new RunningStats(VoFmaInternalMetadataKeys.STR_RESOLUTION_HEIGHT_AVG, VoFmaInternalMetadataKeys.STR_RESOLUTION_HEIGHT_MAX, VoFmaInternalMetadataKeys.STR_RESOLUTION_HEIGHT_MIN, VoFmaInternalMetadataKeys.STR_RESOLUTION_HEIGHT_STD);
    private final RunningStats wifiRssiStats = new RunningStats(VoFmaInternalMetadataKeys.SES_WIFI_RSSI_AVG, VoFmaInternalMetadataKeys.SES_WIFI_RSSI_MAX, VoFmaInternalMetadataKeys.SES_WIFI_RSSI_MIN, VoFmaInternalMetadataKeys.SES_WIFI_RSSI_STD);
    private final RunningStats wifiLinkSpeedStats = new RunningStats(VoFmaInternalMetadataKeys.SES_WIFI_LINK_SPEED_AVG, VoFmaInternalMetadataKeys.SES_WIFI_LINK_SPEED_MAX, VoFmaInternalMetadataKeys.SES_WIFI_LINK_SPEED_MIN, VoFmaInternalMetadataKeys.SES_WIFI_LINK_SPEED_STD);
    private final RunningStats liveLatencyStats = new RunningStats(VoFmaInternalMetadataKeys.STR_LIVE_LATENCY_AVG, VoFmaInternalMetadataKeys.STR_LIVE_LATENCY_MAX, VoFmaInternalMetadataKeys.STR_LIVE_LATENCY_MIN, VoFmaInternalMetadataKeys.STR_LIVE_LATENCY_STD);
    /**
     * Times are seconds since the epoch, and -1 means the interval is not open. lastPlayTime marks
     * the start of the current uninterrupted playback stretch, pauseStartTime the current pause
     * and rebufferStartTime the current stall.
     */
    private double rebufferStartTime = (0.0 - 1);
    private double lastPlayTime = (0.0 - 1);
    private double pauseStartTime = (0.0 - 1);
    private Integer lastAlternate = null;
    private int upSwitchCount = 0;
    private int downSwitchCount = 0;
    private int pauseCount = 0;
    @SuppressWarnings("ConstantConditions")
	public boolean isPaused() {
        return this.pauseStartTime > 0;
    }
    /**
     * True only while a playback stretch is open: pause and startRebuffering clear lastPlayTime,
     * so this turns false again once play stops.
     */
    @SuppressWarnings("ConstantConditions")
	public boolean hasPlayStarted() {
        return this.lastPlayTime > 0;
    }
    public boolean isRebuffering()
    {
        return this.rebufferStartTime > 0.0D;
    }
    public SessionMetrics() {}
    
    public static void runWifiUpdate(SessionMetrics metrics)
    {
      metrics.updateWifiInfo();
    }
    
    public static void runNetworkUpdate(SessionMetrics metrics) {
        metrics.updateNetworkType();
    }
    
    private void updateNetworkType()
    {
      
      try
      {
        // Any exception here is caught below and leaves the previously stored network type in
        // place.
        ConnectivityManager connectivityManager = (ConnectivityManager)VOFmaManager.getParameters().mApplicationContext.getSystemService("connectivity");
        // A device without one of these interfaces returns null, which counts as not connected.
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo ethernet= connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        boolean connectedEthernet = (ethernet != null) && (ethernet.isAvailable()) && (ethernet.isConnected());
        boolean connectedWifi = (wifi != null) && (wifi.isAvailable()) && (wifi.isConnected());
        boolean connectedMobile = (mobile != null) && (mobile.isAvailable()) && (mobile.isConnected());
        // MIXED needs all three links up, and the non-short-circuit & evaluates every operand.
        // Otherwise the first connected link in the order Ethernet, Wi-Fi, cellular wins, so Wi-Fi
        // plus cellular reports WIFI.
        if (connectedEthernet & connectedWifi & connectedMobile)
          metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_NETWORK_TYPE, "MIXED");
        else if (connectedEthernet)
          metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_NETWORK_TYPE, "ETHERNET");
        else if (connectedWifi)
          metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_NETWORK_TYPE, "WIFI");
        else if (connectedMobile)
          metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_NETWORK_TYPE, "CELLULAR");
        else
          metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_NETWORK_TYPE, "OFFLINE");
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    private void updateWifiInfo()
    {
      try  {
        AnalyticsUtils.WifiSnapshot wifi =  AnalyticsUtils.getWifiInfo(VOFmaManager.getParameters().mApplicationContext);
        // When Wi-Fi is not connected nothing is written, so the last SSID, BSSID, ping and
        // statistics stay as they were.
        if (wifi.connected) {
          // The SSID is stored only as a hex SHA-256 digest, never as the name itself.
          String encryptedSSID = NetUtils.toHex(NetUtils.sha256(wifi.ssid), null);
          metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_SSID, encryptedSSID);
          metrics.put(VoFmaInternalMetadataKeys.SES_WIFI_BSSID, wifi.bssid);
          // Ping time to the gateway in milliseconds, or -1 if it could not be measured; this runs
          // on the timer thread at every poll.
          int gatewayPingTime = getGatewayIp();
          metrics.put(VoFmaInternalMetadataKeys.SES_WIFI_PING_LAST, gatewayPingTime);
          wifiRssiStats.addSample(this.metrics,wifi.rssi);
          wifiLinkSpeedStats.addSample(this.metrics,wifi.linkSpeed);
        }
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    public void recordStartupTime(double startupTime)
    {
      
      try  {
        metrics.put(VoFmaInternalMetadataKeys.SES_PLAYBACK_STARTUP_TIME, Double.valueOf(startupTime));
        // Opens the first playback stretch, which pause, startRebuffering or publishMetrics later
        // closes.
        lastPlayTime = (System.currentTimeMillis() / 1000.0D);
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void resume() {
      
      try {
        // Only an actual pause is ended. Playback restarts only if no stall is open; otherwise
        // endRebuffering restarts the clock when the stall ends.
        if (isPaused()) {
          pauseStartTime = (0.0 - 1);
          if (!isRebuffering()) {
            lastPlayTime = (System.currentTimeMillis() / 1000.0D);
          }
        }
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void endRebuffering() {
      
      try {
        // The stall length in seconds goes into rebufferingStats along with its time, which
        // putCounts later uses. Playback restarts only if not also paused; in that case resume
        // restarts it.
        if (isRebuffering()) {
          rebufferingStats.addSample(metrics, System.currentTimeMillis() / 1000.0D - rebufferStartTime);
          rebufferStartTime = (0.0 - 1);
          if (!isPaused()) {
            lastPlayTime = (System.currentTimeMillis() / 1000.0D);
          }
        }
      }
      catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void pause() {
      
      try {
        // Repeated pause calls while already paused are ignored, so pauseCount counts transitions.
        // Any open playback stretch ends here and its length is recorded.
        if (!isPaused()) {
          pauseStartTime = (System.currentTimeMillis() / 1000.0D);
          pauseCount += 1;
          if (hasPlayStarted()) {
            continuousPlaybackStats.addSample(metrics, pauseStartTime - lastPlayTime);
            lastPlayTime = (0.0 - 1);
          }
        }
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void startRebuffering() {
      
      try {
        // Whichever of pause or startRebuffering comes first closes the playback stretch and
        // clears lastPlayTime, so the stretch is never recorded twice.
        if (!isRebuffering()) {
          rebufferStartTime = (System.currentTimeMillis() / 1000.0D);
          if (hasPlayStarted()) {
            continuousPlaybackStats.addSample(metrics, rebufferStartTime - lastPlayTime);
            lastPlayTime = (0.0 - 1);
          }
        }
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void reset() {
      metrics.clear();
      // Stopping the timer keeps a pending poll from writing Wi-Fi values back into the cleared
      // map.
      stopTimer();
      continuousPlaybackStats.reset();
      rebufferingStats.reset();
      bandwidthStats.reset();
      alternateStats.reset();
      resolutionHeightStats.reset();
      wifiRssiStats.reset();
      wifiLinkSpeedStats.reset();
      liveLatencyStats.reset();
      rebufferStartTime = (0.0 - 1);
      pauseStartTime = (0.0 - 1);
      lastPlayTime = (0.0 - 1);
      lastAlternate = null;
      upSwitchCount = 0;
      downSwitchCount = 0;
      pauseCount = 0;
    }
	public void startSession( String sessionId, VoFmaAppPbkSessionLogger.SessionType sessionType) throws VOAnalyticsException {
        

      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_OS_TYPE, AnalyticsUtils.getPlatformName(VOFmaManager.getParameters().mApplicationContext));
      metrics.put(VoFmaInternalMetadataKeys.MDA_APPLICATION_NAME, VOFmaManager.getParameters().mApplicationName);
      metrics.put(VoFmaInternalMetadataKeys.MDA_APPLICATION_VERSION, VOFmaManager.getParameters().mApplicationVersion);
      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_ID, VOFmaManager.getParameters().mDeviceID);
      metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_ID, sessionId);
        metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_SERIAL_ID, VOFmaManager.getParameters().mSerialNumber);
        metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_TYPE, sessionType.toString());
      // Each "key: value" line of /proc/cpuinfo is split on ": ", and lines without that separator
      // are skipped. If the file cannot be read the map stays empty and the chipset falls back to
      // Build.HARDWARE.
      Map cpuInfoMap = new HashMap();
      Scanner s = null;
      try {
        s = new Scanner(new File("/proc/cpuinfo"));
        while (s.hasNextLine()) {
          String[] vals = s.nextLine().split(": ");
          if (vals.length > 1) {
            cpuInfoMap.put(vals[0].trim(), vals[1].trim());
          }
        }
      } catch (Exception ex) {
        String errorMessage = Log.getStackTraceString(ex);
      }
      finally {
        if (s != null) {
          s.close();
        }
      }
      String hardware = (String)cpuInfoMap.get("Hardware");
      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_CHIPSET, hardware == null ? Build.HARDWARE : hardware);
      String androidId = Settings.Secure.getString(VOFmaManager.getParameters().mApplicationContext.getContentResolver(), "android_id");
      // A product of sdk or google_sdk, or a missing android_id, counts as an emulator. test-keys
      // and the su binary only count toward rooted on a non-emulator, while Superuser.apk counts
      // in either case.
      boolean isEmulating = ("sdk".equals(Build.PRODUCT)) || ("google_sdk".equals(Build.PRODUCT)) || (androidId == null);
      String tag = Build.TAGS;
      boolean isRooted = ((!isEmulating) && (tag != null) && (tag.contains("test-keys"))) || (new File("/system/app/Superuser.apk").exists()) || ((!isEmulating) && (new File("/system/xbin/su")).exists());
        
      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_OS_ROOTED, Boolean.valueOf(isRooted));
      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_MODEL, Build.MODEL);
        // If the model name already begins with the manufacturer, the model is used as the brand;
        // otherwise the manufacturer is used.
        metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_BRAND, Build.MODEL.startsWith(Build.MANUFACTURER) ? AnalyticsUtils.capitalizeWords(Build.MODEL) : AnalyticsUtils.capitalizeWords(Build.MANUFACTURER));
      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_OS_VERSION, Build.VERSION.RELEASE);
      metrics.put(VoFmaInternalMetadataKeys.MDA_DEVICE_SCREEN_SIZE, getScreenSize());
      // Seeding zeros makes every statistic key present in a report sent before its first sample.
      // Live latency keys appear only for LIVE sessions.
      continuousPlaybackStats.putZeros(this.metrics);
      rebufferingStats.putZeros(this.metrics);
      bandwidthStats.putZeros(this.metrics);
      alternateStats.putZeros(this.metrics);
      resolutionHeightStats.putZeros(this.metrics);
      wifiRssiStats.putZeros(this.metrics);
      wifiLinkSpeedStats.putZeros(this.metrics);
      if (sessionType == VoFmaAppPbkSessionLogger.SessionType.LIVE) {
        liveLatencyStats.putZeros(this.metrics);
      }
      metrics.put(VoFmaInternalMetadataKeys.STR_ALTERNATE_LAST, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_ALTERNATE_SWITCH_DN, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_ALTERNATE_SWITCH_UP, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_0_5_MIN, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_1_MIN, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_2_MIN, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_5_MIN, Integer.valueOf(0));
      metrics.put(VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_10_MIN, Integer.valueOf(0));
      // Cancels any earlier timer so a repeated startSession does not leave two pollers. The first
      // poll runs at once, then every 10 seconds on the timer's own thread.
      stopTimer();
      timer = new Timer();
      timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runWifiUpdate(SessionMetrics.this);
                runNetworkUpdate(SessionMetrics.this);
            }
        }, 0L, 10000L);
    }
    
    public void recordLiveLatency(double latency) {
      
      try  {
        liveLatencyStats.addSample(metrics, latency);
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    private String getScreenSize() {
        
      try {
        // The cast throws when the application context is not an Activity, and the method then
        // returns "Unknown".
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) VOFmaManager.getParameters().mApplicationContext).getWindowManager().getDefaultDisplay()
            .getMetrics(displayMetrics);

        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
      }  catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
      
        return "Unknown";
    }
    
    
	/**
	 * Returns the gateway ping time in milliseconds rather than an address. It returns -1 when
	 * there is no WifiManager, no DHCP info or any exception.
	 */
	public int getGatewayIp()
    {
      
      try  {
        WifiManager wifiManager = (WifiManager)VOFmaManager.getParameters().mApplicationContext.getSystemService("wifi");
        if (wifiManager == null) {
          return -1;
        }
        DhcpInfo info = wifiManager.getDhcpInfo();
        if (info == null) {
          return -1;
        }
        int gatewayAddressInt = info.gateway;
        // The gateway int holds the address with the first octet in its lowest byte. Example:
        // 0x0101A8C0 gives 192.168.1.1.
        String gatewayAddress = String.format(Locale.getDefault(), "%d.%d.%d.%d", new Object[] { Integer.valueOf(gatewayAddressInt & 0xFF), Integer.valueOf(gatewayAddressInt >> 8 & 0xFF), Integer.valueOf(gatewayAddressInt >> 16 & 0xFF), Integer.valueOf(gatewayAddressInt >> 24 & 0xFF) });
        
        int gatewayPingTime = AnalyticsUtils.pingTimeMs(gatewayAddress);
        return gatewayPingTime;
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
      
      return -1;
    }
    
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    public void startChildSession( String parentSessionId) {
      
      try  {
        // The child gets a fresh random session ID linked to the parent. Every other metric and
        // statistic carries over; only the startup time is removed.
        metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_ID, UUID.randomUUID().toString());
        metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_PARENT_ID, parentSessionId);
        metrics.remove(VoFmaInternalMetadataKeys.SES_PLAYBACK_STARTUP_TIME);
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    

    /**
     * firstTime and lastTime must be in the same seconds as the playback timestamps, since those
     * timestamps are subtracted from lastTime below.
     */
    public void publishMetrics( double firstTime,  double lastTime) {
      
      try  {
        metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_TIMESTAMP, Double.valueOf(lastTime));
        metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_DURATION, Double.valueOf(lastTime - firstTime));
        // Mirrors the current alternate average into the bitrate average key.
        metrics.put(VoFmaInternalMetadataKeys.SVA_MEDIA_BITRATE_AVG, metrics.get(VoFmaInternalMetadataKeys.STR_ALTERNATE_AVG));
        metrics.put(VoFmaInternalMetadataKeys.APP_PAUSE_NB, Integer.valueOf(pauseCount));
        
        // An open playback stretch or an open stall is counted up to lastTime so the published
        // totals include it. Either then restarts at lastTime, so a later sample adds only the
        // time after this report.
        if ((hasPlayStarted()) && (!isRebuffering()) && (!isPaused())) {
          continuousPlaybackStats.addSample(metrics, lastTime - lastPlayTime);
          lastPlayTime = lastTime;
        } else if (isRebuffering()) {
          rebufferingStats.addSample(metrics, lastTime - rebufferStartTime);
          rebufferStartTime = lastTime;
        }
        metrics.put(VoFmaInternalMetadataKeys.STR_REBUFFERING_NB, Integer.valueOf(rebufferingStats.getCount()));
        // Stall time as a percentage of session duration, capped at 100. Example: 6 s of stalls
        // over 120 s gives 5.0. A zero duration yields 100 if any stall time exists and NaN if
        // none.
        metrics.put(VoFmaInternalMetadataKeys.SVA_REBUFFERING_RATIO, Double.valueOf(Math.min(rebufferingStats.getSum() * 100.0 / (lastTime - firstTime), 100.0D)));
        
        rebufferingStats.putCounts(this.metrics, VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_0_5_MIN, VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_1_MIN, VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_2_MIN, VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_5_MIN, VoFmaInternalMetadataKeys.STR_REBUFFERING_NB_LAST_10_MIN);
        
        // The cast holds because setContentDuration stores an Integer. Completion is total
        // playback time over content duration, capped at 100: 90 s played of 600 gives 15.0.
        Integer contentDuration = (Integer)metrics.get(VoFmaInternalMetadataKeys.SES_CONTENT_DURATION);
        if ((contentDuration != null) && (contentDuration > 0)) {
          metrics.put(VoFmaInternalMetadataKeys.SES_SESSION_COMPLETION_PERCENT, Double.valueOf(Math.min(continuousPlaybackStats.getSum() * 100.0 / contentDuration, 100.0D)));
        }
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void populateJson( JSONObject session,  boolean isMetricPublishedMetric) {
        synchronized(metrics) {
            for (Map.Entry entry : (((Map<VoFmaInternalMetadataKeys, Object >) this.metrics).entrySet()))
            {
              // With the flag set, only keys whose includeInInit is true are copied; otherwise
              // every entry is copied.
              if ((!isMetricPublishedMetric) || (((VoFmaInternalMetadataKeys)entry.getKey()).includeInInit()))
                AnalyticsUtils.putSafe(session, ((VoFmaInternalMetadataKeys)entry.getKey()).toString(), entry.getValue());
            }
        }
       
    }
    
    public void recordAlternateChange(double alternate,  int alternateCount, int alternateHeight) {
      
      try {
        // The new value is compared with the previous one truncated to int, so after 1500.7
        // (stored as 1500) a new 1500.5 counts as an up switch. The first call counts no switch.
        if ((lastAlternate != null) && (alternate < lastAlternate.intValue())) {
          downSwitchCount += 1;
        }
        if ((lastAlternate != null) && (alternate > lastAlternate.intValue())) {
          upSwitchCount += 1;
        }
        Integer helper= (int)alternate;
        lastAlternate = helper;
        resolutionHeightStats.addSample(metrics, alternateHeight);
        alternateStats.addSample(metrics, alternate);
        metrics.put(VoFmaInternalMetadataKeys.STR_ALTERNATE_LAST, Integer.valueOf(lastAlternate == null ? 0 : lastAlternate.intValue()));
        metrics.put(VoFmaInternalMetadataKeys.STR_ALTERNATE_SWITCH_DN, Integer.valueOf(downSwitchCount));
        metrics.put(VoFmaInternalMetadataKeys.STR_ALTERNATE_SWITCH_UP, Integer.valueOf(upSwitchCount));
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void recordBandwidth(double bandwidth) {
      
      try  {
        bandwidthStats.addSample(metrics, bandwidth);
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }
    
    public void setContentDuration( int contentDuration) {
      
      try  {
        // publishMetrics reads this to compute the completion percent; a value of 0 or below skips
        // that metric.
        metrics.put(VoFmaInternalMetadataKeys.SES_CONTENT_DURATION, Integer.valueOf(contentDuration));
      } catch (Exception ex) {
        String errorMessage = ex.getMessage();
        ex.printStackTrace();
      }
    }

}
