/*
 * Converts VideoAsset objects to and from JSON, field by field, through a streaming Jackson parser
 * and generator. parse walks the tokens of one JSON object, reads each field name, moves to its
 * value and hands both to parseField. parseField fills the matching setter, builds lists element
 * by element through per-type nested mappers, and passes any name it does not know to the
 * GenericResponseModel mapper. serialize writes the same field names in the other direction, then
 * lets the GenericResponseModel mapper add its own fields to the same object. The nested mappers
 * are static and fetched once from MapperFactory, so every call shares them.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.b.a.JsonMapper;
import com.b.a.MapperFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.Award;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreEntityListModel;

/**
 * parseField and serialize hand the same instance to the GenericResponseModel mapper, so
 * VideoAsset has to be assignable to GenericResponseModel for this class to compile.
 */
public final class VideoAsset$$JsonObjectMapper extends JsonMapper<VideoAsset> {
  /**
   * Handles, in both directions, every field this class does not name itself, so inherited fields
   * are read and written without being listed here.
   */
  private static final JsonMapper<GenericResponseModel> parentObjectMapper = MapperFactory.mapperFor(GenericResponseModel.class);
  private static final JsonMapper<Series> seriesMapper = MapperFactory.mapperFor(Series.class);
  private static final JsonMapper<Contributor> contributorMapper = MapperFactory.mapperFor(Contributor.class);
  private static final JsonMapper<TvShowReferenceModel> tvShowReferenceMapper = MapperFactory.mapperFor(TvShowReferenceModel.class);
  private static final JsonMapper<GenreEntityListModel> genreEntityListMapper = MapperFactory.mapperFor(GenreEntityListModel.class);
  private static final JsonMapper<Country> countryMapper = MapperFactory.mapperFor(Country.class);
  private static final JsonMapper<ExtraField> extraFieldMapper = MapperFactory.mapperFor(ExtraField.class);
  private static final JsonMapper<MediaFile> mediaFileMapper = MapperFactory.mapperFor(MediaFile.class);
  private static final JsonMapper<AllowedTerminalCategoryModel> allowedTerminalCategoryMapper = MapperFactory.mapperFor(AllowedTerminalCategoryModel.class);
  /**
   * Serves the chapters and reviews lists, whose elements are typed only as Object, so their
   * content is not read into a specific model.
   */
  private static final JsonMapper<Object> objectMapper = MapperFactory.mapperFor(Object.class);
  private static final JsonMapper<AttachmentModel> attachmentMapper = MapperFactory.mapperFor(AttachmentModel.class);
  private static final JsonMapper<Award> awardMapper = MapperFactory.mapperFor(Award.class);

