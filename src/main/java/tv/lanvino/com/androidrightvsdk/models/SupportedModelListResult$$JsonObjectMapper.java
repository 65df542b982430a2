/*
 * Converts SupportedModelListResult to and from JSON with the Jackson streaming API. parse reads
 * one object, and parseField passes "response" to a shared ListToTerminalModeConverter and any
 * other name to parentObjectMapper. serialize writes response through that converter first, then
 * has parentObjectMapper add the base fields to the same object, because it is passed false.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToTerminalModeConverter;

public final class SupportedModelListResult$$JsonObjectMapper extends b_2<SupportedModelListResult>  {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  protected static final ListToTerminalModeConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOTERMINALMODECONVERTER = new ListToTerminalModeConverter();

  @Override
  public final SupportedModelListResult parse(JsonParser jp) throws IOException {
    SupportedModelListResult instance = new SupportedModelListResult();
    // Reads the first token when the parser has not been advanced yet.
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
      // For {"x":5}, parentObjectMapper receives "x" with the parser on 5, which has no children,
      // so this does nothing. An object left unread under "x" would be skipped here instead.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(SupportedModelListResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOTERMINALMODECONVERTER.parseContainer(jp));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jp);
  }

  @Override
  public final void serialize(SupportedModelListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // No null check is made here. The converter receives the field name along with the value, so
    // whether "response" appears for a null value depends on it.
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOTERMINALMODECONVERTER.serializeContainer(object.getResponse(), "response", jgen);
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
