/*
 * Reads and writes BaseResult as a JSON object whose only recognised key is "metadata", and hands
 * that value to the LoganSquare mapper for ResponseMetaModel. serialize writes metadata only when
 * meta is set. Its writeStartAndEnd flag lets a subclass mapper place these fields inside its own
 * object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;

public final class BaseResult$$JsonObjectMapper extends JsonMapper<BaseResult> {
    /**
     * Looked up once when the class loads and shared by all calls.
     */
    private static final JsonMapper<ResponseMetaModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_RESPONSEMETAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResponseMetaModel.class);

    @Override
    public final BaseResult parse(JsonParser jsonParser) throws IOException {
        BaseResult object = new BaseResult();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A top-level JSON null, array or scalar yields null. An array is skipped first so the
            // parser ends after it.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Moves past any object or array value that parseField left unread, such as the value
            // of an unknown key. After a fully parsed metadata object the parser already sits on
            // its closing token, and this call does nothing.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public final void parseField(BaseResult object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("metadata".equals(fieldName)) {
            object.setMeta(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_RESPONSEMETAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public final void serialize(BaseResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getMeta() != null) {
            jsonGenerator.writeFieldName("metadata");
            TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_RESPONSEMETAMODEL__JSONOBJECTMAPPER.serialize(object.getMeta(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
