/*
 * Holds one video entry as a flat set of private fields with getters and setters, extending
 * UnifiedResponseModel and implementing Serializable. Beyond plain accessors, it derives a removed
 * flag from the inherited status string and finds metadata entries by name, ignoring case.
 * toString, hashCode and equals are built by passing this class's own fields one by one through
 * chained helper calls; fields of the superclass are not passed in. Setters store the references
 * they are given, so a list handed to a setter stays shared with the caller and later changes to
 * it show through the getter.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.Award;
import tv.lanvino.com.androidrightvsdk.models.base.GenreEntityListModel;

public class UnifiedResponseVideoModel extends UnifiedResponseModel implements Serializable {

    /**
     * Status code compared against by isVideoRemoved; the inherited status is a string, so it is
     * parsed to an int before this comparison.
     */
    private static final int STATUS_REMOVED = 4;

    /**
     * Every instance field declared below is passed to toString, but the hashCode and equals
     * chains each leave some out, so a new field has to be added to each chain by hand where it
     * should count.
     */
    private long assetId;
    private int prLevel;
    private String prName;
    private String episodeId;
    private int year;
    private long plannedPublishDate;
    private long removalDate;

    private String type;
    private String assetExternalId;
    private String contentProvider;
    private String contentProviderExternalId;

    private long categoryId;
    private String keywords;
    private String advisories;
    private String reviewerRating;
    private String template;
    private String shortName;
    private String externalChannelId;

    private String definition;

    /**
     * These lists start as null, not empty; getMetadata(String) checks for null before it
     * iterates, while the plain getters pass null straight to callers, who must check for it
     * themselves.
     */
    private List<MetadatumModel> metadata = null;
    private TvShowReferenceModel tvShowReference;
    /**
     * tvShowSeason and tvShowSeries appear only in toString; neither the equals chain nor the
     * hashCode chain is given them, so two instances that differ only in these two fields go
     * through equals with identical inputs.
     */
    private TvShowSeason tvShowSeason;
    private TvShowSeries tvShowSeries;
    private List<UniqueVideo> uniqueVideos;
    private List<EncodingModel> encodings = null;
    private List<Award> awards = null;
    private String rentalPeriod;

    private List<Object> reviews = null;
    private List<Object> chapters = null;
    private List<AllowedTerminalCategoryModel> allowedTerminalCategories = null;
    private List<GenreEntityListModel> genreEntityList = null;
    private List<Long> genres = null;
    private String seriesName;
    private String adsInfo;
    private int seriesNumberOfEpisodes;
    private long broadcastTime;
    private String seriesSeason;

    private String discountId;
    private String rentalPeriodUnit;
    private int duration;
    private int flags;
    private long pricingMatrixId;
    private long windowStart;
    private long windowEnd;

    /**
     * Kept as a String, not a number, so any numeric use has to parse it at the point of use.
     */
    private String simultaneousViewsLimit;
    /**
     * Default Java serialization checks this value when reading, so changing it makes instances
     * written earlier fail to load with InvalidClassException; writing an instance also needs
     * every referenced object, list elements included, to be serializable.
     */
    private static final long serialVersionUID = 1L;

    public List<MetadatumModel> getMetadata() {
        return metadata;
    }

    public void setMetadata(List<MetadatumModel> metadata) {
        this.metadata = metadata;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getSeriesNumberOfEpisodes() {
        return seriesNumberOfEpisodes;
    }

    public void setSeriesNumberOfEpisodes(int seriesNumberOfEpisodes) {
        this.seriesNumberOfEpisodes = seriesNumberOfEpisodes;
    }

    public TvShowReferenceModel getTvShowReference() {
        return tvShowReference;
    }

    public void setTvShowReference(TvShowReferenceModel tvShowReference) {
        this.tvShowReference = tvShowReference;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String episodeId) {
        this.episodeId = episodeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAssetExternalId() {
        return assetExternalId;
    }

    public void setAssetExternalId(String assetExternalId) {
        this.assetExternalId = assetExternalId;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public List<Object> getReviews() {
        return reviews;
    }

    public void setReviews(List<Object> reviews) {
        this.reviews = reviews;
    }

    public String getRentalPeriodUnit() {
        return rentalPeriodUnit;
    }

    public void setRentalPeriodUnit(String rentalPeriodUnit) {
        this.rentalPeriodUnit = rentalPeriodUnit;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public void setWindowStart(long windowStart) {
        this.windowStart = windowStart;
    }

    public String getAdsInfo() {
        return adsInfo;
    }

    public void setAdsInfo(String adsInfo) {
        this.adsInfo = adsInfo;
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

    public String getRentalPeriod() {
        return rentalPeriod;
    }

    public void setRentalPeriod(String rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getAdvisories() {
        return advisories;
    }

    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    /**
     * Overrides the parent's template accessors so reads and writes go to this class's own
     * template field, and that field is the value that toString, hashCode and equals receive.
     */
    @Override
    public String getTemplate() {
        return template;
    }

    @Override
    public void setTemplate(String template) {
        this.template = template;
    }

    public List<Object> getChapters() {
        return chapters;
    }

    public void setChapters(List<Object> chapters) {
        this.chapters = chapters;
    }

    public String getExternalChannelId() {
        return externalChannelId;
    }

    public void setExternalChannelId(String externalChannelId) {
        this.externalChannelId = externalChannelId;
    }

    public String getReviewerRating() {
        return reviewerRating;
    }

    public void setReviewerRating(String reviewerRating) {
        this.reviewerRating = reviewerRating;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getSeriesSeason() {
        return seriesSeason;
    }

    public void setSeriesSeason(String seriesSeason) {
        this.seriesSeason = seriesSeason;
    }

    public List<AllowedTerminalCategoryModel> getAllowedTerminalCategories() {
        return allowedTerminalCategories;
    }

    public void setAllowedTerminalCategories(List<AllowedTerminalCategoryModel> allowedTerminalCategories) {
        this.allowedTerminalCategories = allowedTerminalCategories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<GenreEntityListModel> getGenreEntityList() {
        return genreEntityList;
    }

    public void setGenreEntityList(List<GenreEntityListModel> genreEntityList) {
        this.genreEntityList = genreEntityList;
    }

    public long getPlannedPublishDate() {
        return plannedPublishDate;
    }

    public void setPlannedPublishDate(long plannedPublishDate) {
        this.plannedPublishDate = plannedPublishDate;
    }

    public String getSimultaneousViewsLimit() {
        return simultaneousViewsLimit;
    }

    public void setSimultaneousViewsLimit(String simultaneousViewsLimit) {
        this.simultaneousViewsLimit = simultaneousViewsLimit;
    }

    /**
     * assetId is passed to equals and toString but not to the hashCode chain, so two instances
     * that differ only in assetId feed exactly the same values into hashCode.
     */
    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public List<Long> getGenres() {
        return genres;
    }

    public void setGenres(List<Long> genres) {
        this.genres = genres;
    }

    public long getPricingMatrixId() {
        return pricingMatrixId;
    }

    public void setPricingMatrixId(long pricingMatrixId) {
        this.pricingMatrixId = pricingMatrixId;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public void setWindowEnd(long windowEnd) {
        this.windowEnd = windowEnd;
    }

    public List<EncodingModel> getEncodings() {
        return encodings;
    }

    public void setEncodings(List<EncodingModel> encodings) {
        this.encodings = encodings;
    }

    public long getRemovalDate() {
        return removalDate;
    }

    public void setRemovalDate(long removalDate) {
        this.removalDate = removalDate;
    }

    public List<Award> getAwards() {
        return awards;
    }

    public void setAwards(List<Award> awards) {
        this.awards = awards;
    }

    public String getContentProviderExternalId() {
        return contentProviderExternalId;
    }

    public void setContentProviderExternalId(String contentProviderExternalId) {
        this.contentProviderExternalId = contentProviderExternalId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public TvShowSeason getTvShowSeason() {
        return tvShowSeason;
    }

    public void setTvShowSeason(TvShowSeason tvShowSeason) {
        this.tvShowSeason = tvShowSeason;
    }

    public TvShowSeries getTvShowSeries() {
        return tvShowSeries;
    }

    public void setTvShowSeries(TvShowSeries tvShowSeries) {
        this.tvShowSeries = tvShowSeries;
    }

    public List<UniqueVideo> getUniqueVideos() {
        return uniqueVideos;
    }

    public void setUniqueVideos(List<UniqueVideo> uniqueVideos) {
        this.uniqueVideos = uniqueVideos;
    }

    /**
     * Reports whether the inherited status string parses to the removed code; every other case,
     * including an unreadable status, answers false rather than throwing.
     */
    public boolean isVideoRemoved() {
        // Read through the getter, so a subclass or the parent class decides where the status
        // comes from.
        String status = getStatus();
        // TextUtils.isEmpty is true for both null and "", so neither value ever reaches parseInt.
        if (!TextUtils.isEmpty(status)) {
            try {
                // Integer.parseInt accepts only an optional sign followed by digits: "4" and "+4"
                // give true, "04" parses to 4 and also gives true, while "3" gives false.
                return Integer.parseInt(status) == STATUS_REMOVED;
            } catch (Exception ignore) {
                return false;
            }
        }
        return false;
    }

    /**
     * Matches on the enum constant's declared name through the String overload, so a constant
     * named in upper case still finds an entry whose name is stored in lower case.
     */
    public MetadatumModel getMetadata(MetadatumModel.MetadataType metadataType) {
        return getMetadata(metadataType.name());
    }

    /**
     * Returns the first entry whose name equals metadataType ignoring case, or null when the list
     * is null, empty or has no match; with duplicate names only the earliest in list order is ever
     * returned.
     */
    public MetadatumModel getMetadata(String metadataType) {
        // A null list means no metadata arrived, which is treated the same as an empty list, not
        // as an error.
        if (metadata != null) {
            for (MetadatumModel metadatum : metadata) {
                // The argument is the receiver of equalsIgnoreCase, so an entry with a null name
                // simply fails to match, but a null metadataType throws NullPointerException as
                // soon as the list holds at least one entry.
                if (metadataType.equalsIgnoreCase(metadatum.getName())) {
                    return metadatum;
                }
            }
        }

        // Callers must handle null here; no placeholder entry is created.
        return null;
    }

    /**
     * Each of the 45 fields declared in this class is passed with its label, assetId, tvShowSeason
     * and tvShowSeries included; the order follows this chain, not the order the fields are
     * declared in.
     */
    @Override
    public String toString() {
        return new c(this).
                a("metadata", metadata).
                a("prLevel", prLevel).
                a("keywords", keywords).
                a("year", year).
                a("seriesNumberOfEpisodes", seriesNumberOfEpisodes).
                a("tvShowReference", tvShowReference).
                a("episodeId", episodeId).
                a("type", type).
                a("assetExternalId", assetExternalId).
                a("contentProvider", contentProvider).
                a("reviews", reviews).
                a("rentalPeriodUnit", rentalPeriodUnit).
                a("windowStart", windowStart).
                a("adsInfo", adsInfo).
                a("seriesName", seriesName).
                a("prName", prName).
                a("rentalPeriod", rentalPeriod).
                a("broadcastTime", broadcastTime).
                a("shortName", shortName).
                a("discountId", discountId).
                a("advisories", advisories).
                a("template", template).
                a("chapters", chapters).
                a("externalChannelId", externalChannelId).
                a("reviewerRating", reviewerRating).
                a("flags", flags).
                a("seriesSeason", seriesSeason).
                a("allowedTerminalCategories", allowedTerminalCategories).
                a("duration", duration).
                a("genreEntityList", genreEntityList).
                a("plannedPublishDate", plannedPublishDate).
                a("simultaneousViewsLimit", simultaneousViewsLimit).
                a("assetId", assetId).
                a("genres", genres).
                a("pricingMatrixId", pricingMatrixId).
                a("definition", definition).
                a("windowEnd", windowEnd).
                a("encodings", encodings).
                a("removalDate", removalDate).
                a("awards", awards).
                a("tvShowSeason", tvShowSeason).
                a("tvShowSeries", tvShowSeries).
                a("uniqueVideos", uniqueVideos).
                a("contentProviderExternalId", contentProviderExternalId).
                a("categoryId", categoryId).
                toString();
    }

    @Override
    public int hashCode() {
        // Receives 42 of the 45 fields; assetId, tvShowSeason and tvShowSeries are never passed.
        // The fields given here are a subset of those passed to equals, so two instances that
        // equals accepts supply identical inputs to this chain.
        return new b_2().
                a(advisories).
                a(reviewerRating).
                a(chapters).
                a(allowedTerminalCategories).
                a(contentProviderExternalId).
                a(type).
                a(pricingMatrixId).
                a(genreEntityList).
                a(assetExternalId).
                a(year).
                a(broadcastTime).
                a(metadata).
                a(template).
                a(adsInfo).
                a(reviews).
                a(keywords).
                a(windowStart).
                a(categoryId).
                a(plannedPublishDate).
                a(seriesNumberOfEpisodes).
                a(awards).
                a(rentalPeriodUnit).
                a(seriesSeason).
                a(genres).
                a(episodeId).
                a(encodings).
                a(windowEnd).
                a(simultaneousViewsLimit).
                a(tvShowReference).
                a(rentalPeriod).
                a(discountId).
                a(prName).
                a(prLevel).
                a(flags).
                a(definition).
                a(duration).
                a(uniqueVideos).
                a(seriesName).
                a(removalDate).
                a(contentProvider).
                a(externalChannelId).
                a(shortName).
                a;
    }

    /**
     * Compares only fields declared in this class; the parent's fields, status among them, are not
     * passed, so two entries that differ only in inherited state go through this chain with
     * identical inputs.
     */
    @Override
    public boolean equals(Object other) {
        // The identity check returns at once, skipping the field chain when an instance is
        // compared with itself.
        if (other == this) {
            return true;
        }
        // instanceof rejects null and any unrelated type, but it accepts subclasses, so a subclass
        // instance is compared only on the fields declared here.
        if (!(other instanceof UnifiedResponseVideoModel)) {
            return false;
        }
        // The cast is safe after the instanceof check and allows rhs's private fields to be read
        // directly rather than through getters.
        UnifiedResponseVideoModel rhs = ((UnifiedResponseVideoModel) other);
        // Receives 43 field pairs, all except tvShowSeason and tvShowSeries; lists are passed as
        // references, so how their elements are compared depends on those element types' own
        // equals.
        return new a_2().
                a(advisories, rhs.advisories).
                a(reviewerRating, rhs.reviewerRating).
                a(chapters, rhs.chapters).
                a(allowedTerminalCategories, rhs.allowedTerminalCategories).
                a(contentProviderExternalId, rhs.contentProviderExternalId).
                a(type, rhs.type).
                a(pricingMatrixId, rhs.pricingMatrixId).
                a(genreEntityList, rhs.genreEntityList).
                a(assetExternalId, rhs.assetExternalId).
                a(year, rhs.year).
                a(broadcastTime, rhs.broadcastTime).
                a(metadata, rhs.metadata).
                a(template, rhs.template).
                a(adsInfo, rhs.adsInfo).
                a(reviews, rhs.reviews).
                a(keywords, rhs.keywords).
                a(windowStart, rhs.windowStart).
                a(categoryId, rhs.categoryId).
                a(plannedPublishDate, rhs.plannedPublishDate).
                a(seriesNumberOfEpisodes, rhs.seriesNumberOfEpisodes).
                a(awards, rhs.awards).
                a(rentalPeriodUnit, rhs.rentalPeriodUnit).
                a(seriesSeason, rhs.seriesSeason).
                a(genres, rhs.genres).
                a(episodeId, rhs.episodeId).
                a(encodings, rhs.encodings).
                a(windowEnd, rhs.windowEnd).
                a(assetId, rhs.assetId).
                a(simultaneousViewsLimit, rhs.simultaneousViewsLimit).
                a(tvShowReference, rhs.tvShowReference).
                a(rentalPeriod, rhs.rentalPeriod).
                a(discountId, rhs.discountId).
                a(prName, rhs.prName).
                a(prLevel, rhs.prLevel).
                a(flags, rhs.flags).
                a(definition, rhs.definition).
                a(duration, rhs.duration).
                a(seriesName, rhs.seriesName).
                a(removalDate, rhs.removalDate).
                a(contentProvider, rhs.contentProvider).
                a(uniqueVideos, rhs.uniqueVideos).
                a(externalChannelId, rhs.externalChannelId).
                a(shortName, rhs.shortName).
                a;
    }
}
