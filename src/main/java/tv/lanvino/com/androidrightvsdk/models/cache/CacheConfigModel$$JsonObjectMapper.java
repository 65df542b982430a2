/*
 * Reads and writes a CacheConfigModel as a JSON object with the keys cache_type and duration,
 * using Jackson's streaming parser and generator. parse walks the object's keys and hands each
 * value to parseField, and serialize writes the same keys back.
 */
package tv.lanvino.com.androidrightvsdk.models.cache;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CacheConfigModel$$JsonObjectMapper extends JsonMapper<CacheConfigModel> {

	@Override
	public CacheConfigModel parse(JsonParser jsonParser) throws IOException {
		CacheConfigModel instance = new CacheConfigModel();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value that is not an object, such as JSON null, is skipped and gives null rather
		// than an empty model.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(CacheConfigModel instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("cache_type".equals(fieldName)) {
			instance.setCacheType(jsonParser.getValueAsString(null));
		} else if ("duration".equals(fieldName)) {
			// A value that is not a number gives 0, and a numeric string such as "30" is read as
			// 30.
			instance.setDuration(jsonParser.getValueAsInt());
		}
	}

	@Override
	public void serialize(CacheConfigModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getCacheType() != null) {
			jsonGenerator.writeStringField("cache_type", object.getCacheType());			
		}
		// duration is always written, as 0 if it was never set, but a null cache_type is left out,
		// so parsing the output back leaves cacheType null again.
		jsonGenerator.writeNumberField("duration", object.getDuration());
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
