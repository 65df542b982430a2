/*
 * Implements the Widevine session, whose only added behaviour is deciding whether the loaded
 * license can be played. isStreamingLicense waits briefly for a pending query and for the license
 * expiry to become known. It rejects the license when the persistent duration exceeds that expiry,
 * then checks the key status fields that the running Android version reports.
 */
package com.telvanex.drm.impl;

import android.media.MediaDrm;
import android.os.Build;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.voplayer.ProtectionInfo;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class WidevineMediaDrmSession extends VOMediaDrmSession {

    public WidevineMediaDrmSession(VOBaseMediaDrmAgent agent, JSONObject offlineJson,
            UUID drmSchemeUuid, MediaDrm mediaDrm, VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType,
            int securityLevel, ProtectionInfo protectionInfo, OnMediaDrmSessionListener listener,
            long validityThreshold, long durationThreshold, VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy renewKeyPolicy) {
        // Unlike the temporary session, this one passes the given acquisition type and renew
        // policy on unchanged.
        super(agent, offlineJson, drmSchemeUuid, mediaDrm, acquisitionType,
                securityLevel, protectionInfo, listener, validityThreshold, durationThreshold,
                renewKeyPolicy, "WidevineMediaDrmSession#" + (sessionCount ++));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isStreamingLicense() {
        if (released) return false;
        // An empty status means there are no usable keys.
        HashMap<String, String> status = mediaDrm.queryKeyStatus(sessionId);
        if (status.isEmpty()) return false;
        // wait until query completes, at most about 2 seconds
        int count = 0;
        // Loops until queryPending clears or the session is released; the first pass does not
        // sleep and later passes sleep 100 ms, so at most 20 sleeps bound the wait at about 2
        // seconds.
        while (queryPending && ! released) {
            if (++ count > 1) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {}
            }
            if (count > 20) {
                break;
            }
        }
        // license already marked as failed
        if (licenseStatus == 1)
            return false;
        // A positive persistentDuration is checked against licenseExpirySeconds, which is waited
        // on in the same way while it is still -1.
        if (persistentDuration > 0) {
            int retries = 0;
            while (licenseExpirySeconds == -1L && ! released) {
                if (++ retries > 1) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {}
                }
                if (retries > 20) {
                    break;
                }
            }
            // A requested duration longer than the license allows fails the license, for example
            // 86400 against 3600, and persistentDuration is reset to 0.
            if (licenseExpirySeconds > 0 && persistentDuration > licenseExpirySeconds) {
                licenseStatus = 1;
                persistentDuration = 0;
                return false;
            }
        }
        // The status keys checked depend on SDK level: below KITKAT_WATCH only PlayAllowed; from
        // KITKAT_WATCH until O also LicenseDurationRemaining and PlaybackDurationRemaining; from O
        // on, PlayAllowed and PlaybackDurationRemaining. A remaining value equal to the string 0
        // rejects the license.
        if (VOUtils.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            String playAllowed = status.get("PlayAllowed");
            if (playAllowed.equals("False")) return false;
        } else {
            if (VOUtils.SDK_INT >= Build.VERSION_CODES.O) {
                String playAllowed = status.get("PlayAllowed");
                if (playAllowed.equals("False")) return false;
                String playbackDurationRemaining = status.get("PlaybackDurationRemaining");
                if (playbackDurationRemaining.equals("0")) return false;
            } else {
                String licenseDurationRemaining = status.get("LicenseDurationRemaining");
                if (licenseDurationRemaining.equals("0")) return false;
                String playbackDurationRemaining = status.get("PlaybackDurationRemaining");
                if (playbackDurationRemaining.equals("0")) return false;
                String playAllowed = status.get("PlayAllowed");
                if (playAllowed.equals("False")) return false;
            }
        }
        return true;
    }
}
