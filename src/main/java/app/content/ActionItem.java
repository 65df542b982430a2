package app.content;

import app.wam.WamContentAction;

/**
 * Media item tied to a WamContentAction, with ordering and priority values.
 */
public interface ActionItem extends MediaItem {

    WamContentAction getAction();

    int getOrder();

    int getPriority();
}
