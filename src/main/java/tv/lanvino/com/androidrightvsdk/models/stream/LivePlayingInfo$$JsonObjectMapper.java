/*
 * Converts LivePlayingInfo to and from JSON with Jackson's streaming parser and generator. parse
 * walks one JSON object token by token and hands each property to parseField. parseField fills the
 * fields this class declares and passes any other name to the GenericResponseModel mapper, so
 * inherited fields are read in the same pass. A parentalRatings array is read element by element
 * through the RecordingParentalRating mapper. serialize writes the same names, then lets the
 * parent mapper add its fields inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models.stream;

import com.b.a.JsonMapperBase;
import com.b.a.JsonMapperFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;

public final class LivePlayingInfo$$JsonObjectMapper extends JsonMapperBase<LivePlayingInfo> {
  /**
   * Both mappers are looked up once when the class loads and shared by every call;
   * parentObjectMapper handles the fields declared on GenericResponseModel.
   */
  private static final JsonMapperBase<GenericResponseModel> parentObjectMapper = JsonMapperFactory.getMapper(GenericResponseModel.class);
  private static final JsonMapperBase<RecordingParentalRating> parentalRatingMapper = JsonMapperFactory.getMapper(RecordingParentalRating.class);

  public final LivePlayingInfo parse(JsonParser jsonParser) throws IOException {
    LivePlayingInfo instance = new LivePlayingInfo();
    // A fresh parser has no current token yet, so it is advanced once; when called for an array
    // element, the parser already sits on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // Any value that is not an object, such as a JSON null, a number or an array, is skipped and
    // yields null rather than a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String propertyName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token onto its value, which is where parseField expects the
      // parser to be.
      jsonParser.nextToken();
      parseField(instance, propertyName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps to its
      // matching end so the next nextToken lands on the following field name; after a consumed
      // array the parser is on END_ARRAY and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public final void parseField(LivePlayingInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("casToken".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, object or array; numbers and booleans
      // come back as text.
      instance.setCasToken(jsonParser.getValueAsString(null));
    } else if ("casTokenExpiration".equals(fieldName)) {
      // getValueAsLong returns 0 when the value is null or cannot be read as a number, so a
      // missing or bad expiration looks the same as 0.
      instance.setCasTokenExpiration(jsonParser.getValueAsLong());
    } else if ("channelId".equals(fieldName)) {
      instance.setChannelId(jsonParser.getValueAsLong());
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsLong());
    } else if ("parentalRatings".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null, while an empty array gives an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<RecordingParentalRating> list = new ArrayList<RecordingParentalRating>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object makes parse return null, so [ {..}, 5 ] yields a
          // two-entry list whose second entry is null.
          list.add(parentalRatingMapper.parse(jsonParser));
        }
        instance.setParentalRatings(list);
      } else {
        instance.setParentalRatings(null);
      }
    } else if ("playingUrl".equals(fieldName)) {
      instance.setPlayingUrl(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("resumePosition".equals(fieldName)) {
      instance.setResumePosition(jsonParser.getValueAsLong());
    } else if ("urlExpiration".equals(fieldName)) {
      instance.setUrlExpiration(jsonParser.getValueAsLong());
    } else {
      // Names unknown here go to the parent mapper; a nested value it leaves unread is then
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Passing writeStartAndEnd as false lets another mapper write these fields into its own object,
   * as this method does with the parent further down.
   */
  public final void serialize(LivePlayingInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of written as JSON null, while the long fields are always
    // written, 0 included.
    if (object.getCasToken() != null) {
      jsonGenerator.writeStringField("casToken", object.getCasToken());
    }
    jsonGenerator.writeNumberField("casTokenExpiration", object.getCasTokenExpiration());
    jsonGenerator.writeNumberField("channelId", object.getChannelId());
    jsonGenerator.writeNumberField("duration", object.getDuration());
    List<RecordingParentalRating> lparentalRatings = object.getParentalRatings();
    if (lparentalRatings != null) {
      jsonGenerator.writeFieldName("parentalRatings");
      jsonGenerator.writeStartArray();
      for (RecordingParentalRating element : lparentalRatings) {
        // Null entries are dropped, so a list [a, null] is written as one object and reads back as
        // a one-element list.
        if (element != null) {
          parentalRatingMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPlayingUrl() != null) {
      jsonGenerator.writeStringField("playingUrl", object.getPlayingUrl());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    jsonGenerator.writeNumberField("resumePosition", object.getResumePosition());
    jsonGenerator.writeNumberField("urlExpiration", object.getUrlExpiration());
    // Inherited fields follow this class's fields and come before the closing brace, written with
    // false so no second object is opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
