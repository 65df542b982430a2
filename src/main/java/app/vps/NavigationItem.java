package app.vps;

import navigation2.Destination;

/**
 * A navigable entry: where it leads and which icon it shows.
 */
public interface NavigationItem {
    Destination getDestination();
    String getIcon();
}
