/*
 * Converts Service objects to and from JSON using Jackson's streaming JsonParser and
 * JsonGenerator. parse walks the members of one JSON object and hands each value to parseField,
 * which matches the member name and stores the value through the matching Service setter. Nested
 * lists are read and written one element at a time through the four static mappers. serialize
 * writes the same members in the same alphabetical order, leaving out null strings and null lists
 * but always writing the three numeric members.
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

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

/**
 * Has no instance fields, so one instance can handle any number of Service objects one after
 * another; the only shared state is the static mappers.
 */
public final class Service$$JsonObjectMapper extends b_2<Service> {
  /**
   * These mappers are fetched once when the class loads and are shared by every call; their parse
   * and serialize are used for each element of the matching list member.
   */
  private static final b_2<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(ExtraField.class);

  private static final b_2<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = c_2.b(AttachmentModel.class);

  private static final b_2<ServicePlanReference> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLANREFERENCE__JSONOBJECTMAPPER = c_2.b(ServicePlanReference.class);

  private static final b_2<ServiceCatalogFolder> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICECATALOGFOLDER__JSONOBJECTMAPPER = c_2.b(ServiceCatalogFolder.class);

  /**
   * Builds a new Service for each call, or returns null when the current value is not a JSON
   * object.
   */
  @Override
  public Service parse(JsonParser jsonParser) throws IOException {
    Service instance = new Service();
    // A fresh parser has no current token yet, so it is advanced once; this lets parse work both
    // on a new parser and on one already positioned at START_OBJECT, as happens for nested
    // elements.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a non-object value such as null, a number or an array, skipChildren consumes any nested
    // content so the caller's parser stays in step, and no partly filled Service is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and ends on the last token of that member's value, so
    // the next nextToken lands on the next name or on END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the member name to its value, because parseField expects the value as the
      // current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unread START_OBJECT or START_ARRAY, for example an
      // unknown member holding an object, this skips the whole structure; after scalars and fully
      // read lists the parser is not on a start token, so nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Member names are matched exactly and case-sensitively; an unmatched name falls through every
   * branch and leaves the instance unchanged.
   */
  @Override
  public void parseField(Service instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attachments".equals(fieldName)) {
      // An empty array gives an empty list, while null or any other non-array value stores null,
      // so absent data and an empty list stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AttachmentModel> list = new ArrayList<AttachmentModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // nextToken has already moved onto the element, so the element mapper starts at that
          // element's first token; whatever it returns, null included, is added to the list.
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAttachments(list);
      } else {
        instance.setAttachments(null);
      }
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null, objects and arrays, and the text form
      // of other scalars, so the number 5 is stored as "5".
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExtraField> list = new ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExtrafields(list);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("id".equals(fieldName)) {
      // getValueAsLong gives 0 when the value cannot be converted, parses numeric strings ("42"
      // becomes 42) and truncates fractions (12.9 becomes 12).
      instance.setId(jsonParser.getValueAsLong());
    } else if ("model".equals(fieldName)) {
      instance.setModel(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("price".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for null or text that is not a number, so a missing price
      // cannot be told apart from a price of zero.
      instance.setPrice(jsonParser.getValueAsDouble());
    } else if ("quotaSizeGB".equals(fieldName)) {
      instance.setQuotaSizeGB(jsonParser.getValueAsDouble());
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("serviceCatalogFolders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ServiceCatalogFolder> list = new ArrayList<ServiceCatalogFolder>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICECATALOGFOLDER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setServiceCatalogFolders(list);
      } else {
        instance.setServiceCatalogFolders(null);
      }
    } else if ("servicePlanReferenceList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ServicePlanReference> list = new ArrayList<ServicePlanReference>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLANREFERENCE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setServicePlanReferenceList(list);
      } else {
        instance.setServicePlanReferenceList(null);
      }
    } else if ("simultaneousViewsLimit".equals(fieldName)) {
      // Stored as text: a JSON number 3 becomes "3", and serialize writes it back as the string
      // "3", not the number.
      instance.setSimultaneousViewsLimit(jsonParser.getValueAsString(null));
    } else if ("storeProductReferenceId".equals(fieldName)) {
      instance.setStoreProductReferenceId(jsonParser.getValueAsString(null));
    }
  }

  /**
   * When writeStartAndEnd is false the caller must already have opened an object, and the members
   * are written into it; the nested element calls pass true so that each element becomes its own
   * object.
   */
  @Override
  public void serialize(Service object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AttachmentModel> lattachments = object.getAttachments();
    if (lattachments != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel attachmentsItem : lattachments) {
        // Null elements are dropped, so a list [a, null, b] is written as two objects and parses
        // back as a two-element list.
        if (attachmentsItem != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(attachmentsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // A null string member is left out rather than written as JSON null; parsing a Service that
    // lacks the member also gives null, so a round trip keeps the value.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    List<ExtraField> lextrafields = object.getExtrafields();
    if (lextrafields != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField extrafieldsItem : lextrafields) {
        if (extrafieldsItem != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(extrafieldsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive members have no null to skip, so id is always written; an id that was never set
    // comes out as "id":0.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getModel() != null) {
      jsonGenerator.writeStringField("model", object.getModel());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    // price and quotaSizeGB are written even when they are 0.0, for the same reason as id.
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("quotaSizeGB", object.getQuotaSizeGB());
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    List<ServiceCatalogFolder> lserviceCatalogFolders = object.getServiceCatalogFolders();
    if (lserviceCatalogFolders != null) {
      jsonGenerator.writeFieldName("serviceCatalogFolders");
      jsonGenerator.writeStartArray();
      for (ServiceCatalogFolder serviceCatalogFoldersItem : lserviceCatalogFolders) {
        if (serviceCatalogFoldersItem != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICECATALOGFOLDER__JSONOBJECTMAPPER.serialize(serviceCatalogFoldersItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ServicePlanReference> lservicePlanReferenceList = object.getServicePlanReferenceList();
    if (lservicePlanReferenceList != null) {
      jsonGenerator.writeFieldName("servicePlanReferenceList");
      jsonGenerator.writeStartArray();
      for (ServicePlanReference servicePlanReferenceListItem : lservicePlanReferenceList) {
        if (servicePlanReferenceListItem != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICEPLANREFERENCE__JSONOBJECTMAPPER.serialize(servicePlanReferenceListItem, jsonGenerator, true);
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
    // Must match the opening check at the top of this method, so the object is closed only if this
    // call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
