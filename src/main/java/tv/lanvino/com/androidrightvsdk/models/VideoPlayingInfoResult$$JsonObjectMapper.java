/*
 * Reads and writes VideoPlayingInfoResult as JSON with Jackson's streaming API. parse checks that
 * the input is an object, then loops over its fields. parseField decodes "response" with a
 * VideoPlayingInfo mapper and hands every other name to the BaseResult mapper. serialize writes
 * "response" only when it is set, then has the parent mapper add its fields to the same object, so
 * the output can be read back by parse.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.stream.VideoPlayingInfo;

public final class VideoPlayingInfoResult$$JsonObjectMapper
        extends b_2<VideoPlayingInfoResult> {

    /**
     * Static and fetched once at class initialization, then reused for every response read and
     * write.
     */
    private static final b_2<VideoPlayingInfo>
            VIDEO_PLAYING_INFO_MAPPER =
            c_2.b(
                    VideoPlayingInfo.class);

    /**
     * Handles the fields inherited from BaseResult for both directions.
     */
    private static final b_2<BaseResult> parentObjectMapper =
            c_2.b(
                    BaseResult.class);

    @Override
    public final VideoPlayingInfoResult parse(com.fasterxml.jackson.core.JsonParser jp)
            throws
            IOException {

        VideoPlayingInfoResult object = new VideoPlayingInfoResult();
        // A parser that has not been advanced has no current token, so move onto the first one.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }

        // Anything but an object start, for example a JSON null, makes parse return null.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Stops at the closing brace of the top-level object; every pass handles one name and
        // value pair.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Moves past the rest of a nested value if parseField did not consume it, so the next
            // token read is a field name.
            jp.skipChildren();
        }
        return object;

    }

    @Override
    public final void parseField(VideoPlayingInfoResult object,
                                 String fieldName,
                                 com.fasterxml.jackson.core.JsonParser jp) throws IOException {

        if ("response".equals(fieldName)) {

            object.setResponse(VIDEO_PLAYING_INFO_MAPPER.parse(jp));

            return;
        }

        // Fields this class does not declare itself are passed up to the BaseResult mapper.
        parentObjectMapper.parseField(object, fieldName, jp);

    }

    @Override
    public final void serialize(VideoPlayingInfoResult object,
                                com.fasterxml.jackson.core.JsonGenerator jgen,
                                boolean writeStartAndEnd) throws IOException {

        // false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {

            jgen.writeStartObject();

        }
        // A null response is left out of the output entirely instead of being written as a JSON
        // null.
        if (object.getResponse() != null) {

            jgen.writeFieldName("response");
            // true makes the nested mapper wrap the info in its own braces as the value of
            // "response".
            VIDEO_PLAYING_INFO_MAPPER.serialize(object.getResponse(), jgen, true);
        }

        // Appends the base fields after "response", inside the same object.
        parentObjectMapper.serialize((object), jgen, false);

        if (writeStartAndEnd) {

            jgen.writeEndObject();

        }

    }

}
