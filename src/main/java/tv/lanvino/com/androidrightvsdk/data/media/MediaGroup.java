/*
 * A MediaItem that groups other content, with an optional item limit, a recording rule, a colour,
 * an extended flag and a Filter. It keeps its own recorule field and overrides the accessors, so
 * groups do not use the MediaItem field of the same name. Equality and hash code are inherited
 * from MediaBase.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.c;

public class MediaGroup extends MediaItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private Integer maxItems;
    private String recorule;
    private int color;
    private boolean extended;
    private Filter filter;

    public MediaGroup()
    { }

    public MediaGroup(MediaItem item)
    { 
        // Only the MediaItem state is copied, so maxItems stays null, color 0, extended false and
        // filter null. recorule also stays null, because the MediaItem constructor fills its own
        // private field, not this one.
        super(item);
    }

    public MediaGroup(MediaGroup item)
    {
        super(item);
        copyProperties(item);
    }

    /**
     * Copies only the group fields and leaves inherited state as it is; the Filter instance is
     * shared, not duplicated.
     */
    public void copyProperties(MediaGroup item)
    {
        this.maxItems = item.maxItems;
        this.recorule = item.recorule;
        this.color = item.color;
        this.extended = item.extended;
        this.filter = item.filter;
    }

    public Integer getMaxItems() {
        return maxItems;
    }

    @Override
    public String getRecorule() {
        return recorule;
    }

    public int getColor() {
        return color;
    }

    public void setMaxItems(Integer maxItems) {
        this.maxItems = maxItems;
    }

    @Override
    public void setRecorule(String recorule) {
        this.recorule = recorule;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public boolean hasFilter(MediaItem filterToUse) {
        // Same rule as the channel version: a missing filter on either side matches, and otherwise
        // the argument must be a MediaGroup whose filter is passed to Filter.hasFilter.
        if (filterToUse == null || this.filter == null) return true;

        return (filterToUse instanceof MediaGroup)
                && this.filter.hasFilter(((MediaGroup)filterToUse).getFilter());
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("maxItems", maxItems)
                .a("recorule", recorule)
                .a("color", color)
                .a("extended", extended)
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
        if (!(obj instanceof MediaGroup)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
