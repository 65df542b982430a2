/*
 * Converts a Series to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare JsonMapper. parse checks that the parser is on an object and walks its fields,
 * handing each one to parseField. After each field it skips any unread nested content, so unknown
 * object or array fields do not break the loop. Elements of genreEntityList go through a shared
 * GenreEntityListModel mapper. serialize leaves out null strings and arrays but always writes
 * numberOfEpisodes.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.GenreEntityListModel;

public final class Series$$JsonObjectMapper extends JsonMapper<Series> {

  /**
   * Looked up once when the class loads, then shared by parse and serialize for every nested genre
   * entity.
   */
  private static final JsonMapper<GenreEntityListModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREENTITYLISTMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GenreEntityListModel.class);

  @Override
  public final Series parse(JsonParser jp) throws IOException {
    Series instance = new Series();
    // A null current token means the parser has not been advanced yet, as for a fresh top-level
    // stream, so it is moved onto the first token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any non-object value, such as JSON null or an array, is skipped and yields null rather than
    // an empty Series.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the nextToken call below moves onto that field's
    // value before dispatch.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If the field was unknown and its value is an object or array, this jumps to the matching
      // end token so the next loop step lands on the next field name; for scalars or arrays
      // already read it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(Series instance, String fieldName, JsonParser jp) throws IOException {
    if ("description".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a non-scalar value.
      instance.setDescription(jp.getValueAsString(null));
    } else if ("genreEntityList".equals(fieldName)) {
      // Any value other than an array, including JSON null, sets the field to null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GenreEntityListModel> list = new ArrayList<GenreEntityListModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse returns null for a non-object element, so [{...}, null] becomes a
          // two-entry array whose second entry is null.
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREENTITYLISTMODEL__JSONOBJECTMAPPER.parse(jp));
        }
        instance.setGenreEntityList((GenreEntityListModel[])list.toArray(new GenreEntityListModel[list.size()]));
      } else {
        instance.setGenreEntityList(null);
      }
    } else if ("genres".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Long> list = new ArrayList<Long>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // getValueAsLong yields 0 for a JSON null, so [5, null] becomes {5, 0}.
          list.add(jp.getValueAsLong());
        }
        long[] array = new long[list.size()];
        int i = 0;
        for (Long item : list) array[i++] = item;
        instance.setGenres(array);
      } else {
        instance.setGenres(null);
      }
    } else if ("name".equals(fieldName)) {
      instance.setName(jp.getValueAsString(null));
    } else if ("numberOfEpisodes".equals(fieldName)) {
      // A JSON null gives 0, and an absent field leaves the int at its default 0.
      instance.setNumberOfEpisodes(jp.getValueAsInt());
    } else if ("seasonName".equals(fieldName)) {
      instance.setSeasonName(jp.getValueAsString(null));
    } else if ("seriesId".equals(fieldName)) {
      instance.setSeriesId(jp.getValueAsString(null));
    } else if ("shortDescription".equals(fieldName)) {
      instance.setShortDescription(jp.getValueAsString(null));
    } else if ("shortName".equals(fieldName)) {
      instance.setShortName(jp.getValueAsString(null));
    }
  }

  @Override
  public final void serialize(Series object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getDescription() != null) {
      jgen.writeStringField("description", object.getDescription());
    }
    GenreEntityListModel[] lgenreEntityListArray = object.getGenreEntityList();
    if (lgenreEntityListArray != null) {
      jgen.writeFieldName("genreEntityList");
      jgen.writeStartArray();
      for (GenreEntityListModel element : lgenreEntityListArray) {
        // Null entries are dropped, so an array {a, null} is written with one element and parses
        // back with length 1.
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREENTITYLISTMODEL__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    long[] lgenresArray = object.getGenres();
    if (lgenresArray != null) {
      jgen.writeFieldName("genres");
      jgen.writeStartArray();
      for (long element : lgenresArray) {
        jgen.writeNumber(element);
      }
      jgen.writeEndArray();
    }
    if (object.getName() != null) {
      jgen.writeStringField("name", object.getName());
    }
    // A primitive int has no null, so this field is written even when it is 0.
    jgen.writeNumberField("numberOfEpisodes", object.getNumberOfEpisodes());
    if (object.getSeasonName() != null) {
      jgen.writeStringField("seasonName", object.getSeasonName());
    }
    if (object.getSeriesId() != null) {
      jgen.writeStringField("seriesId", object.getSeriesId());
    }
    if (object.getShortDescription() != null) {
      jgen.writeStringField("shortDescription", object.getShortDescription());
    }
    if (object.getShortName() != null) {
      jgen.writeStringField("shortName", object.getShortName());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
