/*
 * Converts Contributor to and from JSON with the Jackson streaming API. parse requires the input
 * to start an object and hands each property's value to parseField, which sets the four string
 * fields and popularity through the setters. serialize mirrors those five keys, skipping null
 * strings but always writing popularity, so an unset popularity appears as 0.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Contributor$$JsonObjectMapper
    extends JsonMapper<Contributor>
{

    @Override
    public final Contributor parse(JsonParser jsonParser)
        throws IOException
    {
        Contributor instance = new Contributor();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object token, such as JSON null or an array, returns null; skipChildren consumes
        // an array or object first so parsing of the surrounding document can continue.
        if (jsonParser.getCurrentToken()!= JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String propertyName = jsonParser.getCurrentName();
            // Steps from the name token to the value token that parseField reads.
            jsonParser.nextToken();
            parseField(instance, propertyName, jsonParser);
            // Skips over a nested object or array value left unread, e.g. an unknown "tags":
            // [1,2], so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(Contributor instance, String fieldName, JsonParser jsonParser)
        throws IOException
    {
        // A key that matches no branch is ignored and leaves the field unchanged.
        if ("firstName".equals(fieldName)) {
            instance.setFirstName(jsonParser.getValueAsString(null));
            return ;
        }
        if ("inRole".equals(fieldName)) {
            instance.setInRole(jsonParser.getValueAsString(null));
            return ;
        }
        if ("lastName".equals(fieldName)) {
            instance.setLastName(jsonParser.getValueAsString(null));
            return ;
        }
        // A null or non-numeric popularity becomes 0 through getValueAsInt.
        if ("popularity".equals(fieldName)) {
            instance.setPopularity(jsonParser.getValueAsInt());
            return ;
        }
        if ("role".equals(fieldName)) {
            instance.setRole(jsonParser.getValueAsString(null));
            return ;
        }
    }

    @Override
    public final void serialize(Contributor object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
        throws IOException
    {
        // With false, only the fields are written, for callers that already started the enclosing
        // object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getFirstName()!= null) {
            jsonGenerator.writeStringField("firstName", object.getFirstName());
        }
        if (object.getInRole()!= null) {
            jsonGenerator.writeStringField("inRole", object.getInRole());
        }
        if (object.getLastName()!= null) {
            jsonGenerator.writeStringField("lastName", object.getLastName());
        }
        jsonGenerator.writeNumberField("popularity", object.getPopularity());
        if (object.getRole()!= null) {
            jsonGenerator.writeStringField("role", object.getRole());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
