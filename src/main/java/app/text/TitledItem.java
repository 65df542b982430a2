/*
 * A MediaItem that can also report a text label.
 */
package app.text;

import app.content.MediaItem;

public interface TitledItem extends MediaItem {
    String getLabel();
}
