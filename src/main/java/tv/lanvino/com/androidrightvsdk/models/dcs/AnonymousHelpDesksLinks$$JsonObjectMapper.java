/*
 * Converts AnonymousHelpDesksLinks to and from JSON with LoganSquare's mapper API over a Jackson
 * streaming parser and generator. parse walks the fields of one JSON object and hands each name
 * and value to parseField, which fills the two string properties. serialize writes back only the
 * properties that are non-null.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AnonymousHelpDesksLinks$$JsonObjectMapper extends JsonMapper<AnonymousHelpDesksLinks> {

    @Override
    public final AnonymousHelpDesksLinks parse(JsonParser jp) throws IOException {
        AnonymousHelpDesksLinks object = new AnonymousHelpDesksLinks();
        // A parser that has not been advanced yet has no current token, so it is moved once onto
        // the first token.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Any value other than an object, such as an array or a string, is skipped whole and
        // yields null rather than an empty instance.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // Moves from the field name onto its value so parseField reads the value, not the
            // name.
            jp.nextToken();
            parseField(object, fieldName, jp);
            // For unknown fields holding an object or array, this skips the nested content so the
            // loop resumes at the next field name; for scalar values it does nothing.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public final void parseField(AnonymousHelpDesksLinks object, String fieldName, JsonParser jp) throws IOException {
        if ("forgotPassword".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null, an object or an array, and text
            // for numbers or booleans.
            object.setForgotPassword(jp.getValueAsString(null));
        } else if ("login".equals(fieldName)) {
            object.setLogin(jp.getValueAsString(null));
        }
    }

    @Override
    public final void serialize(AnonymousHelpDesksLinks object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // Null properties are left out rather than written as JSON null.
        if (object.getForgotPassword() != null) {
            jgen.writeStringField("forgotPassword", object.getForgotPassword());
        }
        if (object.getLogin() != null) {
            jgen.writeStringField("login", object.getLogin());
        }
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }

}
