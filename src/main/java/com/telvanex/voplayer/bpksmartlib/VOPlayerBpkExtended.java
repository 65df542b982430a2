package com.telvanex.voplayer.bpksmartlib;

import android.content.Context;
import android.net.Uri;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSmartLibManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Extension to the VOPlayer API to enable Zenmetor Smart.lib API to be used.
 * @see com.telvanex.voplayer.VOPlayer
 *
 *
 */
public class VOPlayerBpkExtended extends VOPlayer
{
    /**
     * Info codes, all in the 25000 range and distinct from each other.
     */
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_ERROR = 25001;
    public static final int MEDIA_INFO_SMARTLIB_GET_URL_DONE  = 25002;
    public static final int MEDIA_INFO_SMARTLIB               = 25000;

    /** Smart.lib streaming session option flags */
    public static enum BpkStreamingSessionOptions
    {
        /**
         * Mapped by name in setBpkStreamingSessionOptions, not by ordinal. This constant has no
         * case there and is covered by the default option.
         */
        SMARTLIB_MULTICAST_ONLY,
        SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT,
        SMARTLIB_PIP_SESSION,
        SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI,
        SMARTLIB_SESSION_KEEPALIVE,
        SMARTLIB_SESSION_TEARDOWN,
        SMARTLIB_SESSION_PRECACHE
    }

    /** Smart.lib streaming session values */
    public static enum BpkStreamingSessionValues
    {
        /**
         * Has no case in the mapping switch; the default value covers it.
         */
        SMARTLIB_SESSION_DISABLED,
        SMARTLIB_SESSION_ENABLED,
        SMARTLIB_SESSION_ENABLED_IF_ZENMETOR_DOMAIN
    }

    /**
     * Passed unchanged to VOSmartLibManager.setSmartLibLogLevel.
     */
    public static final int SMARTLIB_LOG_LEVEL_DISABLED = -1;
    public static final int SMARTLIB_LOG_LEVEL_BASIC    = 0;
    public static final int SMARTLIB_LOG_LEVEL_VERBOSE  = 1;

    // Public constructor has matching signature to base class constructor
    /**
     * Default constructor.
     *
     * @param context Application context
     * @throws java.lang.SecurityException if thrown by the base class constructor
     */
    public VOPlayerBpkExtended(Context context) throws SecurityException
    {
        // Calls corresponding super class constructor
        super(context);
    }

    /**
     * Initialise Zenmetor Smart.lib API flavor.
     * @param context Application context
     * @param smartLibKey Zenmetor Smart.lib library key
     * @param smartLibSecret Zenmetor Smart.lib library secret
     * @param smartLibServerHost Zenmetor server host
     */
    static public void initSmartLib(Context context, String smartLibKey, String smartLibSecret, String smartLibServerHost)
    {
        // Static, so it applies through VOSmartLibManager rather than to one player instance.
        VOSmartLibManager.initSmartLib(context, smartLibKey, smartLibSecret, smartLibServerHost);

    }

    /**
     * Releases the resources of the Zenmetor Smart.lib API flavor.
     * */
    static public void releaseSmartLib() throws IllegalStateException
    {
        VOSmartLibManager.releaseSmartLib();
    }

    /**
     * Sets the Zenmetor Smart.lib log level.
     * @param logLevel Log level
     * */
    static public void setSmartLibLogLevel(int logLevel)
    {
        VOSmartLibManager.setSmartLibLogLevel(logLevel);
    }

    /**
     * Set UUID identifier for Zenmetor Smart.lib.
     * @param uuid UUID of the Zenmetor Smart.lib
     * */
    static public void setSmartLibUUID(String uuid)
    {
        VOSmartLibManager.setSmartLibUUID(uuid);
    }

