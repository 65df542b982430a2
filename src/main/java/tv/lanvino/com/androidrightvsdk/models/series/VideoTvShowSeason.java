/*
 * Holds one TV-show season record, extending the generic response model with text fields, three
 * ints and five lists. The JSON mapper fills it through its setters and reads it back through its
 * getters. Two lookup helpers scan the attachment and extra-field lists for the first entry whose
 * name matches, ignoring case. equals, hashCode and toString cover only the fields declared here,
 * not the inherited ones.
 */
package tv.lanvino.com.androidrightvsdk.models.series;

import java.io.Serializable;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Contributor;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Country;

public class VideoTvShowSeason extends GenericResponseModel implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String studio;
    /**
     * The int fields default to 0, so a field missing from the JSON and a field sent as 0 cannot
     * be told apart.
     */
    private int prLevel;
    /**
     * The list fields start as null, meaning absent. The mapper also sets them to null when the
     * JSON value is not an array, and the serializer then leaves their keys out.
     */
    private java.util.List<AttachmentModel> attachments = null;
    private java.util.List<SeasonCategoryInfoList> seasonCategoryInfoList = null;
    private int year;
    private String seriesName;
    private String prName;
    private String externalId;
    private String description;
    private String shortDescription;
    private int seasonNumber;
    private java.util.List<Country> countries = null;
    private String seriesExternalId;
    private String contentProviderName;
    private String numberOfEpisodes;
    private String responseElementType;
    private java.util.List<GenreModel> genres = null;
    private String name;
    private java.util.List<ExtraField> extrafields = null;
    private String parentalAdvisories;
    private java.util.List<Contributor> contributors = null;
    private String shortName;
    private String contentProviderExternalId;

    public String getStudio() {
        return studio;
    }

    public void setStudio(String studio) {
        this.studio = studio;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    public java.util.List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Returns the value of the first attachment whose name equals aspect, ignoring case, or null
     * when there are no attachments or none match. aspect must be non-null, because
     * equalsIgnoreCase is called on it; an attachment with a null name never matches.
     */
    public String getAttachmentImage(String aspect) {
        if (attachments != null) {
            for (AttachmentModel attach : attachments) {
                if (aspect.equalsIgnoreCase(attach.getName())) {
                    return attach.getValue();
                }
            }
        }
        return null;
    }

    public void setAttachments(java.util.List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public java.util.List<SeasonCategoryInfoList> getSeasonCategoryInfoList() {
        return seasonCategoryInfoList;
    }

    public void setSeasonCategoryInfoList(java.util.List<SeasonCategoryInfoList> seasonCategoryInfoList) {
        this.seasonCategoryInfoList = seasonCategoryInfoList;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public java.util.List<Country> getCountries() {
        return countries;
    }

    public void setCountries(java.util.List<Country> countries) {
        this.countries = countries;
    }

    public String getSeriesExternalId() {
        return seriesExternalId;
    }

    public void setSeriesExternalId(String seriesExternalId) {
        this.seriesExternalId = seriesExternalId;
    }

    public String getContentProviderName() {
        return contentProviderName;
    }

    public void setContentProviderName(String contentProviderName) {
        this.contentProviderName = contentProviderName;
    }

    public String getNumberOfEpisodes() {
        return numberOfEpisodes;
    }

    public void setNumberOfEpisodes(String numberOfEpisodes) {
        this.numberOfEpisodes = numberOfEpisodes;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public java.util.List<GenreModel> getGenres() {
        return genres;
    }

    public void setGenres(java.util.List<GenreModel> genres) {
        this.genres = genres;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<ExtraField> getExtrafields() {
        return extrafields;
    }

    /**
     * Looks up the extra field by the enum constant's declared identifier from name(). Because the
     * string overload ignores case, a constant named ABC also matches a field named "abc".
     */
    public ExtraField getExtraField(ExtraField.ExtraFieldType fieldType) {
        return getExtraField(fieldType.name());
    }

    /**
     * Linear scan that returns the first match, so when names repeat, the earliest entry wins.
     * Returns null when the list is null or has no match. name must be non-null.
     */
    public ExtraField getExtraField(String name) {
        if (extrafields != null) {
            for (ExtraField field : extrafields) {
                if (name.equalsIgnoreCase(field.getName())) {
                    return field;
                }
            }
        }
        return null;
    }

    public void setExtrafields(java.util.List<ExtraField> extrafields) {
        this.extrafields = extrafields;
    }

    public String getParentalAdvisories() {
        return parentalAdvisories;
    }

    public void setParentalAdvisories(String parentalAdvisories) {
        this.parentalAdvisories = parentalAdvisories;
    }

    public java.util.List<Contributor> getContributors() {
        return contributors;
    }

    public void setContributors(java.util.List<Contributor> contributors) {
        this.contributors = contributors;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getContentProviderExternalId() {
        return contentProviderExternalId;
    }

    public void setContentProviderExternalId(String contentProviderExternalId) {
        this.contentProviderExternalId = contentProviderExternalId;
    }

    @Override
    public String toString() {
        // Lists every field declared here in declaration order; inherited fields are not included.
        return new org.a.a.a.a.ToStringBuilder(this).append("studio", studio).append("prLevel", prLevel).append("attachments", attachments).append("seasonCategoryInfoList", seasonCategoryInfoList).append("year", year).append("seriesName", seriesName).append("prName", prName).append("externalId", externalId).append("description", description).append("shortDescription", shortDescription).append("seasonNumber", seasonNumber).append("countries", countries).append("seriesExternalId", seriesExternalId).append("contentProviderName", contentProviderName).append("numberOfEpisodes", numberOfEpisodes).append("responseElementType", responseElementType).append("genres", genres).append("name", name).append("extrafields", extrafields).append("parentalAdvisories", parentalAdvisories).append("contributors", contributors).append("shortName", shortName).append("contentProviderExternalId", contentProviderExternalId).toString();
    }

    @Override
    public int hashCode() {
        // Combines the same 23 fields that equals compares, so two instances that are equal also
        // get equal hash codes. The list fields contribute through their elements.
        return new org.a.a.a.a.HashCodeBuilder().append(studio).append(contributors).append(genres).append(responseElementType).append(seasonNumber).append(contentProviderExternalId).append(parentalAdvisories).append(countries).append(externalId).append(contentProviderName).append(seasonCategoryInfoList).append(extrafields).append(numberOfEpisodes).append(shortDescription).append(seriesName).append(description).append(name).append(year).append(seriesExternalId).append(attachments).append(shortName).append(prName).append(prLevel).result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut, which also makes the method reflexive without comparing any fields.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false, and instances of any
        // subclass are accepted.
        if (!(o instanceof VideoTvShowSeason)) {
            return false;
        }
        VideoTvShowSeason vts = ((VideoTvShowSeason) (o));
        // Compares each declared field, lists by their contents. Two seasons that differ only in
        // inherited fields therefore count as equal.
        return new org.a.a.a.a.EqualsBuilder().append(studio, vts.studio).append(contributors, vts.contributors).append(genres, vts.genres).append(responseElementType, vts.responseElementType).append(seasonNumber, vts.seasonNumber).append(contentProviderExternalId, vts.contentProviderExternalId).append(parentalAdvisories, vts.parentalAdvisories).append(countries, vts.countries).append(externalId, vts.externalId).append(contentProviderName, vts.contentProviderName).append(seasonCategoryInfoList, vts.seasonCategoryInfoList).append(extrafields, vts.extrafields).append(numberOfEpisodes, vts.numberOfEpisodes).append(shortDescription, vts.shortDescription).append(seriesName, vts.seriesName).append(description, vts.description).append(name, vts.name).append(year, vts.year).append(seriesExternalId, vts.seriesExternalId).append(attachments, vts.attachments).append(shortName, vts.shortName).append(prName, vts.prName).append(prLevel, vts.prLevel).result;
    }
}
