/*
 * Maps a season record between JSON and VideoTvShowSeason objects using the Jackson streaming
 * parser and generator. parse opens the object and feeds each field to parseField. parseField
 * fills scalar properties through setters and builds each list by handing every array element to a
 * shared element mapper. Any name it does not recognise goes to the superclass mapper, so
 * inherited fields are read as well. serialize writes this class's fields first and then asks the
 * superclass mapper to add its fields into the same open object, so both directions share one
 * object boundary.
 */
package tv.lanvino.com.androidrightvsdk.models.series;

import com.b.a.JsonMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Contributor;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Country;

public final class VideoTvShowSeason$$JsonObjectMapper extends JsonMapper<VideoTvShowSeason> {

	/**
	 * Mapper for the superclass. It receives every field name that parseField does not match, and
	 * serialize calls it last to append the inherited fields.
	 */
	private static final JsonMapper<tv.lanvino.com.androidrightvsdk.models.GenericResponseModel> parentObjectMapper = LoganSquare.mapperFor(tv.lanvino.com.androidrightvsdk.models.GenericResponseModel.class);
	/**
	 * The element mappers are looked up once when the class loads and shared by every call; each
	 * one reads or writes a single list element at a time.
	 */
	private static final JsonMapper<GenreModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GenreModel.class);
	private static final JsonMapper<Contributor> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contributor.class);
	private static final JsonMapper<Country> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Country.class);
	private static final JsonMapper<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExtraField.class);
	private static final JsonMapper<SeasonCategoryInfoList> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SERIES_SEASONCATEGORYINFOLIST__JSONOBJECTMAPPER = LoganSquare.mapperFor(SeasonCategoryInfoList.class);
	private static final JsonMapper<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(AttachmentModel.class);

	/**
	 * Returns a new instance filled from the object at the parser's position, or null when the
	 * value there is not a JSON object.
	 */
	public VideoTvShowSeason parse(JsonParser jsonParser) throws IOException {
		VideoTvShowSeason instance = new VideoTvShowSeason();
		// A parser that has just been created has no current token yet, so it is advanced once. A
		// nested call, such as one made from a list loop, is already on START_OBJECT and skips
		// this step.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// For a JSON null, an array or a scalar, skipChildren steps over any nested content so the
		// caller's loop stays in step, and no object is built.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads one field name, moves to that field's value, and ends on the last token
		// of that value, so the next nextToken lands on the next name or on END_OBJECT.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If parseField left an object or array value unread, for example a name that nothing
			// matched or an object given where a list was expected, this skips to its closing
			// token. For scalars it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * Expects the parser to be on the value token of fieldName. Names are matched exactly and
	 * case-sensitively, and a later duplicate key overwrites the value set by an earlier one.
	 */
	public void parseField(VideoTvShowSeason instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("attachments".equals(fieldName)) {
			// Only a JSON array builds a list. An empty array gives an empty list, not null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<AttachmentModel> collection1 = new java.util.ArrayList<AttachmentModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// The element mapper starts at the element's first token. Its result is added
					// as returned, with no null check.
					AttachmentModel item1 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.setAttachments(collection1);
			} else {
				instance.setAttachments(null);
			}
		} else if ("contentProviderExternalId".equals(fieldName)) {
			// getValueAsString(null) gives the text of a string, number or boolean, and null for
			// JSON null or for an object or array. For example, the number 5 becomes "5".
			instance.setContentProviderExternalId(jsonParser.getValueAsString(null));
		} else if ("contentProviderName".equals(fieldName)) {
			instance.setContentProviderName(jsonParser.getValueAsString(null));
		} else if ("contributors".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<Contributor> collection2 = new java.util.ArrayList<Contributor>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Contributor item2 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER.parse(jsonParser);
					collection2.add(item2);
				}
				instance.setContributors(collection2);
			} else {
				instance.setContributors(null);
			}
		} else if ("countries".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<Country> collection3 = new java.util.ArrayList<Country>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Country item3 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER.parse(jsonParser);
					collection3.add(item3);
				}
				instance.setCountries(collection3);
			} else {
				instance.setCountries(null);
			}
		} else if ("description".equals(fieldName)) {
			instance.setDescription(jsonParser.getValueAsString(null));
		} else if ("externalId".equals(fieldName)) {
			instance.setExternalId(jsonParser.getValueAsString(null));
		} else if ("extrafields".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<ExtraField> collection4 = new java.util.ArrayList<ExtraField>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ExtraField item4 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser);
					collection4.add(item4);
				}
				instance.setExtrafields(collection4);
			} else {
				instance.setExtrafields(null);
			}
		} else if ("genres".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<GenreModel> collection5 = new java.util.ArrayList<GenreModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GenreModel item5 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					collection5.add(item5);
				}
				instance.setGenres(collection5);
			} else {
				instance.setGenres(null);
			}
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		} else if ("numberOfEpisodes".equals(fieldName)) {
			// Stored as text, so a JSON 12 arrives as "12" and is always written back as a JSON
			// string.
			instance.setNumberOfEpisodes(jsonParser.getValueAsString(null));
		} else if ("parentalAdvisories".equals(fieldName)) {
			instance.setParentalAdvisories(jsonParser.getValueAsString(null));
		} else if ("prLevel".equals(fieldName)) {
			// getValueAsInt() coerces values: "3" becomes 3, while null or text that cannot be
			// parsed becomes 0.
			instance.setPrLevel(jsonParser.getValueAsInt());
		} else if ("prName".equals(fieldName)) {
			instance.setPrName(jsonParser.getValueAsString(null));
		} else if ("responseElementType".equals(fieldName)) {
			instance.setResponseElementType(jsonParser.getValueAsString(null));
		} else if ("seasonCategoryInfoList".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<SeasonCategoryInfoList> collection6 = new java.util.ArrayList<SeasonCategoryInfoList>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					SeasonCategoryInfoList item6 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SERIES_SEASONCATEGORYINFOLIST__JSONOBJECTMAPPER.parse(jsonParser);
					collection6.add(item6);
				}
				instance.setSeasonCategoryInfoList(collection6);
			} else {
				instance.setSeasonCategoryInfoList(null);
			}
		} else if ("seasonNumber".equals(fieldName)) {
			instance.setSeasonNumber(jsonParser.getValueAsInt());
		} else if ("seriesExternalId".equals(fieldName)) {
			instance.setSeriesExternalId(jsonParser.getValueAsString(null));
		} else if ("seriesName".equals(fieldName)) {
			instance.setSeriesName(jsonParser.getValueAsString(null));
		} else if ("shortDescription".equals(fieldName)) {
			instance.setShortDescription(jsonParser.getValueAsString(null));
		} else if ("shortName".equals(fieldName)) {
			instance.setShortName(jsonParser.getValueAsString(null));
		} else if ("studio".equals(fieldName)) {
			instance.setStudio(jsonParser.getValueAsString(null));
		} else if ("year".equals(fieldName)) {
			instance.setYear(jsonParser.getValueAsInt());
		} else {
			// Field names this class does not declare are passed on. Whether an unknown name is
			// ignored is decided there, and parse skips its value either way.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	/**
	 * When writeStartAndEnd is false, only the fields are written, into an object the caller has
	 * already opened; this is how a subclass mapper would embed these fields.
	 */
	public void serialize(VideoTvShowSeason object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Each list is written only when it is non-null, so a null list leaves the key out while
		// an empty list writes [].
		java.util.List<AttachmentModel> lslist = object.getAttachments();
		if (lslist != null) {
			jsonGenerator.writeFieldName("attachments");
			jsonGenerator.writeStartArray();
			for (AttachmentModel lsattachments : lslist) {
				// Null elements are dropped, so a list [a, null, b] comes back from a write and
				// re-read as [a, b].
				if (lsattachments != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(lsattachments, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getContentProviderExternalId() != null) {
			jsonGenerator.writeStringField("contentProviderExternalId", object.getContentProviderExternalId());
		}
		if (object.getContentProviderName() != null) {
			jsonGenerator.writeStringField("contentProviderName", object.getContentProviderName());
		}
		java.util.List<Contributor> lslist2 = object.getContributors();
		if (lslist2 != null) {
			jsonGenerator.writeFieldName("contributors");
			jsonGenerator.writeStartArray();
			for (Contributor lscontributors : lslist2) {
				if (lscontributors != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER.serialize(lscontributors, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		java.util.List<Country> lslist3 = object.getCountries();
		if (lslist3 != null) {
			jsonGenerator.writeFieldName("countries");
			jsonGenerator.writeStartArray();
			for (Country lscountries : lslist3) {
				if (lscountries != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER.serialize(lscountries, jsonGenerator, true);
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
		java.util.List<ExtraField> lslist4 = object.getExtrafields();
		if (lslist4 != null) {
			jsonGenerator.writeFieldName("extrafields");
			jsonGenerator.writeStartArray();
			for (ExtraField lsextrafields : lslist4) {
				if (lsextrafields != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(lsextrafields, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		java.util.List<GenreModel> lslist5 = object.getGenres();
		if (lslist5 != null) {
			jsonGenerator.writeFieldName("genres");
			jsonGenerator.writeStartArray();
			for (GenreModel lsgenres : lslist5) {
				if (lsgenres != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.serialize(lsgenres, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getName() != null) {
			jsonGenerator.writeStringField("name", object.getName());
		}
		if (object.getNumberOfEpisodes() != null) {
			jsonGenerator.writeStringField("numberOfEpisodes", object.getNumberOfEpisodes());
		}
		if (object.getParentalAdvisories() != null) {
			jsonGenerator.writeStringField("parentalAdvisories", object.getParentalAdvisories());
		}
		// The int fields have no null state, so they are always written; an unset prLevel is
		// written as 0.
		jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
		if (object.getPrName() != null) {
			jsonGenerator.writeStringField("prName", object.getPrName());
		}
		if (object.getResponseElementType() != null) {
			jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
		}
		java.util.List<SeasonCategoryInfoList> lslist6 = object.getSeasonCategoryInfoList();
		if (lslist6 != null) {
			jsonGenerator.writeFieldName("seasonCategoryInfoList");
			jsonGenerator.writeStartArray();
			for (SeasonCategoryInfoList lsseasonCategoryInfoList : lslist6) {
				if (lsseasonCategoryInfoList != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SERIES_SEASONCATEGORYINFOLIST__JSONOBJECTMAPPER.serialize(lsseasonCategoryInfoList, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("seasonNumber", object.getSeasonNumber());
		if (object.getSeriesExternalId() != null) {
			jsonGenerator.writeStringField("seriesExternalId", object.getSeriesExternalId());
		}
		if (object.getSeriesName() != null) {
			jsonGenerator.writeStringField("seriesName", object.getSeriesName());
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
		// false keeps the superclass fields inside this same object instead of opening a nested
		// one.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		// The object is closed only after the superclass fields are written, so every field ends
		// up inside one pair of braces.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
