/*
 * Reads and writes a named wrapper around one Recorule as a JSON object with a string name and a
 * nested recorule object. The nested object goes through a Recorule mapper kept in a static field.
 * parse steps through the fields and gives each to parseField, and serialize emits only the fields
 * that are non-null.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RecoruleWrap$$JsonObjectMapper extends b_2<RecoruleWrap> {
  private static final b_2<Recorule> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RECORULE__JSONOBJECTMAPPER = c_2.b(Recorule.class);

  @Override
  public final RecoruleWrap parse(JsonParser parser) throws IOException {
    RecoruleWrap instance = new RecoruleWrap();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Non-object input, including JSON null, yields null, and skipChildren moves past an array
    // value so the caller's stream stays aligned.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips object or array values under unknown names; after the recorule value the Recorule
      // mapper has already stopped on its end token, so this does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(RecoruleWrap instance, String fieldName,
      JsonParser parser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.setName(parser.getValueAsString(null));
    } else if ("recorule".equals(fieldName)) {
      // A recorule value that is not an object, including null, sets recorule to null.
      instance.setRecorule(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RECORULE__JSONOBJECTMAPPER.parse(parser));
    }
  }

  @Override
  public final void serialize(RecoruleWrap object, JsonGenerator generator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.getName() != null) {
      generator.writeStringField("name", object.getName());
    }
    if (object.getRecorule() != null) {
      generator.writeFieldName("recorule");
      // Passing true makes the nested mapper write its own braces after the field name.
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RECORULE__JSONOBJECTMAPPER.serialize(object.getRecorule(), generator, true);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
