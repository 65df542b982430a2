/*
 * Maps UnifiedResponseVideoModel to and from JSON with a streaming Jackson JsonParser and
 * JsonGenerator. parse walks one JSON object key by key and hands each key to parseField.
 * parseField fills the matching setter or passes the key on to parentObjectMapper, so keys it does
 * not list still reach the parent's fields. serialize writes the fields in a fixed order and then
 * lets parentObjectMapper add its own fields inside the same object. Nested objects and list
 * elements go to the static per-class fields, which are created once when the class loads and
 * shared by every call.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.Award;
import tv.lanvino.com.androidrightvsdk.models.base.GenreEntityListModel;

/**
 * Each overridden method works on one model instance passed in or created per call; the only
 * shared state is the static final fields below, which are never reassigned.
 */
public final class UnifiedResponseVideoModel$$JsonObjectMapper extends b_2<UnifiedResponseVideoModel> {

	/**
	 * Handles every key that parseField does not match itself, and writes its own fields at the
	 * end of serialize; both calls receive this class's instance.
	 */
	private static final b_2<UnifiedResponseModel> parentObjectMapper = c_2.b(UnifiedResponseModel.class);
	/**
	 * One static field per nested model type, obtained from c_2.b with that type's class;
	 * parseField and serialize call parse and serialize on the field that matches the element
	 * type.
	 */
	private static final b_2<TvShowSeries> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWSERIES__JSONOBJECTMAPPER = c_2.b(TvShowSeries.class);
	private static final b_2<EncodingModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ENCODINGMODEL__JSONOBJECTMAPPER = c_2.b(EncodingModel.class);
	private static final b_2<MetadatumModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_METADATUMMODEL__JSONOBJECTMAPPER = c_2.b(MetadatumModel.class);
	private static final b_2<TvShowReferenceModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWREFERENCEMODEL__JSONOBJECTMAPPER = c_2.b(TvShowReferenceModel.class);
	private static final b_2<GenreEntityListModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREENTITYLISTMODEL__JSONOBJECTMAPPER = c_2.b(GenreEntityListModel.class);
	private static final b_2<TvShowSeason> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWSEASON__JSONOBJECTMAPPER = c_2.b(TvShowSeason.class);
	private static final b_2<UniqueVideo> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_UNIQUEVIDEO__JSONOBJECTMAPPER = c_2.b(UniqueVideo.class);
	private static final b_2<AllowedTerminalCategoryModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ALLOWEDTERMINALCATEGORYMODEL__JSONOBJECTMAPPER = c_2.b(AllowedTerminalCategoryModel.class);
	/**
	 * Used for both chapters and reviews, whose elements are typed only as Object.
	 */
	private static final b_2<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = c_2.b(Object.class);
	private static final b_2<Award> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_AWARD__JSONOBJECTMAPPER = c_2.b(Award.class);

