package com.telvanex.analytics;

import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import analytics.AnalyticsUtils;
import analytics.FmaInstance;

import com.telvanex.analytics.application.VoFmaAppPbkSessionLogger;
import com.telvanex.analytics.ccda.NetUtils;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;
import com.telvanex.analytics.fma.VoFmaError;
import com.telvanex.analytics.ui.VoFmaUiLogger;

import java.util.HashMap;

import org.json.JSONObject;

/*
 * 			THIS IS A SINGLETON FOR THE MANAGER
 */

/**
 * {@code VOFmaManager} is a singleton class and is the starting point for
 * {@code VOFmaAnalytics} library.<br/>
 * To use the manager, register an implementation of
 * {@link com.telvanex.analytics.VOFmaManager.VOFmaManagerInitListener
 * VOFmaManagerInitListener} for the event returned when the library is up and
 * running.<br/>
 * To initialize the VOFmaManager, and have the library doing its job, pass your
 * {@link com.telvanex.analytics.VOFmaParameters VOFmaParameters} and your
 * {@link com.telvanex.analytics.VOFmaManager.VOFmaManagerInitListener VOFmaManagerInitListener}
 * concrete implementation to {@code VOFmaManager.init}.<br/>
 */
public class VOFmaManager {

	/**
	 * This interface must be implemented to receive the result of the {@code init} call.
	 */
	public interface VOFmaManagerInitListener {

		/**
		 * Called back when the initialization is terminated
		 */
		void onInitCompleted();

		/**
		 * Called back if the initialization failed
		 */
		void onInitFailed();
	}

	/**
	 * Marker type accepted by the three-argument {@code init}.
	 */
	public interface VOFmaManagerInitMarker {}

	/**
	 * This enum defines internal event types
	 */
	public enum VOInternalEventType {
		EXIT,
		EVENT_SENT,
		FAILURE,
		CONFIG_RECEIVED,
		UNKNOWN
	}

	/**
	 * This enum defines the different event types
	 */
	public enum VOEventType {
		NAVIGATION,
		PLAYBACK,
		SEARCH,
		CONTENT_RATING,
		PURCHASE,
		RECOMMENDED,
		LOG_ERROR

	}

	/**
	 * This enum defines the different severity a logger event can take
	 */
	public enum VOEventSeverity {
		SEVERITY_INFO,
		SEVERITY_WARNING,
		SEVERITY_ERROR
	}

	/**
	 * This enum defines the different Wifi related information that can be collected on the device
	 */
	public enum VOWifiParameters {
		OVERALL_SCORE,
		RSSI_SCORE,
		RSSI,
		LINK_SPEED,
		BSSID,
		PING_RESPONSE_TIME,
		CHANNEL_WIDTH,
		FREQUENCY,
		STATUS
	}

	private static FmaInstance fmaCore = null;
	private static VoFmaUiLogger uiLogger = null;


// ***********************************************************************
// ***********************************************************************
// *                     PUBLIC FUNCTIONS                                *
// ***********************************************************************
// ***********************************************************************

