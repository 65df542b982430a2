package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOSoapException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Internal DRM agent class providing functionalities for DRM content
 * acquisition, playback...
 */
public class DrmAgent implements VOCommonDrmAgent {
    /**
     * Specify DRM Source Type
     */
    public enum EDrmType {

        /**
         * DRM None
         */
        DRM_TYPE_UNKNOWN("UNKNOWN"),
        /**
         * DRM Play Ready
         */
        DRM_TYPE_PLAYREADY("PLAYREADY"),
        /**
         * DRM widevine
         */
        DRM_TYPE_WIDEVINE("WIDEVINE"),
        /**
         * DRM vodrm
         */
        DRM_TYPE_VODRM("VODRM"),
        /**
         * DRM Verimatrix
         */
        DRM_TYPE_VERIMATRIX("VERIMATRIX");

        private String name;

        private EDrmType(String _name) {
            this.name = _name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum EDrmFrameworkConfigurationKey {
        DRM_KEY_NETWORK_TIMEOUT, // Configure network timeout. Integer (in
                                 // seconds).
        DRM_KEY_VODRM_HEAD_END_URL, // Configure a headend URL. The main head
                                    // end URL is the one for drm framework
                                    // forwarding, while others are for
                                    // personalization.
        DRM_KEY_HOUSE_HOLD
    }

    /**
     * Constructor for a {@link DrmAgent} instance.
     *
     * @param context  the current Android {@link Context}
     * @param drmType  the type of DRM to use
     * @param _player (can be null) the player whose stream URI is used when no
     *                DRM header is set
     */
    public DrmAgent(Context context, EDrmType drmType, VOPlayer _player) {
        // No initialization happens here. It occurs on the first call that goes through
        // ensureReady.
        this.context = context;
        this.drmType = drmType;
        this.player = _player;
    }

    static {
        // The provisioning checker exists and is started only above API 17. At or below that level
        // deviceReadyChecker stays null, and every use of it is guarded by the same SDK test.
        if (VOUtils.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            deviceReadyChecker = ProvisioningThread.getInstance();
            if (DrmAgent.deviceReadyChecker != null) {
                DrmAgent.deviceReadyChecker.start();
            }
        }
    }

    /**
     * Any value of 5 or more reports "L1", and exactly SDK_L3_LEVEL (1) reports "L3". Every other
     * value, 0 included, reports "N/A".
     */
    public static String buildSecurityLevelProperty(int securityLevel) {
        if (MediaDrm.SECURITY_LEVEL_HW_SECURE_ALL <= securityLevel) {
            return "L1";
        } else if (SDK_L3_LEVEL == securityLevel) {
            return "L3";
        } else {
            return "N/A";
        }
    }

    /**
     * Globally configure the underlying DRM framework.
     *
     * @param context the Android {@link Context}.
     * @param key
     *          <ul>
     *          <li>DRM_KEY_NETWORK_TIMEOUT: configure network timeout. Integer
     *          (in seconds).</li>
     *          <li>DRM_KEY_VODRM_HEAD_END_URL: configure a headend URL. The
     *          main head end URL is the one for DRM framework forwarding, while
     *          others are for personalization.</li>
     *          </ul>
     * @throws VOException
     */
    public static void configureFramework(Context context, EDrmFrameworkConfigurationKey key, Object param)
            throws VOException {
        VOStatusCode ret = VOStatusCode.SUCCESS;
        // This runs before the switch, so even a call with bad arguments triggers initialization
        // and the OS check first.
        ensureReady(context);

        switch (key) {
            case DRM_KEY_NETWORK_TIMEOUT:
                if (!(param instanceof Integer)) {
                    throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
                }

                // The timeout is clamped to the range 5 to 300 seconds, so 2 becomes 5 and 600
                // becomes 300. Values inside the range pass through unchanged.
                int seconds = (int) param;

                /* Ensure value is correct */
                if (seconds < 5) {
                    seconds = 5;
                }
                if (seconds > 300) {
                    seconds = 300;
                }

                /* Apply the network timeout */
                DrmHelperUtils.setHttpTimeoutInSec(seconds);
                break;

            case DRM_KEY_VODRM_HEAD_END_URL:
                if (!(param instanceof String)) {
                    throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
                }

                ret = JniDrmManager.SetConfigurationWithString(key, (String) param);
                if (ret != VOStatusCode.SUCCESS) {
                    DrmHelperUtils.throwVOException(ret);
                }
                break;

            case DRM_KEY_HOUSE_HOLD:
                if (!(param instanceof String)) {
                    throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
                }

                ret = JniDrmManager.SetConfigurationWithString(key, (String) param);
                if (ret != VOStatusCode.SUCCESS) {
                    DrmHelperUtils.throwVOException(ret);
                }
                break;

            default:
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
    }

    /**
     * Convert Security level string to int
     *
     * @param levelStr the security level string
     * @return the security level (a constant from MediaDrm.SECURITY_LEVEL_*
     */
    public static int convertSecurityLevelProperty(String levelStr) {
        // Parsing splits on "L" and reads the second part. "L1" splits to ["", "1"], giving 1,
        // which becomes 5. "L3" gives 3, which becomes SDK_L3_LEVEL (1). "N/A" has no "L", so
        // index 1 throws and level stays 0.
        int level = 0;

        try {
            String levelNumStr = levelStr.split("L")[1];
            level = Integer.parseInt(levelNumStr);
        } catch (Exception e) {
            // Nothing to do
        }

        // This is the inverse of buildSecurityLevelProperty: 5 maps to "L1" and 1 maps to "L3".
        // Any other number, including 2, falls to 0.
        switch (level) {
            case 1:
                level = MediaDrm.SECURITY_LEVEL_HW_SECURE_ALL;
                break;

            case 3:
                level = SDK_L3_LEVEL; // MediaDrm.SECURITY_LEVEL_SW_SECURE_CRYPTO;
                break;

            default:
                level = MediaDrm.SECURITY_LEVEL_UNKNOWN;
        }

        return level;
    }

    /**
     * Return rights related to the provided handle
     *
     * @param handle The related rights handle
     * @return an array of rights, null if none
     * @throws VOException get VOException
     */
    private VODrmRightsInfo[] getRightsInfoByHandle(int handle) throws VOException {
        // Iteration must be prepared before the count and the per-index reads. Terminate is called
        // only on the success path.
        VOStatusCode ret = JniDrmManager.PrepareRightsObjectIterationByHandler(handle);
        if (ret != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(ret);
        }

        Map.Entry<VOStatusCode, Integer> countResult = JniDrmManager.GetRightsObjectCountByHandler(handle);
        if (countResult == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = countResult.getKey();
        if (errCode != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(errCode);
        }

        int count = countResult.getValue();
        VODrmRightsInfo[] rightsInfos;
        // A count of zero or less yields null rather than an empty array, so callers must check
        // for null.
        if (count > 0) {
            rightsInfos = new VODrmRightsInfo[count];
            for (int idx = 0; idx < count; ++idx) {
                Map.Entry rightsResult = JniDrmManager.GetRightsObjectAtIndexByHandler(drmType, handle, idx);
                // Any index that fails aborts the whole listing. Entries read before it are
                // discarded.
                if (rightsResult == null) {
                    throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
                }
                if (rightsResult.getKey() != VOStatusCode.SUCCESS) {
                    DrmHelperUtils.throwVOException((VOStatusCode) rightsResult.getKey());
                }
                rightsInfos[idx] = (VODrmRightsInfo) rightsResult.getValue();
            }
        } else {
            rightsInfos = null;
        }

        JniDrmManager.TerminateRightsObjectIterationByHandler(handle);
        return rightsInfos;
    }

    /**
     * Verify if rights exist for the provided handle
     *
     * @param handle The related rights handle
     * @return true if rights exist, false otherwise
     * @throws VOException get VOException
     */
    private synchronized boolean verifyRightsByHandle(int handle) throws VOException {
        VOStatusCode ret = JniDrmManager.VerifyRightsByHandler(handle);

        // ERROR_DRM_NO_RIGHTS is reported as false instead of being thrown. Any other non-success
        // status throws.
        switch (ret) {
            case SUCCESS:
            case ERROR_DRM_NO_RIGHTS:
                break;

            default:
                DrmHelperUtils.throwVOException(ret);
        }

        return ret == VOStatusCode.SUCCESS;
    }

    /**
     * This function must be called before using any other function of the class
     *
     * @param context The Android context
     * @throws VOException get VOException
     */
    public static void initialize(Context context) throws VOException {
        // Initialization is serialized on the class lock. The initialized flag is set only after
        // every step has succeeded, so a failed call is retried from the start on the next call.
        synchronized (DrmAgent.class) {
            if (context == null) {
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            } else if (!initialized) {
                waitForInitialization();

                try {
                    /*
                     * Get application context in order to release later the
                     * original context
                     */
                    Context applicationContext = context.getApplicationContext();

                    /* Copy the license file from the assets */
                    try {
                        // A failure to copy the license asset is ignored, and initialization
                        // continues.
                        DrmHelperUtils.moveAssetFileInApplicationFolder(applicationContext, LICENSE_FILE_NAME, null);
                    } catch (VOException e) {
                    }

                    /* Finally store the context for future calls */
                    DrmHelperUtils.setContext(applicationContext);

                    // Initialization of DRM
                    JniDrmManager.Init(DrmHelperUtils.useAndroidXDependencies());

                    // Permission errors that isFatalStatus rejects abort initialization. All
                    // others are ignored.
                    try {
                        DrmHelperUtils.checkPermissions(applicationContext, true);
                    } catch (VOException vEx) {
                        // Save the exception if it's fatal, or ignore it
                        if (isFatalStatus(vEx.getStatus())) {
                            throw vEx;
                        }
                    }

                    DrmBroadcastReceiver.register();

                    // Get the OPID
                    opId = JniDrmManager.GetOPID();

                    initialized = true;

                } catch (VOException vEx) {
                    throw vEx;
                } catch (Exception ex) {
                    throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
                }
            }
        }
    }

    /**
     * Check if underlying Android OS is tampered
     *
     * @param context the current Android {@link Context}
     * @return true if the OS is tampered, false otherwise
     * @throws VOException get VOException
     */
    public static boolean isOsTampered(Context context) throws VOException {
        ensureReady(context);

        VOStatusCode ret = JniDrmManager.isOsTampered();

        // A tampered OS is a normal result and returns true. Only other errors throw.
        switch (ret) {
            case SUCCESS:
                break;

            case ERROR_SECURITY_OS_TAMPERED:
                break;

            default:
                DrmHelperUtils.throwVOException(ret);
        }

        return ret == VOStatusCode.ERROR_SECURITY_OS_TAMPERED;
    }

    /**
     * This method checks whether a {@link DrmAgent} instance can be used.
     *
     * @param agentType the type of DRM to be tested
     * @param context the current Android {@link Context}
     * @return true if the DRM agent is usable, false otherwise
     */
    public static final boolean isSupported(EDrmType agentType, Context context) {
        // Any failure while building the player or reading its capabilities reports the DRM type
        // as unsupported. A matching entry counts only when its value is non-null and is neither
        // "None" nor "Unknown".
        try {
            VOPlayer mPlayer = new VOPlayer(context);
            ArrayList<Map.Entry<VOPlayer.EDrmType, String>> agents = mPlayer.getDRMAgentCapabilities(context);

            for (int i = 0; i < agents.size(); ++i) {
                Map.Entry<VOPlayer.EDrmType, String> entry = agents.get(i);
                if (matchesDrmType(agentType, entry.getKey()) &&
                        entry.getValue() != null &&
                        !"None".equals(entry.getValue()) &&
                        !"Unknown".equals(entry.getValue())) {
                    return true; // Found and good
                }
            }
        } catch (Exception ex) {
        }

        return false;
    }

    /**
     * Returns the unique identifier of the current device
     *
     * @param context the current Android {@link Context}
     * @param type    the type of identifier to return
     * @return the device identifier
     * @throws VOException get VOException
     */
    public static String getDeviceID(Context context, VOPlayer.EUniqueIdentifierType type) throws VOException {
        ensureReady(context);

        Map.Entry<VOStatusCode, String> result;

        result = JniDrmManager.GetDeviceUniqueID(type);
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = result.getKey();

        switch (errCode) {
            case SUCCESS:
                break;

            default:
                DrmHelperUtils.throwVOException(errCode);
        }

        return result.getValue();
    }

    /**
     * Returns the version of the underlying DRM framework
     *
     * @param context the current Android {@link Context}
     * @return the DRM version
     * @throws VOException get VOException
     */
    public static String getDrmVersion(Context context) throws VOException {
        ensureReady(context);

        Map.Entry<VOStatusCode, String> result = JniDrmManager.GetDrmVersion();
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = result.getKey();

        switch (errCode) {
            case SUCCESS:
                break;

            default:
                DrmHelperUtils.throwVOException(errCode);
        }

        return result.getValue();
    }

    /**
     * Checks whether to use this dependency or the VOPlayer one, defined by the
     * library dependency used to instantiate the VOPlayer object. Returns
     * 'true' if AndroidX one must be used, false otherwise
     *
     * @return boolean true if androidx is used, false otherwise
     */
    public static boolean useAndroidXDependency() {
        return DrmHelperUtils.useAndroidXDependencies();
    }

    /**
     * Associate to the internal rights handle the provided file path at which
     * DRM streams has been downloaded
     *
     * @param drmHeaderPath The file path for the drm stream
     * @return int id of the handle associated to the drm stream path
     * @throws VOException get VOException
     */
    public synchronized int openContentByPath(String drmHeaderPath) throws VOException {

        ensureContextReady();

        // A null path is rejected. Otherwise the path is mapped through getLocalPath before it is
        // opened.
        if (drmHeaderPath == null) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }

        /* Update file path if needed */
        String localPath = DrmHelperUtils.getLocalPath(this, drmHeaderPath);

        Map.Entry<VOStatusCode, Integer> result = JniDrmManager.OpenDrmContentByPath(drmType,
                localPath);
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = result.getKey();

        if (errCode != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(errCode);
        }

        int value = result.getValue();

        return value;
    }

    /**
     * Acquire rights for the associated content identifier
     */
    @Override
    public synchronized void acquireRights() throws VOException {
        // The handle is opened lazily and stays open after acquisition. It is reused until
        // releaseHandle, openContent or release.
        if (rightsHandle == -1) {
            openContent();
        }
        acquireRightsByHandle(rightsHandle);
    }

    /**
     * Associate to the internal rights handle the provided drm header data, or
     * the player stream if no header is set
     *
     * @throws VOException get VOException
     */
    public synchronized void openContent() throws VOException {
        // Any previous handle is disposed first, so the agent never holds two. A set drmHeader
        // takes precedence over the player's stream URI.
        releaseHandle();
        if (this.drmHeader != null) {
            rightsHandle = openContentByData(this.drmHeader);
        } else {
            if (player == null) {
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
            }
            rightsHandle = openContentByPath(player.getStreamUri());
        }
    }

    /**
     * Disposes the rights handle provided as argument
     *
     * @param handle the handle to dispose
     */
    public synchronized void disposeContentHandle(int handle) {
        // -1 is the "no handle" sentinel and is never passed to the native layer.
        if (handle != -1) {
            JniDrmManager.DisposeContentHandler(handle);
        }
    }

    /**
     * Delete all the existing personalization identifiers on device
     *
     * @throws VOException get VOException
     */
    @Override
    public synchronized void deletePersonalization() throws VOException {
        ensureContextReady();
        // reset Handler
        releaseHandle();

        VOStatusCode ret = JniDrmManager.DeletePersonalization(drmType);

        if (ret != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(ret);
        }
    }

    /**
     * Delete the rights for the associated content
     *
     * @throws VOException get VOException
     */
    @Override
    public synchronized void deleteRights() throws VOException {
        // Unlike acquireRights, this releases the handle even when deletion fails.
        if (rightsHandle == -1) {
            openContent();
        }
        try {
            deleteRightsByHandle(rightsHandle);
        } finally {
            releaseHandle();
        }

    }

    /**
     * Delete all the rights located on the permanent store
     *
     * @throws VOException get VOException
     */
    @Override
    public synchronized void deleteStore() throws VOException {
        ensureContextReady();
        // reset Handler
        releaseHandle();

        VOStatusCode ret = JniDrmManager.DeleteDrmAssets(drmType);

        if (ret != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(ret);
        }
    }

    /**
     * Safely close VOSDrmAgent
     */
    @Override
    public void finalize() {
        // The finalizer disposes the handle and the content cache in case release was never
        // called.
        release();
    }

    /**
     * Construct a valid cookies header string from field
     * {@link #licenseAcquisitionCookies}
     *
     * @param inCookies list of cookies
     * @return a valid HTTP cookie header string, null if no cookies
     */
    public synchronized String generateCookiesHeader(String[] inCookies) {
        String cookiesHeaders = null;
        String[] cookies = inCookies;

        // A null or empty array yields null, not an empty string. Each entry is followed by "; ",
        // so ["a=1", null] gives "a=1; ; ". Null entries are replaced with "" in the caller's
        // array itself.
        if (cookies != null) {
            if (cookies.length < 1) {
                cookies = null;
            }
        }

        if (cookies != null) {
            cookiesHeaders = "";
            for (int idx = 0; idx < cookies.length; ++idx) {
                if (cookies[idx] == null) {
                    cookies[idx] = "";
                }
                cookiesHeaders = cookiesHeaders.concat(cookies[idx] + "; ");
            }
        }
        return cookiesHeaders;
    }

    /**
     * Construct a valid custom headers string from field
     * {@link #licenseAcquisitionCustomHeaders}
     *
     * @param inHeaders list of header lines
     * @return HTTP header string with \r\n carriage return-lines feed
     */
    public synchronized String generateCustomHeaders(String[] inHeaders) {
        String customHeaders = null;
        String[] headers = inHeaders;

        // As with cookies, null or empty yields null. Each line ends with "\r\n", so ["X: 1"]
        // gives "X: 1\r\n". Null entries are overwritten in the passed array.
        if (headers != null) {
            if (headers.length < 1) {
                headers = null;
            }
        }

        if (headers != null) {
            customHeaders = "";
            for (int idx = 0; idx < headers.length; ++idx) {
                if (headers[idx] == null) {
                    headers[idx] = "";
                }

                customHeaders = customHeaders.concat(headers[idx] + "\r\n");
            }
        }
        return customHeaders;
    }

    /**
     * Generate a license acquisition challenge. Not supported by this agent.
     *
     * @return always null
     * @throws VOException get VOException
     */
    public synchronized VODrmChallenge generateLicenseAcquisitionChallenge() throws VOException {
        // This agent does not build a challenge without header or content arguments.
        return null;
    }

    /**
     * Generate a license acquisition challenge
     *
     * @param drmHeader the DRM header
     * @return segment with license challenge
     * @throws VOException get VOException
     */
    public synchronized VODrmChallenge generateLicenseChallengeFromDrmHeader(String drmHeader) throws VOException {
        ensureContextReady();


        // The native result carries an integer that PersonalizationChallenge wraps, even though
        // this is a license challenge.
        Map.Entry<VOStatusCode, Integer> result = JniDrmManager.GenerateLicenseChallengeFromDrmHeader(
                drmType, drmHeader);

        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = result.getKey();

        if (errCode != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(errCode);
        }

        PersonalizationChallenge pChallenge = new PersonalizationChallenge(result.getValue());

        return pChallenge;
    }

    /**
     * Generate a personalization challenge
     *
     * @return a personalization challenge
     * @throws VOException get VOException
     */
    @Override
    public synchronized VODrmChallenge generatePersonalizationChallenge() throws VOException {
        ensureContextReady();

        Map.Entry<VOStatusCode, Integer> result = JniDrmManager.GeneratePersonalizationChallenge(
                drmType,
                personalizationAppVersion,
                personalizationPublicData,
                personalizationPrivateCustomData,
                null);
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        VOStatusCode errCode = result.getKey();

        switch (errCode) {
            case SUCCESS:
                break;

            default:
                DrmHelperUtils.throwVOException(errCode);
        }

        PersonalizationChallenge personalizationSegment = new PersonalizationChallenge(
                result.getValue());

        return personalizationSegment;
    }

    /**
     * Generate a trusted time acquisition challenge.
     *
     * @return a trusted time acquisition challenge
     * @throws VOException get VOException
     */
    public synchronized VODrmChallenge generateTrustedTimeChallenge() throws VOException {
        ensureContextReady();

        Map.Entry<VOStatusCode, Integer> result = JniDrmManager.GenerateTrustedTimeChallenge(drmType);
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
        VOStatusCode errCode = result.getKey();

        if (errCode != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(errCode);
        }

        PersonalizationChallenge personalizationSegment = new PersonalizationChallenge(
                result.getValue());

        return personalizationSegment;
    }

    /**
     * Returns the DRM header
     *
     * @return Byte array of drm header, null if the field was not set
     */
    public byte[] getDrmHeader() {
        return drmHeader;
    }

    /**
     * Returns the license acquisition cookies field
     *
     * @return list of cookies
     */
    public String[] getLicenseAcquisitionCookies() {
        return licenseAcquisitionCookies;
    }

    /**
     * Returns custom data to be added in license challenge
     *
     * @return custom data, might be null
     */
    public String getLicenseAcquisitionCustomData() {
        return licenseAcquisitionCustomData;
    }

    /**
     * Returns the license acquisition custom headers field
     *
     * @return list of custom headers
     */
    public String[] getLicenseAcquisitionCustomHeaders() {
        return licenseAcquisitionCustomHeaders;
    }

    /**
     * Returns the license acquisition url.
     *
     * @return URL, might be null
     */
    public String getLicenseAcquisitionURL() {
        return licenseAcquisitionURL;
    }

    /**
     * Returns URL parameter string.
     *
     * @return parameters, might be null
     */
    public String getLicenseAcquisitionURLParameters() {
        return licenseAcquisitionURLParameters;
    }

    /**
     * Returns the personalization application version
     *
     * @return personalization app version, might be null
     */
    public String getPersonalizationAppVersion() {
        return personalizationAppVersion;
    }

    /**
     * Returns the private data add in personalization data
     *
     * @return private data field, might be null
     */
    public String getPersonalizationPrivateCustomData() {
        return personalizationPrivateCustomData;
    }

    /**
     * Returns the public personalization data
     *
     * @return personalizationPublicData field, might be null
     */
    public String getPersonalizationPublicData() {
        return personalizationPublicData;
    }

    /**
     * Returns the personalization URL
     *
     * @return The personalization URL, might be null
     */
    public String getPersonalizationServerUrl() {
        return personalizationServerUrl;
    }

    /**
     * Returns the rights informations for the associated content identifier
     *
     * @return an array of rights, null if none
     * @throws VOException get VOException
     */
    @Override
    public VODrmRightsInfo[] getRightsInfo() throws VOException {
        // This opens the handle lazily and leaves it open afterwards.
        if (rightsHandle == -1) {
            openContent();
        }
        return getRightsInfoByHandle(rightsHandle);
    }

    /**
     * Return the agent version
     *
     * @return the agent version
     * @throws VOException get VOException
     */
    @Override
    public String getVersion() throws VOException {
        // This is always unsupported by this agent.
        throw new VOException(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED);
    }

    /**
     * Checks if the associated content is DRM protected
     *
     * @return true if the content is DRM, false otherwise
     * @throws VOException get VOException
     */
    @Override
    public synchronized boolean isDrmContent() throws VOException {
        if (this.drmHeader != null) {
            return isDrmContent(this.drmHeader);
        } else {
            if (player == null) {
                throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS,
                        "isDrmContent setDataSource first ");
            }
            return isDrmContent(player.getStreamUri());
        }
    }

    /**
     * Perform personalization with previously provided server response
     *
     * @throws VOException get VOException
     */
    @Override
    public synchronized void performPersonalization() throws VOException {
        ensureContextReady();

        if (this.personalizationServerUrl == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE, "Personalization server URL null");
        } else {
            Uri uri = Uri.parse(this.personalizationServerUrl);
            String uriScheme = uri.getScheme();
            if (uriScheme != null) {
                uriScheme = uriScheme.toLowerCase(Locale.US);
            }
            if (!("http".equals(uriScheme) || "https".equals(uriScheme) || "mms".equals(uriScheme) ||
                    "rstp".equals(uriScheme) || "file".equals(uriScheme))) {
                this.personalizationServerUrl = "http://" + this.personalizationServerUrl;
            }
        }

        VOStatusCode ret = JniDrmManager.PerformPersonalization(drmType, personalizationAppVersion,
                this.personalizationServerUrl, personalizationPublicData,
                personalizationPrivateCustomData, null);

        switch (ret) {
            case SUCCESS:
                break;

            default:
                DrmHelperUtils.throwVOException(ret);
        }
    }

