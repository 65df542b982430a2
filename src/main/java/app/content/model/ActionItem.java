package app.content.model;

import navigation2.NavAction;

/**
 * Minimal item: a navigation action plus the name and image used to show it.
 */
public abstract interface ActionItem {
    NavAction getAction();

    String getImageUrl();

    String getName();
}
