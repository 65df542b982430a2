package app.content.model;

import java.util.List;

/**
 * A titled, identified group of action items whose title can be changed.
 */
public abstract interface Section {
    void setTitle(String title);

    String getId();

    List<ActionItem> getItems();

    String getTitle();
}
