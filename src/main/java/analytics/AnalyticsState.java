/*
 * Holds an FmaInstance session and a JSONObject in public fields that start null.
 */
package analytics;

import org.json.JSONObject;

public final class AnalyticsState {
   public FmaInstance session;
   public JSONObject json;
}
