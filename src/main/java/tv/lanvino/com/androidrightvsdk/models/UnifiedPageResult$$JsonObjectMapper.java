/*
 * Converts UnifiedPageResult to and from JSON with the Jackson streaming API. parse iterates the
 * object and calls parseField, which sets response from the parse result of the field typed for
 * UnifiedResponsePageModel and passes every other name to parentObjectMapper. serialize writes
 * response as a nested object, then has parentObjectMapper add the base fields without opening
 * another object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.unifiedList.UnifiedResponsePageModel;

public final class UnifiedPageResult$$JsonObjectMapper extends b_2<UnifiedPageResult> {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  private static final b_2<UnifiedResponsePageModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_UNIFIEDRESPONSEPAGEMODEL__JSONOBJECTMAPPER = c_2.b(UnifiedResponsePageModel.class);

  @Override
  public final UnifiedPageResult parse(JsonParser jp) throws IOException {
    UnifiedPageResult instance = new UnifiedPageResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object gives null. skipChildren skips an array to its end and leaves
    // a scalar where it is.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips an object or array under a field name that parseField did not consume, so names
      // inside it are not treated as fields of this result.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(UnifiedPageResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_UNIFIEDRESPONSEPAGEMODEL__JSONOBJECTMAPPER.parse(jp));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jp);
  }

  @Override
  public final void serialize(UnifiedPageResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Leaves out "response" completely when it is null. Otherwise it writes the name, then the
    // full object with its own braces, because true is passed.
    if (object.getResponse() != null) {
      jgen.writeFieldName("response");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_UNIFIEDRESPONSEPAGEMODEL__JSONOBJECTMAPPER.serialize(object.getResponse(), jgen, true);
    }
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
