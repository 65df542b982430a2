/*
 * Declares the settings of a DRM agent built on the platform's MediaDrm, on top of the common
 * agent contract: how licences are acquired and renewed, their duration and validity thresholds,
 * the SSL contexts for licence and personalization requests, and the security level.
 */
package com.telvanex.drm;

import javax.net.ssl.SSLContext;

/**
 * A DRM agent backed by the platform's MediaDrm: licence type, renewal policy, thresholds and
 * security level.
 */
public interface VOMediaDrmAgent extends VOCommonDrmAgent {

    enum EDrmLicenseAcquisitionType {
        UNKNOWN,
        TEMPORARY,
        PERSISTENT
    }

    enum EDrmLicenseRenewKeyPolicy {
        AUTOMATIC,
        MANUAL
    }

    enum EContentType {
        VIDEO,
        AUDIO
    }

    void enableCustomizedDrmHeader();
    void enableMultiDrmSession();
    /**
     * Each security level has an int getter and a String getter; the embedded PlayReady agents
     * build the string from the int.
     */
    int getMaxSecurityLevel();
    String getMaxSecurityLevelString();
    int getSecurityLevel();
    String getSecurityLevelString();
    boolean isSupported();
    void setLicenseAcquisitionSslContext(SSLContext sslContext);
    void setLicenseAcquisitionType(EDrmLicenseAcquisitionType acquisitionType);
    void setLicenseDurationThreshold(long durationThreshold);
    void setLicenseRenewKeyPolicy(EDrmLicenseRenewKeyPolicy renewKeyPolicy);
    void setLicenseValidityThreshold(long validityThreshold);
    void setPersonalizationSslContext(SSLContext sslContext);
    void setSecurityLevel(int level);
}
