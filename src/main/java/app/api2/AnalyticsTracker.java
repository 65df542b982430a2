/*
 * Contract for setting user properties and logging named events with Bundle data.
 */
package app.api2;

import android.os.Bundle;

/**
 * Simple analytics tracker
 */
public interface AnalyticsTracker {
    void setUserProperty(String key, String value);

    void logEvent(String name, Bundle bundle);
}
