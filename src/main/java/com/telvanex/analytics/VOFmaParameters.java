package com.telvanex.analytics;

import android.content.Context;

import java.util.Map;

/**
 * This class contains the parameters used during the service execution
 * These parameters must be set before starting the service
 */

public class VOFmaParameters {

    /**
     * Application context
     */
    public  Context      mApplicationContext;

    /**
     * Configuration URL
     */
    public  String       mConfigurationUrl;

    /**
     *  The mApplicationName  provided by the client
     */
    public  String       mApplicationName;

    /**
     *  The mApplicationVersion provided by the client
     */
    public  String       mApplicationVersion;

    /**
     *  The mDeviceCategory provided by the client
     */
    public  String       mDeviceCategory;

    /**
     *  The mDeviceID provided by the client
     */
    public  String       mDeviceID;

    /**
     *  The mplayerId provided by the client
     */
    public String       mPlayerId;

    /**
     *  The mTerminalId provided by the client
     */
    public String       mTerminalId;

    /**
     *  The mSerialNumber provided by the client
     */
    public String       mSerialNumber;

    /**
     *  The mFirmwareVersion provided by the client
     */
    public String        mFirmwareVersion;

    /**
     * Extra optional parameters provided by the client
     */
    public  Map<String, Object> mExtraParams = null;
}
