/*
 * Reads and writes ProfileResult as a JSON object with LoganSquare. parse walks each field of the
 * object and sends it to parseField, which decodes "response" with the Profile mapper and hands
 * every other name to the BaseResult mapper. serialize writes "response" as a nested object when
 * one is set, then has the BaseResult mapper add its fields to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.videorecommendation.Profile;

public final class ProfileResult$$JsonObjectMapper extends JsonMapper<ProfileResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);

  @Override
  public final ProfileResult parse(JsonParser jp) throws IOException {
    ProfileResult object = new ProfileResult();
    // A parser that has not been advanced has no current token, so it is first moved onto the
    // opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
      while (jp.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jp.getCurrentName();
        jp.nextToken();
        parseField(object, fieldName, jp);
        // Drops any unread remainder of a nested value, keeping the loop aligned on field names.
        jp.skipChildren();
      }
      return object;
    } else {
      // A top-level value that is not an object is consumed and yields null.
      jp.skipChildren();
      return null;
    }
  }

  private static final JsonMapper<Profile> profileMapper = LoganSquare.mapperFor(Profile.class);

  @Override
  public final void parseField(ProfileResult object, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      object.setResponse(profileMapper.parse(jp));
      return;
    }
    parentObjectMapper.parseField(object, fieldName, jp);
  }

  @Override
  public final void serialize(ProfileResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jgen.writeStartObject();
    }

    // A null response writes no field instead of a JSON null; parsing such output leaves response
    // null.
    if (object.getResponse() != null) {
      jgen.writeFieldName("response");
      profileMapper.serialize(object.getResponse(), jgen, true);
    }

    // false stops the parent from opening another object, so its fields sit beside "response".
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
        jgen.writeEndObject();
    }
  }

}
