/*
 * Static helpers that gather device and network facts for analytics events. addCommonFields stamps
 * an event JSONObject with identity fields read from an FmaInstance's parameters, plus the
 * platform label and the Wi-Fi gateway address. getNetworkState and getWifiInfo return small
 * public-field holders describing the current connection, calling getLocalIp or pingTimeMs for
 * extra data. putSafe is the shared writer that every JSON write here goes through. average and
 * stdDev compute population statistics over lists of Double.
 */
package analytics;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.telvanex.analytics.ccda.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.GoogleApiAvailability;

public abstract class AnalyticsUtils {
   /**
    * Upper-cases the first letter at the start and after any whitespace, and keeps every other
    * character as it is, so "hello  wORLD 2go" becomes "Hello  WORLD 2Go". A digit does not use up
    * the pending capital; it waits for the next letter. Null or empty input is returned unchanged.
    */
   public static String capitalizeWords(String text) {
      if (TextUtils.isEmpty(text)) {
         return text;
      } else {
         char[] chars = text.toCharArray();
         boolean capitalizeNext = true;
         StringBuilder builder = new StringBuilder();
         int length = chars.length;

         for(int index = 0; index < length; ++index) {
            char current = chars[index];
            if (capitalizeNext && Character.isLetter(current)) {
               builder.append(Character.toUpperCase(current));
               capitalizeNext = false;
            } else {
               if (Character.isWhitespace(current)) {
                  capitalizeNext = true;
               }

               builder.append(current);
            }
         }

         return builder.toString();
      }
   }

   /**
    * Every element must be a Double, since any other boxed type throws ClassCastException. An
    * empty list gives 0.0 / 0, which is NaN. For example, [2.0, 4.0] gives 6.0 / 2 = 3.0.
    */
   public static double average(List values) {
      double sum = 0.0D;

      for(int i = 0; i < values.size(); ++i) {
         sum += (Double)values.get(i);
      }

      return sum / ((double)values.size());
   }

   /**
    * Writes through putSafe, so a null object turns every write into a no-op. fma, its parameters
    * and their context are dereferenced directly and must be non-null. "ip_address" receives the
    * Wi-Fi DHCP gateway address, or placeholder text when there is no WifiManager or no DHCP info.
    */
   public static void addCommonFields(JSONObject object, FmaInstance fma, String eventType) {
      putSafe(object, "event_type", eventType);
      putSafe(object, "origin", "FMA");
      putSafe(object, "fma_version", "2.9.1");
      putSafe(object, "origin_version", "2.9.1");
      putSafe(object, "origin_platform", getPlatformName(fma.parameters.mApplicationContext));
      putSafe(object, "operator_name", fma.sessionTag);
      putSafe(object, "vo_player_id", fma.parameters.mPlayerId);
      putSafe(object, "device_id", fma.parameters.mDeviceID);
      putSafe(object, "terminal_id", fma.parameters.mTerminalId);
      putSafe(object, "serial_number", fma.parameters.mSerialNumber);
      putSafe(object, "application", fma.parameters.mApplicationName);
      putSafe(object, "device_category", fma.parameters.mDeviceCategory);
      putSafe(object, "firmware_version", fma.parameters.mFirmwareVersion);
      putSafe(object, "application_version", fma.parameters.mApplicationVersion);
      WifiManager wifiManager = (WifiManager)fma.parameters.mApplicationContext.getApplicationContext().getSystemService("wifi");
      DhcpInfo dhcpInfo;
      if (wifiManager == null) {
         dhcpInfo = null;
      } else {
         dhcpInfo = wifiManager.getDhcpInfo();
      }

      String gateway;
      if (dhcpInfo == null) {
         gateway = "No Gateway IP Available";
      } else {
         gateway = NetUtils.ipToString(dhcpInfo.gateway);
      }

      putSafe(object, "ip_address", gateway);
      putSafe(object, "bundle_id", fma.parameters.mApplicationContext.getPackageName());
   }

   /**
    * Scans interfaces and their addresses in enumeration order and returns the first non-loopback
    * address with no colon. Returns "No Local IP Available" when only loopback or colon-containing
    * addresses exist. Any exception gives "Get Local IP failed", including Collections.list
    * failing on a null enumeration.
    */
   public static String getLocalIp() {
      try {
         Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

         while(interfaces.hasNext()) {
            for (InetAddress address : Collections.list(((NetworkInterface)interfaces.next()).getInetAddresses())) {
               if (!address.isLoopbackAddress()) {
                  String hostAddress = address.getHostAddress();
                  // IPv4 addresses contain no colon
                  boolean isIpv4 = hostAddress.indexOf(58) < 0;
                  hostAddress.indexOf(37);
                  if (isIpv4) {
                     return hostAddress;
                  }
               }
            }
         }

         return "No Local IP Available";
      } catch (Exception e) {
         e.getMessage();
         return "Get Local IP failed";
      }
   }

