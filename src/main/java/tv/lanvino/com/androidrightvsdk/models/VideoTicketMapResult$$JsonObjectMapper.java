/*
 * Reads and writes VideoTicketMapResult as JSON. parse checks for an object and feeds each field
 * to parseField. "response" is turned by a ListToHashMapConverter into a ContainerResult holding a
 * String-keyed map of VideoTicket, and other names go to the BaseResult mapper. serialize lets the
 * converter write "response", then adds the base fields through the parent mapper.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToHashMapConverter;

public final class VideoTicketMapResult$$JsonObjectMapper extends b_2<VideoTicketMapResult> {

    /**
     * Parses and writes the inherited BaseResult fields inside this object.
     */
    private static final b_2<BaseResult> parentObjectMapper =
            c_2.b(
                    BaseResult.class);

    /**
     * The same static instance reads and writes "response", so both directions use one format.
     */
    protected static final ListToHashMapConverter
            LIST_TO_HASH_MAP_CONVERTER = new ListToHashMapConverter();

    @Override
    public final VideoTicketMapResult parse(com.fasterxml.jackson.core.JsonParser jp)
            throws
            IOException {

        VideoTicketMapResult object = new VideoTicketMapResult();

        // Steps onto the first token when the parser has not been advanced.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Returns null for input that is not an object, such as a JSON null.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }

        // Each pass handles one field of the top-level object until its closing brace.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips any unread nested value so the next nextToken reaches a field name.
            jp.skipChildren();
        }

        return object;

    }

    @Override
    public final void parseField(VideoTicketMapResult object,
                                 String fieldName,
                                 com.fasterxml.jackson.core.JsonParser jp) throws IOException {

        if ("response".equals(fieldName)) {
            object.setResponse(LIST_TO_HASH_MAP_CONVERTER.parse(jp));
            return;
        }

        parentObjectMapper.parseField(object, fieldName, jp);
    }

    @Override
    public final void serialize(VideoTicketMapResult object,
                                com.fasterxml.jackson.core.JsonGenerator jgen,
                                boolean writeStartAndEnd) throws IOException {

        if (writeStartAndEnd) {

            jgen.writeStartObject();

        }

        // No null check: the converter is handed a null response as well and writes the key
        // itself.
        LIST_TO_HASH_MAP_CONVERTER.serialize(object.getResponse(), "response", jgen);

        // false stops the parent from opening a second object.
        parentObjectMapper.serialize((object), jgen, false);

        if (writeStartAndEnd) {

            jgen.writeEndObject();

        }

    }

}
