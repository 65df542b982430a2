/*
 * Maps a TvShowSeason to and from JSON with Jackson's streaming parser and generator. parse checks
 * for an enclosing object, then reads one field per loop pass and hands each name and value to
 * parseField, which fills the matching setter. The five list fields use the static element
 * mappers. serialize walks the getters in a fixed order, leaves out null strings and null lists,
 * and always writes the three int fields. The element mappers are the only shared state; they are
 * set once when the class loads and reused by every call.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.b.a.JsonMapper;
import com.b.a.JsonMapperFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public final class TvShowSeason$$JsonObjectMapper extends JsonMapper<TvShowSeason>
{

        /**
         * One mapper per list element type, got from the factory once and shared by parse and
         * serialize; the list branches of parseField and serialize call these for each element.
         */
        private static final JsonMapper<GenreModel> genreModelMapper = JsonMapperFactory.mapperFor(GenreModel.class);
        private static final JsonMapper<Contributor> contributorMapper = JsonMapperFactory.mapperFor(Contributor.class);
        private static final JsonMapper<Country> countryMapper = JsonMapperFactory.mapperFor(Country.class);
        private static final JsonMapper<ExtraField> extraFieldMapper = JsonMapperFactory.mapperFor(ExtraField.class);
        private static final JsonMapper<AttachmentModel> attachmentModelMapper = JsonMapperFactory.mapperFor(AttachmentModel.class);

        /**
         * Reads one JSON object into a new TvShowSeason, or returns null when the current value is
         * not an object, such as a JSON null or a bare string.
         */
        @Override
        public final TvShowSeason parse(JsonParser jp) throws IOException
        {
                TvShowSeason instance = new TvShowSeason();
                // A parser that has not been read yet has no current token, so it is advanced
                // once; when parse is called on an element inside an array, the token is already
                // START_OBJECT and no extra step is taken.
                if (jp.getCurrentToken() == null)
                {
                        jp.nextToken();
                }
                // skipChildren moves past a whole array here, and does nothing for a scalar, so
                // the caller's parser stays in step after the null return.
                if (jp.getCurrentToken() != JsonToken.START_OBJECT)
                {
                        jp.skipChildren();
                        return null;
                }
                // Each pass starts on a FIELD_NAME token; the loop ends at the END_OBJECT that
                // closes this object, so nested objects are consumed inside the pass that reads
                // them.
                while (jp.nextToken() != JsonToken.END_OBJECT)
                {
                        String fieldName = jp.getCurrentName();
                        // Moves from the field name to its value, which is where parseField
                        // expects the parser to be.
                        jp.nextToken();
                        parseField(instance, fieldName, jp);
                        // Skips any object or array value that parseField did not read, for
                        // example an unknown field holding an object, or an object given where a
                        // string was expected. After a list branch the parser sits on END_ARRAY,
                        // so nothing is skipped.
                        jp.skipChildren();
                }
                return instance;
        }

        /**
         * Sets one property from the value under the parser; names are matched exactly and
         * case-sensitively, and an unmatched name changes nothing.
         */
        @Override
        public final void parseField(TvShowSeason instance, String propName, JsonParser jp) throws IOException
        {
                if ("attachments".equals(propName))
                {
                        // Only a JSON array fills the list; an empty array gives an empty list,
                        // not null.
                        if (jp.getCurrentToken() == JsonToken.START_ARRAY)
                        {
                                List<AttachmentModel> transfer1 = new ArrayList<AttachmentModel>();
                                // Each pass moves onto the next element and lets the element
                                // mapper read it; the loop stops on the array's closing token.
                                while (jp.nextToken() != JsonToken.END_ARRAY)
                                        transfer1.add(attachmentModelMapper.parse(jp));
                                instance.setAttachments(transfer1);
                        } else {
                                // A JSON null, or any other non-array value, sets the list to null
                                // instead of keeping an earlier value.
                                instance.setAttachments(null);
                        }
                } else if ("contentProviderExternalId".equals(propName)) {
                        // getValueAsString(null) gives the text of a string and the text form of a
                        // number or boolean, and gives null for a JSON null or for an object or
                        // array.
                        instance.setContentProviderExternalId(jp.getValueAsString(null));
                } else if ("contentProviderName".equals(propName)) {
                        instance.setContentProviderName(jp.getValueAsString(null));
                } else if ("contributors".equals(propName)) {
                        if (jp.getCurrentToken() == JsonToken.START_ARRAY)
                        {
                                List<Contributor> transfer1 = new ArrayList<Contributor>();
                                while (jp.nextToken() != JsonToken.END_ARRAY)
                                        transfer1.add(contributorMapper.parse(jp));
                                instance.setContributors(transfer1);
                        } else {
                                instance.setContributors(null);
                        }
                } else if ("countries".equals(propName)) {
                        if (jp.getCurrentToken() == JsonToken.START_ARRAY)
                        {
                                List<Country> transfer1 = new ArrayList<Country>();
                                while (jp.nextToken() != JsonToken.END_ARRAY)
                                        transfer1.add(countryMapper.parse(jp));
                                instance.setCountries(transfer1);
                        } else {
                                instance.setCountries(null);
                        }
                } else if ("description".equals(propName)) {
                        instance.setDescription(jp.getValueAsString(null));
                } else if ("externalId".equals(propName)) {
                        instance.setExternalId(jp.getValueAsString(null));
                } else if ("extrafields".equals(propName)) {
                        if (jp.getCurrentToken() == JsonToken.START_ARRAY)
                        {
                                List<ExtraField> transfer1 = new ArrayList<ExtraField>();
                                while (jp.nextToken() != JsonToken.END_ARRAY)
                                        transfer1.add(extraFieldMapper.parse(jp));
                                instance.setExtrafields(transfer1);
                        } else {
                                instance.setExtrafields(null);
                        }
                } else if ("genres".equals(propName)) {
                        if (jp.getCurrentToken() == JsonToken.START_ARRAY)
                        {
                                List<GenreModel> transfer1 = new ArrayList<GenreModel>();
                                while (jp.nextToken() != JsonToken.END_ARRAY)
                                        transfer1.add(genreModelMapper.parse(jp));
                                instance.setGenres(transfer1);
                        } else {
                                instance.setGenres(null);
                        }
                } else if ("name".equals(propName)) {
                        instance.setName(jp.getValueAsString(null));
                } else if ("numberOfEpisodes".equals(propName)) {
                        // Kept as a string: a JSON number such as 10 is stored as "10" and a JSON
                        // null as null.
                        instance.setNumberOfEpisodes(jp.getValueAsString(null));
                } else if ("parentalAdvisories".equals(propName)) {
                        instance.setParentalAdvisories(jp.getValueAsString(null));
                } else if ("prLevel".equals(propName)) {
                        // getValueAsInt converts as it reads: a numeric string such as "3" gives
                        // 3, and a JSON null or text that is not a number gives 0.
                        instance.setPrLevel(jp.getValueAsInt());
                } else if ("prName".equals(propName)) {
                        instance.setPrName(jp.getValueAsString(null));
                } else if ("responseElementType".equals(propName)) {
                        instance.setResponseElementType(jp.getValueAsString(null));
                } else if ("seasonNumber".equals(propName)) {
                        instance.setSeasonNumber(jp.getValueAsInt());
                } else if ("seriesExternalId".equals(propName)) {
                        instance.setSeriesExternalId(jp.getValueAsString(null));
                } else if ("seriesName".equals(propName)) {
                        instance.setSeriesName(jp.getValueAsString(null));
                } else if ("shortDescription".equals(propName)) {
                        instance.setShortDescription(jp.getValueAsString(null));
                } else if ("shortName".equals(propName)) {
                        instance.setShortName(jp.getValueAsString(null));
                } else if ("studio".equals(propName)) {
                        instance.setStudio(jp.getValueAsString(null));
                } else if ("year".equals(propName)) {
                        // This is the last name matched; any other property, including one spelled
                        // with different case, falls through and is skipped by parse.
                        instance.setYear(jp.getValueAsInt());
                }
        }

        /**
         * Writes the fields of object into jGen; with writeStartAndEnd false the caller must
         * already have opened an object and must close it.
         */
        @Override
        public final void serialize(TvShowSeason object, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException
        {
                // The braces are written only on request, so the same fields can be written into
                // an object the caller has already opened.
                if (writeStartAndEnd) jGen.writeStartObject();
                {
                        List<AttachmentModel> value1 = object.getAttachments();
                        // A null list is left out, so a later parse keeps the list null; an empty
                        // list is written as [].
                        if (value1 != null)
                        {
                                jGen.writeFieldName("attachments");
                                jGen.writeStartArray();
                                for (AttachmentModel value_elem1 : value1)
                                {
                                        // Null elements are dropped: a list holding a, null and b
                                        // is written as a two-element array.
                                        if (value_elem1 != null)
                                                attachmentModelMapper.serialize(value_elem1, jGen, true);
                                }
                                jGen.writeEndArray();
                        }
                        String value6 = object.getContentProviderExternalId();
                        // Each string field is written only when it is not null, so a null and a
                        // missing key read back the same way.
                        if (value6 != null) jGen.writeStringField("contentProviderExternalId", value6);
                        String value3 = object.getContentProviderName();
                        if (value3 != null) jGen.writeStringField("contentProviderName", value3);
                        List<Contributor> value7 = object.getContributors();
                        if (value7 != null)
                        {
                                jGen.writeFieldName("contributors");
                                jGen.writeStartArray();
                                for (Contributor value_elem2 : value7)
                                {
                                        if (value_elem2 != null)
                                                contributorMapper.serialize(value_elem2, jGen, true);
                                }
                                jGen.writeEndArray();
                        }
                        List<Country> value10 = object.getCountries();
                        if (value10 != null)
                        {
                                jGen.writeFieldName("countries");
                                jGen.writeStartArray();
                                for (Country value_elem3 : value10)
                                {
                                        if (value_elem3 != null)
                                                countryMapper.serialize(value_elem3, jGen, true);
                                }
                                jGen.writeEndArray();
                        }
                        String value14 = object.getDescription();
                        if (value14 != null) jGen.writeStringField("description", value14);
                        String value15 = object.getExternalId();
                        if (value15 != null) jGen.writeStringField("externalId", value15);
                        List<ExtraField> value16 = object.getExtrafields();
                        if (value16 != null)
                        {
                                jGen.writeFieldName("extrafields");
                                jGen.writeStartArray();
                                for (ExtraField value_elem4 : value16)
                                {
                                        if (value_elem4 != null)
                                                extraFieldMapper.serialize(value_elem4, jGen, true);
                                }
                                jGen.writeEndArray();
                        }
                        List<GenreModel> value17 = object.getGenres();
                        if (value17 != null)
                        {
                                jGen.writeFieldName("genres");
                                jGen.writeStartArray();
                                for (GenreModel value_elem5 : value17)
                                {
                                        if (value_elem5 != null)
                                                genreModelMapper.serialize(value_elem5, jGen, true);
                                }
                                jGen.writeEndArray();
                        }
                        String value18 = object.getName();
                        if (value18 != null) jGen.writeStringField("name", value18);
                        String value20 = object.getNumberOfEpisodes();
                        if (value20 != null) jGen.writeStringField("numberOfEpisodes", value20);
                        String value21 = object.getParentalAdvisories();
                        if (value21 != null) jGen.writeStringField("parentalAdvisories", value21);
                        // Int fields are written every time, so an unset value goes out as 0 and
                        // comes back as 0.
                        jGen.writeNumberField("prLevel", object.getPrLevel());
                        String value22 = object.getPrName();
                        if (value22 != null) jGen.writeStringField("prName", value22);
                        String value25 = object.getResponseElementType();
                        if (value25 != null) jGen.writeStringField("responseElementType", value25);
                        jGen.writeNumberField("seasonNumber", object.getSeasonNumber());
                        String value26 = object.getSeriesExternalId();
                        if (value26 != null) jGen.writeStringField("seriesExternalId", value26);
                        String value27 = object.getSeriesName();
                        if (value27 != null) jGen.writeStringField("seriesName", value27);
                        String value29 = object.getShortDescription();
                        if (value29 != null) jGen.writeStringField("shortDescription", value29);
                        String value30 = object.getShortName();
                        if (value30 != null) jGen.writeStringField("shortName", value30);
                        String value33 = object.getStudio();
                        if (value33 != null) jGen.writeStringField("studio", value33);
                        jGen.writeNumberField("year", object.getYear());
                }
                // Closes only the object this call opened, matching the check at the start.
                if (writeStartAndEnd) jGen.writeEndObject();
        }
}
