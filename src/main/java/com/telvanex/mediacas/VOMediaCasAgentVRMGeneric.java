/*
 * Base for the VRM agents. It holds the server URLs, SSL context, PMT, parental control settings
 * and the current rights and VRM information. Each URL setter and setSSLContext raises mNeedNewVRM
 * when the configured value changes, including a change to or from null. Session use is tracked
 * through mSessionUsage: subclasses report their type while it differs from -1, and
 * closeAllSessions and closeVrm reset it. closeVrm also drops mLock, so setReady must not run
 * afterwards.
 */
package com.telvanex.mediacas;

import android.content.Context;

import analytics.StringUtils;

import com.telvanex.exceptions.VOException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.SSLContext;

public class VOMediaCasAgentVRMGeneric extends VOMediaCasAgent {
    private static final String TAG = "VOMediaCasAgentVRMGeneric";
    
    /**
     * Name of the file that writeCroFile creates inside mIPTVTunerRecorderPath.
     */
    protected final String CRO_FILE_NAME = "cro";

    /**
     * -1 means no session is in use; subclasses compare against it in getMediaTypeSessionInUse.
     */
    protected int mSessionUsage = -1;

    /**
     * Monitor used by setReady.
     */
    protected Object mLock = new Object();

    protected String mProvisioningUrl = null;
    protected String mRightUrl = null;
    protected String mLoginUrl = null;
    protected String mLicenserUrl = null;
    protected String mNotificationUrl = null;
    protected String mProviderName = null;
    protected byte[] mPmt = null;
    protected boolean mLoginOk = false;

    protected boolean mReady = false;

    protected VOParentalControl mParentalControl = null;

    /**
     * Passed unchanged to Date(long), which reads it as milliseconds since the epoch; -1 means no
     * refresh date is known.
     */
    protected int mRefreshUnixEpoc = -1;

    protected VOVRMInformation mCurrentVRMInformation = null;
    protected VOVRMRights mCurrentVRMRight = null;

    /**
     * Set to true by the URL and SSL setters whenever their value changes; this class never sets
     * it back to false.
     */
    protected boolean mNeedNewVRM = false;

    protected ArrayList<Integer> mReceivedEvent;

    protected SSLContext mSSLContext = null;

    /**
     * Stays empty until setIPTVTunerRecorderPath runs. While empty, writeCroFile targets "/cro".
     */
    protected String mIPTVTunerRecorderPath = "";

    protected int mSessionIdPlayback = -1;
    protected int mSessionIdRecorder = -1;

    /**
     * Ctor
     * 
     */
    public VOMediaCasAgentVRMGeneric(Context context) {
        super(context);
        mParentalControl = new VOParentalControl();
    }

    public void setProvisioningUrl(String provisioningUrl) {

        if (provisioningUrl != null) {
            // A change of value raises the flag, while repeating the same value does not.
            // Examples: null to "a" flags, "a" to "a" does not, "a" to null flags, and null to
            // null does not.
            if (mProvisioningUrl == null || !(mProvisioningUrl.equals(provisioningUrl))) {
                mNeedNewVRM = true;
                mProvisioningUrl = provisioningUrl;
            }
        } else {
            if(mProvisioningUrl != null)
            {
                mNeedNewVRM = true;
            }
            
        }

        // The field is assigned in every case, including null.
        mProvisioningUrl = provisioningUrl;
    }

    /**
     * Uses the same change rule as setProvisioningUrl.
     */
    public void setRightUrl(String rightUrl) {
        if (rightUrl != null) {
            if (mRightUrl == null || !(mRightUrl.equals(rightUrl))) {
                mNeedNewVRM = true;
                mRightUrl = rightUrl;
            }
        } else {
            if(mRightUrl != null)
            {
                mNeedNewVRM = true;
            }            
        }

        mRightUrl = rightUrl;
    }

    /**
     * Uses the same change rule as setProvisioningUrl.
     */
    public void setLoginUrl(String loginUrl) {
        if (loginUrl != null) {
            if (mLoginUrl == null || !(mLoginUrl.equals(loginUrl))) {
                mNeedNewVRM = true;

                mLoginUrl = loginUrl;
            }
        } else {
            if(mLoginUrl != null)
            {
                mNeedNewVRM = true;
            }            
        }
        mLoginUrl = loginUrl;
    }

