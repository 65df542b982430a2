/*
 * Drives Android MediaDrm for one DRM scheme. It creates the MediaDrm lazily and opens sessions
 * through subclass factories for queued ProtectionInfo requests. It merges session outcomes into
 * single listener events, tracks the current and older sessions, and keeps key set ids in a JSON
 * store file. Rights operations (acquire, delete, info) run a second player with a copied agent
 * and poll until that player calls back. activeSessions, pendingSessionCount and the two
 * event-count arrays are shared with the inner dispatcher. Requests are queued with enqueueRequest
 * and started by processPendingRequests. releaseResources sets released for good and nulls the
 * collections.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.os.Build;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOKeyRequestWrapper;
import com.telvanex.drm.VOMediaDrmAgent;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.ProtectionInfo;
import com.telvanex.voplayer.VOPlayer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply createAgent, createSessionFor, getMaxSecurityLevel and getMaxSessionsToKeep.
 * This agent registers itself for the information, error and prepared callbacks only on the helper
 * player built in runRightsOperation.
 */
public abstract class VOBaseMediaDrmAgent extends DrmAgent implements VOMediaDrmAgent, VOPlayer.OnInformationListener, VOPlayer.OnErrorListener, VOPlayer.OnPreparedListener {
    /**
     * Receives the event codes handled by DrmEventDispatcher. The argument is null when a deferred
     * event is replayed.
     */
    public static interface OnMediaDrmAgentListener {
        void onDrmEvent(int drmEvent, Object argument);
    }

    /**
     * Sits between sessions and the agent's listener. When several sessions are pending, their
     * outcomes are counted in eventCounts and reported only once pendingSessionCount drops to
     * zero.
     */
    public class DrmEventDispatcher implements MediaDrm.OnEventListener, VOMediaDrmSession.OnMediaDrmSessionListener {
        private DrmEventDispatcher() {
        }

        // Flushes the deferred events (counted in eventCounts) together with the current one.
        private void dispatchEvent(int what, Object info) {
            // Case 0 replays a deferred 3 first. Cases 1, 4, 5 and 19 replay 3 then 0 only when
            // both are deferred, dropping the current event; otherwise they report the current
            // event alone. Cases 3 and 20 report first, then replay a deferred 0. Example with two
            // pending sessions: the first sends 0, so the count goes to 1 and eventCounts[0]
            // becomes 1. The second sends 1, so the count goes to 0 and, with eventCounts[3] at 0,
            // only event 1 is reported.
            switch (what) {
                case 0:
                    if (VOBaseMediaDrmAgent.this.eventCounts[3] > 0) {
                        notifyListener(3, null);
                    }
                    notifyListener(what, info);
                    break;
                case 1:
                case 4:
                case 5:
                case 19:
                    if (VOBaseMediaDrmAgent.this.eventCounts[0] != 0 && VOBaseMediaDrmAgent.this.eventCounts[3] != 0) {
                        if (VOBaseMediaDrmAgent.this.eventCounts[3] > 0) {
                            notifyListener(3, null);
                        }
                        if (VOBaseMediaDrmAgent.this.eventCounts[0] > 0) {
                            notifyListener(0, null);
                        }
                    } else {
                        notifyListener(what, info);
                    }
                    break;
                case 3:
                case 20:
                    notifyListener(what, info);
                    if (VOBaseMediaDrmAgent.this.eventCounts[0] > 0) {
                        notifyListener(0, null);
                    }
                    break;
                default:
                    Arrays.fill(VOBaseMediaDrmAgent.this.eventCounts, 0);
                    Arrays.fill(VOBaseMediaDrmAgent.this.handledEventCounts, 0);
                    return;
            }
            // Both arrays are zeroed after every flush so the next batch of sessions starts
            // counting from nothing.
            Arrays.fill(VOBaseMediaDrmAgent.this.eventCounts, 0);
            Arrays.fill(VOBaseMediaDrmAgent.this.handledEventCounts, 0);
        }

        /**
         * handledEventCounts is incremented even with no listener set, and case 2 relies on it.
         * The what argument must be below 21, the length of both arrays.
         */
        private void notifyListener(int what, Object info) {
            if (VOBaseMediaDrmAgent.this.eventListener != null) {
                VOBaseMediaDrmAgent.this.eventListener.onDrmEvent(what, info);
            }
            VOBaseMediaDrmAgent.this.handledEventCounts[what]++;
        }

