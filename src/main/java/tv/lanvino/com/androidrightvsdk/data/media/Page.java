/*
 * Builds a tree of pages, each wrapping a MediaItem with a list of child pages and a back link to
 * its parent. The parent link is set only by setChildren, which points every child at the page
 * receiving the list.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.util.List;

import org.a.a.a.a.c;

public class Page {
    MediaItem page;
    List<Page> children;
    Page parent;

    public Page() {
        super();
    }

    public Page(MediaItem page) {
        setPage(page);
    }

    /**
     * @return the page
     */
    public MediaItem getPage() {
        return page;
    }

    /**
     * @param page the page to set
     */
    public void setPage(MediaItem page) {
        this.page = page;
    }

    /**
     * @return the children
     */
    public List<Page> getChildren() {
        return children;
    }

    /**
     * @param children the children to set
     */
    public void setChildren(List<Page> children) {
        // A null list just clears the children, but a null element would throw. Pages dropped from
        // an earlier list keep their old parent.
        this.children = children;
        if (children != null) {
            for (Page child : children) {
                child.setParent(this);
            }
        }
    }

    /**
     * @return the parent
     */
    public Page getParent() {
        return parent;
    }

    /**
     * @param parent the parent to set
     */
    private void setParent(Page parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("page", page)
                .a("children", children)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses identity hash and equality, since Page extends Object directly.
        return super.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        return super.equals(o);
    }
}
