/*
 * Reads and writes RefreshConfigModel as JSON through Jackson streaming, in the form of a
 * LoganSquare JsonMapper. Five object-valued keys each map to one ConfigModel property, and all of
 * them are handled by a single shared ConfigModel mapper. parse walks the object's fields and
 * hands each value to parseField, while serialize writes only the properties that are not null.
 */
package com.orange.es.orangetv.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RefreshConfigModel$$JsonObjectMapper extends JsonMapper<RefreshConfigModel> {

  private static final JsonMapper<ConfigModel> CONFIG_MODEL_MAPPER = LoganSquare.mapperFor(ConfigModel.class);

  @Override
  public final RefreshConfigModel parse(JsonParser jp) throws IOException {
    RefreshConfigModel instance = new RefreshConfigModel();
    // At the top level the parser may not have been advanced yet. Nested calls arrive already
    // positioned on the value's first token.
    if (jp.getCurrentToken() == null)
      jp.nextToken();
    // Any value that is not an object, a JSON null included, is skipped and yields null rather
    // than an empty model.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // For an unrecognised key whose value is an object or array, this skips the whole value so
      // the loop resumes at the next field name. After a known key, the nested parse has already
      // stopped on the value's END_OBJECT, where this does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(RefreshConfigModel instance, String fieldName, JsonParser jp) throws IOException {
    // Unknown keys are ignored. A key that appears twice overwrites the earlier value.
    if ("heading_view".equals(fieldName)) {
      instance.setHeading(CONFIG_MODEL_MAPPER.parse(jp));
    } else if ("lineup_view".equals(fieldName)) {
      instance.setLineup(CONFIG_MODEL_MAPPER.parse(jp));
    } else if ("live_player_view".equals(fieldName)) {
      instance.setLivePlayer(CONFIG_MODEL_MAPPER.parse(jp));
    } else if ("rentals_view".equals(fieldName)) {
      instance.setRentals(CONFIG_MODEL_MAPPER.parse(jp));
    } else if ("slideshow_view".equals(fieldName)) {
      instance.setSlideshow(CONFIG_MODEL_MAPPER.parse(jp));
    }
  }

  @Override
  public final void serialize(RefreshConfigModel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getHeading() != null) {
      jgen.writeFieldName("heading_view");
      CONFIG_MODEL_MAPPER.serialize(object.getHeading(), jgen, true);
    }
    if (object.getLineup() != null) {
      jgen.writeFieldName("lineup_view");
      CONFIG_MODEL_MAPPER.serialize(object.getLineup(), jgen, true);
    }
    if (object.getLivePlayer() != null) {
      jgen.writeFieldName("live_player_view");
      CONFIG_MODEL_MAPPER.serialize(object.getLivePlayer(), jgen, true);
    }
    if (object.getRentals() != null) {
      jgen.writeFieldName("rentals_view");
      CONFIG_MODEL_MAPPER.serialize(object.getRentals(), jgen, true);
    }
    if (object.getSlideshow() != null) {
      jgen.writeFieldName("slideshow_view");
      CONFIG_MODEL_MAPPER.serialize(object.getSlideshow(), jgen, true);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
