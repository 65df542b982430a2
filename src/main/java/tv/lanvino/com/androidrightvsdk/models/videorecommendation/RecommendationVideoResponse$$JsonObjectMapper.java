/*
 * Converts RecommendationVideoResponse objects to and from JSON with Jackson's streaming parser
 * and generator. parse walks one JSON object token by token and hands each field name and its
 * value to parseField. parseField calls the matching setter and passes each array element to one
 * of the element mappers held in the static fields. serialize writes the fields back in a fixed
 * order, leaving out null strings and null lists but always writing the numeric fields. Both
 * directions use the same key strings, so renaming a key means changing parseField and serialize
 * together.
 */
package tv.lanvino.com.androidrightvsdk.models.videorecommendation;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public final class RecommendationVideoResponse$$JsonObjectMapper extends b_2<RecommendationVideoResponse> {
    /**
     * Element mappers, one per list element type, fetched once when the class loads and shared by
     * parseField and serialize. The Object one serves both contentProperties and
     * recommendationReasons, whose elements have no model class.
     */
    private static final b_2<ImageModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_VIDEORECOMMENDATION_IMAGEMODEL__JSONOBJECTMAPPER = c_2.b(ImageModel.class);
    private static final b_2<GenreModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER = c_2.b(GenreModel.class);
    private static final b_2<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = c_2.b(Object.class);
    private static final b_2<AvailabilityModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_VIDEORECOMMENDATION_AVAILABILITYMODEL__JSONOBJECTMAPPER = c_2.b(AvailabilityModel.class);

    /**
     * Accepts a parser that has not read any token yet, or one already on the object's
     * START_OBJECT, which lets an enclosing mapper call it for a nested element. When the current
     * token is anything else, such as VALUE_NULL or a scalar, it skips the value and returns null.
     * Otherwise it returns a new object whose fields missing from the JSON keep their defaults.
     */
    public final RecommendationVideoResponse parse(JsonParser jsonParser) throws IOException {
        RecommendationVideoResponse recommendationVideoResponse = new RecommendationVideoResponse();
        // A parser that has not read anything has no current token yet, so one step moves it onto
        // the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // skipChildren moves past a whole array or object value, so the caller's position
            // stays consistent; on a scalar it does nothing.
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, and the nextToken below moves onto its value, so
        // parseField sees the value's first token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(recommendationVideoResponse, currentName, jsonParser);
            // After parseField the parser must sit on the value's last token, so that the next
            // nextToken reaches the next field name. Scalars and arrays that were read in full
            // already end there. For an unknown key with an object or array value, skipChildren
            // jumps to its closing token. Example: in {"id":7,"extra":{"a":1},"name":"x"} the
            // "extra" object is skipped whole and then "name" is read.
            jsonParser.skipChildren();
        }
        return recommendationVideoResponse;
    }

    /**
     * Expects the parser on the value's first token. Unknown keys are ignored, and their value is
     * left for parse to skip. Numeric fields use getValueAsLong or getValueAsInt, which give 0 for
     * JSON null or for text that cannot be converted. String fields use getValueAsString(null),
     * which gives null for JSON null, objects and arrays.
     */
    public final void parseField(RecommendationVideoResponse recommendationVideoResponse, String fieldName, JsonParser jsonParser) throws IOException {
        ArrayList arrayList;
        // Every list field follows one pattern. On START_ARRAY a new list is filled until
        // END_ARRAY, calling the element mapper on each element's first token. Any other token,
        // for example JSON null, sets the list to null, so an empty array [] and null stay
        // distinct.
        if ("availabilities".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                // nextToken moves onto each element in turn. The loop relies on the element mapper
                // leaving the parser on that element's last token, so the next call reaches the
                // following element or END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_VIDEORECOMMENDATION_AVAILABILITYMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                recommendationVideoResponse.setAvailabilities(arrayList);
                // Returning here means the null assignment below runs only when the value was not
                // an array.
                return;
            }
            recommendationVideoResponse.setAvailabilities(null);
        } else if ("contentProperties".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
                }
                recommendationVideoResponse.setContentProperties(arrayList);
                return;
            }
            recommendationVideoResponse.setContentProperties(null);
        } else if ("contentSeq".equals(fieldName)) {
            // JSON null gives 0 here, which cannot be told apart from an explicit 0.
            recommendationVideoResponse.setContentSeq(jsonParser.getValueAsLong());
        } else if ("contentType".equals(fieldName)) {
            recommendationVideoResponse.setContentType(jsonParser.getValueAsString(null));
        } else if ("externalContentId".equals(fieldName)) {
            recommendationVideoResponse.setExternalContentId(jsonParser.getValueAsString(null));
        } else if ("externalSeriesId".equals(fieldName)) {
            recommendationVideoResponse.setExternalSeriesId(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            recommendationVideoResponse.setId(jsonParser.getValueAsLong());
        } else if ("images".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_VIDEORECOMMENDATION_IMAGEMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                recommendationVideoResponse.setImages(arrayList);
                return;
            }
            recommendationVideoResponse.setImages(null);
        } else if ("mGenreModels".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                recommendationVideoResponse.setGenreModels(arrayList);
                return;
            }
            recommendationVideoResponse.setGenreModels(null);
        } else if ("name".equals(fieldName)) {
            recommendationVideoResponse.setName(jsonParser.getValueAsString(null));
        } else if ("prLevel".equals(fieldName)) {
            // getValueAsInt drops the fractional part of a decimal number, so 3.7 becomes 3.
            recommendationVideoResponse.setPrLevel(jsonParser.getValueAsInt());
        } else if ("prName".equals(fieldName)) {
            recommendationVideoResponse.setPrName(jsonParser.getValueAsString(null));
        } else if ("recommendationReasons".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
                }
                recommendationVideoResponse.setRecommendationReasons(arrayList);
                return;
            }
            recommendationVideoResponse.setRecommendationReasons(null);
        } else if ("seriesName".equals(fieldName)) {
            recommendationVideoResponse.setSeriesName(jsonParser.getValueAsString(null));
        } else if ("seriesRatersCount".equals(fieldName)) {
            recommendationVideoResponse.setSeriesRatersCount(jsonParser.getValueAsInt());
        } else if ("seriesRating".equals(fieldName)) {
            recommendationVideoResponse.setSeriesRating(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            recommendationVideoResponse.setType(jsonParser.getValueAsString(null));
        }
    }

    /**
     * When writeStartAndEnd is true the fields are wrapped in braces. When it is false only the
     * fields are written, so a caller can place them inside an object it has already opened. Lists
     * and strings are written only when non-null. The int and long fields are always written, so a
     * number that was never set comes out as 0.
     */
    public final void serialize(RecommendationVideoResponse recommendationVideoResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // This local is reused below to hold contentProperties and then images; each block loads
        // it from its own getter before use.
        List availabilities = recommendationVideoResponse.getAvailabilities();
        Iterator it;
        AvailabilityModel availabilityModel;
        if (availabilities != null) {
            jsonGenerator.writeFieldName("availabilities");
            jsonGenerator.writeStartArray();
            it = availabilities.iterator();
            while (it.hasNext()) {
                availabilityModel = (AvailabilityModel) it.next();
                // Null elements are skipped, so a list [a, null, b] is written as a two-element
                // array.
                if (availabilityModel != null) {
                    // Passing true makes each element its own JSON object inside the array.
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_VIDEORECOMMENDATION_AVAILABILITYMODEL__JSONOBJECTMAPPER.serialize(availabilityModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        availabilities = recommendationVideoResponse.getContentProperties();
        if (availabilities != null) {
            jsonGenerator.writeFieldName("contentProperties");
            jsonGenerator.writeStartArray();
            it = availabilities.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj != null) {
                    // Untyped elements go to the Object mapper with the flag set to false, whereas
                    // the model element mappers are always passed true.
                    COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(obj, jsonGenerator, false);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // A primitive field has no null state, so contentSeq is always written, as 0 when never
        // set.
        jsonGenerator.writeNumberField("contentSeq", recommendationVideoResponse.getContentSeq());
        if (recommendationVideoResponse.getContentType() != null) {
            jsonGenerator.writeStringField("contentType", recommendationVideoResponse.getContentType());
        }
        if (recommendationVideoResponse.getExternalContentId() != null) {
            jsonGenerator.writeStringField("externalContentId", recommendationVideoResponse.getExternalContentId());
        }
        if (recommendationVideoResponse.getExternalSeriesId() != null) {
            jsonGenerator.writeStringField("externalSeriesId", recommendationVideoResponse.getExternalSeriesId());
        }
        jsonGenerator.writeNumberField("id", recommendationVideoResponse.getId());
        availabilities = recommendationVideoResponse.getImages();
        if (availabilities != null) {
            jsonGenerator.writeFieldName("images");
            jsonGenerator.writeStartArray();
            it = availabilities.iterator();
            while (it.hasNext()) {
                ImageModel imageModel = (ImageModel) it.next();
                if (imageModel != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_VIDEORECOMMENDATION_IMAGEMODEL__JSONOBJECTMAPPER.serialize(imageModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List genreModels = recommendationVideoResponse.getGenreModels();
        if (genreModels != null) {
            // The key stays "mGenreModels" so that parseField reads it back into the genre list.
            jsonGenerator.writeFieldName("mGenreModels");
            jsonGenerator.writeStartArray();
            Iterator genreIterator = genreModels.iterator();
            while (genreIterator.hasNext()) {
                GenreModel genreModel = (GenreModel) genreIterator.next();
                if (genreModel != null) {
                    TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GENREMODEL__JSONOBJECTMAPPER.serialize(genreModel, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (recommendationVideoResponse.getName() != null) {
            jsonGenerator.writeStringField("name", recommendationVideoResponse.getName());
        }
        jsonGenerator.writeNumberField("prLevel", recommendationVideoResponse.getPrLevel());
        if (recommendationVideoResponse.getPrName() != null) {
            jsonGenerator.writeStringField("prName", recommendationVideoResponse.getPrName());
        }
        List recommendationReasons = recommendationVideoResponse.getRecommendationReasons();
        if (recommendationReasons != null) {
            jsonGenerator.writeFieldName("recommendationReasons");
            jsonGenerator.writeStartArray();
            Iterator reasonIterator = recommendationReasons.iterator();
            while (reasonIterator.hasNext()) {
                Object reason = reasonIterator.next();
                if (reason != null) {
                    COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(reason, jsonGenerator, false);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (recommendationVideoResponse.getSeriesName() != null) {
            jsonGenerator.writeStringField("seriesName", recommendationVideoResponse.getSeriesName());
        }
        jsonGenerator.writeNumberField("seriesRatersCount", recommendationVideoResponse.getSeriesRatersCount());
        jsonGenerator.writeNumberField("seriesRating", recommendationVideoResponse.getSeriesRating());
        if (recommendationVideoResponse.getType() != null) {
            jsonGenerator.writeStringField("type", recommendationVideoResponse.getType());
        }
        // The object is closed only when this call opened it, so writeStartObject and
        // writeEndObject stay paired.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
