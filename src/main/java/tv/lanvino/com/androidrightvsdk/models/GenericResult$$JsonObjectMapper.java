/*
 * Converts a GenericResult to and from JSON through LoganSquare. parse reads the top-level object
 * field by field. parseField sends the response key to the GenericResponseModel mapper and every
 * other key to the BaseResult mapper. serialize writes response first and then has the BaseResult
 * mapper add its keys to the same open object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GenericResult$$JsonObjectMapper extends JsonMapper<GenericResult> {

  /**
   * Shared superclass mapper. It is called with the same instance, which works because
   * GenericResult extends BaseResult.
   */
  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  private static final JsonMapper<GenericResponseModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_GENERICRESPONSEMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GenericResponseModel.class);

  @Override
  public GenericResult parse(JsonParser jsonParser) throws IOException {
    GenericResult instance = new GenericResult();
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
      // Discards an object or array value that no mapper read, which keeps the parser in step for
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GenericResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_GENERICRESPONSEMODEL__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GenericResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null response writes no key at all instead of a JSON null.
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_GENERICRESPONSEMODEL__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    // The order is fixed: response is written before the inherited keys, and both go into the
    // object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
