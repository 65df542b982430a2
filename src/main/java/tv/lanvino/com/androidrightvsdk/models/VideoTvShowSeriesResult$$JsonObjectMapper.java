/*
 * Reads and writes the JSON object for a series result using Jackson's streaming parser and
 * generator. parse walks the object's fields and hands each one to parseField. parseField fills
 * response from the nested series object and sends every other field name to the BaseResult
 * mapper. serialize writes response first, then the inherited fields into the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.series.VideoTvShowSeries;

public final class VideoTvShowSeriesResult$$JsonObjectMapper extends b_2<VideoTvShowSeriesResult> {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  private static final b_2<VideoTvShowSeries> VIDEO_TV_SHOW_SERIES_MAPPER = c_2.b(VideoTvShowSeries.class);

  @Override
  public final VideoTvShowSeriesResult parse(JsonParser jsonParser) throws IOException {
    VideoTvShowSeriesResult instance = new VideoTvShowSeriesResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value that is not an object, such as JSON null or an array, is skipped whole and
      // yields null rather than an empty result.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that the field handler left unread, so that the next
      // nextToken lands on the following field name; for a scalar or an already consumed value it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(VideoTvShowSeriesResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(VIDEO_TV_SHOW_SERIES_MAPPER.parse(jsonParser));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public final void serialize(VideoTvShowSeriesResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      VIDEO_TV_SHOW_SERIES_MAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    // Passing false puts the inherited fields into the object already opened here instead of a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
