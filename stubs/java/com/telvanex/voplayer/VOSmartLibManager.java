// Stand-in for the player SDK's SmartLib bridge (ad insertion, nanoCDN and multicast through the
// SmartLib JavaScript engine). That engine and its Java SDK are not in this tree and can't be had,
// so SmartLib is never available: the manager stays disabled, keeps no session, and the player
// takes its direct path. The app only ever switches it off.
package com.telvanex.voplayer;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class VOSmartLibManager {

    public enum SmartLibStreamingSessionOptions {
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

    public enum SmartLibStreamingSessionValues {
        SMARTLIB_SESSION_DISABLED,
        SMARTLIB_SESSION_ENABLED,
        SMARTLIB_SESSION_ENABLED_IF_ZENMETOR_DOMAIN
    }

    private boolean advertisingEnabled = true;
    private VOPlayer player;

    public VOSmartLibManager(Context context) {
    }

    /** The SmartLib engine is not shipped, so it is never available. */
    public static boolean isAvailable() {
        return false;
    }

    public static void initSmartLib(Context context, String appId, String brandCode, String apiKey) {
    }

    public static void releaseSmartLib() throws IllegalStateException {
    }

    public static void setSmartLibLogLevel(int level) {
    }

    public static void setSmartLibUUID(String uid) {
    }

    /** Stays false: without the engine there is nothing to enable. */
    public boolean isEnabled() {
        return false;
    }

    public void setEnabled(boolean enabled) {
    }

    /** Has no effect while disabled, as in the SDK. */
    public void setSmartLibStreamingSessionOptions(Map<SmartLibStreamingSessionOptions, SmartLibStreamingSessionValues> streamingSessionOptions) {
    }

    public void setPlayer(VOPlayer newPlayer) {
        player = newPlayer;
    }

    public void enableAdvertising(boolean enabled) {
        advertisingEnabled = enabled;
    }

    public boolean isAdvertisingEnabled() {
        return advertisingEnabled;
    }

    public void setAdParameter(String key, String value) {
    }

    /** No session exists, so there is no ad or tunnel to report. */
    public VOPlayer.AdInformation getCurrentAdInformation() {
        return null;
    }

    public VOPlayer.AdTunnelInformation getCurrentTunnelInformation() {
        return null;
    }

    public VOPlayer.AdTunnelInformation[] getAllTunnelsInformation() {
        return null;
    }

    public String vastClickThrough() {
        return null;
    }

    public void loadUrl(String newUrl) {
        throw new IllegalStateException("SmartLib is not available");
    }

    public void loadUri(Context context, Uri newUri) {
        throw new IllegalStateException("SmartLib is not available");
    }

    public void play() {
        throw new IllegalStateException("SmartLib is not available");
    }

    public void reset() {
    }

    public void stopSession() {
    }

    public void destroy() {
        player = null;
    }
}
