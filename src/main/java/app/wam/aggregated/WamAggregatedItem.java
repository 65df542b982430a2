package app.wam.aggregated;

import app.model.ParentalRating;
import app.metrics.Image2;
import content.ContentId;

/**
 * Read-only view of an aggregated item exposing its entry, icon and id.
 */
public interface WamAggregatedItem {
    ParentalRating getEntry();

    Image2 getIcon();

    ContentId getId();
}