        @Override
        public synchronized void onDrmEvent(int what, Object info, VOMediaDrmSession session) {
            VOBaseMediaDrmAgent agent = VOBaseMediaDrmAgent.this;
            if (agent.released) {
                session.release();
            } else {
                switch (what) {
                    case 0:
                    case 20:
                        // The session becomes current, and gets its crypto objects, before the
                        // countdown, so it is in place by the time the listener hears of it.
                        agent.onSessionChanged(session);
                        // Each success or failure outcome uses up one pending session. While
                        // others remain, the event is only counted here for dispatchEvent to
                        // replay later.
                        agent.pendingSessionCount = Integer.valueOf(agent.pendingSessionCount.intValue() - 1);
                        if (agent.pendingSessionCount.intValue() > 0) {
                            agent.eventCounts[what]++;
                        } else {
                            dispatchEvent(what, info);
                        }
                        break;
                    case 1:
                    case 4:
                    case 5:
                    case 19:
                        // A failed session is released and dropped from activeSessions, so later
                        // raw MediaDrm events for its id are no longer routed.
                        if (session != null) {
                            session.release();
                        }
                        if (agent.activeSessions != null) {
                            synchronized (agent.activeSessions) {
                                agent.activeSessions.remove(session);
                            }
                        }
                        agent.pendingSessionCount = Integer.valueOf(agent.pendingSessionCount.intValue() - 1);
                        if (agent.pendingSessionCount.intValue() > 0) {
                            agent.eventCounts[what]++;
                        } else {
                            dispatchEvent(what, info);
                        }
                        break;
                    case 2:
                        // Event 2 reaches the listener at most once until dispatchEvent next
                        // clears the counters.
                        if (agent.handledEventCounts[what] <= 0) {
                            notifyListener(what, info);
                        }
                        break;
                    case 3:
                        // Event 3 does not consume a pending session, so it is deferred while more
                        // than one is pending rather than more than zero.
                        if (agent.pendingSessionCount.intValue() > 1) {
                            agent.eventCounts[what]++;
                        } else {
                            dispatchEvent(what, info);
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 16:
                    case 17:
                    case 18:
                        // These codes have no batching and go straight to the listener.
                        notifyListener(what, info);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
            if (!VOBaseMediaDrmAgent.this.released) {
                VOMediaDrmSession session = VOBaseMediaDrmAgent.findSession(VOBaseMediaDrmAgent.this, sessionId);
                if (session != null) {
                    session.handleDrmEvent(event, extra, data);
                }
            }
        }
    }

    /**
     * initMediaDrm registers one instance of this class as the event, key status and expiry
     * listener, so all MediaDrm callbacks share this dispatcher.
     */
    public class KeyStatusListener extends DrmEventDispatcher implements MediaDrm.OnKeyStatusChangeListener, MediaDrm.OnExpirationUpdateListener {
        private KeyStatusListener() {
            super();
        }

        @Override
        public void onExpirationUpdate(MediaDrm md, byte[] sessionId, long expiryTimeInMS) {
            if (!VOBaseMediaDrmAgent.this.released) {
                VOMediaDrmSession session = VOBaseMediaDrmAgent.findSession(VOBaseMediaDrmAgent.this, sessionId);
                if (session != null) {
                    session.setLicenseExpiry(expiryTimeInMS);
                }
            }
        }

        @Override
        public void onKeyStatusChange(MediaDrm md, byte[] sessionId, List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey) {
            if (!VOBaseMediaDrmAgent.this.released) {
                // Statuses are recorded agent-wide in keyStatuses, keyed by the UUID built from
                // each key id, and a later status overwrites an earlier one for the same key. The
                // list is then forwarded to the owning session, if it is found.
                for (MediaDrm.KeyStatus keyStatus : keyInformation) {
                    byte[] keyId = keyStatus.getKeyId();
                    int statusCode = keyStatus.getStatusCode();
                    synchronized (VOBaseMediaDrmAgent.this.keyStatuses) {
                        VOBaseMediaDrmAgent.this.keyStatuses.put(VOUtils.bytesToUUID(keyId), Integer.valueOf(statusCode));
                    }
                }
                VOMediaDrmSession session = VOBaseMediaDrmAgent.findSession(VOBaseMediaDrmAgent.this, sessionId);
                if (session != null) {
                    session.updateKeyStatusList(keyInformation, hasNewUsableKey);
                }
            }
        }
    }

    /**
     * Runs releaseResources off the caller's thread. Any exception is swallowed.
     */
    public class ReleaseThread extends Thread {
        private ReleaseThread() {
        }

        @Override
        public void run() {
            try {
                VOBaseMediaDrmAgent.releaseAgent(VOBaseMediaDrmAgent.this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * createSession maps the action to a session mode and toOperationCode maps it to the helper
     * player's mode. UNKNOWN is the default and selects playback mode.
     */
    public static enum RightsAction {
        ACQUIRE,
        DELETE,
        INFO,
        UNKNOWN,
        IDLE
    }

    protected static int instanceCounter;
    protected String agentName = null;
    protected UUID drmSchemeUuid = null;
    private int pendingCount = 0;
    /**
     * storeJson maps hex key ids to hex-encoded licence bytes, plus one lastCheckTime entry, and
     * is rewritten to this file in the app's files directory.
     */
    protected String storeFileName = null;
    protected JSONObject storeJson = null;
    // Licence requests go out as a JSON body carrying this token only when jsonLicenseRequest is set.
    protected boolean jsonLicenseRequest = false;
    protected String licenseToken = null;
    /**
     * Once set by releaseResources it is never cleared, and most public methods become no-ops
     * after it.
     */
    protected boolean released = false;
    /**
     * Set only after a MediaDrm was created and the listeners attached, so initMediaDrm tries
     * again on later calls until that succeeds.
     */
    protected boolean listenersRegistered = false;
    /**
     * playerError and playerPrepared are results from the helper player's callbacks, reset before
     * each rights operation.
     */
    private boolean playerError = false;
    private boolean playerPrepared = false;
    protected OnMediaDrmAgentListener eventListener = null;
    protected VOMediaDrmSession currentSession = null;
    protected MediaDrm mediaDrm = null;
    protected MediaCrypto videoCrypto = null;
    protected MediaCrypto audioCrypto = null;
    /**
     * runRightsOperation polls this flag every 50 ms. It is cleared by onError, onPrepared,
     * information extra 3002, or clearState.
     */
    private boolean waitingForPlayer = false;
    private RightsAction rightsAction = RightsAction.UNKNOWN;
    /**
     * Filled only by an INFO operation, from the helper player's current agent.
     */
    private RightsInfo rightsInfo = null;
    private String userAgent = null;
    /**
     * Configured level, returned by getSecurityLevel only while there is no current session.
     */
    protected int securityLevel = 0;
    protected long validityThreshold = 0;
    protected long durationThreshold = 60;
    protected EDrmLicenseAcquisitionType acquisitionType = EDrmLicenseAcquisitionType.PERSISTENT;
    protected EDrmLicenseRenewKeyPolicy renewKeyPolicy = EDrmLicenseRenewKeyPolicy.AUTOMATIC;
    /**
     * Every session created by this agent. Access is guarded by the list's own monitor, and the
     * list is set to null on release.
     */
    protected ArrayList activeSessions = null;
    /**
     * Sessions replaced as current, kept in age order until more than getMaxSessionsToKeep are
     * held.
     */
    protected ArrayList oldSessions = null;
    /**
     * Number of session outcomes still expected in the current batch, set by
     * processPendingRequests and counted down by the dispatcher.
     */
    protected Integer pendingSessionCount = Integer.valueOf(0);
    /**
     * Requests are only appended; processedRequestIndex marks the first one not yet visited, and
     * clearState empties the queue.
     */
    private ArrayList pendingRequests = null;
    protected int processedRequestIndex = 0;
    protected boolean multiDrmSessionEnabled = false;
    protected boolean customizedDrmHeaderEnabled = false;
    /**
     * Indexed by event code 0 to 20: eventCounts holds deferred events, and handledEventCounts
     * holds events already delivered.
     */
    protected int[] eventCounts = null;
    protected int[] handledEventCounts = null;
    protected Map keyStatuses = null;
    protected int defaultRetryCount = 8;
    private SSLContext licenseSslContext = null;
    private SSLContext personalizationSslContext = null;
    /**
     * The KeyStatusListener passed to new sessions as their listener. It is null until
     * initMediaDrm succeeds and again after clearState.
     */
    protected DrmEventDispatcher drmEventHandler = null;
    protected VOKeyRequestWrapper keyRequestWrapper = null;

    public static void releaseAgent(VOBaseMediaDrmAgent agent) {
        agent.releaseResources();
    }

    /**
     * Idempotent through the released flag. Each session is released with its own try, so one
     * failure does not skip the rest. The MediaDrm is released only after its sessions and the
     * per-playback state.
     */
    private void releaseResources() {
        if (!this.released) {
            this.released = true;
            synchronized (this.activeSessions) {
                for (int i = 0; i < this.activeSessions.size(); i++) {
                    try {
                        ((VOMediaDrmSession) this.activeSessions.get(i)).release();
                    } catch (Exception e) {
                    }
                }
                this.activeSessions.clear();
                this.activeSessions = null;
                clearState();
                if (this.mediaDrm != null) {
                    this.mediaDrm.release();
                    this.mediaDrm = null;
                }
            }
        }
    }

    /**
     * Both count arrays have 21 slots, one per event code 0 to 20 used by the dispatcher.
     */
    public VOBaseMediaDrmAgent(Context context, EDrmType drmType, UUID uuid, String filename, VOPlayer player, String agentName) {
        super(context, drmType, player);
        this.agentName = agentName;
        this.drmSchemeUuid = uuid;
        this.storeFileName = filename;
        this.storeJson = PsshUtils.readJsonFile(this.context, filename);
        this.activeSessions = new ArrayList();
        this.oldSessions = new ArrayList();
        this.pendingRequests = new ArrayList();
        this.keyStatuses = new HashMap();
        this.eventCounts = new int[21];
        this.handledEventCounts = new int[21];
    }

    /**
     * Returns null when there is no session or its rights information is not marked valid.
     */
    private RightsInfo getCurrentRightsInfo() {
        if (this.currentSession == null || !this.currentSession.isRightsInfoValid()) {
            return null;
        }
        return this.currentSession.getRightsInfo();
    }

    /**
     * Builds a throwaway player on the same stream, in update-rights mode, with an agent
     * configured like this one, prepares it, and waits for a callback. The callbacks are not
     * synchronized, so they can clear waitingForPlayer while this method holds the monitor.
     */
    private synchronized void runRightsOperation() throws VOException {
        VOPlayer player = new VOPlayer(this.context);
        player.internalSetUpdateRightsMode(toOperationCode(this.rightsAction));
        player.setOnInformationListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        if (this.userAgent != null) {
            player.setUserAgent(this.userAgent);
        }
        try {
            player.setDataSource(this.player.getStreamUri());
        } catch (IOException e) {
            e.printStackTrace();
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_FILE_ACCESS);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_BAD_ARGUMENTS);
        }
        // The helper agent gets this agent's URL, headers, cookies, security settings and SSL
        // contexts, so its licence traffic matches this one's.
        VOBaseMediaDrmAgent agent = createAgent(player);
        agent.setLicenseAcquisitionURL(getLicenseAcquisitionURL());
        agent.setLicenseAcquisitionURLParameters(getLicenseAcquisitionURLParameters());
        agent.setLicenseAcquisitionCookies(getLicenseAcquisitionCookies());
        agent.setLicenseAcquisitionCustomHeaders(getLicenseAcquisitionCustomHeaders());
        agent.setLicenseAcquisitionType(getAcquisitionType());
        agent.setLicenseValidityThreshold(getValidityThreshold());
        agent.setSecurityLevel(getSecurityLevel());
        agent.setLicenseAcquisitionCustomData(getLicenseAcquisitionCustomData());
        agent.setKeyRequestWrapper(getKeyRequestWrapper());
        agent.setPersonalizationSslContext(this.personalizationSslContext);
        agent.setLicenseAcquisitionSslContext(this.licenseSslContext);
        if (getPersonalizationServerUrl() != null) {
            agent.setPersonalizationURL(getPersonalizationServerUrl());
        }
        agent.contentIdentifier = this.contentIdentifier;
        agent.opened = this.opened;
        // The copied action makes createSession on the helper agent choose the matching session
        // mode.
        agent.setRightsAction(this.rightsAction);
        // Reset before prepareAsync so that results left by an earlier operation are not read as
        // this one's.
        this.waitingForPlayer = true;
        this.playerError = false;
        this.playerPrepared = false;
        player.setApplicationInBackground(false);
        player.prepareAsync();
        // Leaves only when a callback clears the flag or the agent is released. An interrupt is
        // printed and the polling continues.
        while (this.waitingForPlayer) {
            try {
                if (!this.released) {
                    Thread.sleep(50);
                } else {
                    break;
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        // Read before player.release so that the helper's agent and session are still in place.
        if (this.rightsAction == RightsAction.INFO) {
            this.rightsInfo = player.internalGetCurrentMediaDrmAgent().getCurrentRightsInfo();
        }
        player.release();
        // Reaching the prepared state is reported as ERROR_DRM_CONTENT_NOT_RECOGNIZED, whereas
        // information extra 3002 ends the wait with no error.
        if (this.playerPrepared) {
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_DRM_CONTENT_NOT_RECOGNIZED);
        }
        // Example: for INFO with rightsInfo null and playerError true the condition is false, so
        // nothing is thrown and getRightsInfo returns null.
        if ((this.rightsAction != RightsAction.INFO || this.rightsInfo != null) && this.playerError) {
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_GENERAL_FAILURE);
        }
    }

    @Override
    public synchronized void acquireRights() throws VOException {
        this.rightsAction = RightsAction.ACQUIRE;
        runRightsOperation();
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Only queues the request; processPendingRequests opens the session. Returns false after
     * release, for an invalid request, or for one already queued by equals.
     */
    public boolean enqueueRequest(ProtectionInfo protectionInfo) {
        if (this.released) {
            return false;
        }
        if (protectionInfo.isValid()) {
            synchronized (this.pendingRequests) {
                if (this.pendingRequests.contains(protectionInfo)) {
                    return false;
                }
                this.pendingRequests.add(protectionInfo);
            }
            return true;
        }
        return false;
    }

    @Override
    public synchronized void deleteRights() throws VOException {
        this.rightsAction = RightsAction.DELETE;
        runRightsOperation();
    }

    /**
     * Does nothing when the store is missing or empty. From API level Q, each stored key set id is
     * first removed from the device through a temporary MediaDrm, then the file is deleted and the
     * store reloaded.
     */
    @Override
    public synchronized void deleteStore() throws VOException {
        if (this.storeJson != null && this.storeJson.length() >= 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Iterator keys = this.storeJson.keys();
                MediaDrm drm = null;
                try {
                    drm = new MediaDrm(this.drmSchemeUuid);
                } catch (Exception e) {
                }
                if (drm == null) {
                    DrmHelperUtils.throwVOException(VOStatusCode.ERROR_NOT_SUPPORTED);
                }
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // lastCheckTime holds a time, not a key set id, so it is skipped.
                    if (!key.equals("lastCheckTime")) {
                        byte[] keySetId = null;
                        try {
                            String entry = this.storeJson.getString(key);
                            if (entry != null && entry.length() > 0) {
                                keySetId = VOUtils.hexStringToByteArray(entry);
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        // Entries that are empty or fail to parse are skipped. An
                        // IllegalArgumentException from the removal is ignored without a trace.
                        if (!(keySetId == null || keySetId.length < 1)) {
                            try {
                                drm.removeOfflineLicense(keySetId);
                            } catch (IllegalArgumentException e3) {
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                    }
                }
                if (drm != null) {
                    drm.release();
                }
            }
            File dir = this.context.getFilesDir();
            // A failed delete raises ERROR_FILE_ACCESS. A null files directory skips the delete
            // without error.
            if (!(dir == null || new File(dir.getAbsolutePath(), this.storeFileName).delete())) {
                DrmHelperUtils.throwVOException(VOStatusCode.ERROR_FILE_ACCESS);
            }
            this.storeJson = PsshUtils.readJsonFile(this.context, this.storeFileName);
        }
    }

    @Override
    public void enableCustomizedDrmHeader() {
        this.customizedDrmHeaderEnabled = true;
    }

    @Override
    public void enableMultiDrmSession() {
        this.multiDrmSessionEnabled = true;
    }

    /**
     * releaseResources checks released again itself, so a repeated run finds the flag set and
     * returns.
     */
    public synchronized void startReleaseThread() {
        if (!this.released) {
            new ReleaseThread().start();
        }
    }

    @Override
    public String getMaxSecurityLevelString() {
        return DrmAgent.buildSecurityLevelProperty(getMaxSecurityLevel());
    }

    @Override
    public synchronized VOCommonDrmAgent.VODrmRightsInfo[] getRightsInfo() throws VOException {
        this.rightsAction = RightsAction.INFO;
        runRightsOperation();
        if (this.rightsInfo != null) {
            return new RightsInfo[]{this.rightsInfo};
        }
        return null;
    }

    @Override
    public int getSecurityLevel() {
        int level = this.securityLevel;
        if (this.currentSession == null || this.released) {
            return level;
        }
        return this.currentSession.getSecurityLevel();
    }

    @Override
    public String getSecurityLevelString() {
        return DrmAgent.buildSecurityLevelProperty(getSecurityLevel());
    }

    public boolean isSessionActive() {
        return this.currentSession != null;
    }

    public void releasePersistentSession() {
        // Only persistent licences have their keys released here.
        if (this.currentSession != null && EDrmLicenseAcquisitionType.PERSISTENT == this.acquisitionType) {
            this.currentSession.releaseKeys();
        }
    }

    public VOKeyRequestWrapper getKeyRequestWrapper() {
        return this.keyRequestWrapper;
    }

    @Override
    public boolean isSupported() {
        return isUuidSupported(this.drmSchemeUuid);
    }

    public SSLContext getLicenseSslContext() {
        return this.licenseSslContext;
    }

    public com.telvanex.drm.VOMediaDrmAgent.EDrmLicenseAcquisitionType getAcquisitionType() {
        return this.acquisitionType;
    }

    public long getValidityThreshold() {
        return this.validityThreshold;
    }

    /**
     * Returns a copy, so callers cannot change the agent's map. After release, or once clearState
     * has nulled the map, the result is empty.
     */
    public synchronized Map getKeyStatuses() {
        Map result = new HashMap();
        if (this.released) {
            return result;
        } else if (this.keyStatuses != null) {
            synchronized (this.keyStatuses) {
                result = new HashMap(this.keyStatuses);
            }
            return result;
        } else {
            return result;
        }
    }

    public SSLContext getPersonalizationSslContext() {
        return this.personalizationSslContext;
    }

    @Override
    public boolean onError(VOPlayer mp, int what, int extra) {
        // Ends the wait and marks failure for runRightsOperation. Returning false leaves the error
        // unhandled for the player.
        this.waitingForPlayer = false;
        this.playerError = true;
        return false;
    }

    @Override
    public boolean onInformation(VOPlayer mp, int what, int extra, Object object) {
        // Only information whose extra is 3002 ends the wait; any other code leaves
        // runRightsOperation polling.
        if (3002 == extra) {
            this.waitingForPlayer = false;
        }
        return false;
    }

    @Override
    public void onPrepared(VOPlayer mp) {
        this.waitingForPlayer = false;
        this.playerPrepared = true;
    }

    public RightsAction getRightsAction() {
        return this.rightsAction;
    }

    public synchronized void initMediaDrm() {
        // If the MediaDrm constructor throws, mediaDrm stays null and nothing is registered. If
        // only setting sessionSharing throws, the listeners are still attached.
        if (!this.listenersRegistered && !this.released) {
            try {
                this.mediaDrm = new MediaDrm(this.drmSchemeUuid);
                this.mediaDrm.setPropertyString("sessionSharing", "enable");
            } catch (Exception e) {
            }
            if (this.mediaDrm != null) {
                KeyStatusListener keyStatusListener = new KeyStatusListener();
                this.drmEventHandler = keyStatusListener;
                this.mediaDrm.setOnKeyStatusChangeListener(keyStatusListener, null);
                this.mediaDrm.setOnExpirationUpdateListener(keyStatusListener, null);
                this.mediaDrm.setOnEventListener(this.drmEventHandler);
                this.listenersRegistered = true;
            }
        }
    }

    public boolean isCustomizedDrmHeaderEnabled() {
        return this.customizedDrmHeaderEnabled;
    }

    public boolean isMultiDrmSessionEnabled() {
        return this.multiDrmSessionEnabled;
    }

    @Override
    public synchronized void setContentIdentifier(String identifier) {
        this.contentIdentifier = identifier;
    }

    public void setKeyRequestWrapper(VOKeyRequestWrapper keyRequestWrapper) {
        this.keyRequestWrapper = keyRequestWrapper;
    }

    @Override
    public synchronized void setLicenseAcquisitionSslContext(SSLContext sslContext) {
        this.licenseSslContext = sslContext;
    }

    @Override
    public void setLicenseAcquisitionType(EDrmLicenseAcquisitionType acquisitionType) {
        this.acquisitionType = acquisitionType;
    }

    @Override
    public synchronized void setLicenseAcquisitionURL(final String url) {
        super.setLicenseAcquisitionURL(url);
        // A new URL resumes a session that stopped for manual retry. The thread reads
        // currentSession again when it runs, not when the URL is set.
        if (this.currentSession != null && this.currentSession.manualRetry) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VOBaseMediaDrmAgent.this.currentSession.dispatchMode();
                    VOBaseMediaDrmAgent.this.currentSession.manualRetry = false;
                }
            }).start();
        }
    }

    @Override
    public void setLicenseDurationThreshold(long durationThreshold) {
        this.durationThreshold = durationThreshold;
    }

    @Override
    public void setLicenseRenewKeyPolicy(EDrmLicenseRenewKeyPolicy renewKeyPolicy) {
        this.renewKeyPolicy = renewKeyPolicy;
    }

    @Override
    public void setLicenseValidityThreshold(long validityThreshold) {
        this.validityThreshold = validityThreshold;
    }

    @Override
    public synchronized void setPersonalizationSslContext(SSLContext sslContext) {
        this.personalizationSslContext = sslContext;
    }

    @Override
    public void setSecurityLevel(int level) {
        this.securityLevel = level;
    }

    public void processPendingRequests() {
        // In multi-session mode the expected outcomes are the queued requests not yet matched by
        // active sessions. Example: 3 queued and 1 active gives 2. Single-session mode expects
        // exactly 1.
        if (!this.released && this.pendingRequests != null) {
            synchronized (this.pendingRequests) {
                if (this.multiDrmSessionEnabled) {
                    this.pendingSessionCount = Integer.valueOf(this.pendingRequests.size() - this.activeSessions.size());
                } else {
                    this.pendingSessionCount = Integer.valueOf(1);
                }
                int contentIndex = this.processedRequestIndex;
                for (int i = contentIndex; i < this.pendingRequests.size(); i++) {
                    ProtectionInfo protectionInfo = (ProtectionInfo) this.pendingRequests.get(i);
                    // The index advances for every visited request, including skipped ones, so a
                    // later call resumes after them.
                    this.processedRequestIndex++;
                    // Single mode skips requests without a video header unless one is the last
                    // queued. Example: 3 queued from index 0, none with a header: indexes 0 and 1
                    // are skipped, index 2 gets the session, and processedRequestIndex ends at 3.
                    if (this.multiDrmSessionEnabled || protectionInfo.getVideoHeader() != null || i >= this.pendingRequests.size() - 1) {
                        if (this.released) {
                            return;
                        }
                        addSessionForContent(protectionInfo);
                        if (!this.multiDrmSessionEnabled) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The session becomes current at once and is put in activeSessions before closeLicenseSession,
     * so lookup by session id can already find it.
     */
    public void openSession() {
        VOMediaDrmSession session = createSession((ProtectionInfo) null);
        if (session != null) {
            synchronized (this.activeSessions) {
                this.activeSessions.add(session);
                this.currentSession = session;
            }
            session.closeLicenseSession();
        }
    }

    @Override
    public synchronized void useVOSecurityGateway(boolean yes) {
        this.opened = yes;
    }

    /**
     * Resets playback state but leaves activeSessions and the MediaDrm alone; releaseResources
     * deals with those. pendingRequests, keyStatuses and oldSessions are set to null, while the
     * count arrays are kept and zeroed.
     */
    public synchronized void clearState() {
        this.waitingForPlayer = false;
        this.eventListener = null;
        if (this.pendingRequests != null) {
            synchronized (this.pendingRequests) {
                this.processedRequestIndex = 0;
                this.pendingRequests.clear();
                this.pendingRequests = null;
            }
        }
        if (this.keyStatuses != null) {
            synchronized (this.keyStatuses) {
                this.keyStatuses.clear();
                this.keyStatuses = null;
            }
        }
        if (this.oldSessions != null) {
            synchronized (this.oldSessions) {
                this.oldSessions.clear();
                this.oldSessions = null;
            }
        }
        if (this.currentSession != null) {
            this.currentSession = null;
        }
        this.pendingSessionCount = Integer.valueOf(0);
        Arrays.fill(this.eventCounts, 0);
        Arrays.fill(this.handledEventCounts, 0);
        this.drmEventHandler = null;
    }

    public static VOMediaDrmSession findSession(VOBaseMediaDrmAgent agent, byte[] sessionId) {
        return agent.findSessionBySessionId(sessionId);
    }

    /**
     * Linear scan that compares session ids by content with Arrays.equals. Returns null when the
     * list is empty or no id matches.
     */
    private VOMediaDrmSession findSessionBySessionId(byte[] sessionId) {
        synchronized (this.activeSessions) {
            ArrayList sessions = this.activeSessions;
            if (sessions != null && sessions.size() > 0) {
                for (int i = 0; i < this.activeSessions.size(); i++) {
                    VOMediaDrmSession candidate = (VOMediaDrmSession) this.activeSessions.get(i);
                    if (candidate != null) {
                        byte[] candidateId = candidate.sessionId;
                        if (candidateId != null && Arrays.equals(candidateId, sessionId)) {
                            return candidate;
                        }
                    }
                }
                return null;
            }
            return null;
        }
    }

    public static boolean isUuidSupported(UUID drmUuid) {
        return MediaDrm.isCryptoSchemeSupported(drmUuid);
    }

    public synchronized void setEventListener(OnMediaDrmAgentListener listener) {
        this.eventListener = listener;
    }

    public synchronized MediaCrypto getCrypto(EContentType contentType) {
        // Null while no session is current.
        return this.currentSession != null ? this.currentSession.getMediaCrypto(contentType) : null;
    }

    /**
     * Initialises MediaDrm if needed, lets the subclass build the session with the dispatcher as
     * listener, and sets its mode from rightsAction. DELETE gives release mode, INFO gives info
     * mode, ACQUIRE gives query mode, UNKNOWN gives playback mode, and IDLE gives none.
     */
    public VOMediaDrmSession createSession(ProtectionInfo protectionInfo) {
        initMediaDrm();
        VOMediaDrmSession session = createSessionFor(this.context, protectionInfo, this.drmEventHandler);
        switch (this.rightsAction) {
            case DELETE:
                session.setLicenseType(VOMediaDrmSession.SessionMode.MODE_RELEASE);
                break;
            case INFO:
                session.setLicenseType(VOMediaDrmSession.SessionMode.MODE_INFO);
                break;
            case ACQUIRE:
                session.setLicenseType(VOMediaDrmSession.SessionMode.MODE_QUERY);
                break;
            case UNKNOWN:
                session.setLicenseType(VOMediaDrmSession.SessionMode.MODE_PLAYBACK);
                break;
            default:
                session.setLicenseType(VOMediaDrmSession.SessionMode.MODE_NONE);
                break;
        }
        // If release happened meanwhile, null is returned and the caller stores nothing.
        if (this.released) {
            return null;
        }
        return session;
    }

    public abstract VOBaseMediaDrmAgent createAgent(VOPlayer player);

    public abstract VOMediaDrmSession createSessionFor(Context context, ProtectionInfo protectionInfo, VOMediaDrmSession.OnMediaDrmSessionListener listener);

    @Override
    public abstract int getMaxSecurityLevel();

    public abstract int getMaxSessionsToKeep();

    /**
     * The whole store is rewritten. IO and JSON errors are ignored, so the in-memory entry stays
     * even if writing the file fails.
     */
    public void saveLastCheckTime(String time) {
        if (!this.released && this.storeJson != null) {
            try {
                this.storeJson.put("lastCheckTime", time);
                Writer writer = new FileWriter(new File(this.context.getFilesDir(), this.storeFileName));
                writer.write(this.storeJson.toString());
                writer.close();
            } catch (IOException e) {
            } catch (JSONException e2) {
            }
        }
    }

    public void setRightsAction(RightsAction rightsAction) {
        this.rightsAction = rightsAction;
    }

    public void storeHexKey(byte[] keyId, byte[] license) {
        if (keyId != null) {
            putStoredValue(VOUtils.bytesToHex(keyId), license);
        }
    }

    /**
     * Both ids map to the same licence. The second is stored only in multi-session mode.
     */
    public void storeKeyPair(byte[] keyId1, byte[] keyId2, byte[] license) {
        if (keyId1 != null) {
            putStoredValue(VOUtils.bytesToHex(keyId1), license);
        }
        if (keyId2 != null && isMultiDrmSessionEnabled()) {
            putStoredValue(VOUtils.bytesToHex(keyId2), license);
        }
    }

    /**
     * ACQUIRE gives 1, DELETE gives 2, INFO gives 3, and UNKNOWN and IDLE give 0, passed to the
     * helper player's internalSetUpdateRightsMode.
     */
    private static int toOperationCode(RightsAction rightsAction) {
        switch (rightsAction) {
            case DELETE:
                return 2;
            case INFO:
                return 3;
            case ACQUIRE:
                return 1;
            default:
                return 0;
        }
    }

    public void addSessionForContent(ProtectionInfo protectionInfo) {
        // A null request is ignored. The session joins activeSessions before closeLicenseSession
        // so events for its id can be found.
        if (protectionInfo != null) {
            VOMediaDrmSession session = createSession(protectionInfo);
            if (session != null) {
                synchronized (this.activeSessions) {
                    this.activeSessions.add(session);
                }
                session.closeLicenseSession();
            }
        }
    }

    /**
     * Values are stored hex-encoded. A null or empty value removes the key instead, and the whole
     * file is rewritten each time with write errors ignored.
     */
    public void putStoredValue(String key, byte[] value) {
        if (key != null && !this.released && this.storeJson != null) {
            try {
                if (value != null && value.length > 0) {
                    this.storeJson.put(key, VOUtils.bytesToHex(value));
                } else {
                    this.storeJson.remove(key);
                }
                Writer writer = new FileWriter(new File(this.context.getFilesDir(), this.storeFileName));
                writer.write(this.storeJson.toString());
                writer.close();
            } catch (IOException e) {
            } catch (JSONException e2) {
            }
        }
    }

    /**
     * Called by the dispatcher for events 0 and 20. It makes the session current, sends event 6
     * for an offline session, and wires up crypto for actions other than ACQUIRE and INFO.
     */
    public synchronized void onSessionChanged(VOMediaDrmSession session) {
        VOMediaDrmSession oldSession = this.currentSession;
        this.currentSession = session;
        if (this.currentSession.isOffline() && this.eventListener != null) {
            this.eventListener.onDrmEvent(6, null);
        }
        switch (this.rightsAction) {
            case ACQUIRE:
            case INFO:
                break;
            default:
                // The first session supplies the video and audio MediaCrypto objects.
                if (oldSession == null) {
                    this.videoCrypto = this.currentSession.getMediaCrypto(EContentType.VIDEO);
                    this.audioCrypto = this.currentSession.getMediaCrypto(EContentType.AUDIO);
                    break;
                }
                try {
                    // Later sessions keep the existing crypto objects and point them at the new
                    // session id through setMediaDrmSession. Failures are ignored and keep the old
                    // binding.
                    if (this.videoCrypto == null) {
                        this.videoCrypto = this.currentSession.getMediaCrypto(EContentType.VIDEO);
                    }
                    if (this.audioCrypto == null) {
                        this.audioCrypto = this.currentSession.getMediaCrypto(EContentType.AUDIO);
                    }
                    this.videoCrypto.setMediaDrmSession(this.currentSession.sessionId);
                    this.audioCrypto.setMediaDrmSession(this.currentSession.sessionId);
                    break;
                } catch (Exception ex) {
                    break;
                }
        }
        // The replaced session is kept in oldSessions rather than released straight away.
        if (!(oldSession == null || oldSession == this.currentSession)) {
            this.oldSessions.add(oldSession);
        }
        // Oldest first: with a limit of 2 and 3 old sessions, one loop removes index 0, drops it
        // from activeSessions and releases it.
        while (getMaxSessionsToKeep() < this.oldSessions.size()) {
            VOMediaDrmSession mediaDrmSession = (VOMediaDrmSession) this.oldSessions.remove(0);
            this.activeSessions.remove(mediaDrmSession);
            if (mediaDrmSession != null) {
                mediaDrmSession.release();
            }
        }
    }
}
