/*
 * Reads and writes Languages JSON with two keys. "language_list" is passed to the static methods b
 * and a of class e, in each direction. "internal_nm_version" is a plain int. Parsing uses the same
 * loop as the other mappers in this package: it returns null for a value that is not an object and
 * skips any leftover nested value after each key.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.b.a.b_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.b.a.e;

public final class Languages$$JsonObjectMapper extends b_2<Languages> {
    protected static final e TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOHASHMAPLANGUAGECONVERTER = new e();

    @Override
    public final Languages parse(JsonParser jsonParser) throws IOException {
        Languages instance = new Languages();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // skipChildren acts only when the current token is still the start of an object or array,
        // so it has no effect after a handler that consumed the whole value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(Languages instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("language_list".equals(fieldName)) {
            instance.setLanguageList(e.b(jsonParser));
        } else if ("internal_nm_version".equals(fieldName)) {
            // A missing key leaves version at 0, and a JSON null also sets it to 0 through
            // getValueAsInt().
            instance.setVersion(jsonParser.getValueAsInt());
        }
    }

    @Override
    public final void serialize(Languages object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        e.a(object.getLanguageList(), "language_list", jsonGenerator);
        // The version is always written, as 0 when it was never set.
        jsonGenerator.writeNumberField("internal_nm_version", object.getVersion());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
