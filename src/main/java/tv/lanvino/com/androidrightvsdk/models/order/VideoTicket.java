/*
 * Holds one video ticket as plain properties: twenty strings, six longs, four ints and an
 * attachment. Each property has a getter and a setter that store and return the value unchanged,
 * with no checks, so null strings and any numbers are kept as given. toString, hashCode and equals
 * each pass all thirty-one fields through chained calls. compareTo orders tickets by
 * videoExternalId alone. Tickets can be written with Java serialization and kept in collections
 * that use natural ordering.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;

/**
 * Description of a video ticket
 */
public class VideoTicket implements Serializable, Comparable<VideoTicket> {
    /**
     * Fixed stream version. Keeping it at 1 while fields are added or removed lets older
     * serialized tickets still be read, with new fields left at their defaults. Changing it makes
     * those older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String properties start as null. The mapper fills them from JSON text and leaves null ones
     * out when writing.
     */
    private String allowedEstDownloadingDevices, allowedViews, assetExternalId, currentEstDownloadingDevices, deliveryMode;
    private String downloadPeriod, downloadWindowEnd, downloadWindowStart, name, prName, responseElementType, status, type;
    private String template, tvShowSeasonExternalId, tvShowTicketId, videoExternalId, videoPackageExternalId, videoPackageName, advisories;

    /**
     * Numeric properties start at 0 and can never be null. 0 is what a ticket holds when the JSON
     * left the key out or gave a value that could not be turned into a number.
     */
    private long assetId, id, videoId, rentalPeriod, windowEnd, windowStart;
    private int prLevel, resumePosition, downloadPeriodUnit, rentalPeriodUnit;

    /**
     * The only field that is neither primitive nor String. getAttachment returns this reference
     * itself, so a caller that changes the returned object changes this ticket, including what
     * equals and hashCode see through it.
     */
    private AttachmentModel attachment;

    public String getTemplate() {
        return template;
    }

    /**
     * Like every setter here, this changes a field that hashCode and equals read. Changing a
     * ticket while it sits in a hash-based set or map leaves it filed under its old hash.
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    public String getAdvisories() {
        return advisories;
    }

    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    public String getAllowedEstDownloadingDevices() {
        return allowedEstDownloadingDevices;
    }

    public void setAllowedEstDownloadingDevices(String allowedEstDownloadingDevices) {
        this.allowedEstDownloadingDevices = allowedEstDownloadingDevices;
    }

    public String getTvShowSeasonExternalId() {
        return tvShowSeasonExternalId;
    }

    public void setTvShowSeasonExternalId(String tvShowSeasonExternalId) {
        this.tvShowSeasonExternalId = tvShowSeasonExternalId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(int resumePosition) {
        this.resumePosition = resumePosition;
    }

    public String getAssetExternalId() {
        return assetExternalId;
    }

    public void setAssetExternalId(String assetExternalId) {
        this.assetExternalId = assetExternalId;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public AttachmentModel getAttachment() {
        return attachment;
    }

    /**
     * Stores the reference as given. Null is allowed and makes serialize leave the attachment key
     * out.
     */
    public void setAttachment(AttachmentModel attachment) {
        this.attachment = attachment;
    }

    /**
     * Held as a String, unlike rentalPeriod, which is a long. The mapper reads it with
     * getValueAsString, so a numeric JSON value arrives as its text.
     */
    public String getDownloadPeriod() {
        return downloadPeriod;
    }

