package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

/**
 * Encapsulates VoFmaUiContentInfo event data.
 */
public class VoFmaUiContentInfo {
    private final String contentId;
    private final String contentName;
    private final boolean wasRecommended;
    /**
     * Not final and not set by either constructor, so it stays null until setParentContent is
     * called.
     */
    private VOFmaUiParentContentInfo parentContent;

    /**
     * Initializes a new instance of the class with the specified content.
     *
     * @param contentId   Id of the content.
     * @param contentName Name of the content.
     */
    public VoFmaUiContentInfo(@NonNull String contentId, @NonNull String contentName) {
        this.contentId = contentId;
        this.contentName = contentName;
        // Content built without a recommendation flag counts as not recommended.
        this.wasRecommended = false;
    }

    /**
     * Initializes a new instance of the class with the specified content and recommandation.
     *
     * @param contentId       Id of the content.
     * @param contentName     Name of the content.
     * @param wasRecommended  Tells if the content was recommanded.
     */
    public VoFmaUiContentInfo(@NonNull String contentId, @NonNull String contentName, boolean wasRecommended) {
        this.contentId = contentId;
        this.contentName = contentName;
        this.wasRecommended = wasRecommended;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public VOFmaUiParentContentInfo getParentContent() {
        return parentContent;
    }

    public boolean getWasRecommended() {
        return wasRecommended;
    }

    /**
     * Can be called again to replace the parent; the value is read when a suggestion is recorded,
     * not when it is set.
     */
    public void setParentContent(@NonNull VOFmaUiParentContentInfo parentContent) {
        this.parentContent = parentContent;
    }
}
