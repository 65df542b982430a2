/*
 * Reads and writes ProfilesListResult as JSON, handling only the "response" key itself and passing
 * every other key to the BaseResult mapper. parse walks one JSON object key by key and hands each
 * value to parseField. serialize writes "response" through ListToProfileConverter, then has the
 * BaseResult mapper add its own fields inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.JsonObjectMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.b.a.ListToProfileConverter;

public final class ProfilesListResult$$JsonObjectMapper extends JsonObjectMapper<ProfilesListResult> {
	/**
	 * Fetched once when the class loads; both parseField and serialize route the inherited fields
	 * through it.
	 */
	private static final JsonObjectMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
	protected static final ListToProfileConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOPROFILECONVERTER = new ListToProfileConverter();

	public ProfilesListResult parse(JsonParser jsonParser) throws IOException {
		ProfilesListResult instance = new ProfilesListResult();
		// A parser that has never been advanced has no current token, so it is stepped once onto
		// the first token; a parser already on a value is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value other than an object, such as a JSON null or an array, yields null;
		// skipChildren first moves past a whole array or object so the caller's parser stays in
		// step.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Moves from the key onto its value, which is where parseField expects to start.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If the value was an object or array that parseField did not read, this skips to its
			// matching end; on a scalar or an already consumed value it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * The key match is exact and case-sensitive; a key that does not match, including a null name,
	 * falls through to the BaseResult mapper.
	 */
	public void parseField(ProfilesListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("response".equals(fieldName)) {
			instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOPROFILECONVERTER.parse(jsonParser));
			return;
		}
		parentObjectMapper.parseField(instance, fieldName, jsonParser);
	}

	public void serialize(ProfilesListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// The converter is given the key name and writes it itself; it is called even when
		// getResponse() returns null.
		TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOPROFILECONVERTER.serialize(object.getResponse(), "response", jsonGenerator);
		// Passing false stops the parent from opening a second object, so its fields follow
		// "response" inside this one.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}

}
