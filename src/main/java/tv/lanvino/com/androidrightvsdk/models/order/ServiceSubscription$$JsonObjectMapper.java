/*
 * Maps a service subscription between JSON and the ServiceSubscription object through Jackson's
 * streaming API. parse steps through the fields of one JSON object and passes each value to
 * parseField, which selects a setter by field name. serialize writes those same names back out,
 * leaving out null strings but always writing the numeric id.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ServiceSubscription$$JsonObjectMapper extends JsonMapper<ServiceSubscription> {

    @Override
    public final ServiceSubscription parse(JsonParser jp) throws IOException {
        ServiceSubscription object = new ServiceSubscription();
        // A parser that has not been advanced yet has no current token, so it is moved forward
        // once before the object check.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Input that is not an object, such as null or an array, is skipped and gives null instead
        // of a partly filled object.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // This moves from the field name to its value, so parseField reads the value token.
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips any nested object or array that was not read, keeping the loop aligned on the
            // next field name.
            jp.skipChildren();
        }
        return object;
    }


    @Override
    public final void parseField(ServiceSubscription object, String fieldName, JsonParser jp) throws IOException {
        // Unrecognised names match no branch and are dropped. String values use a null default, so
        // JSON null keeps the field null.
        if ("externalId".equals(fieldName)) {
            object.setExternalId(jp.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            // A null or non-numeric id becomes 0.
            object.setId(jp.getValueAsLong());
        } else if ("model".equals(fieldName)) {
            object.setModel(jp.getValueAsString(null));
        } else if ("responseElementType".equals(fieldName)) {
            object.setResponseElementType(jp.getValueAsString(null));
        } else if ("serviceName".equals(fieldName)) {
            object.setServiceName(jp.getValueAsString(null));
        } else if ("subscriptionExpiration".equals(fieldName)) {
            object.setSubscriptionExpiration(jp.getValueAsString(null));
        }
    }

    @Override
    public final void serialize(ServiceSubscription object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        // A false flag writes only the fields, for an object the caller has already started.
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        if (object.getExternalId() != null) {
            jgen.writeStringField("externalId", object.getExternalId());
        }
        // The id is written even when it is unset (0), unlike the string fields above and below
        // it.
        jgen.writeNumberField("id", object.getId());
        if (object.getModel() != null) {
            jgen.writeStringField("model", object.getModel());
        }
        if (object.getResponseElementType() != null) {
            jgen.writeStringField("responseElementType", object.getResponseElementType());
        }
        if (object.getServiceName() != null) {
            jgen.writeStringField("serviceName", object.getServiceName());
        }
        if (object.getSubscriptionExpiration() != null) {
            jgen.writeStringField("subscriptionExpiration", object.getSubscriptionExpiration());
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }

}
