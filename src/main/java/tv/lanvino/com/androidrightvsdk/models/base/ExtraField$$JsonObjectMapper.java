/*
 * Reads and writes an ExtraField as a flat JSON object with the string keys name,
 * responseElementType and value, for the LoganSquare library. parse checks that the parser sits on
 * an object, then hands each key to parseField, which passes the matching string to its setter;
 * serialize writes back only the fields that are not null.
 */
package tv.lanvino.com.androidrightvsdk.models.base;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExtraField$$JsonObjectMapper extends JsonMapper<ExtraField> {
  @Override
  public final ExtraField parse(JsonParser jsonParser) throws IOException {
    ExtraField object = new ExtraField();
    if (jsonParser.getCurrentToken() == null)
        jsonParser.nextToken();
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    // Each pass reads one key, moves to its value and lets parseField take it; skipChildren then
    // steps over an object or array value that parseField did not consume, so an unknown nested
    // value cannot derail the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(object, fieldName, jsonParser);
        jsonParser.skipChildren();
    }
    return object;
  }
  
  @Override
  public final void parseField(ExtraField object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
        object.setName(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
        object.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
        object.setValue(jsonParser.getValueAsString(null));
    }
  }
  
  @Override
  public final void serialize(ExtraField object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
