package app.content.model;

/**
 * An action item that also carries availability, a nullable favourite flag, a subtitle and a
 * source.
 */
public abstract interface MediaItem extends app.content.model.ActionItem {
    boolean isAvailable();

    Boolean isFavorite();

    String getSubtitle();

    String getSource();
}
