/*
 * Reads and writes MemberListResult as a JSON object with LoganSquare over a Jackson streaming
 * parser and generator. parse walks the object's fields one by one and hands each to parseField,
 * which decodes "response" through the shared list converter and passes every other name to the
 * BaseResult mapper. serialize writes "response" the same way, then lets the BaseResult mapper add
 * its own fields into the same open object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToMemberConverter;

public final class MemberListResult$$JsonObjectMapper extends JsonMapper<MemberListResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);

  @Override
  public final MemberListResult parse(JsonParser jp) throws IOException {
    MemberListResult object = new MemberListResult();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
      while (jp.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jp.getCurrentName();
        jp.nextToken();
        parseField(object, fieldName, jp);
        // Skips any nested value that parseField left unread, so the next loop step lands on a
        // field name or the closing brace.
        jp.skipChildren();
      }
      return object;
    } else {
      // A top-level value that is not an object, such as an array or a JSON null, is skipped and
      // yields null instead of a result.
      jp.skipChildren();
      return null;
    }
  }

  protected static final ListToMemberConverter listToMemberConverter = new ListToMemberConverter();

  @Override
  public final void parseField(MemberListResult object, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      object.setResponse(listToMemberConverter.read(jp));
      return;
    }
    parentObjectMapper.parseField(object, fieldName, jp);
  }

  @Override
  public final void serialize(MemberListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jgen.writeStartObject();
    }

    listToMemberConverter.write(object.getResponse(), "response", jgen);

    // Passing false stops the parent mapper from opening a second object, so its fields are
    // written next to "response" inside this one.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
        jgen.writeEndObject();
    }
  }

}
