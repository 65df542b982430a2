/*
 * Converts Program to and from JSON with the Jackson streaming API. parse walks one object's
 * fields and hands each to parseField, which sets Program's own fields, reads the attachments and
 * genres arrays through the static AttachmentModel and GenreModel mappers, and passes every other
 * key to the GenericResponseModel mapper so inherited fields are filled too. serialize writes
 * Program's own keys and then lets the parent mapper add its keys inside the same object. Null
 * strings, null lists and null list elements are left out, while the numeric fields are always
 * written.
 */
package tv.lanvino.com.androidrightvsdk.models.epg;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

/**
 * Jackson Mapper class for the Program object
 */
public final class Program$$JsonObjectMapper extends b_2<Program> {
    /**
     * All three nested mappers are fetched once per class load and shared by every call.
     */
    private static final b_2<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = c_2.b(AttachmentModel.class);
    private static final b_2<GenericResponseModel> parentObjectMapper = c_2.b(GenericResponseModel.class);
    private static final b_2<GenreModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER = c_2.b(GenreModel.class);

    @Override
    public Program parse(JsonParser jsonParser) throws IOException {
        Program instance = new Program();
        // Reads the first token on a fresh parser; when called from an array loop the parser
        // already sits on the element's first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value gives null, with an array skipped whole first; a JSON null inside a
        // programs array therefore becomes a null Program.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);
            // Leaves the parser on the value's last token: unknown objects and arrays are skipped
            // whole, while scalars and arrays read to END_ARRAY are left as they are, so the next
            // nextToken lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Program instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("advisories".equals(fieldName)) {
            instance.setAdvisories(jsonParser.getValueAsString(null));
        } else if ("attachments".equals(fieldName)) {
            // Only a real array becomes a list; any other value, a JSON null included, sets
            // attachments to null. Each element goes through the attachment mapper, so a null
            // element is kept in the list as null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AttachmentModel> collection1 = new ArrayList<AttachmentModel>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    AttachmentModel mapped1 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(mapped1);
                }
                instance.setAttachments(collection1);
            } else {
                instance.setAttachments(null);
            }
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString(null));
        } else if ("endDate".equals(fieldName)) {
            // A value that is neither a number nor numeric text reads as 0.
            instance.setEndDate(jsonParser.getValueAsLong());
        } else if ("episodeId".equals(fieldName)) {
            instance.setEpisodeId(jsonParser.getValueAsString(null));
        } else if ("flags".equals(fieldName)) {
            // flags is one bit set; Program tests bits 1, 2, 4 and 8, so a value of 12 reads as
            // catchup (4) and STOV (8) available, but not NPVR or part of a series.
            instance.setFlags(jsonParser.getValueAsInt());
        } else if ("genres".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GenreModel> collection2 = new ArrayList<GenreModel>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    GenreModel mapped2 = TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                    collection2.add(mapped2);
                }
                instance.setGenres(collection2);
            } else {
                instance.setGenres(null);
            }
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsLong());
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("prLevel".equals(fieldName)) {
            // Like flags and price, prLevel is 0 when the value cannot be read as an int.
            instance.setPrLevel(jsonParser.getValueAsInt());
        } else if ("prName".equals(fieldName)) {
            instance.setPrName(jsonParser.getValueAsString(null));
        } else if ("price".equals(fieldName)) {
            instance.setPrice(jsonParser.getValueAsInt());
        } else if ("referenceProgramId".equals(fieldName)) {
            instance.setReferenceProgramId(jsonParser.getValueAsString(null));
        } else if ("responseElementType".equals(fieldName)) {
            instance.setResponseElementType(jsonParser.getValueAsString(null));
        } else if ("seriesName".equals(fieldName)) {
            instance.setSeriesName(jsonParser.getValueAsString(null));
        } else if ("seriesNumberOfEpisodes".equals(fieldName)) {
            instance.setSeriesNumberOfEpisodes(jsonParser.getValueAsString(null));
        } else if ("seriesSeason".equals(fieldName)) {
            instance.setSeriesSeason(jsonParser.getValueAsString(null));
        } else if ("shortName".equals(fieldName)) {
            instance.setShortName(jsonParser.getValueAsString(null));
        } else if ("startDate".equals(fieldName)) {
            instance.setStartDate(jsonParser.getValueAsLong());
        } else {
            // Every key not matched above goes to the GenericResponseModel mapper, so inherited
            // fields are read through that mapper's own parseField; a key matched here never
            // reaches it.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Program object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getAdvisories() != null) {
            jsonGenerator.writeStringField("advisories", object.getAdvisories());
        }
        List<AttachmentModel> lattachments = object.getAttachments();
        // A null list writes no key at all, while an empty list writes attachments as []; null
        // elements are skipped, so they drop out on a round trip.
        if (lattachments != null) {
            jsonGenerator.writeFieldName("attachments");
            jsonGenerator.writeStartArray();
            for (AttachmentModel lAttachmentModel : lattachments) {
                if (lAttachmentModel != null) {
                    // true makes the nested mapper open and close its own object for each element.
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(lAttachmentModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getDescription() != null) {
            jsonGenerator.writeStringField("description", object.getDescription());
        }
        // Primitive fields have no null state, so endDate, flags, id, prLevel, price and startDate
        // are always written, as 0 when unset.
        jsonGenerator.writeNumberField("endDate", object.getEndDate());
        if (object.getEpisodeId() != null) {
            jsonGenerator.writeStringField("episodeId", object.getEpisodeId());
        }
        jsonGenerator.writeNumberField("flags", object.getFlags());
        List<GenreModel> lgenres = object.getGenres();
        if (lgenres != null) {
            jsonGenerator.writeFieldName("genres");
            jsonGenerator.writeStartArray();
            for (GenreModel lGenreModel : lgenres) {
                if (lGenreModel != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.serialize(lGenreModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        jsonGenerator.writeNumberField("prLevel", object.getPrLevel());
        if (object.getPrName() != null) {
            jsonGenerator.writeStringField("prName", object.getPrName());
        }
        jsonGenerator.writeNumberField("price", object.getPrice());
        if (object.getReferenceProgramId() != null) {
            jsonGenerator.writeStringField("referenceProgramId", object.getReferenceProgramId());
        }
        if (object.getResponseElementType() != null) {
            jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
        }
        if (object.getSeriesName() != null) {
            jsonGenerator.writeStringField("seriesName", object.getSeriesName());
        }
        if (object.getSeriesNumberOfEpisodes() != null) {
            jsonGenerator.writeStringField("seriesNumberOfEpisodes", object.getSeriesNumberOfEpisodes());
        }
        if (object.getSeriesSeason() != null) {
            jsonGenerator.writeStringField("seriesSeason", object.getSeriesSeason());
        }
        if (object.getShortName() != null) {
            jsonGenerator.writeStringField("shortName", object.getShortName());
        }
        jsonGenerator.writeNumberField("startDate", object.getStartDate());
        // false keeps the parent mapper from opening a second object, so the inherited keys are
        // added to this one before it is closed below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
