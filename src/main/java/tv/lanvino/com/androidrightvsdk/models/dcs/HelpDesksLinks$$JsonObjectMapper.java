/*
 * Maps HelpDesksLinks to and from a flat JSON object whose keys, "addpackage", "pin" and
 * "settings", match the field names. parse walks the object and passes each key to parseField.
 * serialize writes back only the strings that are not null, so an instance with all fields null
 * becomes {}. OrangeCRM$$JsonObjectMapper gets this mapper from LoganSquare and uses it for the
 * nested "helpDesksLinks" value.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HelpDesksLinks$$JsonObjectMapper extends JsonMapper<HelpDesksLinks> {

    @Override
    public final HelpDesksLinks parse(JsonParser jsonParser) throws IOException {
        HelpDesksLinks instance = new HelpDesksLinks();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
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
    public final void parseField(HelpDesksLinks instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("addpackage".equals(fieldName)) {
            instance.setAddpackage(jsonParser.getValueAsString(null));
        } else if ("pin".equals(fieldName)) {
            instance.setPin(jsonParser.getValueAsString(null));
        } else if ("settings".equals(fieldName)) {
            instance.setSettings(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public final void serialize(HelpDesksLinks object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false the braces are left out, so a caller can write these
        // fields inside an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAddpackage() != null) {
            jsonGenerator.writeStringField("addpackage", object.getAddpackage());
        }
        if (object.getPin() != null) {
            jsonGenerator.writeStringField("pin", object.getPin());
        }
        if (object.getSettings() != null) {
            jsonGenerator.writeStringField("settings", object.getSettings());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
