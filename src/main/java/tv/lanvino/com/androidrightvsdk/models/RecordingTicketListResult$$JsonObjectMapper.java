/*
 * Converts RecordingTicketListResult to and from JSON. The "response" key holds a map of
 * RecordingTicket values keyed by string, read and written by ListToRecordingTicketConverter; all
 * other keys go to the BaseResult mapper. parse reads the keys of one object and dispatches each
 * value to parseField. serialize writes "response" and then lets the BaseResult mapper add its
 * fields inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.JsonObjectMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.b.a.ListToRecordingTicketConverter;

public final class RecordingTicketListResult$$JsonObjectMapper extends JsonObjectMapper<RecordingTicketListResult> {
  /**
   * Handles the inherited keys in both parseField and serialize.
   */
  private static final JsonObjectMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
    protected static final ListToRecordingTicketConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTORECORDINGTICKETCONVERTER = new ListToRecordingTicketConverter();

  public RecordingTicketListResult parse(JsonParser jsonParser) throws IOException {
    RecordingTicketListResult instance = new RecordingTicketListResult();
    // A parser that has not been advanced reports no current token, so it is advanced once before
    // the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null; for an array, skipChildren steps past its contents first so
    // the caller's position stays valid.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The value, not the key, is the current token when parseField runs.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that was not read, this jumps to its end; it has no
      // effect on scalars or fully read values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(RecordingTicketListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Exact key match; "response" with any other casing goes to the BaseResult mapper.
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTORECORDINGTICKETCONVERTER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(RecordingTicketListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The converter writes the key name it is given as well as the value, and is called even if
    // the response is null.
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTORECORDINGTICKETCONVERTER.serialize(object.getResponse(), "response", jsonGenerator);
    // Passing false nests no extra object; the parent's fields are written into the object opened
    // above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
