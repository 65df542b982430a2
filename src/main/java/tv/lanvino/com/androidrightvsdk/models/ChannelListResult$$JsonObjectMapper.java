/*
 * Reads and writes ChannelListResult JSON objects. The "response" key goes through a shared
 * ChannelListConverter, and every other key goes to the parent mapper held for BaseResult. When
 * serializing, the response entry is written first, then the parent mapper adds its own fields
 * with writeStartAndEnd false, so the output is one flat JSON object rather than a nested one.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ChannelListConverter;

public final class ChannelListResult$$JsonObjectMapper extends b_2<ChannelListResult> {
    private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
    protected static final ChannelListConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOCHANNELLISTRESPONSEMODELCONVERTER = new ChannelListConverter();

    @Override
    public final ChannelListResult parse(JsonParser jsonParser) throws IOException {
        ChannelListResult object = new ChannelListResult();
        // A freshly created parser has no current token yet, so it is advanced once to reach the
        // opening brace.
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
            parseField(object, fieldName, jsonParser);
            // Leaves the parser on the closing token of the value just read, so the next nextToken
            // call lands on the following key.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public final void parseField(ChannelListResult object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("response".equals(fieldName)) {
            object.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOCHANNELLISTRESPONSEMODELCONVERTER.parseResult(jsonParser));
            // Without this return, the response key would also be offered to the parent mapper.
            return;
        }
        parentObjectMapper.parseField(object, fieldName, jsonParser);
    }

    @Override
    public final void serialize(ChannelListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOCHANNELLISTRESPONSEMODELCONVERTER.serializeResult(object.getResponse(), "response", jsonGenerator);
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
