/*
 * Converts SubscriptionResult to and from JSON with the Jackson streaming API. parse walks one
 * JSON object and routes each field through parseField. That method gives "response" to the field
 * typed for SubscriptionResponse and all other names to parentObjectMapper, typed for BaseResult.
 * serialize writes response as a nested object, then has parentObjectMapper append the base fields
 * to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.household.SubscriptionResponse;

public final class SubscriptionResult$$JsonObjectMapper extends b_2<SubscriptionResult> {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  private static final b_2<SubscriptionResponse> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SUBSCRIPTIONRESPONSE__JSONOBJECTMAPPER = c_2.b(SubscriptionResponse.class);

  @Override
  public final SubscriptionResult parse(JsonParser jp) throws IOException {
    SubscriptionResult instance = new SubscriptionResult();
    // A parser that has not been advanced has no current token yet, so one is read before the type
    // check.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on a field name or the closing brace.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(SubscriptionResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SUBSCRIPTIONRESPONSE__JSONOBJECTMAPPER.parse(jp));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jp);
  }

  @Override
  public final void serialize(SubscriptionResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null response leaves the "response" name out of the output entirely; only non-null values
    // are written, as a full object with its own braces.
    if (object.getResponse() != null) {
      jgen.writeFieldName("response");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SUBSCRIPTIONRESPONSE__JSONOBJECTMAPPER.serialize(object.getResponse(), jgen, true);
    }
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