	/**
	 * @return Returns true if the core is initialized and ready to use
	 * otherwise returns false
	 */
	synchronized public static boolean isReady() {
		// Ready needs both an instance and its initialized flag; init can leave the instance
		// present but not yet initialized.
		if ((fmaCore == null) || (!fmaCore.initialized)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return Returns true if the core is initialized otherwise returns false
	 */
	synchronized public static boolean isInit() {
		if (fmaCore == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * This method enables the analytics core
	 * It must be called once by the application
	 * @param  params    VOFmaParams  List of parameters used during the service execution
	 * @param  listener  VOFmaManagerInitListener
	 * @throws VOAnalyticsException e
	 * Throws ERROR_ALREADY_DONE if the method was already called
	 */
	synchronized public static void init(
			@NonNull VOFmaParameters params,
			@NonNull VOFmaManagerInitListener listener
	) throws VOAnalyticsException {

		// A second init is rejected instead of replacing the core, so the first listener and
		// parameters stay in effect until terminate clears the field.
		if (fmaCore != null) {
			// core already initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_ALREADY_DONE);
		}

		// The field is set before initialize runs, so isInit turns true at once while isReady
		// stays false until the core reports itself initialized.
		fmaCore = new FmaInstance();
		fmaCore.initialize(params, listener);
	}

	synchronized public static void init(
			@NonNull VOFmaParameters params,
			@NonNull VOFmaManagerInitListener listener,
			@NonNull VOFmaManagerInitMarker marker
	) throws VOAnalyticsException {

		// The marker is never read; this overload behaves exactly like the two-argument init,
		// including the ERROR_ALREADY_DONE check.
		if (fmaCore != null) {
			// core already initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_ALREADY_DONE);
		}

		fmaCore = new FmaInstance();
		fmaCore.initialize(params, listener);
	}

	/**
	 * This method stops the analytics service
	 * @throws VOAnalyticsException   if the service is not initialized
	 */
	synchronized public static void terminate()
	throws VOAnalyticsException {

		if (fmaCore == null) {
			// not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		// Shutdown comes before the handle is closed and the channel terminated; the callbacks,
		// handle and channel are cleared afterwards so a later init starts from a fresh instance.
		fmaCore.shutdown();
		fmaCore.ccda.close(fmaCore.ccdaHandle);
		fmaCore.ccda.terminate();
		fmaCore.ccda = null;
		fmaCore.initCallback = null;
		fmaCore.sessionCallback = null;
		fmaCore.ccdaHandle = -1;
		// Clearing the field last makes every other entry point throw ERROR_NOT_INITIALIZED again
		// and allows init to be called once more. The cached UI logger is not reset here.
		fmaCore = null;
	}

	/**
	 * @return Returns the version of the Analytics service
	 */
	public static String getVersion() {
		return "2.9.1";
	}

	/**
	 * @return Returns the instance of the UI logger feature
	 * @throws VOAnalyticsException    if not initialized
	 */
	public static VoFmaUiLogger getUiLogger() throws VOAnalyticsException {

		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		// The UI logger is created lazily once and then reused for the life of the process, across
		// terminate and a new init.
		if (uiLogger == null) {
			uiLogger = VoFmaUiLogger.init();
		}

		return uiLogger;
	}

	/**
	 * Returns the list of parameters used during the analytics session
	 * @return VOFmaParameters
	 */
	public static VOFmaParameters getParameters()
	throws VOAnalyticsException {

		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		return fmaCore.parameters;
	}

	/**
	 * This method logs a typed event
	 * @param  severity		         VOEventSeverity  Severity of the event
	 * @param  eventType 	         VOEventType      Type of event
	 * @param  message               String           Message associated with the event
	 * @param  additionalEventParams JSONObject       Additional event data
	 * @throws VOAnalyticsException if the service is not initialized
	 */

	public static void logTypedEvent(@NonNull VOEventSeverity severity,
								  @NonNull VOEventType eventType,
								  @NonNull String message,
								  @NonNull JSONObject additionalEventParams)
			throws VOAnalyticsException {

		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		fmaCore.logEvent(severity, eventType, message, additionalEventParams);
	}


	public static void logError(@NonNull VoFmaError error) throws VOAnalyticsException {

		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		// Reached only when a caller ignores the NonNull annotation; the missing-core check runs
		// first, so an uninitialized library reports that error instead.
		if (error == null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

		String errorCode         = error.getErrorCode();
		String internalErrorCode = error.getInternalErrorCode();
		String errorDescription  = error.getErrorDescription();
		String errorCategory     = error.getErrorCategory();

		try {
			// The event starts from the UI logger's common metadata, so logging an error also
			// creates the UI logger if it does not exist yet.
			JSONObject eventData = getUiLogger().getJsonEventWithCommonMetadata();

			// Each field is optional: a null getter result leaves its key out of the payload
			// instead of storing a null value.
			if ( errorCode != null )
			{
				eventData.put("ERROR_CODE", errorCode);
			}

			if ( internalErrorCode != null )
			{
				eventData.put("INTERNAL_ERROR_CODE", internalErrorCode);
			}

			if ( errorDescription != null )
			{
				eventData.put("ERROR_DESCRIPTION", errorDescription);
			}

			if ( errorCategory != null )
			{
				eventData.put("ERROR_CATEGORY", errorCategory);
			}

			fmaCore.logEvent(VOEventSeverity.SEVERITY_INFO, VOEventType.LOG_ERROR, "LOG_ERROR", eventData);

		} catch (Exception e) {
			e.printStackTrace();
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
	}

	public static void logEvent(
			@NonNull VOEventSeverity severity,
			@NonNull String title,
			@NonNull String message
	)
	throws VOAnalyticsException {

		String result;
		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		if ((severity == null)  ||
		    (title    == null)  ||
		    (message  == null)) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
		}

        // Until the core has its common parameters, log events are dropped without an error.
        if (null == fmaCore.commonParams) {
            // core params not initialized
            return;
        }

		// Building data payload
        long unixTime = System.currentTimeMillis();
		JSONObject logParams = new JSONObject();
		AnalyticsUtils.putSafe(logParams, "severity", severity);
		AnalyticsUtils.putSafe(logParams, "title", title);
		AnalyticsUtils.putSafe(logParams, "msg", message);
        // Both forms come from the same clock reading, so the readable timestamp and the
        // millisecond timestamp always agree.
        AnalyticsUtils.putSafe(logParams,"readable_timestamp", NetUtils.formatTimestamp(unixTime));
        AnalyticsUtils.putSafe(logParams,"timestamp", unixTime);
		// Building whole logging event
		AnalyticsUtils.putSafe(fmaCore.commonParams, "event_type", "LOG_EVENT");
		AnalyticsUtils.putSafe(fmaCore.commonParams, "log_event", logParams);
		// Sending the event
		result = fmaCore.pushEvent("logging", fmaCore.commonParams, null);
		// A non-null result from pushEvent is an error text and is passed on inside the exception.
		if (result != null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, result);
		}
	}

	/**
	 * This method returns latest WIFI parameters captured by the SDK
	 * @return Its an hash map where:
	 * 		   Keys:     One of the WIFI parameter recorded by the SDK
	 * 		   Values:   the actual values the SDK recorded lately
	 * @throw  VOAnalyticsException  if the service parameters is not initialized
	 */
	public static HashMap<VOWifiParameters, String> getWifiParameters()
			throws VOAnalyticsException
	{
		HashMap<VOWifiParameters, String> map;

		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		// retrieves current wifi info
		AnalyticsUtils.WifiSnapshot snapshot = AnalyticsUtils.getWifiInfo(fmaCore.parameters.mApplicationContext);

		// retrieves wifi score
		int wifiOverallScoreAsInt = -1;
		// Without a wifi monitor the score stays at -1, which is reported as "Unavailable" rather
		// than as a number.
		if (fmaCore.wifiMonitor != null) {
			wifiOverallScoreAsInt = (int) fmaCore.wifiMonitor.score(snapshot).score;
		}

		// Stores values as a hash map
		map = new HashMap<>();

		map.put(VOWifiParameters.OVERALL_SCORE,        (wifiOverallScoreAsInt < 0) ? "Unavailable" : String.valueOf(wifiOverallScoreAsInt));
		map.put(VOWifiParameters.RSSI_SCORE,           String.valueOf(snapshot.signalLevel));
		map.put(VOWifiParameters.RSSI,                 String.valueOf(snapshot.rssi));
		map.put(VOWifiParameters.LINK_SPEED,           String.valueOf(snapshot.linkSpeed));
		// The BSSID is stored as the snapshot holds it and may be null, unlike the numeric
		// entries, which are always converted to text.
		map.put(VOWifiParameters.BSSID,                snapshot.bssid);
		map.put(VOWifiParameters.PING_RESPONSE_TIME,   String.valueOf(snapshot.pingMs));
		// The snapshot carries no channel width, so this entry is always "Unavailable".
		map.put(VOWifiParameters.CHANNEL_WIDTH,        "Unavailable");
		map.put(VOWifiParameters.FREQUENCY,            String.valueOf(snapshot.frequency));
		map.put(VOWifiParameters.STATUS,               snapshot.connected ? "UP" : "DOWN");

		return map;
	}

	/**
	 * This method returns a score that symbolizes the overall quality of the WIFI connection
	 * @return String   String value of the overall WIFI score
	 * @throw  VOAnalyticsException  if the service parameters is not initialized
	 */
	public static String getWifiOverallScore()
	throws VOAnalyticsException
	{
		int wifiOverallScoreAsInt = -1;

		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}
		if (fmaCore.wifiMonitor != null) {
			// Here the monitor is given no snapshot, and a missing monitor yields the text "-1"
			// rather than "Unavailable" as in getWifiParameters.
			wifiOverallScoreAsInt = (int) fmaCore.wifiMonitor.score(null).score;
		}

		return String.valueOf(wifiOverallScoreAsInt);
	}

	/**
	 * This method removes the "lastBoot" entry stored by the SDK
	 * @throw  VOAnalyticsException  if the service parameters is not initialized
	 */
	public static void cleanStorage()
	throws VOAnalyticsException
	{
		if (fmaCore == null) {
			// core not initialized
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		if (fmaCore.linkScale != null) {
            SQLiteOpenHelper db = fmaCore.linkScale.session.database;
			// '*' and '?' wildcards are mapped to SQL LIKE wildcards
			String pattern = "lastBoot".replace('*', '%').replace('?', '_');
			try {
				// A database error is swallowed, so cleanStorage returns normally even when
				// nothing was deleted. Without the link-scale component it does nothing.
				db.getWritableDatabase().execSQL("delete from LONGS where name like '" + pattern + "'");
			} catch (SQLiteException e) {
				e.toString();
			}
		}
	}

	public static VoFmaAppPbkSessionLogger getAppPbkSessionLogger()
			throws VOAnalyticsException {

		if (fmaCore == null) {
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_NOT_INITIALIZED);
		}

		// A new logger is returned on every call; nothing is cached, unlike the UI logger.
		return new VoFmaAppPbkSessionLogger();
	}
}
