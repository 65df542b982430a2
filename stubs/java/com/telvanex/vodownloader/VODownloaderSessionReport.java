// Part of the player SDK that is not in this tree: the downloader's session report, the JSON text
// the native downloader writes, read value by value.
package com.telvanex.vodownloader;

import org.json.JSONException;
import org.json.JSONObject;

public class VODownloaderSessionReport {

    String rawReport;

    /** The value under key in the report, or null when absent or unreadable. */
    public Object getValue(String key) {
        if (rawReport == null) {
            return null;
        }
        try {
            JSONObject report = new JSONObject(rawReport);
            return report.has(key) ? report.get(key) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(rawReport);
    }
}
