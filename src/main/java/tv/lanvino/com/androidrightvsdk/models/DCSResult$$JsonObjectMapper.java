/*
 * Converts a DCSResult to and from JSON with LoganSquare on top of the Jackson streaming parser
 * and generator. parse walks the top-level object one field at a time and hands each name to
 * parseField. parseField fills compatibility and resources through the two nested mappers held in
 * static fields. serialize writes the same two keys back through those mappers and leaves out any
 * key whose value is null.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.dcs.Compatibility;
import tv.lanvino.com.androidrightvsdk.models.dcs.Resources;

public final class DCSResult$$JsonObjectMapper extends JsonMapper<DCSResult> {

  /**
   * Both nested mappers are looked up once, when the class is initialised, and every parse and
   * serialize call reuses them.
   */
  private static final JsonMapper<Compatibility> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_COMPATIBILITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Compatibility.class);
  private static final JsonMapper<Resources> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCES__JSONOBJECTMAPPER = LoganSquare.mapperFor(Resources.class);

  @Override
  public DCSResult parse(JsonParser jsonParser) throws IOException {
    DCSResult instance = new DCSResult();
    // A fresh parser has no current token yet, so it is moved one step. A parser already placed on
    // a value by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, makes parse return null
    // rather than an empty instance. skipChildren steps past an array so the caller can carry on.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField and the nested parse
      // calls expect the parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested parse the parser sits on that value's closing token, so this call does
      // nothing. For a field that parseField ignores, an object or array value is still open here,
      // and this skips all of it so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DCSResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any other key falls through without reading anything, and the skipChildren call in parse
    // then discards its value.
    if ("compatibility".equals(fieldName)) {
      instance.setCompatibility(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_COMPATIBILITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("resources".equals(fieldName)) {
      instance.setResources(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCES__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(DCSResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When the caller has already opened an object, passing false writes these keys into that
    // object without a second pair of braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCompatibility() != null) {
      jsonGenerator.writeFieldName("compatibility");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_COMPATIBILITY__JSONOBJECTMAPPER.serialize(object.getCompatibility(), jsonGenerator, true);
    }
    if (object.getResources() != null) {
      jsonGenerator.writeFieldName("resources");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RESOURCES__JSONOBJECTMAPPER.serialize(object.getResources(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