    /**
     * Uses the same change rule as setProvisioningUrl.
     */
    public void setLicenserUrl(String licenserUrl) {
        if (licenserUrl != null) {
            if (mLicenserUrl == null || !(mLicenserUrl.equals(licenserUrl))) {
                mNeedNewVRM = true;

                mLicenserUrl = licenserUrl;
            }
        } else {
            if(mLicenserUrl != null)
            {
                mNeedNewVRM = true;
            }            
        }
        mLicenserUrl = licenserUrl;
    }

    /**
     * Uses the same change rule as setProvisioningUrl.
     */
    public void setNotificationUrl(String notificationUrl) {
        if (notificationUrl != null) {
            if (mNotificationUrl == null || !(mNotificationUrl.equals(notificationUrl))) {
                mNeedNewVRM = true;
                mNotificationUrl = notificationUrl;
            }
        } else {
            if(mNotificationUrl != null)
            {
                mNeedNewVRM = true;
            }            
        }
        mNotificationUrl = notificationUrl;

    }

    public void setSSLContext(SSLContext sslContext) {
        if(sslContext != null) {
            // Only a switch between null and non-null raises the flag. There is no equality check,
            // so replacing one non-null context with another leaves mNeedNewVRM unchanged.
            if (mSSLContext == null) {
                mNeedNewVRM = true;
            }
        } else{
            if(mSSLContext != null) {
                mNeedNewVRM = true;
            }
        }

        mSSLContext = sslContext;
    }

    public long getRefreshRightsEpoc() {

        // Returns -1 whatever the agent's state; refreshRights(int) hands this value back to its
        // caller.
        long refreshRightsEpoc = -1;

        return refreshRightsEpoc;
    }

    public Date getRefreshRightsDate() {
        if (mRefreshUnixEpoc != -1) {
            // For example, a stored value of 1000 yields a Date one second after the epoch.
            return new Date(mRefreshUnixEpoc);
        } else {
            return null;
        }
    }

    public VOVRMRights getRights() throws VOException {

        // Null until assigned, and null again after closeVrm.
        return mCurrentVRMRight;
    }

    public VOVRMInformation getVrmInformation() throws VOException {

        // Null until assigned, and null again after closeVrm.
        return mCurrentVRMInformation;
    }

    public String getDescription() {
        return "VO VRM";
    }

    public MediaCasType getMediaTypeSessionInUse() {
        return MediaCasType.NONE;
    }

    public VOParentalControl getParentalControl() {
        return mParentalControl;
    }

    public void setAccessToken(String accessToken) throws VOException {

    }

    /**
     * The file is created if needed and its contents are replaced with inCro, because
     * FileOutputStream truncates the file. Any IOException is swallowed, including the one raised
     * when the parent directory does not exist.
     */
    private void writeCroFile(byte[] inCro) {
        File f;
        FileOutputStream fw;
        try {

            f = new File(mIPTVTunerRecorderPath + "/" + CRO_FILE_NAME);
            if (!f.exists()) {
                f.createNewFile();
            }

            fw = new FileOutputStream(f);
            fw.write(inCro);
            fw.close();
        } catch (IOException e) {
            return;
        }
    }

    public boolean initialize() {
        // Because this returns false, subclasses that require super.initialize to succeed also
        // report failure.
        return false;
    }

    public Date refreshRights() throws VOException {

        // Yields null while mRefreshUnixEpoc is -1.
        return getRefreshRightsDate();
    }

    public void refreshRightsAsynch() throws VOException {

    }

    public long refreshRights(int unixEpoch) throws VOException {

        // The argument is not read; the result is the -1 from getRefreshRightsEpoc.
        return getRefreshRightsEpoc();
    }

    // Wakes up the threads waiting on mLock.
    private void setReady(boolean val) {
        // The write happens inside the monitor, so any thread that later reads mReady under mLock
        // sees the new value.
        synchronized (mLock) {
            mReady = val;
            mLock.notifyAll();
        }

    }

    public void closeAllSessions() {

        // The base class empties the session map first; resetting usage to -1 then makes
        // subclasses report NONE.
        super.closeAllSessions();

        mSessionUsage = -1;
    }

