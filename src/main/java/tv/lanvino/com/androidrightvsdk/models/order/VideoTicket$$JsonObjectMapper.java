/*
 * Converts VideoTicket objects to and from JSON using Jackson's streaming parser and generator.
 * parse checks that the parser is on an object, then walks its fields and hands each name and
 * value to parseField. parseField matches the name against a fixed set of keys and calls the
 * matching setter; any other key changes nothing. serialize writes the same keys back, leaving out
 * null strings and a null attachment but always writing the numeric fields. The nested attachment
 * is read and written through one static AttachmentModel mapper.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;

public final class VideoTicket$$JsonObjectMapper extends b_2<VideoTicket> {
    /**
     * Built once when the class loads and shared by every call. parseField gives it the parser on
     * the attachment value, and serialize gives it the attachment to write as a nested object.
     */
    private static final b_2<AttachmentModel> ATTACHMENT_MODEL_MAPPER = c_2.b(AttachmentModel.class);

    /**
     * Returns a new ticket filled from the object at the parser's position. It returns null when
     * that position holds anything but an object start, such as a JSON null or an array. Keys
     * missing from the input keep Java defaults: null for strings and the attachment, 0 for
     * numbers.
     */
    @Override
    public final VideoTicket parse(JsonParser jsonParser) throws IOException {
        VideoTicket videoTicket = new VideoTicket();
        // A parser that has not been read yet has no current token, so it is advanced once. A
        // parser already on a token is used where it stands.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // On an array start this moves past the whole array, and on a scalar or null it does
            // nothing. Either way the caller's stream stays in step after the null return.
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token. The loop ends on the END_OBJECT that closes this
        // ticket and leaves the parser there.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            // Moves from the name onto its value, which the getValueAs calls in parseField then
            // read.
            jsonParser.nextToken();
            // A key that appears twice calls its setter twice, so the last value wins.
            parseField(videoTicket, currentName, jsonParser);
            // Skips whatever object or array value parseField did not consume, such as an unknown
            // key holding {"extra":[1,2]}, so the next pass lands on a field name. After a scalar
            // value it does nothing.
            jsonParser.skipChildren();
        }
        return videoTicket;
    }

    /**
     * String properties use getValueAsString(null), which returns the text of any scalar (so
     * allowedViews: 3 is stored as "3") and null for JSON null, objects or arrays. Long and int
     * properties use getValueAsLong and getValueAsInt, which convert numeric text and fall back to
     * 0. For example, "assetId":"42" gives 42 and "assetId":null gives 0.
     */
    @Override
    public final void parseField(VideoTicket videoTicket, String fieldName, JsonParser jsonParser) throws IOException {
        if ("advisories".equals(fieldName)) {
            videoTicket.setAdvisories(jsonParser.getValueAsString(null));
        } else if ("allowedEstDownloadingDevices".equals(fieldName)) {
            videoTicket.setAllowedEstDownloadingDevices(jsonParser.getValueAsString(null));
        } else if ("allowedViews".equals(fieldName)) {
            videoTicket.setAllowedViews(jsonParser.getValueAsString(null));
        } else if ("assetExternalId".equals(fieldName)) {
            videoTicket.setAssetExternalId(jsonParser.getValueAsString(null));
        } else if ("assetId".equals(fieldName)) {
            videoTicket.setAssetId(jsonParser.getValueAsLong());
        } else if ("attachment".equals(fieldName)) {
            // Passes the whole nested value to the shared attachment mapper, starting from the
            // parser's current token.
            videoTicket.setAttachment(ATTACHMENT_MODEL_MAPPER.parse(jsonParser));
        } else if ("currentEstDownloadingDevices".equals(fieldName)) {
            videoTicket.setCurrentEstDownloadingDevices(jsonParser.getValueAsString(null));
        } else if ("deliveryMode".equals(fieldName)) {
            videoTicket.setDeliveryMode(jsonParser.getValueAsString(null));
        } else if ("downloadPeriod".equals(fieldName)) {
            videoTicket.setDownloadPeriod(jsonParser.getValueAsString(null));
        } else if ("downloadPeriodUnit".equals(fieldName)) {
            videoTicket.setDownloadPeriodUnit(jsonParser.getValueAsInt());
        } else if ("downloadWindowEnd".equals(fieldName)) {
            videoTicket.setDownloadWindowEnd(jsonParser.getValueAsString(null));
        } else if ("downloadWindowStart".equals(fieldName)) {
            videoTicket.setDownloadWindowStart(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            videoTicket.setId(jsonParser.getValueAsLong());
        } else if ("name".equals(fieldName)) {
            videoTicket.setName(jsonParser.getValueAsString(null));
        } else if ("prLevel".equals(fieldName)) {
            videoTicket.setPrLevel(jsonParser.getValueAsInt());
        } else if ("prName".equals(fieldName)) {
            videoTicket.setPrName(jsonParser.getValueAsString(null));
        } else if ("rentalPeriod".equals(fieldName)) {
            videoTicket.setRentalPeriod(jsonParser.getValueAsLong());
        } else if ("rentalPeriodUnit".equals(fieldName)) {
            videoTicket.setRentalPeriodUnit(jsonParser.getValueAsInt());
        } else if ("responseElementType".equals(fieldName)) {
            videoTicket.setResponseElementType(jsonParser.getValueAsString(null));
        } else if ("resumePosition".equals(fieldName)) {
            videoTicket.setResumePosition(jsonParser.getValueAsInt());
        } else if ("status".equals(fieldName)) {
            videoTicket.setStatus(jsonParser.getValueAsString(null));
        } else if ("template".equals(fieldName)) {
            videoTicket.setTemplate(jsonParser.getValueAsString(null));
        } else if ("tvShowSeasonExternalId".equals(fieldName)) {
            videoTicket.setTvShowSeasonExternalId(jsonParser.getValueAsString(null));
        } else if ("tvShowTicketId".equals(fieldName)) {
            videoTicket.setTvShowTicketId(jsonParser.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            videoTicket.setType(jsonParser.getValueAsString(null));
        } else if ("videoExternalId".equals(fieldName)) {
            videoTicket.setVideoExternalId(jsonParser.getValueAsString(null));
        } else if ("videoId".equals(fieldName)) {
            videoTicket.setVideoId(jsonParser.getValueAsLong());
        } else if ("videoPackageExternalId".equals(fieldName)) {
            videoTicket.setVideoPackageExternalId(jsonParser.getValueAsString(null));
        } else if ("videoPackageName".equals(fieldName)) {
            videoTicket.setVideoPackageName(jsonParser.getValueAsString(null));
        } else if ("windowEnd".equals(fieldName)) {
            videoTicket.setWindowEnd(jsonParser.getValueAsLong());
        } else if ("windowStart".equals(fieldName)) {
            videoTicket.setWindowStart(jsonParser.getValueAsLong());
        }
    }

    /**
     * When writeStartAndEnd is false no braces are written, so the caller must open the enclosing
     * object before this call and close it after. A null ticket fails at the first getter call.
     */
    @Override
    public final void serialize(VideoTicket videoTicket, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (videoTicket.getAdvisories() != null) {
            jsonGenerator.writeStringField("advisories", videoTicket.getAdvisories());
        }
        if (videoTicket.getAllowedEstDownloadingDevices() != null) {
            jsonGenerator.writeStringField("allowedEstDownloadingDevices", videoTicket.getAllowedEstDownloadingDevices());
        }
        if (videoTicket.getAllowedViews() != null) {
            jsonGenerator.writeStringField("allowedViews", videoTicket.getAllowedViews());
        }
        if (videoTicket.getAssetExternalId() != null) {
            jsonGenerator.writeStringField("assetExternalId", videoTicket.getAssetExternalId());
        }
        // Long and int fields always hold a value, so they have no null check. A ticket parsed
        // from {} is therefore written back with assetId, id, videoId and the other seven numbers
        // all set to 0.
        jsonGenerator.writeNumberField("assetId", videoTicket.getAssetId());
        if (videoTicket.getAttachment() != null) {
            // The key goes out first, then the nested mapper is told to write its own braces
            // (true), which gives "attachment":{...} inside this object.
            jsonGenerator.writeFieldName("attachment");
            ATTACHMENT_MODEL_MAPPER.serialize(videoTicket.getAttachment(), jsonGenerator, true);
        }
        if (videoTicket.getCurrentEstDownloadingDevices() != null) {
            jsonGenerator.writeStringField("currentEstDownloadingDevices", videoTicket.getCurrentEstDownloadingDevices());
        }
        if (videoTicket.getDeliveryMode() != null) {
            jsonGenerator.writeStringField("deliveryMode", videoTicket.getDeliveryMode());
        }
        if (videoTicket.getDownloadPeriod() != null) {
            jsonGenerator.writeStringField("downloadPeriod", videoTicket.getDownloadPeriod());
        }
        jsonGenerator.writeNumberField("downloadPeriodUnit", videoTicket.getDownloadPeriodUnit());
        if (videoTicket.getDownloadWindowEnd() != null) {
            jsonGenerator.writeStringField("downloadWindowEnd", videoTicket.getDownloadWindowEnd());
        }
        if (videoTicket.getDownloadWindowStart() != null) {
            jsonGenerator.writeStringField("downloadWindowStart", videoTicket.getDownloadWindowStart());
        }
        jsonGenerator.writeNumberField("id", videoTicket.getId());
        if (videoTicket.getName() != null) {
            jsonGenerator.writeStringField("name", videoTicket.getName());
        }
        jsonGenerator.writeNumberField("prLevel", videoTicket.getPrLevel());
        if (videoTicket.getPrName() != null) {
            jsonGenerator.writeStringField("prName", videoTicket.getPrName());
        }
        jsonGenerator.writeNumberField("rentalPeriod", videoTicket.getRentalPeriod());
        jsonGenerator.writeNumberField("rentalPeriodUnit", videoTicket.getRentalPeriodUnit());
        if (videoTicket.getResponseElementType() != null) {
            jsonGenerator.writeStringField("responseElementType", videoTicket.getResponseElementType());
        }
        jsonGenerator.writeNumberField("resumePosition", videoTicket.getResumePosition());
        if (videoTicket.getStatus() != null) {
            jsonGenerator.writeStringField("status", videoTicket.getStatus());
        }
        if (videoTicket.getTemplate() != null) {
            jsonGenerator.writeStringField("template", videoTicket.getTemplate());
        }
        if (videoTicket.getTvShowSeasonExternalId() != null) {
            jsonGenerator.writeStringField("tvShowSeasonExternalId", videoTicket.getTvShowSeasonExternalId());
        }
        if (videoTicket.getTvShowTicketId() != null) {
            jsonGenerator.writeStringField("tvShowTicketId", videoTicket.getTvShowTicketId());
        }
        if (videoTicket.getType() != null) {
            jsonGenerator.writeStringField("type", videoTicket.getType());
        }
        if (videoTicket.getVideoExternalId() != null) {
            jsonGenerator.writeStringField("videoExternalId", videoTicket.getVideoExternalId());
        }
        jsonGenerator.writeNumberField("videoId", videoTicket.getVideoId());
        if (videoTicket.getVideoPackageExternalId() != null) {
            jsonGenerator.writeStringField("videoPackageExternalId", videoTicket.getVideoPackageExternalId());
        }
        if (videoTicket.getVideoPackageName() != null) {
            jsonGenerator.writeStringField("videoPackageName", videoTicket.getVideoPackageName());
        }
        jsonGenerator.writeNumberField("windowEnd", videoTicket.getWindowEnd());
        jsonGenerator.writeNumberField("windowStart", videoTicket.getWindowStart());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
