/*
 * Drives one MediaDrm session through opening, provisioning, license acquisition or restore,
 * rights queries and release, and reports progress to a listener as numeric event IDs.
 * closeLicenseSession starts the flow through acquireLicense, which opens the session, looks up a
 * stored offline key set ID by the hex stream header or key ID, and hands off to dispatchMode,
 * whose branch depends on sessionMode and the acquisition type. Key requests go through the inner
 * KeyRequestClient, which builds headers and posts the challenge over HTTP; onKeyResponse then
 * gives the reply to MediaDrm, stores the key set ID for persistent licenses and prunes the cache.
 * Progress is tracked in the shared fields sessionState (values 1 to 5), licenseStatus and
 * released, and most methods check released so that work stops once release() has run. A
 * NotProvisionedException leads through startProvisioning and onProvisionResponse back into
 * acquireLicense or dispatchMode.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.MediaDrm.KeyRequest;
import android.media.MediaDrm.KeyStatus;
import android.media.MediaDrm.ProvisionRequest;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import com.telvanex.common.VOUtils;
import com.telvanex.common.VOUtils.RequestResponse;
import com.telvanex.drm.VOCommonDrmAgent.VODrmRightsInfo.ELicenseType;
import com.telvanex.drm.VOKeyRequestWrapper;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.ProtectionInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base Media DRM session class
 */
public abstract class VOMediaDrmSession {
    /**
     * Supplies the license and personalization URLs, SSL contexts, cookies, custom headers and the
     * stored key cache; also receives storeKeyPair and putStoredValue updates from this session.
     */
    protected final VOBaseMediaDrmAgent agent;

    /**
     * Created in the constructor. In non-JSON mode it encodes the request body, and it decodes
     * every response whose code is at least 100.
     */
    private final VOKeyRequestWrapper keyRequestWrapper;

    /**
     * Static accessor used by KeyRequestClient through VOMediaDrmSession.this to reach the private
     * wrapper of its enclosing session.
     */
    public static VOKeyRequestWrapper getKeyRequestWrapper(VOMediaDrmSession instance) {
        return instance.keyRequestWrapper;
    }

    /**
     * Chosen through setLicenseType and read by dispatchMode. MODE_PLAYBACK and MODE_QUERY share
     * one branch, and only those two modes react to MediaDrm events in handleDrmEvent.
     */
    public enum SessionMode {
        MODE_PLAYBACK,  // playback
        MODE_QUERY,
        MODE_DOWNLOAD,  // download, save license
        MODE_RELEASE,  // release the offline keys
        MODE_INFO,  // get right info
        MODE_NONE
    }

    /**
     * Shared by all sessions in the process. acquireLicense increments it after each successful
     * openSession. closeLicenseSession and release decrement it but never below zero.
     * acquireLicense retries only while it is above 2.
     */
    private static int openSessionCount;
    protected static int sessionCount;

    /**
     * Inner, non-static class, so it reads the enclosing session's agent, released flag and key
     * request wrapper, and it can set sessionState. release() drops the session's instance, after
     * which startProvisioning returns early.
     */
    public class KeyRequestClient {
        /**
         * Fetches the provisioning response bytes. A null HTTP result becomes an IOException,
         * which startProvisioning turns into a failure event.
         */
        public byte[] executeProvisionRequest(UUID uuid,
                                              MediaDrm.ProvisionRequest request) throws IOException {
            SSLContext sslContext = agent.getPersonalizationSslContext();

            // For the vodrm scheme, the challenge is posted as the request body to the agent's
            // personalization URL with the personalization SSL context. With no such URL it falls
            // back to the request's default URL, and the SSL context is dropped so the default TLS
            // setup applies.
            if (uuid.equals(VodrmMediaDrmAgent.vodrmUuid)) {
                String url = agent.getPersonalizationServerUrl();
                byte[] challenge = request.getData();
                if (url == null) {
                    url = request.getDefaultUrl();
                    sslContext = null;
                }

                RequestResponse response =
                        VOUtils.sendHTTPRequest(url, "POST", challenge, null, false, sslContext);

                if (response == null) {
                    throw new IOException("executeProvisionRequest, request failed");
                }

                return response.data;
            } else {
                // Other schemes send no body. The challenge bytes are decoded with the platform
                // charset and appended to the default URL as a signedRequest query parameter, so
                // the URL is expected to already carry a query string.
                String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), Charset.defaultCharset());
                RequestResponse response =
                        VOUtils.sendHTTPRequest(url, "POST", null, null, false, sslContext);

                if (response == null) {
                    throw new IOException("executeProvisionRequest, request failed");
                }

