// Stand-in for the FMA analytics library's UI element description, which is not in this tree: the
// element id, the navigation trigger and the view type that the UI logger reports, in the form of
// VOFmaUiParentContentInfo beside it.
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

public class VoFmaUiElementInfo {
    public enum UiNavigationTrigger {
        UNDEFINED,
        RC_SHORTCUT_BUTTON,
        UI_BUTTON
    }

    public enum UiViewType {
        MAIN,
        INTERMEDIATE,
        PLAYBACK,
        OTHER
    }

    private final String uiElementId;
    private final UiNavigationTrigger uiNavigationTrigger;
    private final UiViewType uiViewType;

    public VoFmaUiElementInfo(@NonNull String uiElementId, @NonNull UiNavigationTrigger uiNavigationTrigger, @NonNull UiViewType uiViewType) {
        this.uiElementId = uiElementId;
        this.uiNavigationTrigger = uiNavigationTrigger;
        this.uiViewType = uiViewType;
    }

    public String getUiElementId() {
        return uiElementId;
    }

    public UiNavigationTrigger getUiNavigationTrigger() {
        return uiNavigationTrigger;
    }

    public UiViewType getUiViewType() {
        return uiViewType;
    }
}
