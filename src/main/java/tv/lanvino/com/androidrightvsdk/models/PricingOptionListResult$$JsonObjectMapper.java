/*
 * Reads and writes PricingOptionListResult as a JSON object with LoganSquare over Jackson's
 * streaming API. parse steps through the fields and hands each to parseField, which decodes
 * "response" into a container of pricing options with the shared converter and forwards every
 * other name to the BaseResult mapper. serialize has the converter write "response", then lets the
 * BaseResult mapper append its fields to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToPricingOptionConverter;

public final class PricingOptionListResult$$JsonObjectMapper extends JsonMapper<PricingOptionListResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);

  @Override
  public final PricingOptionListResult parse(JsonParser jp) throws IOException {
    PricingOptionListResult object = new PricingOptionListResult();
    // Until the parser is advanced once there is no current token, so it is moved to the opening
    // brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
      while (jp.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jp.getCurrentName();
        jp.nextToken();
        parseField(object, fieldName, jp);
        // Skips what remains of a nested value after parseField, so the next step reaches a field
        // name or the closing brace.
        jp.skipChildren();
      }
      return object;
    } else {
      // Input that is not an object, such as an array or a JSON null, is skipped and null is
      // returned.
      jp.skipChildren();
      return null;
    }
  }

  /**
   * A single converter instance serves every call to this mapper.
   */
  protected static final ListToPricingOptionConverter listToPricingOptionConverter = new ListToPricingOptionConverter();

  @Override
  public final void parseField(PricingOptionListResult object, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      object.setResponse(listToPricingOptionConverter.read(jp));
      return;
    }
    parentObjectMapper.parseField(object, fieldName, jp);
  }

  @Override
  public final void serialize(PricingOptionListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jgen.writeStartObject();
    }

    listToPricingOptionConverter.write(object.getResponse(), "response", jgen);

    // false lets the parent write its fields into the object already open here, beside "response".
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
        jgen.writeEndObject();
    }
  }

}
