/*
 * Converts a CombinedCacheConfigModel to and from a JSON object in which each key holds a nested
 * cache setting. parse loops over the keys, and parseField sends each known key to the
 * CacheConfigModel mapper and stores the result through the matching setter. serialize does the
 * reverse and writes each non-null setting as a named nested object. Both directions share one
 * nested mapper, held in a static field.
 */
package tv.lanvino.com.androidrightvsdk.models.cache;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CombinedCacheConfigModel$$JsonObjectMapper extends JsonMapper<CombinedCacheConfigModel> {

	/**
	 * Looked up once when the class loads and reused for all nine keys, in parsing and in writing
	 * alike.
	 */
	private static final JsonMapper<CacheConfigModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CacheConfigModel.class);

	@Override
	public CombinedCacheConfigModel parse(JsonParser jsonParser) throws IOException {
		CombinedCacheConfigModel instance = new CombinedCacheConfigModel();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A top-level array or null is skipped and gives null, so a caller reading further along
		// the stream stays in step.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Moves from the key to its value, so parseField starts on the value token, which is
			// START_OBJECT for a nested setting.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After a nested parse the parser sits on that object's END_OBJECT, where skipChildren
			// does nothing. It matters only for unknown keys whose values are objects or arrays,
			// which it skips whole so the loop resumes at the next key.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(CombinedCacheConfigModel instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys must match exactly, including case, and any key not listed is ignored. A JSON null
		// value reaches the nested parse, which returns null, so the setter stores null:
		// "tree_caching": null leaves getTreeCaching() returning null.
		if ("anonymous_caching".equals(fieldName)) {
			instance.setAnonymousCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("epg_current_caching".equals(fieldName)) {
			instance.setEpgCurrentProgramCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("favoriteslist_caching".equals(fieldName)) {
			instance.setFavoritesListCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("household_channels_caching".equals(fieldName)) {
			instance.setHouseholdChannelsCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("pages_caching".equals(fieldName)) {
			instance.setPagesCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("personalized_caching".equals(fieldName)) {
			instance.setPersonalizedCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("tickets_caching".equals(fieldName)) {
			instance.setTicketsCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("tree_caching".equals(fieldName)) {
			instance.setTreeCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("unifiedlist_caching".equals(fieldName)) {
			instance.setUnifiedListCaching(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.parse(jsonParser));
		}
	}

	@Override
	public void serialize(CombinedCacheConfigModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object that it has already opened
		// and will close itself.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null settings are left out rather than written as JSON null, so parsing the output back
		// leaves them null too.
		if (object.getAnonymousCaching() != null) {
			jsonGenerator.writeFieldName("anonymous_caching");
			// true makes the nested mapper write its own braces, because only the field name has
			// been written so far.
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getAnonymousCaching(), jsonGenerator, true);
		}
		if (object.getEpgCurrentProgramCaching() != null) {
			jsonGenerator.writeFieldName("epg_current_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getEpgCurrentProgramCaching(), jsonGenerator, true);
		}
		if (object.getFavoritesListCaching() != null) {
			jsonGenerator.writeFieldName("favoriteslist_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getFavoritesListCaching(), jsonGenerator, true);
		}
		if (object.getHouseholdChannelsCaching() != null) {
			jsonGenerator.writeFieldName("household_channels_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getHouseholdChannelsCaching(), jsonGenerator, true);
		}
		if (object.getPagesCaching() != null) {
			jsonGenerator.writeFieldName("pages_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getPagesCaching(), jsonGenerator, true);
		}
		if (object.getPersonalizedCaching() != null) {
			jsonGenerator.writeFieldName("personalized_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getPersonalizedCaching(), jsonGenerator, true);
		}
		if (object.getTicketsCaching() != null) {
			jsonGenerator.writeFieldName("tickets_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getTicketsCaching(), jsonGenerator, true);
		}
		if (object.getTreeCaching() != null) {
			jsonGenerator.writeFieldName("tree_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getTreeCaching(), jsonGenerator, true);
		}
		if (object.getUnifiedListCaching() != null) {
			jsonGenerator.writeFieldName("unifiedlist_caching");
			TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_CACHE_CACHECONFIGMODEL__JSONOBJECTMAPPER.serialize(object.getUnifiedListCaching(), jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
