/*
 * Holds one TV season's data as mutable properties, with a getter and setter for each, and
 * supports Java serialization. Its lists of attachments, contributors, countries, extra fields and
 * genres start as null and stay null until they are set. getAttachmentImage searches the
 * attachments by name. toString, hashCode and equals are built with helper classes, and all three
 * cover the same 22 fields.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsHelper;
import org.a.a.a.a.HashCodeHelper;
import org.a.a.a.a.ToStringHelper;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public class TvShowSeason implements Serializable
{

        /**
         * A fixed id keeps serialized forms readable after field changes; writing an instance also
         * needs its list and element objects to be serializable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Studio model  *
         */
        private String studio;

        public String getStudio() {
                return studio;
        }

        public void setStudio(String studio) {
                this.studio = studio;
        }

        /**
         * Prlevel model  *
         */
        private int prLevel;

        public int getPrLevel() {
                return prLevel;
        }

        public void setPrLevel(int prLevel) {
                this.prLevel = prLevel;
        }

        /**
         * Attachments list  *
         */
        private List<AttachmentModel> attachments = null;

        public List<AttachmentModel> getAttachments() {
                return attachments;
        }

        //this methods returns attachment depending on name return null if not found
        public String getAttachmentImage(String type)
        {
                // Stays null unless a match is found, which covers both a null list and a list
                // with no matching name.
                String attachmentImage = null;
                // A null list is allowed and returns null at once; parsing a JSON null for
                // attachments leaves the list null.
                if(attachments != null) {
                        for (AttachmentModel attachment : attachments) {
                                // type must not be null, since equalsIgnoreCase is called on it.
                                // An attachment whose name is null does not match. Example:
                                // "poster" matches an attachment named "POSTER" and returns its
                                // value.
                                if (type.equalsIgnoreCase(attachment.getName())) {
                                        attachmentImage = attachment.getValue();
                                        // The first match in list order wins; later attachments
                                        // with the same name are never read.
                                        break;
                                }
                        }
                }
                return attachmentImage;

        }

        /**
         * Stores the caller's list itself, so later changes to that list are seen through
         * getAttachments and getAttachmentImage.
         */
        public void setAttachments(List<AttachmentModel> attachments) {
                this.attachments = attachments;
        }

        /**
         * Year model  *
         */
        private int year;

        public int getYear() {
                return year;
        }

        public void setYear(int year) {
                this.year = year;
        }

        /**
         * seriesName model  *
         */
        private String seriesName;

        public String getSeriesName() {
                return seriesName;
        }

        public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
        }

        /**
         * PrName model  *
         */
        private String prName;

        public String getPrName() {
                return prName;
        }

        public void setPrName(String prName) {
                this.prName = prName;
        }

        /**
         * ExternalId model  *
         */
        private String externalId;

        public String getExternalId() {
                return externalId;
        }

        public void setExternalId(String externalId) {
                this.externalId = externalId;
        }

        /**
         * Description model  *
         */
        private String description;

        public String getDescription() {
                return description;
        }

        public void setDescription(String description) {
                this.description = description;
        }

        /**
         * ShortDescription model  *
         */
        private String shortDescription;

        public String getShortDescription() {
                return shortDescription;
        }

        public void setShortDescription(String shortDescription) {
                this.shortDescription = shortDescription;
        }

        /**
         * SeasonNumber model  *
         */
        private int seasonNumber;

        public int getSeasonNumber() {
                return seasonNumber;
        }

        public void setSeasonNumber(int seasonNumber) {
                this.seasonNumber = seasonNumber;
        }

        /**
         * Countries list  *
         */
        private List<Country> countries = null;

        public List<Country> getCountries() {
                return countries;
        }

        public void setCountries(List<Country> countries) {
                this.countries = countries;
        }

        /**
         * SeriesExternalId model  *
         */
        private String seriesExternalId;

        public String getSeriesExternalId() {
                return seriesExternalId;
        }

        public void setSeriesExternalId(String seriesExternalId) {
                this.seriesExternalId = seriesExternalId;
        }

        /**
         * ContentProviderName model  *
         */
        private String contentProviderName;

        public String getContentProviderName() {
                return contentProviderName;
        }

        public void setContentProviderName(String contentProviderName) {
                this.contentProviderName = contentProviderName;
        }

        /**
         * NumberOfEpisodes model  *
         */
        private String numberOfEpisodes;

        /**
         * A string rather than an int; the mapper writes it back as a JSON string even when it was
         * read from a number.
         */
        public String getNumberOfEpisodes() {
                return numberOfEpisodes;
        }

        public void setNumberOfEpisodes(String numberOfEpisodes) {
                this.numberOfEpisodes = numberOfEpisodes;
        }

        /**
         * ResponseElementType model  *
         */
        private String responseElementType;

        public String getResponseElementType() {
                return responseElementType;
        }

        public void setResponseElementType(String responseElementType) {
                this.responseElementType = responseElementType;
        }

        /**
         * genres model  *
         */
        private List<GenreModel> genres = null;

        public List<GenreModel> getGenres() {
                return genres;
        }

        public void setGenres(List<GenreModel> genres) {
                this.genres = genres;
        }

        /**
         * name model  *
         */
        private String name;

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        /**
         * Null until set; the mapper leaves a null list out of the JSON it writes.
         */
        private List<ExtraField> extrafields = null;

        public List<ExtraField> getExtrafields() {
                return extrafields;
        }

        public void setExtrafields(List<ExtraField> extrafields) {
                this.extrafields = extrafields;
        }

        /**
         * Read and written as a single string.
         */
        private String parentalAdvisories;

        public String getParentalAdvisories() {
                return parentalAdvisories;
        }

        public void setParentalAdvisories(String parentalAdvisories) {
                this.parentalAdvisories = parentalAdvisories;
        }

        /**
         * Null until set; a JSON null or non-array value parsed into this property also sets it to
         * null.
         */
        private List<Contributor> contributors = null;

        public List<Contributor> getContributors() {
                return contributors;
        }

        public void setContributors(List<Contributor> contributors) {
                this.contributors = contributors;
        }

        /**
         * Plain string property, omitted from the JSON it is written to when null.
         */
        private String shortName;

        public String getShortName() {
                return shortName;
        }

        public void setShortName(String shortName) {
                this.shortName = shortName;
        }

        /**
         * Plain string property, compared by equals and hashCode like every other field.
         */
        private String contentProviderExternalId;

        public String getContentProviderExternalId() {
                return contentProviderExternalId;
        }

        public void setContentProviderExternalId(String contentProviderExternalId) {
                this.contentProviderExternalId = contentProviderExternalId;
        }

        /**
         * Lists all 22 fields by name, lists included as they stand, in declaration order.
         */
        @Override
        public String toString() {
                return new ToStringHelper(this).append("studio", studio).append("prLevel", prLevel).append("attachments", attachments).append("year", year).append("seriesName", seriesName).append("prName", prName).append("externalId", externalId).append("description", description).append("shortDescription", shortDescription).append("seasonNumber", seasonNumber).append("countries", countries).append("seriesExternalId", seriesExternalId).append("contentProviderName", contentProviderName).append("numberOfEpisodes", numberOfEpisodes).append("responseElementType", responseElementType).append("genres", genres).append("name", name).append("extrafields", extrafields).append("parentalAdvisories", parentalAdvisories).append("contributors", contributors).append("shortName", shortName).append("contentProviderExternalId", contentProviderExternalId).toString();
        }

        /**
         * Uses the same 22 fields as equals, in the same order; because each can be changed by its
         * setter, changing one after the object is stored in a hash-based collection changes the
         * value this returns.
         */
        @Override
        public int hashCode() {
                return new HashCodeHelper().append(studio).append(contributors).append(genres).append(responseElementType).append(seasonNumber).append(contentProviderExternalId).append(parentalAdvisories).append(countries).append(externalId).append(contentProviderName).append(extrafields).append(numberOfEpisodes).append(shortDescription).append(seriesName).append(description).append(name).append(year).append(seriesExternalId).append(attachments).append(shortName).append(prName).append(prLevel).result;
        }

        /**
         * Compares field by field with one helper call per field; int fields and references are
         * passed in pairs, the value on this object first.
         */
        @Override
        public boolean equals(Object o) {
                // The same reference is equal without comparing any fields.
                if (o == this) {return true;}
                // instanceof also accepts subclasses and rejects null, so equals(null) is false.
                if (!(o instanceof TvShowSeason)) {return false;}
                TvShowSeason el = (TvShowSeason) o;
                return new EqualsHelper().append(studio, el.studio).append(contributors, el.contributors).append(genres, el.genres).append(responseElementType, el.responseElementType).append(seasonNumber, el.seasonNumber).append(contentProviderExternalId, el.contentProviderExternalId).append(parentalAdvisories, el.parentalAdvisories).append(countries, el.countries).append(externalId, el.externalId).append(contentProviderName, el.contentProviderName).append(extrafields, el.extrafields).append(numberOfEpisodes, el.numberOfEpisodes).append(shortDescription, el.shortDescription).append(seriesName, el.seriesName).append(description, el.description).append(name, el.name).append(year, el.year).append(seriesExternalId, el.seriesExternalId).append(attachments, el.attachments).append(shortName, el.shortName).append(prName, el.prName).append(prLevel, el.prLevel).isEquals;
        }
}
