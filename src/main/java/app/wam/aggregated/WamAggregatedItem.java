package app.wam.aggregated;

import app.catalog.ParentalRating;
import app.catalog.Image2;
import app.catalog.ContentId;

/**
 * Read-only view of an aggregated item exposing its entry, icon and id.
 */
public interface WamAggregatedItem {
    ParentalRating getEntry();

    Image2 getIcon();

    ContentId getId();
}
