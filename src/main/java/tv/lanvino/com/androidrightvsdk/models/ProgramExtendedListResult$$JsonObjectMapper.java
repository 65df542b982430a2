/*
 * Converts ProgramExtendedListResult to and from JSON. The "response" key holds the
 * ExtendedProgram list, which ListToProgramExtendedConverter reads and writes; every other key
 * goes to the BaseResult mapper. parse loops over the keys of a single object and calls parseField
 * for each value. serialize writes "response" first and then the BaseResult fields, all within one
 * object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.JsonObjectMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.b.a.ListToProgramExtendedConverter;

public final class ProgramExtendedListResult$$JsonObjectMapper extends JsonObjectMapper<ProgramExtendedListResult> {
  /**
   * Shared static lookup used for every key other than "response", both when parsing and when
   * writing.
   */
  private static final JsonObjectMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
    protected static final ListToProgramExtendedConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOPROGRAMEXTENDEDCONVERTER = new ListToProgramExtendedConverter();

  public ProgramExtendedListResult parse(JsonParser jsonParser) throws IOException {
    ProgramExtendedListResult instance = new ProgramExtendedListResult();
    // A fresh parser has no current token yet, so it is advanced once here before its type is
    // checked.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or array value yields null instead of an object; skipChildren steps over the whole
    // array so reading can go on after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key name onto its value before dispatching.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField left unread, so the next nextToken() lands
      // on the following key; on a scalar or a fully read value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ProgramExtendedListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Exact, case-sensitive match; for example "Response" goes to the BaseResult mapper, not to
    // the converter.
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOPROGRAMEXTENDEDCONVERTER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(ProgramExtendedListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The converter writes both the key and the value and is called whether or not the response is
    // null.
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOPROGRAMEXTENDEDCONVERTER.serialize(object.getResponse(), "response", jsonGenerator);
    // false means the parent neither opens nor closes an object, so its fields join the one this
    // method manages.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