    public void setIPTVTunerRecorderPath(String iptvTunerRecorderPath) {
        // StringUtils.join combines the app's private files directory with the given path. An
        // empty prefix is used when getFilesDir returns null.
        File externalFile = mContext.getFilesDir();
        String externalPath = (externalFile != null) ? externalFile.getAbsolutePath() : "";
        mIPTVTunerRecorderPath = StringUtils.join(externalPath, iptvTunerRecorderPath);
    }

    public void closeVrm() {
        mSessionUsage = -1;

        if (mReceivedEvent != null) {
            // The list is emptied before the reference is dropped, so any other holder of the same
            // list also sees it empty.
            mReceivedEvent.removeAll(mReceivedEvent);
            mReceivedEvent = null;
        }

        // After this line setReady would synchronize on null and throw NullPointerException.
        mLock = null;

        mCurrentVRMInformation = null;
        mCurrentVRMRight = null;
    }

    // Always throws.
    public boolean isReady() {
        // Throwing null raises a NullPointerException, so the base class's false result is never
        // returned.
        throw null;
    }

    /**
     * This is an inner (non-static) class, so code outside the agent must create it through an
     * agent instance, for example agent.new VOVRMInformation().
     */
    public class VOVRMInformation {
        private String deviceInformation;
        private String userInformation;

        /**
         * The first argument becomes the device information and the second becomes the user
         * information.
         */
        public VOVRMInformation(String v, String vrmState) {
            deviceInformation = v;
            userInformation = vrmState;
        }

        public VOVRMInformation() {
            deviceInformation = null;
            userInformation = null;
        }

        public String getDeviceInformation() {
            return deviceInformation;
        }

        public String getUserInformation() {
            return userInformation;
        }

        public void setDeviceInformation(String deviceInformation) {
            this.deviceInformation = deviceInformation;
        }

        public void setUserInformation(String userInformation) {
            this.userInformation = userInformation;
        }
    }

    public class VOVRMRights {
        private String rights;
        private String vrmState;

        /**
         * The first argument becomes the rights text and the second the VRM state.
         */
        public VOVRMRights(String v, String vrmState) {
            rights = v;
            this.vrmState = vrmState;
        }

        public VOVRMRights() {
            rights = null;
            this.vrmState = null;
        }

        public String getRights() {
            return rights;
        }

        public String getVrmState() {
            return vrmState;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setVrmState(String vrmState) {
            this.vrmState = vrmState;
        }
    }

    public class VOParentalControl {
        private byte userAgeLevel;
        private int defaultLevel;
        private int contentAgeLevel;
        private boolean autoUnlock;

        /**
         * The byte content level is widened to int; the auto-unlock flag starts off.
         */
        public VOParentalControl(int defaultLevel, byte userLevel, byte contentLevel) {
            autoUnlock = false;
            userAgeLevel = userLevel;
            this.defaultLevel = defaultLevel;
            this.contentAgeLevel = contentLevel;
        }

        public VOParentalControl() {
            // User level 0 is reported as "0", while -1 for the default and content levels makes
            // their getters return null.
            userAgeLevel = 0;
            defaultLevel = -1;
            contentAgeLevel = -1;
            autoUnlock = false;
        }

        public void unlockSession() {
        }

        public String getUserAgeLevel() {
            // Only the value -1 maps to null.
            if (-1 == userAgeLevel)
                return null;
            return String.valueOf(userAgeLevel);
        }

        public void setParentalControlAgeLevel(String l, boolean unlock) {
            if (l != null) {
                // Integer.parseInt then a narrowing cast to byte: "18" gives 18, while "200" wraps
                // to -56. A non-numeric string throws NumberFormatException, and "-1" makes
                // getUserAgeLevel return null.
                userAgeLevel = (byte) Integer.parseInt(l);
            } else {
                // A null level stores 15, which getUserAgeLevel then returns as "15".
                userAgeLevel = 0x0F;
            }
            this.autoUnlock = unlock;
        }

        public String getContentAgeLevel() {
            if (-1 == contentAgeLevel)
                return null;

            return String.valueOf(contentAgeLevel);
        }

        public boolean isAutoUnlockEnabled() {
            return this.autoUnlock;
        }
    }

    public void setLoginCredentials(String providerName, String pin) throws VOException {

    }

    public void setPmt(byte[] pmt) {
        // The caller's array reference is kept rather than copied, so the caller's later changes
        // to the array show through mPmt.
        mPmt = pmt;
    }
};
