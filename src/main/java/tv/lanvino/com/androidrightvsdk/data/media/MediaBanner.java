/*
 * Extends MediaVideo with one extra text field for a series button. Identity comes entirely from
 * the superclass, so two banners that differ only in seriesButtonText count as equal.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.c;

public class MediaBanner extends MediaVideo implements Serializable, Cloneable {
    private static final long serialVersionUID = 2L;

    private String seriesButtonText;

    public MediaBanner()
    { }

    public MediaBanner(MediaBanner item)
    {
        super(item);
        // The superclass constructor copies the inherited state, and only this field is added
        // here.
        this.seriesButtonText = item.seriesButtonText;
    }

    public String getSeriesButtonText()
    {
        return seriesButtonText;
    }

    public void setSeriesButtonText(String seriesButtonText)
    {
        this.seriesButtonText = seriesButtonText;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("seriesButtonText", seriesButtonText)
                .toString();
    }

    @Override
    public int hashCode() {
        // Like equals, the hash ignores seriesButtonText, which keeps the two consistent.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaBanner)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
