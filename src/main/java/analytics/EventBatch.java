/*
 * Holds one event category's pending events, a header of common fields and the count and age
 * limits read from properties under the given prefix; FmaInstance.logEvent appends to it and
 * pushes it when a limit is reached.
 */
package analytics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventBatch {

    public final FmaInstance fma;
    public long lastBatchTime = 0;
    public int maxCount = 120;
    public long maxAgeMs = 60 * 60;
    public String batchName = null;
    public JSONObject batchHeader = null;
    public JSONArray events = null;

    public EventBatch(FmaInstance fma, String group, String type, JsonPathReader properties, String prefix) {
        this.fma = fma;
        this.batchHeader = new JSONObject();
        this.events = new JSONArray();
        this.batchName = type;
        maxCount = Integer.max(properties.getInt(120, prefix + "maxNb"), 1);
        // maxTime is read in seconds and scaled to milliseconds, with negatives raised to 0, so
        // the default 3600 gives 3,600,000 ms; maxCount is likewise at least 1.
        maxAgeMs = 1000 * Integer.max(properties.getInt(3600, prefix + "maxTime"), 0);
        AnalyticsUtils.addCommonFields(batchHeader, fma, group);
    }
}