    /**
     * Release DRM agent
     */
    public void release() {

        /* Delete content cache */
        DrmHelperUtils.deleteContentCache(this);

        /* Reset handler */
        releaseHandle();
    }

    /**
     * Set the content identifier for which the rights are acquired. Not
     * supported by this agent.
     *
     * @param contentIdentifier the content identifier
     * @throws VOException always
     */
    @Override
    public synchronized void setContentIdentifier(String contentIdentifier)
            throws VOException {
        throw new VOException(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED);
    }

    /**
     * Set the drm header data for which the rights are acquired. All the
     * methods using the drm header data can throw an {@link VOException} if the
     * data is not set.
     *
     * @param drmHeader Byte array of drm header
     */
    public synchronized void setDrmHeader(byte[] drmHeader) {
        this.drmHeader = drmHeader;
    }

    /**
     * Set the cookies header.
     *
     * @param cookies http cookie header value when acquiring license
     */
    @Override
    public synchronized void setLicenseAcquisitionCookies(String[] cookies) {
        licenseAcquisitionCookies = cookies;
    }

    /**
     * Set custom data to include in license challenge
     *
     * @param customData custom data to include in challenge
     */
    @Override
    public synchronized void setLicenseAcquisitionCustomData(String customData) {
        licenseAcquisitionCustomData = customData;
    }

