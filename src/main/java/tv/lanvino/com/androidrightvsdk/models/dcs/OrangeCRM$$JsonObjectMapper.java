/*
 * Maps OrangeCRM to and from a JSON object holding two nested objects, "anonymousHelpDesksLinks"
 * and "helpDesksLinks". It does not read their fields itself. Instead it fetches the mappers for
 * those two classes from LoganSquare once and delegates to them. The parse loop hands each nested
 * value to the matching mapper. serialize writes the key, then lets that mapper write a complete
 * object with its own braces.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrangeCRM$$JsonObjectMapper extends JsonMapper<OrangeCRM> {
    /**
     * Looked up once during static initialization of this class and shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<HelpDesksLinks> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_HELPDESKSLINKS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HelpDesksLinks.class);
    private static final JsonMapper<AnonymousHelpDesksLinks> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_ANONYMOUSHELPDESKSLINKS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AnonymousHelpDesksLinks.class);

    @Override
    public final OrangeCRM parse(JsonParser jsonParser) throws IOException {
        OrangeCRM instance = new OrangeCRM();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // A nested mapper's parse leaves the parser on that object's END_OBJECT. The skipChildren
        // below therefore does nothing for it and only skips nested values under keys that are not
        // handled.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(OrangeCRM instance, String fieldName, JsonParser jsonParser) throws IOException {
        // When the value is not an object, for example JSON null, the nested parse returns null
        // and the field is set to null.
        if ("anonymousHelpDesksLinks".equals(fieldName)) {
            instance.setAnonymousHelpDesksLinks(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_ANONYMOUSHELPDESKSLINKS__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("helpDesksLinks".equals(fieldName)) {
            instance.setHelpDesksLinks(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_HELPDESKSLINKS__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public final void serialize(OrangeCRM object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null nested object is left out entirely. Writing the key first and passing true lets
        // the nested mapper open and close its own braces, giving output such as
        // {"helpDesksLinks":{"pin":"x"}}.
        if (object.getAnonymousHelpDesksLinks() != null) {
            jsonGenerator.writeFieldName("anonymousHelpDesksLinks");
            TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_ANONYMOUSHELPDESKSLINKS__JSONOBJECTMAPPER.serialize(object.getAnonymousHelpDesksLinks(), jsonGenerator, true);
        }
        if (object.getHelpDesksLinks() != null) {
            jsonGenerator.writeFieldName("helpDesksLinks");
            TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_HELPDESKSLINKS__JSONOBJECTMAPPER.serialize(object.getHelpDesksLinks(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
