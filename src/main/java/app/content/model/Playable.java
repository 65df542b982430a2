package app.content.model;

/**
 * The display and state values a row of playable content needs.
 */
public abstract interface Playable {
    boolean isEnabled();

    boolean isSelected();

    String getDescription();

    String getImageUrl();

    String getName();

    Integer getProgress();

    boolean isHighlighted();
}