    /**
     * Set custom headers header.
     *
     * @param customHeaders http header fields value when acquiring license
     */
    @Override
    public synchronized void setLicenseAcquisitionCustomHeaders(String[] customHeaders) {
        licenseAcquisitionCustomHeaders = customHeaders;
    }

    /**
     * Overrides the context based drm license acquisition url.
     *
     * @param url the license acquisition url for based header
     */
    @Override
    public synchronized void setLicenseAcquisitionURL(String url) {
        licenseAcquisitionURL = url;
    }

    /**
     * Sets the license acquisition URL parameter.
     *
     * @param params URL parameter string
     */
    @Override
    public synchronized void setLicenseAcquisitionURLParameters(String params) {
        licenseAcquisitionURLParameters = params;
    }

    /**
     * Set personalization host application version.
     *
     * @param uniqueHostIdentifier the unique host application identifier
     */
    public synchronized void setPersonalizationAppVersion(String uniqueHostIdentifier)
					   throws VOException {
        personalizationAppVersion = uniqueHostIdentifier;
    }

    /**
     * Set DRM personalization private data for DRM server
     *
     * @param privateCustomData private data
     */
    public synchronized void setPersonalizationPrivateCustomData(String privateCustomData) {
        personalizationPrivateCustomData = privateCustomData;
    }

