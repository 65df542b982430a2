/*
 * Maps PlayerModel to and from a JSON object holding three boolean flags, two language strings and
 * an integer timeout. parse moves through the object and routes each key's value to parseField,
 * which converts it with Jackson's coercing getters before calling the setter. serialize always
 * writes the three booleans and the timeout, because primitives cannot be null, and writes the two
 * strings only when they are set.
 */
package tv.lanvino.com.androidrightvsdk.models.konftiki;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlayerModel$$JsonObjectMapper extends JsonMapper<tv.lanvino.com.androidrightvsdk.models.konftiki.PlayerModel> {

  public final tv.lanvino.com.androidrightvsdk.models.konftiki.PlayerModel parse(JsonParser jp) throws IOException {
    tv.lanvino.com.androidrightvsdk.models.konftiki.PlayerModel instance = new tv.lanvino.com.androidrightvsdk.models.konftiki.PlayerModel();
    if (jp.getCurrentToken() == null)jp.nextToken();
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // If a value is itself an object or array, this moves the parser to its closing token so the
      // next loop step lands on the following key. For scalar values it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  public final void parseField(tv.lanvino.com.androidrightvsdk.models.konftiki.PlayerModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("audioChangeEnabled".equals(fieldName)) {
      // getValueAsBoolean coerces instead of failing. A JSON true or the string "true" gives true,
      // while null or an unrecognized value gives false.
      instance.setAudioChangeEnabled(jp.getValueAsBoolean());
    }
    else if ("audioDefaultLanguage".equals(fieldName)) {
      instance.setAudioDefaultLanguage(jp.getValueAsString(null));
    }
    else if ("subtitleChangeEnabled".equals(fieldName)) {
      instance.setSubtitleChangeEnabled(jp.getValueAsBoolean());
    }
    else if ("subtitleDefaultLanguage".equals(fieldName)) {
      instance.setSubtitleDefaultLanguage(jp.getValueAsString(null));
    }
    else if ("subtitleEnabledPhone".equals(fieldName)) {
      instance.setSubtitleEnabledPhone(jp.getValueAsBoolean());
    }
    else if ("timeout".equals(fieldName)) {
      // A string such as "30" is parsed to 30. A non-numeric value yields 0, and a missing key
      // leaves timeout at its default of 0.
      instance.setTimeout(jp.getValueAsInt());
    }
  }

  public final void serialize(tv.lanvino.com.androidrightvsdk.models.konftiki.PlayerModel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    jgen.writeBooleanField("audioChangeEnabled", object.isAudioChangeEnabled());
    if (object.getAudioDefaultLanguage() != null) {
      jgen.writeStringField("audioDefaultLanguage", object.getAudioDefaultLanguage());
    }
    jgen.writeBooleanField("subtitleChangeEnabled", object.isSubtitleChangeEnabled());
    if (object.getSubtitleDefaultLanguage() != null) {
      jgen.writeStringField("subtitleDefaultLanguage", object.getSubtitleDefaultLanguage());
    }
    jgen.writeBooleanField("subtitleEnabledPhone", object.isSubtitleEnabledPhone());
    // timeout is written even when it is 0, so a model that never had it set serializes to
    // "timeout":0 rather than dropping the key.
    jgen.writeNumberField("timeout", object.getTimeout());
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
