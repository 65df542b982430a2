/*
 * Maps JSON objects to ContainerResult<T> instances, with the type parameter chosen at
 * construction. The constructor puts this mapper into the shared allMappers table under
 * containerType, then resolves mainTypeMapper for mainType from that same table. parse positions
 * the parser on the opening brace and returns null for non-object input. Otherwise it sends every
 * field name through parseField and skips any nested value left unread.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c.a_2;
import com.b.a.c_2;
import com.b.a.f;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContainerResult$$JsonObjectMapper<T> extends b_2<ContainerResult<T>> {
    /**
     * Resolved once in the constructor for the contained type T, and fixed for the life of this
     * mapper.
     */
    private final b_2<T> mainTypeMapper;

    public ContainerResult$$JsonObjectMapper(f containerType, f mainType, a_2<f, b_2> allMappers) {
        // registers this mapper before resolving the mapper for the contained type
        allMappers.a(containerType, this);
        this.mainTypeMapper = c_2.a(mainType, allMappers);
    }

    @Override
    public final ContainerResult<T> parse(JsonParser jsonParser) throws IOException {
        ContainerResult<T> object = new ContainerResult<>();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Skips nested values that parseField leaves unread, so the parser sits on a closing
            // token before the next key.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public final void serialize(ContainerResult<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    @Override
    public final void parseField(ContainerResult<T> containerResult, String str, JsonParser jsonParser) throws IOException {
    }
}