    /**
     * Set options for Zenmetor Smart.lib streaming session.
     * @param optionsMap Streaming session options
     * */
    public void setBpkStreamingSessionOptions(Map<BpkStreamingSessionOptions,BpkStreamingSessionValues> optionsMap) throws IllegalStateException
    {
        // Translates each public option and value one-to-one into the manager's enums. Entries
        // with a null key are skipped. A null value throws NullPointerException at the switch. An
        // empty map passes an empty map.
        Map<VOSmartLibManager.SmartLibStreamingSessionOptions,VOSmartLibManager.SmartLibStreamingSessionValues> formattedMap
                = new HashMap<VOSmartLibManager.SmartLibStreamingSessionOptions, VOSmartLibManager.SmartLibStreamingSessionValues>(0);

        for (Map.Entry<BpkStreamingSessionOptions,BpkStreamingSessionValues> entry : optionsMap.entrySet())
        {
            VOSmartLibManager.SmartLibStreamingSessionOptions option;
            VOSmartLibManager.SmartLibStreamingSessionValues value;

            if(null == entry.getKey())
            {
                continue;
            }

            // Defaults for constants without a case label. A new constant added without a case
            // would silently map to these.
            option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_MULTICAST_ONLY;
            value = VOSmartLibManager.SmartLibStreamingSessionValues.SMARTLIB_SESSION_DISABLED;

            switch (entry.getKey())
            {
                case SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT:
                    option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_ULTRA_LOW_LATENCY_SUPPORT;
                    break;
                case SMARTLIB_PIP_SESSION:
                    option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_PIP_SESSION;
                    break;
                case SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI:
                    option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_REQUEST_LOCAL_NANO_CDN_IF_CONNECTED_TO_WIFI;
                    break;
                case SMARTLIB_SESSION_KEEPALIVE:
                    option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_SESSION_KEEPALIVE;
                    break;
                case SMARTLIB_SESSION_TEARDOWN:
                    option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_SESSION_TEARDOWN;
                    break;
                case SMARTLIB_SESSION_PRECACHE:
                    option = VOSmartLibManager.SmartLibStreamingSessionOptions.SMARTLIB_SESSION_PRECACHE;
                    break;
            }

            switch (entry.getValue())
            {
                case SMARTLIB_SESSION_ENABLED:
                    value = VOSmartLibManager.SmartLibStreamingSessionValues.SMARTLIB_SESSION_ENABLED;
                    break;
                case SMARTLIB_SESSION_ENABLED_IF_ZENMETOR_DOMAIN:
                    value = VOSmartLibManager.SmartLibStreamingSessionValues.SMARTLIB_SESSION_ENABLED_IF_ZENMETOR_DOMAIN;
                    break;
            }

            // The mapping is one-to-one, so distinct input keys never overwrite each other.
            formattedMap.put(option, value);
        }

        // The whole translated map is handed over in one call.
        getSmartLibManager().setSmartLibStreamingSessionOptions(formattedMap);
    }

    /**
     * Sets data source to use.
     *
     * @param context Application context
     * @param uri     Data source
     * @throws java.io.IOException          as thrown by <code>setDataSource(Context, Uri)</code>
     * @throws java.lang.SecurityException  as thrown by <code>setDataSource(Context, Uri)</code>
     * @throws java.lang.IllegalStateException as thrown by <code>setDataSource(Context, Uri)</code>
     * @throws java.lang.IllegalArgumentException   as thrown by <code>setDataSource(Context, Uri)</code>
     * @deprecated Use <code>setDataSource(Context, Uri)</code> or <code>setDataSource(String)</code> instead
     */
    @Deprecated
    public void setDataSourceWithSmartLib(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException
    {
        // Only delegates; nothing here is Smart.lib-specific.
        this.setDataSource(context, uri);
    }

    /**
     * Sets data source to use.
     *
     * @param url   Data source
     * @throws java.io.IOException          as thrown by <code>setDataSource(String)</code>
     * @throws java.lang.IllegalArgumentException   as thrown by <code>setDataSource(String)</code>
     * @throws java.lang.IllegalStateException as thrown by <code>setDataSource(String)</code>
     * @deprecated Use <code>setDataSource(Context, Uri)</code> or <code>setDataSource(String)</code> instead
     */
    @Deprecated
    public void setDataSourceWithSmartLib(String url) throws IOException, IllegalArgumentException, IllegalStateException
    {
        // Only delegates to setDataSource(String).
        this.setDataSource(url);
    }
}
