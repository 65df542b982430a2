/*
 * Reads and writes VideoWish objects as JSON with the Jackson streaming parser and generator.
 * parse walks one JSON object token by token and hands each field name to parseField, which
 * matches it against ten known keys and calls the matching VideoWish setter; unknown keys are
 * ignored. serialize writes the same ten keys back. It skips group, item, name,
 * responseElementType and source when they are null, and always writes the five numeric fields.
 * The nested item object goes through the shared UnifiedResponseVideoModel mapper, and group goes
 * through a converter created lazily on first use.
 */
package tv.lanvino.com.androidrightvsdk.models.wishlist;

import com.b.a.b.h;
import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.UnifiedResponseVideoModel;

public final class VideoWish$$JsonObjectMapper
        extends b_2<VideoWish>
{
    /**
     * Held statically so every instance of this mapper shares one nested mapper for the item key,
     * used by both parseField and serialize.
     */
    private static final b_2<UnifiedResponseVideoModel> unifiedResponseVideoModelMapper = c_2.b(UnifiedResponseVideoModel.class);
    /**
     * Starts null and is set only inside getMediaItemTemplateTypeConverter, so it is always read
     * through that method rather than directly.
     */
    private static h<MediaBase.MediaItemTemplate> mediaItemTemplateTypeConverter;

    @Override
    public final VideoWish parse(JsonParser jsonParser)
            throws IOException
    {
        VideoWish instance = new VideoWish();
        // A fresh parser has no current token yet, so it is advanced once; when the caller has
        // already positioned it on START_OBJECT this step is skipped.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other token, such as a JSON null or an array, yields null instead of a VideoWish;
        // skipChildren consumes an array or object so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
        {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT)
        {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value so parseField reads the value token, not
            // the name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array that parseField did not consume, such as an
            // unknown key holding an object, this skips to its end so the next nextToken lands on
            // the following field name; after a nested parse the current token is already the
            // closing one and nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(VideoWish instance, String fieldName, JsonParser jsonParser)
            throws IOException
    {

        // Keys are compared case-sensitively, and a key matching no branch leaves the instance
        // untouched; getValueAsLong returns 0 for a value it cannot convert, so a JSON null
        // creationDate becomes 0.
        if ("creationDate".equals(fieldName))
        {
            instance.setCreationDate(jsonParser.getValueAsLong());
            return;
        }
        if ("currentStatus".equals(fieldName))
        {
            instance.setCurrentStatus(jsonParser.getValueAsInt());
            return;
        }
        if ("group".equals(fieldName))
        {
            instance.setGroup((MediaBase.MediaItemTemplate)getMediaItemTemplateTypeConverter().a(jsonParser));
            return;
        }
        if ("item".equals(fieldName))
        {
            instance.setItem(unifiedResponseVideoModelMapper.parse(jsonParser));
            return;
        }
        if ("name".equals(fieldName))
        {
            // getValueAsString(null) stores null for a JSON null and the text form for scalars, so
            // a number 42 is stored as "42".
            instance.setName(jsonParser.getValueAsString(null));
            return;
        }
        if ("originalStatus".equals(fieldName))
        {
            instance.setOriginalStatus(jsonParser.getValueAsInt());
            return;
        }
        if ("responseElementType".equals(fieldName))
        {
            instance.setResponseElementType(jsonParser.getValueAsString(null));
            return;
        }
        if ("source".equals(fieldName))
        {
            instance.setSource(jsonParser.getValueAsString(null));
            return;
        }
        if ("statusChangeDate".equals(fieldName))
        {
            instance.setStatusChangeDate(jsonParser.getValueAsLong());
            return;
        }
        if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public final void serialize(VideoWish instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException
    {
        // Passing false lets a caller that has already opened an object write these fields into
        // it; the item branch below passes true so the nested object opens and closes itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("creationDate", instance.getCreationDate());
        jsonGenerator.writeNumberField("currentStatus", instance.getCurrentStatus());
        if (instance.getGroup() != null) {
            getMediaItemTemplateTypeConverter().a(instance.getGroup(), "group", jsonGenerator);
        }
        if (instance.getItem() != null)
        {
            // The key is written here because the nested mapper, called with true, writes only the
            // object itself and no field name.
            jsonGenerator.writeFieldName("item");
            unifiedResponseVideoModelMapper.serialize(instance.getItem(), jsonGenerator, true);
        }
        if (instance.getName() != null) {
            jsonGenerator.writeStringField("name", instance.getName());
        }
        jsonGenerator.writeNumberField("originalStatus", instance.getOriginalStatus());
        if (instance.getResponseElementType() != null) {
            jsonGenerator.writeStringField("responseElementType", instance.getResponseElementType());
        }
        if (instance.getSource() != null) {
            jsonGenerator.writeStringField("source", instance.getSource());
        }
        jsonGenerator.writeNumberField("statusChangeDate", instance.getStatusChangeDate());
        jsonGenerator.writeNumberField("type", instance.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    /**
     * Creates the converter on the first call and returns that same one afterwards; both
     * parseField and serialize go through here.
     */
    private static final h<MediaBase.MediaItemTemplate> getMediaItemTemplateTypeConverter()
    {
        if (mediaItemTemplateTypeConverter == null) {
            mediaItemTemplateTypeConverter = c_2.c(MediaBase.MediaItemTemplate.class);
        }
        return mediaItemTemplateTypeConverter;
    }
}
