/*
 * Sets up and drives one analytics session over the Ccda library. initialize checks the
 * parameters, creates the local SQLite tables, builds a JSON configuration and a sorted query
 * string, then opens a session whose handle every later push reuses. logEvent appends events to
 * the per-type EventBatch fields and sends a batch through pushEvent when it reaches its count or
 * age limit; pushEvent stamps network details and a timestamp before calling ccda.push. shutdown
 * stops the three monitor threads and clears the batches and shared state. pushEvent and logEvent
 * rely on parameters, ccda and ccdaHandle, so initialize must succeed first.
 */
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.VOFmaParameters;
import com.telvanex.analytics.ccda.Ccda;
import com.telvanex.analytics.ccda.NetUtils;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FmaInstance {
    public VOFmaParameters parameters = null;

    public String sessionTag = null;
    public LocalDbHelper database = null;
    public AnalyticsUtils.NetworkStatus networkInfo = null;
    public VOFmaManager.VOFmaManagerInitListener initListener = null;
    public ConfigMessageHandler sessionCallback = null;
    public ConsoleLogListener initCallback = null;
    public Ccda ccda = null;
    /**
     * -1 means no open session; initialize resets it and assigns it only after ccda.open succeeds.
     */
    public int ccdaHandle = -1;
    public boolean initialized = false;

    public JSONObject commonParams = null;
    public AnalyticsState linkScale = null;
    public NetworkMonitorThread reportThread = null;
    public ServiceMonitor sessionThread = null;
    public WifiMonitor wifiMonitor = null;

    /**
     * logEvent silently drops events of any type whose batch field here is null.
     */
    public EventBatch navigationBatch = null;
    public EventBatch playbackBatch = null;
    public EventBatch searchBatch = null;
    public EventBatch ratingBatch = null;
    public EventBatch purchaseBatch = null;
    public EventBatch recommendedBatch = null;
    public EventBatch errorBatch = null;

    /**
     * Throws ERROR_BAD_ARGUMENTS before touching any state when parameters or the configuration
     * URL is null; later failures from ccda.initialize or ccda.open throw ERROR_GENERAL_FAILURE
     * with ccdaHandle still -1.
     */
    public final void initialize(VOFmaParameters parameters, VOFmaManager.VOFmaManagerInitListener callback) throws VOAnalyticsException {
        if ((parameters == null)
                || (parameters.mConfigurationUrl == null))
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
        initCallback = new ConsoleLogListener();
        sessionCallback = new ConfigMessageHandler(this);

        ccdaHandle = -1;
        initialized = false;
        initListener = callback;
        this.parameters = parameters;
        ccda = new Ccda();

        LocalDbHelper dbHelper = new LocalDbHelper(parameters.mApplicationContext, "FMA_DATABASE", null, 1);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The "if not exists" clauses let repeated initialize calls reuse an existing
            // database; SQLite errors here are swallowed and database is assigned regardless.
            db.execSQL("create table if not exists LONGS ( id integer primary key , name text unique , value bigint )");
            db.execSQL("create table if not exists BLOBS ( id integer primary key , name text unique , value blob )");
            db.execSQL("create table if not exists wifiParams(id integer primary key, rssiDbm integer, bssid text, frequency integer, linkSpeed integer, pingMs integer, noise integer, timestamp long)");
        } catch (SQLiteException e) {
            e.toString();
        }
        database = dbHelper;

        // Network state is captured once here and is used only for the hashed address sent with
        // the open request.
        networkInfo = AnalyticsUtils.getNetworkState(parameters.mApplicationContext);

        Ccda.get_info();

        JSONObject config = new JSONObject();
        // Each identifier is written under both a CamelCase and a snake_case key, so both
        // spellings reach ccda.initialize.
        AnalyticsUtils.putSafe(config, "DeviceID", parameters.mDeviceID);
        AnalyticsUtils.putSafe(config, "PlayerID", parameters.mPlayerId);
        AnalyticsUtils.putSafe(config, "TerminalID", parameters.mTerminalId);
        AnalyticsUtils.putSafe(config, "SerialNumber", parameters.mSerialNumber);
        AnalyticsUtils.putSafe(config, "DeviceCategory", parameters.mDeviceCategory);
        AnalyticsUtils.putSafe(config, "ApplicationName", parameters.mApplicationName);
        AnalyticsUtils.putSafe(config, "FirmwareVersion", parameters.mFirmwareVersion);
        AnalyticsUtils.putSafe(config, "ApplicationVersion", parameters.mApplicationVersion);
        AnalyticsUtils.putSafe(config, "device_id", parameters.mDeviceID);
        AnalyticsUtils.putSafe(config, "player_id", parameters.mPlayerId);
        AnalyticsUtils.putSafe(config, "terminal_id", parameters.mTerminalId);
        AnalyticsUtils.putSafe(config, "serial_number", parameters.mSerialNumber);
        AnalyticsUtils.putSafe(config, "device_category", parameters.mDeviceCategory);
        AnalyticsUtils.putSafe(config, "application_name", parameters.mApplicationName);
        AnalyticsUtils.putSafe(config, "firmware_version", parameters.mFirmwareVersion);
        AnalyticsUtils.putSafe(config, "application_version", parameters.mApplicationVersion);
        AnalyticsUtils.putSafe(config, "StoragePeriod", 0);

        Context context = parameters.mApplicationContext;
        String ccda_path;
        // Working directory choice: "." without a context, otherwise the app's files directory,
        // falling back to its data directory when getFilesDir returns null.
        if (context == null) {
            ccda_path = ".";
        } else {
            File filesDir = context.getFilesDir();
            ccda_path = (filesDir != null) ? filesDir.getAbsolutePath() : context.getApplicationInfo().dataDir;
        }
        AnalyticsUtils.putSafe(config, "WorkingDir", ccda_path);

        AnalyticsUtils.putSafe(config, "trace_level", "*:4");
        AnalyticsUtils.putSafe(config, "first_recall_delay_sec", "300");

        // Extra parameters are written after all the defaults above, so they are the last values
        // put under their keys.
        if (parameters.mExtraParams != null) {
            Iterator it = parameters.mExtraParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                AnalyticsUtils.putSafe(config, (String) pair.getKey(), pair.getValue());
            }
        }
        config.toString();
        // Any non-zero return is a failure, turned into text by Ccda.error_string for the
        // exception.
        int ret = ccda.initialize(config.toString(), initCallback);
        if (ret != 0)
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, "ccda.initialize returned " + Ccda.error_string(ret));

        String configVariant = null;
        // The value is cast to String, so a config_variant of another type throws
        // ClassCastException here.
        if ((parameters.mExtraParams != null) && parameters.mExtraParams.containsKey("config_variant")) {
            configVariant = (String) parameters.mExtraParams.get("config_variant");
        }

        // The IP address is only sent hashed
        String host_ip_sha256 = null;
        // Without a connection the hash stays null and the ip_address entry below is null.
        if (networkInfo != null && networkInfo.connected) {
            host_ip_sha256 = NetUtils.toHex(NetUtils.sha256(networkInfo.ipAddress), null);
        }

        // TreeMap keeps keys in alphabetical order, so the query string is built in the same order
        // on every run.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("application_version", parameters.mApplicationVersion);
        map.put("firmware_version", parameters.mFirmwareVersion);
        map.put("application", parameters.mApplicationName);
        map.put("device_category", parameters.mDeviceCategory);
        map.put("serial_number", parameters.mSerialNumber);
        map.put("terminal_id", parameters.mTerminalId);
        map.put("vo_player_id", parameters.mPlayerId);

        String time_zone = null;
        try {
            // The current UTC offset, for example "+02:00", or "Z" at zero offset; on failure
            // time_zone stays null.
            time_zone = OffsetDateTime.now().getOffset().toString();
        } catch (Exception e) {
            e.getMessage();
        }
        map.put("time_zone", time_zone);

        map.put("fma_version", "2.9.1");
        map.put("device_model", AnalyticsUtils.getPlatformName(parameters.mApplicationContext));
        map.put("ip_address", host_ip_sha256);
        map.put("config_variant", configVariant);

        String resource = NetUtils.buildQuery(map);


        // On failure ccda.open returns a negative code, which is negated before lookup, so -3 is
        // reported as error_string(3).
        int cfgHandle = ccda.open("FMA", parameters.mConfigurationUrl + "?" + resource, sessionCallback);
        if (cfgHandle < 0)
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, "ccda.open returned " + Ccda.error_string(-cfgHandle));
        ccdaHandle = cfgHandle;
    }

    /**
     * Each thread is told to stop, interrupted to wake it from waiting, then joined, before any
     * field is cleared; events still held in the batches are dropped, not pushed.
     */
    public final void shutdown() {
        if (this.reportThread != null) {
            this.reportThread.running.set(false);
            this.reportThread.interrupt();
            try {
                this.reportThread.join();
            } catch (InterruptedException ignored) {
            }
        }
        if (this.sessionThread != null) {
            this.sessionThread.running.set(false);
            this.sessionThread.interrupt();
            try {
                this.sessionThread.join();
            } catch (InterruptedException ignored) {
            }
        }
        if (this.wifiMonitor != null) {
            this.wifiMonitor.running.set(false);
            this.wifiMonitor.interrupt();
            try {
                this.wifiMonitor.join();
            } catch (InterruptedException ignored) {
            }
        }
        this.reportThread = null;
        this.sessionThread = null;
        this.wifiMonitor = null;

        this.linkScale = null;
        this.navigationBatch = null;
        this.playbackBatch = null;
        this.commonParams = null;

        this.searchBatch = null;
        this.ratingBatch = null;
        this.purchaseBatch = null;
        this.recommendedBatch = null;
        this.errorBatch = null;
        initialized = false;
    }

    /**
     * Returns null on success or an error text; the message object is mutated in place, so a
     * reused header keeps these added keys between pushes.
     */
    public final String pushEvent(String type, JSONObject message, AnalyticsUtils.NetworkStatus status) {
        // A null status means the network state is read fresh for this push.
        if (status == null)
            status = AnalyticsUtils.getNetworkState(parameters.mApplicationContext);
        AnalyticsUtils.putSafe(message, "network_type", status.type);
        AnalyticsUtils.putSafe(message, "ip_address", status.ipAddress);

        AnalyticsUtils.putSafe(message, "timestamp", NetUtils.formatTimestamp(-1));
        String payload = message.toString();
        String error = null;
        int sentHandle = -1;
        if (ccda != null)
            sentHandle = ccda.push(ccdaHandle, type, payload);
        else
            return "VOFmaInstance.subLogEvent ccda not initialized";
        // Any non-zero result from ccda.push counts as an error.
        if (sentHandle != 0) {
            String errMsg = Ccda.error_string(sentHandle);
            error = "ccda.push returned " + Ccda.error_string(sentHandle);
        }
        return error;
    }

    /**
     * Events whose type has no case here or whose batch is null are ignored; a null voEventType
     * makes the switch throw NullPointerException.
     */
    public final void logEvent(VOFmaManager.VOEventSeverity severity, VOFmaManager.VOEventType voEventType, String title, JSONObject json) throws VOAnalyticsException {
        EventBatch eventBatch = null;
        switch (voEventType) {
            case SEARCH:
                eventBatch = searchBatch;
                break;
            case PURCHASE:
                eventBatch = purchaseBatch;
                break;
            case RECOMMENDED:
                eventBatch = recommendedBatch;
                break;
            case PLAYBACK:
                eventBatch = playbackBatch;
                break;
            case LOG_ERROR:
                eventBatch = errorBatch;
                break;
            case NAVIGATION:
                eventBatch = navigationBatch;
                break;
            case CONTENT_RATING:
                eventBatch = ratingBatch;
                break;
        }
        if (eventBatch == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        AnalyticsUtils.putSafe(event, "readable_timestamp", NetUtils.formatTimestamp(currentTime));
        AnalyticsUtils.putSafe(event, "timestamp", currentTime);
        AnalyticsUtils.putSafe(event, "severity", severity);
        AnalyticsUtils.putSafe(event, "title", title);
        AnalyticsUtils.putSafe(event, "msg", json);
        eventBatch.events.put(event);
        // A length of 1 means this event starts a fresh batch, so lastBatchTime records the time
        // of the oldest pending event.
        if (eventBatch.events.length() <= 1) {
            eventBatch.lastBatchTime = currentTime;
        }
        // Flush once the batch is full or its oldest event is too old
        if (eventBatch.events.length() >= eventBatch.maxCount || (currentTime - eventBatch.lastBatchTime) >= eventBatch.maxAgeMs) {
            // The same header object is reused for every flush; batch_log_event is replaced with
            // the current array each time.
            JSONObject message = eventBatch.batchHeader;
            AnalyticsUtils.putSafe(message, "batch_log_event", eventBatch.events);
            String err = eventBatch.fma.pushEvent(eventBatch.batchName, message, null);
            if (err != null) {
                // Throwing before the reset keeps the pending events, and since lastBatchTime is
                // unchanged the next logEvent tries the push again with them.
                throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, err);
            }
            // The emptied array makes the next event's length 1, which resets lastBatchTime.
            eventBatch.events = new JSONArray();
            eventBatch.events = new JSONArray();
        }
    }
}
