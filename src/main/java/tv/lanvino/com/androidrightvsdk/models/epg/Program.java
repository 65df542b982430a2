package tv.lanvino.com.androidrightvsdk.models.epg;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

/**
 * Program class that carries information about a certain broadcast
 */
public class Program extends GenericResponseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private String advisories;
    private int prLevel;
    private List<AttachmentModel> attachments = null;
    private long endDate;
    private String seriesName;
    private String seriesNumberOfEpisodes;
    /**
     * Parental rating name
     */
    private String prName;
    private String referenceProgramId;
    private int flags;
    /**
     * User program description
     */
    private String description;
    /**
     * Season number
     */
    private String seriesSeason;
    /**
     * Program episode ID
     */
    private String episodeId;
    private String responseElementType;
    /**
     * Price of asset
     */
    private int price;
    /**
     * Genre model List
     */
    private List<GenreModel> genres = null;
    /**
     * Program name
     */
    private String name;
    /**
     * Program ID
     */
    private long id;
    /**
     * Program short name
     */
    private String shortName;
    /**
     * Timestamp at which the program starts
     */
    private long startDate;

    /**
     * Gets advisories
     *
     * @return String
     */
    public String getAdvisories() {
        return advisories;
    }

    /**
     * Sets advisories
     *
     * @param advisories advisories value
     */
    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    /**
     * Gets PR level
     *
     * @return int
     */
    public int getPrLevel() {
        return prLevel;
    }

    /**
     * Sets PR level
     *
     * @param prLevel Pr Level value
     */
    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    /**
     * Gets attachments data
     *
     * @return AttachmentModel
     */
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Gets attachments value for name
     */
    public String getAttachmentImage(final String name) {
        // Returns the value of the first attachment whose name matches ignoring case, or null when
        // there is no list or no match.
        if (attachments != null) {
            for (int i = 0, size = attachments.size(); i < size; i++) {
                AttachmentModel attachment = attachments.get(i);
                // Called on name, so a null name throws NullPointerException once the list has any
                // entries; null attachment names just fail to match.
                if (name.equalsIgnoreCase(attachment.getName())) {
                    return attachment.getValue();
                }
            }
        }
        return null;
    }


    /**
     * Sets attachments list
     *
     * @param attachments List <AttachmentModel>
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    /**
     * Gets end date
     *
     * @return long
     */
    public long getEndDate() {
        return endDate;
    }

    /**
     * Sets end date
     *
     * @param endDate End date value
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Gets series name
     *
     * @return String
     */
    public String getSeriesName() {
        return seriesName;
    }

    /**
     * Sets series name
     *
     * @param seriesName Series Name value
     */
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Gets series number of episodes
     *
     * @return String
     */
    public String getSeriesNumberOfEpisodes() {
        return seriesNumberOfEpisodes;
    }

    /**
     * Sets series number of episodes
     *
     * @param seriesNumberOfEpisodes seriesNumberOfEpisodes value
     */
    public void setSeriesNumberOfEpisodes(String seriesNumberOfEpisodes) {
        this.seriesNumberOfEpisodes = seriesNumberOfEpisodes;
    }

    /**
     * Gets Pr name
     *
     * @return String
     */
    public String getPrName() {
        return prName;
    }

    /**
     * Sets Pr name
     *
     * @param prName Pr Name value
     */
    public void setPrName(String prName) {
        this.prName = prName;
    }

    /**
     * Gets reference Program ID
     *
     * @return String
     */
    public String getReferenceProgramId() {
        return referenceProgramId;
    }

    /**
     * Sets reference Program ID
     *
     * @param referenceProgramId Program ID
     */
    public void setReferenceProgramId(String referenceProgramId) {
        this.referenceProgramId = referenceProgramId;
    }

    /**
     * Gets flags value
     *
     * @return int
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Sets flags value
     *
     * @param flags Flags value
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Gets STOV available
     *
     * @return bool
     */
    public boolean isStovAvailable() {
        // The four low bits of flags are independent switches; for example flags = 13 (binary
        // 1101) gives STOV, catchup and part of series, but not NPVR.
        return (flags & 8) > 0;
    }

    /**
     * Gets catchup available
     *
     * @return bool
     */
    public boolean isCatchupAvailable() {
        return (flags & 4) > 0;
    }

    /**
     * Gets NPVR available
     *
     * @return bool
     */
    public boolean isNPVRAvailable() {
        return (flags & 2) > 0;
    }

    /**
     * Gets IS PART OF Series AVAILABLE
     *
     * @return bool
     */
    public boolean isPartOfSeries() {
        // Checks the lowest bit only; the higher bits are tested by the three methods above.
        return (flags & 1) > 0;
    }

    /**
     * Gets Program Description
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * Program Description
     *
     * @param description Sets Program Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets Program SeriesSeason
     *
     * @return String
     */
    public String getSeriesSeason() {
        return seriesSeason;
    }

    /**
     * Sets Program series Season
     *
     * @param seriesSeason Series Season
     */
    public void setSeriesSeason(String seriesSeason) {
        this.seriesSeason = seriesSeason;
    }

    /**
     * Gets Program episodeId
     *
     * @return String
     */
    public String getEpisodeId() {
        return episodeId;
    }

    /**
     * Sets Program episodeId
     *
     * @param episodeId Program Episode Id
     */
    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * Gets Program responseElementType
     *
     * @return String
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * Sets Program ResponseElementType
     *
     * @param responseElementType Program ResponseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * Gets Program price
     *
     * @return int
     */
    public int getPrice() {
        return price;
    }

    /**
     * Sets Program price
     *
     * @param price Program price
     */
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Gets Program genres
     *
     * @return GenreModel
     */
    public List<GenreModel> getGenres() {
        return genres;
    }

    /**
     * Sets Program genres
     *
     * @param genres Genre Model
     */
    public void setGenres(List<GenreModel> genres) {
        this.genres = genres;
    }

    /**
     * Gets Program name
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Sets Program Name
     *
     * @param name Program Name
     */
    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Gets Program Short Name
     *
     * @return String
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Sets Program short Name
     *
     * @param shortName Program short Name
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Gets Program start date
     *
     * @return long
     */
    public long getStartDate() {
        return startDate;
    }

    /**
     * Sets Program start Date
     *
     * @param startDate Program start Date
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return new c(this).
                a("advisories", advisories).
                a("prLevel", prLevel).
                a("attachments", attachments).
                a("endDate", endDate).
                a("seriesName", seriesName).
                a("seriesNumberOfEpisodes", seriesNumberOfEpisodes).
                a("prName", prName).
                a("referenceProgramId", referenceProgramId).
                a("flags", flags).
                a("description", description).
                a("seriesSeason", seriesSeason).
                a("episodeId", episodeId).
                a("responseElementType", responseElementType).
                a("price", price).
                a("genres", genres).
                a("name", name).
                a("id", id).
                a("shortName", shortName).
                a("startDate", startDate).
                toString();
    }

    @Override
    public int hashCode() {
        // Covers every field declared here and none from GenericResponseModel, so two programs
        // differing only in inherited fields hash and compare equal.
        return new b_2().
                a(startDate).
                a(flags).
                a(advisories).
                a(genres).
                a(responseElementType).
                a(endDate).
                a(episodeId).
                a(id).
                a(seriesNumberOfEpisodes).
                a(price).
                a(referenceProgramId).
                a(seriesName).
                a(description).
                a(name).
                a(seriesSeason).
                a(attachments).
                a(shortName).
                a(prName).
                a(prLevel).
                a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Program)) {
            return false;
        }
        Program castOther = (Program) other;
        // Must list the same fields as hashCode; a field added to one and not the other breaks
        // lookups in hash-based collections.
        return new a_2().
                a(startDate, castOther.startDate).
                a(flags, castOther.flags).
                a(advisories, castOther.advisories).
                a(genres, castOther.genres).
                a(responseElementType, castOther.responseElementType).
                a(endDate, castOther.endDate).
                a(episodeId, castOther.episodeId).
                a(id, castOther.id).
                a(seriesNumberOfEpisodes, castOther.seriesNumberOfEpisodes).
                a(price, castOther.price).
                a(referenceProgramId, castOther.referenceProgramId).
                a(seriesName, castOther.seriesName).
                a(description, castOther.description).
                a(name, castOther.name).
                a(seriesSeason, castOther.seriesSeason).
                a(attachments, castOther.attachments).
                a(shortName, castOther.shortName).
                a(prName, castOther.prName).
                a(prLevel, castOther.prLevel).
                a;
    }
}
