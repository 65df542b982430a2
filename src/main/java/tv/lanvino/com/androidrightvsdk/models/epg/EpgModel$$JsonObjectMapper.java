/*
 * Converts EpgModel to and from JSON with the Jackson streaming API. parse walks one object's
 * fields and hands each to parseField, which calls the matching setter and reads the programs
 * array through the static Program mapper; serialize writes the same four keys back. Unknown keys
 * are skipped, and null strings, a null list and null list elements are left out of the output,
 * while channelId is always written, as 0 when unset.
 */
package tv.lanvino.com.androidrightvsdk.models.epg;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Jackson Mapper class for the EpgModel object
 */
public final class EpgModel$$JsonObjectMapper extends b_2<EpgModel> {
    /**
     * Fetched once per class load and shared by every program read or written.
     */
    private static final b_2<Program> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_EPG_PROGRAM__JSONOBJECTMAPPER = c_2.b(Program.class);

    @Override
    public EpgModel parse(JsonParser jsonParser) throws IOException {
        EpgModel instance = new EpgModel();
        // A fresh parser has no current token, so the first one is read here.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value gives null, with an array skipped whole first; inside the programs loop
        // a JSON null element therefore adds null to the list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Leaves the parser on the value's last token: unknown objects and arrays are skipped
            // whole, while scalars and the fully read programs array are left as they are.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EpgModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("channelExternalId".equals(fieldName)) {
            instance.setChannelExternalId(jsonParser.getValueAsString(null));
        } else if ("channelId".equals(fieldName)) {
            instance.setChannelId(jsonParser.getValueAsLong());
        } else if ("programs".equals(fieldName)) {
            // Any value other than an array, such as a JSON null, sets programs to null rather
            // than an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Program> collection1 = new ArrayList<Program>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Program mapped1 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_EPG_PROGRAM__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(mapped1);
                }
                instance.setPrograms(collection1);
            } else {
                instance.setPrograms(null);
            }
        } else if ("responseElementType".equals(fieldName)) {
            instance.setResponseElementType(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(EpgModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getChannelExternalId() != null) {
            jsonGenerator.writeStringField("channelExternalId", object.getChannelExternalId());
        }
        jsonGenerator.writeNumberField("channelId", object.getChannelId());
        List<Program> lprograms = object.getPrograms();
        if (lprograms != null) {
            jsonGenerator.writeFieldName("programs");
            jsonGenerator.writeStartArray();
            for (Program lProgram : lprograms) {
                if (lProgram != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_EPG_PROGRAM__JSONOBJECTMAPPER.serialize(lProgram, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getResponseElementType() != null) {
            jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
