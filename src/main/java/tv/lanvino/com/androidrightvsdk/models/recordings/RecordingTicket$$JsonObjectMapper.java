/*
 * Converts RecordingTicket to and from JSON with LoganSquare's Jackson streaming API. parse walks
 * one object field by field, and parseField routes each known name to the matching setter. Each
 * element of supportedTerminalModels goes to the TerminalModel mapper, and unknown names are
 * dropped without error. serialize always writes the numeric fields and writes string fields only
 * when they are non-null. It writes the terminal model list only when the list exists, handing
 * each non-null element back to the TerminalModel mapper.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.base.TerminalModel;

public final class RecordingTicket$$JsonObjectMapper extends JsonMapper<RecordingTicket> {
  /**
   * Obtained once when the class loads and used both to read and to write list elements.
   */
  private static final JsonMapper<TerminalModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_TERMINALMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(TerminalModel.class);

  @Override
  public RecordingTicket parse(JsonParser jsonParser) throws IOException {
    RecordingTicket instance = new RecordingTicket();
    // A freshly created parser has no current token yet, so move to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null; for an array, skipChildren consumes it through its
    // closing bracket.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name; nextToken then moves onto its value before parseField
    // reads it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      // Consumes any object or array the field handler did not read, such as an unrecognised
      // nested value, so the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RecordingTicket instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("advisories".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or a nested value, and serialize later
      // omits such a field.
      instance.setAdvisories((jsonParser.getValueAsString(null)));
    } else if ("channelExternalId".equals(fieldName)) {
      instance.setChannelExternalId((jsonParser.getValueAsString(null)));
    } else if ("channelId".equals(fieldName)) {
      // getValueAsLong gives 0 for a null or non-numeric value, so a null channelId reads as 0.
      instance.setChannelId((jsonParser.getValueAsLong()));
    } else if ("description".equals(fieldName)) {
      instance.setDescription((jsonParser.getValueAsString(null)));
    } else if ("endDate".equals(fieldName)) {
      instance.setEndDate((jsonParser.getValueAsLong()));
    } else if ("flags".equals(fieldName)) {
      instance.setFlags((jsonParser.getValueAsInt()));
    } else if ("id".equals(fieldName)) {
      instance.setId((jsonParser.getValueAsLong()));
    } else if ("name".equals(fieldName)) {
      instance.setName((jsonParser.getValueAsString(null)));
    } else if ("prLevel".equals(fieldName)) {
      instance.setPrLevel((jsonParser.getValueAsInt()));
    } else if ("prName".equals(fieldName)) {
      instance.setPrName((jsonParser.getValueAsString(null)));
    } else if ("programExternalId".equals(fieldName)) {
      instance.setProgramExternalId((jsonParser.getValueAsString(null)));
    } else if ("programId".equals(fieldName)) {
      instance.setProgramId((jsonParser.getValueAsLong()));
    } else if ("responseElementType".equals(fieldName)) {
      instance.setResponseElementType((jsonParser.getValueAsString(null)));
    } else if ("size".equals(fieldName)) {
      instance.setSize((jsonParser.getValueAsLong()));
    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate((jsonParser.getValueAsLong()));
    } else if ("status".equals(fieldName)) {
      // The raw integer is stored as is; getRecordingStatus maps it to a RecordingStatus later.
      instance.setStatus((jsonParser.getValueAsInt()));
    } else if ("supportedTerminalModels".equals(fieldName)) {
      // Only an array builds a list. JSON null or any other shape sets the list to null, while an
      // empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<TerminalModel> terminalModels = null;terminalModels = new java.util.ArrayList<TerminalModel>();
        // Each nextToken leaves the parser on the start of an element, which the element mapper
        // consumes; the loop ends at the closing bracket.
        for (TerminalModel terminalModel = null; jsonParser.nextToken() != JsonToken.END_ARRAY; terminalModel = null) {

          terminalModel = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_TERMINALMODEL__JSONOBJECTMAPPER.parse(jsonParser);


          // Whatever the element mapper returns is added unchanged, so the list may hold null
          // entries.
          terminalModels.add(terminalModel);
        }
        instance.setSupportedTerminalModels(terminalModels);
      } else {
        instance.setSupportedTerminalModels(null);
      }
    } else if ("windowEnd".equals(fieldName)) {
      // No else branch follows: an unknown field name falls through here, and the loop in parse
      // skips its value.
      instance.setWindowEnd((jsonParser.getValueAsLong()));
    }
  }

  @Override
  public void serialize(RecordingTicket object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) jsonGenerator.writeStartObject();
    if (object.getAdvisories() != null) jsonGenerator.writeStringField("advisories", object.getAdvisories());
    if (object.getChannelExternalId() != null) jsonGenerator.writeStringField("channelExternalId", object.getChannelExternalId());
    // Primitive fields are always written, so a ticket parsed without them is written back with
    // explicit zeros.
    jsonGenerator.writeNumberField("channelId", object.getChannelId());
    if (object.getDescription() != null) jsonGenerator.writeStringField("description", object.getDescription());
    jsonGenerator.writeNumberField("endDate", object.getEndDate());
    jsonGenerator.writeNumberField("flags", object.getFlags());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) jsonGenerator.writeStringField("name", object.getName());
    jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
    if (object.getPrName() != null) jsonGenerator.writeStringField("prName", object.getPrName());
    if (object.getProgramExternalId() != null) jsonGenerator.writeStringField("programExternalId", object.getProgramExternalId());
    jsonGenerator.writeNumberField("programId", object.getProgramId());
    if (object.getResponseElementType() != null) jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
    jsonGenerator.writeNumberField("size", object.getSize());
    jsonGenerator.writeNumberField("startDate", object.getStartDate());
    jsonGenerator.writeNumberField("status", object.getStatus());
    java.util.List<TerminalModel> supportedTerminalModels = object.getSupportedTerminalModels();
    // A null list leaves the key out entirely; an empty list writes an empty array.
    if (supportedTerminalModels != null) {
      jsonGenerator.writeFieldName("supportedTerminalModels");
      jsonGenerator.writeStartArray();
      for (TerminalModel terminalModel : supportedTerminalModels) {
        // Null elements are dropped here, so a list that held null entries is written back
        // shorter.
        if (terminalModel != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_TERMINALMODEL__JSONOBJECTMAPPER.serialize(terminalModel, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("windowEnd", object.getWindowEnd());
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
