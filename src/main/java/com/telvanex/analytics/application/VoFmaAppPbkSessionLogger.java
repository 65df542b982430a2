/*
 * Turns an app's playback lifecycle into analytics events sent through VOFmaManager.logTypedEvent.
 * open() starts a session with a new UUID, an empty MetadataRecord and a SessionMetrics session.
 * Later calls either log one event each or, when the static reducedEventsMode is true, add
 * timestamps to a single JSON report. That report goes out on reopen, close, terminate or a live
 * program change. Player callbacks feed SessionMetrics, and sendReport merges its figures and the
 * current metadata into each report; resetState then clears the report, pending actions, metadata
 * and metrics.
 */
package com.telvanex.analytics.application;

import androidx.annotation.NonNull;

import analytics.AnalyticsUtils;
import metadata.MetadataRecord;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;
import com.telvanex.analytics.fma.VoFmaMetadataKeys;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VoFmaAppPbkSessionLogger {
	/**
	 * Actions whose latency, from the request to when it takes effect, is measured by
	 * userActionCalled and userActionEffective.
	 */
	public enum UserActionType {
		PAUSE,
		PLAY,
		SEEK
	}

	public enum SessionType {
		NONE,
		LIVE,
		STARTOVER,
		CATCHUP,
		VOD,
		PREVIEW,
		NPVR,
		DOWNLOAD;

		@NonNull
		@Override
		public String toString() {
			// Labels used in reports; NONE and PREVIEW have no case and fall back to the constant
			// name, so PREVIEW yields "PREVIEW".
			switch (this) {
				case VOD: return "VOD";
				case LIVE: return "Live";
				case CATCHUP: return "Catch-up";
				case DOWNLOAD: return "Download";
				case NPVR: return "NPVR";
				case STARTOVER: return "STOV";
			}
			return this.name();
		}
	}

	/**
	 * Entry in pendingUserActions keyed by actionId; timestamp is wall-clock milliseconds taken in
	 * userActionCalled.
	 */
	public class PendingUserAction {
		protected String actionId;
		protected UserActionType actionType;
		protected long timestamp;

		public PendingUserAction(String actionId, UserActionType actionType, long timestamp) {
			this.actionId = actionId;
			this.actionType = actionType;
			this.timestamp = timestamp;
		}
	}

	/**
	 * Created once in the constructor and reused across sessions; resetState resets it rather than
	 * replacing it.
	 */
	private SessionMetrics metrics = null;

	/**
	 * Raw map from action id strings to PendingUserAction; cleared by open() and resetState.
	 */
	private HashMap pendingUserActions = null;

	/**
	 * Null until open() runs startMetrics and again after resetState, so metadata setters do
	 * nothing outside a session.
	 */
	private MetadataRecord analyticsMetadata = null;

	/**
	 * Not cleared by resetState, so events logged after close still carry the last session id.
	 */
	private String sessionId = null;

	private SessionType sessionType = SessionType.NONE;

	/**
	 * Seconds since the epoch; startup time and the metrics window are measured from it, and
	 * rotateProgramReport moves it forward.
	 */
	private Double openTimestamp = 0.0;

	/** Time of the latest endPreparePlayer() call **/
	private Double endPrepareTimestamp = 0.0;

	/**
	 * When reducedEventsMode = true, this contains the session report we're building
	 */
	private JSONObject reducedEventsReport = null;

	/**
	 * Reduces the number of events that are sent over this component's lifecycle
	 */
	public static boolean reducedEventsMode = false;

	/**
	 * When reducedEventsMode = true, this indicates whether the initial session report is sent
	 * once the player preparation ends
	 */
	public static boolean reducedEventsModeSendInit = false;

	public VoFmaAppPbkSessionLogger() {
		pendingUserActions = new HashMap();
		metrics = new SessionMetrics();
	}

	/**
	 * A null key fails at name() with a NullPointerException; on a live program name change the
	 * report is rotated before the new value is stored, so the sent report keeps the old name.
	 */
	@Deprecated
	public void setAnalyticsMetadata(@NonNull VoFmaMetadataKeys metadataKey, final String value) throws IllegalArgumentException, VOAnalyticsException {
		metadataKey.name();
		if (analyticsMetadata == null)
			return;

		if (sessionType == SessionType.LIVE && metadataKey == VoFmaMetadataKeys.SES_CONTENT_PROGRAM_NAME) {
			final String currentProgramName = analyticsMetadata.programName;
			if (currentProgramName != null && !currentProgramName.equals(value))
				rotateProgramReport();
		}
		applyMetadataValue(metadataKey, value);
	}

	/**
	 * For example a start time of "1500000" ms is stored as "1500.0"; an unparsable value is
	 * printed and dropped, leaving the key's previous value.
	 */
	private void applyMetadataValue(VoFmaMetadataKeys metadataKey, String value) {
		// broadcast start/stop times are received in ms and stored in s
		if (analyticsMetadata == null)
			return;
		if (value != null &&
				(metadataKey == VoFmaMetadataKeys.SES_CONTENT_BDCAST_START || metadataKey == VoFmaMetadataKeys.SES_CONTENT_BDCAST_STOP)) {
			try {
				double ms = Double.parseDouble(value);
				Double secs = ms/1000.0;
				metadataKey.setValue(analyticsMetadata, secs.toString());
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		metadataKey.setValue(analyticsMetadata, value);
	}

	/**
	 * Call this method with your latest set of metadata
	 * @param metadata
	 * @param nullValuesAsString Whether to also apply the keys whose value is null in metadata
	 * @throws VOAnalyticsException
	 */
	public void setAnalyticsMetadata(@NonNull MetadataRecord metadata, boolean nullValuesAsString) throws VOAnalyticsException {
		// Dereferencing metadata here makes a null record throw before any state is checked.
		metadata.toString();
		if (analyticsMetadata == null)
			return;

		// Rotation happens if both program names are non-null and differ, otherwise if both
		// channel names are non-null and differ, and always before the new values are applied.
		if (this.sessionType == SessionType.LIVE) {
			// send intermediate report if the channel/programme changed
			final String newProgramName = metadata.programName;
			if (newProgramName == null || this.analyticsMetadata.programName == null
					|| this.analyticsMetadata.programName.equals(newProgramName)) {

				final String newChannelName = metadata.channelName;
				if (newChannelName != null && this.analyticsMetadata.channelName != null 
						&& !this.analyticsMetadata.channelName.equals(newChannelName)) {
					this.rotateProgramReport();
				}
			}
			else
				this.rotateProgramReport();
		}

		// With nullValuesAsString false, keys whose value is null are skipped and keep their
		// stored values; with it true, setValue receives null.
		for (final VoFmaMetadataKeys metadataKey : VoFmaMetadataKeys.values()) {
			Object value = metadataKey.getValue(metadata);
			if (nullValuesAsString || value != null) {
				String valueStr = Objects.toString(value, null);
				applyMetadataValue(metadataKey, valueStr);
			}

		}
	}

	/**
	 * Starts a new SessionReport ID and initializes session state accordingly
	 * @param newSessionType Type of playback session that we're starting.
	 * @throws VOAnalyticsException
	 */
	public void open(SessionType newSessionType) throws VOAnalyticsException {
		final String newSessionId = UUID.randomUUID().toString();
		// A null session type throws here, before any session state is touched.
		newSessionType.toString();

		this.pendingUserActions.clear();
		final double newOpenTimestamp = System.currentTimeMillis() / 1000.0;
		this.endPrepareTimestamp = 0.0;
		this.sessionType = newSessionType;

		JSONObject data;

		try {
			// In reduced mode a still-unsent report is sent first, under the old sessionId and
			// metadata, which is why the new id is assigned only after sendReport and resetState.
			if (reducedEventsMode) {
				if (this.reducedEventsReport != null) {
					this.reducedEventsReport.put("REOPEN_TIMESTAMP", newOpenTimestamp);
					this.sendReport(this.reducedEventsReport, "PLAYBACK_SESSION_REPORT");
					this.resetState();
				}
				this.sessionId = newSessionId;
				this.openTimestamp = newOpenTimestamp;
				this.startMetrics();

				// initiate new report data object with general data that we'll need to send
				this.reducedEventsReport = new JSONObject();

				this.reducedEventsReport.put("SESSION_ID", this.sessionId);
				this.reducedEventsReport.put("OPEN_TIMESTAMP", this.openTimestamp);

				final String sessionTypeStr = newSessionType.toString();
				if (sessionTypeStr != null)
					this.reducedEventsReport.put("SESSION_TYPE", sessionTypeStr);

				// No START_PLAYBACK event in this mode; the report is sent later by close,
				// terminate, rotation or the next open.
				return;
			}

			this.sessionId = newSessionId;
			this.openTimestamp = newOpenTimestamp;
			this.startMetrics();

			data = new JSONObject();
			data.put("SESSION_ID", this.sessionId);
			data.put("EVENT_TYPE", "START_PLAYBACK");
			final String sessionTypeStr = newSessionType.toString();
			if (sessionTypeStr != null)
				data.put("SESSION_TYPE", sessionTypeStr);
		}
		catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		// Called outside the try so a VOAnalyticsException from logging propagates unchanged.
		this.logEvent(data);
	}

	private void startMetrics() throws VOAnalyticsException {
		this.analyticsMetadata = new MetadataRecord();
		this.metrics.startSession(this.sessionId, this.sessionType);
	}

	public void close() throws VOAnalyticsException {
		this.close(false);
	}

	/**
	 * Closes the current Session report
	 * @param endedByError Whether the session ended in an error state; EBVS is only reported
	 *                     when the player preparation never ended
	 * @throws VOAnalyticsException
	 */
	public void close(boolean endedByError) throws VOAnalyticsException {
		// open() resets endPrepareTimestamp to 0.0 and endPreparePlayer sets it whatever prepareOK
		// is, so an error after endPreparePlayer(false) is not reported as EBVS.
		final boolean exitBeforeVideoStart = endedByError && endPrepareTimestamp == 0.0;
		JSONObject data = null;
		try {
			if (reducedEventsMode) {
				// Closing without a prior open still builds a report holding only the close data.
				if (this.reducedEventsReport == null) {
					this.reducedEventsReport = new JSONObject();
				}

				this.reducedEventsReport.put("CLOSE_TIMESTAMP", System.currentTimeMillis() / 1000.0);

				if (exitBeforeVideoStart)
					this.reducedEventsReport.put("EBVS", true);
			}
			else {
				data = new JSONObject();
				data.put("SESSION_ID", this.sessionId);
				data.put("EVENT_TYPE", "END_PLAYBACK");

				if (exitBeforeVideoStart)
					data.put("EBVS", true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// State is reset even when building the event fails, so the next open starts clean.
			this.resetState();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
		try {
			if (!reducedEventsMode)
				this.logEvent(data);

			// When reducedEventsReport is null, sendReport emits a SET_ANALYTICS_METADATA event
			// carrying the metadata and metrics.
			this.sendReport(this.reducedEventsReport, "PLAYBACK_SESSION_REPORT");
		}
		finally {
			// The finally block resets state even if logging throws.
			this.resetState();
		}
	}

	/**
	 * Sends the pending session report, if any, and resets the session state
	 * @throws VOAnalyticsException
	 */
	public void terminate() throws VOAnalyticsException {
		// Only acts when a reduced-mode report exists; otherwise nothing is sent and state is left
		// as is.
		try {
			if (this.reducedEventsReport != null) {
				this.reducedEventsReport.put("TERMINATE_TIMESTAMP", System.currentTimeMillis() / 1000.0);
				this.sendReport(this.reducedEventsReport, "PLAYBACK_SESSION_REPORT");
				this.resetState();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	/**
	 * Call this method when you start fetching the signed descrambling parameters associated with
	 * a scrambled program.
	 * @param methodName Provide the name of the method you're calling, for ex. "getDescramblingSet"
	 * @throws VOAnalyticsException
	 */
	public void startSdpRequest(String methodName) throws VOAnalyticsException {
		JSONObject data = null;
		try {
			if (reducedEventsMode) {
				if (reducedEventsReport == null) {
					reducedEventsReport = new JSONObject();
				}
				// ignored once endPreparePlayer() has been recorded
				if (reducedEventsReport.has("END_PREPARE_TIMESTAMP"))
					return;

				this.reducedEventsReport.put("START_SDP_TIMESTAMP", System.currentTimeMillis() / 1000.0);
				// A null methodName is put as null, which org.json treats as removing SDP_API.
				this.reducedEventsReport.put("SDP_API", methodName);
				return;
			}
			data = new JSONObject();
			data.put("SESSION_ID", this.sessionId);
			data.put("EVENT_TYPE", "START_SDP_REQUEST");
			if (methodName != null)
				data.put("SDP_API", methodName);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
		this.logEvent(data);
	}

	/**
	 * These callbacks only forward player measurements to SessionMetrics, which publishes them in
	 * the next report.
	 */
	public void	onBandwidthEstimate(double estimateKbPerSecond) {
		metrics.recordBandwidth(estimateKbPerSecond);
	}

	public void onEndPause() {
		metrics.resume();
	}

	public void onEndRebuffering() {
		metrics.endRebuffering();
	}

	public void onLiveLatencyUpdate(double liveLatency) {
		metrics.recordLiveLatency(liveLatency);
	}

	public void endSdpRequest(int responseCode) throws VOAnalyticsException {
		JSONObject data = null;
		try {
			if (reducedEventsMode) {
				if (reducedEventsReport == null)
					reducedEventsReport = new JSONObject();

				// Same guard as startSdpRequest: SDP data is ignored once preparation has ended.
				if (reducedEventsReport.has("END_PREPARE_TIMESTAMP"))
					return;

				this.reducedEventsReport.put("END_SDP_TIMESTAMP", System.currentTimeMillis() / 1000.0);
				this.reducedEventsReport.put("SDP_RESPONSE_CODE", responseCode);
				return;
			}

			data = new JSONObject();
			data.put("SESSION_ID", this.sessionId);
			data.put("EVENT_TYPE", "END_SDP_REQUEST");
			data.put("SDP_RESPONSE_CODE", responseCode);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		this.logEvent(data);
	}

	public void	 startPreparePlayer() throws VOAnalyticsException {
		JSONObject data = null;
		try {
			if (reducedEventsMode) {
				if (reducedEventsReport == null)
					reducedEventsReport = new JSONObject();

				if (reducedEventsReport.has("END_PREPARE_TIMESTAMP"))
					return;

				this.reducedEventsReport.put("START_PREPARE_TIMESTAMP", System.currentTimeMillis() / 1000.0);
				return;
			}

			data = new JSONObject();
			data.put("SESSION_ID", this.sessionId);
			data.put("EVENT_TYPE", "START_PREPARE_PLAYER");
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		this.logEvent(data);
	}

	/**
	 * Indicate that the app/player is done preparing for the playback of the current stream.
	 * When prepareOK is true, the time since open() is recorded as startup time.
	 */
	public void endPreparePlayer(boolean prepareOK) throws VOAnalyticsException {
		// Set before the reduced-mode guard, so every call updates it and, when prepareOK is true,
		// records startup time; an open at 100.0 s and a call at 102.5 s record 2.5 s.
		endPrepareTimestamp = System.currentTimeMillis() / 1000.0;

		if (prepareOK)
			metrics.recordStartupTime(endPrepareTimestamp - openTimestamp);

		JSONObject data = null;
		try {
			if (reducedEventsMode) {
				if (reducedEventsReport == null) {
					reducedEventsReport = new JSONObject();
				}
				// only the first end of preparation is recorded
				if (reducedEventsReport.has("END_PREPARE_TIMESTAMP"))
					return;

				this.reducedEventsReport.put("END_PREPARE_TIMESTAMP", this.endPrepareTimestamp);
				this.reducedEventsReport.put("END_PREPARE_CODE", prepareOK ? "PREPARED" : "ERROR");

				// The same JSONObject is sent here and again later; sendReport writes SESSION_ID,
				// EVENT_TYPE, metadata and metrics into it, and the later send overwrites them.
				if (reducedEventsModeSendInit)
					this.sendReport(this.reducedEventsReport, "INITIAL_SESSION_REPORT");

				return;
			}

			data = new JSONObject();
			data.put("SESSION_ID", this.sessionId);
			data.put("EVENT_TYPE", "END_PREPARE_PLAYER");
			data.put("END_PREPARE_CODE", prepareOK ? "PREPARED" : "ERROR");
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		this.logEvent(data);
	}

	/**
	 * Indicate that a top-level playback error occurred at the app level.
	 *
	 * @param errorMsg Details on error cause, known to the developper (non-translated)
	 * @throws VOAnalyticsException
	 */
	public void	 setPlaybackSessionError(String errorMsg) throws VOAnalyticsException {
		// A null message is ignored in both modes.
		if (errorMsg == null)
			return;

		JSONObject data = null;
		try {
			if (reducedEventsMode) {
				if (reducedEventsReport == null)
					reducedEventsReport = new JSONObject();

				// Repeated errors overwrite these keys, so only the last error stays in the
				// reduced report.
				this.reducedEventsReport.put("APP_PLAYBACK_ERROR_TIMESTAMP", System.currentTimeMillis() / 1000.0);
				this.reducedEventsReport.put("APP_PLAYBACK_ERROR_MSG", errorMsg);

				return;
			}

			data = new JSONObject();
			data.put("SESSION_ID", this.sessionId);
			data.put("EVENT_TYPE", "APP_PLAYBACK_ERROR");
			data.put("APP_PLAYBACK_ERROR_MSG", errorMsg);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		this.logEvent(data);
	}

	public void	setContentDuration(int durationMs) {
		this.metrics.setContentDuration(durationMs);
	}

	public void onStartRebuffering() {
		this.metrics.startRebuffering();
	}

	public void onQualityChanged(double totalBitrateEstimate, int videoHeight, int audioKBPS) {
		this.metrics.recordAlternateChange(totalBitrateEstimate, videoHeight, audioKBPS);
	}

	public void onStartPause() {
		this.metrics.pause();
	}

	/**
	 * The returned id must be passed to userActionEffective; a null type throws at toString()
	 * before anything is stored.
	 */
	public String userActionCalled(UserActionType actionType) {
		String id = UUID.randomUUID().toString();
		actionType.toString();
		this.pendingUserActions.put(id, new PendingUserAction(id, actionType, System.currentTimeMillis()));
		return id;
	}

	/**
	 * Unknown or already-consumed ids are ignored, and if the clock is now earlier than the
	 * recorded time the entry stays pending. Latency is sent in milliseconds as its own event, in
	 * reduced mode too.
	 */
	public void userActionEffective(String actionId) throws VOAnalyticsException {
		final PendingUserAction userAction = (PendingUserAction) this.pendingUserActions.get(actionId);
		if (userAction != null) {
			if (System.currentTimeMillis() < userAction.timestamp)
				return;

			this.pendingUserActions.remove(actionId);

			JSONObject data = null;
			try {
				data = new JSONObject();
				data.put("SESSION_ID", this.sessionId);
				data.put("EVENT_TYPE", "USER_ACTION");
				data.put("USER_ACTION_TYPE", userAction.actionType.toString());
				data.put("USER_ACTION_LATENCY", System.currentTimeMillis() - userAction.timestamp);
			} catch (JSONException e) {
				e.printStackTrace();
				throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
			}

			this.logEvent(data);
		}
	}

	public String getSessionId() {
		return this.sessionId;
	}

	/**
	 * Changes data in place, adding every non-null metadata value under the key's toString() and
	 * the metrics for openTimestamp up to now.
	 */
	private void sendReport(JSONObject data, String sessionDataType) throws VOAnalyticsException {
		// a null report is sent as a metadata update
		JSONObject report;
		try {
			report = data != null ? data : new JSONObject();
			report.put("SESSION_ID", this.sessionId);
			report.put("EVENT_TYPE", data != null ? sessionDataType : "SET_ANALYTICS_METADATA");

			if (this.analyticsMetadata != null) {
				for (final VoFmaMetadataKeys metadataKey : VoFmaMetadataKeys.values()) {
					final Object value = metadataKey.getValue(analyticsMetadata);
					if (value != null)
						AnalyticsUtils.putSafe(report, metadataKey.toString(), value);
				}
			}

			final double endTimestamp = System.currentTimeMillis() / 1000.0;

			metrics.publishMetrics(openTimestamp, endTimestamp);
			// True only for the INITIAL_SESSION_REPORT literal passed by endPreparePlayer, because
			// identical string literals are the same interned String and == compares references.
			metrics.populateJson(report, sessionDataType == "INITIAL_SESSION_REPORT");
		}
		catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		// Logged outside the try so a logging failure propagates as thrown.
		logEvent(report);
	}

	/**
	 * Called when you want to split reports in the case of multi-program live streams.
	 * Closes current session report, but opens a new one without resetting it and restarting
	 * the player session.
	 */
	private void rotateProgramReport() throws VOAnalyticsException {
		// In normal mode reducedEventsReport is null here, so the finished program goes out as a
		// metadata update event with its metrics.
		final double endTimestamp = System.currentTimeMillis() / 1000.0;
		if (reducedEventsMode) {
			if (this.reducedEventsReport != null) {
				try {
					this.reducedEventsReport.put("PROGRAM_END_TIMESTAMP", endTimestamp);
				} catch (JSONException e) {
					e.printStackTrace();
					throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
				}
			}
		}
		this.sendReport(this.reducedEventsReport, "PLAYBACK_SESSION_REPORT");

		// The next report's window starts at the rotation time, and its startup time is measured
		// from it as well.
		this.openTimestamp = endTimestamp;
		try {
			if (reducedEventsMode) {
				// initiate new report data object with general data that we'll need to send
				this.reducedEventsReport = new JSONObject();
				this.reducedEventsReport.put("PROGRAM_START_TIMESTAMP", this.openTimestamp);
				this.reducedEventsReport.put("SESSION_ID", this.sessionId);
				// The session type is stored as the enum object; the session id stays the same
				// across programs.
				this.reducedEventsReport.put("SESSION_TYPE", this.sessionType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

		// Metrics continue in a child session of the same session id rather than a fresh session.
		this.metrics.startChildSession(this.sessionId);
	}

	/**
	 * sessionId, sessionType and the timestamps survive a reset; only open() replaces them.
	 */
	private void resetState() {
		this.reducedEventsReport = null;
		this.pendingUserActions.clear();
		this.analyticsMetadata = null;
		this.metrics.reset();
	}

	/**
	 * Every event shares INFO severity, the PLAYBACK type and the "App_playback_session" name; the
	 * data object tells them apart.
	 */
	private void logEvent(JSONObject data) throws VOAnalyticsException {
		VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO,
				VOFmaManager.VOEventType.PLAYBACK, "App_playback_session",
				data);
	}
}
