/*
 * Converts VideoTvShowSeries to and from JSON in one streaming pass over Jackson parser and
 * generator calls. parse walks a single JSON object and hands each key, with the parser on its
 * value, to parseField. parseField calls the matching setter, and builds each list by calling
 * parse on the static field for that element type once per array element. Keys it does not
 * recognise go to parentObjectMapper.parseField. serialize writes the same keys from the getters,
 * then calls parentObjectMapper.serialize before closing the object. The static fields are set
 * once at class load and shared by all calls.
 */
package tv.lanvino.com.androidrightvsdk.models.series;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Contributor;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Country;

public final class VideoTvShowSeries$$JsonObjectMapper extends b_2<VideoTvShowSeries> {
  /**
   * Receives every key that parseField does not match, and is called at the end of serialize to
   * add its own keys.
   */
  private static final b_2<GenericResponseModel> parentObjectMapper = c_2.b(GenericResponseModel.class);

  /**
   * One static field per nested element type; each is used both to parse the elements of the
   * matching JSON array and to serialize the non-null elements of the matching list.
   */
  private static final b_2<GenreModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER = c_2.b(GenreModel.class);

  private static final b_2<Contributor> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER = c_2.b(Contributor.class);

  private static final b_2<SeriesCategoryInfoList> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SERIES_SERIESCATEGORYINFOLIST__JSONOBJECTMAPPER = c_2.b(SeriesCategoryInfoList.class);

  private static final b_2<Country> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER = c_2.b(Country.class);

  private static final b_2<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(ExtraField.class);

  private static final b_2<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = c_2.b(AttachmentModel.class);