    public void setDownloadPeriod(String downloadPeriod) {
        this.downloadPeriod = downloadPeriod;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    /**
     * A missing or non-numeric id reads as 0, so 0 does not tell an absent id from a real one.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public void setWindowEnd(long windowEnd) {
        this.windowEnd = windowEnd;
    }

    public String getVideoPackageName() {
        return videoPackageName;
    }

    public void setVideoPackageName(String videoPackageName) {
        this.videoPackageName = videoPackageName;
    }

    public int getRentalPeriodUnit() {
        return rentalPeriodUnit;
    }

    public void setRentalPeriodUnit(int rentalPeriodUnit) {
        this.rentalPeriodUnit = rentalPeriodUnit;
    }

    public String getAllowedViews() {
        return allowedViews;
    }

    public void setAllowedViews(String allowedViews) {
        this.allowedViews = allowedViews;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public void setWindowStart(long windowStart) {
        this.windowStart = windowStart;
    }

    public String getVideoPackageExternalId() {
        return videoPackageExternalId;
    }

    public void setVideoPackageExternalId(String videoPackageExternalId) {
        this.videoPackageExternalId = videoPackageExternalId;
    }

    public long getRentalPeriod() {
        return rentalPeriod;
    }

    public void setRentalPeriod(long rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public String getTvShowTicketId() {
        return tvShowTicketId;
    }

    public void setTvShowTicketId(String tvShowTicketId) {
        this.tvShowTicketId = tvShowTicketId;
    }

    /**
     * This value is also the only sort key used by compareTo. A ticket whose value is null cannot
     * be compared.
     */
    public String getVideoExternalId() {
        return videoExternalId;
    }

    /**
     * Changing this while the ticket is in a sorted set, or is a key in a sorted map, breaks its
     * place there, because compareTo reads it.
     */
    public void setVideoExternalId(String videoExternalId) {
        this.videoExternalId = videoExternalId;
    }

    public String getDownloadWindowEnd() {
        return downloadWindowEnd;
    }

    public void setDownloadWindowEnd(String downloadWindowEnd) {
        this.downloadWindowEnd = downloadWindowEnd;
    }

    public String getDownloadWindowStart() {
        return downloadWindowStart;
    }

    public void setDownloadWindowStart(String downloadWindowStart) {
        this.downloadWindowStart = downloadWindowStart;
    }

    public int getDownloadPeriodUnit() {
        return downloadPeriodUnit;
    }

    public void setDownloadPeriodUnit(int downloadPeriodUnit) {
        this.downloadPeriodUnit = downloadPeriodUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentEstDownloadingDevices() {
        return currentEstDownloadingDevices;
    }

    public void setCurrentEstDownloadingDevices(String currentEstDownloadingDevices) {
        this.currentEstDownloadingDevices = currentEstDownloadingDevices;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Passes each of the 31 fields with its key name into the chain built on this object, and
     * returns the chain's final toString. The order here differs from hashCode and equals.
     */
    @Override
    public String toString() {
        return new c(this)
            .a("template", this.template)
            .a("advisories", this.advisories)
            .a("prLevel", this.prLevel)
            .a("allowedEstDownloadingDevices", this.allowedEstDownloadingDevices)
            .a("tvShowSeasonExternalId", this.tvShowSeasonExternalId)
            .a("videoId", this.videoId)
            .a("type", this.type)
            .a("resumePosition", this.resumePosition)
            .a("assetExternalId", this.assetExternalId)
            .a("responseElementType", this.responseElementType)
            .a("attachment", this.attachment)
            .a("downloadPeriod", this.downloadPeriod)
            .a("deliveryMode", this.deliveryMode)
            .a("assetId", this.assetId)
            .a("id", this.id)
            .a("windowEnd", this.windowEnd)
            .a("videoPackageName", this.videoPackageName)
            .a("rentalPeriodUnit", this.rentalPeriodUnit)
            .a("allowedViews", this.allowedViews)
            .a("windowStart", this.windowStart)
            .a("videoPackageExternalId", this.videoPackageExternalId)
            .a("rentalPeriod", this.rentalPeriod)
            .a("prName", this.prName)
            .a("tvShowTicketId", this.tvShowTicketId)
            .a("videoExternalId", this.videoExternalId)
            .a("downloadWindowEnd", this.downloadWindowEnd)
            .a("downloadWindowStart", this.downloadWindowStart)
            .a("downloadPeriodUnit", this.downloadPeriodUnit)
            .a("name", this.name)
            .a("currentEstDownloadingDevices", this.currentEstDownloadingDevices)
            .a("status", this.status)
            .toString();
    }

    /**
     * Chains all 31 fields in the same order as equals and returns a from the end of the chain. A
     * field added to the class must go into both methods together, or tickets that are equal could
     * hash differently.
     */
    @Override
    public int hashCode() {
        return new b_2()
            .a(this.advisories)
            .a(this.type)
            .a(this.id)
            .a(this.tvShowTicketId)
            .a(this.windowEnd)
            .a(this.tvShowSeasonExternalId)
            .a(this.assetId)
            .a(this.videoExternalId)
            .a(this.videoPackageName)
            .a(this.name)
            .a(this.videoId)
            .a(this.assetExternalId)
            .a(this.rentalPeriod)
            .a(this.allowedEstDownloadingDevices)
            .a(this.prName)
            .a(this.prLevel)
            .a(this.downloadWindowEnd)
            .a(this.template)
            .a(this.currentEstDownloadingDevices)
            .a(this.windowStart)
            .a(this.status)
            .a(this.responseElementType)
            .a(this.deliveryMode)
            .a(this.resumePosition)
            .a(this.downloadWindowStart)
            .a(this.downloadPeriodUnit)
            .a(this.attachment)
            .a(this.rentalPeriodUnit)
            .a(this.videoPackageExternalId)
            .a(this.allowedViews)
            .a(this.downloadPeriod)
            .a;
    }

    /**
     * Returns true at once for the same object. It returns false for null or any non-VideoTicket,
     * since instanceof is false for null. Otherwise it pairs every field with the other ticket's
     * field and returns a once all 31 pairs are passed.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VideoTicket)) return false;

        VideoTicket rhs = (VideoTicket) o;
        return new a_2()
            .a(this.advisories, rhs.advisories)
            .a(this.type, rhs.type)
            .a(this.id, rhs.id)
            .a(this.tvShowTicketId, rhs.tvShowTicketId)
            .a(this.windowEnd, rhs.windowEnd)
            .a(this.tvShowSeasonExternalId, rhs.tvShowSeasonExternalId)
            .a(this.assetId, rhs.assetId)
            .a(this.videoExternalId, rhs.videoExternalId)
            .a(this.videoPackageName, rhs.videoPackageName)
            .a(this.name, rhs.name)
            .a(this.videoId, rhs.videoId)
            .a(this.assetExternalId, rhs.assetExternalId)
            .a(this.rentalPeriod, rhs.rentalPeriod)
            .a(this.allowedEstDownloadingDevices, rhs.allowedEstDownloadingDevices)
            .a(this.prName, rhs.prName)
            .a(this.prLevel, rhs.prLevel)
            .a(this.downloadWindowEnd, rhs.downloadWindowEnd)
            .a(this.template, rhs.template)
            .a(this.currentEstDownloadingDevices, rhs.currentEstDownloadingDevices)
            .a(this.windowStart, rhs.windowStart)
            .a(this.status, rhs.status)
            .a(this.responseElementType, rhs.responseElementType)
            .a(this.deliveryMode, rhs.deliveryMode)
            .a(this.resumePosition, rhs.resumePosition)
            .a(this.downloadWindowStart, rhs.downloadWindowStart)
            .a(this.downloadPeriodUnit, rhs.downloadPeriodUnit)
            .a(this.attachment, rhs.attachment)
            .a(this.rentalPeriodUnit, rhs.rentalPeriodUnit)
            .a(this.videoPackageExternalId, rhs.videoPackageExternalId)
            .a(this.allowedViews, rhs.allowedViews)
            .a(this.downloadPeriod, rhs.downloadPeriod)
            .a;
    }

    /**
     * Uses String ordering, which is case-sensitive and goes by UTF-16 code unit, so "A1" sorts
     * before "a1". Tickets that share a videoExternalId return 0 even when equals is false, so a
     * TreeSet keeps only one of them. A null value on either side throws NullPointerException.
     */
    @Override
    public int compareTo(VideoTicket videoTicket) {
        return getVideoExternalId().compareTo(videoTicket.getVideoExternalId());
    }
}
