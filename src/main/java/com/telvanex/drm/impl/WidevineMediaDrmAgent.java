/*
 * Provides the Widevine variant of the MediaDrm agent. A static block probes the device once per
 * class load and caches its security level, vendor, version and unique ID, and the instance
 * methods expose these values. createSessionFor builds WidevineMediaDrmSession objects from the
 * agent's current settings. setLicenseAcquisitionType translates the public Widevine enum into the
 * internal one before handing it to the base class, and offline license data is kept under
 * wvOffline.json.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOKeyRequestWrapper;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.drm.VOWidevineAgent;
import com.telvanex.voplayer.ProtectionInfo;
import com.telvanex.voplayer.VOPlayer;

import java.util.UUID;

public final class WidevineMediaDrmAgent extends VOBaseMediaDrmAgent implements VOWidevineAgent {

    public static final UUID widevineUuid = new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);

    /**
     * Stays 0 unless the static probe completes.
     */
    private static int maxSecurityLevel = 0;
    private static String vendor = "Vendor: N/A";
    private static String version = "Version: N/A";
    private static String securityLevel2 = "N/A";
    private static byte[] deviceUniqueId = null;

    static  {
        // The probe runs only when the device supports the Widevine scheme; otherwise, or on any
        // exception, the placeholder strings and a null unique ID remain.
        if (MediaDrm.isCryptoSchemeSupported(widevineUuid)) {
            MediaDrm mediaDrm = null;
            try {
                mediaDrm = new MediaDrm(widevineUuid);
                securityLevel2 = mediaDrm.getPropertyString("securityLevel");
                vendor = mediaDrm.getPropertyString("vendor");
                version = mediaDrm.getPropertyString("version");
                deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

                String model = Build.MODEL;
                // Device models matched by Build.MODEL are capped at level 1 whatever the plugin
                // reports, and one listed variant is excluded from the first match.
                boolean isL1IncompatibleDevice = (model.contains("Nexus 5") && !model.contains("Nexus 5X")) || model.contains("Nexus 7") || model.contains("Nexus 9");
                if (isL1IncompatibleDevice) {
                    maxSecurityLevel = 1;
                }
                else {
                    maxSecurityLevel = DrmAgent.convertSecurityLevelProperty(securityLevel2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The probe instance is released in every case, because it serves only the static
                // reads.
                if (mediaDrm != null) mediaDrm.release();
            }
        }
    }

    public WidevineMediaDrmAgent(Context context, VOPlayer player) {
        // Each instance takes its name from the shared instanceCounter.
        super(context, DrmAgent.EDrmType.DRM_TYPE_WIDEVINE, widevineUuid, "wvOffline.json", player, "WidevineMediaDrmAgent#" + instanceCounter ++);
    }

    @Override
    public VOBaseMediaDrmAgent createAgent(VOPlayer player) {
        // Returns the player's existing Widevine agent rather than building a new one.
        return (VOBaseMediaDrmAgent) player.getAgentWidevine();
    }

    @Override
    public int getMaxSecurityLevel() {
        return maxSecurityLevel;
    }

    @Override
    public int getMaxSessionsToKeep() {
        return defaultRetryCount;
    }

    public static UUID getDeviceUuid() {
        // Converts the unique ID bytes cached by the static probe.
        return VOUtils.bytesToUUID(deviceUniqueId);
    }

    public static String getSecurityLevel2() {
        return securityLevel2;
    }

    @Override
    public String getVersion() {
        // Joins version and vendor with a space, so the placeholders give "Version: N/A Vendor:
        // N/A".
        return version + " " + vendor;
    }

    @Override
    public VOMediaDrmSession createSessionFor(Context context,
            ProtectionInfo protectionInfo, VOMediaDrmSession.OnMediaDrmSessionListener listener) {
        // Each session takes the agent's storeJson, MediaDrm, acquisition type, security level,
        // thresholds and renew policy as they stand when the session is created.
        return new WidevineMediaDrmSession(this, storeJson, drmSchemeUuid,
                mediaDrm, acquisitionType, securityLevel, protectionInfo, listener,
                validityThreshold, durationThreshold, renewKeyPolicy);
    }

    @Override
    public void setKeyRequestWrapper(VOKeyRequestWrapper keyRequester) {
        super.setKeyRequestWrapper(keyRequester);
    }

    @Override
    public void setLicenseAcquisitionType(VOWidevineAgent.EDrmLicenseAcquisitionType type) {
        VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
        // Values other than PERSISTENT and TEMPORARY map to UNKNOWN, and the switch always
        // overwrites the PERSISTENT initial value.
        switch (type) {
            case PERSISTENT: {
                acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
                break;
            }
            case TEMPORARY: {
                acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY;
                break;
            }
            default: {
                acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.UNKNOWN;
                break;
            }
        }
        super.setLicenseAcquisitionType(acquisitionType);
    }
}