    /**
     * Set DRM personalization public data for DRM server
     *
     * @param publicData public data
     */
    public synchronized void setPersonalizationPublicData(String publicData) {
        personalizationPublicData = publicData;
    }

    /**
     * Set the personalization URL. If the URL contains https, personalization
     * request must conform to server requirements.
     * <br>
     *
     * @param personalizationURL http the personalization URL
     * @throws VOException get VOException
     */
    @Override
    public synchronized void setPersonalizationURL(String personalizationURL)
            throws VOException {
        // Null is rejected here, so performPersonalization's null check fails only when no URL was
        // ever set.
        if (personalizationURL == null) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        personalizationServerUrl = personalizationURL;
    }

    /**
     * Enable or not communication trough the VO security gateway. Not
     * supported by this agent.
     *
     * @param vOSecurityGateway true to route communication trough the gateway
     *                          server, false otherwise
     * @throws VOException always
     */
    @Override
    public synchronized void useVOSecurityGateway(boolean vOSecurityGateway)
            throws VOException {
        throw new VOException(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED);
    }

    /**
     * Verify if the device is personalized
     *
     * @return true if the device is personnalized, false otherwise
     * @throws VOException get VOException
     */
    @Override
    public synchronized boolean verifyPersonalization() throws VOException {
        ensureContextReady();

        VOStatusCode ret = JniDrmManager.VerifyPersonalization(drmType);
        // ERROR_DRM_PROVISIONING_NOT_SET means the device is not personalized and returns false.
        // Other errors throw.
        switch (ret) {
            case SUCCESS:
            case ERROR_DRM_PROVISIONING_NOT_SET:
                break;

            default:
                DrmHelperUtils.throwVOException(ret);
        }

        return ret == VOStatusCode.SUCCESS;
    }

