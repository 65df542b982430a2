/*
 * Maps Event to and from a flat JSON object whose snake_case keys match the model's fields: seven
 * strings plus the long dts. parse walks the object's keys and passes each value to parseField,
 * which sets the matching field and ignores any other key. serialize writes the keys in
 * alphabetical order and skips null strings. It always writes dts, so an event whose dts was never
 * set carries "dts":0.
 */
package tv.lanvino.com.androidrightvsdk.models.norigin;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Event$$JsonObjectMapper extends JsonMapper<tv.lanvino.com.androidrightvsdk.models.norigin.Event> {

  public final tv.lanvino.com.androidrightvsdk.models.norigin.Event parse(JsonParser jp) throws IOException {
    tv.lanvino.com.androidrightvsdk.models.norigin.Event instance = new tv.lanvino.com.androidrightvsdk.models.norigin.Event();
    // Advancing here handles both a parser handed over before its first token and one that a
    // caller has already placed on the object's start token.
    if (jp.getCurrentToken() == null)jp.nextToken();
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass starts on a key name. nextToken then moves to its value, so parseField always sees
    // the value token, not the key.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public final void parseField(tv.lanvino.com.androidrightvsdk.models.norigin.Event instance, String fieldName, JsonParser jp) throws IOException {
    if ("app_id".equals(fieldName)) {
      instance.setApp_id(jp.getValueAsString(null));
    }
    else if ("client_id".equals(fieldName)) {
      instance.setClient_id(jp.getValueAsString(null));
    }
    else if ("device_id".equals(fieldName)) {
      instance.setDevice_id(jp.getValueAsString(null));
    }
    else if ("device_model".equals(fieldName)) {
      instance.setDevice_model(jp.getValueAsString(null));
    }
    else if ("dts".equals(fieldName)) {
      // getValueAsLong reads a 64-bit number and parses a numeric string. A null or unparseable
      // value gives 0, the same result as an absent key.
      instance.setDts(jp.getValueAsLong());
    }
    else if ("event_type".equals(fieldName)) {
      instance.setEvent_type(jp.getValueAsString(null));
    }
    else if ("user_agent".equals(fieldName)) {
      instance.setUser_agent(jp.getValueAsString(null));
    }
    else if ("version".equals(fieldName)) {
      instance.setVersion(jp.getValueAsString(null));
    }
  }

  /**
   * When writeStartAndEnd is false, only the fields are written, so a caller can add them to an
   * object it has already opened.
   */
  public final void serialize(tv.lanvino.com.androidrightvsdk.models.norigin.Event object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getApp_id() != null) {
      jgen.writeStringField("app_id", object.getApp_id());
    }
    if (object.getClient_id() != null) {
      jgen.writeStringField("client_id", object.getClient_id());
    }
    if (object.getDevice_id() != null) {
      jgen.writeStringField("device_id", object.getDevice_id());
    }
    if (object.getDevice_model() != null) {
      jgen.writeStringField("device_model", object.getDevice_model());
    }
    jgen.writeNumberField("dts", object.getDts());
    if (object.getEvent_type() != null) {
      jgen.writeStringField("event_type", object.getEvent_type());
    }
    if (object.getUser_agent() != null) {
      jgen.writeStringField("user_agent", object.getUser_agent());
    }
    if (object.getVersion() != null) {
      jgen.writeStringField("version", object.getVersion());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
