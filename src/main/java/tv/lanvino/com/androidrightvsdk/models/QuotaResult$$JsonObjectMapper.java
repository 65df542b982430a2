/*
 * Converts QuotaResult to and from JSON. The "response" key holds a QuotaModel object, read and
 * written by the QuotaModel mapper; every other key goes to the BaseResult mapper. parse walks one
 * object key by key through parseField. serialize writes "response" only when it is present, then
 * adds the BaseResult fields to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.JsonObjectMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.recordings.QuotaModel;

public final class QuotaResult$$JsonObjectMapper extends JsonObjectMapper<QuotaResult> {
  private static final JsonObjectMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  /**
   * Mapper for the nested QuotaModel, looked up once and reused for every parse and serialize.
   */
  private static final JsonObjectMapper<QuotaModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_RECORDINGS_QUOTAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuotaModel.class);

  public QuotaResult parse(JsonParser jsonParser) throws IOException {
    QuotaResult instance = new QuotaResult();
    // The parser may not have been advanced yet, in which case the current token is null; one step
    // puts it on the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Only an object is accepted; a null, array or scalar value returns null, and skipChildren
    // moves past an array or object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value so parseField reads the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField left unread, so the next key is where the
      // loop expects it; on other tokens it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(QuotaResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Exact, case-sensitive match; anything else is handed to the BaseResult mapper.
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_RECORDINGS_QUOTAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(QuotaResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null response leaves out the "response" key altogether instead of writing a JSON null.
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      // true has the QuotaModel mapper write its own braces, nesting the quota as an object under
      // the key.
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_RECORDINGS_QUOTAMODEL__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    // false keeps the parent from opening another object, so its fields land after "response" in
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
