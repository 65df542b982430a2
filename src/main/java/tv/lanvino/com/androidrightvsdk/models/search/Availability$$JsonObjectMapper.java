/*
 * Converts between JSON objects and Availability by streaming tokens. parse reads one object and
 * hands each field's value to parseField, then skips whatever that call did not consume. serialize
 * writes the two string fields back.
 */
package tv.lanvino.com.androidrightvsdk.models.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Availability$$JsonObjectMapper extends JsonMapper<Availability> {
	
	@Override
	public final Availability parse(JsonParser jp) throws IOException {
		Availability instance = new Availability();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// Any value that is not an object, such as a JSON null or an array, yields null rather
		// than an empty Availability. skipChildren moves past an array's contents so the caller's
		// parser stays aligned.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			// Skips the whole value of an unknown field when it is an object or array. On a scalar
			// it does nothing.
			jp.skipChildren();
		}
		return instance;
	}

	@Override
	public final void parseField(Availability instance, String fieldName, JsonParser jp) throws IOException {
		if ("externalId".equals(fieldName)) {
			// A JSON null yields null, and a number is stored as its text.
			instance.setExternalId(jp.getValueAsString(null));
		} else if ("serviceExternalId".equals(fieldName)) {
			instance.setServiceExternalId(jp.getValueAsString(null));
		}
	}

	@Override
	public final void serialize(Availability object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		// Null fields are left out, so they read back as null.
		if (object.getExternalId() != null) {
			jgen.writeStringField("externalId", object.getExternalId());
		}
		if (object.getServiceExternalId() != null) {
			jgen.writeStringField("serviceExternalId", object.getServiceExternalId());
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

}
