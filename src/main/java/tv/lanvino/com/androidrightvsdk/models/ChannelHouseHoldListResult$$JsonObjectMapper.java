/*
 * Reads and writes ChannelHouseHoldListResult JSON objects. A shared HouseHoldListConverter parses
 * and writes the "response" key, and every other key goes to the parent mapper held for
 * BaseResult. serialize writes the response entry first, then has the parent mapper add its fields
 * without opening a second object, so both sets of keys share one JSON object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.HouseHoldListConverter;

public final class ChannelHouseHoldListResult$$JsonObjectMapper extends b_2<ChannelHouseHoldListResult> {
    private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
    protected static final HouseHoldListConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOHOUSEHOLDLISTMODELCONVERTER = new HouseHoldListConverter();

    @Override
    public final ChannelHouseHoldListResult parse(JsonParser jsonParser) throws IOException {
        ChannelHouseHoldListResult object = new ChannelHouseHoldListResult();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input returns null after any nested value is skipped, so the parser ends past
        // it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Skips any object or array left unread, for example the value of a key that
            // parseField did not consume.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public final void parseField(ChannelHouseHoldListResult object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("response".equals(fieldName)) {
            object.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOHOUSEHOLDLISTMODELCONVERTER.parseResult(jsonParser));
            // Returning here keeps the response key from also reaching the parent mapper.
            return;
        }
        parentObjectMapper.parseField(object, fieldName, jsonParser);
    }

    @Override
    public final void serialize(ChannelHouseHoldListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOHOUSEHOLDLISTMODELCONVERTER.serializeResult(object.getResponse(), "response", jsonGenerator);
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