  @Override
  public final VideoAsset parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is dropped when the input turns out not
    // to be an object.
    VideoAsset instance = new VideoAsset();
    // A new parser has no current token yet, so advancing once puts it on the first token. A
    // parser already inside a larger document, for example at a nested value, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, a string or an array, yields null.
    // skipChildren steps past the whole array or object when the token opens one, so the caller's
    // parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass begins on a FIELD_NAME token, and the loop ends at the END_OBJECT that closes this
    // object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave the parser on the opening token of an object or array it did not
      // read, for example an unknown field the parent mapper passes over. This skips to the
      // matching close so the next nextToken lands on the following field name. After a scalar or
      // a fully read array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(VideoAsset instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Strings are read with getValueAsString(null), so a JSON null or a non-scalar value sets the
    // property to null instead of throwing.
    if ("advisories".equals(fieldName)) {
      instance.setAdvisories(jsonParser.getValueAsString(null));
    } else if ("allowedTerminalCategories".equals(fieldName)) {
      // Only a real array builds a list. Any other value, including JSON null, sets the property
      // to null, so [] gives an empty list while null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<AllowedTerminalCategoryModel> collection1 = new java.util.ArrayList<AllowedTerminalCategoryModel>();
        // Each nextToken puts the parser on the first token of the next element, which is then
        // handed to the element mapper. The loop stops on the closing END_ARRAY, which the
        // caller's skipChildren then leaves alone.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AllowedTerminalCategoryModel item1;
          item1 = allowedTerminalCategoryMapper.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setAllowedTerminalCategories(collection1);
      } else {
        // Setting null here replaces any list the instance already held, rather than leaving the
        // old value in place.
        instance.setAllowedTerminalCategories(null);
      }
    } else if ("attachments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<AttachmentModel> collection2 = new java.util.ArrayList<AttachmentModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AttachmentModel item2;
          item2 = attachmentMapper.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setAttachments(collection2);
      } else {
        instance.setAttachments(null);
      }
    } else if ("awards".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Award> collection3 = new java.util.ArrayList<Award>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Award item3;
          item3 = awardMapper.parse(jsonParser);
          collection3.add(item3);
        }
        instance.setAwards(collection3);
      } else {
        instance.setAwards(null);
      }
    } else if ("broadcastTime".equals(fieldName)) {
      // Numbers go through getValueAsLong or getValueAsInt, which return 0 for JSON null and for
      // text that is not a number. Such input becomes 0 instead of an error.
      instance.setBroadcastTime(jsonParser.getValueAsLong());
    } else if ("chapters".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Object> collection4 = new java.util.ArrayList<Object>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Object item4;
          // Chapter and review elements use the untyped Object mapper, in the same loop shape as
          // the typed lists.
          item4 = objectMapper.parse(jsonParser);
          collection4.add(item4);
        }
        instance.setChapters(collection4);
      } else {
        instance.setChapters(null);
      }
    } else if ("contentProvider".equals(fieldName)) {
      instance.setContentProvider(jsonParser.getValueAsString(null));
    } else if ("contentProviderExternalId".equals(fieldName)) {
      instance.setContentProviderExternalId(jsonParser.getValueAsString(null));
    } else if ("contributors".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Contributor> collection6 = new java.util.ArrayList<Contributor>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Contributor item6;
          item6 = contributorMapper.parse(jsonParser);
          collection6.add(item6);
        }
        instance.setContributors(collection6);
      } else {
        instance.setContributors(null);
      }
    } else if ("countries".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Country> collection7 = new java.util.ArrayList<Country>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Country item7;
          item7 = countryMapper.parse(jsonParser);
          collection7.add(item7);
        }
        instance.setCountries(collection7);
      } else {
        instance.setCountries(null);
      }
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("episodeId".equals(fieldName)) {
      instance.setEpisodeId(jsonParser.getValueAsString(null));
    } else if ("externalChannelId".equals(fieldName)) {
      instance.setExternalChannelId(jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<ExtraField> collection11 = new java.util.ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ExtraField item11;
          item11 = extraFieldMapper.parse(jsonParser);
          collection11.add(item11);
        }
        instance.setExtrafields(collection11);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("genreEntityList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<GenreEntityListModel> collection12 = new java.util.ArrayList<GenreEntityListModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GenreEntityListModel item12;
          item12 = genreEntityListMapper.parse(jsonParser);
          collection12.add(item12);
        }
        instance.setGenreEntityList(collection12);
      } else {
        instance.setGenreEntityList(null);
      }
    } else if ("genres".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Long> collection13 = new java.util.ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long item13;
          // JSON null elements stay in the list as null entries, and every other element goes
          // through getValueAsLong. For example, [3, null, "x"] becomes [3, null, 0], because text
          // that is not numeric reads as 0.
          item13 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsLong();
          collection13.add(item13);
        }
        instance.setGenres(collection13);
      } else {
        instance.setGenres(null);
      }
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("keywords".equals(fieldName)) {
      instance.setKeywords(jsonParser.getValueAsString(null));
    } else if ("mediaFiles".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<MediaFile> collection15 = new java.util.ArrayList<MediaFile>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MediaFile item15;
          item15 = mediaFileMapper.parse(jsonParser);
          collection15.add(item15);
        }
        instance.setMediaFiles(collection15);
      } else {
        instance.setMediaFiles(null);
      }
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("prLevel".equals(fieldName)) {
      instance.setPrLevel(jsonParser.getValueAsInt());
    } else if ("prName".equals(fieldName)) {
      instance.setPrName(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("reviewerRating".equals(fieldName)) {
      instance.setReviewerRating(jsonParser.getValueAsString(null));
    } else if ("reviews".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Object> collection18 = new java.util.ArrayList<Object>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Object item18;
          item18 = objectMapper.parse(jsonParser);
          collection18.add(item18);
        }
        instance.setReviews(collection18);
      } else {
        instance.setReviews(null);
      }
    } else if ("series".equals(fieldName)) {
      // series and tvShowReference are single nested objects, passed to their own mappers with the
      // parser on the value's first token.
      instance.setSeries(seriesMapper.parse(jsonParser));
    } else if ("shortDescription".equals(fieldName)) {
      instance.setShortDescription(jsonParser.getValueAsString(null));
    } else if ("shortName".equals(fieldName)) {
      instance.setShortName(jsonParser.getValueAsString(null));
    } else if ("studio".equals(fieldName)) {
      instance.setStudio(jsonParser.getValueAsString(null));
    } else if ("tvShowReference".equals(fieldName)) {
      instance.setTvShowReference(tvShowReferenceMapper.parse(jsonParser));
    } else if ("windowEnd".equals(fieldName)) {
      instance.setWindowEnd(jsonParser.getValueAsLong());
    } else if ("windowStart".equals(fieldName)) {
      instance.setWindowStart(jsonParser.getValueAsLong());
    } else if ("year".equals(fieldName)) {
      instance.setYear(jsonParser.getValueAsInt());
    } else {
      // Only names not matched by a branch above reach the GenericResponseModel mapper. A field
      // handled here therefore takes precedence over any parent field with the same name, and the
      // parent mapper never sees it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public final void serialize(VideoAsset object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the enclosing object, and this
    // mapper writes its fields into that object. The parent mapper call below relies on the same
    // behaviour.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings, lists and nested objects are left out entirely rather than written as JSON
    // null.
    if (object.getAdvisories() != null) {
      jsonGenerator.writeStringField("advisories", object.getAdvisories());
    }
    java.util.List<AllowedTerminalCategoryModel> lallowedTerminalCategories = object.getAllowedTerminalCategories();
    if (lallowedTerminalCategories != null) {
      jsonGenerator.writeFieldName("allowedTerminalCategories");
      jsonGenerator.writeStartArray();
      // Null list elements are skipped, so a list of three with one null is written as a
      // two-element array. Passing true makes each element supply its own braces.
      for (AllowedTerminalCategoryModel element1 : lallowedTerminalCategories) {
        if (element1 != null) {
          allowedTerminalCategoryMapper.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<AttachmentModel> lattachments = object.getAttachments();
    if (lattachments != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel element2 : lattachments) {
        if (element2 != null) {
          attachmentMapper.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Award> lawards = object.getAwards();
    if (lawards != null) {
      jsonGenerator.writeFieldName("awards");
      jsonGenerator.writeStartArray();
      for (Award element3 : lawards) {
        if (element3 != null) {
          awardMapper.serialize(element3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Numeric properties are written every time. A number that came in as JSON null was read as 0,
    // so it goes back out as 0 rather than null.
    jsonGenerator.writeNumberField("broadcastTime",object.getBroadcastTime());
    java.util.List<Object> lchapters = object.getChapters();
    if (lchapters != null) {
      jsonGenerator.writeFieldName("chapters");
      jsonGenerator.writeStartArray();
      for (Object element4 : lchapters) {
        if (element4 != null) {
          // These untyped elements are serialized with writeStartAndEnd set to false, unlike the
          // typed lists, which pass true.
          objectMapper.serialize(element4, jsonGenerator, false);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getContentProvider() != null) {
      jsonGenerator.writeStringField("contentProvider", object.getContentProvider());
    }
    if (object.getContentProviderExternalId() != null) {
      jsonGenerator.writeStringField("contentProviderExternalId", object.getContentProviderExternalId());
    }
    java.util.List<Contributor> lcontributors = object.getContributors();
    if (lcontributors != null) {
      jsonGenerator.writeFieldName("contributors");
      jsonGenerator.writeStartArray();
      for (Contributor element6 : lcontributors) {
        if (element6 != null) {
          contributorMapper.serialize(element6, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Country> lcountries = object.getCountries();
    if (lcountries != null) {
      jsonGenerator.writeFieldName("countries");
      jsonGenerator.writeStartArray();
      for (Country element7 : lcountries) {
        if (element7 != null) {
          countryMapper.serialize(element7, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    jsonGenerator.writeNumberField("duration",object.getDuration());
    if (object.getEpisodeId() != null) {
      jsonGenerator.writeStringField("episodeId", object.getEpisodeId());
    }
    if (object.getExternalChannelId() != null) {
      jsonGenerator.writeStringField("externalChannelId", object.getExternalChannelId());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    java.util.List<ExtraField> lextrafields = object.getExtrafields();
    if (lextrafields != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField element11 : lextrafields) {
        if (element11 != null) {
          extraFieldMapper.serialize(element11, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<GenreEntityListModel> lgenreEntityList = object.getGenreEntityList();
    if (lgenreEntityList != null) {
      jsonGenerator.writeFieldName("genreEntityList");
      jsonGenerator.writeStartArray();
      for (GenreEntityListModel element12 : lgenreEntityList) {
        if (element12 != null) {
          genreEntityListMapper.serialize(element12, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Long> lgenres = object.getGenres();
    if (lgenres != null) {
      jsonGenerator.writeFieldName("genres");
      jsonGenerator.writeStartArray();
      for (Long element13 : lgenres) {
        if (element13 != null) {
          // A null genre is dropped here, although parseField keeps null entries, so [3, null]
          // read in is written back as [3].
          jsonGenerator.writeNumber(element13);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("id",object.getId());
    if (object.getKeywords() != null) {
      jsonGenerator.writeStringField("keywords", object.getKeywords());
    }
    java.util.List<MediaFile> lmediaFiles = object.getMediaFiles();
    if (lmediaFiles != null) {
      jsonGenerator.writeFieldName("mediaFiles");
      jsonGenerator.writeStartArray();
      for (MediaFile element15 : lmediaFiles) {
        if (element15 != null) {
          mediaFileMapper.serialize(element15, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("prLevel",object.getPrLevel());
    if (object.getPrName() != null) {
      jsonGenerator.writeStringField("prName", object.getPrName());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    if (object.getReviewerRating() != null) {
      jsonGenerator.writeStringField("reviewerRating", object.getReviewerRating());
    }
    java.util.List<Object> lreviews = object.getReviews();
    if (lreviews != null) {
      jsonGenerator.writeFieldName("reviews");
      jsonGenerator.writeStartArray();
      for (Object element18 : lreviews) {
        if (element18 != null) {
          objectMapper.serialize(element18, jsonGenerator, false);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSeries() != null) {
      jsonGenerator.writeFieldName("series");
      // The field name is written first, and the nested mapper, called with true, writes the
      // braces of the value object.
      seriesMapper.serialize(object.getSeries(), jsonGenerator, true);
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
    if (object.getTvShowReference() != null) {
      jsonGenerator.writeFieldName("tvShowReference");
      tvShowReferenceMapper.serialize(object.getTvShowReference(), jsonGenerator, true);
    }
    // windowEnd, windowStart and year follow the same rule as the other numbers and are written
    // even when they hold 0.
    jsonGenerator.writeNumberField("windowEnd",object.getWindowEnd());
    jsonGenerator.writeNumberField("windowStart",object.getWindowStart());
    jsonGenerator.writeNumberField("year",object.getYear());
    // Runs after this class's own fields and before the closing brace, with false so the parent
    // fields join this object instead of opening a new one. Moving it after writeEndObject would
    // put those fields outside the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // Closes the object only when this call opened it, so start and end always stay paired.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