  @Override
  public final VideoTvShowSeries parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so for non-object input it is discarded and
    // null is returned.
    VideoTvShowSeries instance = new VideoTvShowSeries();
    // A parser that has not been advanced yet has no current token, so it steps once onto the
    // first token. A parser already positioned on an object, as when called for an array element,
    // is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, for example a JSON null or an array, yields null;
    // skipChildren moves past a whole array so the caller's next read continues after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, then steps onto its value so parseField sees the value token.
    // A duplicate key calls the setter again, so the last one wins; absent keys keep the defaults
    // (null lists and strings, 0, false).
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unconsumed object or array, such as an object given
      // for attachments, this skips to its end so the next nextToken reaches the next key. After a
      // fully read array the parser sits on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    // The parser is left on this object's END_OBJECT, ready for the caller's next read.
    return instance;
  }

  /**
   * Called with the parser on the value token of fieldName; key matching is exact and
   * case-sensitive.
   */
  @Override
  public final void parseField(VideoTvShowSeries instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("attachments".equals(fieldName)) {
      // Only a JSON array builds a list; null, an object or a scalar all store null, so
      // "attachments": [] gives an empty list but "attachments": null gives none. Every list key
      // below follows the same pattern.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AttachmentModel> collectionattachments = new ArrayList<AttachmentModel>();
        // Each nextToken lands on an element's first token, and the element's parse has to leave
        // the parser on that element's last token so the next nextToken reaches the following
        // element or END_ARRAY. Results are added in array order, as returned.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AttachmentModel item;
          item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collectionattachments.add(item);
        }
        instance.setAttachments(collectionattachments);
      } else {
        instance.setAttachments(null);
      }
    } else if ("contentProviderExternalId".equals(fieldName)) {
      // getValueAsString(null) returns string text and the text form of numbers or booleans, for
      // example 42 becomes "42"; it returns null for JSON null, objects and arrays.
      instance.setContentProviderExternalId(jsonParser.getValueAsString(null));
    } else if ("contentProviderName".equals(fieldName)) {
      instance.setContentProviderName(jsonParser.getValueAsString(null));
    } else if ("contributors".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Contributor> collectioncontributors = new ArrayList<Contributor>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Contributor item;
          item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER.parse(jsonParser);
          collectioncontributors.add(item);
        }
        instance.setContributors(collectioncontributors);
      } else {
        instance.setContributors(null);
      }
    } else if ("countries".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Country> collectioncountries = new ArrayList<Country>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Country item;
          item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER.parse(jsonParser);
          collectioncountries.add(item);
        }
        instance.setCountries(collectioncountries);
      } else {
        instance.setCountries(null);
      }
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExtraField> collectionextrafields = new ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ExtraField item;
          item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser);
          collectionextrafields.add(item);
        }
        instance.setExtrafields(collectionextrafields);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("genres".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GenreModel> collectiongenres = new ArrayList<GenreModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GenreModel item;
          item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collectiongenres.add(item);
        }
        instance.setGenres(collectiongenres);
      } else {
        instance.setGenres(null);
      }
    } else if ("isMiniSeries".equals(fieldName)) {
      // Jackson converts here: true, a nonzero number or the string "true" give true; anything
      // else, null included, gives false.
      instance.setIsMiniSeries(jsonParser.getValueAsBoolean());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("numberOfSeasons".equals(fieldName)) {
      // A number is truncated to int and a numeric string is parsed, so 3, 3.7 and "3" all give 3.
      // Null or non-numeric text gives 0, which cannot be told apart from an explicit 0.
      instance.setNumberOfSeasons(jsonParser.getValueAsInt());
    } else if ("parentalAdvisories".equals(fieldName)) {
      instance.setParentalAdvisories(jsonParser.getValueAsString(null));
    } else if ("prLevel".equals(fieldName)) {
      instance.setPrLevel(jsonParser.getValueAsInt());
    } else if ("prName".equals(fieldName)) {
      instance.setPrName(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("seriesCategoryInfoList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SeriesCategoryInfoList> collectionseriesCategoryInfoList = new ArrayList<SeriesCategoryInfoList>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SeriesCategoryInfoList item;
          item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SERIES_SERIESCATEGORYINFOLIST__JSONOBJECTMAPPER.parse(jsonParser);
          collectionseriesCategoryInfoList.add(item);
        }
        instance.setSeriesCategoryInfoList(collectionseriesCategoryInfoList);
      } else {
        instance.setSeriesCategoryInfoList(null);
      }
    } else if ("shortDescription".equals(fieldName)) {
      instance.setShortDescription(jsonParser.getValueAsString(null));
    } else if ("shortName".equals(fieldName)) {
      instance.setShortName(jsonParser.getValueAsString(null));
    } else if ("studio".equals(fieldName)) {
      instance.setStudio(jsonParser.getValueAsString(null));
    } else if ("year".equals(fieldName)) {
      instance.setYear(jsonParser.getValueAsInt());
    } else {
      // Every other key, including unknown ones, is passed on with the parser still on its value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Keys are written in a fixed order, whatever order they were parsed in. With writeStartAndEnd
   * false only the key-value pairs are written, so a caller can place them inside an object it
   * opened itself.
   */
  @Override
  public final void serialize(VideoTvShowSeries object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // When true this call writes both braces; nested list elements are serialized with true so
    // that each one becomes its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AttachmentModel> lattachments = object.getAttachments();
    // A null list omits the key entirely, while an empty list writes []. Null elements are
    // skipped, so a list [a, null, b] writes a two-element array. The same rules hold for every
    // list below.
    if (lattachments != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel element : lattachments) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Strings are written only when non-null, so a missing key or a JSON null that was parsed
    // earlier comes back out as no key at all.
    if (object.getContentProviderExternalId() != null) {
      jsonGenerator.writeStringField("contentProviderExternalId", object.getContentProviderExternalId());
    }
    if (object.getContentProviderName() != null) {
      jsonGenerator.writeStringField("contentProviderName", object.getContentProviderName());
    }
    List<Contributor> lcontributors = object.getContributors();
    if (lcontributors != null) {
      jsonGenerator.writeFieldName("contributors");
      jsonGenerator.writeStartArray();
      for (Contributor element : lcontributors) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Country> lcountries = object.getCountries();
    if (lcountries != null) {
      jsonGenerator.writeFieldName("countries");
      jsonGenerator.writeStartArray();
      for (Country element : lcountries) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    List<ExtraField> lextrafields = object.getExtrafields();
    if (lextrafields != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField element : lextrafields) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<GenreModel> lgenres = object.getGenres();
    if (lgenres != null) {
      jsonGenerator.writeFieldName("genres");
      jsonGenerator.writeStartArray();
      for (GenreModel element : lgenres) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields have no null state and are always written. A missing isMiniSeries in the
    // parsed input comes back out as false, and a missing number below comes back out as 0.
    jsonGenerator.writeBooleanField("isMiniSeries", object.isIsMiniSeries());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("numberOfSeasons", object.getNumberOfSeasons());
    if (object.getParentalAdvisories() != null) {
      jsonGenerator.writeStringField("parentalAdvisories", object.getParentalAdvisories());
    }
    jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
    if (object.getPrName() != null) {
      jsonGenerator.writeStringField("prName", object.getPrName());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    List<SeriesCategoryInfoList> lseriesCategoryInfoList = object.getSeriesCategoryInfoList();
    if (lseriesCategoryInfoList != null) {
      jsonGenerator.writeFieldName("seriesCategoryInfoList");
      jsonGenerator.writeStartArray();
      for (SeriesCategoryInfoList element : lseriesCategoryInfoList) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SERIES_SERIESCATEGORYINFOLIST__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getShortDescription() != null) {
      jsonGenerator.writeStringField("shortDescription", object.getShortDescription());
    }
    if (object.getShortName() != null) {
      jsonGenerator.writeStringField("shortName", object.getShortName());
    }
    if (object.getStudio() != null) {
      jsonGenerator.writeStringField("studio", object.getStudio());
    }
    jsonGenerator.writeNumberField("year", object.getYear());
    // This runs after this class's keys and before writeEndObject, so whatever it writes lands
    // inside this object. The false passed is the same flag this method itself uses to mean no
    // opening or closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