   /**
    * The status stays disconnected, with null type and address, unless all three permissions are
    * granted; a result of 0 from checkCallingOrSelfPermission is
    * PackageManager.PERMISSION_GRANTED.
    */
   public static NetworkStatus getNetworkState(Context context) {
      NetworkStatus status = new NetworkStatus();
      boolean connected = false;
      status.connected = false;
      status.type = null;
      status.ipAddress = null;
      if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0 && context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == 0 && context.checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
         NetworkInfo activeNetwork = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
         if (activeNetwork != null && activeNetwork.isConnected()) {
            connected = true;
         }

         status.connected = connected;
         if (connected) {
            // Types 0, 1 and 9 are ConnectivityManager's TYPE_MOBILE, TYPE_WIFI and TYPE_ETHERNET.
            // Any other type is reported as "OTHER" with a null ipAddress. Cellular and Ethernet
            // take the address from getLocalIp, while Wi-Fi reads it from WifiManager's connection
            // info.
            int type = activeNetwork.getType();
            if (type != 0) {
               if (type != 1) {
                  if (type != 9) {
                     status.type = "OTHER";
                  } else {
                     status.type = "ETHERNET";
                     status.ipAddress = getLocalIp();
                  }
               } else {
                  status.type = "WIFI";
                  WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
                  WifiInfo connectionInfo;
                  if (wifiManager == null) {
                     connectionInfo = null;
                  } else {
                     connectionInfo = wifiManager.getConnectionInfo();
                  }

                  String ipAddress;
                  if (connectionInfo == null) {
                     ipAddress = "No Wifi IP Available";
                  } else {
                     ipAddress = NetUtils.ipToString(connectionInfo.getIpAddress());
                  }

                  status.ipAddress = ipAddress;
               }
            } else {
               status.type = "CELLULAR";
               status.ipAddress = getLocalIp();
            }
         }
      }

