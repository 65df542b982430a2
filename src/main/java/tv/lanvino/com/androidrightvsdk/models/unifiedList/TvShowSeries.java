/*
 * Holds one TV series record as mutable properties: strings, integer counts, a mini-series flag,
 * and five lists of nested models for attachments, contributors, countries, extra fields and
 * genres. Each getter and setter stores or returns the same reference, with no copy and no check,
 * and the JSON mapper fills the record through these setters. getAttachmentImage looks up an
 * attachment value by name. toString, hashCode and equals each pass all twenty properties through
 * chained calls on c, b_2 and a_2.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public class TvShowSeries implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean isMiniSeries;
    private String studio;
    private int prLevel;
    /**
     * List properties start as null, not empty, and stay null until set, so callers must check for
     * null before iterating.
     */
    private List<AttachmentModel> attachments = null;
    private int year;
    private String prName;
    private String externalId;
    private String description;
    private String shortDescription;
    private List<Country> countries = null;
    private String contentProviderName;
    private int numberOfSeasons;
    private String responseElementType;
    private List<GenreModel> genres = null;
    private String name;
    private List<ExtraField> extrafields = null;
    private String parentalAdvisories;
    private List<Contributor> contributors = null;
    private String shortName;
    private String contentProviderExternalId;

    public boolean isIsMiniSeries() {
        return isMiniSeries;
    }

    public void setIsMiniSeries(boolean isMiniSeries) {
        this.isMiniSeries = isMiniSeries;
    }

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

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Returns the value of the first attachment whose name matches attachmentName ignoring case.
     * It returns null when the list is null, empty or has no match. For example, with attachments
     * named "Poster" then "poster", a search for "POSTER" returns the value of "Poster".
     */
    public String getAttachmentImage(String attachmentName) {
        String attachment = null;
        if (attachments != null) {
            for (AttachmentModel item : attachments) {
                // attachmentName is the receiver here, so it must be non-null once the list has
                // entries. Each entry must also be non-null for getName to be called. An entry
                // whose name is null simply fails to match.
                if (attachmentName.equalsIgnoreCase(item.getName())) {
                    attachment = item.getValue();
                    break;
                }
            }
        }
        return attachment;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getAttachments.
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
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

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public String getContentProviderName() {
        return contentProviderName;
    }

    public void setContentProviderName(String contentProviderName) {
        this.contentProviderName = contentProviderName;
    }

    public int getNumberOfSeasons() {
        return numberOfSeasons;
    }

    public void setNumberOfSeasons(int numberOfSeasons) {
        this.numberOfSeasons = numberOfSeasons;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public List<GenreModel> getGenres() {
        return genres;
    }

    public void setGenres(List<GenreModel> genres) {
        this.genres = genres;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ExtraField> getExtrafields() {
        return extrafields;
    }

    public void setExtrafields(List<ExtraField> extrafields) {
        this.extrafields = extrafields;
    }

    public String getParentalAdvisories() {
        return parentalAdvisories;
    }

    public void setParentalAdvisories(String parentalAdvisories) {
        this.parentalAdvisories = parentalAdvisories;
    }

    public List<Contributor> getContributors() {
        return contributors;
    }

    public void setContributors(List<Contributor> contributors) {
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

    /**
     * Passes each of the twenty properties, with its name, through chained calls on c and returns
     * that object's toString result.
     */
    @Override
    public String toString() {
        return new c(this).a("isMiniSeries", isMiniSeries).a("studio", studio).a("prLevel", prLevel).a("attachments", attachments).a("year", year).a("prName", prName).a("externalId", externalId).a("description", description).a("shortDescription", shortDescription).a("countries", countries).a("contentProviderName", contentProviderName).a("numberOfSeasons", numberOfSeasons).a("responseElementType", responseElementType).a("genres", genres).a("name", name).a("extrafields", extrafields).a("parentalAdvisories", parentalAdvisories).a("contributors", contributors).a("shortName", shortName).a("contentProviderExternalId", contentProviderExternalId).toString();
    }

    /**
     * Feeds the same twenty properties, in the same order as equals, through b_2 and returns its
     * field a. Keep this chain and the one in equals in step when adding or removing a property.
     */
    @Override
    public int hashCode() {
        return new b_2().a(studio).a(contributors).a(genres).a(responseElementType).a(numberOfSeasons).a(contentProviderExternalId).a(parentalAdvisories).a(countries).a(externalId).a(contentProviderName).a(extrafields).a(shortDescription).a(description).a(name).a(year).a(attachments).a(shortName).a(prName).a(prLevel).a(isMiniSeries).a;
    }

    /**
     * Returns true for the same reference and false for anything that is not a TvShowSeries.
     * Otherwise it pairs each property with the other object's and returns field a of the chained
     * a_2 calls.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof TvShowSeries) == false) {
            return false;
        }
        TvShowSeries rhs = ((TvShowSeries) other);
        return new a_2().a(studio, rhs.studio).a(contributors, rhs.contributors).a(genres, rhs.genres).a(responseElementType, rhs.responseElementType).a(numberOfSeasons, rhs.numberOfSeasons).a(contentProviderExternalId, rhs.contentProviderExternalId).a(parentalAdvisories, rhs.parentalAdvisories).a(countries, rhs.countries).a(externalId, rhs.externalId).a(contentProviderName, rhs.contentProviderName).a(extrafields, rhs.extrafields).a(shortDescription, rhs.shortDescription).a(description, rhs.description).a(name, rhs.name).a(year, rhs.year).a(attachments, rhs.attachments).a(shortName, rhs.shortName).a(prName, rhs.prName).a(prLevel, rhs.prLevel).a(isMiniSeries, rhs.isMiniSeries).a;
    }
}
