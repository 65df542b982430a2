/*
 * Reads and writes a RecordingParentalRating as a flat JSON object of four fields, using the same
 * token loop as the LivePlayingInfo mapper, which calls it once for each parentalRatings element.
 * No parent mapper is involved.
 */
package tv.lanvino.com.androidrightvsdk.models.stream;

import com.b.a.JsonMapperBase;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RecordingParentalRating$$JsonObjectMapper extends JsonMapperBase<RecordingParentalRating> {
  public final RecordingParentalRating parse(JsonParser jsonParser) throws IOException {
    RecordingParentalRating instance = new RecordingParentalRating();
    // When called from the LivePlayingInfo mapper the parser is already on START_OBJECT, so no
    // token is consumed here.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String propertyName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, propertyName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Names not listed fall through with no action; parse then skips any nested value, so unknown
   * fields are ignored.
   */
  public final void parseField(RecordingParentalRating instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("durationMillis".equals(fieldName)) {
      instance.setDurationMillis(jsonParser.getValueAsLong());
    } else if ("prLevel".equals(fieldName)) {
      instance.setPrLevel(jsonParser.getValueAsInt());
    } else if ("prName".equals(fieldName)) {
      instance.setPrName(jsonParser.getValueAsString(null));
    } else if ("shiftFromStartMillis".equals(fieldName)) {
      instance.setShiftFromStartMillis(jsonParser.getValueAsLong());
    }
  }

  public final void serialize(RecordingParentalRating object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("durationMillis", object.getDurationMillis());
    jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
    // prName is left out when null, while the three numbers are always written, 0 included.
    if (object.getPrName() != null) {
      jsonGenerator.writeStringField("prName", object.getPrName());
    }
    jsonGenerator.writeNumberField("shiftFromStartMillis", object.getShiftFromStartMillis());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
