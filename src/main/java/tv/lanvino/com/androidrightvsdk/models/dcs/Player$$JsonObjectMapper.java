/*
 * Reads and writes Player objects as JSON with the Jackson streaming API for the LoganSquare
 * mapper framework. parse enters one object and passes each field to parseField. parseField maps
 * camelCase keys onto the setters and builds the three list properties element by element.
 * serialize writes the same keys back. Primitive properties are always written, while null strings
 * and null lists are omitted, and null elements inside a list are dropped on output.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Player$$JsonObjectMapper extends JsonMapper<Player> {

  @Override
  public Player parse(JsonParser jp) throws IOException {
    Player instance = new Player();
    // Takes a first step only when the parser has not been advanced yet. A nested call arrives
    // already on the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A JSON null or any non-object value gives null. skipChildren passes over an array so the
    // caller continues after it.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // After a list branch the parser sits on END_ARRAY, where skipChildren does nothing. It
      // matters for unknown keys whose values are objects or arrays.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Player instance, String fieldName, JsonParser jp) throws IOException {
    if ("audioChangeEnabled".equals(fieldName)) {
      // The target is a primitive boolean, so a JSON null or an absent key leaves false.
      // getValueAsBoolean also reads the string "true" and a nonzero integer as true.
      instance.setAudioChangeEnabled(jp.getValueAsBoolean());
    }
    else if ("audioDefaultLanguage".equals(fieldName)) {
      instance.setAudioDefaultLanguage(jp.getValueAsString(null));
    }
    else if ("audioSettings".equals(fieldName)) {
      // Anything but an array, JSON null included, sets the list to null. Elements are read with
      // getValueAsString(null), so a null element is kept as a null entry.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          list.add(jp.getValueAsString(null));
        }
        instance.setAudioSettings(list);
      } else {
        instance.setAudioSettings(null);
      }
    }
    else if ("bufferingDelay".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "500" into 500 and gives 0 for null or
      // non-numeric text.
      instance.setBufferingDelay(jp.getValueAsInt());
    }
    else if ("licenseServerUrl".equals(fieldName)) {
      instance.setLicenseServerUrl(jp.getValueAsString(null));
    }
    else if ("persoUrl".equals(fieldName)) {
      instance.setPersoUrl(jp.getValueAsString(null));
    }
    else if ("subtitleChangeEnabled".equals(fieldName)) {
      instance.setSubtitleChangeEnabled(jp.getValueAsBoolean());
    }
    else if ("subtitleDefaultLanguage".equals(fieldName)) {
      instance.setSubtitleDefaultLanguage(jp.getValueAsString(null));
    }
    else if ("subtitleSettings".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          list.add(jp.getValueAsString(null));
        }
        instance.setSubtitleSettings(list);
      } else {
        instance.setSubtitleSettings(null);
      }
    }
    else if ("videoTrickModes".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> list = new ArrayList<Integer>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element becomes a null entry; for example [1, null, "3"] gives [1, null,
          // 3].
          list.add((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? null : Integer.valueOf(jp.getValueAsInt()));
        }
        instance.setVideoTrickModes(list);
      } else {
        instance.setVideoTrickModes(null);
      }
    }
  }

  @Override
  public void serialize(Player object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Both flags and bufferingDelay are primitives, so they are written even when never set, as
    // false or 0.
    jgen.writeBooleanField("audioChangeEnabled", object.isAudioChangeEnabled());
    if (object.getAudioDefaultLanguage() != null) {
      jgen.writeStringField("audioDefaultLanguage", object.getAudioDefaultLanguage());
    }
    List<String> lslist = object.getAudioSettings();
    if (lslist != null) {
      jgen.writeFieldName("audioSettings");
      jgen.writeStartArray();
      // Null entries are skipped, so a list ["a", null] is written as ["a"] and reads back with
      // one element.
      for (String lsitem : lslist) {
        if (lsitem != null) {
          jgen.writeString(lsitem);
        }
      }
      jgen.writeEndArray();
    }
    jgen.writeNumberField("bufferingDelay", object.getBufferingDelay());
    if (object.getLicenseServerUrl() != null) {
      jgen.writeStringField("licenseServerUrl", object.getLicenseServerUrl());
    }
    if (object.getPersoUrl() != null) {
      jgen.writeStringField("persoUrl", object.getPersoUrl());
    }
    jgen.writeBooleanField("subtitleChangeEnabled", object.isSubtitleChangeEnabled());
    if (object.getSubtitleDefaultLanguage() != null) {
      jgen.writeStringField("subtitleDefaultLanguage", object.getSubtitleDefaultLanguage());
    }
    List<String> lslist0 = object.getSubtitleSettings();
    if (lslist0 != null) {
      jgen.writeFieldName("subtitleSettings");
      jgen.writeStartArray();
      for (String lsitem0 : lslist0) {
        if (lsitem0 != null) {
          jgen.writeString(lsitem0);
        }
      }
      jgen.writeEndArray();
    }
    List<Integer> lslist1 = object.getVideoTrickModes();
    if (lslist1 != null) {
      jgen.writeFieldName("videoTrickModes");
      jgen.writeStartArray();
      // Same rule for numbers: [1, null, 3] is written as [1, 3].
      for (Integer lsitem1 : lslist1) {
        if (lsitem1 != null) {
          jgen.writeNumber(lsitem1.intValue());
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
