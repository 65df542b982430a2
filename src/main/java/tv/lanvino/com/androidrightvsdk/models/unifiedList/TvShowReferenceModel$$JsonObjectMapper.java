/*
 * Converts a TvShowReferenceModel to and from JSON with LoganSquare and Jackson streaming. parse
 * steps through the object's fields and hands each to parseField, which matches the name and fills
 * the model through its setters. serialize writes the two int fields every time and each string
 * field only when it is not null.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TvShowReferenceModel$$JsonObjectMapper extends JsonMapper<TvShowReferenceModel> {

  @Override
  public final TvShowReferenceModel parse(JsonParser jp) throws IOException {
    TvShowReferenceModel instance = new TvShowReferenceModel();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and yields null instead of a model.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any nested object or array under an unknown field name so the loop stays on
      // field-name tokens.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(TvShowReferenceModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("episodeNumber".equals(fieldName)) {
      // getValueAsInt turns a JSON null into 0, the same value an absent field keeps.
      instance.setEpisodeNumber(jp.getValueAsInt());
    } else if ("seasonExternalId".equals(fieldName)) {
      instance.setSeasonExternalId(jp.getValueAsString(null));
    } else if ("seasonName".equals(fieldName)) {
      instance.setSeasonName(jp.getValueAsString(null));
    } else if ("seasonNumber".equals(fieldName)) {
      instance.setSeasonNumber(jp.getValueAsInt());
    } else if ("seriesExternalId".equals(fieldName)) {
      instance.setSeriesExternalId(jp.getValueAsString(null));
    } else if ("seriesName".equals(fieldName)) {
      instance.setSeriesName(jp.getValueAsString(null));
    }
  }

  @Override
  public final void serialize(TvShowReferenceModel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Written unconditionally because an int cannot be null, so 0 appears in the output.
    jgen.writeNumberField("episodeNumber", object.getEpisodeNumber());
    if (object.getSeasonExternalId() != null) {
      jgen.writeStringField("seasonExternalId", object.getSeasonExternalId());
    }
    if (object.getSeasonName() != null) {
      jgen.writeStringField("seasonName", object.getSeasonName());
    }
    jgen.writeNumberField("seasonNumber", object.getSeasonNumber());
    if (object.getSeriesExternalId() != null) {
      jgen.writeStringField("seriesExternalId", object.getSeriesExternalId());
    }
    if (object.getSeriesName() != null) {
      jgen.writeStringField("seriesName", object.getSeriesName());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
