/*
 * Converts EncodingModel to and from JSON with the Jackson streaming API. parse insists on an
 * object and sends each value to parseField, which fills name and responseElementType and ignores
 * other keys. serialize writes only the non-null strings, so a model with both null becomes an
 * empty object.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EncodingModel$$JsonObjectMapper
    extends JsonMapper<EncodingModel>
{

    @Override
    public final EncodingModel parse(JsonParser jsonParser)
        throws IOException
    {
        EncodingModel instance = new EncodingModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as JSON null, yields null; skipChildren consumes an
        // array or object so the parser is left after it.
        if (jsonParser.getCurrentToken()!= JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String propertyName = jsonParser.getCurrentName();
            // Puts the parser on the value so parseField can read it as the current token.
            jsonParser.nextToken();
            parseField(instance, propertyName, jsonParser);
            // Skips any nested value parseField did not read, so the next iteration sees the
            // following field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(EncodingModel instance, String fieldName, JsonParser jsonParser)
        throws IOException
    {
        // getValueAsString(null) returns null for a JSON null or for an object or array value.
        if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
            return ;
        }
        if ("responseElementType".equals(fieldName)) {
            instance.setResponseElementType(jsonParser.getValueAsString(null));
            return ;
        }
    }

    @Override
    public final void serialize(EncodingModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        // false writes only the fields, for an object the caller has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getName()!= null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getResponseElementType()!= null) {
            jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
