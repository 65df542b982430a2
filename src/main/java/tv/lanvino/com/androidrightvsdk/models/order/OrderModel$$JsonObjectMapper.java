/*
 * Converts OrderModel objects to and from JSON with Jackson's streaming API. parse reads one
 * object and routes each field by name through parseField, which copies strings as text and
 * numbers as primitives and ignores names it does not know. serialize writes the string fields
 * only when they are non-null but always writes the numeric fields, so an order whose numbers were
 * never set still emits them as 0.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderModel$$JsonObjectMapper extends JsonMapper<OrderModel> {
  public final OrderModel parse(JsonParser jsonParser) throws IOException {
    OrderModel instance = new OrderModel();
    if (jsonParser.getCurrentToken() == null)
      jsonParser.nextToken();
    // Non-object input, such as JSON null, yields null rather than an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves to its value, lets parseField take it, then skips any
    // nested structure left over, so an unknown key with an object or array value is passed over
    // whole.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public final void parseField(OrderModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("advisories".equals(fieldName)) {
      instance.setAdvisories((String) jsonParser.getValueAsString(null));
    } else if ("bouquetId".equals(fieldName)) {
      // getValueAsLong converts numeric text such as "42" and gives 0 for null or for a value it
      // cannot convert, so a missing or unreadable number looks the same as a real 0.
      instance.setBouquetId(jsonParser.getValueAsLong());
    } else if ("exTransactionId".equals(fieldName)) {
      instance.setExTransactionId((String) jsonParser.getValueAsString(null));
    } else if ("flags".equals(fieldName)) {
      instance.setFlags(jsonParser.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      instance.setName((String) jsonParser.getValueAsString(null));
    } else if ("pageExternalId".equals(fieldName)) {
      instance.setPageExternalId((String) jsonParser.getValueAsString(null));
    } else if ("prLevel".equals(fieldName)) {
      instance.setPrLevel(jsonParser.getValueAsInt());
    } else if ("prName".equals(fieldName)) {
      instance.setPrName((String) jsonParser.getValueAsString(null));
    } else if ("preOrderDate".equals(fieldName)) {
      instance.setPreOrderDate((String) jsonParser.getValueAsString(null));
    } else if ("price".equals(fieldName)) {
      // A quoted value such as "9.99" also converts; unreadable input gives 0.0.
      instance.setPrice(jsonParser.getValueAsDouble());
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType((String) jsonParser.getValueAsString(null));
    } else if ("timestamp".equals(fieldName)) {
      instance.setTimestamp(jsonParser.getValueAsLong());
    } else if ("type".equals(fieldName)) {
      // Names that match no branch fall through with no action; unlike the Discount mapper, there
      // is no parent mapper to hand them to.
      instance.setType((String) jsonParser.getValueAsString(null));
    }
  }

  public final void serialize(OrderModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAdvisories()!= null) {
      jsonGenerator.writeStringField("advisories", object.getAdvisories());
    }


    // Primitive fields have no null state, so these number fields are written on every call, even
    // when they are 0.
    jsonGenerator.writeNumberField("bouquetId", object.getBouquetId());
    if (object.getExTransactionId()!= null) {
      jsonGenerator.writeStringField("exTransactionId", object.getExTransactionId());
    }


    jsonGenerator.writeNumberField("flags", object.getFlags());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName()!= null) {
      jsonGenerator.writeStringField("name", object.getName());
    }


    if (object.getPageExternalId()!= null) {
      jsonGenerator.writeStringField("pageExternalId", object.getPageExternalId());
    }


    jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
    if (object.getPrName()!= null) {
      jsonGenerator.writeStringField("prName", object.getPrName());
    }


    if (object.getPreOrderDate()!= null) {
      jsonGenerator.writeStringField("preOrderDate", object.getPreOrderDate());
    }


    jsonGenerator.writeNumberField("price", object.getPrice());
    if (object.getResponseElementType()!= null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }


    jsonGenerator.writeNumberField("timestamp", object.getTimestamp());
    if (object.getType()!= null) {
      jsonGenerator.writeStringField("type", object.getType());
    }


    // Closes the object only if this call opened it, which keeps the braces balanced when a caller
    // passes false.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
