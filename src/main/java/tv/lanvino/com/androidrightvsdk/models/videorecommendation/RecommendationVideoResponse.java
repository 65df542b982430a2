/*
 * Holds the data for one recommended video: identifiers, names, rating numbers and lists of
 * images, genres, availabilities, content properties and recommendation reasons. The JSON mapper
 * fills it through its setters and reads it back through its getters. Lists start null and stay
 * null unless set, so null means the list was absent or not an array, which differs from an empty
 * list. getImage looks up an image value by name. toString, hashCode and equals each cover all
 * seventeen instance fields, so a new field has to be added to all three and to the mapper.
 */
package tv.lanvino.com.androidrightvsdk.models.videorecommendation;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.GenreModel;

public class RecommendationVideoResponse implements Serializable {

    /**
     * Fixed at 1 so that Java serialization does not depend on the computed default UID; changing
     * it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Stays null until set. The mapper writes no images key while it is null and sets it to null
     * when the JSON value is not an array.
     */
    private List<ImageModel> images = null;
    /**
     * The numeric fields default to 0 and are always written by the mapper, so 0 and an absent
     * value cannot be told apart.
     */
    private int prLevel;
    /**
     * The JSON key is the field name with its m prefix, while the accessors drop the prefix.
     */
    private List<GenreModel> mGenreModels = null;
    private List<AvailabilityModel> availabilities = null;
    private String prName;
    private String name;
    private String externalContentId;
    private long id;
    private String type;
    private String contentType;
    /**
     * Element type Object: the mapper reads and writes these elements through its untyped mapper,
     * with no model class.
     */
    private List<Object> contentProperties = null;
    private List<Object> recommendationReasons = null;
    private long contentSeq;
    private String seriesName;
    private int seriesRatersCount;
    private String externalSeriesId;
    private int seriesRating;

    /**
     * @return The images
     */
    public List<ImageModel> getImages() {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // object, including its hashCode.
        return images;
    }

    /**
     * Returns the value of the first image whose name equals key, ignoring case. It returns null
     * when images is null or empty, or when no name matches. Example: with names "Poster" then
     * "poster", getImage("POSTER") returns the value of "Poster", the first match in list order.
     * key must not be null when images has entries, because equalsIgnoreCase is called on it; an
     * image with a null name never matches.
     */
    public String getImage(String key) {
        if (images != null) {
            for (ImageModel imageModel : images) {
                if (key.equalsIgnoreCase(imageModel.getName())) {
                    return imageModel.getValue();
                }
            }
        }
        return null;
    }

    /**
     * @param images The images
     */
    public void setImages(List<ImageModel> images) {
        // Stores the caller's list itself, so later changes to that list show up in this object.
        this.images = images;
    }

    /**
     * @return The prLevel
     */
    public int getPrLevel() {
        return prLevel;
    }

    /**
     * @param prLevel The prLevel
     */
    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    /**
     * @return The mGenreModels
     */
    public List<GenreModel> getGenreModels() {
        return mGenreModels;
    }

    /**
     * @param mGenreModels The mGenreModels
     */
    public void setGenreModels(List<GenreModel> mGenreModels) {
        this.mGenreModels = mGenreModels;
    }

    /**
     * @return The availabilities
     */
    public List<AvailabilityModel> getAvailabilities() {
        return availabilities;
    }

