/*
 * Describes one navigation menu entry: its logo, highlight colour, child entries and how it
 * behaves for anonymous versus logged-in users. Each behaviour has two stored flags, one per
 * session state. isVisible and isSelectedByDefault pick between them by asking AppSettings whether
 * a user is logged in at call time. Hashing and equality come from MediaBase, and this class adds
 * no fields to them.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.utils.AppSettings;
import tv.lanvino.com.androidrightvsdk.utils.ImageTypes;

public class MenuItem extends MediaBase implements Serializable, Cloneable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 2L;

    /**
     * Distinct public indices 0 to 3 for the four icon variants named by these constants.
     */
    public static final int ICON_NORMAL_POSITION = 0;
    public static final int ICON_SMALL_POSITION = 1;
    public static final int ICON_SMALL_FOCUSED_POSITION = 2;
    public static final int ICON_NORMAL_FOCUSED_POSITION = 3;

    private ImageTypes.Image logoImage;
    private String logoImageName;
    /**
     * Stored independently of subItems, so setting either one does not update the other.
     */
    private boolean hasChildren;
    private int selectedColor;

    private boolean defaultFocusAnonymous;
    private boolean defaultFocusLogged;
    private boolean showAnonymous;
    private boolean showLogged;
    /**
     * Held by reference as given. Null is allowed, and nothing in this class builds or validates
     * the list.
     */
    private List<MenuItem> subItems;

    public void setLogoImage(ImageTypes.Image logoImage) {
        this.logoImage = logoImage;
    }

    public ImageTypes.Image getLogoImage() {
        return logoImage;
    }

    public String getLogoImageName() {
        return logoImageName;
    }

    public void setLogoImageName(String logoImageName) {
        this.logoImageName = logoImageName;
    }

    /**
     * @return the hasChildren
     */
    public boolean hasChildren() {
        return hasChildren;
    }

    /**
     * @param hasChildren the hasChildren to set
     */
    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    /**
     * @return the selectedColor
     */
    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * @param selectedColor the selectedColor to set
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * @return true if you can set the focus on the item when the page is initialized
     */
    public boolean isSelectedByDefault() {
        // The instance returned here is discarded. Only the static login check decides which flag
        // is returned.
        AppSettings.getInstance();
        // Logged-in users get defaultFocusLogged and everyone else gets defaultFocusAnonymous. The
        // answer can change between calls as the login state changes.
        if (AppSettings.isUserLogged()) {
            return defaultFocusLogged;
        } else {
            return defaultFocusAnonymous;
        }
    }

    /**
     * Depending on the session status, it may return different visibility values.
     *
     * @return True if the menu item can be visible
     */
    public boolean isVisible() {
        AppSettings.getInstance();
        // Uses the same login switch as isSelectedByDefault. For example, with showLogged true and
        // showAnonymous false, the entry shows only after login.
        if (AppSettings.isUserLogged()) {
            return showLogged;
        } else {
            return showAnonymous;
        }
    }

    public void setDefaultFocusAnonymous(boolean defaultFocusAnonymous) {
        this.defaultFocusAnonymous = defaultFocusAnonymous;
    }

    public void setDefaultFocusLogged(boolean defaultFocusLogged) {
        this.defaultFocusLogged = defaultFocusLogged;
    }

    /**
     * These raw flag getters return the stored value regardless of the current login state.
     */
    public boolean isDefaultFocusAnonymous() {
        return defaultFocusAnonymous;
    }

    public boolean isDefaultFocusLogged() {
        return defaultFocusLogged;
    }

    public void setShowAnonymous(boolean showAnonymous) {
        this.showAnonymous = showAnonymous;
    }

    public void setShowLogged(boolean showLogged) {
        this.showLogged = showLogged;
    }

    public List<MenuItem> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<MenuItem> subItems) {
        this.subItems = subItems;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("logoImage", logoImage)
                .a("logoImageName", logoImageName)
                .a("defaultFocusAnonymous", defaultFocusAnonymous)
                .a("defaultFocusLogged", defaultFocusLogged)
                .a("hasChildren", hasChildren)
                .a("selectedColor", selectedColor)
                .a("showAnonymous", showAnonymous)
                .a("showLogged", showLogged)
                .a("subItems", subItems)
                .toString();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        // Delegates to MediaBase, so none of the menu-specific fields take part in equality,
        // matching hashCode.
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
