/*
 * Runs a MediaDrm session whose license is always requested as TEMPORARY, and sends an extra
 * maturity setting to the DRM plugin when the session opens. extractPsshData turns a custom ro
 * element found in the init data into a PSSH box. openSession opens the session under sessionLock
 * and applies the maturity value. requestKeys fetches a license through keyRequester, and
 * restoreKeys reloads a stored one. Both key paths judge the result with isStreamingLicense,
 * which, like isOffline and getMaturityLevel, reads the map from queryKeyStatus; onCleared sends
 * the unlockSession property for the current session.
 */
package com.telvanex.drm.impl;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.util.Base64;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.voplayer.ProtectionInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class TemporaryMediaDrmSession extends VOMediaDrmSession {

    /**
     * Requested maturity, stored as given and clamped only when it is sent in openSession.
     */
    private int maturity;

    public TemporaryMediaDrmSession(
            VOBaseMediaDrmAgent agent, JSONObject offlineJson,
            UUID drmSchemeUuid, MediaDrm mediaDrm, VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType,
            int securityLevel, ProtectionInfo protectionInfo, OnMediaDrmSessionListener listener,
            long validityThreshold, long durationThreshold, int maturity) {
        // Passes TEMPORARY to the parent whatever acquisitionType was given, and null in the
        // renew-policy position; the name suffix comes from the shared sessionCount, incremented
        // once per session.
        super(agent, offlineJson, drmSchemeUuid, mediaDrm, VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY,
                securityLevel, protectionInfo, listener, validityThreshold, durationThreshold, null,
                "VoDrmMediaDrmSession#" + (sessionCount ++));
        this.maturity = maturity;
    }

    @Override
    public byte[] extractPsshData(byte[] initData) {
        byte[] psshData = null;
        byte[] roBytes = null;
        boolean hasRo = false;
        boolean legacyRo = false;

        // The init data is read as text in the platform default charset so that the tag search
        // works on the markup.
        String roDesc = new String(initData);

        int roStartIndex = -1;
        int roEndIndex = -1;
        // The namespaced vodrm:ro pair is tried first and the bare ro pair is the legacy form;
        // lastIndexOf means the last occurrence of each tag is the one used.
        if ((-1 !=  roDesc.lastIndexOf("<vodrm:ro")) && (-1 !=  roDesc.lastIndexOf("</vodrm:ro>"))) {
            hasRo = true;
            legacyRo = false;
            roStartIndex = roDesc.lastIndexOf("<vodrm:ro");
            roEndIndex = roDesc.lastIndexOf("</vodrm:ro>");
        } else if ((-1 !=  roDesc.lastIndexOf("<ro")) && (-1 !=  roDesc.lastIndexOf("</ro>"))) {
            hasRo = true;
            legacyRo = true;
            roStartIndex = roDesc.lastIndexOf("<ro");
            roEndIndex = roDesc.lastIndexOf("</ro>");
        }

        if (hasRo) {
            int psshStart = roStartIndex;
            while (psshStart < roEndIndex && roDesc.charAt(psshStart ++) != '>');
            String sub_roDesc = roDesc.substring(psshStart, roEndIndex);
            psshData = Base64.decode(sub_roDesc, Base64.DEFAULT);

            // In the legacy form the decoded bytes are treated as text, and everything before the
            // first <VoDrm is dropped before the rest is re-encoded as UTF-8.
            if (legacyRo) {
                String sub_roString = new String(psshData);
                int vodrmStart = sub_roString.indexOf("<VoDrm");
                sub_roString = sub_roString.substring(vodrmStart);

                psshData = sub_roString.getBytes(StandardCharsets.UTF_8);
            }

            // The payload is wrapped in a PSSH box under the vodrm UUID, with null passed as the
            // second argument.
            roBytes = PsshUtils.buildPsshBox(VodrmMediaDrmAgent.vodrmUuid, null, psshData);
            return roBytes;

        }
        // Without a complete ro tag pair, the init data is returned unchanged.
        return initData;
    }

    @Override
    public boolean isStreamingLicense() {
        // An empty status, as returned when there is no session, means no usable license;
        // otherwise only PlayAllowed equal to False rejects it.
        HashMap<String, String> status = queryKeyStatus(sessionId);
        if (status.isEmpty()) return false;
        else {
            String playAllowed = status.get("PlayAllowed");
            if (playAllowed.equals("False")) return false;
        }
        return true;
    }

    @Override
    public boolean isOffline() {
        HashMap<String, String> status = queryKeyStatus(sessionId);
        // A status without sessionLocked, including the empty map returned with no session, counts
        // as not offline.
        String locked = status.get("sessionLocked");

        if ("True".equals(locked)) return true;
        else return false;
    }

    @Override
    public void openSession() throws NotProvisionedException, ResourceBusyException {
        // Opening is idempotent, so an already open session is kept.
        if (sessionId != null) return;
        try {
            if (mediaDrm != null) {
                // The descrambler limit is set before the session opens, and any exception here is
                // ignored so that opening still goes ahead.
                mediaDrm.setPropertyByteArray("maxDescramblersPerSession", new byte[]{2});
            }
        } catch (Exception e) {
        }
        try {
            // sessionLock covers opening the session and setting maturity together, and the
            // finally block releases it even when openSession throws.
            sessionLock.lock();
            sessionId = mediaDrm.openSession();

            if (mediaDrm != null) {
                // Maturity is clamped to a single byte in 0..15; for example, 20 becomes 15 and -3
                // becomes 0.
                byte[] maturityByteSetArray = new byte[]{(byte) Math.min(Math.max(maturity, 0), 15)};
                mediaDrm.setPropertyByteArray("setMaturity", maturityByteSetArray);
            }
        } finally {
            sessionLock.unlock();
        }
    }

    @Override
    public boolean restoreKeys() {
        queryPending = false;
        try {
            // streamHeader serves as the key set ID to restore.
            mediaDrm.restoreKeys(sessionId, streamHeader);
            boolean isStreamingLicense = isStreamingLicense();

            // if not streaming license
            if (!isStreamingLicense) {
                // if play or query mode
                if (sessionMode == SessionMode.MODE_PLAYBACK || sessionMode == SessionMode.MODE_QUERY) {
                    // In playback or query mode, a restored license that fails isStreamingLicense
                    // is discarded: status becomes 1, the stored hex key for streamHeader is
                    // cleared and offlineKeySetId is dropped. Other modes keep the license and
                    // return true.
                    licenseStatus = 1;
                    // delete offline key
                    agent.storeHexKey(streamHeader, null);
                    offlineKeySetId = null;
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // Any exception while restoring clears the stored key in the same way, whatever the
            // mode.
            agent.storeHexKey(streamHeader, null);
            offlineKeySetId = null;
            licenseStatus = 1;
            return false;
        }
    }

    @Override
    public void onCleared() {
        setUnlockSession(sessionId);
    }

    /**
     * Returns an empty map without querying MediaDrm when there is no MediaDrm or no session ID;
     * callers read that as no license, not offline, or no maturity level.
     */
    private HashMap queryKeyStatus(byte[] sessionId) {
        HashMap status = new HashMap();
        if ((mediaDrm != null) && (sessionId != null)) {
            status = mediaDrm.queryKeyStatus(sessionId);
        }
        return status;
    }

    /**
     * Returns the plugin's maturityLevel as an int, or -1 when the key is absent, including when
     * there is no session.
     */
    public int getMaturityLevel() {
        HashMap<String, String> status = queryKeyStatus(sessionId);
        if (status.containsKey("maturityLevel")) {
            String maturityLevelString = status.get("maturityLevel");
            return Integer.parseInt(maturityLevelString);
        }
        return -1;
    }

    @Override
    public void requestKeys(byte[] data, int requestType) {
        // A released session ignores key requests.
        if (released) return;
        try {
            this.requestType = requestType;
            this.initData = data;

            HashMap<String, String> optionalParameters = null;
            // customData is sent only when the agent has license acquisition custom data.
            if (agent != null && agent.getLicenseAcquisitionCustomData() != null) {
                optionalParameters = new HashMap<>();
                optionalParameters.put("customData", agent.getLicenseAcquisitionCustomData());
            }

            MediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(sessionId, streamHeader, mimeType, requestType, optionalParameters);
            // When there is nothing to send (a null or empty request, or REQUEST_TYPE_NONE), the
            // session ends without a server round trip; licenseStatus is 2 for a streaming license
            // and 1 otherwise.
            if ((keyRequest == null) || (keyRequest.getData() == null) || (keyRequest.getData().length <= 0) || (MediaDrm.KeyRequest.REQUEST_TYPE_NONE == keyRequest.getRequestType())) {
                sessionState = 4;
                if (isStreamingLicense())
                    licenseStatus = 2;
                else
                    licenseStatus = 1;
                sendEvent(0);
            } else {
                sendEvent(2);

                // The request goes to keyRequester under the vodrm UUID, and a null response hands
                // null data to onKeyResponse.
                VOUtils.RequestResponse response = keyRequester.executeKeyRequest(VodrmMediaDrmAgent.vodrmUuid, keyRequest);
                byte[] keyResponse = (response != null) ? response.data : null;
                onKeyResponse(keyResponse, keyRequest);
            }
            if (optionalParameters != null) {
                optionalParameters.clear();
            }
        } catch (Exception e) {
            // Any exception from building or executing the request goes to handleError.
            handleError(e);
        }
    }

    private void setUnlockSession(byte[] sessionId) {
        try {
            if (mediaDrm != null) {
                // sendEvent(7) fires only if setting unlockSession did not throw, and failures are
                // dropped without notice.
                mediaDrm.setPropertyByteArray("unlockSession", sessionId);
                sendEvent(7);
            }
        } catch (Exception e) {
        }
    }
}
