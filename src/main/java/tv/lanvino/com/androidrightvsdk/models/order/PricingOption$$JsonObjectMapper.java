/*
 * Reads a pricing option from a JSON object and writes one back out, using Jackson's streaming
 * parser and generator. parse walks the object's fields in order and hands each value to
 * parseField, which matches the name and calls the matching PricingOption setter. serialize emits
 * the same field names, so output can be parsed back. String fields are written only when
 * non-null, while the numeric fields are always written.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Converts between JSON and PricingOption.
 */
public final class PricingOption$$JsonObjectMapper extends JsonMapper<PricingOption> {

    @Override
    public final PricingOption parse(JsonParser jp) throws IOException {
        PricingOption object = new PricingOption();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first token before the type check.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Any input that is not an object gives null. For an array, skipChildren first moves past
        // all its contents so the parser ends up after it.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Each pass starts on a field name. The value is read after one more nextToken, so
        // parseField always sees the value token, not the name.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // If parseField did not consume a nested object or array value, skipChildren skips it
            // here, so the next nextToken lands on the following field name.
            jp.skipChildren();
        }
        return object;
    }


    @Override
    public final void parseField(PricingOption object, String fieldName, JsonParser jp) throws IOException {
        // Names that match no branch are ignored. A JSON null for a string field gives null
        // through the null default.
        if ("allowedViews".equals(fieldName)) {
            object.setAllowedViews(jp.getValueAsString(null));
        } else if ("downloadPeriod".equals(fieldName)) {
            object.setDownloadPeriod(jp.getValueAsString(null));
        } else if ("downloadPeriodUnit".equals(fieldName)) {
            object.setDownloadPeriodUnit(jp.getValueAsString(null));
        } else if ("estOnlineAvailabilityPeriod".equals(fieldName)) {
            object.setEstOnlineAvailabilityPeriod(jp.getValueAsString(null));
        } else if ("estOnlineAvailabilityPeriodUnit".equals(fieldName)) {
            object.setEstOnlineAvailabilityPeriodUnit(jp.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            // getValueAsLong gives 0 when the value is null or cannot be converted, so "id": null
            // leaves id at 0.
            object.setId(jp.getValueAsLong());
        } else if ("name".equals(fieldName)) {
            object.setName(jp.getValueAsString(null));
        } else if ("price".equals(fieldName)) {
            // A quoted number is converted too: "price": "4.99" sets 4.99.
            object.setPrice(jp.getValueAsDouble());
        } else if ("rentalPeriod".equals(fieldName)) {
            object.setRentalPeriod(jp.getValueAsLong());
        } else if ("rentalPeriodUnit".equals(fieldName)) {
            object.setRentalPeriodUnit(jp.getValueAsInt());
        } else if ("responseElementType".equals(fieldName)) {
            object.setResponseElementType(jp.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            object.setType(jp.getValueAsString(null));
        }
    }

    @Override
    public final void serialize(PricingOption object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, only the fields are written, into an object the caller has
        // already opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // A null string is left out of the output. When parsed back, its setter is never called,
        // so the field stays null.
        if (object.getAllowedViews() != null) {
            jgen.writeStringField("allowedViews", object.getAllowedViews());
        }
        if (object.getDownloadPeriod() != null) {
            jgen.writeStringField("downloadPeriod", object.getDownloadPeriod());
        }
        if (object.getDownloadPeriodUnit() != null) {
            jgen.writeStringField("downloadPeriodUnit", object.getDownloadPeriodUnit());
        }
        if (object.getEstOnlineAvailabilityPeriod() != null) {
            jgen.writeStringField("estOnlineAvailabilityPeriod", object.getEstOnlineAvailabilityPeriod());
        }
        if (object.getEstOnlineAvailabilityPeriodUnit() != null) {
            jgen.writeStringField("estOnlineAvailabilityPeriodUnit", object.getEstOnlineAvailabilityPeriodUnit());
        }
        // Numeric fields have no null check, so an unset id is written as "id":0.
        jgen.writeNumberField("id", object.getId());
        if (object.getName() != null) {
            jgen.writeStringField("name", object.getName());
        }
        jgen.writeNumberField("price", object.getPrice());
        jgen.writeNumberField("rentalPeriod", object.getRentalPeriod());
        jgen.writeNumberField("rentalPeriodUnit", object.getRentalPeriodUnit());
        if (object.getResponseElementType() != null) {
            jgen.writeStringField("responseElementType", object.getResponseElementType());
        }
        if (object.getType() != null) {
            jgen.writeStringField("type", object.getType());
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }

}
