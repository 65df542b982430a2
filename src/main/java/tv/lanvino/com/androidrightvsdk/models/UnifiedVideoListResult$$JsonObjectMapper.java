/*
 * Reads and writes UnifiedVideoListResult as JSON. parse uses the same field-by-field loop as the
 * other result mappers. The "response" value goes through a
 * ListToUnifiedResponseVideoModelConverter, which turns it into the ContainerResult that
 * setResponse takes, and all other names go to the BaseResult mapper. serialize gives the response
 * and its key to the converter, which writes that field itself, and then the BaseResult mapper
 * adds the inherited fields to the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToUnifiedResponseVideoModelConverter;

public final class UnifiedVideoListResult$$JsonObjectMapper extends b_2<UnifiedVideoListResult> {

    /**
     * Fills and writes the inherited BaseResult fields inside this object.
     */
    private static final b_2<BaseResult> parentObjectMapper =
            c_2.b(
                    BaseResult.class);

    /**
     * A single static converter serves both parse and serialize, so "response" is read and written
     * by the same code.
     */
    protected static final ListToUnifiedResponseVideoModelConverter
            LIST_TO_UNIFIED_RESPONSE_VIDEO_MODEL_CONVERTER =
            new ListToUnifiedResponseVideoModelConverter();

    @Override
    public final UnifiedVideoListResult parse(com.fasterxml.jackson.core.JsonParser jp)
            throws
            IOException {

        UnifiedVideoListResult object = new UnifiedVideoListResult();
        // Steps onto the first token when the parser has not started yet.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }

        // Input that is not an object gives null and no result instance.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Each pass reads a field name, moves onto its value and dispatches it.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips whatever part of a nested value parseField left unread, so the loop stays on
            // field boundaries.
            jp.skipChildren();
        }
        return object;

    }

    @Override
    public final void parseField(UnifiedVideoListResult object,
                                 String fieldName,
                                 com.fasterxml.jackson.core.JsonParser jp) throws IOException {

        if ("response".equals(fieldName)) {

            // The converter starts reading at the value token the loop has already moved to.
            object.setResponse(LIST_TO_UNIFIED_RESPONSE_VIDEO_MODEL_CONVERTER.parse((jp)));
            return;
        }

        parentObjectMapper.parseField(object, fieldName, jp);

    }

    @Override
    public final void serialize(UnifiedVideoListResult object,
                                com.fasterxml.jackson.core.JsonGenerator jgen,
                                boolean writeStartAndEnd) throws IOException {

        if (writeStartAndEnd) {

            jgen.writeStartObject();

        }

        // There is no null check here, unlike the single-object mappers: the converter receives
        // the response even when it is null, along with the key to write.
        LIST_TO_UNIFIED_RESPONSE_VIDEO_MODEL_CONVERTER
                .serialize(object.getResponse(), "response", jgen);

        // false keeps the inherited fields inside the object opened above instead of starting a
        // new one.
        parentObjectMapper.serialize((object), jgen, false);

        if (writeStartAndEnd) {

            jgen.writeEndObject();

        }

    }

}
