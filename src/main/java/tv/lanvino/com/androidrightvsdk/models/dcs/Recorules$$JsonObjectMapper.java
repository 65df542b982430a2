/*
 * Reads and writes a Recorules object whose one known field, recorules, is a JSON array of
 * RecoruleWrap objects handled by a RecoruleWrap mapper kept in a static field. parse loops over
 * the object's fields and passes each to parseField, which builds the list one element at a time.
 * serialize writes the array only when the list is non-null.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Recorules$$JsonObjectMapper extends b_2<Recorules> {
  private static final b_2<RecoruleWrap> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RECORULEWRAP__JSONOBJECTMAPPER = c_2.b(RecoruleWrap.class);

  @Override
  public final Recorules parse(JsonParser parser) throws IOException {
    Recorules instance = new Recorules();
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      // Non-object input returns null after its children are skipped.
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(Recorules instance, String fieldName, JsonParser parser)
      throws IOException {
    if ("recorules".equals(fieldName)) {
      // A JSON null or any other value that is not an array leaves recorules null instead of an
      // empty list.
      if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RecoruleWrap> collection1 = new ArrayList<RecoruleWrap>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          RecoruleWrap collection1Item;
          // Each element is parsed in turn. An element that is not an object, such as null, makes
          // the nested parse return null, and that null is still added, so the list keeps one slot
          // per element.
          collection1Item = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RECORULEWRAP__JSONOBJECTMAPPER.parse(parser);
          collection1.add(collection1Item);
        }
        // An empty array gives an empty list, not null.
        instance.setRecorules(collection1);
      } else {
        instance.setRecorules(null);
      }
    }
  }

  @Override
  public final void serialize(Recorules object, JsonGenerator generator, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    List<RecoruleWrap> lrecorules = object.getRecorules();
    // A null list writes no recorules key at all, while an empty list writes [].
    if (lrecorules != null) {
      generator.writeFieldName("recorules");
      generator.writeStartArray();
      for (RecoruleWrap recorules1 : lrecorules) {
        // Null entries are left out, so a list parsed with null slots writes back shorter: [a,
        // null, b] becomes two objects.
        if (recorules1 != null) {
          TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_DCS_RECORULEWRAP__JSONOBJECTMAPPER.serialize(recorules1, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
