/*
 * A general media entry built on MediaBase, adding descriptive data such as images, contributors,
 * genres, awards, parental level and text fields. The two nested enums turn server strings, and
 * for ratings also integers, into typed values, falling back to NR or none instead of throwing.
 * The copy constructor and clone copy references, so lists and maps are shared between copies.
 * Equality and hash code still come from MediaBase and ignore every field declared here.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.settings.ImageTypes;

public class MediaItem extends MediaBase implements Serializable, Cloneable {
    private static final long serialVersionUID = 2L;

    public static enum PR {
        /**
         * value is the numeric level carried by each rating, for example 5 for ML_12 and 7 for
         * ML_16.
         */
        NR(0), ML_ALL(1), ML_7(4), ML_12(5), ML_16(7), ML_18(8), ML_X(9);

        public static PR getPR(String prString) {
            PR val = NR;

            if (!TextUtils.isEmpty(prString)) {
                try {
                    // ML_13 has no own level and is treated as ML_16
                    if (prString.equalsIgnoreCase("ML_13"))
                        prString = "ML_16";

                    // valueOf is case-sensitive, so "ml_16" throws and gives NR; only the ML_13
                    // alias is matched regardless of case. Unlike the other parsers, this one
                    // prints the trace whatever enableLogs says.
                    val = PR.valueOf(prString);
                } catch (IllegalArgumentException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            
            return val;
        }

        public static PR getPR(int prInt) {
            PR val = NR;

            // Several inputs share a level: 2, 3 and 4 give ML_7, and 6 and 7 give ML_16. Any
            // value not listed, including 9 and negatives, stays NR. So getPR(ML_X.getValue())
            // returns NR, while every other level's value maps back to that level.
            switch (prInt) {
                case 0:
                    val = PR.NR;
                    break;
                case 1:
                    val = PR.ML_ALL;
                    break;
                case 2:
                    val = PR.ML_7;
                    break;
                case 3:
                    val = PR.ML_7;
                    break;
                case 4:
                    val = PR.ML_7;
                    break;
                case 5:
                    val = PR.ML_12;
                    break;
                case 6:
                    val = PR.ML_16;
                    break;
                case 7:
                    val = PR.ML_16;
                    break;
                case 8:
                    val = PR.ML_18;
                    break;
            }
            
            return val;
        }

        private int value;

        private PR(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

    public static enum ContributorType {
        actor, act, director, dir, none;

        public static ContributorType getMediaItemType(String contributorType) {
            ContributorType type = none;

            if (!TextUtils.isEmpty(contributorType)) {
                try {
                    // Lowercasing makes the match case-insensitive: "Director" gives director, and
                    // "ACT" gives act, which is then folded into actor below.
                    type = ContributorType.valueOf(contributorType.toLowerCase());
                } catch (IllegalArgumentException e) {
                    if (AppSettings.getInstance().appConstants.enableLogs)
                        ThrowableExtension.printStackTrace(e);
                }
                // The short spellings act and dir are folded into actor and director, so this
                // method never returns them; an unknown string stays none.
                if (type == act)
                    type = actor;
                else if (type == dir)
                    type = director;
            }
            return type;
        }
    }

    private String seriesName;
    private boolean subscribed;
    private List<String> countries;
    private int year;
    private Map<ContributorType, List<String>> contributors;
    private List<String> genre;
    private ImageTypes.Image horizontalImage;
    private String horizontalImageName;
    private ImageTypes.Image verticalImage;
    private String verticalImageName;
    private String parentExternalId;
    private List<Pair<String, String>> awards;
    private String serviceName;
    private String nrsId;
    /**
     * MediaGroup overrides getRecorule and setRecorule, so for groups this field is neither read
     * nor written through those accessors.
     */
    private String recorule;
    /**
     * Null until set, although a level parsed with getPR is never null, because bad input gives
     * NR.
     */
    private PR parentalLevel;
    private String description;

    public MediaItem()
    { }

    public MediaItem(MediaItem item)
    {
        super(item);
        // Copies references only, so countries, contributors, genre, awards and both images are
        // shared with the source item.
        this.horizontalImage = item.horizontalImage;
        this.horizontalImageName = item.horizontalImageName;
        this.verticalImage = item.verticalImage;
        this.verticalImageName = item.verticalImageName;
        this.seriesName = item.seriesName;
        this.subscribed = item.subscribed;
        this.countries = item.countries;
        this.year = item.year;
        this.contributors = item.contributors;
        this.genre = item.genre;
        this.parentExternalId = item.parentExternalId;
        this.awards = item.awards;
        this.serviceName = item.serviceName;
        this.nrsId = item.nrsId;
        this.recorule = item.recorule;
        this.parentalLevel = item.parentalLevel;
        this.description = item.description;
    }
    
    public ImageTypes.Image getHorizontalImage() {
        return horizontalImage;
    }

    public void setHorizontalImage(ImageTypes.Image horizontalImage) {
        this.horizontalImage = horizontalImage;
    }

    public String getNrsId() {
        return nrsId;
    }

    public void setNrsId(String nrsId) {
        this.nrsId = nrsId;
    }

    public String getHorizontalImageName() {
        return horizontalImageName;
    }

    public void setHorizontalImageName(String horizontalImageName) {
        this.horizontalImageName = horizontalImageName;
    }

    public ImageTypes.Image getVerticalImage() {
        return verticalImage;
    }
    
    public void setVerticalImage(ImageTypes.Image verticalImage) {
        this.verticalImage = verticalImage;
    }

    public String getVerticalImageName() {
        return verticalImageName;
    }

    public void setVerticalImageName(String verticalImageName) {
        this.verticalImageName = verticalImageName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public Map<ContributorType, List<String>> getContributors() {
        return contributors;
    }

    public void setContributors(Map<ContributorType, List<String>> contributors) {
        this.contributors = contributors;
    }

    public List<String> getGenre() {
        return genre;
    }

    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    public String getParentExternalId() {
        return parentExternalId;
    }

    public void setParentExternalId(String parentExternalId) {
        this.parentExternalId = parentExternalId;
    }

    public List<Pair<String, String>> getAwards() {
        return awards;
    }

    public void setAwards(List<Pair<String, String>> awards) {
        this.awards = awards;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRecorule() {
        return recorule;
    }

    public void setRecorule(String recorule) {
        this.recorule = recorule;
    }

    public PR getParentalLevel() {
        return this.parentalLevel;
    }

    public void setParentalLevel(PR parentalLevel) {
        this.parentalLevel = parentalLevel;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // horizontalImage is printed under the label "image", and serviceName, nrsId and recorule
        // are not printed at all.
        return new c(this)
                .a(super.toString())
                .a("seriesName", seriesName)
                .a("subscribed", subscribed)
                .a("countries", countries)
                .a("year", year)
                .a("contributors", contributors)
                .a("genre", genre)
                .a("image", horizontalImage)
                .a("horizontalImageName", horizontalImageName)
                .a("parentExternalId", parentExternalId)
                .a("awards", awards)
                .a("verticalImage", verticalImage)
                .a("verticalImageName", verticalImageName)
                .a("parentalLevel", parentalLevel)
                .a("description", description)
                .toString();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same lists, map and image
        // objects as the original.
        return super.clone();
    }
}
