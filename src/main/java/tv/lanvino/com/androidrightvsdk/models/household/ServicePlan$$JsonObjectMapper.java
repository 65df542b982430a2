/*
 * Converts ServicePlan objects to and from JSON with the Jackson streaming parser and generator.
 * parse checks that the stream is on an object, then walks its fields and passes each name and
 * value to parseField, which calls the matching setter. List fields are read one element at a time
 * through the static element mappers. serialize writes the fields in the same alphabetical order:
 * primitive values always, and strings and lists only when they are non-null. The static mappers
 * are shared by all calls and are the only state the class keeps.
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

public final class ServicePlan$$JsonObjectMapper extends b_2<ServicePlan> {

  /**
   * Each static field holds the b_2 that c_2.b returns for one element class. parseField uses it
   * to read each array element and serialize uses it to write each one, so both directions handle
   * that class the same way.
   */
  private static final b_2<tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = c_2.b(tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel.class);

  private static final b_2<tv.lanvino.com.androidrightvsdk.models.base.ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(tv.lanvino.com.androidrightvsdk.models.base.ExtraField.class);

  private static final b_2<tv.lanvino.com.androidrightvsdk.models.household.ChannelPackage> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_CHANNELPACKAGE__JSONOBJECTMAPPER = c_2.b(tv.lanvino.com.androidrightvsdk.models.household.ChannelPackage.class);

  private static final b_2<tv.lanvino.com.androidrightvsdk.models.household.Service> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICE__JSONOBJECTMAPPER = c_2.b(tv.lanvino.com.androidrightvsdk.models.household.Service.class);

  /**
   * Element mapper for the untyped bouquets list. serialize passes false for writeStartAndEnd when
   * using it, while the other element mappers get true.
   */
  private static final b_2<java.lang.Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = c_2.b(java.lang.Object.class);

  @Override
  public final ServicePlan parse(JsonParser jsonParser) throws IOException {
    // The result is created before the token check, so for a non-object input this instance is
    // dropped and null is returned.
    ServicePlan object = new ServicePlan();
    // A parser that has not been advanced yet has no current token, and one step puts it on the
    // first token. A parser already placed by a caller, such as one inside a nested array, stays
    // where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other start, such as a JSON null or a string, gives null. skipChildren consumes the
    // whole value if it is an array, so the caller's stream stays aligned; for a scalar it does
    // nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field name, moves to its value, lets parseField consume what it
    // recognizes, then calls skipChildren to jump over any object or array left unread, such as
    // the value of an unknown key. Without that skip, the next nextToken would step into the
    // nested value and its inner names would be read as fields of this plan. Duplicate keys are
    // each applied in turn, so the last value wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public final void parseField(ServicePlan objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
    // Scalars are read with Jackson's getValueAs methods. These convert numeric or text values and
    // fall back to a default (0, 0.0, false, or the null passed to getValueAsString) when the
    // value cannot be converted. A JSON null date therefore becomes 0. Names not listed here fall
    // through and change nothing.
    if ("activationDate".equals(fieldName)) {
      objectInstance.setActivationDate(jsonParser.getValueAsLong());
    } else if ("activationOption".equals(fieldName)) {
      objectInstance.setActivationOption(jsonParser.getValueAsString(null));
    } else if ("attachments".equals(fieldName)) {
      // The list is rebuilt only when the value is an array, and it keeps the JSON element order.
      // An empty array gives an empty list, while null or any other non-array value stores null
      // and replaces anything set earlier. The loop ends with the parser on END_ARRAY, which the
      // skipChildren in parse leaves alone.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AttachmentModel> collection1 = new ArrayList<AttachmentModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        objectInstance.setAttachments(collection1);
      } else {
        objectInstance.setAttachments(null);
      }
    } else if ("bouquets".equals(fieldName)) {
      // Elements go through the mapper held for java.lang.Object, and the list stores whatever
      // that mapper returns for each item.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Object> collection1 = new ArrayList<Object>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
        }
        objectInstance.setBouquets(collection1);
      } else {
        objectInstance.setBouquets(null);
      }
    } else if ("channelPackages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChannelPackage> collection1 = new ArrayList<ChannelPackage>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_CHANNELPACKAGE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        objectInstance.setChannelPackages(collection1);
      } else {
        objectInstance.setChannelPackages(null);
      }
    } else if ("consumptionDurationInDays".equals(fieldName)) {
      objectInstance.setConsumptionDurationInDays(jsonParser.getValueAsInt());
    } else if ("description".equals(fieldName)) {
      objectInstance.setDescription(jsonParser.getValueAsString(null));
    } else if ("excludedFromSelfService".equals(fieldName)) {
      objectInstance.setExcludedFromSelfService(jsonParser.getValueAsBoolean());
    } else if ("externalId".equals(fieldName)) {
      objectInstance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExtraField> collection1 = new ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        objectInstance.setExtrafields(collection1);
      } else {
        objectInstance.setExtrafields(null);
      }
    } else if ("fixedEndDate".equals(fieldName)) {
      objectInstance.setFixedEndDate(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      objectInstance.setName(jsonParser.getValueAsString(null));
    } else if ("price".equals(fieldName)) {
      objectInstance.setPrice(jsonParser.getValueAsDouble());
    } else if ("removalDate".equals(fieldName)) {
      objectInstance.setRemovalDate(jsonParser.getValueAsLong());
    } else if ("servicePlanOption".equals(fieldName)) {
      objectInstance.setServicePlanOption(jsonParser.getValueAsString(null));
    } else if ("services".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Service> collection1 = new ArrayList<Service>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        objectInstance.setServices(collection1);
      } else {
        objectInstance.setServices(null);
      }
    } else if ("storeProductReferenceId".equals(fieldName)) {
      objectInstance.setStoreProductReferenceId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public final void serialize(ServicePlan object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller must already have opened an object and must close
    // it, so these fields are merged into that object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // activationDate, consumptionDurationInDays, excludedFromSelfService, fixedEndDate, price and
    // removalDate are primitives and are written every time, so an unset plan still emits zeros
    // and false. The string and list fields are left out when null, and parse then leaves them
    // null, so a null value survives a round trip.
    jsonGenerator.writeNumberField("activationDate", object.getActivationDate());
    if (object.getActivationOption() != null) {
      jsonGenerator.writeStringField("activationOption", object.getActivationOption());
    }
    List<AttachmentModel> lattachments = object.getAttachments();
    // A null list writes no key at all, while an empty list writes an empty array, which parse
    // reads back as an empty list rather than null.
    if (lattachments != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel lattachmentsElement : lattachments) {
        // Null elements are skipped, so a list of three with one null writes a two-element array
        // and comes back with two items. Each element is passed true so its mapper can wrap it in
        // its own braces.
        if (lattachmentsElement != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(lattachmentsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Object> lbouquets = object.getBouquets();
    if (lbouquets != null) {
      jsonGenerator.writeFieldName("bouquets");
      jsonGenerator.writeStartArray();
      for (Object lbouquetsElement : lbouquets) {
        if (lbouquetsElement != null) {
          COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(lbouquetsElement, jsonGenerator, false);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ChannelPackage> lchannelPackages = object.getChannelPackages();
    if (lchannelPackages != null) {
      jsonGenerator.writeFieldName("channelPackages");
      jsonGenerator.writeStartArray();
      for (ChannelPackage lchannelPackagesElement : lchannelPackages) {
        if (lchannelPackagesElement != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_CHANNELPACKAGE__JSONOBJECTMAPPER.serialize(lchannelPackagesElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("consumptionDurationInDays", object.getConsumptionDurationInDays());
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    jsonGenerator.writeBooleanField("excludedFromSelfService", object.isExcludedFromSelfService());
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    List<ExtraField> lextrafields = object.getExtrafields();
    if (lextrafields != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField lextrafieldsElement : lextrafields) {
        if (lextrafieldsElement != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(lextrafieldsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("fixedEndDate", object.getFixedEndDate());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    jsonGenerator.writeNumberField("removalDate", object.getRemovalDate());
    if (object.getServicePlanOption() != null) {
      jsonGenerator.writeStringField("servicePlanOption", object.getServicePlanOption());
    }
    List<Service> lservices = object.getServices();
    if (lservices != null) {
      jsonGenerator.writeFieldName("services");
      jsonGenerator.writeStartArray();
      for (Service lservicesElement : lservices) {
        if (lservicesElement != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_SERVICE__JSONOBJECTMAPPER.serialize(lservicesElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getStoreProductReferenceId() != null) {
      jsonGenerator.writeStringField("storeProductReferenceId", object.getStoreProductReferenceId());
    }
    // Closes the object only when this call opened it, matching the check at the start.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
