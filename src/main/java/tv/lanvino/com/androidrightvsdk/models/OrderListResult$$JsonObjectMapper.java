/*
 * Reads and writes OrderListResult as a JSON object with LoganSquare over Jackson's streaming API.
 * parse walks each field and passes it to parseField, which turns "response" into a container of
 * order models through the shared converter and forwards every other name to the BaseResult
 * mapper. serialize has the converter write "response" and then lets the BaseResult mapper add its
 * fields inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToOrderResponseVideoModelConverter;

public final class OrderListResult$$JsonObjectMapper extends JsonMapper<OrderListResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);

  @Override
  public final OrderListResult parse(JsonParser jp) throws IOException {
    OrderListResult object = new OrderListResult();
    // No token is current until the parser has been advanced once, so it is moved to the opening
    // brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
      while (jp.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jp.getCurrentName();
        jp.nextToken();
        parseField(object, fieldName, jp);
        // Skips whatever is left of a nested value after parseField, so the next step reaches a
        // field name or the closing brace.
        jp.skipChildren();
      }
      return object;
    } else {
      // When the input is not an object, its value is skipped and null is returned.
      jp.skipChildren();
      return null;
    }
  }

  /**
   * One converter instance is shared by all calls to this mapper.
   */
  protected static final ListToOrderResponseVideoModelConverter listToOrderResponseVideoModelConverter = new ListToOrderResponseVideoModelConverter();

  @Override
  public final void parseField(OrderListResult object, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      object.setResponse(listToOrderResponseVideoModelConverter.read(jp));
      return;
    }
    parentObjectMapper.parseField(object, fieldName, jp);
  }

  @Override
  public final void serialize(OrderListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jgen.writeStartObject();
    }

    listToOrderResponseVideoModelConverter.write(object.getResponse(), "response", jgen);

    // false means the parent writes its fields into the object already open here instead of
    // starting a new one.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
        jgen.writeEndObject();
    }
  }

}
