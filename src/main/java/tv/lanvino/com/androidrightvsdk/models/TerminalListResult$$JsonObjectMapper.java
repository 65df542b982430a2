/*
 * Converts TerminalListResult to and from JSON with the Jackson streaming API. parse walks the
 * object's fields through parseField, which sets response from the parse result of the field typed
 * for TerminalList and forwards every other name to parentObjectMapper. serialize nests response
 * as its own object, then lets parentObjectMapper write the base fields into the enclosing one.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.auth.TerminalList;

public final class TerminalListResult$$JsonObjectMapper extends b_2<TerminalListResult> {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  private static final b_2<TerminalList> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_AUTH_TERMINALLIST__JSONOBJECTMAPPER = c_2.b(TerminalList.class);

  @Override
  public final TerminalListResult parse(JsonParser jp) throws IOException {
    TerminalListResult instance = new TerminalListResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value returns null. skipChildren moves past an array's contents; a scalar such
    // as null has none and is left in place.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Runs after every field, so a nested value that parseField ignored is stepped over as a
      // whole rather than read as further field names.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(TerminalListResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_AUTH_TERMINALLIST__JSONOBJECTMAPPER.parse(jp));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jp);
  }

  @Override
  public final void serialize(TerminalListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getResponse() != null) {
      jgen.writeFieldName("response");
      // true makes the nested call write its own braces, giving "response":{...}. The parent call
      // below uses false so that it adds no braces.
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_AUTH_TERMINALLIST__JSONOBJECTMAPPER.serialize(object.getResponse(), jgen, true);
    }
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
