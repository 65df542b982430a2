/*
 * A MediaItem for a channel, adding a logo, a Filter and a favourite flag. Equality adds logoImage
 * and logoImageName to the MediaBase identity. hashCode is still inherited and uses only base
 * fields that equals also checks.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.settings.ImageTypes;

public class MediaChannel extends MediaItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 3L;

    private String logoImageName;
    private ImageTypes.Image logoImage;
    private Filter filter;
    private boolean favorited;

    public MediaChannel()
    { }

    public MediaChannel(MediaChannel item)
    {
        super(item);
        // A shallow copy: the logo image and the Filter instance are shared with the source, not
        // duplicated.
        this.logoImage = item.logoImage;
        this.logoImageName = item.logoImageName;
        this.filter = item.filter;
        this.favorited = item.favorited;
    }

    public String getLogoImageName() {
        return logoImageName;
    }

    public void setLogoImageName(String logoImageName) {
        this.logoImageName = logoImageName;
    }

    public void setLogoImage(ImageTypes.Image image)
    {
        logoImage = image;
    }

    public ImageTypes.Image getLogoImage()
    {
        return logoImage;
    }

    public Filter getFilter()
    {
        return filter;
    }

    public void setFilter(Filter filter)
    {
        this.filter = filter;
    }

    public boolean hasFilter(MediaItem filterToUse)
    {
        // A missing filter on either side matches everything, so an unfiltered channel passes any
        // filter. Otherwise the argument must itself be a MediaChannel; a MediaGroup argument, for
        // example, gives false even if it has a filter. The argument's filter, which may be null,
        // is passed on to Filter.hasFilter.
        if (filterToUse == null || this.filter == null) return true;

        return (filterToUse instanceof MediaChannel)
                && this.filter.hasFilter(((MediaChannel)filterToUse).getFilter());
    }
    
    public boolean isFavorited()
    {
        return favorited;
    }
    
    public void setFavorited(boolean isFavorites)
    {
        this.favorited = isFavorites;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("logoImageName", logoImageName)
                .toString() + super.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaChannel)) {
            return false;
        }
        MediaChannel o = (MediaChannel) obj;
        // The base fields are checked first, and the logo fields are compared only when those
        // match; favorited and filter never take part.
        return super.equals(o) && new a_2()
				.a(this.logoImage, o.logoImage)
				.a(this.logoImageName, o.logoImageName)
				.a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
