/*
 * Reads and writes UnifiedVideoAssetResult as JSON through a Jackson streaming parser and
 * generator. parse walks the top-level object one field at a time and passes each name to
 * parseField. parseField reads "response" through a VideoAsset mapper and sends every other name
 * to the BaseResult mapper, which fills in the inherited fields. serialize works the same way in
 * reverse: it writes the response first, then lets the BaseResult mapper add its fields inside the
 * same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.unifiedList.VideoAsset;

public final class UnifiedVideoAssetResult$$JsonObjectMapper extends b_2<UnifiedVideoAssetResult> {

    /**
     * Static, so it is looked up once when the class initializes and then shared by every parse
     * and serialize call.
     */
    private static final b_2<VideoAsset> VIDEO_ASSET_MAPPER = c_2.b(
            VideoAsset.class);

    /**
     * Handles the inherited BaseResult fields; parseField and serialize both delegate to it.
     */
    private static final b_2<BaseResult> parentObjectMapper =
            c_2.b(
                    BaseResult.class);

    @Override
    public final UnifiedVideoAssetResult parse(com.fasterxml.jackson.core.JsonParser jp)
            throws
            IOException {

        UnifiedVideoAssetResult object = new UnifiedVideoAssetResult();
        // A fresh parser has no current token yet, so step once onto the first token before
        // checking it.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }

        // Input that is not an object, such as a JSON null or an array, gives null; skipChildren
        // moves past an array's contents and leaves a scalar as it is.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Each pass starts on a field name, reads it, then steps onto its value so that parseField
        // begins at that value.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // If parseField left a nested object or array unread, this skips to its end, so the
            // next nextToken lands on the following field name.
            jp.skipChildren();
        }
        return object;

    }

    @Override
    public final void parseField(UnifiedVideoAssetResult object,
                                 String fieldName,
                                 com.fasterxml.jackson.core.JsonParser jp) throws IOException {

        if ("response".equals(fieldName)) {

            object.setResponse(VIDEO_ASSET_MAPPER.parse(jp));

            return;
        }

        // Every other name, including any that BaseResult does not know, is left to the parent
        // mapper.
        parentObjectMapper.parseField(object, fieldName, jp);

    }

    @Override
    public final void serialize(UnifiedVideoAssetResult object,
                                com.fasterxml.jackson.core.JsonGenerator jgen,
                                boolean writeStartAndEnd) throws IOException {

        // Callers that nest these fields in an object they already opened pass false, as serialize
        // does below with the parent mapper.
        if (writeStartAndEnd) {

            jgen.writeStartObject();

        }
        // A null response writes no "response" key, so reading the output back leaves the field
        // null.
        if (object.getResponse() != null) {

            jgen.writeFieldName("response");
            VIDEO_ASSET_MAPPER.serialize(object.getResponse(), jgen, true);
        }

        // Passing false stops the parent from opening its own object, so its fields go into this
        // one after "response".
        parentObjectMapper.serialize((object), jgen, false);

        if (writeStartAndEnd) {

            jgen.writeEndObject();

        }

    }

}
