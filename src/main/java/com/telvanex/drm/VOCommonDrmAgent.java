/*
 * DRM agent contract. Callers identify content and set the licence-acquisition URL, parameters,
 * cookies, headers and custom data, then acquire, inspect or delete rights. Personalization has
 * its own URL, challenge, perform, verify and delete calls. Challenges are VODrmChallenge objects
 * whose processServerResponse returns another challenge. Most operations throw VOException; the
 * five licence-acquisition setters declare none.
 */
package com.telvanex.drm;

import com.telvanex.exceptions.VOException;

import java.util.Date;
import java.util.HashMap;

/**
 * Operations shared by every DRM agent: rights acquisition and deletion, personalization and the
 * licence-server settings.
 */
public interface VOCommonDrmAgent {

    /** Rights held for one piece of content. */
    interface VODrmRightsInfo {
        /**
         * Kind of licence reported by getLicenseType.
         */
        enum ELicenseType {
            UNKNOWN,
            STREAMING,
            OFFLINE
        }

        /**
         * Has a single constant, so getStatus can return only that value or null.
         */
        enum EDrmRightsInfo {
            m329t7p6390828478446
        }

        long getCountLeft();
        Date getEndTime();
        long getInitialCount();
        long getIntervalPeriodInSeconds();
        HashMap<String, String> getKeyStatus();
        long getLicenseDurationRemaining();
        ELicenseType getLicenseType();
        long getPlaybackDurationRemaining();
        String getRenewalServerUrl();
        Date getStartTime();
        EDrmRightsInfo getStatus();
        boolean hasCountConstraint();
        boolean hasIntervalConstraint();
        boolean hasTimeConstraint();
        boolean isPersistAllowed();
        boolean isPlayAllowed();
        boolean isRenewAllowed();
    }

    /** A challenge to send to a DRM server, and the handling of its answer. */
    interface VODrmChallenge {
        /**
         * The challenge is offered both as bytes and as a string. processServerResponse accepts
         * the server's answer in either form and returns a VODrmChallenge.
         */
        byte[] getChallengeBytes() throws VOException;
        String getChallengeString() throws VOException;
        String getServerUrl() throws VOException;
        String getSoapAction() throws VOException;
        VODrmChallenge processServerResponse(String response) throws VOException;
        VODrmChallenge processServerResponse(byte[] response) throws VOException;
    }

    void acquireRights() throws VOException;
    void deletePersonalization() throws VOException;
    void deleteRights() throws VOException;
    void deleteStore() throws VOException;
    VODrmChallenge generatePersonalizationChallenge() throws VOException;
    /**
     * Rights come back as an array of VODrmRightsInfo.
     */
    VODrmRightsInfo[] getRightsInfo() throws VOException;
    String getVersion() throws VOException;
    /**
     * isDrmContent is overloaded: it takes no argument or a DRM header path.
     */
    boolean isDrmContent() throws VOException;
    boolean isDrmContent(String drmHeaderPath) throws VOException;
    void performPersonalization() throws VOException;
    void setContentIdentifier(String contentIdentifier) throws VOException;
    void setLicenseAcquisitionCookies(String[] cookies);
    void setLicenseAcquisitionCustomData(String customData);
    void setLicenseAcquisitionCustomHeaders(String[] customHeaders);
    void setLicenseAcquisitionURL(String url);
    void setLicenseAcquisitionURLParameters(String params);
    void setPersonalizationURL(String personalizationURL) throws VOException;
    void useVOSecurityGateway(boolean vOSecurityGateway) throws VOException;
    boolean verifyPersonalization() throws VOException;
}
