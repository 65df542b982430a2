/*
 * Converts TvShowSeries objects to and from JSON using Jackson's streaming parser and generator.
 * parse checks that the current value is an object, then loops over its keys and passes each value
 * to parseField, which matches the key and calls the matching setter. serialize reads the getters
 * in the same key order and writes them back out. The five list-valued keys hand each element to a
 * mapper held in a static field for that element type, calling its parse or serialize. Keys that
 * parseField does not recognise are ignored, and parse skips their values.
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

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public final class TvShowSeries$$JsonObjectMapper extends b_2<TvShowSeries> {
    /**
     * One mapper per nested model type, obtained once from c_2.b when the class loads and shared
     * by every call. Each list key in parseField and serialize uses the mapper for its element
     * type.
     */
    private static final b_2<GenreModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER = c_2.b(GenreModel.class);
    private static final b_2<Contributor> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER = c_2.b(Contributor.class);
    private static final b_2<Country> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER = c_2.b(Country.class);
    private static final b_2<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(ExtraField.class);
    private static final b_2<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = c_2.b(AttachmentModel.class);

	/**
	 * Returns a filled TvShowSeries, or null when the current value is not an object. On return
	 * the parser sits on the object's END_OBJECT, so a caller looping over an array can simply
	 * advance to the next element.
	 */
	@Override
	public final TvShowSeries parse(JsonParser jsonParser) throws IOException {
		TvShowSeries instance;
		// A parser that has read nothing yet has no current token, so it is advanced once to reach
		// the first value.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
			instance = new TvShowSeries();
		} else {
			// A JSON null, a scalar or an array yields null. skipChildren moves past a whole array
			// so the caller stays in step, and does nothing for a scalar.
			jsonParser.skipChildren();
			return null;
		}
		// Each pass steps onto a field name, then onto its value. An empty object {} returns an
		// instance with every field at its default.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// An unknown key whose value is an object or an array leaves the parser on that
			// value's opening token. skipChildren jumps to the matching end so the next nextToken
			// lands on the following name. After a consumed array the parser is already on
			// END_ARRAY, and this call does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * Sets only the property named by fieldName, from the value the parser is on. An unknown name
	 * matches no branch and changes nothing.
	 */
	@Override
	public final void parseField(TvShowSeries instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("attachments".equals(fieldName)) {
			// Any value other than an array, including null or an object, sets the list to null
			// rather than keeping an earlier list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<AttachmentModel> arrayList = new ArrayList<AttachmentModel>();
				// Each element's result from the element mapper is added as is. So [] gives an
				// empty list, not null, and [{},{}] gives two elements.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					AttachmentModel arrayListItem;
					arrayListItem = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					arrayList.add(arrayListItem);
				}
				instance.setAttachments(arrayList);
			} else {
				instance.setAttachments(null);
			}
		} else if ("contentProviderExternalId".equals(fieldName)) {
			// getValueAsString(null) gives null for a JSON null, an object or an array, so those
			// values clear the property.
			instance.setContentProviderExternalId(jsonParser.getValueAsString(null));
		} else if ("contentProviderName".equals(fieldName)) {
			instance.setContentProviderName(jsonParser.getValueAsString(null));
		} else if ("contributors".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<Contributor> arrayList = new ArrayList<Contributor>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Contributor arrayListItem;
					arrayListItem = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER.parse(jsonParser);
					arrayList.add(arrayListItem);
				}
				instance.setContributors(arrayList);
			} else {
				instance.setContributors(null);
			}
		} else if ("countries".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<Country> arrayList = new ArrayList<Country>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Country arrayListItem;
					arrayListItem = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER.parse(jsonParser);
					arrayList.add(arrayListItem);
				}
				instance.setCountries(arrayList);
			} else {
				instance.setCountries(null);
			}
		} else if ("description".equals(fieldName)) {
			instance.setDescription(jsonParser.getValueAsString(null));
		} else if ("externalId".equals(fieldName)) {
			instance.setExternalId(jsonParser.getValueAsString(null));
		} else if ("extrafields".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ExtraField> arrayList = new ArrayList<ExtraField>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ExtraField arrayListItem;
					arrayListItem = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser);
					arrayList.add(arrayListItem);
				}
				instance.setExtrafields(arrayList);
			} else {
				instance.setExtrafields(null);
			}
		} else if ("genres".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<GenreModel> arrayList = new ArrayList<GenreModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GenreModel arrayListItem;
					arrayListItem = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.parse(jsonParser);
					arrayList.add(arrayListItem);
				}
				instance.setGenres(arrayList);
			} else {
				instance.setGenres(null);
			}
		} else if ("isMiniSeries".equals(fieldName)) {
			instance.setIsMiniSeries(jsonParser.getValueAsBoolean());
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		} else if ("numberOfSeasons".equals(fieldName)) {
			// A null or non-numeric value gives 0, the same value an absent key leaves behind.
			instance.setNumberOfSeasons(jsonParser.getValueAsInt());
		} else if ("parentalAdvisories".equals(fieldName)) {
			instance.setParentalAdvisories(jsonParser.getValueAsString(null));
		} else if ("prLevel".equals(fieldName)) {
			instance.setPrLevel(jsonParser.getValueAsInt());
		} else if ("prName".equals(fieldName)) {
			instance.setPrName(jsonParser.getValueAsString(null));
		} else if ("responseElementType".equals(fieldName)) {
			instance.setResponseElementType(jsonParser.getValueAsString(null));
		} else if ("shortDescription".equals(fieldName)) {
			instance.setShortDescription(jsonParser.getValueAsString(null));
		} else if ("shortName".equals(fieldName)) {
			instance.setShortName(jsonParser.getValueAsString(null));
		} else if ("studio".equals(fieldName)) {
			instance.setStudio(jsonParser.getValueAsString(null));
		} else if ("year".equals(fieldName)) {
			instance.setYear(jsonParser.getValueAsInt());
		}
	}

	/**
	 * With writeStartAndEnd false, the caller owns the braces and these fields go into an object
	 * the caller already opened. Element mappers get true, so each element becomes its own object.
	 */
	@Override
	public final void serialize(TvShowSeries object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		List<AttachmentModel> obj_attachments = object.getAttachments();
		// A null list writes no key, while an empty list writes "attachments":[]. Null entries are
		// dropped, so [a, null, b] is written as two objects.
		if (obj_attachments != null) {
			jsonGenerator.writeFieldName("attachments");
			jsonGenerator.writeStartArray();
			for (AttachmentModel lPanjang : obj_attachments) {
				if (lPanjang != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(lPanjang, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		// Null strings omit their key, so parseField never sees that key and the field stays null
		// on reading.
		if (object.getContentProviderExternalId() != null) {
			jsonGenerator.writeStringField("contentProviderExternalId", object.getContentProviderExternalId());
		}
		if (object.getContentProviderName() != null) {
			jsonGenerator.writeStringField("contentProviderName", object.getContentProviderName());
		}
		List<Contributor> obj_contributors = object.getContributors();
		if (obj_contributors != null) {
			jsonGenerator.writeFieldName("contributors");
			jsonGenerator.writeStartArray();
			for (Contributor lPanjang : obj_contributors) {
				if (lPanjang != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_CONTRIBUTOR__JSONOBJECTMAPPER.serialize(lPanjang, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<Country> obj_countries = object.getCountries();
		if (obj_countries != null) {
			jsonGenerator.writeFieldName("countries");
			jsonGenerator.writeStartArray();
			for (Country lPanjang : obj_countries) {
				if (lPanjang != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_COUNTRY__JSONOBJECTMAPPER.serialize(lPanjang, jsonGenerator, true);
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
		List<ExtraField> obj_extrafields = object.getExtrafields();
		if (obj_extrafields != null) {
			jsonGenerator.writeFieldName("extrafields");
			jsonGenerator.writeStartArray();
			for (ExtraField lPanjang : obj_extrafields) {
				if (lPanjang != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(lPanjang, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<GenreModel> obj_genres = object.getGenres();
		if (obj_genres != null) {
			jsonGenerator.writeFieldName("genres");
			jsonGenerator.writeStartArray();
			for (GenreModel lPanjang : obj_genres) {
				if (lPanjang != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.serialize(lPanjang, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		// Primitive properties are always written, so a default instance still emits
		// "isMiniSeries":false, "numberOfSeasons":0, "prLevel":0 and "year":0.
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
		// Closes the object only if this call opened it, which keeps the braces balanced for
		// nesting callers.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
