/*
 * Converts HouseHold objects to and from JSON using a Jackson streaming parser and generator, as a
 * mapper obtained through LoganSquare. parse checks that the input starts an object. It then reads
 * the name/value pairs one at a time and hands each to parseField, which sets the matching
 * HouseHold property or forwards unknown names to the GenericResponseModel mapper. serialize
 * writes the own properties in alphabetical order, then lets the parent mapper add the inherited
 * ones into the same object. Nested ExtraField entries and the loosely typed cluster and groups
 * values go through the mappers held in the static fields.
 */
package tv.lanvino.com.androidrightvsdk.models.auth;

import com.b.a.JsonMapper;
import com.b.a.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public final class HouseHold$$JsonObjectMapper extends JsonMapper<HouseHold> {
  /**
   * Looked up once when the class loads. It is used for names parseField does not recognise and
   * for writing the inherited fields, so HouseHold JSON carries both levels in one object.
   */
  private static final JsonMapper<GenericResponseModel> parentObjectMapper = LoganSquare.mapperFor(GenericResponseModel.class);
  /**
   * Mapper for each element of the extrafields array.
   */
  private static final JsonMapper<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExtraField.class);
  /**
   * Generic mapper for values with no fixed shape: the cluster value and each element of groups.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public final HouseHold parse(JsonParser jsonParser) throws IOException {
    // The instance is created before any token is checked, but it is returned only when the input
    // is an object.
    HouseHold instance = new HouseHold();
    // A parser that has not been advanced yet has no current token, so stepping once puts it on
    // the first token. A parser already positioned by a caller is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an empty HouseHold.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field: it takes the name token, then advances onto its value. For
    // {"id":7,"phone":"x"} the loop runs twice and stops at the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not consume, this
      // skips to its end so the next nextToken lands on the next field name. After a scalar or a
      // fully read array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(HouseHold instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("billingDay".equals(fieldName)) {
      // getValueAsInt coerces what it can: a numeric string such as "15" gives 15, and a value
      // that cannot be converted, including null, gives 0.
      instance.setBillingDay(jsonParser.getValueAsInt());
    } else if ("billingMethod".equals(fieldName)) {
      // With null as the default, a JSON null or a non-scalar value leaves the property null,
      // while a number arrives as its text.
      instance.setBillingMethod(jsonParser.getValueAsString(null));
    } else if ("cluster".equals(fieldName)) {
      instance.setCluster(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("discount".equals(fieldName)) {
      instance.setDiscount(jsonParser.getValueAsDouble());
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      // Only a real array builds a list. JSON null or any other value stores null, so callers must
      // handle a missing list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExtraField> collection1 = new ArrayList<ExtraField>();
        // Each nextToken moves onto the next element, and the loop ends on the closing bracket.
        // That is why the skipChildren call in parse has nothing left to skip here.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ExtraField collection1_item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setExtrafields(collection1);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("groups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Object> collection2 = new ArrayList<Object>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Object collection2_item = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
          collection2.add(collection2_item);
        }
        instance.setGroups(collection2);
      } else {
        instance.setGroups(null);
      }
    } else if ("id".equals(fieldName)) {
      // Read as a long. When the JSON has no id this is never called, and the property stays 0
      // from the field default.
      instance.setId(jsonParser.getValueAsLong());
    } else if ("internalPrepaidBalance".equals(fieldName)) {
      instance.setInternalPrepaidBalance(jsonParser.getValueAsDouble());
    } else if ("isHouseholdScope".equals(fieldName)) {
      // getValueAsBoolean gives false for any value it cannot treat as a boolean.
      instance.setIsHouseholdScope(jsonParser.getValueAsBoolean());
    } else if ("languageCode".equals(fieldName)) {
      instance.setLanguageCode(jsonParser.getValueAsString(null));
    } else if ("maxTerminals".equals(fieldName)) {
      instance.setMaxTerminals(jsonParser.getValueAsString(null));
    } else if ("norvaRen".equals(fieldName)) {
      instance.setNorvaRen(jsonParser.getValueAsString(null));
    } else if ("norvaRenLastAdminResetTime".equals(fieldName)) {
      instance.setNorvaRenLastAdminResetTime(jsonParser.getValueAsString(null));
    } else if ("paymentAuthentication".equals(fieldName)) {
      instance.setPaymentAuthentication(jsonParser.getValueAsString(null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString(null));
    } else if ("plannedInactivationDate".equals(fieldName)) {
      instance.setPlannedInactivationDate(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("spendingLimit".equals(fieldName)) {
      instance.setSpendingLimit(jsonParser.getValueAsDouble());
    } else if ("spentTotal".equals(fieldName)) {
      instance.setSpentTotal(jsonParser.getValueAsDouble());
    } else if ("timezone".equals(fieldName)) {
      instance.setTimezone(jsonParser.getValueAsString(null));
    } else if ("transactionsPaymentMode".equals(fieldName)) {
      instance.setTransactionsPaymentMode(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsInt());
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString(null));
    } else {
      // Names not listed above, including fields declared on GenericResponseModel, go to the
      // parent mapper with the same instance and parser position.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public final void serialize(HouseHold object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive properties are always written even when never set, so an unset billingDay appears
    // as 0. Object properties below are written only when non-null.
    jsonGenerator.writeNumberField("billingDay", object.getBillingDay());
    if (object.getBillingMethod() != null) {
      jsonGenerator.writeStringField("billingMethod", object.getBillingMethod());
    }
    if (object.getCluster() != null) {
      jsonGenerator.writeFieldName("cluster");
      // Passing true lets the generic mapper write the cluster value's own opening and closing
      // tokens.
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getCluster(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("discount", object.getDiscount());
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    // A null list omits the field, while an empty list writes extrafields as [].
    List<ExtraField> lexternalFields = object.getExtrafields();
    if (lexternalFields != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField item : lexternalFields) {
        // Null elements are dropped, so a list of three with one null serializes as a two-element
        // array and reads back with two items.
        if (item != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Object> lgroups = object.getGroups();
    if (lgroups != null) {
      jsonGenerator.writeFieldName("groups");
      jsonGenerator.writeStartArray();
      for (Object item : lgroups) {
        if (item != null) {
          COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(item, jsonGenerator, false);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("internalPrepaidBalance", object.getInternalPrepaidBalance());
    jsonGenerator.writeBooleanField("isHouseholdScope", object.isIsHouseholdScope());
    if (object.getLanguageCode() != null) {
      jsonGenerator.writeStringField("languageCode", object.getLanguageCode());
    }
    if (object.getMaxTerminals() != null) {
      jsonGenerator.writeStringField("maxTerminals", object.getMaxTerminals());
    }
    if (object.getNorvaRen() != null) {
      jsonGenerator.writeStringField("norvaRen", object.getNorvaRen());
    }
    if (object.getNorvaRenLastAdminResetTime() != null) {
      jsonGenerator.writeStringField("norvaRenLastAdminResetTime", object.getNorvaRenLastAdminResetTime());
    }
    if (object.getPaymentAuthentication() != null) {
      jsonGenerator.writeStringField("paymentAuthentication", object.getPaymentAuthentication());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    if (object.getPlannedInactivationDate() != null) {
      jsonGenerator.writeStringField("plannedInactivationDate", object.getPlannedInactivationDate());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    jsonGenerator.writeNumberField("spendingLimit", object.getSpendingLimit());
    jsonGenerator.writeNumberField("spentTotal", object.getSpentTotal());
    if (object.getTimezone() != null) {
      jsonGenerator.writeStringField("timezone", object.getTimezone());
    }
    if (object.getTransactionsPaymentMode() != null) {
      jsonGenerator.writeStringField("transactionsPaymentMode", object.getTransactionsPaymentMode());
    }
    jsonGenerator.writeNumberField("type", object.getType());
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    // Called with false so the parent writes its fields inside the object this method opened. It
    // must come after the own fields and before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // When writeStartAndEnd is false the caller owns the surrounding braces, which lets this
    // mapper be embedded the same way it embeds its parent.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
