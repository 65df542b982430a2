/*
 * Reads and writes QuotaModel as JSON through LoganSquare's Jackson streaming API. parse walks an
 * object field by field and hands each value to parseField. parseField sets the three quota fields
 * itself and passes every other name to the GenericResponseModel mapper, so inherited fields land
 * on the same instance. serialize mirrors this: it writes the three fields, then lets the parent
 * mapper append its fields into the same open object.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;

public final class QuotaModel$$JsonObjectMapper extends JsonMapper<QuotaModel> {
  /**
   * Looked up once when the class loads and shared by parsing and writing; it handles every field
   * name this mapper does not match.
   */
  private static final JsonMapper<GenericResponseModel> parentObjectMapper = LoganSquare.mapperFor(GenericResponseModel.class);

  @Override
  public QuotaModel parse(JsonParser jsonParser) throws IOException {
    QuotaModel instance = new QuotaModel();
    // A parser that has not been advanced has no current token, so step onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object (an array, a scalar or JSON null) yields null. For an array,
    // skipChildren moves past it so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      // Consumes any nested value parseField left unread, so the next nextToken lands on a field
      // name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QuotaModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("recordedUsedQuotaBytes".equals(fieldName)) {
      // getValueAsLong gives 0 for a JSON null or a non-numeric value, so such a quota reads as
      // zero bytes.
      instance.setRecordedUsedQuotaBytes((jsonParser.getValueAsLong()));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType((jsonParser.getValueAsString(null)));
    } else if ("scheduledUsedQuotaBytes".equals(fieldName)) {
      instance.setScheduledUsedQuotaBytes((jsonParser.getValueAsLong()));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QuotaModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) jsonGenerator.writeStartObject();
    jsonGenerator.writeNumberField("recordedUsedQuotaBytes", object.getRecordedUsedQuotaBytes());
    if (object.getResponseElementType() != null) jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    jsonGenerator.writeNumberField("scheduledUsedQuotaBytes", object.getScheduledUsedQuotaBytes());
    // Passing false stops the parent from opening and closing its own object, so its fields join
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