      return status;
   }

   /**
    * Works in two stages. First it picks a numeric platform code from system features and the
    * model name. Then, for code 1 only, the TV flag and the Play services check decide among four
    * labels. IntArrays.toIndex shifts the code down by one: code 2 hits case 1, 3 hits case 2, 4
    * hits case 3, and code 1 becomes 0 and falls to the default. For example, a code-1 device with
    * leanback and no usable Play services gives "AOSP-TV".
    */
   public static String getPlatformName(Context context) {
      // 1 = Android, 2 = Chrome OS, 3 = Chromecast, 4 = Fire TV
      int platform;
      if (context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management")) {
         platform = 2;
      } else if (Build.MODEL.contains("Chromecast")) {
         platform = 3;
      } else if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
         platform = 4;
      } else {
         platform = 1;
      }

      boolean isTv;
      if (2 == platform) {
         isTv = false;
      } else if (3 == platform || 4 == platform) {
         isTv = true;
      } else {
         // For code-1 devices, TV status is decided in order by the listed model prefixes, then by
         // UiModeManager reporting UI_MODE_TYPE_TELEVISION, then by the feature test.
         String model = Build.MODEL;
         if (model.startsWith("SS6B3AB_ME0") || model.startsWith("BRAVIA")) {
            isTv = true;
         } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
               isTv = false;
            } else {
               boolean televisionMode = false;
               UiModeManager uiModeManager = (UiModeManager)context.getSystemService("uimode");
               if (uiModeManager != null) {
                  uiModeManager.getCurrentModeType();
                  televisionMode = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
               }

               if (televisionMode) {
                  isTv = true;
               } else {
                  packageManager.hasSystemFeature("android.hardware.touchscreen");
                  packageManager.hasSystemFeature("android.hardware.telephony");
                  packageManager.hasSystemFeature("android.hardware.camera");
                  packageManager.hasSystemFeature("android.software.leanback");
                  packageManager.hasSystemFeature("android.software.leanback_only");
                  // Not a TV only when both leanback features are absent and at least one of
                  // touchscreen, telephony or camera is present. A device reporting none of these
                  // five features is treated as a TV.
                  if (!packageManager.hasSystemFeature("android.software.leanback") && !packageManager.hasSystemFeature("android.software.leanback_only") && (packageManager.hasSystemFeature("android.hardware.touchscreen") || packageManager.hasSystemFeature("android.hardware.telephony") || packageManager.hasSystemFeature("android.hardware.camera"))) {
                     isTv = false;
                  } else {
                     isTv = true;
                  }
               }
            }
         }
      }

      // Devices without usable Play services count as AOSP
      boolean isAosp = false;

      try {
         // Results 0 (SUCCESS), 2 (SERVICE_VERSION_UPDATE_REQUIRED) and 18 (SERVICE_UPDATING)
         // count as present. If the Play services library is missing at runtime, the
         // NoClassDefFoundError is caught and isAosp stays false.
         int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
         if (availability != 0 && availability != 2 && availability != 18) {
            isAosp = true;
         }
      } catch (NoClassDefFoundError e) {
         e.getMessage();
      }

      switch(IntArrays.toIndex(platform)) {
      case 1:
         return "Chrome-OS";
      case 2:
         return "Chromecast";
      case 3:
         return "Fire-TV";
      default:
         return isTv ? (isAosp ? "AOSP-TV" : "Android-TV") : (isAosp ? "AOSP" : "Android");
      }
   }

   /**
    * Population standard deviation: the loop's update clause sums squared deviations from the
    * mean, and the total is divided by n rather than n - 1. For example, [1.0, 3.0] has mean 2.0
    * and squared deviations 1 + 1 = 2, so the result is sqrt(2 / 2) = 1.0. An empty list yields
    * NaN through average.
    */
   public static double stdDev(List values) {
      double mean = average(values);
      double sumOfSquares = 0.0D;

      Double value;
      for(Iterator iterator = values.iterator(); iterator.hasNext(); sumOfSquares += Math.pow(value - mean, 2.0D)) {
         value = (Double)iterator.next();
      }

      return Math.sqrt(sumOfSquares / (double)values.size());
   }

   /**
    * Runs a single-packet ping and waits for the process to exit. The result is wall-clock
    * milliseconds for the whole process, start-up included, whatever its exit status. Any
    * exception, including an interrupted wait, returns -1.
    */
   public static int pingTimeMs(String host) {
      long elapsed;
      try {
         Runtime runtime = Runtime.getRuntime();
         elapsed = System.currentTimeMillis();
         runtime.exec("/system/bin/ping -c 1 " + host).waitFor();
         elapsed = System.currentTimeMillis() - elapsed;
      } catch (Exception e) {
         e.getMessage();
         return -1;
      }

      return (int)elapsed;
   }

   /**
    * A null object is skipped silently. A JSONException from put is printed rather than thrown, so
    * one bad field does not stop the fields written after it.
    */
   public static void putSafe(JSONObject object, String key, Object value) {
      if (object == null) {
         return;
      }

      try {
         object.put(key, value);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * Starts from defaults ("" strings, -1 numbers, connected false). Those defaults are returned
    * untouched when there is no Wi-Fi NetworkInfo, Wi-Fi is not connected, or connection info is
    * unavailable. Otherwise the call blocks for the gateway ping before returning.
    */
   public static WifiSnapshot getWifiInfo(Context context) {
      WifiSnapshot snapshot = new WifiSnapshot();
      snapshot.ssid = "";
      snapshot.bssid = "";
      snapshot.rssi = -1;
      snapshot.signalLevel = -1;
      snapshot.linkSpeed = -1;
      snapshot.frequency = -1;
      snapshot.pingMs = -1;
      snapshot.connected = false;
      NetworkInfo wifiNetwork = ((ConnectivityManager)context.getApplicationContext().getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if (wifiNetwork != null) {
         if (!wifiNetwork.isConnected()) {
            return snapshot;
         } else {
            WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo;
            if (wifiManager == null) {
               connectionInfo = null;
            } else {
               connectionInfo = wifiManager.getConnectionInfo();
            }

            if (connectionInfo != null) {
               snapshot.ssid = connectionInfo.getSSID();
               snapshot.bssid = connectionInfo.getBSSID();
               snapshot.rssi = connectionInfo.getRssi();
               // Buckets the RSSI reading into 4 levels, 0 to 3.
               snapshot.signalLevel = WifiManager.calculateSignalLevel(snapshot.rssi, 4);
               snapshot.linkSpeed = connectionInfo.getLinkSpeed();
               WifiManager dhcpManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
               DhcpInfo dhcpInfo = null;
               if (dhcpManager != null) {
                  dhcpInfo = dhcpManager.getDhcpInfo();
               }

               String gateway;
               if (dhcpInfo == null) {
                  gateway = "No Gateway IP Available";
               } else {
                  gateway = NetUtils.ipToString(dhcpInfo.gateway);
               }

               snapshot.pingMs = pingTimeMs(gateway);
               snapshot.frequency = connectionInfo.getFrequency();
               snapshot.connected = true;
               String.format("bssID=%s rssi=%d:%d speed=%d freq=%d ping=%d ", snapshot.bssid, snapshot.signalLevel, snapshot.rssi, snapshot.linkSpeed, snapshot.frequency, snapshot.pingMs);
               connectionInfo.toString();
            }

            return snapshot;
         }
      } else {
         return snapshot;
      }
   }

   /**
    * Result of getNetworkState. type is "CELLULAR", "WIFI", "ETHERNET", "OTHER", or null when
    * disconnected or permissions are missing. ipAddress may hold a placeholder message instead of
    * an address.
    */
   public static final class NetworkStatus {
      public boolean connected;
      public String ipAddress;
      public String type;
   }

   /**
    * Result of getWifiInfo. The -1 and empty-string defaults mark fields that were never read.
    * pingMs is also -1 when the ping itself threw.
    */
   public static final class WifiSnapshot {
      public String bssid;
      public boolean connected;
      public int frequency;
      public int linkSpeed;
      public int pingMs;
      public int rssi;
      public int signalLevel;
      public String ssid;
   }
}