	/**
	 * Returns a new instance for a JSON object, or null when the current value is anything else;
	 * for example a JSON string or array at this position gives null.
	 */
	@Override
	public final UnifiedResponseVideoModel parse(JsonParser jsonParser) throws IOException {
		UnifiedResponseVideoModel instance = new UnifiedResponseVideoModel();
		// A parser that has read no token yet reports null, so it is advanced once to reach the
		// first token; a parser already placed on a value, as when called from another mapper, is
		// left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// skipChildren consumes a whole array or object so the caller resumes after it; for a
		// scalar it does nothing, and null is returned either way.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a FIELD_NAME token; the loop ends at this object's closing brace, so
		// an empty object {} yields an instance with no setter called.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Moves from the key to its value, because parseField expects the parser to sit on the
			// value's first token.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any object or array that parseField left unread, such as an object given where
			// a list was expected, so the next nextToken lands on the following key; after a
			// scalar or a fully read array it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * Sets one field from the value token under the parser; keys are matched case-sensitively, and
	 * a key seen twice calls its setter twice, so the later value wins.
	 */
	@Override
	public final void parseField(UnifiedResponseVideoModel instance, String fieldName, JsonParser jsonParser) throws IOException {
		// getValueAsString(null) yields null for a JSON null or for an object or array value, so
		// string fields are cleared rather than failing on an unexpected type.
		if ("adsInfo".equals(fieldName)) {
			instance.setAdsInfo(jsonParser.getValueAsString(null));
		} else if ("advisories".equals(fieldName)) {
			instance.setAdvisories(jsonParser.getValueAsString(null));
		} else if ("allowedTerminalCategories".equals(fieldName)) {
			// A list field is filled only when the value is a JSON array; null or any other value
			// sets the list to null, so "no list" and an empty array [] stay distinct.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<AllowedTerminalCategoryModel> collection = new ArrayList<AllowedTerminalCategoryModel>();
				// Each nextToken moves onto the next element's first token, which the element
				// mapper reads from; END_ARRAY ends the loop.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					AllowedTerminalCategoryModel instance2 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ALLOWEDTERMINALCATEGORYMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(instance2);
				}
				instance.setAllowedTerminalCategories(collection);
			} else {
				instance.setAllowedTerminalCategories(null);
			}
		} else if ("assetExternalId".equals(fieldName)) {
			instance.setAssetExternalId(jsonParser.getValueAsString(null));
		} else if ("assetId".equals(fieldName)) {
			// getValueAsLong yields 0 for a JSON null or a value that can't be read as a number;
			// for example "assetId": null sets 0, and "assetId": "42" sets 42.
			instance.setAssetId(jsonParser.getValueAsLong());
		} else if ("awards".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Award> collection2 = new ArrayList<Award>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Award instance3 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_AWARD__JSONOBJECTMAPPER.parse(jsonParser);
					collection2.add(instance3);
				}
				instance.setAwards(collection2);
			} else {
				instance.setAwards(null);
			}
		} else if ("broadcastTime".equals(fieldName)) {
			instance.setBroadcastTime(jsonParser.getValueAsLong());
		} else if ("categoryId".equals(fieldName)) {
			instance.setCategoryId(jsonParser.getValueAsLong());
		} else if ("chapters".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Object> collection3 = new ArrayList<Object>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Object instance4 = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
					collection3.add(instance4);
				}
				instance.setChapters(collection3);
			} else {
				instance.setChapters(null);
			}
		} else if ("contentProvider".equals(fieldName)) {
			instance.setContentProvider(jsonParser.getValueAsString(null));
		} else if ("contentProviderExternalId".equals(fieldName)) {
			instance.setContentProviderExternalId(jsonParser.getValueAsString(null));
		} else if ("definition".equals(fieldName)) {
			instance.setDefinition(jsonParser.getValueAsString(null));
		} else if ("discountId".equals(fieldName)) {
			instance.setDiscountId(jsonParser.getValueAsString(null));
		} else if ("duration".equals(fieldName)) {
			// Int fields follow the same rule through getValueAsInt, defaulting to 0 when the
			// value is not numeric.
			instance.setDuration(jsonParser.getValueAsInt());
		} else if ("encodings".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<EncodingModel> collection4 = new ArrayList<EncodingModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					EncodingModel instance5 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ENCODINGMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					collection4.add(instance5);
				}
				instance.setEncodings(collection4);
			} else {
				instance.setEncodings(null);
			}
		} else if ("episodeId".equals(fieldName)) {
			instance.setEpisodeId(jsonParser.getValueAsString(null));
		} else if ("externalChannelId".equals(fieldName)) {
			instance.setExternalChannelId(jsonParser.getValueAsString(null));
		} else if ("flags".equals(fieldName)) {
			instance.setFlags(jsonParser.getValueAsInt());
		} else if ("genreEntityList".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<GenreEntityListModel> collection5 = new ArrayList<GenreEntityListModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GenreEntityListModel instance6 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREENTITYLISTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					collection5.add(instance6);
				}
				instance.setGenreEntityList(collection5);
			} else {
				instance.setGenreEntityList(null);
			}
		} else if ("genres".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				// Genre ids are read as numbers rather than nested objects; a JSON null element is
				// kept as a null Long, so [3, null, 7] becomes a three-element list holding 3,
				// null and 7.
				ArrayList<Long> collection6 = new ArrayList<Long>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					collection6.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
				}
				instance.setGenres(collection6);
			} else {
				instance.setGenres(null);
			}
		} else if ("keywords".equals(fieldName)) {
			instance.setKeywords(jsonParser.getValueAsString(null));
		} else if ("metadata".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<MetadatumModel> collection7 = new ArrayList<MetadatumModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					MetadatumModel instance7 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_METADATUMMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					collection7.add(instance7);
				}
				instance.setMetadata(collection7);
			} else {
				instance.setMetadata(null);
			}
		} else if ("plannedPublishDate".equals(fieldName)) {
			instance.setPlannedPublishDate(jsonParser.getValueAsLong());
		} else if ("prLevel".equals(fieldName)) {
			instance.setPrLevel(jsonParser.getValueAsInt());
		} else if ("prName".equals(fieldName)) {
			instance.setPrName(jsonParser.getValueAsString(null));
		} else if ("pricingMatrixId".equals(fieldName)) {
			instance.setPricingMatrixId(jsonParser.getValueAsLong());
		} else if ("removalDate".equals(fieldName)) {
			instance.setRemovalDate(jsonParser.getValueAsLong());
		} else if ("rentalPeriod".equals(fieldName)) {
			instance.setRentalPeriod(jsonParser.getValueAsString(null));
		} else if ("rentalPeriodUnit".equals(fieldName)) {
			instance.setRentalPeriodUnit(jsonParser.getValueAsString(null));
		} else if ("reviewerRating".equals(fieldName)) {
			instance.setReviewerRating(jsonParser.getValueAsString(null));
		} else if ("reviews".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Object> collection8 = new ArrayList<Object>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Object instance8 = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
					collection8.add(instance8);
				}
				instance.setReviews(collection8);
			} else {
				instance.setReviews(null);
			}
		} else if ("seriesName".equals(fieldName)) {
			instance.setSeriesName(jsonParser.getValueAsString(null));
		} else if ("seriesNumberOfEpisodes".equals(fieldName)) {
			instance.setSeriesNumberOfEpisodes(jsonParser.getValueAsInt());
		} else if ("seriesSeason".equals(fieldName)) {
			instance.setSeriesSeason(jsonParser.getValueAsString(null));
		} else if ("shortName".equals(fieldName)) {
			instance.setShortName(jsonParser.getValueAsString(null));
		} else if ("simultaneousViewsLimit".equals(fieldName)) {
			instance.setSimultaneousViewsLimit(jsonParser.getValueAsString(null));
		} else if ("template".equals(fieldName)) {
			instance.setTemplate(jsonParser.getValueAsString(null));
		} else if ("tvShowReference".equals(fieldName)) {
			// A single nested object is read by its mapper directly; no START_OBJECT check is made
			// here, so what a non-object value produces depends on that mapper's parse.
			instance.setTvShowReference(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWREFERENCEMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("tvShowSeason".equals(fieldName)) {
			instance.setTvShowSeason(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWSEASON__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("tvShowSeries".equals(fieldName)) {
			instance.setTvShowSeries(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWSERIES__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("type".equals(fieldName)) {
			instance.setType(jsonParser.getValueAsString(null));
		} else if ("uniqueVideos".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UniqueVideo> collection9 = new ArrayList<UniqueVideo>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UniqueVideo instance9 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_UNIQUEVIDEO__JSONOBJECTMAPPER.parse(jsonParser);
					collection9.add(instance9);
				}
				instance.setUniqueVideos(collection9);
			} else {
				instance.setUniqueVideos(null);
			}
		} else if ("windowEnd".equals(fieldName)) {
			instance.setWindowEnd(jsonParser.getValueAsLong());
		} else if ("windowStart".equals(fieldName)) {
			instance.setWindowStart(jsonParser.getValueAsLong());
		} else if ("year".equals(fieldName)) {
			instance.setYear(jsonParser.getValueAsInt());
		} else {
			// Any key not matched above, including unknown keys, is delegated here; it runs last,
			// so a key matched above is never seen by the parent.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	/**
	 * Writes the fields in a fixed order; writeStartAndEnd false lets a caller write the braces
	 * itself and add more fields to the same object.
	 */
	@Override
	public final void serialize(UnifiedResponseVideoModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Only the outermost call writes braces; the parent call at the end passes false so its
		// fields land inside this object.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// String fields are omitted when null instead of being written as JSON null, so parsing
		// the output leaves those fields unset.
		if (object.getAdsInfo() != null) {
			jsonGenerator.writeStringField("adsInfo", object.getAdsInfo());
		}
		if (object.getAdvisories() != null) {
			jsonGenerator.writeStringField("advisories", object.getAdvisories());
		}
		// A null list is omitted entirely, while an empty list is written as [].
		List<AllowedTerminalCategoryModel> lslist = object.getAllowedTerminalCategories();
		if (lslist != null) {
			jsonGenerator.writeFieldName("allowedTerminalCategories");
			jsonGenerator.writeStartArray();
			for (AllowedTerminalCategoryModel lstring : lslist) {
				// Null elements are skipped rather than written as null, so a list holding [a,
				// null, b] is written with two elements.
				if (lstring != null) {
					// true makes the element mapper write its own braces, so each element becomes
					// a separate JSON object within the array.
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ALLOWEDTERMINALCATEGORYMODEL__JSONOBJECTMAPPER.serialize(lstring, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getAssetExternalId() != null) {
			jsonGenerator.writeStringField("assetExternalId", object.getAssetExternalId());
		}
		// Numeric fields are written with no null check, so they always appear; a default of 0 is
		// written as 0.
		jsonGenerator.writeNumberField("assetId", object.getAssetId());
		List<Award> lslist2 = object.getAwards();
		if (lslist2 != null) {
			jsonGenerator.writeFieldName("awards");
			jsonGenerator.writeStartArray();
			for (Award lstring2 : lslist2) {
				if (lstring2 != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_AWARD__JSONOBJECTMAPPER.serialize(lstring2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("broadcastTime", object.getBroadcastTime());
		jsonGenerator.writeNumberField("categoryId", object.getCategoryId());
		List<Object> lslist3 = object.getChapters();
		if (lslist3 != null) {
			jsonGenerator.writeFieldName("chapters");
			jsonGenerator.writeStartArray();
			for (Object lstring3 : lslist3) {
				if (lstring3 != null) {
					// Unlike the typed lists, the element is passed with false as the last
					// argument, which leaves writing braces to that mapper's own handling of the
					// value.
					COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(lstring3, jsonGenerator, false);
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
		if (object.getDefinition() != null) {
			jsonGenerator.writeStringField("definition", object.getDefinition());
		}
		if (object.getDiscountId() != null) {
			jsonGenerator.writeStringField("discountId", object.getDiscountId());
		}
		jsonGenerator.writeNumberField("duration", object.getDuration());
		List<EncodingModel> lslist4 = object.getEncodings();
		if (lslist4 != null) {
			jsonGenerator.writeFieldName("encodings");
			jsonGenerator.writeStartArray();
			for (EncodingModel lstring4 : lslist4) {
				if (lstring4 != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ENCODINGMODEL__JSONOBJECTMAPPER.serialize(lstring4, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getEpisodeId() != null) {
			jsonGenerator.writeStringField("episodeId", object.getEpisodeId());
		}
		if (object.getExternalChannelId() != null) {
			jsonGenerator.writeStringField("externalChannelId", object.getExternalChannelId());
		}
		jsonGenerator.writeNumberField("flags", object.getFlags());
		List<GenreEntityListModel> lslist5 = object.getGenreEntityList();
		if (lslist5 != null) {
			jsonGenerator.writeFieldName("genreEntityList");
			jsonGenerator.writeStartArray();
			for (GenreEntityListModel lstring5 : lslist5) {
				if (lstring5 != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREENTITYLISTMODEL__JSONOBJECTMAPPER.serialize(lstring5, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<Long> lslist6 = object.getGenres();
		if (lslist6 != null) {
			jsonGenerator.writeFieldName("genres");
			jsonGenerator.writeStartArray();
			// Null genre ids are dropped here; a parsed list of 3, null, 7 is written back as
			// [3,7].
			for (Long longval : lslist6) {
				if (longval != null) {
					jsonGenerator.writeNumber(longval.longValue());
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getKeywords() != null) {
			jsonGenerator.writeStringField("keywords", object.getKeywords());
		}
		List<MetadatumModel> lslist7 = object.getMetadata();
		if (lslist7 != null) {
			jsonGenerator.writeFieldName("metadata");
			jsonGenerator.writeStartArray();
			for (MetadatumModel lstring6 : lslist7) {
				if (lstring6 != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_METADATUMMODEL__JSONOBJECTMAPPER.serialize(lstring6, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("plannedPublishDate", object.getPlannedPublishDate());
		jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
		if (object.getPrName() != null) {
			jsonGenerator.writeStringField("prName", object.getPrName());
		}
		jsonGenerator.writeNumberField("pricingMatrixId", object.getPricingMatrixId());
		jsonGenerator.writeNumberField("removalDate", object.getRemovalDate());
		if (object.getRentalPeriod() != null) {
			jsonGenerator.writeStringField("rentalPeriod", object.getRentalPeriod());
		}
		if (object.getRentalPeriodUnit() != null) {
			jsonGenerator.writeStringField("rentalPeriodUnit", object.getRentalPeriodUnit());
		}
		if (object.getReviewerRating() != null) {
			jsonGenerator.writeStringField("reviewerRating", object.getReviewerRating());
		}
		List<Object> lslist8 = object.getReviews();
		if (lslist8 != null) {
			jsonGenerator.writeFieldName("reviews");
			jsonGenerator.writeStartArray();
			for (Object lstring7 : lslist8) {
				if (lstring7 != null) {
					COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(lstring7, jsonGenerator, false);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getSeriesName() != null) {
			jsonGenerator.writeStringField("seriesName", object.getSeriesName());
		}
		jsonGenerator.writeNumberField("seriesNumberOfEpisodes", object.getSeriesNumberOfEpisodes());
		if (object.getSeriesSeason() != null) {
			jsonGenerator.writeStringField("seriesSeason", object.getSeriesSeason());
		}
		if (object.getShortName() != null) {
			jsonGenerator.writeStringField("shortName", object.getShortName());
		}
		if (object.getSimultaneousViewsLimit() != null) {
			jsonGenerator.writeStringField("simultaneousViewsLimit", object.getSimultaneousViewsLimit());
		}
		if (object.getTemplate() != null) {
			jsonGenerator.writeStringField("template", object.getTemplate());
		}
		// The key is written before the nested call so the object the mapper writes becomes that
		// key's value.
		if (object.getTvShowReference() != null) {
			jsonGenerator.writeFieldName("tvShowReference");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWREFERENCEMODEL__JSONOBJECTMAPPER.serialize(object.getTvShowReference(), jsonGenerator, true);
		}
		if (object.getTvShowSeason() != null) {
			jsonGenerator.writeFieldName("tvShowSeason");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWSEASON__JSONOBJECTMAPPER.serialize(object.getTvShowSeason(), jsonGenerator, true);
		}
		if (object.getTvShowSeries() != null) {
			jsonGenerator.writeFieldName("tvShowSeries");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_TVSHOWSERIES__JSONOBJECTMAPPER.serialize(object.getTvShowSeries(), jsonGenerator, true);
		}
		if (object.getType() != null) {
			jsonGenerator.writeStringField("type", object.getType());
		}
		List<UniqueVideo> lslist9 = object.getUniqueVideos();
		if (lslist9 != null) {
			jsonGenerator.writeFieldName("uniqueVideos");
			jsonGenerator.writeStartArray();
			for (UniqueVideo lstring8 : lslist9) {
				if (lstring8 != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_UNIQUEVIDEO__JSONOBJECTMAPPER.serialize(lstring8, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("windowEnd", object.getWindowEnd());
		jsonGenerator.writeNumberField("windowStart", object.getWindowStart());
		jsonGenerator.writeNumberField("year", object.getYear());
		// Runs after this class's fields and before the closing brace so the parent's fields share
		// the same JSON object; a field the parent also writes would appear twice.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		// Pairs with the writeStartObject call above; both depend on the same flag, so the braces
		// stay balanced.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
