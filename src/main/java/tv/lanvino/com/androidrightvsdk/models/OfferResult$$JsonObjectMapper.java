/*
 * Reads and writes OfferResult as a JSON object with LoganSquare. parse steps through the object's
 * fields and sends each to parseField, which decodes "response" with the OfferResponse mapper and
 * gives every other name to the BaseResult mapper. serialize writes "response" as a nested object,
 * then has the BaseResult mapper append its fields to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.household.OfferResponse;

public final class OfferResult$$JsonObjectMapper extends JsonMapper<OfferResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);

  @Override
  public final OfferResult parse(JsonParser jp) throws IOException {
    OfferResult object = new OfferResult();
    // Before the first read the parser sits on no token, so it is moved onto the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
      while (jp.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jp.getCurrentName();
        jp.nextToken();
        parseField(object, fieldName, jp);
        // Drops any part of a nested value the field handler did not consume, keeping the loop
        // aligned on field names.
        jp.skipChildren();
      }
      return object;
    } else {
      // Input that is not a JSON object, for example an array or null, is consumed and null is
      // returned.
      jp.skipChildren();
      return null;
    }
  }

  private static final JsonMapper<OfferResponse> offerResponseMapper = LoganSquare.mapperFor(OfferResponse.class);

  @Override
  public final void parseField(OfferResult object, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      object.setResponse(offerResponseMapper.parse(jp));
      return;
    }
    parentObjectMapper.parseField(object, fieldName, jp);
  }

  @Override
  public final void serialize(OfferResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jgen.writeStartObject();
    }

    // A null response writes no field at all rather than a JSON null, so reading the output back
    // leaves response null either way.
    if (object.getResponse() != null) {
      jgen.writeFieldName("response");
      offerResponseMapper.serialize(object.getResponse(), jgen, true);
    }

    // false keeps the parent from starting its own object, so its fields share the braces opened
    // above.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
        jgen.writeEndObject();
    }
  }

}