    /**
     * @param availabilities The availabilities
     */
    public void setAvailabilities(List<AvailabilityModel> availabilities) {
        this.availabilities = availabilities;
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
     * @return The externalContentId
     */
    public String getExternalContentId() {
        return externalContentId;
    }

    /**
     * @param externalContentId The externalContentId
     */
    public void setExternalContentId(String externalContentId) {
        this.externalContentId = externalContentId;
    }

    /**
     * @return The id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The contentType
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * @param contentType The contentType
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * @return The contentProperties
     */
    public List<Object> getContentProperties() {
        return contentProperties;
    }

    /**
     * @param contentProperties The contentProperties
     */
    public void setContentProperties(List<Object> contentProperties) {
        this.contentProperties = contentProperties;
    }

    /**
     * @return The recommendationReasons
     */
    public List<Object> getRecommendationReasons() {
        return recommendationReasons;
    }

    /**
     * @param recommendationReasons The recommendationReasons
     */
    public void setRecommendationReasons(List<Object> recommendationReasons) {
        this.recommendationReasons = recommendationReasons;
    }

    /**
     * @return The contentSeq
     */
    public long getContentSeq() {
        return contentSeq;
    }

    /**
     * @param contentSeq The contentSeq
     */
    public void setContentSeq(long contentSeq) {
        this.contentSeq = contentSeq;
    }

    /**
     * @return The seriesName
     */
    public String getSeriesName() {
        return seriesName;
    }

    /**
     * @param seriesName The seriesName
     */
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * @return The seriesRatersCount
     */
    public int getSeriesRatersCount() {
        return seriesRatersCount;
    }

    /**
     * @param seriesRatersCount The seriesRatersCount
     */
    public void setSeriesRatersCount(int seriesRatersCount) {
        this.seriesRatersCount = seriesRatersCount;
    }

    /**
     * @return The externalSeriesId
     */
    public String getExternalSeriesId() {
        return externalSeriesId;
    }

    /**
     * @param externalSeriesId The externalSeriesId
     */
    public void setExternalSeriesId(String externalSeriesId) {
        this.externalSeriesId = externalSeriesId;
    }

    /**
     * @return The seriesRating
     */
    public int getSeriesRating() {
        return seriesRating;
    }

    /**
     * @param seriesRating The seriesRating
     */
    public void setSeriesRating(int seriesRating) {
        this.seriesRating = seriesRating;
    }

    /**
     * Passes each field name and value, in declaration order, through chained a calls on a c made
     * from this object and returns its text.
     */
    @Override
    public String toString() {
        return new c(this).a("images", images).a("prLevel", prLevel).a("mGenreModels", mGenreModels).a("availabilities", availabilities).a("prName", prName).a("name", name).a("externalContentId", externalContentId).a("id", id).a("type", type).a("contentType", contentType).a("contentProperties", contentProperties).a("recommendationReasons", recommendationReasons).a("contentSeq", contentSeq).a("seriesName", seriesName).a("seriesRatersCount", seriesRatersCount).a("externalSeriesId", externalSeriesId).a("seriesRating", seriesRating).toString();
    }

    /**
     * Passes the same seventeen fields as equals, in the same order, through chained a calls on a
     * new b_2 and returns its field a. Any field added to equals must be added here too, or equal
     * objects could hash differently.
     */
    @Override
    public int hashCode() {
        return new b_2().a(this.seriesRating).a(this.externalContentId).a(this.mGenreModels).a(this.contentType).a(this.type).a(this.availabilities).a(this.recommendationReasons).a(this.id).a(this.externalSeriesId).a(this.seriesRatersCount).a(this.contentSeq).a(this.seriesName).a(this.name).a(this.images).a(this.prName).a(this.prLevel).a(this.contentProperties).a;
    }

    /**
     * Returns true at once when obj is this object. instanceof rejects null and unrelated types
     * but accepts subclasses. Otherwise each field pair goes through chained a calls on a new a_2,
     * in hashCode's order, and its field a is the result.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof RecommendationVideoResponse) && new a_2().a(this.seriesRating, ((RecommendationVideoResponse) obj).seriesRating).a(this.externalContentId, ((RecommendationVideoResponse) obj).externalContentId).a(this.mGenreModels, ((RecommendationVideoResponse) obj).mGenreModels).a(this.contentType, ((RecommendationVideoResponse) obj).contentType).a(this.type, ((RecommendationVideoResponse) obj).type).a(this.availabilities, ((RecommendationVideoResponse) obj).availabilities).a(this.recommendationReasons, ((RecommendationVideoResponse) obj).recommendationReasons).a(this.id, ((RecommendationVideoResponse) obj).id).a(this.externalSeriesId, ((RecommendationVideoResponse) obj).externalSeriesId).a(this.seriesRatersCount, ((RecommendationVideoResponse) obj).seriesRatersCount).a(this.contentSeq, ((RecommendationVideoResponse) obj).contentSeq).a(this.seriesName, ((RecommendationVideoResponse) obj).seriesName).a(this.name, ((RecommendationVideoResponse) obj).name).a(this.images, ((RecommendationVideoResponse) obj).images).a(this.prName, ((RecommendationVideoResponse) obj).prName).a(this.prLevel, ((RecommendationVideoResponse) obj).prLevel).a(this.contentProperties, ((RecommendationVideoResponse) obj).contentProperties).a;
    }

}
