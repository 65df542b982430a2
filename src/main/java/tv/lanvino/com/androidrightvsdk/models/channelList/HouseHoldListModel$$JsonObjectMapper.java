/*
 * Converts a HouseHoldListModel to and from JSON using Jackson's streaming API, as a LoganSquare
 * JsonMapper. parse checks that the stream sits on an object and passes each key's value to
 * parseField. parseField sets externalChannelId or responseElementType and ignores every other
 * key. serialize writes those two keys back and skips any that are null.
 */
package tv.lanvino.com.androidrightvsdk.models.channelList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HouseHoldListModel$$JsonObjectMapper extends JsonMapper<HouseHoldListModel> {

  /**
   * Returns null when the value is not a JSON object, such as a JSON null, after stepping past it.
   * A parser with no current token is advanced once first.
   */
  public final HouseHoldListModel parse(JsonParser jsonParser) throws IOException {
    HouseHoldListModel instance = new HouseHoldListModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested content under an unknown key, such as "extra":{"a":1}, so the loop stays
      // on this object's keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public final void parseField(HouseHoldListModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("externalChannelId".equals(fieldName)) {
      // A JSON null or a non-scalar value gives null here, the same result as a missing key.
      instance.setExternalChannelId(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Passing false writes only the two fields, for a caller that opens and closes the enclosing
   * object itself.
   */
  public final void serialize(HouseHoldListModel instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if(instance.getExternalChannelId() != null) {
      jsonGenerator.writeStringField("externalChannelId", instance.getExternalChannelId());
    }
    if(instance.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", instance.getResponseElementType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
