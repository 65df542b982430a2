/*
 * Converts Service objects to and from JSON with the Jackson streaming parser and generator. parse
 * checks that the input is an object, then walks its fields and hands each value to parseField,
 * which fills the matching Service property. Both methods delegate list elements to three shared
 * element mappers. serialize writes the properties back under the same names, leaving out null
 * strings and lists but always writing the numeric ones.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import com.b.a.JsonMapper;
import com.b.a.JsonMapperFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public final class Service$$JsonObjectMapper extends JsonMapper<Service> {
  /**
   * The three element mappers are looked up once when the class loads and are shared by every
   * parse and serialize call; the Object mapper serves both untyped list fields.
   */
  private static final JsonMapper<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = JsonMapperFactory.mapperFor(ExtraField.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = JsonMapperFactory.mapperFor(Object.class);
  private static final JsonMapper<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = JsonMapperFactory.mapperFor(AttachmentModel.class);

  @Override
  public final Service parse(JsonParser jsonParser) throws IOException {
    Service instance = new Service();
    // A fresh parser has no current token yet, so one step forward puts it on the first token; a
    // parser already positioned by an enclosing mapper is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON array or a bare number, is skipped whole so
    // the parser stays in step with the surrounding document, and the caller receives null instead
    // of a Service.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // Each pass starts on a field name, steps onto its value and hands it over; skipChildren
      // then jumps past the object or array of an unrecognised field, while after a handled list
      // the parser already sits on END_ARRAY and the call does nothing.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(Service instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Fields are matched by exact, case-sensitive name; a name not listed here has no effect and
    // leaves that property at its default.
    if ("attachments".equals(fieldName)) {
      // Only a JSON array yields a list: [] gives an empty list, while null or any other value
      // stores null, the same state as a field that was absent.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AttachmentModel> list = new ArrayList<AttachmentModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed where the parser stands, and the element mapper's result is
          // added as returned.
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAttachments(list);
      } else {
        instance.setAttachments(null);
      }
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) returns the text of any scalar, so a JSON number 5 becomes "5", and
      // returns null for a JSON null, an object or an array.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ExtraField> list = new ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExtrafields(list);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("id".equals(fieldName)) {
      // Jackson falls back to 0 for null or unconvertible input, so "id": null reads as 0, the
      // same as a missing id.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("model".equals(fieldName)) {
      instance.setModel(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("price".equals(fieldName)) {
      // An unconvertible price or quota likewise reads as 0.0.
      instance.setPrice(jsonParser.getValueAsDouble());
    } else if ("quotaSizeGB".equals(fieldName)) {
      instance.setQuotaSizeGB(jsonParser.getValueAsDouble());
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("serviceCatalogFolders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Object> list = new ArrayList<Object>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements go through the general Object mapper, so this list holds whatever that mapper
          // builds for each element rather than a typed model.
          list.add(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
        }
        instance.setServiceCatalogFolders(list);
      } else {
        instance.setServiceCatalogFolders(null);
      }
    } else if ("servicePlanReferenceList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Object> list = new ArrayList<Object>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
        }
        instance.setServicePlanReferenceList(list);
      } else {
        instance.setServicePlanReferenceList(null);
      }
    } else if ("simultaneousViewsLimit".equals(fieldName)) {
      // The limit is kept as text: a JSON 2 is stored as "2" and later written back as the string
      // "2".
      instance.setSimultaneousViewsLimit(jsonParser.getValueAsString(null));
    } else if ("storeProductReferenceId".equals(fieldName)) {
      instance.setStoreProductReferenceId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public final void serialize(Service object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller has already opened the enclosing object, so only the field entries
    // are written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AttachmentModel> lstAttachments = object.getAttachments();
    // A null list is left out entirely, which parse reads back as null; an empty list is written
    // as [].
    if (lstAttachments != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel element : lstAttachments) {
        // Null elements are dropped, so a list [a, null, b] is written, and read back, as two
        // elements.
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    List<ExtraField> lstExtrafields = object.getExtrafields();
    if (lstExtrafields != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField element : lstExtrafields) {
        if (element != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The primitive fields are written unconditionally, so a Service that never had them set still
    // emits id 0, price 0.0 and quotaSizeGB 0.0.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getModel() != null) {
      jsonGenerator.writeStringField("model", object.getModel());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("quotaSizeGB", object.getQuotaSizeGB());
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    List<Object> lstServiceCatalogFolders = object.getServiceCatalogFolders();
    if (lstServiceCatalogFolders != null) {
      jsonGenerator.writeFieldName("serviceCatalogFolders");
      jsonGenerator.writeStartArray();
      for (Object element : lstServiceCatalogFolders) {
        if (element != null) {
          // Untyped elements are written with writeStartAndEnd false, unlike the model elements
          // above, which are each written as a complete object.
          COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(element, jsonGenerator, false);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Object> lstServicePlanReferenceList = object.getServicePlanReferenceList();
    if (lstServicePlanReferenceList != null) {
      jsonGenerator.writeFieldName("servicePlanReferenceList");
      jsonGenerator.writeStartArray();
      for (Object element : lstServicePlanReferenceList) {
        if (element != null) {
          COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(element, jsonGenerator, false);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSimultaneousViewsLimit() != null) {
      jsonGenerator.writeStringField("simultaneousViewsLimit", object.getSimultaneousViewsLimit());
    }
    if (object.getStoreProductReferenceId() != null) {
      jsonGenerator.writeStringField("storeProductReferenceId", object.getStoreProductReferenceId());
    }
    // Closes only the object that the matching check at the start opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
