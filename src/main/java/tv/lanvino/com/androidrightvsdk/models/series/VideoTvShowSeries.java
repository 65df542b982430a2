package tv.lanvino.com.androidrightvsdk.models.series;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Contributor;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.Country;

/**
 * Model for one TV series as returned by the server; fields are filled by the generated JSON
 * mapper through the setters below, so field names and setter names must stay in step with it.
 */
public class VideoTvShowSeries extends GenericResponseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * List fields start null, not empty; callers must treat null as "not sent" and check before
     * iterating.
     */
    private List<AttachmentModel> attachments = null;
    private List<Country> countries = null;
    private List<GenreModel> genres = null;
    private List<ExtraField> extrafields = null;
    private List<Contributor> contributors = null;
    private List<SeriesCategoryInfoList> seriesCategoryInfoList = null;
    /**
     * Primitive fields default to false or 0 when the key is absent from the response, so 0 cannot
     * be told apart from a missing value.
     */
    private boolean isMiniSeries;
    private String studio;
    private int year;
    private String prName;
    private String externalId;
    private String description;
    private String shortDescription;
    private String contentProviderName;
    private int numberOfSeasons;
    private String responseElementType;
    private int prLevel;
    private String name;
    private String parentalAdvisories;
    private String shortName;
    private String contentProviderExternalId;

    /**
     * Is this series a mini series
     *
     * @return
     */
    public boolean isIsMiniSeries() {
        return isMiniSeries;
    }

    /**
     * Set mini series status
     *
     * @param isMiniSeries
     */
    public void setIsMiniSeries(boolean isMiniSeries) {
        this.isMiniSeries = isMiniSeries;
    }

    /**
     * Get tv series studio
     *
     * @return
     */
    public String getStudio() {
        return studio;
    }

    /**
     * Set tv series studio
     *
     * @param studio
     */
    public void setStudio(String studio) {
        this.studio = studio;
    }

    /**
     * Get pr level
     *
     * @return
     */
    public int getPrLevel() {
        return prLevel;
    }

    /**
     * Set pr level
     *
     * @param prLevel
     */
    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    /**
     * Get all attachment for a media
     *
     * @return {@link AttachmentModel}
     */
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Get attachment image by tag
     */
    public String getAttachmentImage(String tag) {
        // A null attachment list gives null, the same result as no matching tag.
        if (this.attachments != null) {
            for (AttachmentModel am : this.attachments) {
                // Calling equalsIgnoreCase on the tag means a null tag throws, while a null
                // attachment name just fails to match; the first match wins when names repeat.
                if (tag.equalsIgnoreCase(am.getName())) {
                    final String image = am.getValue();
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * Set attachments for this media
     *
     * @param attachments list of {@link AttachmentModel}
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    /**
     * Get year of production
     *
     * @return
     */
    public int getYear() {
        return year;
    }

    /**
     * Set tv series year of production
     *
     * @param year
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Get pr name
     *
     * @return
     */
    public String getPrName() {
        return prName;
    }

    /**
     * Set tv series pr level name
     *
     * @param prName
     */
    public void setPrName(String prName) {
        this.prName = prName;
    }

    /**
     * Get external ID
     *
     * @return
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * Set external ID
     *
     * @param externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * Get description
     *
     * @return
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set description
     *
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get short description
     *
     * @return
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Set short description
     *
     * @param shortDescription
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Get countries
     *
     * @return
     */
    public List<Country> getCountries() {
        return countries;
    }

    /**
     * Set countries for Video Tv show series
     *
     * @param countries
     */
    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    /**
     * Get content provider name
     *
     * @return
     */
    public String getContentProviderName() {
        return contentProviderName;
    }

    /**
     * Set content provider name
     *
     * @param contentProviderName
     */
    public void setContentProviderName(String contentProviderName) {
        this.contentProviderName = contentProviderName;
    }

    /**
     * Get number of seasons
     *
     * @return
     */
    public int getNumberOfSeasons() {
        return numberOfSeasons;
    }

    /**
     * Set number of seasons
     *
     * @param numberOfseasons
     */
    public void setNumberOfSeasons(int numberOfseasons) {
        this.numberOfSeasons = numberOfseasons;
    }

    /**
     * Return the type of element in this object
     *
     * @return
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * Set type of element in this model
     *
     * @param responseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * Get all genres
     *
     * @return {@link GenreModel}
     */
    public List<GenreModel> getGenres() {
        return genres;
    }

    /**
     * Set genres
     *
     * @param genres list of {@link GenreModel}
     */
    public void setGenres(List<GenreModel> genres) {
        this.genres = genres;
    }

    /**
     * Return name for this media
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * Set title for this media
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get extra fields
     *
     * @return
     */
    public List<ExtraField> getExtrafields() {
        return extrafields;
    }

    /**
     * Looks up by the enum constant's name, so the constant must spell the server's field name,
     * ignoring case.
     */
    public ExtraField getExtraField(ExtraField.ExtraFieldType extraFieldType) {
        return getExtraField(extraFieldType.name());
    }

    /**
     * Get an extra field by name if exists or null
     *
     * @param extraFieldName - name of the extra field
     */
    public ExtraField getExtraField(String extraFieldName) {
        // Returns null both when no extra fields were sent and when none matches; the first match
        // wins when names repeat.
        if (this.extrafields != null) {
            for (ExtraField ef : this.extrafields) {
                // Same rule as attachments: a null name argument throws, a null entry name is
                // skipped.
                if (extraFieldName.equalsIgnoreCase(ef.getName())) {
                    return ef;
                }
            }
        }
        return null;
    }

    /**
     * Set extrafields
     *
     * @param extrafields
     */
    public void setExtrafields(List<ExtraField> extrafields) {
        this.extrafields = extrafields;
    }

    /**
     * Get parental advisories
     *
     * @return
     */
    public String getParentalAdvisories() {
        return parentalAdvisories;
    }

    /**
     * Set parental advisories
     *
     * @param parentalAdvisories
     */
    public void setParentalAdvisories(String parentalAdvisories) {
        this.parentalAdvisories = parentalAdvisories;
    }

    /**
     * Get contributors
     *
     * @return
     */
    public List<Contributor> getContributors() {
        return contributors;
    }

    /**
     * Set contributors
     *
     * @param contributors
     */
    public void setContributors(List<Contributor> contributors) {
        this.contributors = contributors;
    }

    /**
     * Get short name
     *
     * @return
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Set short name
     *
     * @param shortName
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Get content provider external Id
     *
     * @return
     */
    public String getContentProviderExternalId() {
        return contentProviderExternalId;
    }

    /**
     * Set content provider external id
     *
     * @param contentProviderExternalId
     */
    public void setContentProviderExternalId(String contentProviderExternalId) {
        this.contentProviderExternalId = contentProviderExternalId;
    }

    public List<SeriesCategoryInfoList> getSeriesCategoryInfoList() {
        return seriesCategoryInfoList;
    }

    public void setSeriesCategoryInfoList(List<SeriesCategoryInfoList> seriesCategoryInfoList) {
        this.seriesCategoryInfoList = seriesCategoryInfoList;
    }

    /**
     * Lists every field, including whole nested lists, so the output can be long for series with
     * many attachments or contributors.
     */
    @Override
    public String toString() {
        return new c(this)
                .a("isMiniSeries", isMiniSeries)
                .a("studio", studio)
                .a("prLevel", prLevel)
                .a("attachments", attachments)
                .a("year", year)
                .a("prName", prName)
                .a("externalId", externalId)
                .a("description", description)
                .a("shortDescription", shortDescription)
                .a("countries", countries)
                .a("contentProviderName", contentProviderName)
                .a("numberOfSeasons", numberOfSeasons)
                .a("responseElementType", responseElementType)
                .a("genres", genres)
                .a("name", name)
                .a("extrafields", extrafields)
                .a("parentalAdvisories", parentalAdvisories)
                .a("contributors", contributors)
                .a("shortName", shortName)
                .a("contentProviderExternalId", contentProviderExternalId)
                .a("seriesCategoryInfoList", seriesCategoryInfoList)
                .toString();
    }

    /**
     * Uses the same fields as equals so equal objects share a hash; a field added to one method
     * must be added to the other.
     */
    @Override
    public int hashCode() {
        return new b_2()
                .a(studio)
                .a(contributors)
                .a(genres)
                .a(responseElementType)
                .a(numberOfSeasons)
                .a(contentProviderExternalId)
                .a(parentalAdvisories)
                .a(countries)
                .a(externalId)
                .a(contentProviderName)
                .a(seriesCategoryInfoList)
                .a(extrafields)
                .a(shortDescription)
                .a(description)
                .a(name)
                .a(year)
                .a(attachments)
                .a(shortName)
                .a(prName)
                .a(prLevel)
                .a(isMiniSeries)
                .a;
    }

    /**
     * Compares only this class's fields; nothing from the parent model takes part, so two series
     * differing only in inherited fields count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;

        // Uses instanceof, so a subclass instance can equal a plain instance.
        if (!(obj instanceof VideoTvShowSeries)) {
            return false;
        }

        VideoTvShowSeries that = (VideoTvShowSeries) obj;

        return new a_2()
                .a(this.studio, that.studio)
                .a(this.contributors, that.contributors)
                .a(this.genres, that.genres)
                .a(this.responseElementType, that.responseElementType)
                .a(this.numberOfSeasons, that.numberOfSeasons)
                .a(this.contentProviderExternalId, that.contentProviderExternalId)
                .a(this.parentalAdvisories, that.parentalAdvisories)
                .a(this.countries, that.countries)
                .a(this.externalId, that.externalId)
                .a(this.contentProviderName, that.contentProviderName)
                .a(this.seriesCategoryInfoList, that.seriesCategoryInfoList)
                .a(this.extrafields, that.extrafields)
                .a(this.shortDescription, that.shortDescription)
                .a(this.description, that.description)
                .a(this.name, that.name)
                .a(this.year, that.year)
                .a(this.attachments, that.attachments)
                .a(this.shortName, that.shortName)
                .a(this.prName, that.prName)
                .a(this.prLevel, that.prLevel)
                .a(this.isMiniSeries, that.isMiniSeries)
                .a;
    }
}
