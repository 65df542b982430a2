/*
 * Holds the id, name and type of a content item's parent; VoFmaUiContentInfo keeps one through
 * setParentContent, and SearchResult hands it to the UI logger when it builds a suggestion event.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

/**
 * Describes the parent content of a UI content item.
 */
public class VOFmaUiParentContentInfo {
    public enum ParentContentType {
        UNDEFINED,
        SERIES,
        SHOW
    }

    /**
     * All three fields are final and set only in the constructor, so an instance never changes
     * once built.
     */
    private final String parentContentId;
    private final String parentContentName;
    private final ParentContentType parentContentType;

    public VOFmaUiParentContentInfo(@NonNull String parentContentId, @NonNull String parentContentName, @NonNull ParentContentType parentContentType) {
        this.parentContentId = parentContentId;
        this.parentContentName = parentContentName;
        this.parentContentType = parentContentType;
    }

    public String getParentContentId() {
        return parentContentId;
    }

    public String getParentContentName() {
        return parentContentName;
    }

    public ParentContentType getParentContentType() {
        return parentContentType;
    }
}
