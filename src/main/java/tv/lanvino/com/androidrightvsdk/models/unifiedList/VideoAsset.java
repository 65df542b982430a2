/*
 * Holds one video asset's metadata as plain mutable state: thirty-five private fields, each with a
 * getter and a setter that read or write the field directly, with no checks, copying or defaults
 * beyond Java's own (null for references, 0 for numbers). The class extends GenericResponseModel
 * and implements Serializable, so an instance can go through Java serialization. toString,
 * hashCode and equals each walk all thirty-five fields through chained calls on helper objects.
 * hashCode and equals name the fields in the same order, and only fields declared in this class
 * take part.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.Award;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreEntityListModel;

/**
 * No constructor is declared, so the implicit no-argument one runs and leaves every list null and
 * every number 0 until the setters fill them in.
 */
public class VideoAsset extends GenericResponseModel implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes streams written under the old
     * value fail to read back with InvalidClassException.
     */
    private final static long serialVersionUID = 1L;
    private String advisories;
    private String studio;
    /**
     * A primitive int, so an unset value and an explicit 0 look the same; the same holds for year,
     * duration and the long fields id, windowEnd, windowStart and broadcastTime.
     */
    private int prLevel;
    /**
     * Lists start null rather than empty, so a caller must check the getter's result before
     * iterating any list field of an asset whose setter was never called.
     */
    private List<AttachmentModel> attachments = null;
    private String keywords;
    private int year;
    /**
     * Typed List<Object>, as reviews is, so nothing here limits what the elements are and a reader
     * has to test or cast each one.
     */
    private List<Object> chapters = null;
    private String externalChannelId;
    private String reviewerRating;
    private String description;
    /**
     * Java serialization also writes each list's elements, so serializing an asset succeeds only
     * if the list and every element in it are serializable; series and tvShowReference must be
     * serializable too.
     */
    private List<MediaFile> mediaFiles = null;
    /**
     * Written with its full package name while the accessors use the simple name; both mean the
     * same type in this package.
     */
    private tv.lanvino.com.androidrightvsdk.models.unifiedList.TvShowReferenceModel tvShowReference;
    private String episodeId;
    private List<AllowedTerminalCategoryModel> allowedTerminalCategories = null;
    private int duration;
    private String contentProvider;
    private List<GenreEntityListModel> genreEntityList = null;
    private String responseElementType;
    private List<Object> reviews = null;
    /**
     * Kept apart from genreEntityList: each has its own setter and nothing here keeps the two
     * lists in step.
     */
    private List<Long> genres = null;
    /**
     * Counts in equals like every other field, so two assets with the same id but any other field
     * different are not equal.
     */
    private long id;
    /**
     * Nothing checks that windowStart is not after windowEnd; each setter stores its value as
     * given.
     */
    private long windowEnd;
    private long windowStart;
    private String prName;
    private String externalId;
    private List<Country> countries = null;
    private String shortDescription;
    private Series series;
    private List<Award> awards = null;
    private String name;
    private List<ExtraField> extrafields = null;
    private List<Contributor> contributors = null;
    private long broadcastTime;
    private String shortName;
    private String contentProviderExternalId;

    /**
     * @return The advisories
     */
    public String getAdvisories() {
        return advisories;
    }

    /**
     * @param advisories The advisories
     */
    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    /**
     * @return The studio
     */
    public String getStudio() {
        return studio;
    }

    /**
     * @param studio The studio
     */
    public void setStudio(String studio) {
        this.studio = studio;
    }

    /**
     * @return The prLevel
     */
    public int getPrLevel() {
        // Returns 0 when setPrLevel was never called.
        return prLevel;
    }

    /**
     * @param prLevel The prLevel
     */
    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    /**
     * @return The attachments
     */
    public List<AttachmentModel> getAttachments() {
        // Returns the stored list itself, so adding to or removing from it changes this asset's
        // state.
        return attachments;
    }

    /**
     * @param attachments The attachments
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up in this asset.
        this.attachments = attachments;
    }

    /**
     * @return The keywords
     */
    public String getKeywords() {
        return keywords;
    }

    /**
     * @param keywords The keywords
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * @return The year
     */
    public int getYear() {
        return year;
    }

    /**
     * @param year The year
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * @return The chapters
     */
    public List<Object> getChapters() {
        // Elements come back as Object, so the caller must cast each one.
        return chapters;
    }

    /**
     * @param chapters The chapters
     */
    public void setChapters(List<Object> chapters) {
        this.chapters = chapters;
    }

    /**
     * @return The externalChannelId
     */
    public String getExternalChannelId() {
        return externalChannelId;
    }

    /**
     * @param externalChannelId The externalChannelId
     */
    public void setExternalChannelId(String externalChannelId) {
        this.externalChannelId = externalChannelId;
    }

    /**
     * @return The reviewerRating
     */
    public String getReviewerRating() {
        return reviewerRating;
    }

    /**
     * @param reviewerRating The reviewerRating
     */
    public void setReviewerRating(String reviewerRating) {
        this.reviewerRating = reviewerRating;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The mediaFiles
     */
    public List<MediaFile> getMediaFiles() {
        // Returns the live list; changes made through it are changes to this asset.
        return mediaFiles;
    }

    /**
     * @param mediaFiles The mediaFiles
     */
    public void setMediaFiles(List<MediaFile> mediaFiles) {
        // Passing null here clears the media files back to the unset state.
        this.mediaFiles = mediaFiles;
    }

    /**
     * @return The tvShowReference
     */
    public TvShowReferenceModel getTvShowReference() {
        // The getter's return type uses the simple name for the same field declared with a full
        // name above.
        return tvShowReference;
    }

    /**
     * @param tvShowReference The tvShowReference
     */
    public void setTvShowReference(TvShowReferenceModel tvShowReference) {
        this.tvShowReference = tvShowReference;
    }

    /**
     * @return The episodeId
     */
    public String getEpisodeId() {
        return episodeId;
    }

    /**
     * @param episodeId The episodeId
     */
    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    /**
     * @return The allowedTerminalCategories
     */
    public List<AllowedTerminalCategoryModel> getAllowedTerminalCategories() {
        // Returns null if the categories were never set, not an empty list.
        return allowedTerminalCategories;
    }

    /**
     * @param allowedTerminalCategories The allowedTerminalCategories
     */
    public void setAllowedTerminalCategories(List<AllowedTerminalCategoryModel> allowedTerminalCategories) {
        this.allowedTerminalCategories = allowedTerminalCategories;
    }

    /**
     * @return The duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * @param duration The duration
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * @return The contentProvider
     */
    public String getContentProvider() {
        return contentProvider;
    }

    /**
     * @param contentProvider The contentProvider
     */
    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    /**
     * @return The genreEntityList
     */
    public List<GenreEntityListModel> getGenreEntityList() {
        return genreEntityList;
    }

    /**
     * @param genreEntityList The genreEntityList
     */
    public void setGenreEntityList(List<GenreEntityListModel> genreEntityList) {
        this.genreEntityList = genreEntityList;
    }

    /**
     * @return The responseElementType
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * @param responseElementType The responseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * @return The reviews
     */
    public List<Object> getReviews() {
        return reviews;
    }

    /**
     * @param reviews The reviews
     */
    public void setReviews(List<Object> reviews) {
        this.reviews = reviews;
    }

    /**
     * @return The genres
     */
    public List<Long> getGenres() {
        // Elements are boxed Long, so the list can hold null, and unboxing such an element to long
        // throws NullPointerException.
        return genres;
    }

    /**
     * @param genres The genres
     */
    public void setGenres(List<Long> genres) {
        this.genres = genres;
    }

    /**
     * @return The id
     */
    public long getId() {
        // Returns 0 for an asset whose id was never set, which cannot be told apart from a real id
        // of 0.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return The windowEnd
     */
    public long getWindowEnd() {
        return windowEnd;
    }

    /**
     * @param windowEnd The windowEnd
     */
    public void setWindowEnd(long windowEnd) {
        // Any long is accepted, including negatives and values smaller than windowStart.
        this.windowEnd = windowEnd;
    }

    /**
     * @return The windowStart
     */
    public long getWindowStart() {
        return windowStart;
    }

    /**
     * @param windowStart The windowStart
     */
    public void setWindowStart(long windowStart) {
        // Stored as given; no comparison with windowEnd takes place.
        this.windowStart = windowStart;
    }

    /**
     * @return The prName
     */
    public String getPrName() {
        return prName;
    }

    /**
     * @param prName The prName
     */
    public void setPrName(String prName) {
        this.prName = prName;
    }

    /**
     * @return The externalId
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * @param externalId The externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * @return The countries
     */
    public List<Country> getCountries() {
        return countries;
    }

    /**
     * @param countries The countries
     */
    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    /**
     * @return The shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * @param shortDescription The shortDescription
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * @return The series
     */
    public Series getSeries() {
        // Returns the stored Series reference, not a copy, so changes to it affect this asset.
        return series;
    }

    /**
     * @param series The series
     */
    public void setSeries(Series series) {
        this.series = series;
    }

    /**
     * @return The awards
     */
    public List<Award> getAwards() {
        return awards;
    }

    /**
     * @param awards The awards
     */
    public void setAwards(List<Award> awards) {
        this.awards = awards;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The extrafields
     */
    public List<ExtraField> getExtrafields() {
        return extrafields;
    }

    /**
     * @param extrafields The extrafields
     */
    public void setExtrafields(List<ExtraField> extrafields) {
        // The list reference is shared with the caller rather than copied.
        this.extrafields = extrafields;
    }

    /**
     * @return The contributors
     */
    public List<Contributor> getContributors() {
        return contributors;
    }

    /**
     * @param contributors The contributors
     */
    public void setContributors(List<Contributor> contributors) {
        this.contributors = contributors;
    }

    /**
     * @return The broadcastTime
     */
    public long getBroadcastTime() {
        return broadcastTime;
    }

    /**
     * @param broadcastTime The broadcastTime
     */
    public void setBroadcastTime(long broadcastTime) {
        // Stored as given; no unit conversion happens here.
        this.broadcastTime = broadcastTime;
    }

    /**
     * @return The shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * @param shortName The shortName
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * @return The contentProviderExternalId
     */
    public String getContentProviderExternalId() {
        return contentProviderExternalId;
    }

    /**
     * @param contentProviderExternalId The contentProviderExternalId
     */
    public void setContentProviderExternalId(String contentProviderExternalId) {
        // A null argument is accepted and stored like any other value.
        this.contentProviderExternalId = contentProviderExternalId;
    }

    @Override
    public String toString() {
        // Builds a c from this and passes each of the thirty-five fields, paired with its name
        // string, to chained a calls in declaration order, then returns that chain's toString; a
        // field added to the class is left out of this text unless a matching call is added here.
        return new c(this).a("advisories", advisories).a("studio", studio).a("prLevel", prLevel).a("attachments", attachments).a("keywords", keywords).a("year", year).a("chapters", chapters).a("externalChannelId", externalChannelId).a("reviewerRating", reviewerRating).a("description", description).a("mediaFiles", mediaFiles).a("tvShowReference", tvShowReference).a("episodeId", episodeId).a("allowedTerminalCategories", allowedTerminalCategories).a("duration", duration).a("contentProvider", contentProvider).a("genreEntityList", genreEntityList).a("responseElementType", responseElementType).a("reviews", reviews).a("genres", genres).a("id", id).a("windowEnd", windowEnd).a("windowStart", windowStart).a("prName", prName).a("externalId", externalId).a("countries", countries).a("shortDescription", shortDescription).a("series", series).a("awards", awards).a("name", name).a("extrafields", extrafields).a("contributors", contributors).a("broadcastTime", broadcastTime).a("shortName", shortName).a("contentProviderExternalId", contentProviderExternalId).toString();
    }

    @Override
    public int hashCode() {
        // Passes the thirty-five fields to chained a calls on a new b_2 and returns that object's
        // a field. Java requires that objects equals reports equal return the same hash code, so
        // any field added to or removed from equals must be added to or removed from this chain
        // too.
        return new b_2()
                .a(this.studio)
                .a(this.series)
                .a(this.advisories)
                .a(this.genres)
                .a(this.reviewerRating)
                .a(this.chapters)
                .a(this.allowedTerminalCategories)
                .a(this.episodeId)
                .a(this.contentProviderExternalId)
                .a(this.countries)
                .a(this.externalId)
                .a(this.extrafields)
                .a(this.id)
                .a(this.windowEnd)
                .a(this.genreEntityList)
                .a(this.description)
                .a(this.name)
                .a(this.tvShowReference)
                .a(this.year)
                .a(this.attachments)
                .a(this.prName)
                .a(this.prLevel)
                .a(this.broadcastTime)
                .a(this.contributors)
                .a(this.reviews)
                .a(this.keywords)
                .a(this.windowStart)
                .a(this.mediaFiles)
                .a(this.responseElementType)
                .a(this.duration)
                .a(this.shortDescription)
                .a(this.awards)
                .a(this.contentProvider)
                .a(this.externalChannelId)
                .a(this.shortName)
                .a;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any field is read.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so null returns false here, while an instance of a
        // subclass passes this test.
        if ((other instanceof VideoAsset) == false) {
            return false;
        }

        // The cast cannot fail after the instanceof check, and rhs's private fields can be read
        // directly because the code runs inside VideoAsset.
        VideoAsset rhs = ((VideoAsset) other);
        // Pairs each of this asset's fields with rhs's, in the same order hashCode uses, through
        // chained a calls on a new a_2, and returns that object's a field; fields inherited from
        // GenericResponseModel are not passed in.
        return new a_2()
                .a(this.studio, rhs.studio)
                .a(this.series, rhs.series)
                .a(this.advisories, rhs.advisories)
                .a(this.genres, rhs.genres)
                .a(this.reviewerRating, rhs.reviewerRating)
                .a(this.chapters, rhs.chapters)
                .a(this.allowedTerminalCategories, rhs.allowedTerminalCategories)
                .a(this.episodeId, rhs.episodeId)
                .a(this.contentProviderExternalId, rhs.contentProviderExternalId)
                .a(this.countries, rhs.countries)
                .a(this.externalId, rhs.externalId)
                .a(this.extrafields, rhs.extrafields)
                .a(this.id, rhs.id)
                .a(this.windowEnd, rhs.windowEnd)
                .a(this.genreEntityList, rhs.genreEntityList)
                .a(this.description, rhs.description)
                .a(this.name, rhs.name)
                .a(this.tvShowReference, rhs.tvShowReference)
                .a(this.year, rhs.year)
                .a(this.attachments, rhs.attachments)
                .a(this.prName, rhs.prName)
                .a(this.prLevel, rhs.prLevel)
                .a(this.broadcastTime, rhs.broadcastTime)
                .a(this.contributors, rhs.contributors)
                .a(this.reviews, rhs.reviews)
                .a(this.keywords, rhs.keywords)
                .a(this.windowStart, rhs.windowStart)
                .a(this.mediaFiles, rhs.mediaFiles)
                .a(this.responseElementType, rhs.responseElementType)
                .a(this.duration, rhs.duration)
                .a(this.shortDescription, rhs.shortDescription)
                .a(this.awards, rhs.awards)
                .a(this.contentProvider, rhs.contentProvider)
                .a(this.externalChannelId, rhs.externalChannelId)
                .a(this.shortName, rhs.shortName).a;
    }


}
