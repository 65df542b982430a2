/*
 * Reads and writes PackageListResult as a JSON object with LoganSquare. parse walks the fields of
 * the object and passes each to parseField, which decodes "response" into a container of packages
 * with the shared converter and sends any other name to the BaseResult mapper. serialize lets the
 * converter write "response", then has the BaseResult mapper add its fields into the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToPackageModelConverter;

public final class PackageListResult$$JsonObjectMapper extends JsonMapper<PackageListResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);

  @Override
  public final PackageListResult parse(JsonParser jp) throws IOException {
    PackageListResult object = new PackageListResult();
    // A parser not yet advanced has no current token, so one step brings it to the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
      while (jp.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jp.getCurrentName();
        jp.nextToken();
        parseField(object, fieldName, jp);
        // Skips any nested value the field handler left unread, keeping the loop on field
        // boundaries.
        jp.skipChildren();
      }
      return object;
    } else {
      // A top-level value that is not an object is consumed and null is returned.
      jp.skipChildren();
      return null;
    }
  }

  protected static final ListToPackageModelConverter listToPackageModelConverter = new ListToPackageModelConverter();

  @Override
  public final void parseField(PackageListResult object, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      object.setResponse(listToPackageModelConverter.read(jp));
      return;
    }
    parentObjectMapper.parseField(object, fieldName, jp);
  }

  @Override
  public final void serialize(PackageListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jgen.writeStartObject();
    }

    listToPackageModelConverter.write(object.getResponse(), "response", jgen);

    // false makes the parent write its fields inside the object opened above rather than a new
    // one.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
        jgen.writeEndObject();
    }
  }

}
