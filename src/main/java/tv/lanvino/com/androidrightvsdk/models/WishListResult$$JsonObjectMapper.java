/*
 * Reads and writes the JSON object for a wish list result. parse walks the fields and hands each
 * one to parseField. The response field is read by a converter and passed to setResponse, which
 * also builds the wish index; other fields go to the BaseResult mapper. serialize writes response
 * through the same converter, then the inherited fields.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToVideoWishConverter;

public final class WishListResult$$JsonObjectMapper extends b_2<WishListResult> {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  /**
   * Being static, this single converter instance serves every parse and serialize call of this
   * mapper.
   */
  protected static final ListToVideoWishConverter LIST_TO_VIDEO_WISH_CONVERTER = new ListToVideoWishConverter();

  @Override
  public final WishListResult parse(JsonParser jsonParser) throws IOException {
    WishListResult instance = new WishListResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object, such as JSON null, yields null rather than an empty result.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever part of an object or array value was left unread, so that the loop resumes
      // at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(WishListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(LIST_TO_VIDEO_WISH_CONVERTER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public final void serialize(WishListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Unlike the other result mappers, there is no null check here: the response, which may be
    // null, is handed to the converter together with the field name to write.
    LIST_TO_VIDEO_WISH_CONVERTER.serialize(object.getResponse(), "response", jsonGenerator);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
