/*
 * Converts ProgramExtendedResult to and from JSON. Its "response" key holds one ExtendedProgram
 * object, read and written by that type's own mapper instead of a list converter. Every other key
 * goes to the BaseResult mapper. parse walks the keys of one object. serialize writes "response"
 * only when it is set, then adds the BaseResult fields to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.JsonObjectMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.epg.ExtendedProgram;

public final class ProgramExtendedResult$$JsonObjectMapper extends JsonObjectMapper<ProgramExtendedResult> {
  private static final JsonObjectMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  /**
   * Mapper for a single ExtendedProgram, looked up once and used for the nested "response" object.
   */
  private static final JsonObjectMapper<ExtendedProgram> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_EPG_EXTENDEDPROGRAM__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExtendedProgram.class);

  public ProgramExtendedResult parse(JsonParser jsonParser) throws IOException {
    ProgramExtendedResult instance = new ProgramExtendedResult();
    // An unstarted parser has no current token, so it is moved onto the first one before the check
    // below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or an array, gives null; skipChildren steps past
    // an array or object so the stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField is handed the parser positioned on the value, not on the key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that was not read, so the loop's next token is the next
      // key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ProgramExtendedResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only the exact key "response" is handled here; all other names, including a null one, go to
    // the BaseResult mapper.
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_EPG_EXTENDEDPROGRAM__JSONOBJECTMAPPER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(ProgramExtendedResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With a null response the key is left out entirely, so the output holds only the BaseResult
    // fields.
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      // true makes the nested mapper open and close its own braces, producing "response": { ... }
      // after the key written just above.
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_EPG_EXTENDEDPROGRAM__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    // false stops the parent from adding braces of its own, because this method already owns the
    // enclosing object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
