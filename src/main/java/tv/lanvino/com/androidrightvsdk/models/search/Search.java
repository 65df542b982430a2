/*
 * Holds one search result: identifiers, names, channel and broadcast details, a rating with its
 * rater count, and lists of availabilities and genres, each reached through a plain getter and
 * setter. The numeric fields are primitives, so an unset value reads as 0 rather than null, while
 * the strings and both lists start as null. toString, hashCode and equals each chain fields
 * through helper builders, and rating and ratersCount are passed to none of them.
 */
package tv.lanvino.com.androidrightvsdk.models.search;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public class Search implements Serializable
{

    /**
     * Fixed class version id for Java serialization. It stays the same even when the fields
     * change.
     */
    private static final long serialVersionUID = 1L;
    private long contentSeq;
    private String externalId;
    private String prLevel;
    private int year;
    private String entityType;
    private String seriesName;
    private String externalChannelId;
    private long channelNumber;
    /**
     * Stays null until set. The mapper sets it to null for a non-array value and omits it from
     * output while it is null, so null and an empty list stay distinct.
     */
    private List<Availability> availabilities = null;
    private long broadcastStartTime;
    private long broadcastEndTime;
    /**
     * Follows the same null rules as availabilities.
     */
    private List<GenreModel> genres = null;
    private String seasonName;
    private String name;
    private String channelName;
    private String id;
    private String contentType;
    /**
     * Stored as an int, not a boolean; the mapper reads JSON true as 1 and false as 0.
     */
    private int isCatchup;
    private int ratersCount;
    /**
     * Kept as a float, so values parsed from JSON doubles are narrowed.
     */
    private float rating;

    public long getContentSeq() {
        return contentSeq;
    }

    public void setContentSeq(long contentSeq) {
        this.contentSeq = contentSeq;
    }

    public int getRatersCount() {
        return ratersCount;
    }

    public void setRatersCount(int ratersCount) {
        this.ratersCount = ratersCount;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(String prLevel) {
        this.prLevel = prLevel;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getExternalChannelId() {
        return externalChannelId;
    }

    public void setExternalChannelId(String externalChannelId) {
        this.externalChannelId = externalChannelId;
    }

    public long getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(long channelNumber) {
        this.channelNumber = channelNumber;
    }

    public List<Availability> getAvailabilities() {
        // Returns the stored list itself, so changes made through it show in this object.
        return availabilities;
    }

    public void setAvailabilities(List<Availability> availabilities) {
        // Stores the given reference, so later changes to the caller's list show here.
        this.availabilities = availabilities;
    }

    public long getBroadcastStartTime() {
        return broadcastStartTime;
    }

    public void setBroadcastStartTime(long broadcastStartTime) {
        this.broadcastStartTime = broadcastStartTime;
    }

    public long getBroadcastEndTime() {
        return broadcastEndTime;
    }

    public void setBroadcastEndTime(long broadcastEndTime) {
        this.broadcastEndTime = broadcastEndTime;
    }

    public List<GenreModel> getGenres() {
        return genres;
    }

    public void setGenres(List<GenreModel> genres) {
        // Stores the given reference, so later changes to the caller's list show here.
        this.genres = genres;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getIsCatchup() {
        return isCatchup;
    }

    public void setIsCatchup(int isCatchup) {
        this.isCatchup = isCatchup;
    }

    @Override
    public String toString() {
        return new c(this).a("contentSeq", contentSeq).a("externalId", externalId).a("prLevel", prLevel).a("year", year).a("entityType", entityType).a("seriesName", seriesName).a("externalChannelId", externalChannelId).a("channelNumber", channelNumber).a("availabilities", availabilities).a("broadcastStartTime", broadcastStartTime).a("broadcastEndTime", broadcastEndTime).a("genres", genres).a("seasonName", seasonName).a("name", name).a("channelName", channelName).a("id", id).a("contentType", contentType).a("isCatchup", isCatchup).toString();
    }

    @Override
    public int hashCode() {
        // Chains the same fields in the same order as equals; rating and ratersCount are left out
        // here as well.
        return new b_2().a(broadcastEndTime).a(broadcastStartTime).a(channelName).a(genres).a(seasonName).a(contentType).a(entityType).a(availabilities).a(id).a(contentSeq).a(seriesName).a(name).a(channelNumber).a(year).a(isCatchup).a(externalChannelId).a(prLevel).a(externalId).a;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first. instanceof rejects null and other types and accepts
        // subclasses of Search.
        if(o == this)
            return true;

        if(!(o instanceof Search))
            return false;

        Search oth = (Search) o;
        // Both lists are passed as whole values. rating and ratersCount are not passed, so they
        // have no effect on the result.
        return new a_2().a(broadcastEndTime, oth.broadcastEndTime).a(broadcastStartTime, oth.broadcastStartTime).a(channelName, oth.channelName).a(genres, oth.genres).a(seasonName, oth.seasonName).a(contentType, oth.contentType).a(entityType, oth.entityType).a(availabilities, oth.availabilities).a(id, oth.id).a(contentSeq, oth.contentSeq).a(seriesName, oth.seriesName).a(name, oth.name).a(channelNumber, oth.channelNumber).a(year, oth.year).a(isCatchup, oth.isCatchup).a(externalChannelId, oth.externalChannelId).a(prLevel, oth.prLevel).a(externalId, oth.externalId).a;
    }
}
