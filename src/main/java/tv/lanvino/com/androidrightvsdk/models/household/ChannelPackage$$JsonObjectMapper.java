/*
 * Reads and writes ChannelPackage objects as JSON with a Jackson streaming parser and generator.
 * parse walks one JSON object and hands each field name, with the parser sitting on that field's
 * value, to parseField. parseField matches the name against nine known keys and stores the
 * converted value through a setter. Elements of the extrafields and servicePlanReferenceList
 * arrays go one at a time to the two static per-type mappers. serialize works the other way: it
 * writes the keys in alphabetical order, leaves out null references, and sends list elements to
 * the same per-type mappers.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public final class ChannelPackage$$JsonObjectMapper extends b_2<ChannelPackage> {
  /**
   * Both element mappers are static finals, so they are set once when the class loads and every
   * parse and serialize call shares them.
   */
  private static final b_2<ServicePlanReference> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLANREFERENCE__JSONOBJECTMAPPER = c_2.b(ServicePlanReference.class);
  private static final b_2<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(ExtraField.class);

  /**
   * Returns a populated ChannelPackage, or null when the current value is not a JSON object. Keys
   * not named in parseField are read past and dropped.
   */
  @Override
  public final ChannelPackage parse(JsonParser paramLoganSquare_JsonParser) throws IOException {
    ChannelPackage object = new ChannelPackage();
    // A parser that has not read anything yet has no current token, so it is moved onto the first
    // one; a caller already positioned on the object's opening token skips this step.
    if(paramLoganSquare_JsonParser.getCurrentToken() == null) {
      paramLoganSquare_JsonParser.nextToken();
    }
    // A JSON null, a scalar or an array gives null; skipChildren moves past a whole array so the
    // caller's parser stays in step.
    if(paramLoganSquare_JsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      paramLoganSquare_JsonParser.skipChildren();
      return null;
    }
    while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_OBJECT) {
      String tempName = paramLoganSquare_JsonParser.getCurrentName();
      // Moves from the FIELD_NAME token to the value token, which is where parseField expects the
      // parser to be.
      paramLoganSquare_JsonParser.nextToken();
      parseField(object, tempName, paramLoganSquare_JsonParser);
      // Jackson's skipChildren acts only on an opening object or array token. It therefore jumps
      // over nested values of unknown keys, and does nothing after a list parseField has already
      // read up to END_ARRAY.
      paramLoganSquare_JsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public final void parseField(ChannelPackage object, String paramLoganSquare_FieldName, JsonParser paramLoganSquare_JsonParser) throws IOException {
    if("description".equals(paramLoganSquare_FieldName)) {
      // getValueAsString(null) yields null for a JSON null or a nested structure.
      object.setDescription(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("externalId".equals(paramLoganSquare_FieldName)) {
      object.setExternalId(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("extrafields".equals(paramLoganSquare_FieldName)) {
      // Any value other than an array, such as a JSON null, leaves the list null. An empty array
      // "[]" instead gives an empty list, so callers can tell the two cases apart.
      if (paramLoganSquare_JsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        object.setExtrafields(null);
        return;
      }
      ArrayList<ExtraField> collection1 = new ArrayList<ExtraField>();
      // Each nextToken moves onto one element's first token. Whatever the element mapper returns
      // is appended, null included.
      while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(paramLoganSquare_JsonParser));
      }
      object.setExtrafields(collection1);
      return;
    }
    if("id".equals(paramLoganSquare_FieldName)) {
      // getValueAsLong converts numeric text as well, so "id":"17" gives 17; a JSON null gives 0.
      object.setId(paramLoganSquare_JsonParser.getValueAsLong());
      return;
    }
    if("name".equals(paramLoganSquare_FieldName)) {
      object.setName(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("price".equals(paramLoganSquare_FieldName)) {
      // Same conversion as id but to a double, for example "price":"4.5" gives 4.5.
      object.setPrice(paramLoganSquare_JsonParser.getValueAsDouble());
      return;
    }
    if("responseElementType".equals(paramLoganSquare_FieldName)) {
      object.setResponseElementType(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("servicePlanReferenceList".equals(paramLoganSquare_FieldName)) {
      if (paramLoganSquare_JsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        object.setServicePlanReferenceList(null);
        return;
      }
      ArrayList<ServicePlanReference> collection2 = new ArrayList<ServicePlanReference>();
      while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLANREFERENCE__JSONOBJECTMAPPER.parse(paramLoganSquare_JsonParser));
      }
      object.setServicePlanReferenceList(collection2);
      return;
    }
    if("storeProductReferenceId".equals(paramLoganSquare_FieldName)) {
      object.setStoreProductReferenceId(paramLoganSquare_JsonParser.getValueAsString(null));
    }
  }


  /**
   * When writeStartAndEndObject is false, only the fields are written, so a caller can place them
   * inside an object it has already opened.
   */
  @Override
  public final void serialize(ChannelPackage object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    if(writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }
    // Null strings and null lists are omitted rather than written as JSON null; on a round trip
    // they come back null, because the field is never set.
    if(object.getDescription() != null) {
      jsonGenerator.writeStringField("description",object.getDescription());
    }
    if(object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId",object.getExternalId());
    }


    List<ExtraField> lsquare = object.getExtrafields();
    if (lsquare != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField sElement1 : lsquare) {
        // Null elements are dropped, so a list holding [a, null, b] is written with two entries.
        if (sElement1 != null) {
        TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(sElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // id and price are primitives and are always written, so an unset package shows "id":0 and
    // "price":0.0.
    jsonGenerator.writeNumberField("id",object.getId());
    if(object.getName() != null) {
      jsonGenerator.writeStringField("name",object.getName());
    }
    jsonGenerator.writeNumberField("price",object.getPrice());
    if(object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType",object.getResponseElementType());
    }


    List<ServicePlanReference> lsquare2 = object.getServicePlanReferenceList();
    if (lsquare2 != null) {
      jsonGenerator.writeFieldName("servicePlanReferenceList");
      jsonGenerator.writeStartArray();
      for (ServicePlanReference sElement2 : lsquare2) {
        if (sElement2 != null) {
        TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLANREFERENCE__JSONOBJECTMAPPER.serialize(sElement2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if(object.getStoreProductReferenceId() != null) {
      jsonGenerator.writeStringField("storeProductReferenceId",object.getStoreProductReferenceId());
    }
    if(writeStartAndEndObject) {
      jsonGenerator.writeEndObject();
    }
  }
}
