/*
 * Converts SearchListResult to and from JSON. The "response" key holds a list of Search results,
 * read and written by ListToSearchConverter; every other key goes to the BaseResult mapper. parse
 * goes through the keys of one object via parseField. serialize writes "response" and then the
 * BaseResult fields, within a single object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.JsonObjectMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.b.a.ListToSearchConverter;

public final class SearchListResult$$JsonObjectMapper extends JsonObjectMapper<SearchListResult> {
  /**
   * Static mapper for the inherited keys, shared by parseField and serialize.
   */
  private static final JsonObjectMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
    protected static final ListToSearchConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSEARCHCONVERTER = new ListToSearchConverter();

  public SearchListResult parse(JsonParser jsonParser) throws IOException {
    SearchListResult instance = new SearchListResult();
    // No current token means the parser has not started yet; one step puts it on the opening
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object returns null; skipChildren moves past an array or object
    // first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unread object or array value so the loop resumes at the next key; it does nothing
      // otherwise.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SearchListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only the exact key "response" is read here; every other key goes to the BaseResult mapper.
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSEARCHCONVERTER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  public void serialize(SearchListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The converter writes the "response" key and its value, and is called even when getResponse()
    // returns null.
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSEARCHCONVERTER.serialize(object.getResponse(), "response", jsonGenerator);
    // false lets the parent add its fields without opening or closing an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
