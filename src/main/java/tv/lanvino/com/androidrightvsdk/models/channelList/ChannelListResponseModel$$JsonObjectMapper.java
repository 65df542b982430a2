/*
 * Converts a ChannelListResponseModel to and from JSON using the Jackson streaming parser and
 * generator. parse checks that the stream sits on an object, then walks its keys one by one and
 * hands each value to parseField. parseField matches the key against a fixed set of names and
 * calls the matching setter, ignoring any other key. The attachments and extrafields arrays are
 * handed element by element to the two static fields, whose parse and serialize run once per
 * element. serialize writes the same keys in the same order, leaving out null strings and lists
 * but always writing the three int and two long fields.
 */
package tv.lanvino.com.androidrightvsdk.models.channelList;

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

public final class ChannelListResponseModel$$JsonObjectMapper extends b_2<ChannelListResponseModel> {

  /**
   * Created once, when the class is initialised, through c_2.b, and shared by every parse and
   * serialize call. It handles one extrafields element at a time.
   */
  private static final b_2<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = c_2.b(ExtraField.class);
  /**
   * Same role as the field above, but for each element of the attachments array.
   */
  private static final b_2<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = c_2.b(AttachmentModel.class);

  /**
   * Returns null rather than an empty model when the value is not a JSON object, so callers must
   * check the result. On success the parser is left on the object's END_OBJECT token, so a caller
   * walking an array can call nextToken to reach the next element.
   */
  public final ChannelListResponseModel parse(JsonParser jsonParser) throws IOException {
    ChannelListResponseModel instance = new ChannelListResponseModel();
    // A parser that has never been advanced has no current token, so stepping once puts it on the
    // first token. A parser already positioned by an enclosing caller is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For input such as null or [1,2], skipChildren steps past a whole array or object, and does
    // nothing for a scalar. This keeps the stream in step for the caller before null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token onto its value, so that parseField sees the value token
      // itself.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards any object or array value that parseField did not read, such as an unknown key
      // holding {"a":[1]}. For the two known arrays, parseField already stopped on END_ARRAY,
      // where skipChildren does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are matched case-sensitively. A key that is absent or not listed leaves its field at the
   * default: null, or 0 for numbers. getValueAsString(null) turns a JSON null, object or array
   * into null, while a number such as 42 becomes the text "42".
   */
  public final void parseField(ChannelListResponseModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("affiliation".equals(fieldName)) {
      instance.setAffiliation((String) jsonParser.getValueAsString(null));
    } else if ("attachments".equals(fieldName)) {
      // Only a real array builds a list: [] gives an empty list, while a JSON null or any other
      // value sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AttachmentModel> collection1 = new ArrayList<AttachmentModel>();
        // Each nextToken lands on the first token of one element. This relies on the element parse
        // stopping on that element's last token; otherwise the next nextToken would land inside
        // the element. Each result is appended exactly as returned.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAttachments(collection1);
      } else {
        instance.setAttachments(null);
      }
    } else if ("bitrate".equals(fieldName)) {
      instance.setBitrate((String) jsonParser.getValueAsString(null));
    } else if ("category".equals(fieldName)) {
      instance.setCategory((String) jsonParser.getValueAsString(null));
    } else if ("contentDefinition".equals(fieldName)) {
      instance.setContentDefinition((String) jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription((String) jsonParser.getValueAsString(null));
    } else if ("encoding".equals(fieldName)) {
      instance.setEncoding((String) jsonParser.getValueAsString(null));
    } else if ("externalChannelId".equals(fieldName)) {
      instance.setExternalChannelId((String) jsonParser.getValueAsString(null));
    } else if ("extrafields".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExtraField> collection2 = new ArrayList<ExtraField>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExtrafields(collection2);
      } else {
        instance.setExtrafields(null);
      }
    } else if ("flags".equals(fieldName)) {
      // getValueAsInt falls back to 0 for null, objects, arrays and non-numeric text, so a bad
      // value reads as 0 instead of failing. A numeric string such as "256" is converted to 256.
      instance.setFlags((int) jsonParser.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      // id and number are read as long, so a value beyond the int range, such as 3000000000, keeps
      // all its digits.
      instance.setId((long) jsonParser.getValueAsLong());
    } else if ("identifier".equals(fieldName)) {
      instance.setIdentifier((String) jsonParser.getValueAsString(null));
    } else if ("interactiveUrl".equals(fieldName)) {
      instance.setInteractiveUrl((String) jsonParser.getValueAsString(null));
    } else if ("ip".equals(fieldName)) {
      instance.setIp((String) jsonParser.getValueAsString(null));
    } else if ("longName".equals(fieldName)) {
      instance.setLongName((String) jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName((String) jsonParser.getValueAsString(null));
    } else if ("number".equals(fieldName)) {
      instance.setNumber((long) jsonParser.getValueAsLong());
    } else if ("originalNetworkId".equals(fieldName)) {
      instance.setOriginalNetworkId((String) jsonParser.getValueAsString(null));
    } else if ("port".equals(fieldName)) {
      instance.setPort((int) jsonParser.getValueAsInt());
    } else if ("prLevel".equals(fieldName)) {
      instance.setPrLevel((int) jsonParser.getValueAsInt());
    } else if ("prName".equals(fieldName)) {
      instance.setPrName((String) jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType((String) jsonParser.getValueAsString(null));
    } else if ("serviceId".equals(fieldName)) {
      instance.setServiceId((String) jsonParser.getValueAsString(null));
    } else if ("simultaneousViewsLimit".equals(fieldName)) {
      instance.setSimultaneousViewsLimit((String) jsonParser.getValueAsString(null));
    } else if ("sourceType".equals(fieldName)) {
      instance.setSourceType((String) jsonParser.getValueAsString(null));
    } else if ("transportStreamId".equals(fieldName)) {
      instance.setTransportStreamId((String) jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl((String) jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false, only the field entries are written, so the caller must already
   * have opened an object and must close it itself. The list elements below are written with true,
   * so each becomes its own object.
   */
  public final void serialize(ChannelListResponseModel instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out rather than written as JSON null. parse treats a missing key and a
    // null value alike, so the round trip still yields null.
    if(instance.getAffiliation() != null) {
      jsonGenerator.writeStringField("affiliation", instance.getAffiliation());
    }
    List<AttachmentModel> lslist = instance.getAttachments();
    if (lslist != null) {
      jsonGenerator.writeFieldName("attachments");
      jsonGenerator.writeStartArray();
      for (AttachmentModel lslistElement : lslist) {
        // Null list items are skipped. A list [a, null, b] is therefore written as a two-element
        // array, and parse brings back two items.
        if (lslistElement != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(lslistElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if(instance.getBitrate() != null) {
      jsonGenerator.writeStringField("bitrate", instance.getBitrate());
    }
    if(instance.getCategory() != null) {
      jsonGenerator.writeStringField("category", instance.getCategory());
    }
    if(instance.getContentDefinition() != null) {
      jsonGenerator.writeStringField("contentDefinition", instance.getContentDefinition());
    }
    if(instance.getDescription() != null) {
      jsonGenerator.writeStringField("description", instance.getDescription());
    }
    if(instance.getEncoding() != null) {
      jsonGenerator.writeStringField("encoding", instance.getEncoding());
    }
    if(instance.getExternalChannelId() != null) {
      jsonGenerator.writeStringField("externalChannelId", instance.getExternalChannelId());
    }
    List<ExtraField> lslist1 = instance.getExtrafields();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("extrafields");
      jsonGenerator.writeStartArray();
      for (ExtraField lslistElement1 : lslist1) {
        if (lslistElement1 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(lslistElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields are written unconditionally, so an instance whose flags were never set
    // still writes "flags":0.
    jsonGenerator.writeNumberField("flags", instance.getFlags());
    jsonGenerator.writeNumberField("id", (long) instance.getId());
    if(instance.getIdentifier() != null) {
      jsonGenerator.writeStringField("identifier", instance.getIdentifier());
    }
    if(instance.getInteractiveUrl() != null) {
      jsonGenerator.writeStringField("interactiveUrl", instance.getInteractiveUrl());
    }
    if(instance.getIp() != null) {
      jsonGenerator.writeStringField("ip", instance.getIp());
    }
    if(instance.getLongName() != null) {
      jsonGenerator.writeStringField("longName", instance.getLongName());
    }
    if(instance.getName() != null) {
      jsonGenerator.writeStringField("name", instance.getName());
    }
    jsonGenerator.writeNumberField("number", (long) instance.getNumber());
    if(instance.getOriginalNetworkId() != null) {
      jsonGenerator.writeStringField("originalNetworkId", instance.getOriginalNetworkId());
    }
    jsonGenerator.writeNumberField("port", instance.getPort());
    jsonGenerator.writeNumberField("prLevel", instance.getPrLevel());
    if(instance.getPrName() != null) {
      jsonGenerator.writeStringField("prName", instance.getPrName());
    }
    if(instance.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", instance.getResponseElementType());
    }
    if(instance.getServiceId() != null) {
      jsonGenerator.writeStringField("serviceId", instance.getServiceId());
    }
    if(instance.getSimultaneousViewsLimit() != null) {
      jsonGenerator.writeStringField("simultaneousViewsLimit", instance.getSimultaneousViewsLimit());
    }
    if(instance.getSourceType() != null) {
      jsonGenerator.writeStringField("sourceType", instance.getSourceType());
    }
    if(instance.getTransportStreamId() != null) {
      jsonGenerator.writeStringField("transportStreamId", instance.getTransportStreamId());
    }
    if(instance.getUrl() != null) {
      jsonGenerator.writeStringField("url", instance.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
