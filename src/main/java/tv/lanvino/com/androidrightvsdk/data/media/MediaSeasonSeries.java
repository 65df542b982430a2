/*
 * Extends a video item with a count of subcomponents and an optional episode reference. The copy
 * constructor reuses the MediaVideo copy logic and then copies the count. equals requires
 * super.equals to hold before its further check on subcomponentsCount, while the hash stays the
 * parent's.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.c;

public class MediaSeasonSeries extends MediaVideo implements Serializable, Cloneable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 2L;

    private int subcomponentsCount;
    private MediaEpisode episode;

    public MediaSeasonSeries() {

    }

    /**
     * The season argument must be non-null because its field is read directly. The episode field
     * is not copied, so a copy starts with a null episode.
     */
    public MediaSeasonSeries(MediaSeasonSeries season) {
        super(season);
        this.subcomponentsCount = season.subcomponentsCount;
    }

    /**
     * @return the subcomponentsCount
     */
    public int getSubcomponentsCount() {
        return subcomponentsCount;
    }

    /**
     * @param subcomponentsCount the subcomponentsCount to set
     */
    public void setSubcomponentsCount(int subcomponentsCount) {
        this.subcomponentsCount = subcomponentsCount;
    }

    /**
     * @return the episode
     */
    public MediaEpisode getEpisode() {
        return episode;
    }

    /**
     * @param episode the episode to set
     */
    public void setEpisode(MediaEpisode episode) {
        this.episode = episode;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("subcomponentsCount", subcomponentsCount)
                .toString();
    }

    /**
     * Using only the parent hash still gives equal objects equal hashes, because equality here can
     * only narrow the parent's equality.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaSeasonSeries)) {
            return false;
        }
        final MediaSeasonSeries other = (MediaSeasonSeries) o;
        return super.equals(o)
                && new a_2().a(subcomponentsCount, other.subcomponentsCount).a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
