/*
 * Maps a ResponseMetaModel to and from JSON with LoganSquare, writing its public fields directly
 * rather than through setters. parse walks the keys of one object and lets parseField fill
 * fullLength, request and timestamp; keys that match none of these are skipped.
 */
package tv.lanvino.com.androidrightvsdk.models.base;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResponseMetaModel$$JsonObjectMapper extends JsonMapper<ResponseMetaModel> {
  @Override
  public final ResponseMetaModel parse(JsonParser jsonParser) throws IOException {
    ResponseMetaModel object = new ResponseMetaModel();
    if (jsonParser.getCurrentToken() == null)
        jsonParser.nextToken();
    // Anything other than an object, such as a JSON null, yields null instead of an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(object, fieldName, jsonParser);
        jsonParser.skipChildren();
    }
    return object;
  }
  
  @Override
  public final void parseField(ResponseMetaModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fullLength".equals(fieldName)) {
        // getValueAsInt gives 0 for a JSON null, so a null length reads the same as a length of 0.
        object.fullLength = jsonParser.getValueAsInt();
    } else if ("request".equals(fieldName)) {
        object.request = jsonParser.getValueAsString(null);
    } else if ("timestamp".equals(fieldName)) {
        object.timestamp = jsonParser.getValueAsLong();
    }
  }
  
  @Override
  public final void serialize(ResponseMetaModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // fullLength and timestamp are primitives, so they are always written, as 0 when never set;
    // only request is left out when null.
    jsonGenerator.writeNumberField("fullLength", object.fullLength);
    if (object.request != null) {
      jsonGenerator.writeStringField("request", object.request);
    }
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