                return response.data;
            }
        }

        /**
         * Ends every entry with "; ", including the last: {"a=1", "b=2"} gives "a=1; b=2; ". Null
         * entries are replaced in the caller's array with "" and yield a bare "; ". A null or
         * empty array gives null.
         */
        public String joinCookies(String[] cookies) {
            if ((cookies == null) || (cookies.length < 1)) {
                return null;
            }

            String rc = "";
            for (int i = 0; i < cookies.length; i++) {
                if (cookies[i] == null) {
                    cookies[i] = "";
                }

                rc += cookies[i] + "; ";
            }

            return rc;
        }

        /**
         * Prefers the agent's configured URL; a null or empty one falls back to the URL that
         * MediaDrm placed in the key request.
         */
        private String getLicenseUrl(KeyRequest request) {
            String licenseUrl = agent.getLicenseAcquisitionURL();
            if (TextUtils.isEmpty(licenseUrl)) {
                licenseUrl = request.getDefaultUrl();
            }
            return licenseUrl;
        }

        /**
         * Execute a license request
         *
         * @param uuid    the scheme uuid
         * @param request KeyRequest object holding key details
         * @return RequestResponse object holding response data from server
         * @throws IOException
         */
        public RequestResponse executeKeyRequest(UUID uuid,
                                                 KeyRequest request) throws IOException {
            // After release this returns null instead of throwing. requestKeys then skips the
            // retry, and onKeyResponse receives null data.
            if (released) {
                return null;
            }

            // prepare request parameters
            String licenseUrl = getLicenseUrl(request); // Should use custom URL if set
            // getRequestHeaders returns an immutable singleton map, so it is copied into a mutable
            // map before the cookie and custom headers are added.
            HashMap<String, String> reqProperties = new HashMap<String, String>();
            reqProperties.putAll(getRequestHeaders());

            // forge our cookie header if a cookie was set, overwrite any other cookie values
            String[] cookies = agent.getLicenseAcquisitionCookies();
            // The lowercase "cookie" key can still be replaced by a custom header with the same
            // name, because custom headers are put afterwards.
            if (cookies != null) {
                String cookie = joinCookies(cookies);
                reqProperties.put("cookie", cookie);
            }

            // add custom headers
            String[] customHeaders = agent.getLicenseAcquisitionCustomHeaders();
            // Each entry is split on ':', and every piece after the first is rejoined as the
            // value. "X-Range: 10:20" splits into "X-Range", " 10", "20" and stores " 10:20",
            // keeping the leading space. Entries without a colon are skipped.
            if (customHeaders != null) {
                for (int i = 0; i < customHeaders.length; i++) {
                    String[] header = customHeaders[i].split(":");
                    if (header.length > 1) {
                        // rejoin the value if it contains ":"
                        StringBuilder value = new StringBuilder();
                        if (header.length > 2) {
                            value.append(header[1]);
                            for (int j = 2; j < header.length; j++) {
                                value.append(':').append(header[j]);
                            }
                        } else {
                            value.append(header[1]);
                        }
                        reqProperties.put(header[0], value.toString());
                    }
                }
            }

            RequestResponse response = null;
            // In JSON mode the body is an object with opid, token and a Base64 challenge. Any
            // exception while building or sending it leaves response null, which is reported as
            // the IOException below.
            if (agent.jsonLicenseRequest) {
                // challenge wrapped in a JSON body
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("opid", DrmAgent.opId); // operator id value
                    jsonObject.put("token", agent.licenseToken);
                    // Base64.DEFAULT wraps its output with line terminators, so the challenge
                    // string in the JSON may contain newlines.
                    byte[] challenge = Base64.encode(request.getData(), Base64.DEFAULT);
                    jsonObject.put("challenge", new String(challenge));
                    // Only the exact "Content-Type" key is replaced. A custom header spelled with
                    // different case would stay in the map as a separate entry.
                    reqProperties.remove("Content-Type");
                    reqProperties.put("Content-Type", "application/json");
                    response = VOUtils.sendHTTPRequest(licenseUrl, "POST",
                            jsonObject.toString().getBytes(), reqProperties, true, agent.getLicenseSslContext());
                } catch (Exception e) {
                }
            } else {
                // challenge encoded by the key request wrapper
                response = VOUtils.sendHTTPRequest(licenseUrl, "POST",
                        getKeyRequestWrapper(VOMediaDrmSession.this).encodeRequest(request.getData()),
                        reqProperties, true, agent.getLicenseSslContext());
            }
            for (Map.Entry<String, String> entry : reqProperties.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
            }
            // A null result from either branch becomes an IOException, which callers route through
            // handleError.
            if (response == null) {
                throw new IOException("Exception 32000");
            }

            // post process request status
            if (response.responseCode >= 100) {
                response = getKeyRequestWrapper(VOMediaDrmSession.this).decodeResponse(response);
            }

            // Any code outside 200 to 299 clears the data, so callers see a missing response and
            // apply the retry in onKeyResponse.
            if (200 > response.responseCode || response.responseCode >= 300) {
                // For HTTP 500 with an error body, the body is read as UTF-8 JSON, and its
                // "description" text selects event 16 for the two listed markers and event 5
                // otherwise. A body that is not JSON, or that lacks "description", also sends
                // event 5.
                if (HttpURLConnection.HTTP_INTERNAL_ERROR == response.responseCode && null != response.responseError) {
                    try {
                        JSONObject errorJson = new JSONObject(new String(response.responseError, StandardCharsets.UTF_8));
                        String description_key = "description";
                        String description_value = errorJson.getString(description_key);

                        if (description_value.contains("ACCESS_DENIED : 127")
                                || description_value.contains("ACCESS_DENIED : 175")) {
                            sendEvent(16);
                        } else {
                            sendEvent(5);
                        }
                    } catch (JSONException e) {
                        sendEvent(5);
                    }
                    // This path marks the session failed directly, without going through
                    // handleException.
                    sessionState = 5;
                    response.data = null;

                } else {
                    // in case of error code do not send the response data to player
                    response.data = null;
                }
            }
            // Even on failure a non-null response is returned with null data, so callers must
            // check the data and not only the response.
            return response;
        }
    }

    /**
     * Set only by release(). It is checked before and after blocking calls so that late results
     * from network or MediaDrm work are dropped.
     */
    protected boolean released = false;

    /**
     * Set to true in handleDrmEvent when a key-required event arrives under the MANUAL renew
     * policy.
     */
    protected boolean manualRetry = false;

    /**
     * Scheme UUID passed to MediaCrypto and to provisioning. Matching the vodrm UUID changes the
     * provisioning request form and lets MODE_INFO query keys without a stored key set.
     */
    private UUID drmUuid = null;

    /**
     * MediaDrm instance
     */
    protected MediaDrm mediaDrm = null;

    /**
     * Corresponding MediaCrypto instance
     */
    private MediaCrypto mediaCrypto = null;

    /**
     * Pending MediaCrypto instance
     */
    private MediaCrypto pendingMediaCrypto = null;

    /**
     * Session ID
     */
    protected byte[] sessionId = null;

    /**
     * Session state
     */
    protected int sessionState = 0;

    /**
     * Tells whether provisioning is in progress
     */
    private boolean provisioningInProgress = false;

    /**
     * Listener
     */
    private OnMediaDrmSessionListener listener = null;

    /**
     * License request type
     */
    protected int requestType = 0;

    /**
     * Init data
     */
    protected byte[] initData = null;

    /**
     * Tells whether a key requested is running
     */
    protected boolean keyRequestPending = false;

    /**
     * Taken from the constructor only for PERSISTENT acquisition; dispatchMode resets it to zero
     * before requesting a new offline license.
     */
    protected long persistentDuration = 0;
    /**
     * Passed to LicenseValidityKeeper whenever setLicenseExpiry creates a renewal timer.
     */
    protected long renewalIntervalMs = 0;

    /**
     * TEMPORARY makes playback and query modes request streaming keys; PERSISTENT makes
     * onKeyResponse store the key set ID and update per-key cache entries.
     */
    private VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionType = VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT;
    /**
     * Read in handleDrmEvent to decide how a key-required event is handled.
     */
    protected VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy renewKeyPolicy = VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy.AUTOMATIC;

    /**
     * preferred security level, 0 : default system behavior
     */
    private int securityLevel = 0;

    /**
     * Session lock
     */
    protected ReentrantLock sessionLock = null;

    /**
     * Stream header
     */
    protected byte[] streamHeader = null;

    /**
     * key ID
     */
    protected byte[] keyId = null;

    /**
     * mime type
     */
    protected String mimeType = null;

    /**
     * cached licenses
     */
    protected JSONObject cachedLicenses = null;

    /**
     * Rights info
     */
    private RightsInfo rightsInfo = null;

    /**
     * Offline key set ID
     */
    protected byte[] offlineKeySetId = null;

    /**
     * Rights info valid only if set to true
     */
    private boolean rightsInfoValid = false;

    /**
     * License status
     */
    protected int licenseStatus = 0;

    /**
     * Cache license expiry
     */
    protected long licenseExpirySeconds = -1;

    /**
     * Session running mode
     */
    protected SessionMode sessionMode = SessionMode.MODE_PLAYBACK;

    /**
     * Asset ID
     */
    protected String contentId = null;

    /**
     * Flag of query pending
     */
    protected boolean queryPending = false;

    /**
     * Timer for renewer
     */
    protected LicenseValidityKeeper renewTimer = null;

    /**
     * Request class
     */
    protected KeyRequestClient keyRequester = null;

    /**
     * Started in the constructor and quit in release().
     */
    protected HandlerThread handlerThread = null;

    /**
     * Only stores configuration and prepares helpers; no MediaDrm session is opened here. The
     * session starts in state 1, which is what closeLicenseSession requires.
     */
    public VOMediaDrmSession(VOBaseMediaDrmAgent agent, JSONObject cachedLicenses, UUID _uuid,
                             MediaDrm _mediaDrm, VOMediaDrmAgent.EDrmLicenseAcquisitionType acquisitionMode,
                             int preferredSecurityLevel, ProtectionInfo protectionInfo, OnMediaDrmSessionListener _listener,
                             long persistentTime, long renewalInterval, VOMediaDrmAgent.EDrmLicenseRenewKeyPolicy renewKeyPolicy, String contentId) {
        this.contentId = contentId;
        this.agent = agent;
        this.drmUuid = _uuid;
        this.mediaDrm = _mediaDrm;
        // The wrapper gets the agent so it can encode license challenges and decode license
        // responses for this session.
        this.keyRequestWrapper = new DeviceInfoProvider(this.agent);

        // The field is still null at this point, so each session gets its own lock guarding
        // openSession and closeSession calls.
        if (null == sessionLock) {
            sessionLock = new ReentrantLock();
        }

        // For temporary acquisition the persistent duration stays at zero.
        if (VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT == acquisitionMode) {
            persistentDuration = persistentTime;
        }

        renewalIntervalMs = renewalInterval;
        this.renewKeyPolicy = renewKeyPolicy;
        acquisitionType = acquisitionMode;
        securityLevel = preferredSecurityLevel;
        this.cachedLicenses = cachedLicenses;

        // The video header takes priority. The audio header and key ID are used only when there is
        // no video header, and the MIME type follows whichever header was chosen for
        // getKeyRequest.
        if (null != protectionInfo) {
            if (null != protectionInfo.getVideoHeader()) {
                streamHeader = extractPsshData(protectionInfo.getVideoHeader());
                keyId = protectionInfo.getVideoKID();
                mimeType = "video/mp4";
            } else if (null != protectionInfo.getAudioHeader()) {
                streamHeader = extractPsshData(protectionInfo.getAudioHeader());
                keyId = protectionInfo.getAudioKID();
                mimeType = "audio/mp4";
            }
        }

        if (null == streamHeader) {   // No pssh header, it may be multi-key content
            if (!agent.isMultiDrmSessionEnabled()) {
                agent.enableMultiDrmSession();
            }
        }

        listener = _listener;
        rightsInfo = new RightsInfo();
        resetRightsInfo();

        // State 1 lets closeLicenseSession start acquisition and makes release() return at once
        // until acquisition has begun.
        sessionState = 1;

        keyRequester = new KeyRequestClient();

        handlerThread = new HandlerThread("mHandlerThread");
        handlerThread.start();
    }

    /**
     * Removes cached license entries whose offline key set is no longer usable. It runs at most
     * once per 24 hours, checked against the stored lastCheckTime in seconds, and stops after
     * about 250 ms. getOfflineLicenseState needs API level 29, so older devices skip it.
     */
    private void pruneOfflineLicenses() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        if ((cachedLicenses == null) || (cachedLicenses.length() == 0) ||
                !agent.isMultiDrmSessionEnabled()) {
            return;
        }

        long now = System.currentTimeMillis();
        long lastCheckTime = 0;

        // lastCheckTime is stored as a decimal string of epoch seconds. A missing or unparsable
        // value leaves 0, so pruning runs.
        if (cachedLicenses.has("lastCheckTime")) {
            try {
                String time = cachedLicenses.getString("lastCheckTime");
                lastCheckTime = Integer.parseInt(time);
            } catch (JSONException | NumberFormatException e) {
            }
        }
        long currentTime = now / 1000L;
        // For example, with lastCheckTime 1000 and the current time 50000 seconds, 49000 is below
        // 86400, so nothing is pruned.
        if (currentTime - lastCheckTime < 24 * 3600) {
            return;
        }

        Iterator<String> keys = cachedLicenses.keys();
        // Several key entries can point to the same key set ID, so each ID's state is queried from
        // MediaDrm once and reused.
        Map<String, Integer> keyStateMaps = new HashMap<>();

        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals("lastCheckTime")) {
                continue;
            }

            try {
                String licenseId = cachedLicenses.getString(key);
                try {
                    Integer state;
                    // Check if the state has already been queried
                    if (keyStateMaps.containsKey(licenseId)) {
                        state = keyStateMaps.get(licenseId);
                    } else {
                        state = mediaDrm.getOfflineLicenseState(VOUtils.hexStringToByteArray(licenseId));
                        keyStateMaps.put(licenseId, state);
                    }
                    // When an entry is removed, the iteration restarts from a fresh iterator over
                    // cachedLicenses. Entries already visited are then seen again, and the state
                    // map keeps those repeats from querying MediaDrm a second time.
                    if (state != MediaDrm.OFFLINE_LICENSE_STATE_USABLE) {
                        agent.putStoredValue(key, null);
                        keys = cachedLicenses.keys();    // Update keys list
                    }
                } catch (NullPointerException npe) {
                } catch (IllegalArgumentException e) {
                    agent.putStoredValue(key, null); // Remove invalid entries
                    keys = cachedLicenses.keys();    // Update keys list
                }
            } catch (JSONException e) {
            }

            long doneTime = System.currentTimeMillis();

            // Elapsed time is measured from the start of the method. Once it passes 250 ms the
            // loop stops, and lastCheckTime is still updated, so any remaining entries wait for
            // the next 24-hour window.
            if (doneTime - now > 250) {
                break;
            }
        }

        // Clear the states structure to free memory
        keyStateMaps.clear();

        // Update last prune check time
        agent.saveLastCheckTime(String.valueOf(currentTime));
    }

    /**
     * Puts rights info back to an unknown, not-allowed state and marks it invalid; MODE_INFO calls
     * this before each query.
     */
    private void resetRightsInfo() {
        rightsInfo.setLicenseType(ELicenseType.UNKNOWN);
        rightsInfo.setLicenseDurationRemaining(0);
        rightsInfo.setPlayAllowed(false);
        rightsInfo.setPlaybackDurationRemaining(0);
        rightsInfo.setPersistAllowed(false);
        rightsInfo.setRenewalServerUrl("");
        rightsInfo.setRenewAllowed(false);

        rightsInfoValid = false;
    }

    /**
     * Removes the keys from the open session and clears the stored key pair for this header and
     * key ID, so the next acquisition finds no offline key set.
     */
    public void releaseKeys() {
        if (null != mediaDrm) {
            mediaDrm.removeKeys(sessionId);
        }

        agent.storeKeyPair(streamHeader, keyId, null);
    }

    /**
     * Chooses the key action from sessionMode, using offlineKeySetId as filled in by
     * acquireLicense. It is called after a session opens, after provisioning succeeds in states 3
     * and 4, and on an automatic key-required event.
     */
    public void dispatchMode() {
        if (true == this.released) {
            return;
        }

        switch (sessionMode) {
            case MODE_PLAYBACK:
            case MODE_QUERY:
                // A temporary acquisition always requests streaming keys and ignores any stored
                // key set.
                if (VOMediaDrmAgent.EDrmLicenseAcquisitionType.TEMPORARY == acquisitionType) {
                    // Temporary license, request a streaming license
                    requestKeys(sessionId, MediaDrm.KEY_TYPE_STREAMING);
                } else {
                    // No offline key set, request an offline license
                    if (null == offlineKeySetId) {
                        // With no stored key set a new offline license is requested, and the
                        // expiry and persistent duration are reset to zero first.
                        licenseExpirySeconds = 0;
                        persistentDuration = 0;
                        requestKeys(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
                    } else {
                        // A stored key set is restored instead of requesting a new one. On success
                        // the session reaches state 4 and event 0 is sent. On failure restoreKeys
                        // has already cleared the stored key set and set licenseStatus to 1.
                        if (false == this.released && true == restoreKeys()) {
                            sessionState = 4;
                            sendEvent(0);
                        }
                    }
                }
                break;

            // Download mode always requests an offline license. When a key set is stored, it is
            // restored first and a new license is requested only if the restore succeeds.
            case MODE_DOWNLOAD:
                if (null == offlineKeySetId) {
                    requestKeys(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
                } else {
                    if (false == this.released && true == restoreKeys()) {
                        requestKeys(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
                    }
                }
                break;

            // Release mode restores the stored keys, removes them from the session and clears the
            // stored pair. Event 0 is sent even when the restore fails.
            case MODE_RELEASE:
                if (false == this.released && true == restoreKeys()) {
                    sessionState = 4;
                    if (null != this.mediaDrm) {
                        this.mediaDrm.removeKeys(sessionId);
                    }
                }

                // remove cached key set
                agent.storeKeyPair(streamHeader, keyId, null);
                sendEvent(0);
                break;

            case MODE_INFO:
                resetRightsInfo();

                // License not available, no keys and not vodrm, just send event
                if (null == offlineKeySetId && !drmUuid.equals(VodrmMediaDrmAgent.vodrmUuid)) {
                    rightsInfoValid = false;
                    sendEvent(1);
                } else {
                    try {
                        if (false == this.released && true == restoreKeys()) {
                            HashMap<String, String> result = mediaDrm.queryKeyStatus(sessionId);

                            // wait for acknowledge of key status
                            int retries = 0;
                            // restoreKeys set queryPending to true, and updateKeyStatusList clears
                            // it when MediaDrm reports key statuses. The loop waits for that, or
                            // for release, and sleeps 100 ms on every pass after the first.
                            while (true == queryPending && false == this.released) {
                                ++retries;
                                if (1 < retries) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                    }
                                }
                            }

                            // The license type is reset to UNKNOWN and then set by substring: a
                            // value containing "Streaming" gives STREAMING, and one containing
                            // "Offline" gives OFFLINE.
                            ELicenseType lt = ELicenseType.STREAMING;
                            String value = result.get("LicenseType");
                            lt = ELicenseType.UNKNOWN;

                            if (null != value) {
                                if (value.contains("Streaming")) {
                                    lt = ELicenseType.STREAMING;
                                } else if (value.contains("Offline")) {
                                    lt = ELicenseType.OFFLINE;
                                }
                            }

                            // A missing or non-numeric duration becomes -1, because Long.valueOf
                            // throws NumberFormatException for null as well as for bad text.
                            long ldr = -1;
                            try {
                                ldr = Long.valueOf(result.get("LicenseDurationRemaining"));
                            } catch (NumberFormatException e) {
                            }

                            long pdr = -1;
                            try {
                                pdr = Long.valueOf(result.get("PlaybackDurationRemaining"));
                            } catch (NumberFormatException e) {
                            }

                            // Boolean.valueOf gives false for null or for any text other than
                            // "true" in any case, so missing flags read as not allowed.
                            value = result.get("PlayAllowed");
                            boolean pa = Boolean.valueOf(value);

                            value = result.get("PersistAllowed");
                            boolean pasa = Boolean.valueOf(value);

                            value = result.get("RenewalServerUrl");
                            // The renewal URL is stored as reported and may be null.
                            String rsu = value;

                            value = result.get("RenewAllowed");
                            boolean ra = Boolean.valueOf(value);

                            rightsInfo.setLicenseType(lt);
                            rightsInfo.setLicenseDurationRemaining(ldr);
                            rightsInfo.setPlayAllowed(pa);
                            rightsInfo.setPlaybackDurationRemaining(pdr);
                            rightsInfo.setPersistAllowed(pasa);
                            rightsInfo.setRenewalServerUrl(rsu);
                            rightsInfo.setRenewAllowed(ra);

                            // Rights info becomes valid only after every field above has been
                            // filled from the query result.
                            rightsInfoValid = true;
                            sessionState = 4;
                            sendEvent(0);
                        } else if (false == this.released) {
                            queryPending = false;
                            rightsInfoValid = false;
                            sendEvent(1);
                        }
                    } catch (Exception e) {
                        queryPending = false;
                        handleException(e);
                    }
                }
                break;

            case MODE_NONE:
                // nothing todo
                break;
        }
    }

    /**
     * Get request HTTP headers
     *
     * @return HashMap holding message headers (key value pairs)
     */
    public Map getRequestHeaders() {
        // The map is immutable, so callers that add headers must copy it first, as
        // executeKeyRequest does.
        Map<String, String> reqProperties =
                Collections.singletonMap("Content-Type", "application/octet-stream");
        return reqProperties;
    }

    /**
     * Return the current rights info
     *
     * @return RightsInfo object holding the current rights info
     */
    public RightsInfo getRightsInfo() {
        // Always the same instance created in the constructor; it is changed in place by
        // resetRightsInfo, MODE_INFO and updateKeyStatusList.
        return rightsInfo;
    }

    /**
     * Return the validity of the RightsInfo object
     *
     * @return true if rights info valid, false otherwise
     */
    public boolean isRightsInfoValid() {
        return rightsInfoValid;
    }

    /**
     * Return the security level for the underlying session of
     * the underlying MediaDrm object
     *
     * @return current security level
     */
    public int getSecurityLevel() {
        // needs a session ID and a MediaDrm instance, otherwise the preferred level is returned

        int sl = securityLevel;
        // The preferred level is returned unchanged when no session is open or when the query
        // throws. In this class isMultiDrmCapable returns true, so the per-session query is used
        // and the property path runs only where a subclass overrides it.
        if ((null != sessionId) && (null != mediaDrm)) {
            try {
                if (isMultiDrmCapable()) {
                    sl = mediaDrm.getSecurityLevel(sessionId);
                } else {
                    String s = mediaDrm.getPropertyString(
                            "securityLevel");
                    sl = DrmAgent.convertSecurityLevelProperty(s);
                }
            } catch (Exception e) {
            }
        }

        return sl;
    }

    /**
     * Hook for subclasses, does nothing by default
     */
    public void onCleared() {
    }

    /**
     * Start the license session from the initial state
     */
    public void closeLicenseSession() {
        // Acquisition runs only from state 1, which is set in the constructor and by release(),
        // and state 2 marks it as started. acquireLicense(true) lets a NotProvisionedException
        // start provisioning.
        if (1 == sessionState) {
            sessionState = 2;

            acquireLicense(true);

            // license expired or invalid, close the session and acquire again
            if (1 == licenseStatus) {
                // licenseStatus 1 comes from restoreKeys rejecting or failing a restore, from
                // onKeyResponse for a license that is not streaming, or from key status updates.
                // In playback and query modes the session is then closed and acquisition runs once
                // more.
                if ((SessionMode.MODE_QUERY == sessionMode) || (SessionMode.MODE_PLAYBACK == sessionMode)) {
                    // release if not released
                    if ((false == this.released) && (null != this.mediaDrm) && (null != sessionId)) {
                        // The ID is cleared before closeSession so that nothing else uses a
                        // closing session. It is put back if the close fails with anything other
                        // than MediaDrmResetException, which is rethrown; a reset counts as
                        // already closed.
                        byte[] sessionIdToClose = sessionId;
                        sessionId = null;

                        try {
                            this.mediaDrm.closeSession(sessionIdToClose);
                        } catch (Exception e) {
                            if (!(e instanceof MediaDrmResetException)) {
                                sessionId = sessionIdToClose;
                                throw e;
                            }
                        }

                        if (0 < openSessionCount) {
                            --openSessionCount;
                        }
                    }

                    // The second acquisition opens a new session and looks up the cache again,
                    // which restoreKeys may have cleared.
                    acquireLicense(true);
                }
            }
        }
    }

    /**
     * Open session and related attributes if not already opened
     * Method assumes device has been/is being personalised and throws NotProvisionedException if not
     */
    public void openSession() throws NotProvisionedException, ResourceBusyException {
        // Opens a session, first with an explicit security level when one is set and afterwards
        // through the property-based path. A revoked device always forces level 1.
        Boolean retryPrePersonalisation = false;

        // Sets the MediaDrm security level
        if (VOUtils.isDeviceRevoked()) {
            securityLevel = 1;
        }

        if (0 != securityLevel) {
            // open with defined security level property
            try {
                sessionLock.lock();
                // openSession(int) is guarded by the session lock, and any exception it throws
                // propagates to acquireLicense.
                sessionId = mediaDrm.openSession(securityLevel);
            } finally {
                sessionLock.unlock();
            }

            try {
                // Checks that the new session answers a security-level query. If it does not, the
                // session ID is discarded and the retry flag routes the fallback to "L3".
                mediaDrm.getSecurityLevel(sessionId);
            } catch (Exception e) {
                retryPrePersonalisation = true;
                sessionId = null;
            }
        }

        if (null == sessionId) {
            // Before a default open, the securityLevel property is set to "L3" for levels 1 and 2
            // or after a failed probe, and to "L1" for any other non-zero level. Level 0 leaves
            // the property as it is.
            if ((1 == securityLevel) || (2 == securityLevel) || (true == retryPrePersonalisation)) {
                mediaDrm.setPropertyString("securityLevel", "L3");
            } else if (0 != securityLevel) {
                mediaDrm.setPropertyString("securityLevel", "L1");
            }

            mediaDrm.getPropertyString("securityLevel");

            try {
                sessionLock.lock();
                sessionId = mediaDrm.openSession();
            } finally {
                sessionLock.unlock();
            }
        }
    }

    /**
     * Runs a provisioning round trip on the calling thread and passes the response bytes to
     * onProvisionResponse. Repeated calls while one is running, or after release, return at once.
     */
    public void startProvisioning() {

        if ((true == provisioningInProgress) || (true == this.released) ||
                (null == this.mediaDrm) || (null == this.keyRequester)) {
            return;
        }

        byte[] response = null;

        try {
            // The flag is raised before the network call, so isPersonalized reports false and
            // onKeyResponse resends key requests while provisioning runs.
            provisioningInProgress = true;

            ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
            response = keyRequester.executeProvisionRequest(drmUuid, provisionRequest);
        } catch (Exception e) {
            // Every failure, including a null HTTP result, is reported as a general-failure
            // VOException, and onProvisionResponse is not called.
            handleException(new VOException(VOStatusCode.ERROR_GENERAL_FAILURE, "provisioning request failed"));
            return;
        }

        onProvisionResponse((Object) response);
    }

    /**
     * Restore keys from offline key set, if applicable
     *
     * @return true if key(s) were restored, false otherwise
     */
    public boolean restoreKeys() {
        // queryPending is raised first so that the MODE_INFO wait lasts until updateKeyStatusList
        // reports. After release nothing is restored and false is returned.
        queryPending = true;
        boolean doContinue = !this.released;

        if (doContinue) {
            try {
                // A key set ID that MediaDrm cannot restore lands in the catch below and is then
                // discarded.
                mediaDrm.restoreKeys(sessionId, offlineKeySetId);

                // in playback or query mode the restored keys are kept only if isStreamingLicense() agrees
                if (isStreamingLicense() ||
                        (SessionMode.MODE_PLAYBACK != sessionMode) && (SessionMode.MODE_QUERY != sessionMode)) {
                    // Restored keys are kept when isStreamingLicense() agrees, or in any mode
                    // other than playback and query; licenseStatus 2 records success.
                    licenseStatus = 2;

                    return true;
                } else {
                    // Otherwise licenseStatus 1, together with the cleared key set, makes the next
                    // acquisition request a new license rather than restore this one.
                    licenseStatus = 1;
                    // drop the cached key set
                    agent.storeKeyPair(streamHeader, keyId, null);
                    offlineKeySetId = null;
                }
            } catch (Exception e) {
                // drop the cached key set
                agent.storeKeyPair(streamHeader, keyId, null);
                offlineKeySetId = null;
                licenseStatus = 1;
            }
        }

        return false;
    }

    /**
     * Subclasses can override this to make getSecurityLevel read the securityLevel property
     * instead of querying the session.
     */
    public boolean isMultiDrmCapable() {
        return true;
    }

    /**
     * Reads the persoStatus property and accepts "personalized" in any case, but reports false
     * while provisioning is running or when no MediaDrm is held.
     */
    public boolean isPersonalized() {
        if (provisioningInProgress) {
            return false;
        }

        if (null != mediaDrm) {
            String persoStatus = mediaDrm.getPropertyString("persoStatus");
            if (persoStatus != null && persoStatus.equalsIgnoreCase("personalized")) {
                return true;
            }
        }

        return false;
    }

    public boolean isOffline() {
        return false;   // default with streaming license
    }

    /**
     * Decides in restoreKeys whether restored keys are kept in playback and query modes, and in
     * onKeyResponse whether licenseStatus becomes 2 or 1.
     */
    public abstract boolean isStreamingLicense();

    /**
     * From Lollipop on, the full box is returned as is. On older releases, a buffer holding
     * exactly one pssh box is reduced to its data payload, and any other input is returned
     * unchanged.
     */
    public byte[] extractPsshData(byte[] psshBoxData) {
        if (VOUtils.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return psshBoxData;
        }

        byte[] result = psshBoxData;
        // The first four bytes are the big-endian box size, and the box is parsed only when that
        // size equals the buffer length.
        int psshBoxSize = ((0xFF & result[0]) << 24) | ((0xFF & result[1]) << 16) | ((0xFF & result[2]) << 8) | (0xFF & result[3]);

        if (result.length == psshBoxSize) {
            // only the first pssh box is handled
            int psshAtomSizeWithoutHdr = 0;
            // Despite its name, this variable holds the version-and-flags word at bytes 8 to 11.
            // Only values 0 and 1 are parsed, so a version 0 or 1 box with any flag set is
            // returned whole.
            if ((result[4] == 'p') && (result[5] == 's') && (result[6] == 's') && (result[7] == 'h')) {
                psshAtomSizeWithoutHdr = ((0xFF & result[8]) << 24) | ((0xFF & result[9]) << 16) | ((0xFF & result[10]) << 8) | (0xFF & result[11]);
                // only versions 0 and 1 are handled
                if (psshAtomSizeWithoutHdr <= 1) {
                    // Byte 28 follows the 8-byte header, the 4-byte version-and-flags word and the
                    // 16-byte system ID.
                    int dataStart = 28;
                    if (1 == psshAtomSizeWithoutHdr) {
                        // for v1, skip the key IDs
                        int kidCount = ((0xFF & result[28]) << 24) | ((0xFF & result[29]) << 16) | ((0xFF & result[30]) << 8) | (0xFF & result[31]);
                        // A version 1 box holds a key ID count and then 16 bytes per key ID. With
                        // 2 key IDs the data size starts at 32 + 32 = 64.
                        dataStart = 32 + 16 * kidCount;
                    }
                    // Reads the 4-byte data size and moves dataStart past it; the copy then runs
                    // from there to the end of the buffer, so the size value itself is not used to
                    // bound the payload.
                    psshAtomSizeWithoutHdr = ((0xFF & result[dataStart++]) << 24) | ((0xFF & result[dataStart++]) << 16) | ((0xFF & result[dataStart++]) << 8) | (0xFF & result[dataStart++]);
                    result = Arrays.copyOfRange(result, dataStart, result.length);
                }
            }
        }

        return result;
    }

    /**
     * Store or drop the cached offline key set ID of each key according to its status
     *
     * @param offlineLicenseKeyId offline key set ID to store for usable keys
     */
    private void updateKeyStatuses(byte[] offlineLicenseKeyId) {
        // Keeps per-key cache entries in step with the key statuses gathered by
        // updateKeyStatusList. It works only in multi-session mode and only when a cache was
        // supplied.
        if (!agent.isMultiDrmSessionEnabled()) {
            return;
        }

        if (null == rightsInfo || null == cachedLicenses) {
            return;
        }

        HashMap<String, String> keyStatuses = rightsInfo.getKeyStatus();
        // With a key ID, each hex key ID is itself the cache key. A USABLE key is added with the
        // new key set ID only if it is missing, and a key in any other state is removed if
        // present.
        if (null != keyId) {
            for (Map.Entry<String, String> entry : keyStatuses.entrySet()) {
                String kId = entry.getKey();
                String status = entry.getValue();

                if (status.equals("USABLE")) {
                    if (!cachedLicenses.has(kId)) {
                        agent.putStoredValue(kId, offlineLicenseKeyId);
                    }
                } else {
                    if (cachedLicenses.has(kId)) {
                        agent.putStoredValue(kId, null);
                    }
                }
            }
        } else {
            // Without a key ID, per-key entries are keyed by a header variant, which needs the
            // customized DRM header option.
            if (!agent.isCustomizedDrmHeaderEnabled()) {
                return;
            }

            String header = VOUtils.bytesToHex(streamHeader);
            String cachedKeyId = null;
            Set<Map.Entry<String, String>> keyStatusesSet = keyStatuses.entrySet();
            for (Map.Entry<String, String> entry : keyStatusesSet) {
                String keyId = entry.getKey();
                // Finds the first reported key ID whose hex form appears in the hex header. Both
                // come from VOUtils.bytesToHex, so their case matches.
                if (header.contains(keyId)) {
                    cachedKeyId = keyId;
                    break;
                }
            }

            if (null == cachedKeyId) {
                return;
            }

            for (Map.Entry<String, String> entry : keyStatusesSet) {
                String kId = entry.getKey();
                String status = entry.getValue();

                // Each variant is the header with the matched key ID replaced by another reported
                // key ID. The matched key maps to the unchanged header, and the same USABLE rule
                // then adds or removes each variant.
                String kHeader = header.replaceAll(cachedKeyId, kId);

                if (status.equals("USABLE")) {
                    if (!cachedLicenses.has(kHeader)) {
                        agent.putStoredValue(kHeader, offlineLicenseKeyId);
                    }
                } else {
                    if (cachedLicenses.has(kHeader)) {
                        agent.putStoredValue(kHeader, null);
                    }
                }
            }
        }
    }

    /**
     * Return the MediaCrypto instance for binding to the MediaCodec player,
     * if already available
     *
     * @return MediaCrypto object
     */
    public synchronized MediaCrypto getMediaCrypto(VOMediaDrmAgent.EContentType contentType) {
        // Synchronized so that concurrent callers share a single MediaCrypto for audio and video.
        // A failed creation returns null and is tried again on the next call, and any other
        // content type always gets null.
        switch (contentType) {
            case AUDIO:
            case VIDEO:
                // mediaCrypto is created lazily
                if (null == mediaCrypto) {
                    try {
                        // Needs the session opened by acquireLicense; before that the session ID
                        // is null and creation fails.
                        this.mediaCrypto = new MediaCrypto(drmUuid, sessionId);
                    } catch (Exception e) {
                    }
                }

                return this.mediaCrypto;

            default:
                return null;
        }
    }

    /**
     * Release a MediaDrm session
     */
    public void release() {
        // State 1 means acquisition has not started or release() already ran, so there is nothing
        // to close.
        if (1 == sessionState) {
            return;
        }

        // The flag is raised before taking the lock, so threads blocked in network or MediaDrm
        // calls drop their results once they return.
        released = true;

        try {
            // The lock keeps the close from overlapping an openSession call made on another
            // thread.
            sessionLock.lock();
            sessionState = 1;
            provisioningInProgress = false;
            keyRequestPending = false;
            if ((null != mediaDrm) && (null != sessionId)) {
                // As in closeLicenseSession, a MediaDrmResetException counts as closed. Any other
                // close failure restores the ID and is rethrown after the finally block unlocks,
                // skipping the cleanup below.
                byte[] sessionIdToClose = sessionId;
                sessionId = null;

                try {
                    mediaDrm.closeSession(sessionIdToClose);
                } catch (Exception e) {
                    if (!(e instanceof MediaDrmResetException)) {
                        sessionId = sessionIdToClose;
                        throw e;
                    }
                }

                if (0 < openSessionCount) {
                    --openSessionCount;
                }
            }

            // The crypto objects and the MediaDrm reference are only dropped here, not released.
            mediaCrypto = null;
            pendingMediaCrypto = null;
            licenseStatus = 0;

            // Cancelling the renewal timer stops renewals for the closed session.
            if (null != renewTimer) {
                renewTimer.cancel();
                renewTimer = null;
            }

            if (null != handlerThread) {
                handlerThread.quit();
                handlerThread = null;
            }

            keyRequester = null;
            mediaDrm = null;
        } finally {
            sessionLock.unlock();
        }
    }

    /**
     * Send error event to player
     *
     * @param exception Exception that was thrown
     */
    public void handleError(Exception exception) {
        // A NotProvisionedException starts provisioning instead of reporting an error; every other
        // exception is mapped to an event.
        if (exception instanceof NotProvisionedException) {
            startProvisioning();
        } else {
            handleException(exception);
        }
    }

    /**
     * Set license type
     *
     * @param _mode new session running mode
     */
    public void setLicenseType(SessionMode _mode) {
        // Must be set before closeLicenseSession, because dispatchMode reads the mode as soon as
        // the session opens; the default is MODE_PLAYBACK.
        sessionMode = _mode;
    }

    /**
     * Acquire license
     *
     * @param flushRequest start provisioning when the device is not provisioned
     */
    private void acquireLicense(boolean flushRequest) {
        // Opens a session, loads any stored offline key set, moves to state 3 and dispatches.
        // Besides NotProvisionedException handling, a failure is retried only while it happens
        // within 1250 ms of the start and more than 2 sessions are open in the process.
        long start = System.currentTimeMillis();
        licenseStatus = 0;
        int retries = 0;
        boolean runOnce = true;
        while (runOnce) {
            runOnce = false;
            if (true == this.released) {
                return;
            }

            ++retries;
            // The first attempt runs at once, and each retry waits 100 ms.
            if (1 < retries) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }

            try {
                // this method may throw NotProvisionedException
                openSession();
                // Counted only after openSession returns, so a failed open does not change the
                // process-wide count.
                ++openSessionCount;

                if (true == this.released) {
                    return;
                }

                byte[] prsHeader = streamHeader;
                String psshToHex = VOUtils.bytesToHex(prsHeader);

                // The cache is first looked up by the hex stream header, whose value is the hex
                // key set ID. A missing entry clears any key set ID left from an earlier attempt.
                if ((null != cachedLicenses) && (null != psshToHex)
                        && cachedLicenses.has(psshToHex)) {
                    try {
                        offlineKeySetId = VOUtils.hexStringToByteArray(cachedLicenses.getString(psshToHex));
                    } catch (JSONException e) {
                    }
                } else {
                    offlineKeySetId = null;
                }

                if (offlineKeySetId == null) {
                    // In multi-session mode, a missing header entry is followed by a lookup under
                    // the hex key ID written by storeKeyPair or updateKeyStatuses.
                    if ((null != keyId) && agent.isMultiDrmSessionEnabled()) {
                        String keyIdToHex = VOUtils.bytesToHex(keyId);

                        if ((null != cachedLicenses) && cachedLicenses.has(keyIdToHex)) {
                            try {
                                offlineKeySetId = VOUtils.hexStringToByteArray(cachedLicenses.getString(keyIdToHex));
                            } catch (JSONException e) {
                            }
                        }
                    }
                }

                // State 3 lets onKeyResponse and handleDrmEvent act on this session.
                sessionState = 3;
                // session opened, dispatch when a header is present
                if (null != psshToHex) {
                    dispatchMode();
                } else {
                    // When there is no header to build a request from, event 20 is sent and no
                    // keys are requested.
                    sendEvent(20);
                }
            } catch (NotProvisionedException e) {
                // flushRequest is true from closeLicenseSession and false after a provisioning
                // response, so a device still unprovisioned after one round sends event 17 instead
                // of provisioning again.
                if (flushRequest) {
                    startProvisioning();
                } else {
                    // delegate to player
                    sendEvent(17);
                }

                return;
            } catch (Exception e) {
                // retry shortly while several sessions are open
                if (1250 > (System.currentTimeMillis() - start) && 2 < openSessionCount) {
                    runOnce = true;
                } else {
                    handleException(e);
                }
            }
        }
    }

    /**
     * Send event to listener
     *
     * @param eventId ID of event to send to listener
     */
    public void sendEvent(int eventId) {
        sendEventWithData(eventId, null);
    }

    /**
     * Send event to listener
     *
     * @param eventId ID of event to send to listener
     * @param data    possible data
     */
    public void sendEventWithData(int eventId, Object data) {
        // Events are dropped after release or when no listener is set, so callers need not check
        // either.
        if (!released && (null != listener)) {
            listener.onDrmEvent(eventId, data, this);
        }
    }

    /**
     * Handle provision response
     *
     * @param response provisioning response
     */
    public void onProvisionResponse(Object response) {
        // ignore if released or not initialized
        provisioningInProgress = false;
        // The flag is cleared whatever the state. The response is used only in states 2, 3 and 4
        // before release; an Exception object is reported instead of being provided.
        if (((2 == sessionState) || (3 == sessionState) || (4 == sessionState))
                && (false == this.released)) {
            if (null != response) {
                if (response instanceof Exception) {
                    handleException((Exception) response);
                    return;
                }

                try {
                    // In state 2 the session has not opened yet, so acquisition runs again without
                    // provisioning. In states 3 and 4 a session exists and dispatchMode requests
                    // or restores keys.
                    mediaDrm.provideProvisionResponse((byte[]) response);

                    // allow caller to retry
                    if (2 == sessionState) {
                        acquireLicense(false);
                    } else {
                        dispatchMode();
                    }

                } catch (DeniedByServerException e) {
                    handleException(e);
                }
            } else {
                // error, notify
                if (0 != securityLevel) {
                    sendEvent(17);
                } else {
                    securityLevel = 1;
                    // reattempt with security level 1
                    if (2 == sessionState) {
                        acquireLicense(false);
                    }
                }
            }
        }
    }

    /**
     * Send a key request to the target server
     *
     * @param request Key request to be sent
     */
    private void sendKeyRequest(KeyRequest request) {
        // keyRequestPending is raised before resending, so a second missing response in
        // onKeyResponse ends with an error instead of another retry.
        if (!released) {
            keyRequestPending = true;

            try {
                RequestResponse response = keyRequester.executeKeyRequest(drmUuid, request);
                onKeyResponse(null != response ? response.data : null, request);
            } catch (Exception e) {
                handleError(e);
            }
        }
    }

    /**
     * checking and requesting license if required
     *
     * @param sessId             session ID to associate with license request
     * @param licenseRequestType type of license to request
     */
    public void requestKeys(byte[] sessId, int licenseRequestType) {
        if (!released) {
            try {
                // requestType is read by getKeyRequest below. initData records the ID passed in,
                // while the request itself always uses the sessionId field.
                requestType = licenseRequestType;
                initData = sessId;

                // send event to player/app before request
                sendEvent(2);

                // execute synchronous request
                KeyRequest request = null;
                byte[] response = null;
                if (null != keyRequester && null != mediaDrm) {
                    try {
                        // The stream header is tried first. If MediaDrm throws
                        // IllegalStateException, the payload extracted by PsshUtils is tried, and
                        // the original exception is rethrown when nothing can be extracted.
                        request =
                                mediaDrm.getKeyRequest(sessionId, streamHeader, mimeType, requestType, null);
                    } catch (IllegalStateException e) {
                        byte[] psshBoxBytes = PsshUtils.extractPsshData(streamHeader);
                        if (psshBoxBytes == null) {
                            throw e;
                        }

                        request = mediaDrm.getKeyRequest(sessionId, psshBoxBytes, mimeType, requestType, null);
                    }

                    // get response
                    RequestResponse responseCtr = keyRequester.executeKeyRequest(drmUuid, request);
                    if (null != responseCtr) {
                        // A response code of 2 makes the request be sent once more. Other codes
                        // pass their data, cleared on error by executeKeyRequest, to
                        // onKeyResponse.
                        if (2 == responseCtr.responseCode) {
                            responseCtr = keyRequester.executeKeyRequest(drmUuid, request);
                        }
                        response = null != responseCtr ? responseCtr.data : null;
                    }
                }

                // This runs even when no request could be made. A null response then leads to one
                // retry and afterwards an error.
                onKeyResponse(response, request);
            } catch (Exception e) {
                handleError(e);
            }
        }
    }

    /**
     * Handle event on post-key-request
     *
     * @param response key response
     * @param request  Key request
     */
    public void onKeyResponse(Object response, KeyRequest request) {
        // Only states 3 and 4 have an open session able to take keys.
        if ((3 != sessionState) && (4 != sessionState)) {
            return;
        }

        if (true == released) {
            return;
        }

        // no key response, send immediate retry if not already done
        if (null == response && false == keyRequestPending) {
            sendKeyRequest(request);
            return;
        }

        // no response, but a previous attempt was made, no more retries
        if (null == response && true == keyRequestPending) {
            handleError(new IOException("onKeyResponse, request failed"));
            return;
        }

        // An Exception passed as the response is resent while provisioning runs and reported
        // otherwise.
        if (response instanceof Exception) {
            if (provisioningInProgress) {
                sendKeyRequest(request);
            } else {
                handleError((Exception) response);
            }

            return;
        }

        if (true == released) {
            return;
        }

        // success response, save offline set key
        try {
            byte[] offlineKeySetId = (byte[]) response;

            // always provide key response, store it if asset persistent
            offlineKeySetId = mediaDrm.provideKeyResponse(sessionId, offlineKeySetId);
            if ((VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT == acquisitionType)) {
                agent.storeKeyPair(streamHeader, keyId, offlineKeySetId);
            }

            if (true == this.released) {
                return;
            }

            // key response processed
            sendEvent(3);

            // State 4 marks keys as available; handleException leaves this state in place when
            // later errors occur.
            sessionState = 4;

            // licenseStatus 1 for a license that is not streaming makes closeLicenseSession close
            // and reopen the session in playback and query modes.
            if (isStreamingLicense()) {
                licenseStatus = 2;
            } else {
                licenseStatus = 1;
            }

            sendEvent(0);

            if (VOMediaDrmAgent.EDrmLicenseAcquisitionType.PERSISTENT == acquisitionType) {
                // Per-key entries and pruning run after event 0, so the listener hears of success
                // before the cache work.
                updateKeyStatuses(offlineKeySetId);
            }
            pruneOfflineLicenses();
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Send decoded exception to player/app
     *
     * @param exception exception
     */
    private void handleException(Exception exception) {
        // decode ERRORTYPE
        if (exception instanceof IOException) {
            // An IOException maps to event 5 when a key request has been sent and to event 4
            // otherwise. IllegalArgumentException maps to event 19, and every other exception to
            // event 1.
            if (true == keyRequestPending) {
                sendEvent(5);
            } else {
                sendEvent(4);
            }
        } else if (exception instanceof IllegalArgumentException) {
            sendEvent(19);
        } else {
            sendEvent(1);
        }

        // keep the open state, otherwise mark the session as failed
        if (4 != sessionState) {
            sessionState = 5;
        }
    }

    /**
     * update Key Status List
     *
     * @param status          key statuses reported by MediaDrm
     * @param isPlaybackEvent unused
     */
    public void updateKeyStatusList(List<KeyStatus> status, boolean isPlaybackEvent) {
        // Writes one entry per key into the rights-info status map, keyed by hex key ID;
        // updateKeyStatuses reads this map.
        if (null != rightsInfo) {
            HashMap<String, String> keyStatuses = rightsInfo.getKeyStatus();
            for (KeyStatus ks : status) {
                byte keyId[] = ks.getKeyId();
                int keyStatusCode = ks.getStatusCode();
                String statusString = null;

                // EXPIRED and INTERNAL_ERROR set licenseStatus to 1, which blocks a renewal timer
                // in setLicenseExpiry. Other statuses leave it unchanged, and unknown codes are
                // kept as "unknown : " plus the number.
                switch (keyStatusCode) {
                    case KeyStatus.STATUS_EXPIRED:
                        licenseStatus = 1;
                        statusString = "EXPIRED";
                        break;

                    case KeyStatus.STATUS_INTERNAL_ERROR:
                        licenseStatus = 1;
                        statusString = "INTERNAL_ERROR";
                        break;

                    case KeyStatus.STATUS_OUTPUT_NOT_ALLOWED:
                        statusString = "OUTPUT_NOT_ALLOWED";
                        break;

                    case KeyStatus.STATUS_PENDING:
                        statusString = "PENDING";
                        break;

                    case KeyStatus.STATUS_USABLE:
                        statusString = "USABLE";
                        break;

                    default:
                        statusString = "unknown : " + keyStatusCode;
                        break;
                }

                if (null != keyStatuses) {
                    keyStatuses.put(VOUtils.bytesToHex(keyId), statusString);
                }
            }
        }

        // Cleared even when rightsInfo is null, which ends the MODE_INFO wait in dispatchMode.
        queryPending = false;
    }

    /**
     * Update the license expiry and the renewal timer
     *
     * @param expTimeMs expiry time in milliseconds
     */
    public void setLicenseExpiry(long expTimeMs) {
        // A positive value is an absolute time in milliseconds, and the remaining seconds are
        // truncated: a time 90500 ms ahead gives 90, and one 2000 ms in the past gives -2.
        if (0 < expTimeMs) {
            licenseExpirySeconds = (expTimeMs - System.currentTimeMillis()) / 1000;
            if ((SessionMode.MODE_PLAYBACK == sessionMode) && (1 != licenseStatus)) {
                if (null != renewTimer) {
                    renewTimer.cancel();
                    renewTimer = null;
                }

                // Only playback sessions whose license is not marked 1 get a renewal timer, and
                // any earlier timer is cancelled first.
                renewTimer = new LicenseValidityKeeper(licenseExpirySeconds, renewalIntervalMs, this);
                renewTimer.start();
                renewTimer.requestStop();
            }

            // Event 18 carries the absolute expiry in milliseconds, while the zero-or-less branch
            // sends the remaining seconds, which are 0.
            sendEventWithData(18, expTimeMs);
        } else {
            // Zero or a negative value means no expiry, so remaining time is set to 0 and any
            // renewal timer is stopped.
            licenseExpirySeconds = 0;
            if (null != renewTimer) {
                renewTimer.cancel();
                renewTimer = null;
            }

            sendEventWithData(18, licenseExpirySeconds);
        }
    }

    /**
     * Handle MediaDrm events
     *
     * @param what  event type
     * @param extra event extra value
     * @param data  event data
     */
    public void handleDrmEvent(int what, int extra, byte[] data) {
        // Acts only for open, unreleased sessions in playback or query mode; all other MediaDrm
        // events are ignored.
        if (((3 == sessionState) || (4 == sessionState)) && (false == this.released)) {
            // DRM events
            if ((SessionMode.MODE_PLAYBACK == sessionMode) || (SessionMode.MODE_QUERY == sessionMode)) {
                if (MediaDrm.EVENT_PROVISION_REQUIRED == what) {
                    sessionState = 3;

                    // device not provisioned
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            startProvisioning();
                        }
                    };
                    t.start();
                } else if (MediaDrm.EVENT_KEY_REQUIRED == what) {
                    switch (renewKeyPolicy) {
                        case AUTOMATIC:
                            // dispatchMode can block on network calls and on the key status wait,
                            // so it also runs on its own thread.
                            Thread reqKey = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    dispatchMode();
                                }
                            });
                            reqKey.start();
                            break;

                        case MANUAL:
                            manualRetry = true;
                            sendEvent(9);
                            break;

                        // Any other policy, and the key-expired event below, drop the key set ID
                        // and set licenseStatus to 1 without a new request.
                        default:
                            offlineKeySetId = null;
                            licenseStatus = 1;
                            break;
                    }
                } else if (MediaDrm.EVENT_KEY_EXPIRED == what) {
                    offlineKeySetId = null;
                    licenseStatus = 1;
                }
            }
        }
    }

    /**
     * Receives each event ID with its optional data and the session that sent it;
     * sendEventWithData stops calling it once the session is released.
     */
    public interface OnMediaDrmSessionListener {
        public void onDrmEvent(int eventType, Object data, VOMediaDrmSession session);
    }
}
