/*
 * Converts a TerminalModel to and from JSON for LoganSquare: eight string keys map to setters, and
 * the two keys availableDefinitions and vodCasNames hold arrays of strings. parse confirms the
 * parser is on an object and loops over its keys, parseField dispatches each key to the matching
 * setter, and serialize writes the non-null fields back in alphabetical key order. Keys that match
 * nothing are ignored, and their values, nested or not, are passed over by the skipChildren call
 * in the parse loop.
 */
package tv.lanvino.com.androidrightvsdk.models.base;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TerminalModel$$JsonObjectMapper extends JsonMapper<TerminalModel> {
  @Override
  public final TerminalModel parse(JsonParser jsonParser) throws IOException {
    TerminalModel object = new TerminalModel();
    if (jsonParser.getCurrentToken() == null)
        jsonParser.nextToken();
    // A fresh parser has no current token until advanced once; if the value is then not an object,
    // for example a JSON null, skipChildren steps over any array and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(object, fieldName, jsonParser);
        jsonParser.skipChildren();
    }
    return object;
  }
  
  @Override
  public final void parseField(TerminalModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("availableDefinitions".equals(fieldName)) {
        // A non-array value such as null or a string sets the list to null rather than keeping an
        // earlier value; an object value here is then skipped by the skipChildren call in parse.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            String item1;
            // A JSON null element is kept as a null entry, so ["HD", null] gives a list of size 2.
            item1 = jsonParser.getValueAsString(null);
            collection1.add(item1);
          }
          object.setAvailableDefinitions(collection1);
        } else {
          object.setAvailableDefinitions(null);
        }

    } else if ("categoryExternalId".equals(fieldName)) {
        object.setCategoryExternalId(jsonParser.getValueAsString(null));
    } else if ("externalId".equals(fieldName)) {
        object.setExternalId(jsonParser.getValueAsString(null));
    } else if ("highestDefinitionForVideo".equals(fieldName)) {
        object.setHighestDefinitionForVideo(jsonParser.getValueAsString(null));
    } else if ("liveCasName".equals(fieldName)) {
        object.setLiveCasName(jsonParser.getValueAsString(null));
    } else if ("liveVsName".equals(fieldName)) {
        object.setLiveVsName(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
        object.setName(jsonParser.getValueAsString(null));
    } else if ("responseElementType".equals(fieldName)) {
        object.setResponseElementType(jsonParser.getValueAsString(null));
    } else if ("vodCasNames".equals(fieldName)) {
        // Read the same way as availableDefinitions, including the reset to null for a non-array
        // value.
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<String> collection2 = new ArrayList<String>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            String item2;
            item2 = jsonParser.getValueAsString(null);
            collection2.add(item2);
          }
          object.setVodCasNames(collection2);
        } else {
          object.setVodCasNames(null);
        }

    } else if ("vodVsName".equals(fieldName)) {
        object.setVodVsName(jsonParser.getValueAsString(null));
    }
  }
  
  @Override
  public final void serialize(TerminalModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    List<String> collection1 = object.getAvailableDefinitions();
    if (collection1 != null) {
      jsonGenerator.writeFieldName("availableDefinitions");
      jsonGenerator.writeStartArray();
      for (String item1 : collection1) {
        // Null entries are dropped on output, so a list read as ["HD", null] is written back as
        // ["HD"]; an empty list still writes an empty array.
        if (item1 != null) {
          jsonGenerator.writeString(item1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCategoryExternalId() != null) {
      jsonGenerator.writeStringField("categoryExternalId", object.getCategoryExternalId());
    }
    if (object.getExternalId() != null) {
      jsonGenerator.writeStringField("externalId", object.getExternalId());
    }
    if (object.getHighestDefinitionForVideo() != null) {
      jsonGenerator.writeStringField("highestDefinitionForVideo", object.getHighestDefinitionForVideo());
    }
    if (object.getLiveCasName() != null) {
      jsonGenerator.writeStringField("liveCasName", object.getLiveCasName());
    }
    if (object.getLiveVsName() != null) {
      jsonGenerator.writeStringField("liveVsName", object.getLiveVsName());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    }
    // Same rule as availableDefinitions: a null list omits the key, while null items inside it are
    // skipped.
    List<String> collection2 = object.getVodCasNames();
    if (collection2 != null) {
      jsonGenerator.writeFieldName("vodCasNames");
      jsonGenerator.writeStartArray();
      for (String item2 : collection2) {
        if (item2 != null) {
          jsonGenerator.writeString(item2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getVodVsName() != null) {
      jsonGenerator.writeStringField("vodVsName", object.getVodVsName());
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
