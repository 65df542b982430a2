/*
 * Converts a HouseHoldResult to and from JSON through LoganSquare. The response key is read and
 * written by the HouseHold mapper, and any other key is passed to the BaseResult mapper. parse
 * sets up the parser, returns null for a value that is not an object, and then dispatches each
 * field in turn. serialize nests the household under response and then appends the BaseResult keys
 * to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.auth.HouseHold;

public final class HouseHoldResult$$JsonObjectMapper extends JsonMapper<HouseHoldResult> {

  /**
   * Both mappers come from LoganSquare when the class is initialised. The parent mapper is called
   * with a HouseHoldResult, which it accepts as a BaseResult.
   */
  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  private static final JsonMapper<HouseHold> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_AUTH_HOUSEHOLD__JSONOBJECTMAPPER = LoganSquare.mapperFor(HouseHold.class);

  @Override
  public HouseHoldResult parse(JsonParser jsonParser) throws IOException {
    HouseHoldResult instance = new HouseHoldResult();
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
      // If the parent mapper leaves an object or array value unread, it is skipped here so the
      // loop's next token is a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HouseHoldResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_AUTH_HOUSEHOLD__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HouseHoldResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The braces are written only when the caller asks for them, so this object can also be
    // embedded in one a caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_AUTH_HOUSEHOLD__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
