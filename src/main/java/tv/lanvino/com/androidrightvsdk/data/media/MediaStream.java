package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * A playable stream description. Identity is the numeric id alone.
 */
public class MediaStream implements Serializable, Cloneable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;
    private long id;
    private String playingUrl;
    private MediaError mediaError;
    private long duration;
    private String casToken;
    private long resumePosition;
    private long expiration;
    private String adsUrl;

    /**
     * @return the mediaError
     */
    public MediaError getMediaError() {
        return mediaError;
    }

    /**
     * @param mediaError the mediaError to set
     */
    public void setMediaError(MediaError mediaError) {
        this.mediaError = mediaError;
    }

    /**
     * @return the duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * @return the casToken
     */
    public String getCasToken() {
        return casToken;
    }

    /**
     * @param casToken the casToken to set
     */
    public void setCasToken(String casToken) {
        this.casToken = casToken;
    }

    /**
     * @return the resumePosition
     */
    public long getResumePosition() {
        return resumePosition;
    }

    /**
     * @param resumePosition the resumePosition to set
     */
    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the playingUrl
     */
    public String getPlayingUrl() {
        return playingUrl;
    }

    /**
     * @param playingUrl the playingUrl to set
     */
    public void setPlayingUrl(String playingUrl) {
        this.playingUrl = playingUrl;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    /**
     * @return the adsUrl
     */
    public String getAdsUrl() {
        return adsUrl;
    }

    /**
     * @param adsUrl the adsUrl to set
     */
    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("duration", duration)
                .a("casToken", casToken)
                .a("resumePosition", resumePosition)
                .a("id", id)
                .a("playingUrl", playingUrl)
                .a("expiration", expiration)
                .a("adsUrl", adsUrl)
                .toString();
    }

    /**
     * Hashes only id, consistent with equals. Streams with the same id but a different URL or
     * token are equal.
     */
    @Override
    public int hashCode() {
        return new b_2()
                .a(id)
                .a;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaStream)) {
            return false;
        }
        final MediaStream other = (MediaStream) o;
        return new a_2()
                .a(id, other.id)
                .a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
