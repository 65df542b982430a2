/*
 * Reads and writes VideoRecommendationListResult as JSON. parse steps through the top-level object
 * and dispatches each field. "response" goes to a ListToRecommendationVideoResponseConverter,
 * which builds the ContainerResult of recommendations, and other names go to the BaseResult
 * mapper. serialize does the reverse: the converter writes the "response" field, then the parent
 * mapper adds the inherited fields inside the same braces.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToRecommendationVideoResponseConverter;

public final class VideoRecommendationListResult$$JsonObjectMapper
        extends b_2<VideoRecommendationListResult> {

    /**
     * Handles the inherited BaseResult fields for both reading and writing.
     */
    private static final b_2<BaseResult> parentObjectMapper =
            c_2.b(
                    BaseResult.class);

    /**
     * One static converter is shared by parse and serialize, so the "response" format is handled
     * in one place.
     */
    protected static final ListToRecommendationVideoResponseConverter
            LIST_TO_RECOMMENDATION_VIDEO_RESPONSE_CONVERTER =
            new ListToRecommendationVideoResponseConverter();

    @Override
    public final VideoRecommendationListResult parse(com.fasterxml.jackson.core.JsonParser jp)
            throws
            IOException {

        VideoRecommendationListResult object = new VideoRecommendationListResult();
        // Moves onto the first token if parsing has not started.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // A value that is not an object gives null; skipChildren passes over any array contents.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }

        // Loops until the top-level object's closing brace, one field per pass.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips the rest of a nested value that parseField left unread, so the loop stays on
            // field names.
            jp.skipChildren();
        }
        return object;

    }

    @Override
    public final void parseField(VideoRecommendationListResult object,
                                 String fieldName,
                                 com.fasterxml.jackson.core.JsonParser jp) throws IOException {

        if ("response".equals(fieldName)) {
            // Reads from the value token the loop has already moved to.
            object.setResponse(LIST_TO_RECOMMENDATION_VIDEO_RESPONSE_CONVERTER.parse(jp));
            return;
        }

        // Any name other than "response" is resolved by the BaseResult mapper.
        parentObjectMapper.parseField(object, fieldName, jp);

    }

    @Override
    public final void serialize(VideoRecommendationListResult object,
                                com.fasterxml.jackson.core.JsonGenerator jgen,
                                boolean writeStartAndEnd) throws IOException {

        // false lets an outer writer place these fields inside an object it already opened.
        if (writeStartAndEnd) {

            jgen.writeStartObject();

        }

        // Called whether or not the response is null; the converter gets the key and writes the
        // field itself.
        LIST_TO_RECOMMENDATION_VIDEO_RESPONSE_CONVERTER
                .serialize(object.getResponse(), "response", jgen);

        // false keeps the base fields inside the current object.
        parentObjectMapper.serialize((object), jgen, false);

        if (writeStartAndEnd) {

            jgen.writeEndObject();

        }

    }

}
