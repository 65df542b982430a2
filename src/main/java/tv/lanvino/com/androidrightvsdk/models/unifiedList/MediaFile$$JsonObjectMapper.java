/*
 * Converts MediaFile objects to and from JSON objects with Jackson's streaming parser and
 * generator. parse walks one object key by key and hands each value to parseField, which sets the
 * matching property. parseField fills the dubbing, extrafields and subtitles lists by passing each
 * array element to one of three static element mappers. serialize writes the same thirteen keys,
 * using those element mappers for list entries, so parse can read back the keys it writes.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public final class MediaFile$$JsonObjectMapper extends b_2<MediaFile> {
  /**
   * Element mappers for the three list fields, obtained once when the class loads and shared by
   * every call to parseField and serialize.
   */
  private static final b_2<Subtitle> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_SUBTITLE__JSONOBJECTMAPPER = c_2.b(Subtitle.class);
  private static final b_2<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(ExtraField.class);
  private static final b_2<Dubbing> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_DUBBING__JSONOBJECTMAPPER = c_2.b(Dubbing.class);

  @Override
  public final MediaFile parse(JsonParser jsonParser) throws IOException {
    MediaFile instance = new MediaFile();
    // A parser that has not read anything yet has no current token, so it is moved to the first
    // one; a parser already on the object keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, a scalar or an array, yields null;
    // skipChildren passes over an array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, steps onto its value and lets parseField consume it; the
    // loop ends on the END_OBJECT that closes this object, leaving the parser there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField left unread, such as one under an unknown
      // key, so the next nextToken lands on the following field name; after a scalar or a fully
      // read array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(MediaFile instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively, and a key with no branch is ignored.
    // getValueAsString(null) gives null for a JSON null, object or array.
    if ("adaptiveStreaming".equals(fieldName)) {
      instance.setAdaptiveStreaming(jsonParser.getValueAsString(null));
    } else if ("bitrate".equals(fieldName)) {
      // getValueAsInt returns 0 for a null or non-numeric value, so a missing or bad bitrate reads
      // the same as an explicit 0.
      instance.setBitrate(jsonParser.getValueAsInt());
    } else if ("definition".equals(fieldName)) {
      instance.setDefinition(jsonParser.getValueAsString(null));
    } else if ("deliveryMode".equals(fieldName)) {
      instance.setDeliveryMode(jsonParser.getValueAsString(null));
    } else if ("dubbing".equals(fieldName)) {
      // Only an array builds a list, and a JSON null or any other value sets the field to null.
      // Each element is passed to the element mapper while the parser is on its first token, and
      // the loop stops at END_ARRAY, so an empty array gives an empty list rather than null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Dubbing> collection0 = new ArrayList<Dubbing>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection0.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_DUBBING__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDubbing(collection0);
      } else {
        instance.setDubbing(null);
      }
    } else if ("encryption".equals(fieldName)) {
      instance.setEncryption(jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
      instance.setExternalId(jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      // Same rule as dubbing: an array becomes a list built element by element, and anything else
      // sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ExtraField> collection0 = new ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection0.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExtrafields(collection0);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("horizontalSize".equals(fieldName)) {
      instance.setHorizontalSize(jsonParser.getValueAsInt());
    } else if ("ratio".equals(fieldName)) {
      instance.setRatio(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("subtitles".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Subtitle> collection0 = new ArrayList<Subtitle>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection0.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_SUBTITLE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSubtitles(collection0);
      } else {
        instance.setSubtitles(null);
      }
    } else if ("verticalSize".equals(fieldName)) {
      instance.setVerticalSize(jsonParser.getValueAsInt());
    }
  }

  @Override
  public final void serialize(MediaFile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, so the caller can place them in an object it has
    // already opened and will close itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // String and list fields are left out when null, and parse then leaves them null when reading
    // the output back.
    if (object.getAdaptiveStreaming() != null) {
      jsonGenerator.writeStringField("adaptiveStreaming", object.getAdaptiveStreaming());
    }
    // The int fields are always written, so an unset bitrate, horizontalSize or verticalSize
    // appears as 0.
    jsonGenerator.writeNumberField("bitrate", object.getBitrate());
    if (object.getDefinition() != null) {
      jsonGenerator.writeStringField("definition", object.getDefinition());
    }
    if (object.getDeliveryMode() != null) {
      jsonGenerator.writeStringField("deliveryMode", object.getDeliveryMode());
    }
    List<Dubbing> list0 = object.getDubbing();
    if (list0 != null){
      jsonGenerator.writeFieldName("dubbing");
      jsonGenerator.writeStartArray();
      for (Dubbing dubbing0 : list0) {
        // Null entries are skipped, so a list of [a, null, b] is written as a two-element array,
        // and a list of only nulls becomes an empty array.
        if (dubbing0 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_DUBBING__JSONOBJECTMAPPER.serialize(dubbing0, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getEncryption() != null) {
      jsonGenerator.writeStringField("encryption", object.getEncryption());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    List<ExtraField> list1 = object.getExtrafields();
    if (list1 != null){
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField extraField0 : list1) {
        if (extraField0 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(extraField0, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("horizontalSize", object.getHorizontalSize());
    if (object.getRatio() != null) {
      jsonGenerator.writeStringField("ratio", object.getRatio());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    List<Subtitle> list2 = object.getSubtitles();
    if (list2 != null){
      jsonGenerator.writeFieldName("subtitles");
      jsonGenerator.writeStartArray();
      for (Subtitle subtitle0 : list2) {
        if (subtitle0 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_SUBTITLE__JSONOBJECTMAPPER.serialize(subtitle0, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("verticalSize", object.getVerticalSize());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
