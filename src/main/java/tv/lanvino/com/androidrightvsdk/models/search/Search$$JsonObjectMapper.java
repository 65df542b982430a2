/*
 * Converts between JSON objects and Search by streaming tokens. parse walks one object and passes
 * each field's value to parseField, which fills the scalar fields through the setters. It builds
 * the availabilities and genres lists by handing each array element to an element mapper held in a
 * static field. serialize writes the same names back, calling those element mappers for each list
 * entry. Numeric fields are always written, while null strings and null lists are left out.
 */
package tv.lanvino.com.androidrightvsdk.models.search;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public final class Search$$JsonObjectMapper extends b_2<Search> {
	/**
	 * Set once when the class loads and shared by every parse and serialize call for list entries.
	 */
	private static final b_2<GenreModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER = c_2.b(GenreModel.class);

	private static final b_2<Availability> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SEARCH_AVAILABILITY__JSONOBJECTMAPPER = c_2.b(Availability.class);

	@Override
	public final Search parse(JsonParser jp) throws IOException {
		Search instance = new Search();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// A JSON null or an array at top level yields null instead of an empty Search.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			// Moves from the field name to its value, so parseField sees the value's first token.
			jp.nextToken();
			// If a name appears twice, the later value overwrites the earlier one through the
			// setter.
			parseField(instance, fieldName, jp);
			// Skips an unhandled object or array value. After a list has been read the parser sits
			// on END_ARRAY, where this does nothing, so the loop resumes at the next field name.
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public final void parseField(Search instance, String fieldName, JsonParser jp) throws IOException {
		if ("availabilities".equals(fieldName)) {
			// Any value other than an array, JSON null included, sets the list to null instead of
			// failing. An empty array gives an empty list, not null.
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<Availability> collection;
				collection = new ArrayList<Availability>();
				// Each pass leaves the parser on an element's first token, and the element mapper
				// consumes that element. The next nextToken then reaches the following element or
				// END_ARRAY.
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					collection.add( TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SEARCH_AVAILABILITY__JSONOBJECTMAPPER.parse(jp));
				}
				instance.setAvailabilities(collection);
			} else {
				instance.setAvailabilities(null);
			}
		} else if ("broadcastEndTime".equals(fieldName)) {
			// A JSON null or other non-numeric token gives 0. Numeric text such as "1500" is
			// converted to 1500. A field absent from the input leaves the default 0.
			instance.setBroadcastEndTime(jp.getValueAsLong());
		} else if ("broadcastStartTime".equals(fieldName)) {
			instance.setBroadcastStartTime(jp.getValueAsLong());
		} else if ("channelName".equals(fieldName)) {
			instance.setChannelName(jp.getValueAsString(null));
		} else if ("channelNumber".equals(fieldName)) {
			instance.setChannelNumber(jp.getValueAsLong());
		} else if ("contentSeq".equals(fieldName)) {
			instance.setContentSeq(jp.getValueAsLong());
		} else if ("contentType".equals(fieldName)) {
			instance.setContentType(jp.getValueAsString(null));
		} else if ("entityType".equals(fieldName)) {
			instance.setEntityType(jp.getValueAsString(null));
		} else if ("externalChannelId".equals(fieldName)) {
			instance.setExternalChannelId(jp.getValueAsString(null));
		} else if ("externalId".equals(fieldName)) {
			instance.setExternalId(jp.getValueAsString(null));
		} else if ("genres".equals(fieldName)) {
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<GenreModel> collection;
				collection = new ArrayList<GenreModel>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					collection.add( TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.parse(jp));
				}
				instance.setGenres(collection);
			} else {
				instance.setGenres(null);
			}
		} else if ("id".equals(fieldName)) {
			instance.setId(jp.getValueAsString(null));
		} else if ("isCatchup".equals(fieldName)) {
			// Read as an int, so JSON true and false become 1 and 0.
			instance.setIsCatchup(jp.getValueAsInt());
		} else if ("name".equals(fieldName)) {
			instance.setName(jp.getValueAsString(null));
		} else if ("prLevel".equals(fieldName)) {
			instance.setPrLevel(jp.getValueAsString(null));
		} else if ("ratersCount".equals(fieldName)) {
			instance.setRatersCount(jp.getValueAsInt());
		} else if ("rating".equals(fieldName)) {
			// Narrowed to float, so digits beyond about seven are dropped; for example,
			// 4.123456789 is stored as about 4.1234565.
			instance.setRating((float) jp.getValueAsDouble());
		} else if ("seasonName".equals(fieldName)) {
			instance.setSeasonName(jp.getValueAsString(null));
		} else if ("seriesName".equals(fieldName)) {
			instance.setSeriesName(jp.getValueAsString(null));
		} else if ("year".equals(fieldName)) {
			instance.setYear(jp.getValueAsInt());
		}
	}

	@Override
	public final void serialize(Search object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false only the fields are written, so a caller can add them to an
		// object it has already opened.
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		List<Availability> lista = object.getAvailabilities();
		if (lista != null) {
			jgen.writeFieldName("availabilities");
			jgen.writeStartArray();
			for (Availability availabilities_element : lista) {
				// Null entries are dropped, so a list [a, null, b] is written as a two-element
				// array and reads back shorter.
				if (availabilities_element != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_SEARCH_AVAILABILITY__JSONOBJECTMAPPER.serialize(availabilities_element, jgen, true);
				}
			}
			jgen.writeEndArray();
		}
		// Primitive fields cannot be null and are always written. A value that was never set goes
		// out as 0.
		jgen.writeNumberField("broadcastEndTime", object.getBroadcastEndTime());
		jgen.writeNumberField("broadcastStartTime", object.getBroadcastStartTime());
		if (object.getChannelName() != null) {
			jgen.writeStringField("channelName", object.getChannelName());
		}
		jgen.writeNumberField("channelNumber", object.getChannelNumber());
		jgen.writeNumberField("contentSeq", object.getContentSeq());
		if (object.getContentType() != null) {
			jgen.writeStringField("contentType", object.getContentType());
		}
		if (object.getEntityType() != null) {
			jgen.writeStringField("entityType", object.getEntityType());
		}
		if (object.getExternalChannelId() != null) {
			jgen.writeStringField("externalChannelId", object.getExternalChannelId());
		}
		if (object.getExternalId() != null) {
			jgen.writeStringField("externalId", object.getExternalId());
		}
		List<GenreModel> lista2 = object.getGenres();
		if (lista2 != null) {
			jgen.writeFieldName("genres");
			jgen.writeStartArray();
			for (GenreModel genres_element : lista2) {
				// Null genre entries are dropped in the same way as null availabilities.
				if (genres_element != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.serialize(genres_element, jgen, true);
				}
			}
			jgen.writeEndArray();
		}
		if (object.getId() != null) {
			jgen.writeStringField("id", object.getId());
		}
		jgen.writeNumberField("isCatchup", object.getIsCatchup());
		if (object.getName() != null) {
			jgen.writeStringField("name", object.getName());
		}
		if (object.getPrLevel() != null) {
			jgen.writeStringField("prLevel", object.getPrLevel());
		}
		jgen.writeNumberField("ratersCount", object.getRatersCount());
		jgen.writeNumberField("rating", object.getRating());
		if (object.getSeasonName() != null) {
			jgen.writeStringField("seasonName", object.getSeasonName());
		}
		if (object.getSeriesName() != null) {
			jgen.writeStringField("seriesName", object.getSeriesName());
		}
		jgen.writeNumberField("year", object.getYear());
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

}
