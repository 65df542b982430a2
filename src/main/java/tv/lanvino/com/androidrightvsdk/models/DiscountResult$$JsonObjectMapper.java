/*
 * Reads and writes a DiscountResult as JSON through LoganSquare. Only the response key is handled
 * here, by the Discount mapper. Every other key goes to the BaseResult mapper's parseField, so the
 * fields inherited from BaseResult are read by that mapper. On output, response comes first and
 * the BaseResult fields follow inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.order.Discount;

public final class DiscountResult$$JsonObjectMapper extends JsonMapper<DiscountResult> {

  /**
   * This is the mapper for the superclass. parseField and serialize both delegate to it, so the
   * inherited keys are handled in one place, not in each result mapper.
   */
  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  private static final JsonMapper<Discount> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_DISCOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Discount.class);

  @Override
  public DiscountResult parse(JsonParser jsonParser) throws IOException {
    DiscountResult instance = new DiscountResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop stops at this object's closing brace. Nested objects are used up by the nested
    // mappers or by skipChildren, so their closing tokens never reach this test.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DiscountResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_DISCOUNT__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DiscountResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_DISCOUNT__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    // Passing false stops the parent mapper from opening a second object, so its keys sit beside
    // response.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
