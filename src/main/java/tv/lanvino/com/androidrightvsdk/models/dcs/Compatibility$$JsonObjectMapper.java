/*
 * Converts Compatibility objects to and from JSON for the LoganSquare library using streaming
 * Jackson calls. parse reads one JSON object key by key and passes each value to parseField, which
 * chooses a setter by exact key name. serialize writes the same keys back from the getters. Both
 * int values are always written, but a string is written only when it is not null, so a missing
 * string comes back as absent and a missing number comes back as 0.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Compatibility$$JsonObjectMapper extends JsonMapper<Compatibility> {

    @Override
    public final Compatibility parse(JsonParser jsonParser) throws IOException {
        Compatibility instance = new Compatibility();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public final void parseField(Compatibility instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("continueButtonText".equals(fieldName)) {
            instance.setContinueButtonText(jsonParser.getValueAsString(null));
        } else if ("linkButtonText".equals(fieldName)) {
            instance.setLinkButtonText(jsonParser.getValueAsString(null));
        } else if ("linkButtonUrl".equals(fieldName)) {
            instance.setLinkButtonUrl(jsonParser.getValueAsString(null));
        } else if ("messageBody".equals(fieldName)) {
            instance.setMessageBody(jsonParser.getValueAsString(null));
        } else if ("messageID".equals(fieldName)) {
            instance.setMessageId(jsonParser.getValueAsInt());
        } else if ("messageTitle".equals(fieldName)) {
            instance.setMessageTitle(jsonParser.getValueAsString(null));
        } else if ("messageType".equals(fieldName)) {
            instance.setMessageType(jsonParser.getValueAsInt());
        }
    }

    @Override
    public final void serialize(Compatibility object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, only the fields are written, so a caller can place them
        // inside an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getContinueButtonText() != null) {
            jsonGenerator.writeStringField("continueButtonText", object.getContinueButtonText());
        }
        if (object.getLinkButtonText() != null) {
            jsonGenerator.writeStringField("linkButtonText", object.getLinkButtonText());
        }
        if (object.getLinkButtonUrl() != null) {
            jsonGenerator.writeStringField("linkButtonUrl", object.getLinkButtonUrl());
        }
        if (object.getMessageBody() != null) {
            jsonGenerator.writeStringField("messageBody", object.getMessageBody());
        }
        // The id is written every time because an int cannot be null, so an id that was never set
        // goes out as 0.
        jsonGenerator.writeNumberField("messageID", object.getMessageId());
        if (object.getMessageTitle() != null) {
            jsonGenerator.writeStringField("messageTitle", object.getMessageTitle());
        }
        jsonGenerator.writeNumberField("messageType", object.getMessageType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
