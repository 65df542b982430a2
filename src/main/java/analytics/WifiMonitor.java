/*
 * Background thread that samples Wi-Fi state every sampleIntervalMs, stores each sample in the
 * wifiParams table and scores it with weighted scales. A score outside [lowerBound, upperBound]
 * triggers an immediate change report; otherwise, once nextReportTime has passed, it pushes a
 * periodic report of min, max, average and standard deviation computed from the stored samples and
 * clears the table after a successful push. The scales, thresholds, bounds, report templates and
 * timing fields are public and are read directly by run and score, so they are expected to be
 * assigned before the thread starts. FmaInstance.shutdown stops it through running and interrupt.
 */
package analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvanex.analytics.ccda.NetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class WifiMonitor extends Thread {
    public final AtomicBoolean running = new AtomicBoolean(false);

    public FmaInstance fma = null;
    public double[] thresholds = null;
    public int sampleCount = 0;
    /**
     * Delay added to the current time after each successful periodic push to give nextReportTime,
     * which is epoch milliseconds and is also stored under "wifiNextReportTimestampMs".
     */
    public int reportDelayMs = 0;
    public long nextReportTime = 0;
    public int sampleIntervalMs = 0;
    /**
     * When both bounds are equal, as with the default -1 and -1, change reports are disabled.
     */
    public double lowerBound = -1;
    public double upperBound = -1;
    public WifiScale linkSpeedScale;
    public WifiScale pingScale;
    public WifiScale rssiScale;
    public WifiScale frequencyScale;
    public WifiScale valueScale;
    public JSONObject periodicReport = null;
    public JSONObject changeReport = null;

    /**
     * run passes the score level, not the raw score, as score.
     */
    public static JSONObject wifiToJson(AnalyticsUtils.WifiSnapshot network, int score) {
        JSONObject json = new JSONObject();

        AnalyticsUtils.putSafe(json, "bssid", network.bssid);
        AnalyticsUtils.putSafe(json, "rssi_dbm", network.rssi);
        AnalyticsUtils.putSafe(json, "frequency", network.frequency);
        AnalyticsUtils.putSafe(json, "link_speed", network.linkSpeed);
        AnalyticsUtils.putSafe(json, "ping_ms", network.pingMs);
        AnalyticsUtils.putSafe(json, "score", score);

        return json;
    }

    /**
     * Reads value, coeff, min and max from keys formed as prefix plus that name; value defaults to
     * 0 and the scale is valid only when coeff, min and max are all present.
     */
    public static final class WifiScale {
        public final boolean valid;
        public final double value;
        public final double coeff;
        public final double min;
        public final double max;

        public WifiScale(JsonPathReader ini, String prefix) {
            this.value = ini.getDouble(prefix + "value", 0);
            this.coeff = ini.getDouble(prefix + "coeff", Double.NaN);
            this.min = ini.getDouble(prefix + "min", Double.NaN);
            this.max = ini.getDouble(prefix + "max", Double.NaN);
            this.valid = (!Double.isNaN(this.coeff)
                    && (!Double.isNaN(this.min))
                    && (!Double.isNaN(this.max)));
        }

        // Weighted value clamped to [min, max]
        public final double scale(double val) {
            // Example with coeff 2, min 0, max 10: val 3 gives 6, val 7 gives 14, clamped to 10,
            // and val -1 gives -2, clamped to 0; an invalid scale always yields 0.
            return this.valid ? Double.compare(coeff * val, min) <= 0 ? min : Double.compare(coeff * val, max) >= 0 ? max : (coeff * val) : 0;
        }
    }

    /**
     * The -1 defaults mark a result that was not scored, returned when Wi-Fi is disconnected or a
     * scale is missing.
     */
    public static final class WifiScore {
        public double score = -1;
        public int level = -1;
    }

    /**
     * The total is the sum of four scaled measurements plus valueScale applied to its own
     * configured value, which adds the same amount to every score.
     */
    public final WifiScore score(AnalyticsUtils.WifiSnapshot snapshot) {
        if (snapshot == null)
            snapshot = AnalyticsUtils.getWifiInfo(fma.parameters.mApplicationContext);
        if (!snapshot.connected) return new WifiScore();

        if ((linkSpeedScale == null)
                || (pingScale == null)
                || (rssiScale == null)
                || (frequencyScale == null)
                || (valueScale == null)) {
            Objects.toString(this.linkSpeedScale);
            Objects.toString(this.pingScale);
            Objects.toString(this.rssiScale);
            Objects.toString(this.frequencyScale);
            Objects.toString(this.valueScale);
            return new WifiScore();
        }
        double score = linkSpeedScale.scale(snapshot.linkSpeed)
                + pingScale.scale(snapshot.pingMs)
                + rssiScale.scale(snapshot.rssi)
                + frequencyScale.scale(snapshot.frequency)
                + valueScale.scale(valueScale.value);
        // The level is the index of the first threshold the score reaches
        int level = 0;
        // With thresholds {80, 50, 20}, a score of 60 fails 80, reaches 50 and gets level 1; a
        // score of 10 reaches none and gets level 3, the array length.
        while ((level < thresholds.length)
                && (score < thresholds[level]))
            level++;
        WifiScore network = new WifiScore();
        network.level = level;
        network.score = score;
        return network;
    }

    /**
     * Runs one table query per column and collects each into a list; returns null when no rssi
     * value was read, and if any step throws, the exception is printed and the keys put so far are
     * returned.
     */
    public final JSONObject buildStats() {
        JSONObject stats = new JSONObject();
        try {
            LocalDbHelper db = fma.database;
            List<Double> rssiDbm = new ArrayList<Double>();
            Cursor res = db.queryWifiParams();
            while (res != null && res.moveToNext()) {
                try {
                    int index = res.getColumnIndexOrThrow("rssiDbm");
                    double rssi = res.getDouble(index);
                    rssiDbm.add(rssi);
                } catch (Exception e) {
                    e.toString();
                }
            }
            if (res != null) res.close();

            LocalDbHelper wifiParams = fma.database;
            // A null result makes run skip the periodic push and leave nextReportTime unchanged,
            // so the check is repeated next cycle.
            if (rssiDbm.size() == 0) {
                return null;
            }

            double maxValue = Collections.max(rssiDbm);
            stats.put("rssi_dbm_max", Double.toString(maxValue));
            double minValue = Collections.min(rssiDbm);
            stats.put("rssi_dbm_min", Double.toString(minValue));
            double avgValue = AnalyticsUtils.average(rssiDbm);
            stats.put("rssi_dbm_average", Double.toString(avgValue));
            double standardDev = AnalyticsUtils.stdDev(rssiDbm);
            stats.put("rssi_dbm_standard_deviation", Double.toString(standardDev));

            List<Double> linkSpeeds = new ArrayList<Double>();
            Cursor res2 = wifiParams.queryWifiParams();
            while (res2.moveToNext()) {
                try {
                    int index = res2.getColumnIndexOrThrow("linkSpeed");
                    linkSpeeds.add(res2.getDouble(index));
                } catch (Exception e) {
                    e.toString();
                }
            }
            res2.close();
            stats.put("link_speed_max", Double.toString(Collections.max(linkSpeeds)));
            stats.put("link_speed_min", Double.toString(Collections.min(linkSpeeds)));
            stats.put("link_speed_average", Double.toString(AnalyticsUtils.average(linkSpeeds)));
            stats.put("link_speed_standard_deviation", Double.toString(AnalyticsUtils.stdDev(linkSpeeds)));

            List<Double> frequencies = new ArrayList<Double>();
            Cursor res3 = wifiParams.queryWifiParams();
            while (res3.moveToNext()) {
                try {
                    int index = res3.getColumnIndexOrThrow("frequency");
                    frequencies.add(res3.getDouble(index));
                } catch (Exception e) {
                    e.toString();
                }
            }
            res3.close();

            stats.put("frequency_max", Double.toString(Collections.max(frequencies)));
            stats.put("frequency_min", Double.toString(Collections.min(frequencies)));
            stats.put("frequency_average", Double.toString(AnalyticsUtils.average(frequencies)));
            stats.put("frequency_standard_deviation", Double.toString(AnalyticsUtils.stdDev(frequencies)));

            List<Double> pings = new ArrayList<Double>();
            Cursor res4 = wifiParams.queryWifiParams();
            while (res4.moveToNext()) {
                try {
                    int index = res4.getColumnIndexOrThrow("pingMs");
                    pings.add(res4.getDouble(index));
                } catch (Exception e) {
                    e.toString();
                }
            }
            res4.close();

            stats.put("ping_ms_max", Double.toString(Collections.max(pings)));
            stats.put("ping_ms_min", Double.toString(Collections.min(pings)));
            stats.put("ping_ms_average", Double.toString(AnalyticsUtils.average(pings)));
            stats.put("ping_ms_standard_deviation", Double.toString(AnalyticsUtils.stdDev(pings)));
            // The BSSID reported is the last entry of the list returned by getBssids.
            stats.put("bssid", db.getBssids().get((db.getBssids().size()) - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stats;
    }

    @Override
    public final void run() {
        running.set(true);
        while (running.get()) {
            try {
                AnalyticsUtils.WifiSnapshot snapshot = AnalyticsUtils.getWifiInfo(fma.parameters.mApplicationContext);
                // Every sample is stored before scoring, so periodic statistics also include
                // samples that caused change reports.
                fma.database.insertWifiParams(snapshot, sampleIntervalMs);
                WifiScore score = score(snapshot);
                boolean scoreChanged = false;
                // With bounds 40 and 70, a score of 75 or 30 is a change and 55 is not; a
                // disconnected sample scores -1 and so also counts as a change.
                if (upperBound != lowerBound)
                    scoreChanged = (score.score > upperBound) || (score.score < lowerBound);
                // Rechecks the flag after the slow sampling step so a stop requested meanwhile
                // pushes nothing.
                if (!running.get())
                    break;
                if (scoreChanged) {
                    JSONObject wifiEvent = WifiMonitor.wifiToJson(snapshot, score.level);
                    AnalyticsUtils.putSafe(changeReport, "wifi", wifiEvent);
                    fma.pushEvent("wifi", changeReport, null);
                } else if (System.currentTimeMillis() > nextReportTime) {
                    JSONObject pReport = buildStats();
                    if (pReport != null) {
                        AnalyticsUtils.putSafe(periodicReport, "wifi", pReport);
                        String error = fma.pushEvent("wifi", periodicReport, null);
                        // Only a successful push advances nextReportTime and deletes samples;
                        // after a failure the samples are kept and the push is retried next cycle.
                        if (error == null) {
                            nextReportTime = System.currentTimeMillis() + reportDelayMs;
                            fma.database.putLong(nextReportTime, "wifiNextReportTimestampMs");
                            // Samples already reported are discarded
                            SQLiteDatabase db = fma.database.getWritableDatabase();
                            // If the delete throws, the transaction ends without being marked
                            // successful and is rolled back, keeping the samples.
                            db.beginTransaction();
                            try {
                                db.delete("wifiParams", null, null);
                                db.setTransactionSuccessful();
                            } catch (Exception ignored) {
                            } finally {
                                db.endTransaction();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception only ends the current iteration; the loop still sleeps and
                // continues.
                e.getMessage();
                e.printStackTrace();
            }
            // The loop sleeps for sampleIntervalMs. A false result from sleep ends the loop as well.
            if (!NetUtils.sleep(sampleIntervalMs)) break;
        }
    }

}
