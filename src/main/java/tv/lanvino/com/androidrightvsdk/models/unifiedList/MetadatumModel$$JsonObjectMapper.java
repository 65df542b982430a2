/*
 * Reads and writes MetadatumModel as a JSON object through LoganSquare's JsonMapper, using
 * Jackson's streaming parser and generator. parse steps through the object's keys and passes each
 * value to parseField, which fills name, responseElementType and value. serialize writes those
 * three fields back as string fields.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MetadatumModel$$JsonObjectMapper extends JsonMapper<MetadatumModel> {

  @Override
  public final MetadatumModel parse(JsonParser jsonParser) throws IOException {
    MetadatumModel instance = new MetadatumModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any value that is not an object gives null, and skipChildren steps over an
    // array so the stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField did not read, such as one under an unknown
      // key, so that the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(MetadatumModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively, and other keys are ignored.
    // getValueAsString(null) yields null for a JSON null, object or array.
    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      instance.setValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public final void serialize(MetadatumModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so a model whose fields are all
    // null is written as {} when writeStartAndEnd is true.
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
