/*
 * Converts AllowedTerminalCategoryModel to and from JSON with the Jackson streaming parser and
 * generator. parse checks that the input starts an object, then passes each property name and its
 * value to parseField, which copies five known keys into the model through its setters. serialize
 * writes the same five keys back, leaving out null strings but always writing both integers, so
 * output from serialize can be read back by parse.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AllowedTerminalCategoryModel$$JsonObjectMapper
    extends JsonMapper<AllowedTerminalCategoryModel>
{

    @Override
    public final AllowedTerminalCategoryModel parse(JsonParser jsonParser)
        throws IOException
    {
        AllowedTerminalCategoryModel instance = new AllowedTerminalCategoryModel();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other token, such as a JSON null or an array, yields null instead of a model;
        // skipChildren first moves past a whole array or object so the caller's parser stays in
        // step.
        if (jsonParser.getCurrentToken()!= JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String propertyName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, which parseField then reads as the current
            // token.
            jsonParser.nextToken();
            parseField(instance, propertyName, jsonParser);
            // If the value was an object or array that parseField did not consume, this jumps to
            // its closing token so the next nextToken lands on the following field name; for
            // scalar values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(AllowedTerminalCategoryModel instance, String fieldName, JsonParser jsonParser)
        throws IOException
    {
        // Keys that match none of these branches fall through untouched, leaving that field at its
        // default.
        if ("externalId".equals(fieldName)) {
            instance.setExternalId(jsonParser.getValueAsString(null));
            return ;
        }
        // getValueAsInt gives 0 for a null or non-numeric value, while a numeric string such as
        // "5" gives 5.
        if ("maxTerminals".equals(fieldName)) {
            instance.setMaxTerminals(jsonParser.getValueAsInt());
            return ;
        }
        if ("maxTerminalsOfNonOperator".equals(fieldName)) {
            instance.setMaxTerminalsOfNonOperator(jsonParser.getValueAsInt());
            return ;
        }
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
    public final void serialize(AllowedTerminalCategoryModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getExternalId()!= null) {
            jsonGenerator.writeStringField("externalId", object.getExternalId());
        }
        // Both integers are written even when never set, so a fresh model serializes them as 0.
        jsonGenerator.writeNumberField("maxTerminals", object.getMaxTerminals());
        jsonGenerator.writeNumberField("maxTerminalsOfNonOperator", object.getMaxTerminalsOfNonOperator());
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
