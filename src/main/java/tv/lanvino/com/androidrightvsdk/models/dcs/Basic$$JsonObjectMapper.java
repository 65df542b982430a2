/*
 * Converts between Basic objects and JSON using Jackson's streaming parser and generator. parse
 * walks one JSON object key by key and passes each key, with the parser on its value, to
 * parseField. parseField matches the key against a fixed set of names and stores the converted
 * value through Basic's setters. Nested objects and arrays of objects are handed to the mappers
 * held in the static fields. serialize writes the same keys back in the same alphabetical order,
 * leaving out null references and null list entries but always writing the numbers and the
 * boolean.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Basic$$JsonObjectMapper extends b_2<Basic> {
  /**
   * Mappers for the nested model types, created once when the class loads and shared by every
   * call. Each is used both to parse its type in parseField and to write it in serialize,
   * including for list elements.
   */
  private static final b_2<Fingerprint> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_FINGERPRINT__JSONOBJECTMAPPER = c_2.b(Fingerprint.class);
  private static final b_2<Service> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_SERVICE__JSONOBJECTMAPPER = c_2.b(Service.class);
  private static final b_2<APIs> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_APIS__JSONOBJECTMAPPER = c_2.b(APIs.class);
  private static final b_2<Language> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_LANGUAGE__JSONOBJECTMAPPER = c_2.b(Language.class);
  private static final b_2<NameValue> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_NAMEVALUE__JSONOBJECTMAPPER = c_2.b(NameValue.class);
  private static final b_2<Player> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_PLAYER__JSONOBJECTMAPPER = c_2.b(Player.class);

  /**
   * Returns a filled Basic, or null when the current value is not an object. For example, the JSON
   * literal null gives null here, which is how a nested "fingerprint": null ends up stored as null
   * through the enclosing mapper.
   */
  @Override
  public final Basic parse(JsonParser jsonParser) throws IOException {
    Basic instance = new Basic();
    // A parser that has not yet been advanced has no current token, so step onto the first one.
    // When an enclosing mapper calls this method, the parser already sits on the value, and no
    // step is taken.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Moves past a non-object value so the caller's parser stays in step; for a scalar or null
      // this does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a key token and ends on the closing brace of this object. Nested braces
    // are consumed inside parseField or by skipChildren, so the loop stops on the right one.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField reads the current token, so the parser must move from the key onto its value
      // first.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, as with an unknown
      // key, this jumps to its closing token so the next nextToken lands on the next key. Consumed
      // values already leave the parser on their closing token, and scalars are not affected, so
      // nothing is skipped twice.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser on the value for fieldName. Keys are matched case-sensitively, and
   * unmatched keys fall through with no effect. A key that appears twice is stored twice, so the
   * later value wins.
   */
  @Override
  public final void parseField(Basic instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("APIs".equals(fieldName)) {
      instance.setAPIs(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_APIS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("blacklistedIBY".equals(fieldName)) {
      // Any value other than an array, including JSON null or a single string, stores null rather
      // than an empty list. An empty array [] stores an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = null;

          // A JSON null element gives getValueAsString's default, so a null entry is added to the
          // list.
          item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.setBlacklistedIBY(collection1);
      } else {
        instance.setBlacklistedIBY(null);
      }
    } else if ("bouquet_id".equals(fieldName)) {
      // This key alone is snake_case. getValueAsLong gives 0 for JSON null or non-numeric text and
      // parses numeric text, so "42" gives 42.
      instance.setBouquetId(jsonParser.getValueAsLong());
    } else if ("chunkSize".equals(fieldName)) {
      // Int fields behave like the long one: "chunkSize": "512" gives 512, while "chunkSize": null
      // or a missing key leaves 0.
      instance.setChunkSize(jsonParser.getValueAsInt());
    } else if ("crmLinkDeviceId".equals(fieldName)) {
      instance.setCrmLinkDeviceId(jsonParser.getValueAsString(null));
    } else if ("defaultBackgroundColor".equals(fieldName)) {
      instance.setDefaultBackgroundColor(jsonParser.getValueAsString(null));
    } else if ("defaultParentalLevel".equals(fieldName)) {
      instance.setDefaultParentalLevel(jsonParser.getValueAsInt());
    } else if ("entryPointPage".equals(fieldName)) {
      instance.setEntryPointPage(jsonParser.getValueAsString(null));
    } else if ("fingerprint".equals(fieldName)) {
      instance.setFingerprint(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_FINGERPRINT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("healthTime".equals(fieldName)) {
      instance.setHealthTime(jsonParser.getValueAsInt());
    } else if ("languages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Language> collection2 = new ArrayList<Language>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Language item2 = null;

          // A JSON null element makes the nested parse return null, and that null is still added.
          // serialize later drops such entries.
          item2 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_LANGUAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setLanguages(collection2);
      } else {
        instance.setLanguages(null);
      }
    } else if ("logoLinkUrl".equals(fieldName)) {
      instance.setLogoLinkUrl(jsonParser.getValueAsString(null));
    } else if ("mainMenuPage".equals(fieldName)) {
      instance.setMainMenuPage(jsonParser.getValueAsString(null));
    } else if ("maxHeadings".equals(fieldName)) {
      instance.setMaxHeadings(jsonParser.getValueAsInt());
    } else if ("player".equals(fieldName)) {
      instance.setPlayer(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_PLAYER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("purchaseAllowed".equals(fieldName)) {
      // JSON true gives true; JSON null or a missing key leaves false.
      instance.setPurchaseAllowed(jsonParser.getValueAsBoolean());
    } else if ("registerAsDeviceCategory".equals(fieldName)) {
      instance.setRegisterAsDeviceCategory(jsonParser.getValueAsString(null));
    } else if ("registerAsDeviceModel".equals(fieldName)) {
      instance.setRegisterAsDeviceModel(jsonParser.getValueAsString(null));
    } else if ("searchSuggestionTimeoutDelay".equals(fieldName)) {
      instance.setSearchSuggestionTimeoutDelay(jsonParser.getValueAsInt());
    } else if ("serviceBreadcrumbs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NameValue> collection3 = new ArrayList<NameValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NameValue item3 = null;

          item3 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_NAMEVALUE__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.setServiceBreadcrumbs(collection3);
      } else {
        instance.setServiceBreadcrumbs(null);
      }
    } else if ("serviceColors".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NameValue> collection4 = new ArrayList<NameValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NameValue item4 = null;

          item4 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_NAMEVALUE__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(item4);
        }
        instance.setServiceColors(collection4);
      } else {
        instance.setServiceColors(null);
      }
    } else if ("services".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Service> collection5 = new ArrayList<Service>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Service item5 = null;

          item5 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_SERVICE__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.setServices(collection5);
      } else {
        instance.setServices(null);
      }
    } else if ("showPreviewTime".equals(fieldName)) {
      instance.setShowPreviewTime(jsonParser.getValueAsInt());
    } else if ("slideShowAutoScrollTime".equals(fieldName)) {
      instance.setSlideShowAutoScrollTime(jsonParser.getValueAsInt());
    } else if ("slideshowTimeout".equals(fieldName)) {
      instance.setSlideshowTimeout(jsonParser.getValueAsInt());
    } else if ("timeToExpireRecording".equals(fieldName)) {
      instance.setTimeToExpireRecording(jsonParser.getValueAsLong());
    }
  }

  /**
   * With writeStartAndEnd false, only the fields are written, so a caller can add them to an
   * object it has already opened. Every nested mapper is called with true so it writes its own
   * braces after its key.
   */
  @Override
  public final void serialize(Basic object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null reference is left out entirely rather than written as JSON null.
    if (object.getAPIs() != null) {
      jsonGenerator.writeFieldName("APIs");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_APIS__JSONOBJECTMAPPER.serialize(object.getAPIs(), jsonGenerator, true);
    }
    List<String> list1 = object.getBlacklistedIBY();
    // A null list omits the key, while an empty list writes "blacklistedIBY":[].
    if (list1 != null) {
      jsonGenerator.writeFieldName("blacklistedIBY");
      jsonGenerator.writeStartArray();
      for (String list1Item : list1) {
        // Null items are skipped, so ["a", null] is written as ["a"] and a round trip shortens the
        // list.
        if (list1Item != null) {
          jsonGenerator.writeString(list1Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitives are written unconditionally. A Basic with nothing set still yields
    // "bouquet_id":0, "chunkSize":0 and so on, and parsing that output fills 0 rather than leaving
    // the field absent.
    jsonGenerator.writeNumberField("bouquet_id", object.getBouquetId());
    jsonGenerator.writeNumberField("chunkSize", object.getChunkSize());
    if (object.getCrmLinkDeviceId() != null) {
      jsonGenerator.writeStringField("crmLinkDeviceId", object.getCrmLinkDeviceId());
    }
    if (object.getDefaultBackgroundColor() != null) {
      jsonGenerator.writeStringField("defaultBackgroundColor", object.getDefaultBackgroundColor());
    }
    jsonGenerator.writeNumberField("defaultParentalLevel", object.getDefaultParentalLevel());
    if (object.getEntryPointPage() != null) {
      jsonGenerator.writeStringField("entryPointPage", object.getEntryPointPage());
    }
    if (object.getFingerprint() != null) {
      jsonGenerator.writeFieldName("fingerprint");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_FINGERPRINT__JSONOBJECTMAPPER.serialize(object.getFingerprint(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("healthTime", object.getHealthTime());
    List<Language> list2 = object.getLanguages();
    if (list2 != null) {
      jsonGenerator.writeFieldName("languages");
      jsonGenerator.writeStartArray();
      for (Language list2Item : list2) {
        if (list2Item != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_LANGUAGE__JSONOBJECTMAPPER.serialize(list2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getLogoLinkUrl() != null) {
      jsonGenerator.writeStringField("logoLinkUrl", object.getLogoLinkUrl());
    }
    if (object.getMainMenuPage() != null) {
      jsonGenerator.writeStringField("mainMenuPage", object.getMainMenuPage());
    }
    jsonGenerator.writeNumberField("maxHeadings", object.getMaxHeadings());
    if (object.getPlayer() != null) {
      jsonGenerator.writeFieldName("player");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_PLAYER__JSONOBJECTMAPPER.serialize(object.getPlayer(), jsonGenerator, true);
    }
    // The boolean is always written, as false when never set.
    jsonGenerator.writeBooleanField("purchaseAllowed", object.isPurchaseAllowed());
    if (object.getRegisterAsDeviceCategory() != null) {
      jsonGenerator.writeStringField("registerAsDeviceCategory", object.getRegisterAsDeviceCategory());
    }
    if (object.getRegisterAsDeviceModel() != null) {
      jsonGenerator.writeStringField("registerAsDeviceModel", object.getRegisterAsDeviceModel());
    }
    jsonGenerator.writeNumberField("searchSuggestionTimeoutDelay", object.getSearchSuggestionTimeoutDelay());
    List<NameValue> list3 = object.getServiceBreadcrumbs();
    if (list3 != null) {
      jsonGenerator.writeFieldName("serviceBreadcrumbs");
      jsonGenerator.writeStartArray();
      for (NameValue list3Item : list3) {
        if (list3Item != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_NAMEVALUE__JSONOBJECTMAPPER.serialize(list3Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<NameValue> list4 = object.getServiceColors();
    if (list4 != null) {
      jsonGenerator.writeFieldName("serviceColors");
      jsonGenerator.writeStartArray();
      for (NameValue list4Item : list4) {
        if (list4Item != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_NAMEVALUE__JSONOBJECTMAPPER.serialize(list4Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Service> list5 = object.getServices();
    if (list5 != null) {
      jsonGenerator.writeFieldName("services");
      jsonGenerator.writeStartArray();
      for (Service list5Item : list5) {
        if (list5Item != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_SERVICE__JSONOBJECTMAPPER.serialize(list5Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("showPreviewTime", object.getShowPreviewTime());
    jsonGenerator.writeNumberField("slideShowAutoScrollTime", object.getSlideShowAutoScrollTime());
    jsonGenerator.writeNumberField("slideshowTimeout", object.getSlideshowTimeout());
    // The last key keeps the alphabetical order that matches parseField's branches.
    jsonGenerator.writeNumberField("timeToExpireRecording", object.getTimeToExpireRecording());
    // Closes the object only when this call opened it, so start and end calls stay paired.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
