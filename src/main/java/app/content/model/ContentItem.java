package app.content.model;

/**
 * Joins action navigation with playable display state and adds a source.
 */
public abstract interface ContentItem extends app.content.model.ActionItem, app.content.model.Playable {
    @Override
    boolean isEnabled();

    String getSource();
}
