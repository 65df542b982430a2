/*
 * Reads and writes the JSON form of a UniqueVideo with the Jackson streaming API. parse walks the
 * object's fields and hands each name, with the parser already on its value, to parseField.
 * parseField fills the matching setter and ignores names it does not handle; list fields pass
 * every element to the mapper for that element type. serialize emits the same names in the same
 * order, writing strings and lists only when non-null but always writing the three primitive
 * fields. The four element mappers are fetched once from JsonMapperRegistry when the class loads
 * and are shared by every call.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.b.a.AbstractJsonMapper;
import com.b.a.JsonMapperRegistry;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.Group;

public final class UniqueVideo$$JsonObjectMapper extends AbstractJsonMapper<UniqueVideo> {
    /**
     * Element mappers for the four list fields, resolved once at class initialisation and reused
     * by both parse and serialize for each element.
     */
    private static final AbstractJsonMapper<EncodingModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ENCODINGMODEL__JSONOBJECTMAPPER = JsonMapperRegistry.mapperFor(EncodingModel.class);
    private static final AbstractJsonMapper<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = JsonMapperRegistry.mapperFor(ExtraField.class);
    private static final AbstractJsonMapper<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = JsonMapperRegistry.mapperFor(AttachmentModel.class);
    private static final AbstractJsonMapper<Group> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GROUP__JSONOBJECTMAPPER = JsonMapperRegistry.mapperFor(Group.class);

    @Override
    public final UniqueVideo parse(JsonParser jsonParser) throws IOException {
        UniqueVideo instance = new UniqueVideo();
        // A parser that has not been advanced yet has no current token, so step onto the first
        // one; a parser already on an object, as when called for an array element, is left where
        // it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, including JSON null, yields null. skipChildren consumes a
        // whole array so the caller's next token follows it, and does nothing for scalars.
        // Example: an encodings array [null, {...}] gives a two-entry list whose first entry is
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Move from the field name onto its value, which parseField reads as the current
                // token.
                jsonParser.nextToken();
                parseField(instance, fieldName, jsonParser);
                // After parseField the parser may still sit on the start of an object or array it
                // did not read, such as an unknown field or a list field holding an object.
                // skipChildren jumps to the matching end so the loop's next token is the following
                // field name. For list fields read as arrays the parser already sits on END_ARRAY
                // and nothing is skipped.
                jsonParser.skipChildren();
            }
            return instance;
        }
    }

    @Override
    public final void parseField(UniqueVideo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Only the names tested below are read; any other name falls through with no effect. A
        // list field whose value is not an array, including null, stores null rather than an empty
        // list.
        if ("attachments".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<AttachmentModel> collection1 = new java.util.ArrayList<AttachmentModel>();
                // Each element is parsed by the nested mapper from its first token until END_ARRAY
                // is reached.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    AttachmentModel item1;

                    item1 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser);

                    collection1.add(item1);
                }
                instance.setAttachments(collection1);
            } else {
                instance.setAttachments(null);
            }
        } else if ("definition".equals(fieldName)) {
            // getValueAsString(null) returns the text of a string or other scalar value and null
            // for JSON null, objects and arrays.
            instance.setDefinition(jsonParser.getValueAsString(null));
        } else if ("discountId".equals(fieldName)) {
            instance.setDiscountId(jsonParser.getValueAsString(null));
        } else if ("encodings".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<EncodingModel> collection2 = new java.util.ArrayList<EncodingModel>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    EncodingModel item2;

                    item2 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ENCODINGMODEL__JSONOBJECTMAPPER.parse(jsonParser);

                    collection2.add(item2);
                }
                instance.setEncodings(collection2);
            } else {
                instance.setEncodings(null);
            }
        } else if ("externalId".equals(fieldName)) {
            instance.setExternalId(jsonParser.getValueAsString(null));
        } else if ("extrafields".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<ExtraField> collection3 = new java.util.ArrayList<ExtraField>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ExtraField item3;

                    item3 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser);

                    collection3.add(item3);
                }
                instance.setExtrafields(collection3);
            } else {
                instance.setExtrafields(null);
            }
        } else if ("isSecured".equals(fieldName)) {
            // A null or non-convertible value gives false here, and 0 for pricingMatrixId and
            // status, the same as when the field is absent.
            instance.setIsSecured(jsonParser.getValueAsBoolean());
        } else if ("pricingMatrixId".equals(fieldName)) {
            instance.setPricingMatrixId(jsonParser.getValueAsLong());
        } else if ("removalDate".equals(fieldName)) {
            instance.setRemovalDate(jsonParser.getValueAsString(null));
        } else if ("responseElementType".equals(fieldName)) {
            instance.setResponseElementType(jsonParser.getValueAsString(null));
        } else if ("securityGroups".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                java.util.ArrayList<Group> collection4 = new java.util.ArrayList<Group>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Group item4;

                    item4 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GROUP__JSONOBJECTMAPPER.parse(jsonParser);

                    collection4.add(item4);
                }
                instance.setSecurityGroups(collection4);
            } else {
                instance.setSecurityGroups(null);
            }
        } else if ("simultaneousViewsLimit".equals(fieldName)) {
            // Kept as text, so a JSON number 3 is stored as "3".
            instance.setSimultaneousViewsLimit(jsonParser.getValueAsString(null));
        } else if ("status".equals(fieldName)) {
            instance.setStatus(jsonParser.getValueAsInt());
        }
    }

    @Override
    public final void serialize(UniqueVideo instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened and
        // will close itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Lists are written only when non-null; an empty list still produces an empty array.
        java.util.List<AttachmentModel> collection1 = instance.getAttachments();
        if (collection1 != null) {
            jsonGenerator.writeFieldName("attachments");
            jsonGenerator.writeStartArray();
            for (AttachmentModel item1 : collection1) {
                // Null entries are dropped, so a list of [null, x] is written with one element and
                // reads back with size 1.
                if (item1 != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (instance.getDefinition() != null) {
            jsonGenerator.writeStringField("definition", instance.getDefinition());
        }

        if (instance.getDiscountId() != null) {
            jsonGenerator.writeStringField("discountId", instance.getDiscountId());
        }

        java.util.List<EncodingModel> collection2 = instance.getEncodings();
        if (collection2 != null) {
            jsonGenerator.writeFieldName("encodings");
            jsonGenerator.writeStartArray();
            for (EncodingModel item2 : collection2) {
                if (item2 != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_UNIFIEDLIST_ENCODINGMODEL__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (instance.getExternalId() != null) {
            jsonGenerator.writeStringField("externalId", instance.getExternalId());
        }

        java.util.List<ExtraField> collection3 = instance.getExtrafields();
        if (collection3 != null) {
            jsonGenerator.writeFieldName("extrafields");
            jsonGenerator.writeStartArray();
            for (ExtraField item3 : collection3) {
                if (item3 != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(item3, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        // Primitives have no null state, so they are always written; a video parsed without
        // isSecured serialises with "isSecured": false.
        jsonGenerator.writeBooleanField("isSecured", instance.isIsSecured());

        jsonGenerator.writeNumberField("pricingMatrixId", instance.getPricingMatrixId());

        if (instance.getRemovalDate() != null) {
            jsonGenerator.writeStringField("removalDate", instance.getRemovalDate());
        }

        if (instance.getResponseElementType() != null) {
            jsonGenerator.writeStringField("responseElementType", instance.getResponseElementType());
        }

        java.util.List<Group> collection4 = instance.getSecurityGroups();
        if (collection4 != null) {
            jsonGenerator.writeFieldName("securityGroups");
            jsonGenerator.writeStartArray();
            for (Group item4 : collection4) {
                if (item4 != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GROUP__JSONOBJECTMAPPER.serialize(item4, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (instance.getSimultaneousViewsLimit() != null) {
            jsonGenerator.writeStringField("simultaneousViewsLimit", instance.getSimultaneousViewsLimit());
        }

        // Like isSecured and pricingMatrixId, status is written even when it was never set, as 0.
        jsonGenerator.writeNumberField("status", instance.getStatus());

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
