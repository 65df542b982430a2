package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.c;

/**
 * On-demand video metadata. Position and duration drive the watched-state checks.
 */
public class MediaVideo extends MediaItem implements Serializable, Cloneable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 2L;

    private int duration;
    private int year;
    private List<String> countries;
    private List<String> genre;
    private int position;
    private MediaPrice mediaPrice;
    private MediaIds mediaIds;
    private MediaDetails mediaDetails;
    private boolean hasTrailer;
    private String shortDescription;

    public MediaVideo() {

    }

    /**
     * A shallow copy: the lists, price, ids and details are shared with the source object, so
     * mutating them affects both.
     */
    public MediaVideo(MediaVideo video) {
        super(video);
        this.duration = video.duration;
        this.position = video.position;
        this.countries = video.countries;
        this.year = video.year;
        this.genre = video.genre;
        this.hasTrailer = video.hasTrailer;
        this.mediaPrice = video.mediaPrice;
        this.mediaIds = video.mediaIds;
        this.mediaDetails = video.mediaDetails;
        this.shortDescription = video.shortDescription;
    }

    /**
     * @return the duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public List<String> getCountries() {
        return countries;
    }

    @Override
    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    /**
     * @return the year
     */
    @Override
    public int getYear() {
        return year;
    }

    /**
     * @param year the year to set
     */
    @Override
    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public List<String> getGenre() {
        return genre;
    }

    @Override
    public void setGenre(List<String> genre) {
        this.genre = genre;
    }

    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * @param position the position to set
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @return the mediaPrice
     */
    public MediaPrice getMediaPrice() {
        return mediaPrice;
    }

    /**
     * @param mediaPrice the mediaPrice to set
     */
    public void setMediaPrice(MediaPrice mediaPrice) {
        this.mediaPrice = mediaPrice;
    }

    /**
     * @return the mediaIds
     */
    public MediaIds getMediaIds() {
        return mediaIds;
    }

    /**
     * @param mediaIds the mediaIds to set
     */
    public void setMediaIds(MediaIds mediaIds) {
        this.mediaIds = mediaIds;
    }

    /**
     * @return the mediaDetails
     */
    public MediaDetails getMediaDetails() {
        return mediaDetails;
    }

    /**
     * @param mediaDetails the mediaDetails to set
     */
    public void setMediaDetails(MediaDetails mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    /**
     * @return the hasTrailer
     */
    public boolean hasTrailer() {
        return hasTrailer;
    }

    /**
     * @param hasTrailer the hasTrailer to set
     */
    public void setHasTrailer(boolean hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    /**
     * @return True if, the video has already started to being watched (at least the position is larger
     *         than 0)
     */
    public boolean isVideoStarted() {
        return position > 0;
    }

    /**
     * @return True if a video has been completely watched. It considers that a video is watched
     *         when the user has gone after the 95% mark
     */
    public boolean isVideoCompleted() {
        return isVideoCompleted(position, duration);
    }

    /**
     * @param mediaPosition The position where the user left the video
     * @param mediaLength The total length of a media asset
     * @return True if the user finished watching the video
     */
    public static boolean isVideoCompleted(long mediaPosition, long mediaLength) {
        return mediaLength > 0 && ((mediaPosition * 100) / mediaLength > 95);
    }

    /**
     * @return the shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * @param shortDescription the shortDescription to set
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("countries", countries)
                .a("year", year)
                .a("genre", genre)
                .a("position", position)
                .a("mediaPrice", mediaPrice)
                .a("mediaIds", mediaIds)
                .a("mediaDetails", mediaDetails)
                .a("hasTrailer", hasTrailer)
                .a("shortDescription", shortDescription)
                .toString();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaVideo)) {
            return false;
        }
        final MediaVideo other = (MediaVideo) o;
        // Equality includes the watch position, so the same video at different progress is
        // unequal, while hashCode comes from the parent only.
        return super.equals(o)
                && new a_2().a(position, other.position).a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
