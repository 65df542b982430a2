package app.content.model;

/**
 * A media item that also has a nullable duration.
 */
public abstract interface ExtendedItem extends app.content.model.MediaItem {
    Long getDuration();
}
