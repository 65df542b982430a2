/*
 * Reads and writes VideoTvShowSeasonListResult as JSON with Jackson's streaming API. parse moves
 * onto the top-level object and walks its fields. parseField sends "response" to a
 * ListToVideoTvShowSeasonConverter, which builds a ContainerResult of seasons, and passes other
 * names to the BaseResult mapper. serialize has the converter write "response" and then the parent
 * mapper append the inherited fields inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToVideoTvShowSeasonConverter;

public final class VideoTvShowSeasonListResult$$JsonObjectMapper
        extends b_2<VideoTvShowSeasonListResult> {

    /**
     * Covers the fields inherited from BaseResult in both directions.
     */
    private static final b_2<BaseResult> parentObjectMapper =
            c_2.b(
                    BaseResult.class);

    /**
     * A static instance shared by parse and serialize, so seasons are read and written by the same
     * converter.
     */
    protected static final ListToVideoTvShowSeasonConverter
            LIST_TO_VIDEO_TV_SHOW_SEASON_CONVERTER = new ListToVideoTvShowSeasonConverter();

    @Override
    public final VideoTvShowSeasonListResult parse(com.fasterxml.jackson.core.JsonParser jp)
            throws
            IOException {

        VideoTvShowSeasonListResult object = new VideoTvShowSeasonListResult();
        // Moves onto the first token of a parser that has not started.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // A value that is not an object gives null rather than an empty result.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Loops one field at a time until the object's closing brace.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips what is left of a nested value so the next token read is a field name.
            jp.skipChildren();
        }
        return object;

    }

    @Override
    public final void parseField(VideoTvShowSeasonListResult object,
                                 String fieldName,
                                 com.fasterxml.jackson.core.JsonParser jp) throws IOException {

        if ("response".equals(fieldName)) {
            object.setResponse(LIST_TO_VIDEO_TV_SHOW_SEASON_CONVERTER.parse(jp));
            return;
        }

        // Names other than "response" are handled by the BaseResult mapper.
        parentObjectMapper.parseField(object, fieldName, jp);

    }

    @Override
    public final void serialize(VideoTvShowSeasonListResult object,
                                com.fasterxml.jackson.core.JsonGenerator jgen,
                                boolean writeStartAndEnd) throws IOException {

        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        // Runs even when the response is null; the converter writes the "response" key itself.
        LIST_TO_VIDEO_TV_SHOW_SEASON_CONVERTER
                .serialize(object.getResponse(), "response", jgen);

        // false places the base fields in the object opened above.
        parentObjectMapper.serialize((object), jgen, false);

        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }

    }

}