    /**
     * Verify if rights exist for the associated content
     *
     * @return true if rights exist, false otherwise
     * @throws VOException get VOException
     */
    public synchronized boolean verifyRights() throws VOException {
        // The handle is released after the check, whatever the result.
        if (rightsHandle == -1) {
            openContent();
        }
        try {
            return verifyRightsByHandle(rightsHandle);
        } finally {
            releaseHandle();
        }
    }

    public void ensureContextReady() throws VOException {
        ensureReady(context);
    }

    /**
     * Generate a license acquisition challenge
     *
     * @param PSSH              PSSH data
     * @param contentIdentifier the content identifier
     * @return segment with license challenge
     * @throws VOException get VOException
     */
    public synchronized VODrmChallenge generateLicenseAcquisitionChallenge(String PSSH, String contentIdentifier) throws VOException {
        ensureContextReady();

        Map.Entry<VOStatusCode, Integer> result = JniDrmManager.GenerateLicenseChallengeFromContent(drmType, PSSH, contentIdentifier);
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = result.getKey();
        if (errCode != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(errCode);
        }

        PersonalizationChallenge personalizationSegment = new PersonalizationChallenge(result.getValue());
        return personalizationSegment;
    }

    /**
     * Acquire rights for the content at the provided file path
     *
     * @param drmHeaderPath The file path
     * @throws VOException get VOException
     */
    public synchronized void acquireRights(String drmHeaderPath)
            throws VOException {
        // The handle starts at -1, so if opening fails, disposeContentHandle in finally does
        // nothing. The same pattern applies to every path and data variant below.
        int handler = -1;
        try {
            handler = openContentByPath(drmHeaderPath);
            acquireRightsByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Return rights related to the content data located at the provided file
     * path
     *
     * @param drmHeaderPath The file path
     * @return an array of rights, null if none
     * @throws VOException get VOException
     */
    public VODrmRightsInfo[] getRightsInfo(String drmHeaderPath)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByPath(drmHeaderPath);
            return getRightsInfoByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Wait up initialization if needed
     *
     * @throws VOException get VOException
     */
    private static void waitForInitialization() throws VOException {
        // This polls every 50 ms for up to DEVICE_READY_TIMEOUT (2000 ms). On API 17 and below it
        // exits on the first pass, and the SDK test comes first, so the null deviceReadyChecker is
        // never dereferenced there.
        boolean exitCheck = false;
        long startCheck = System.currentTimeMillis();
        long endCheck = System.currentTimeMillis();
        while ((endCheck - startCheck < DEVICE_READY_TIMEOUT) && (!exitCheck)) {
            // API level 17 and below don't need provisioning to be ready
            if ((VOUtils.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) || (true == deviceReadyChecker.isUnsupported())) {
                exitCheck = true;
            }
            if (!exitCheck) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    exitCheck = true;
                }
            }
            endCheck = System.currentTimeMillis();
        }

        // Above API 17 this throws unless the checker reports isUnsupported(). That holds even
        // when the loop ended early because of an interrupt.
        if (VOUtils.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!deviceReadyChecker.isUnsupported())
                throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED);
        }
    }

    /**
     * Checks if the content at the provided file path is DRM protected
     *
     * @param drmHeaderPath The file path
     * @return true if the content is DRM, false otherwise
     * @throws VOException get VOException
     */
    @Override
    public synchronized boolean isDrmContent(String drmHeaderPath) throws VOException {
        ensureContextReady();

        // Update file path if needed
        String localPath = DrmHelperUtils.getLocalPath(this, drmHeaderPath);

        VOStatusCode ret = JniDrmManager.CheckDrmProtection(this.drmType, localPath);

        // ERROR_DRM_CONTENT_NOT_RECOGNIZED means the content is not protected and returns false,
        // not an error.
        switch (ret) {
            case SUCCESS:
                break;

            case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                break;

            default:
                DrmHelperUtils.throwVOException(ret);
        }

        return ret == VOStatusCode.SUCCESS;
    }

    /**
     * Delete all the rights for the provided handle
     *
     * @param handle The related rights handle
     * @throws VOException get VOException
     */
    private synchronized void deleteRightsByHandle(int handle) throws VOException {
        VOStatusCode ret = JniDrmManager.DeleteRightsByHandler(handle);


        if (ret != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(ret);
        }
    }

    /**
     * Delete all the rights for the content at the provided file path
     *
     * @param drmHeaderPath The file path
     * @throws VOException get VOException
     */
    public synchronized void deleteRights(String drmHeaderPath)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByPath(drmHeaderPath);
            deleteRightsByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Return rights if exists to content data located at the provided file
     * path
     *
     * @param drmHeaderPath The file path
     * @return true if the content info exists, false otherwise
     * @throws VOException get VOException
     */
    public synchronized boolean verifyRights(String drmHeaderPath)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByPath(drmHeaderPath);
            return verifyRightsByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Acquire rights for the content for the provided drm header data
     *
     * @param drmHeader The drm header data
     * @throws VOException get VOException
     */
    public synchronized void acquireRights(byte[] drmHeader)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByData(drmHeader);
            acquireRightsByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Return rights related to the provided drm header data
     *
     * @param drmHeader The drm header data
     * @return an array of rights, null if none
     * @throws VOException get VOException
     */
    public VODrmRightsInfo[] getRightsInfo(byte[] drmHeader)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByData(drmHeader);
            return getRightsInfoByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Associate to the internal rights handle the provided drm header data
     *
     * @param drmHeader the data to open
     * @return int id of the handle associated to the drm stream data
     * @throws VOException get VOException
     */
    public synchronized int openContentByData(byte[] drmHeader) throws VOException {
        ensureContextReady();

        // Both null and zero-length headers are rejected before the native call.
        if (drmHeader == null || drmHeader.length < 1) {
            throw new VOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }

        Map.Entry<VOStatusCode, Integer> result = JniDrmManager.OpenDrmContentByData(drmType, drmHeader);
        if (result == null) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }

        VOStatusCode errCode = result.getKey();
        if (errCode != VOStatusCode.SUCCESS) {
            DrmHelperUtils.throwVOException(errCode);
        }
        return result.getValue();
    }

    /**
     * Delete all the rights for the content for the provided drm header data
     *
     * @param drmHeader The drm header data
     * @throws VOException get VOException
     */
    public synchronized void deleteRights(byte[] drmHeader)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByData(drmHeader);
            deleteRightsByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * Checks if the content of the provided drm header data is DRM protected
     *
     * @param drmHeader The drm header data
     * @return true if the content is DRM, false otherwise
     * @throws VOException get VOException
     */
    public synchronized boolean isDrmContent(byte[] drmHeader) throws VOException {
        ensureContextReady();

        VOStatusCode ret = JniDrmManager.CheckDrmProtectionByData(drmType, drmHeader);

        // Same mapping as the path variant: an unrecognized content status returns false.
        switch (ret) {
            case SUCCESS:
                break;

            case ERROR_DRM_CONTENT_NOT_RECOGNIZED:
                break;

            default:
                DrmHelperUtils.throwVOException(ret);
        }

        return ret == VOStatusCode.SUCCESS;
    }

    /**
     * Return rights if exists to content data located at the provided drm
     * header data
     *
     * @param drmHeader The drm header data
     * @return true if the content info exists, false otherwise
     * @throws VOException get VOException
     */
    public synchronized boolean verifyRights(byte[] drmHeader)
            throws VOException {
        int handler = -1;
        try {
            handler = openContentByData(drmHeader);
            return verifyRightsByHandle(handler);
        } finally {
            disposeContentHandle(handler);
        }
    }

    /**
     * This runs at most once per process, because osCheckDone is set only after a
     * non-NOT_INITIALIZED result. The native OS check is polled every 50 ms for up to
     * OS_CHECK_TIMEOUT (6000 ms) while it keeps answering ERROR_NOT_INITIALIZED. An interrupt also
     * ends the wait without throwing, and osCheckDone is still set.
     */
    private static void waitForOsCheck() throws VOException {
        synchronized (DrmAgent.class) {
            if (!osCheckDone) {
                // Perform OS check with underlying Drm framework
                VOStatusCode osCheck = VOStatusCode.SUCCESS;

                boolean exitCheck = false;
                long startCheck = System.currentTimeMillis();
                long endCheck = System.currentTimeMillis();

                while ((endCheck - startCheck < OS_CHECK_TIMEOUT) &&
                        (exitCheck == false)) {
                    osCheck = JniDrmManager.isOsTampered();

                    if (VOStatusCode.ERROR_NOT_INITIALIZED != osCheck) {
                        exitCheck = true;
                        break;
                    }

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        exitCheck = true;
                    }

                    endCheck = System.currentTimeMillis();
                }

                // Reached only when the 6000 ms ran out with every call answering
                // ERROR_NOT_INITIALIZED. osCheckDone stays false, so the next ensureReady waits
                // again.
                if (exitCheck == false) {
                    throw new VOException(VOStatusCode.ERROR_NOT_INITIALIZED);
                }

                osCheckDone = true;
            }
        }
    }

    /**
     * Dispose the current rights handle and reset it
     */
    public synchronized void releaseHandle() {
        // Resetting to -1 makes the next call that needs the handle reopen the content.
        disposeContentHandle(rightsHandle);
        rightsHandle = -1;
    }

    /**
     * Acquire rights for the content for the provided handle
     *
     * @param handle The related rights handle
     * @throws VOException get VOException
     */
    private synchronized void acquireRightsByHandle(int handle) throws VOException {
        // Cookies and headers are rebuilt on every acquisition from the current fields, so setters
        // called earlier take effect here.
        String cookies = generateCookiesHeader(licenseAcquisitionCookies);
        String customHeaders = generateCustomHeaders(licenseAcquisitionCustomHeaders);

        JniDrmUserMessage msg = new JniDrmUserMessage();
        VOStatusCode ret = JniDrmManager.AcquireRightsByHandler(handle,
                licenseAcquisitionCustomData,
                this.licenseAcquisitionURL,
                this.licenseAcquisitionURLParameters,
                cookies, customHeaders,
                msg);

        // The native call fills msg on some failures. When it is set, the server's SOAP message,
        // custom data and redirect URL are raised as a VOSoapException. Otherwise a plain status
        // exception is thrown.
        if (ret != VOStatusCode.SUCCESS) {
            if (msg.isSet())
                throw new VOSoapException(ret, msg.getSoapMessage(), msg.getCustomData(), msg.getRedirectUrl());
            else
                DrmHelperUtils.throwVOException(ret);
        }
    }

    /**
     * Order matters: initialize first, because the permission check and the OS check both call
     * into the native manager. Non-fatal permission errors are swallowed here, just as they are in
     * initialize.
     */
    private static void ensureReady(Context context) throws VOException {
        initialize(context);
        try {
            DrmHelperUtils.checkPermissions();
        } catch (VOException vEx) {
            // Save the exception if it's fatal, or ignore it
            if (isFatalStatus(vEx.getStatus())) {
                throw vEx;
            }
        }
        waitForOsCheck();
    }

    /**
     * A missing-permission status is fatal only when the DRM version string contains "_PR_",
     * "_WVPR_" or "_PRWV_". If the version cannot be read, it is treated as non-fatal. Every other
     * status is fatal.
     */
    private static boolean isFatalStatus(VOStatusCode status) {
        if (VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION == status) {
            // A missing permission is only fatal for some DRM builds
            Map.Entry<VOStatusCode, String> result = JniDrmManager.GetDrmVersion();
            return (result != null) && (result.getValue() != null) &&
                    (result.getValue().contains("_PR_") ||
                            result.getValue().contains("_WVPR_") ||
                            result.getValue().contains("_PRWV_"));
        }
        return true;
    }

    /**
     * Checks VOPlayer EDrmType matches the given drm type
     *
     * @param type    the drm type to check with
     * @param refType The VOPlayer Drm type of the tested VOPlayer device
     * @return true if drm type and refType are the same, false otherwise
     */
    private static final boolean matchesDrmType(EDrmType type, VOPlayer.EDrmType refType) {
        boolean result = true;

        // DRM_TYPE_UNKNOWN never matches, so isSupported is always false for it.
        switch (type) {
            case DRM_TYPE_PLAYREADY:
                if (refType == VOPlayer.EDrmType.PLAYREADY) {
                    result = true;
                } else {
                    result = false;
                }
                break;

            case DRM_TYPE_VERIMATRIX:
                if (refType == VOPlayer.EDrmType.VERIMATRIX) {
                    result = true;
                } else {
                    result = false;
                }
                break;

            case DRM_TYPE_VODRM:
                if (refType == VOPlayer.EDrmType.VODRM) {
                    result = true;
                } else {
                    result = false;
                }
                break;

            case DRM_TYPE_WIDEVINE:
                if (refType == VOPlayer.EDrmType.WIDEVINE) {
                    result = true;
                } else {
                    result = false;
                }
                break;

            default:
                result = false;
        }
        return result;
    }

    /**
     * the associated drm header
     */
    private byte[] drmHeader = null;

    /**
     * Handle to current content
     */
    protected int rightsHandle = -1;
    /**
     * Related Android context
     */
    protected Context context = null;

    /**
     * Specify if the agent is opened
     */
    protected boolean opened = false;

    /**
     * The {@link VOPlayer} whose stream is used when no drm header is set
     */
    protected VOPlayer player = null;
    /**
     * The content identifier
     */
    protected String contentIdentifier = null;

    /**
     * The drm type
     */
    protected EDrmType drmType = EDrmType.DRM_TYPE_UNKNOWN;

    /**
     * The license acquisition cookies value
     */
    private String[] licenseAcquisitionCookies = null;

    /**
     * Custom data to add into license.
     */
    private String licenseAcquisitionCustomData = null;

    /**
     * The license acquisition custom headers value
     */
    private String[] licenseAcquisitionCustomHeaders = null;

    /**
     * The license acquisition URL value
     */
    private String licenseAcquisitionURL = null;

    /**
     * License acquisition parameter string.
     */
    private String licenseAcquisitionURLParameters = null;

    /**
     * The personalization app version
     */
    private String personalizationAppVersion = null;

    /**
     * The personalization private custom data
     */
    private String personalizationPrivateCustomData = null;

    /**
     * The personalization public data
     */
    private String personalizationPublicData = null;

    /**
     * The personalization URL value
     */
    private String personalizationServerUrl = null;

    /**
     * Security level value matching L3
     */
    private static final int SDK_L3_LEVEL = 1;

    /**
     * Secured OPID
     */
    protected static String opId = null;
    /**
     * Initialization done or not
     */
    private static boolean initialized = false;

    /**
     * Specify is the OS check is performed
     */
    private static boolean osCheckDone = false;

    private static final String LICENSE_FILE_NAME = "quickplayer.lic";

    /**
     * The device ready checker
     */
    private static ProvisioningThread deviceReadyChecker;

    /**
     * Timeout for real device check
     */
    private static final int DEVICE_READY_TIMEOUT = 2000;

    /**
     * Timeout for real OS impact check
     */
    private static final int OS_CHECK_TIMEOUT = 6000;

}
