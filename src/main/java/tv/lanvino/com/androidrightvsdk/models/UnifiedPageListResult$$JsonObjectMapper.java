/*
 * Converts UnifiedPageListResult to and from JSON with the Jackson streaming API. parse iterates
 * the object's fields and calls parseField for each. parseField hands "response" to a shared
 * ListToUnifiedResponsePageModelConverter and routes other names to parentObjectMapper. serialize
 * mirrors this: response goes out through the converter, then parentObjectMapper writes the base
 * fields into the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToUnifiedResponsePageModelConverter;

public final class UnifiedPageListResult$$JsonObjectMapper extends b_2<UnifiedPageListResult>  {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  protected static final ListToUnifiedResponsePageModelConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOUNIFIEDRESPONSEPAGEMODELCONVERTER = new ListToUnifiedResponsePageModelConverter();

  @Override
  public final UnifiedPageListResult parse(JsonParser jp) throws IOException {
    UnifiedPageListResult instance = new UnifiedPageListResult();
    // An unadvanced parser has no current token, so one is read first.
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
      // Leaves the parser at the end of any object or array value that parseField did not read,
      // keeping the loop aligned on field names. For example, {"x":[1,2]} with x unread skips the
      // whole array.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(UnifiedPageListResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOUNIFIEDRESPONSEPAGEMODELCONVERTER.parseContainer(jp));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jp);
  }

  @Override
  public final void serialize(UnifiedPageListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // The converter is given the field name and writes it itself. No null check on response is
    // made in this method.
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOUNIFIEDRESPONSEPAGEMODELCONVERTER.serializeContainer(object.getResponse(), "response", jgen);
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
