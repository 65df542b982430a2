/*
 * Decides which codec exception value the player uses and caches it in shared preferences. A new
 * value is fetched on a background thread when the cached one is missing, older than a day, or was
 * recorded under a different OS release or SDK version. getCodecTypeException reads that cache
 * and, in blocking mode, starts a type-1 FragmentationTask and waits on a semaphore for up to 300
 * or 5000 ms before reading the preference again. Outgoing requests carry a SHA-256 payload hash
 * header, and a response is used only when its own hash header matches. A type-0 task sends device
 * and benchmark data by PUT and records the OS release and SDK version that
 * isFragmentationReportRequired compares against. The static fields offlineUrl, benchmarkStale and
 * skipWait are shared by callers and the worker thread.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;

import com.telvanex.common.VOUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class VOFragmentationManager
{
    /**
     * When non-null, the next benchmark request goes to OfflineCodecRequest with this path instead
     * of the network, and trySendBenchmarkReport then clears it, so it serves one request.
     */
    private static String offlineUrl;
    
    /**
     * Set by shouldRefreshBenchmark when the cached value was recorded under another OS release or
     * SDK version; getCodecTypeException then waits 5000 ms instead of 300.
     */
    private static boolean benchmarkStale = false;
    
    private static final native int _getDefaultCodecMode(int paramInt);
    
    /** 
     * Retrieve the default codec mode based on actual device API.
     * @return the default codec mode.
     */
    private static final int getCodecMode()
    {
        int api = Build.VERSION.SDK_INT;
        // The returned mode is sent as the eighth path field in requestCodecException.
        return _getDefaultCodecMode(api);
    }
    
    /**
     * Retrieve codec exception from local parameters.
     * @param paramContext
     * @return codec exception.
     */
    public static int getOperatorCodecException(Context paramContext)
    {
        String Op;
        try
        {
            Op = VOPlayer.getOperatorName(paramContext);
            if ( Op != null && Op.toLowerCase().contains("lattelecom")
                    && Build.MODEL.equals("QM163E") == true ) 
                return -1;
        }
        catch (Exception e)
        {}
        // -1 tells getCodecTypeException to go on to the cached or fetched value; exceptions from
        // the operator lookup are swallowed and also end here.
        return -1;
    }
    
    /**
     * Check whether the cached codec exception from shared preferences must be refreshed.
     * @param context Context.
     * @return True if a new request is required.
     */
    private static final boolean shouldRefreshBenchmark(Context context)
    {
        boolean bool = false;
        // Reset on every call, so only the current check decides the wait time chosen by
        // getCodecTypeException.
        benchmarkStale = false;
        
        SharedPreferences sp = context.getSharedPreferences("VOPlayerBenchmarkPrefs", Context.MODE_PRIVATE);
        // No cached value at all: a refresh is needed, and benchmarkStale stays false.
        if (!sp.contains("lastCodecExceptionType"))
            return true;
        
        // Written by storeCodecException on each successful fetch; 0 when it has never been
        // written.
        long recordedTime = sp.getLong("lastFAAS_RequestTime", Long.valueOf(0));
        if (recordedTime > 0)
        {
            String recordedSdkVersion = sp.getString("lastFAAS_SdkVersion", null);
            String recordedOsSignature = sp.getString("lastFAAS_OSSignature", null);
            String currentSdkVersion = VOPlayer.getSdkVersion(context);
            
            // Same build: refresh only when the record is over 24 hours old. Example: a record
            // 90,000 s old gives 90000 > 86400, so refresh; one 3,600 s old keeps the cached
            // value.
            if (Build.VERSION.RELEASE.equals(recordedOsSignature) && currentSdkVersion.equals(recordedSdkVersion))
            {
                if ((System.currentTimeMillis() - recordedTime) / 1000L > 86400) // 86400 sec = 24 hours
                {
                    bool = true;
                }
            }
            else
            {
                // A different release or SDK version means the cached value belongs to another
                // build.
                benchmarkStale = true;
                bool = true;
            }
        }
        else {
            bool = true;
        }

        return bool;
    }
    
    /**
     * Simple check connexion status.
     * @param c Context
     * @return True for connexion online.
     */
    private static boolean isNetworkConnected(Context c)
    {
        try {
            ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network counts as offline; a SecurityException, thrown when the app
            // may not read network state, falls through to true, so the request is still tried.
            return (!(connManager.getActiveNetworkInfo() == null)) && connManager.getActiveNetworkInfo().isConnected();
        }
        catch (SecurityException e)
        {
        }
        return true;
    }
    
    /**
     * Check and request local codec exception from shared prefs. Blocking if asked for.
     * @param context
     * @param isBlocking
     * @return codec exception.
     */
    public static int getCodecTypeException(Context context, boolean isBlocking)
    {
        int codecException = -1;
        
        // operator specific exceptions
        if (-1 != (codecException = getOperatorCodecException(context)))
            return codecException;
        
        // Only the blocking path may start a fetch and wait; the non-blocking path reads whatever
        // is cached now.
        if (isBlocking)
        {
            SharedPreferences sp = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0);
            
            // refresh benchmark if necessary only
            if (shouldRefreshBenchmark(context) && (isNetworkConnected(context) || null != offlineUrl))
            {
                String safeSdkVersion = VOPlayer.getSdkVersion(context).replace(".", "_");
                
                // The semaphore starts with no permits; the task releases one when it ends, so
                // tryAcquire returns as soon as the fetch finishes. After a timeout the thread
                // keeps running and may still write the preference later.
                Semaphore signal = new Semaphore(0);
                (new FragmentationTask(context, safeSdkVersion, 1, signal)).start();
                
                // wait briefly when a still valid cached value exists, longer otherwise
                int timeoutMs = sp.contains("lastCodecExceptionType")
                        && (!benchmarkStale) ? 300 : 5000;

                try
                {
                    // With skipWait set the wait is 0 ms, so only the value cached before this
                    // call is read. An interrupt ends the wait early and is ignored.
                    signal.tryAcquire(skipWait ? 0 : timeoutMs, TimeUnit.MILLISECONDS);
                }
                catch (InterruptedException e)
                {
                }
                
                // Read after the wait: the newly stored value if the task finished in time,
                // otherwise the older cached value, or -1 if there is none.
                codecException = sp.getInt("lastCodecExceptionType", -1);
            }
            else
            {
                codecException = sp.getInt("lastCodecExceptionType", -1);
            }
        }
        else
        {
            // just get as it is at the time of calling the function
            SharedPreferences sp = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0);
            if (sp.contains("lastCodecExceptionType"))
            {
                codecException = sp.getInt("lastCodecExceptionType", -1);
            }
        }
        
        // Applies to both paths, so callers never see 3 or 4.
        if ( 3 == codecException || 4 == codecException )
        {
            // exceptions 3 and 4 are reported as exception 7
            codecException = 7;
        }
        
        return codecException;
    }
    
    /////////////////////////////////////////////////////////////
    /// FAAS server
    /////////////////////////////////////////////////////////////
    public static boolean isFragmentationReportRequired(Context context, String sdkVersion)
    {
        SharedPreferences sp = context.getSharedPreferences("quickplayerActivationPrefs", 0);
        // Uses a separate preference file from the codec cache; a report is due when either the
        // recorded OS release or the SDK version differs, compared ignoring case.
        return (!isOsSignatureChanged(sp)) && (!isSdkVersionChanged(sp, sdkVersion)) ? false : true;
    }
    
    /**
     * Runs on its own thread with no semaphore, so the caller does not wait for the PUT.
     */
    public static void sendFragmentationReport(Context context, String sdkVersion)
    {
        (new FragmentationTask(context, sdkVersion, 0, null)).start();
    }
    
    public static void setOfflineMode(String path)
    {
        offlineUrl = path;
    }
    
    /**
     * Builds a GET path of ten slash-separated fields: client id, API level, model, brand, codec
     * name, color format, arch, codec mode, platform and TV flag. Spaces become underscores in
     * model, brand and platform, and only the model is URL-encoded.
     */
    private static int requestCodecException(VOSystemInfo paramVOSystemInfo, String paramString1, String paramString2)
    {
        int codecException = -1;
        
        String clientVersion = paramString1;
        int sdkApi = Build.VERSION.SDK_INT;
        String deviceModel = paramVOSystemInfo.deviceModel.replace(" ", "_");
        String deviceBrand = paramVOSystemInfo.deviceBrand.replace(" ", "_");
        int codecColorFormat = paramVOSystemInfo.codecColorFormat;
        String codecName = paramVOSystemInfo.codecName;
        String osArch = paramVOSystemInfo.osArch;
        String devicePlatform = paramVOSystemInfo.devicePlatform.replace(" ", "_");
        String isTvDevice = String.valueOf(paramVOSystemInfo.isTV);
        try
        {
            // UTF-8 is a charset every Java platform must support, so the catch branch is not
            // reached.
            deviceModel = URLEncoder.encode(deviceModel, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
        }
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(clientVersion);
        localStringBuilder.append("/");
        localStringBuilder.append(sdkApi);
        localStringBuilder.append("/");
        localStringBuilder.append(deviceModel);
        localStringBuilder.append("/");
        localStringBuilder.append(deviceBrand);
        localStringBuilder.append("/");
        localStringBuilder.append(codecName);
        localStringBuilder.append("/");
        localStringBuilder.append(codecColorFormat);
        localStringBuilder.append("/");
        localStringBuilder.append(osArch);
        localStringBuilder.append("/");
        localStringBuilder.append(getCodecMode());
        localStringBuilder.append("/");
        localStringBuilder.append(devicePlatform);
        localStringBuilder.append("/");
        localStringBuilder.append(isTvDevice);
        String str3 = localStringBuilder.toString();
        String str1 = paramString2 + "/v1.5/" + str3;
        // The hash covers "v1.5/" plus the path with no body; the same prefix and path are passed
        // to parseCodecException to check the reply.
        String str4 = computePayloadHash("v1.5/", str3, null);
        HashMap<String, String> localHashMap = new HashMap<String, String>(0);
        localHashMap.put("Payload-Hash", str4);
        VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(str1, "GET", null, localHashMap, true, null);
        // A null or non-2xx response leaves -1, which trySendBenchmarkReport treats as failure.
        if ((response != null) && (response.responseCode >= 200) && (response.responseCode < 300))
        {
            codecException = parseCodecException("v1.5/" + str3, response);
        }
        return codecException;
    }
    
    private static String getOsRelease()
    {
        return Build.VERSION.RELEASE;
    }
    
    private static final boolean trySendBenchmarkReport(Context context, String sdkVersion)
    {
        boolean status = false;
        
        VOSystemInfo systemInfo = VOSystemInfoRetriever.getSystemInfo(context);
        
        String sdkId = VOPlayer.getSdkId(context);
        
        // default endpoint addr
        String endPointURL = "https://codec-service.example";
        
        // request and parse codec exception
        String serviceUrl = getServiceUrl(context);
        // An endpoint from the player configuration replaces the default; getServiceUrl returns
        // null on any lookup error.
        if ( null != serviceUrl)
            endPointURL = serviceUrl;
        
        int codecException = -1;
        if ( null == offlineUrl )
        {
            codecException = requestCodecException(systemInfo, sdkId, endPointURL);
            // -1 from the first endpoint causes one retry against the fallback endpoint; there is
            // no further retry.
            if (-1 == codecException)
            {
                // fall back to the secondary endpoint
                endPointURL = "https://codec-service-fallback.example";
                
                codecException = requestCodecException(systemInfo, sdkId, endPointURL);
            }
        }
        else
        {
            codecException = OfflineCodecRequest.request(context, systemInfo, sdkId, offlineUrl);
            
            // offline codec exception shall only be used once, remove it
            offlineUrl = null;
        }
        
        // A -1 result leaves the existing cache and its timestamp untouched, so the next check
        // still asks for a refresh.
        if ( -1 != codecException )
        {
            storeCodecException(context, codecException);
            status = true;
        }
        
        return status;
    }

    /**
     * Send market information to the selected CDC server.
     * @param context Context.
     * @param vOSysInfo system info bean.
     * @param sdkVersion sdk version of the player.
     */
    private static void sendMarketInfo(Context context, VOSystemInfo vOSysInfo, String sdkVersion)
    {
        String hostname = "https://market-service.example"; 
        String apiVersion = "/v1/market_info";
        
        // Despite its name, this holds the device model with spaces replaced and URL-encoded, used
        // as the second path field.
        String codecName = vOSysInfo.deviceModel.replace(" ", "_");
        try {
            codecName = URLEncoder.encode(codecName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        String fullUrl = "";
        fullUrl += "/"; fullUrl += sdkVersion;
        fullUrl += "/"; fullUrl += codecName;
        fullUrl += "/"; fullUrl += Build.VERSION.SDK_INT;
        fullUrl += "/";
        
        String serverUrl = hostname + apiVersion + fullUrl;
        
        // build query payload
        String payload = 
                buildSystemInfoPayload(vOSysInfo);
        
        // Unlike the GET hash, this one also covers the body and its length, so any change to the
        // payload text changes the header.
        String payloadHash = computePayloadHash(apiVersion, fullUrl, payload);
        
        // Map headers
        HashMap<String, String> headers = new HashMap<String, String>(0);
        headers.put("payload-hash", payloadHash);
        
        // Send request
        VOUtils.RequestResponse response = VOUtils.sendHTTPRequest(serverUrl,
                "PUT", payload.getBytes(), headers,true, null);
        
        // analyze request status
        if (null != response && response.responseCode >= 200 &&
                response.responseCode < 300)
        {
            storeFragmentationSignature(context, sdkVersion);
        }
    }

    /**
     * Update shared prefs with respect to daily fragmentation.
     * @param context Context.
     * @param sdkVersion SDK version.
     */
    private static void storeFragmentationSignature(Context context, String sdkVersion) {
        SharedPreferences.Editor writeSp = context.getSharedPreferences("quickplayerActivationPrefs", 0).edit();
        writeSp.putString("lastFrag_OSSignature", getOsRelease());
        writeSp.putString("lastFrag_SdkVersion", sdkVersion);
        // commit writes synchronously on the calling thread, which here is the worker thread.
        writeSp.commit();
    }
    
    /**
     * Validates the server response data integrity.
     * @param reference The system-local reference.
     * @param data The server reference.
     * @param serverHash The server sent hash signature.
     * @return True if arguments match. 
     */
    private static final boolean verifyPayloadHash(String reference, String data, String serverHash)
    {
        String localResponse = reference + data;
        // Hashes reference plus body plus their combined length plus the salt, then compares hex
        // ignoring case. A missing header leaves serverHash null, equalsIgnoreCase returns false
        // and the reply is rejected.
        byte[] localHash = VOUtils.getSHA256Hash(localResponse + localResponse.length() + "<HASH_SALT>");
        
        // check hash code
        String localHashStr = VOUtils.bytesToHex(localHash);
        
        return (localHashStr.equalsIgnoreCase(serverHash));
    }
    
    /**
     * Parse FAAS server response and validates the received data. 
     * @param reference Client unique identification.
     * @param paramVORequest Request object containing data, headers and response code.
     * @return Extracted codec exception.
     */
    private static final int parseCodecException(String reference, VOUtils.RequestResponse paramVORequest)
    {
        // hash signature
        String serverHash = (paramVORequest.headers.containsKey("Payload-Hash") ? paramVORequest.headers.get("Payload-Hash").get(0) : null);
        
        // decode data
        if ( null != paramVORequest.data )
        {
            // Decoded with the platform default charset before hashing, so the hash is checked
            // against that decoded text.
            String payload = new String(paramVORequest.data);
            if ( verifyPayloadHash(reference, payload, serverHash) )
            {
                // The body must be JSON with an integer codecException; malformed JSON or a
                // missing field is logged and yields -1.
                try { return (new JSONObject(payload)).getInt("codecException"); }
                catch (JSONException e) { e.printStackTrace(); }
            }
        }
        
        return -1;
    }
    
    /////////////////////////////////////////////////////////////
    /// Misc 
    /////////////////////////////////////////////////////////////

    /**
     * Check if OS signature change occur.
     * @param sp Shared prefs.
     * @return True if OS is different.
     */
    private static boolean isOsSignatureChanged(SharedPreferences sp) {
        String recordedOsSignature = sp.getString("lastFrag_OSSignature", "");
        // Case-insensitive comparison with the current release string.
        if ( recordedOsSignature.equalsIgnoreCase(getOsRelease()) )
        {
            return false;
        }
        return true;
    }

    /**
     * Check SDK version change occur.
     * @param sp Shared prefs.
     * @param sdkVersion SDK version.
     * @return True if SDK version is different.
     */
    private static boolean isSdkVersionChanged(SharedPreferences sp, String sdkVersion)
    {
        String recordedVersion = sp.getString("lastFrag_SdkVersion", "");
        if ( recordedVersion.equalsIgnoreCase(sdkVersion) )
        {
            return false;
        }
        return true;
    }
    
    /**
     * requestType 0 sends market info, only when system info is already available; type 1 fetches
     * and stores the codec exception; other values do nothing.
     */
    public static class FragmentationTask extends Thread
    {
        private Context context;
        private String sdkVersion;
        private int requestType;
        private Semaphore completionSignal;
        private String osSignature = null;
        private int resultCode = -1;
        private int retryCount = -1;
        
        public FragmentationTask(Context context, String sdkVersion,
                int reqType, Semaphore completionSignal) {
            
            this.context = context;
            this.sdkVersion = sdkVersion;            
            this.requestType = reqType;
            this.completionSignal = completionSignal;
        }
        
        @Override
        public void run()
        {
            if ( 0 == requestType )
            {
                if ((VOSystemInfoRetriever.isSystemInfoReady(false)))
                    reportMarketInfo(context, VOSystemInfoRetriever.getSystemInfo(context), sdkVersion);
            }
            else if ( 1 == requestType )
            {
                trySendCodecReport(context, sdkVersion);
            }
            
            // Mark as broadcasted
            if ( null != completionSignal )
            {
                // Released whatever the outcome, so a blocked getCodecTypeException wakes as soon
                // as a fetch ends, even a failed one.
                completionSignal.release();
            }
        }
    }
    
    public static void reportMarketInfo(Context context, VOSystemInfo vOSysInfo, String sdkVersion)
    {
        sendMarketInfo(context, vOSysInfo, sdkVersion);
    }
    
    public static void setSkipWait(boolean shouldSkipWait)
    {
        // Read by getCodecTypeException to wait 0 ms instead of 300 or 5000.
        skipWait = shouldSkipWait;
    }
    private static boolean skipWait = false;
    
    public static boolean trySendCodecReport(Context context, String sdkVersion)
    {
        return trySendBenchmarkReport(context, sdkVersion);
    }

    /**
     * Helper to extract service endpoint from local preferences.
     * @param context Context.
     * @return The endpoint if any, null otherwise.
     */
    public static String getServiceUrl(Context context) {

        String url = null;
        try
        {
            // Any exception from the configuration lookup leaves null, so the default endpoint is
            // used.
            url =  VOPlayer.getServiceUrl(context);
        }
        catch (Exception e)
        {
        }

        return url;
    }

    /**
     * Build the market information payload from the system info.
     * @param vOSysInfo system info bean.
     * @return the payload, one key=value per line.
     */
    private static String buildSystemInfoPayload(VOSystemInfo vOSysInfo) {
        String payload = "";
        // One key=value pair per line, and the last line has no trailing newline. Example: color
        // format 21 gives "ColorFormat=0x15". The brand comes from Build.BRAND, not from the
        // system info.
        payload += "ColorFormat=0x" + Integer.toHexString(vOSysInfo.codecColorFormat) + "\n";
        payload += "CodecName="; payload += vOSysInfo.codecName; payload += "\n";
        payload += "ScreenWidth="; payload += vOSysInfo.screenWidth; payload += "\n";
        payload += "ScreenHeight="; payload += vOSysInfo.screenHeight; payload += "\n";
        payload += "CPUCount="; payload += vOSysInfo.cpuCount; payload += "\n";
        payload += "CPUFrequency="; payload += vOSysInfo.cpuMaxFrequency; payload += "\n";
        payload += "CPUArch="; payload += vOSysInfo.osArch; payload += "\n";
        payload += "DevicePlatform="; payload += vOSysInfo.devicePlatform; payload += "\n";
        payload += "DeviceBrand="; payload += Build.BRAND; payload += "\n";
        payload += "GPUBenchmark="; payload += vOSysInfo.gpuTextureUpScore; payload += "\n";
        payload += "CPUBenchmark="; payload += vOSysInfo.cpuBenchmarkScore; payload += "\n";
        payload += "MemcopyBenchmark="; payload += vOSysInfo.copyBenchmarkScore;
        return payload;
    }

    /**
     * @param signature api path prefix
     * @param keyId unique payload identification
     * @param payload query string, may be null
     * @return lower case hex SHA-256 hash
     */
    private static String computePayloadHash(String signature, String keyId, String payload) {
        // The length is that of signature plus keyId. Example: "v1.5/" (5 chars) and "abc" (3)
        // give "v1.5/abc8" followed by the salt; a payload "x=1" then adds "x=13".
        String data = signature + keyId;
        int dataSize = signature.length() + keyId.length();
        data += dataSize + "<HASH_SALT>";
        
        if ( null != payload )
        {
            data += payload + payload.length();
        }

        String hash = VOUtils.bytesToHex(VOUtils.getSHA256Hash(data));
        // Lower-cased hex; verifyPayloadHash compares ignoring case, so the server's letter case
        // does not matter.
        return hash.toLowerCase();
    }
    
    private static void storeCodecException(Context context, int result)
    {
        // Stores release, SDK version, time and value together, which is what
        // shouldRefreshBenchmark reads to judge freshness. The SDK version is stored unaltered,
        // matching that comparison.
        SharedPreferences.Editor sp = context.getSharedPreferences("VOPlayerBenchmarkPrefs", 0).edit();
        sp.putString("lastFAAS_OSSignature", Build.VERSION.RELEASE);
        sp.putString("lastFAAS_SdkVersion", VOPlayer.getSdkVersion(context));
        sp.putLong("lastFAAS_RequestTime", System.currentTimeMillis());
        sp.putInt("lastCodecExceptionType", result);
        sp.commit();
    }
    
}
