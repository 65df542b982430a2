/*
 * Interface for measurement operations: reading conditional and plain user properties, the app
 * instance and GMP app ids, the current screen name and class, and the last event time. It also
 * logs events, sets defaults, and clears conditional or plain user properties.
 */
package app.playback2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {
  List<Bundle> getConditionalUserProperties(String packageName, String filter);

  int getMaxUserProperties(String appId);

  Map<String, Object> getUserProperties(
      String appId, String origin, boolean includeInternalKeys);

  void setUserScope(String name);

  String getAppInstanceId();

  String getCurrentScreenClass();

  String getCurrentScreenName();

  String getGmpAppId();

  long getLastEventTime();

  void setConditionalDefaults(Bundle conditionalUserProperty);

  void logEvent(String origin, String name, Bundle params);

  void unsetUserProperty(String propertyName);

  void clearConditionalUserProperty(
      String userPropertyName, String origin, Bundle cleanedAppParams);
}
