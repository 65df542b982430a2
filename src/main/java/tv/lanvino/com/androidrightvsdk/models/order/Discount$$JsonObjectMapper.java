/*
 * Converts Discount objects to and from JSON with Jackson's streaming parser and generator, in the
 * LoganSquare mapper style. parse walks one JSON object field by field and hands each value to
 * parseField. parseField fills the four list fields through the element types' own mappers, copies
 * the string fields, and passes any other name to the GenericResponseModel mapper. serialize
 * writes the same names back, leaving out null values, and then lets the parent mapper add its
 * fields inside the same object. The static mappers are looked up once when the class loads and
 * are shared by all calls.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;

public final class Discount$$JsonObjectMapper extends JsonMapper<Discount> {
  /**
   * Handles the fields inherited from GenericResponseModel. serialize calls it with
   * writeStartAndEnd false, so its output lands inside this object rather than in a nested one.
   */
  private static final JsonMapper<GenericResponseModel> parentObjectMapper = LoganSquare.mapperFor(GenericResponseModel.class);
  /**
   * Element mappers for the list fields, called once per array item in parseField and in
   * serialize.
   */
  private static final JsonMapper<ValidityTimePeriod> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_VALIDITYTIMEPERIOD__JSONOBJECTMAPPER = LoganSquare.mapperFor(ValidityTimePeriod.class);
  private static final JsonMapper<PricingOption> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_PRICINGOPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(PricingOption.class);
  private static final JsonMapper<PercentageDiscountedOption> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_PERCENTAGEDISCOUNTEDOPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(PercentageDiscountedOption.class);
  private static final JsonMapper<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(AttachmentModel.class);

  /**
   * Returns null instead of throwing when the input is not an object, so a JSON null or a string
   * under a discount key gives the caller no instance.
   */
  public final Discount parse(JsonParser jsonParser) throws IOException {
    Discount instance = new Discount();
    // A fresh parser has no current token yet, and advancing once puts it on the opening brace. A
    // parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null)
      jsonParser.nextToken();
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name; reading the name and then stepping to its value is the
    // position parseField expects.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField did not consume, for example a nested object sent for a string
      // field, so the next nextToken lands on the following field name. After a fully read array
      // the parser sits on its closing bracket, and this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public final void parseField(Discount instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attachments".equals(fieldName)) {
      // Anything other than an array, JSON null included, sets the list to null rather than to an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
      List<AttachmentModel> collection1 = new ArrayList<AttachmentModel>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        AttachmentModel item1;
        // The element mapper returns null for a non-object item, and that null is added as it is,
        // so [null, {...}] gives a two-entry list whose first entry is null.
        item1 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser);

        collection1.add(item1);
      }
        instance.setAttachments(collection1);
      } else {
        instance.setAttachments(null);
      }
    } else if ("description".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so a number 5 becomes "5". Null, objects
      // and arrays give the null default.
      instance.setDescription((String) jsonParser.getValueAsString(null));
    } else if ("discountType".equals(fieldName)) {
      instance.setDiscountType((String) jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId((String) jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName((String) jsonParser.getValueAsString(null));
    } else if ("percentageDiscountedOptions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
      List<PercentageDiscountedOption> collection5 = new ArrayList<PercentageDiscountedOption>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        PercentageDiscountedOption item5;
        item5 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_PERCENTAGEDISCOUNTEDOPTION__JSONOBJECTMAPPER.parse(jsonParser);

        collection5.add(item5);
      }
        instance.setPercentageDiscountedOptions(collection5);
      } else {
        instance.setPercentageDiscountedOptions(null);
      }
    } else if ("pricingOptions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
      List<PricingOption> collection3 = new ArrayList<PricingOption>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        PricingOption item3;
        item3 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_PRICINGOPTION__JSONOBJECTMAPPER.parse(jsonParser);

        collection3.add(item3);
      }
        instance.setPricingOptions(collection3);
      } else {
        instance.setPricingOptions(null);
      }
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType((String) jsonParser.getValueAsString(null));
    } else if ("validityTimePeriods".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
      List<ValidityTimePeriod> collection7 = new ArrayList<ValidityTimePeriod>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        ValidityTimePeriod item7;
        item7 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_VALIDITYTIMEPERIOD__JSONOBJECTMAPPER.parse(jsonParser);

        collection7.add(item7);
      }
        instance.setValidityTimePeriods(collection7);
      } else {
        instance.setValidityTimePeriods(null);
      }
    } else {
      // Names not matched above go to the parent mapper; whatever it leaves unread is passed over
      // by the skipChildren call in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false, a caller that has already opened an object can add these fields
   * to it.
   */
  public final void serialize(Discount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<AttachmentModel> collection1 = object.getAttachments();
    // A null list writes no key at all, while an empty list writes an empty array, so the output
    // keeps the two cases apart when parsed again.
    if (collection1 != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel object0 : collection1) {

        // Null elements are skipped, so the two-entry list with a null first serializes as a
        // one-element array and parses back shorter.
        if (object0 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(object0, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // String fields follow the same rule: a null value means the key is absent from the output.
    if (object.getDescription()!= null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }


    if (object.getDiscountType()!= null) {
      jsonGenerator.writeStringField("discountType", object.getDiscountType());
    }


    if (object.getExternalId()!= null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }


    if (object.getName()!= null) {
      jsonGenerator.writeStringField("name", object.getName());
    }


    List<PercentageDiscountedOption> collection5 = object.getPercentageDiscountedOptions();
    if (collection5 != null) {
      jsonGenerator.writeFieldName("percentageDiscountedOptions");
      jsonGenerator.writeStartArray();
      for (PercentageDiscountedOption object4 : collection5) {

        if (object4 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_PERCENTAGEDISCOUNTEDOPTION__JSONOBJECTMAPPER.serialize(object4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<PricingOption> collection3 = object.getPricingOptions();
    if (collection3 != null) {
      jsonGenerator.writeFieldName("pricingOptions");
      jsonGenerator.writeStartArray();
      for (PricingOption object2 : collection3) {

        if (object2 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_PRICINGOPTION__JSONOBJECTMAPPER.serialize(object2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getResponseElementType()!= null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }


    List<ValidityTimePeriod> collection7 = object.getValidityTimePeriods();
    if (collection7 != null) {
      jsonGenerator.writeFieldName("validityTimePeriods");
      jsonGenerator.writeStartArray();
      for (ValidityTimePeriod object6 : collection7) {

        if (object6 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_ORDER_VALIDITYTIMEPERIOD__JSONOBJECTMAPPER.serialize(object6, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // The parent's fields are written after this class's fields and before the closing brace, in
    // the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
