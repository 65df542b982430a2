/*
 * Pairs one MediaItem with a list of items linked to it, as a serializable, cloneable value whose
 * equality and hash code depend on both fields. Either field may be null, because neither the
 * no-argument constructor nor the setters check their input.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class LinkedWrapper implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private MediaItem mediaItem;
    /**
     * The wildcard lets callers pass a list of any MediaItem subtype, but nothing except null can
     * be added through this reference.
     */
    private List<? extends MediaItem> linkedList;

    public LinkedWrapper()
    { }

    public LinkedWrapper(MediaItem mediaItem, List<? extends MediaItem> linkedList)
    {
        this.mediaItem = mediaItem;
        this.linkedList = linkedList;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public List<? extends MediaItem> getLinkedList() {
        return linkedList;
    }

    public void setLinkedList(List<? extends MediaItem> linkedList) {
        this.linkedList = linkedList;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("mediaItem", mediaItem)
                .a("linkedList", linkedList)
                .toString();
    }

    @Override
    public int hashCode() {
        // Only mediaItem and linkedList feed the hash, the same two fields equals compares, so
        // equal wrappers hash alike.
        return new b_2()
				.a(this.mediaItem)
				.a(this.linkedList)
				.a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedWrapper)) {
            return false;
        }
        LinkedWrapper o = (LinkedWrapper) obj;
        return new a_2()
				.a(this.mediaItem, o.mediaItem)
				.a(this.linkedList, o.linkedList)
				.a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references, so the clone shares the same MediaItem and list
        // instances with the original.
        return super.clone();
    }
}
