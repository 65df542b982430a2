/*
 * Reads and writes a Resources object with three nested objects, basic, crmlinks and recorules,
 * all handled by the same Resource mapper kept in one static field. parse moves through the
 * object's fields and sends each to parseField by name. serialize writes each non-null one under
 * its key in the order basic, crmlinks, recorules. Fields with other names are skipped.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Resources$$JsonObjectMapper extends b_2<Resources> {
  private static final b_2<Resource> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER = c_2.b(Resource.class);

  @Override
  public final Resources parse(JsonParser parser) throws IOException {
    Resources instance = new Resources();
    // Moves a fresh parser onto its first token so the object check below sees real input.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      // Non-object input gives null, with an array value skipped whole.
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips object or array values under unknown names so the loop's next token is the following
      // field name.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(Resources instance, String fieldName, JsonParser parser)
      throws IOException {
    if ("basic".equals(fieldName)) {
      // All three keys use the same Resource mapper because each holds a Resource. A key absent
      // from the input leaves its field null.
      instance.setBasic(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER.parse(parser));
    } else if ("crmlinks".equals(fieldName)) {
      instance.setCrmlinks(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER.parse(parser));
    } else if ("recorules".equals(fieldName)) {
      instance.setRecorules(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER.parse(parser));
    }
  }

  @Override
  public final void serialize(Resources object, JsonGenerator generator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null, and passing true lets
    // the nested mapper write braces after the field name.
    if (object.getBasic() != null) {
      generator.writeFieldName("basic");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER.serialize(object.getBasic(), generator, true);
    }
    if (object.getCrmlinks() != null) {
      generator.writeFieldName("crmlinks");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER.serialize(object.getCrmlinks(), generator, true);
    }
    if (object.getRecorules() != null) {
      generator.writeFieldName("recorules");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCE__JSONOBJECTMAPPER.serialize(object.getRecorules(), generator, true);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
