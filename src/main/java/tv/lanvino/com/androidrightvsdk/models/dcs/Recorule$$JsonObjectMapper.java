/*
 * Reads and writes a Recorule as a JSON object with the string fields api and method and a nested
 * parameters object, handing that object to a Parameters mapper held in a static field. parse
 * walks the object's fields and passes each one to parseField. serialize writes only the fields
 * that are non-null.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Recorule$$JsonObjectMapper extends b_2<Recorule> {
  private static final b_2<Parameters> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_PARAMETERS__JSONOBJECTMAPPER = c_2.b(Parameters.class);

  @Override
  public final Recorule parse(JsonParser parser) throws IOException {
    Recorule instance = new Recorule();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object, such as JSON null or an array, is skipped whole and yields
      // null rather than an empty Recorule.
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips an object or array value that parseField left unread, such as one under an unknown
      // name; on a scalar value it does nothing.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(Recorule instance, String fieldName, JsonParser parser) throws IOException {
    if ("api".equals(fieldName)) {
      // Numbers and booleans are taken as text, while JSON null, objects and arrays give null.
      instance.setApi(parser.getValueAsString(null));
    } else if ("method".equals(fieldName)) {
      instance.setMethod(parser.getValueAsString(null));
    } else if ("parameters".equals(fieldName)) {
      instance.setParameters(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_PARAMETERS__JSONOBJECTMAPPER.parse(parser));
    }
  }

  @Override
  public final void serialize(Recorule object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, so the caller must open and close
    // the enclosing object.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.getApi() != null) {
      generator.writeStringField("api", object.getApi());
    }
    if (object.getMethod() != null) {
      generator.writeStringField("method", object.getMethod());
    }
    if (object.getParameters() != null) {
      generator.writeFieldName("parameters");
      // Only the field name was written here, so the nested mapper is told to write its own
      // braces.
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_PARAMETERS__JSONOBJECTMAPPER.serialize(object.getParameters(), generator, true);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
