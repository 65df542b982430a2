/*
 * Reads and writes Package objects as JSON with LoganSquare mappers over Jackson's streaming API.
 * parse walks one object and passes each key to parseField, which maps nine keys onto setters.
 * extrafields elements go to the ExtraField mapper, and servicePlanReferenceList elements go to
 * LoganSquare's mapper for Object, so that list holds plain values rather than a model class.
 * serialize writes the keys back in alphabetical order and skips null references.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public final class Package$$JsonObjectMapper extends JsonMapper<Package> {
  /**
   * Both mappers are fetched from LoganSquare once at class load and shared by every call.
   */
  private static final JsonMapper<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExtraField.class);
  /**
   * The mapper for Object handles the loosely typed servicePlanReferenceList elements. What Java
   * types they become is decided by that mapper, not by this class.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  /**
   * Returns null when the current value is not a JSON object; unknown keys are skipped.
   */
  @Override
  public final Package parse(JsonParser paramLoganSquare_JsonParser) throws IOException {
    Package object = new Package();
    if(paramLoganSquare_JsonParser.getCurrentToken() == null) {
      paramLoganSquare_JsonParser.nextToken();
    }
    // Covers JSON null and scalars; skipChildren keeps the parser aligned if the value is an
    // array.
    if(paramLoganSquare_JsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      paramLoganSquare_JsonParser.skipChildren();
      return null;
    }
    while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_OBJECT) {
      String tempName = paramLoganSquare_JsonParser.getCurrentName();
      paramLoganSquare_JsonParser.nextToken();
      parseField(object, tempName, paramLoganSquare_JsonParser);
      // Skips a nested value that parseField did not consume; after a fully read array, or after a
      // scalar, it does nothing.
      paramLoganSquare_JsonParser.skipChildren();
    }
    return object;
  }

  /**
   * Each key is checked in turn and the first match returns. A key that matches none is ignored
   * without error.
   */
  @Override
  public final void parseField(Package object, String paramLoganSquare_FieldName, JsonParser paramLoganSquare_JsonParser) throws IOException {
    if("description".equals(paramLoganSquare_FieldName)) {
      object.setDescription(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("externalId".equals(paramLoganSquare_FieldName)) {
      object.setExternalId(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("extrafields".equals(paramLoganSquare_FieldName)) {
      // A non-array value leaves the list null, while "[]" yields an empty list.
      if (paramLoganSquare_JsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        object.setExtrafields(null);
        return;
      }
      ArrayList<ExtraField> collection1 = new ArrayList<ExtraField>();
      while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(paramLoganSquare_JsonParser));
      }
      object.setExtrafields(collection1);
      return;
    }
    if("id".equals(paramLoganSquare_FieldName)) {
      // getValueAsLong turns "42" or 42 into 42, and a JSON null into 0.
      object.setId(paramLoganSquare_JsonParser.getValueAsLong());
      return;
    }
    if("name".equals(paramLoganSquare_FieldName)) {
      object.setName(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("price".equals(paramLoganSquare_FieldName)) {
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
      // Elements are kept as Object, matching the List<Object> type on Package.
      ArrayList<Object> collection2 = new ArrayList<Object>();
      while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(paramLoganSquare_JsonParser));
      }
      object.setServicePlanReferenceList(collection2);
      return;
    }
    if("storeProductReferenceId".equals(paramLoganSquare_FieldName)) {
      object.setStoreProductReferenceId(paramLoganSquare_JsonParser.getValueAsString(null));
    }
  }


  /**
   * With writeStartAndEndObject false, only the fields are written into an object the caller has
   * already opened.
   */
  @Override
  public final void serialize(Package object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    if(writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }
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
        // Null elements are dropped, so a round trip shortens a list that holds nulls.
        if (sElement1 != null) {
        TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(sElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // id and price are primitives, so they are always present in the output, as 0 when unset.
    jsonGenerator.writeNumberField("id",object.getId());
    if(object.getName() != null) {
      jsonGenerator.writeStringField("name",object.getName());
    }
    jsonGenerator.writeNumberField("price",object.getPrice());
    if(object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType",object.getResponseElementType());
    }


    List<Object> lsquare2 = object.getServicePlanReferenceList();
    if (lsquare2 != null) {
      jsonGenerator.writeFieldName("servicePlanReferenceList");
      jsonGenerator.writeStartArray();
      for (Object sElement2 : lsquare2) {
        if (sElement2 != null) {
        // Elements go to the Object mapper with writeStartAndEndObject false, whereas ExtraField
        // elements get true.
        COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(sElement2, jsonGenerator, false);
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
