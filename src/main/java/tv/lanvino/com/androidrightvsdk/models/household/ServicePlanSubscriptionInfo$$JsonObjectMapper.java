/*
 * Converts ServicePlanSubscriptionInfo objects to and from JSON with the same token walk as the
 * plan mapper. parse accepts only an object, passes each field to parseField, and skips whatever
 * that leaves unread. The service and servicePlan values go to the nested mappers held in the
 * static fields, while dates are read as long values and storeType as a string. serialize always
 * writes the four dates, and writes the nested objects and storeType only when they are non-null.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ServicePlanSubscriptionInfo$$JsonObjectMapper extends b_2<ServicePlanSubscriptionInfo> {

  private static final b_2<tv.lanvino.com.androidrightvsdk.models.household.Service> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICE__JSONOBJECTMAPPER = c_2.b(tv.lanvino.com.androidrightvsdk.models.household.Service.class);

  private static final b_2<tv.lanvino.com.androidrightvsdk.models.household.ServicePlan> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLAN__JSONOBJECTMAPPER = c_2.b(tv.lanvino.com.androidrightvsdk.models.household.ServicePlan.class);

  @Override
  public final ServicePlanSubscriptionInfo parse(JsonParser jsonParser) throws IOException {
    ServicePlanSubscriptionInfo object = new ServicePlanSubscriptionInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object start such as JSON null returns null after skipping any array value. A caller
    // parsing an embedded subscription therefore gets null rather than an empty object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // skipChildren moves past the object or array value of an unknown key, so the next nextToken
      // lands on the following field name.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public final void parseField(ServicePlanSubscriptionInfo objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activationDate".equals(fieldName)) {
      objectInstance.setActivationDate(jsonParser.getValueAsLong());
    } else if ("expirationDate".equals(fieldName)) {
      objectInstance.setExpirationDate(jsonParser.getValueAsLong());
    } else if ("removalRequestDate".equals(fieldName)) {
      objectInstance.setRemovalRequestDate(jsonParser.getValueAsLong());
    } else if ("service".equals(fieldName)) {
      // Whatever the nested mapper returns is stored as is, including null.
      objectInstance.setService(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("servicePlan".equals(fieldName)) {
      objectInstance.setServicePlan(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("startDate".equals(fieldName)) {
      objectInstance.setStartDate(jsonParser.getValueAsLong());
    } else if ("storeType".equals(fieldName)) {
      objectInstance.setStoreType(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public final void serialize(ServicePlanSubscriptionInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, the caller must already have opened an object and closes it itself, so
    // these fields are merged into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The four dates are primitives and are written every time, as 0 when never set. A round trip
    // therefore always brings back a number, never a missing value.
    jsonGenerator.writeNumberField("activationDate", object.getActivationDate());
    jsonGenerator.writeNumberField("expirationDate", object.getExpirationDate());
    jsonGenerator.writeNumberField("removalRequestDate", object.getRemovalRequestDate());
    if (object.getService() != null) {
      // The field name is written first and the nested serialize gets true, so the service appears
      // as its own object under that key. A null service leaves the key out, and parse then leaves
      // service null.
      jsonGenerator.writeFieldName("service");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICE__JSONOBJECTMAPPER.serialize(object.getService(), jsonGenerator, true);
    }
    if (object.getServicePlan() != null) {
      jsonGenerator.writeFieldName("servicePlan");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLAN__JSONOBJECTMAPPER.serialize(object.getServicePlan(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("startDate", object.getStartDate());
    if (object.getStoreType() != null) {
      jsonGenerator.writeStringField("storeType", object.getStoreType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
