package com.telvanex.drm;

/**
 * The PlayReady agent, served by the embedded engine or by the platform's MediaDrm.
 */
public interface VOPlayreadyAgent extends VOCommonDrmAgent {
    int getMaxSecurityLevel();
    String getMaxSecurityLevelString();
    int getSecurityLevel();
    String getSecurityLevelString();
    void setLicenseAcquisitionType(VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType);
}
