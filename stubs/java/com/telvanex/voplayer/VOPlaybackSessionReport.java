// Part of the player SDK that is not in this tree: a playback session report. The engine writes
// its report and extras as JSON text; the device fields come from the constructor.
package com.telvanex.voplayer;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class VOPlaybackSessionReport {

    String reportData;
    String reportExtras;
    private final Map<String, Object> deviceValues = new LinkedHashMap<>();

    public VOPlaybackSessionReport() {
    }

    public VOPlaybackSessionReport(Context context, boolean smartLibEnabled, boolean osTampered, String deviceId,
                                   String versionCode, int totalMemoryMb) {
        deviceValues.put("DEV_PACKAGE", context.getPackageName());
        deviceValues.put("DEV_SMARTLIB", smartLibEnabled);
        deviceValues.put("DEV_OS_TAMPERED", osTampered);
        deviceValues.put("DEV_ID", deviceId);
        deviceValues.put("DEV_APP_VERSION_CODE", versionCode);
        deviceValues.put("DEV_MEMORY_MB", totalMemoryMb);
    }

    /** The value under key in the engine's report, else among the device fields; null if absent. */
    public Object getValue(String key) {
        if (reportData != null) {
            try {
                JSONObject report = new JSONObject(reportData);
                if (report.has(key)) {
                    return report.get(key);
                }
            } catch (JSONException ignored) {
            }
        }
        return deviceValues.get(key);
    }

    @Override
    public String toString() {
        return deviceValues + (reportData != null ? " " + reportData : "") + (reportExtras != null ? " " + reportExtras : "");
    }
}
