/*
 * Measures one screen of the app for analytics and sends the results as UI_NSR navigation events.
 * The constructor stamps a random view session id and the construction time, and fills a view
 * event with its metadata. onDisplayed and onLoaded then overwrite that event's enter and load
 * timing, and endView adds account data and the total duration before sending it. Between those
 * calls, each setFocus sends the previously focused component's event and opens a new one tied to
 * the same view session. viewEvent and componentEvent are the shared state, every public mutator
 * is synchronized on the instance, and endView clears both events.
 */
package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.UUID;

import org.json.JSONObject;

public class VoFmaUiView {
    private final String sessionId;
    /**
     * Construction time in milliseconds. recordLoadState measures every enter and load duration
     * from it, and an enter timestamp still equal to it means nothing has displayed the view yet.
     */
    private final long viewStart;
    private final String originSessionId;
    private final String searchSessionId;
    private final VoFmaUiContentInfo contentInfo;

    private String viewId = "N/A";
    private VoFmaUiElementInfo.UiNavigationTrigger navigationTrigger = VoFmaUiElementInfo.UiNavigationTrigger.UNDEFINED;
    private VoFmaUiElementInfo.UiViewType viewType = VoFmaUiElementInfo.UiViewType.OTHER;

    private JSONObject viewEvent = null;
    private JSONObject componentEvent = null;

    /**
     * Starts equal to viewStart and is moved to the display time (or to the first load time) by
     * recordLoadState; endView measures VIEW_SESSION_DURATION from it.
     */
    private long viewEnterTime;
    /**
     * Enter time of the component opened by the latest setFocus; endView times the pending
     * component from it.
     */
    private long componentStart;
    /**
     * Copy of componentStart taken once a new component event exists, read by the next setFocus to
     * close that component.
     */
    private long previousComponentStart;

    /**
     * Public constructor: creates a template of a View event in a newly generated session and with :
     * <code>elementInfo</code>: see {@link com.telvanex.analytics.ui.VoFmaUiElementInfo} VoFmaUiElementInfo
     * <code>originSessionId</code>: session identifier of the View that this new View replaces,
     * <code>contentInfo</code>: see {@link com.telvanex.analytics.ui.VoFmaUiContentInfo} VoFmaUiContentInfo
     * <code>searchSessionId</code>: session identifier of the search input session
     * <p>
     * Every View has a sessionId, begin time of the session, a view_id and a view type.
     * Other view parameters are optional.
     * 1. The session: a SessionId is automatically generated
     * 2. The view_id is the view identifier taken from the element info, "N/A" when not given
     * 3. The view type can be MAIN, INTERMEDIATE, PLAYBACK or OTHER, see UiViewType
     */

    public VoFmaUiView(VoFmaUiElementInfo elementInfo, String originSessionId,
                       VoFmaUiContentInfo contentInfo, String searchSessionId) {
        // Taken first, so the enter and load placeholders written below carry this same instant.
        viewStart = System.currentTimeMillis();
        // A fresh random id for each instance; component events copy it into VIEW_SESSION_ID to
        // tie them to this view.
        sessionId = UUID.randomUUID().toString();
        // A null elementInfo, or a null from any of its getters, keeps the field defaults "N/A",
        // UNDEFINED and OTHER.
        if (null != elementInfo) {
            String aViewId = elementInfo.getUiElementId();
            if (aViewId != null) viewId = aViewId;
            VoFmaUiElementInfo.UiNavigationTrigger aNavigationTrigger = elementInfo.getUiNavigationTrigger();
            if (aNavigationTrigger != null) navigationTrigger = aNavigationTrigger;
            VoFmaUiElementInfo.UiViewType aViewType = elementInfo.getUiViewType();
            if (aViewType != null) viewType = aViewType;
        }
        this.originSessionId = originSessionId;
        this.contentInfo = contentInfo;
        this.searchSessionId = searchSessionId;

        viewEnterTime = viewStart;
        try {
            // With no contentInfo, the metadata lookup gets a null parent content.
            viewEvent = VOFmaManager.getUiLogger().getJsonEventWithCommonMetadata(contentInfo != null ? contentInfo.getParentContent() : null, false);
            viewEvent.put("VIEW_ID", viewId);
            viewEvent.put("VIEW_SESSION_ID", sessionId);
            // A trigger constant with no case in navigationTriggerName is written as null.
            viewEvent.put("TRIGGER", navigationTriggerName(navigationTrigger));
            if (null != originSessionId) {
                viewEvent.put("ORIGIN_VIEW_SESSION_ID", originSessionId);
            }
            if (null != viewType) {
                viewEvent.put("VIEW_TYPE", viewTypeName(viewType));
            }
            if (null != searchSessionId) {
                viewEvent.put("SEARCH_SESSION_ID", searchSessionId);
            }
            if (null != contentInfo) {
                String contentId = contentInfo.getContentId();
                // Empty ids and names are left out, as are nulls.
                if (null != contentId && contentId.length() > 0) {
                    viewEvent.put("VIEW_CONTENT_ID", contentId);
                }
                String contentName = contentInfo.getContentName();
                if (null != contentName && contentName.length() > 0) {
                    viewEvent.put("VIEW_CONTENT_NAME", contentName);
                }
            }
            // WAS_RECOMMENDED is only ever written as true; its absence means not recommended or
            // no contentInfo.
            if (null != contentInfo && contentInfo.getWasRecommended()) {
                viewEvent.put("WAS_RECOMMENDED", true);
            }
            // Placeholders: both timestamps equal viewStart and both durations are 0. onDisplayed
            // and onLoaded treat a 0 duration as not yet recorded, and recordLoadState treats an
            // enter timestamp still equal to viewStart as not yet displayed.
            viewEvent.put("VIEW_ENTER_TIMESTAMP", viewEnterTime);
            viewEvent.put("VIEW_ENTER_DURATION", 0);
            viewEvent.put("VIEW_LOAD_TIMESTAMP", viewEnterTime);
            viewEvent.put("VIEW_LOAD_DURATION", 0);
        } catch (Exception e) {
            e.printStackTrace();
            // The constructor declares no checked exception, so sneakyThrow carries the checked
            // VOAnalyticsException out anyway. Any failure here, including one from getUiLogger,
            // ends construction.
            throw sneakyThrow(new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE));
        }
    }

    /**
     * Called when the VoFmaUiView is no longer needed: sends the view event and the pending component event.
     */
    public synchronized void endView(String aAccountId, String aProfileId, String aProfileType) {
        // A view that has already ended sends nothing again.
        if (viewEvent == null) {
            return;
        }
        // One timestamp closes both the view and the pending component, so both durations end at
        // the same instant.
        long currentTime = System.currentTimeMillis();

        try {
            if (aAccountId != null) viewEvent.put("ACCOUNT_ID", aAccountId);
            if (aProfileId != null) viewEvent.put("PROFILE_ID", aProfileId);
            if (aProfileType != null) viewEvent.put("PROFILE_TYPE", aProfileType);
            // Measured from viewEnterTime, not from construction. Example: built at 1000,
            // displayed at 1300 and ended at 5300 gives 4000.
            viewEvent.put("VIEW_SESSION_DURATION", (currentTime - viewEnterTime));
        } catch (Exception e) {
            // A failed put is printed, and the event is still sent with whatever fields it holds.
            e.printStackTrace();
        }
        // This call sits outside any try. Whatever logTypedEvent throws propagates from here,
        // skipping the component event and the clearing below, so viewEvent stays set.
        sendNsrEvent(viewEvent);

        try {
            if (componentEvent != null) {
                // The pending component is timed from its own start, componentStart.
                componentEvent.put("COMPONENT_SESSION_DURATION", (currentTime - componentStart));
                sendNsrEvent(componentEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing both events makes later endView, onDisplayed, onLoaded and recordLoadState
        // calls no-ops.
        viewEvent = null;
        componentEvent = null;
    }

    /**
     * return the sessionId of that view
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * return the ViewId of that view
     */
    public String getViewID() {
        return viewId;
    }

    /**
     * Records the view enter time; status tells whether the view was displayed successfully.
     */
    public synchronized void onDisplayed(boolean status) throws VOAnalyticsException {
        // The first call stores a nonzero VIEW_ENTER_DURATION, which blocks later calls. A call in
        // the same millisecond as construction stores 0, so a later call can overwrite it. If
        // onLoaded ran first and filled the enter fields, this returns without setting
        // INIT_LOAD_ERROR.
        if (viewEvent == null || viewEvent.optLong("VIEW_ENTER_DURATION", 0) != 0) return;
        recordLoadState(status, false);
    }

    /**
     * Records the view load time; status tells whether the view was loaded successfully.
     */
    public synchronized void onLoaded(boolean status) throws VOAnalyticsException {
        // Guarded the same way on VIEW_LOAD_DURATION, so only the first load with a nonzero
        // duration is kept.
        if (viewEvent == null || viewEvent.optLong("VIEW_LOAD_DURATION", 0) != 0) return;
        recordLoadState(status, true);
    }

    public synchronized void setFocus(@NonNull VoFmaUiElementInfo elementInfo) throws VOAnalyticsException {
        // Calling the getter dereferences elementInfo, so a null argument fails here with
        // NullPointerException before the previous component is sent.
        elementInfo.getUiElementId();
        // With no contentInfo, the component event gets no parent content and no content fields.
        startComponent(elementInfo, null);
    }

    /**
     * setFocus() method when called, sends the event of the previously focused Component and starts a new
     * Component event for the focused element;
     * <code>elementInfo</code>: see {@link com.telvanex.analytics.ui.VoFmaUiElementInfo} VOFmaUiElementInfo
     * <code>contentInfo</code>: see {@link com.telvanex.analytics.ui.VoFmaUiContentInfo} VoFmaUiContentInfo
     */
    public synchronized void setFocus(@NonNull VoFmaUiElementInfo elementInfo, @NonNull VoFmaUiContentInfo contentInfo) throws VOAnalyticsException {
        // Both getters dereference their arguments, so a null for either fails with
        // NullPointerException before any event changes.
        elementInfo.getUiElementId();
        contentInfo.getContentId();
        startComponent(elementInfo, contentInfo);
    }

    private synchronized void recordLoadState(boolean succeeded, boolean onLoad) throws VOAnalyticsException {
        if (viewEvent == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Enter and load durations both count from construction, not from viewEnterTime.
        long duration = (currentTime - viewStart);

        try {
            if (onLoad) {
                viewEvent.put("VIEW_LOAD_TIMESTAMP", currentTime);
                viewEvent.put("VIEW_LOAD_DURATION", duration);
                if (!succeeded) {
                    viewEvent.put("LOAD_ERROR", true);
                }
                // An enter timestamp still equal to viewStart means the display has not been
                // recorded, so the load also counts as the enter. Example: built at 1000 and
                // loaded at 1800 with no onDisplayed sets both timestamps to 1800 and both
                // durations to 800.
                if (viewEvent.optLong("VIEW_ENTER_TIMESTAMP", viewStart) == viewStart) {
                    viewEnterTime = currentTime;
                    viewEvent.put("VIEW_ENTER_TIMESTAMP", currentTime);
                    viewEvent.put("VIEW_ENTER_DURATION", duration);
                }
            } else {
                // The display branch always overwrites the enter fields and moves viewEnterTime,
                // which shortens the VIEW_SESSION_DURATION that endView computes.
                viewEnterTime = currentTime;
                viewEvent.put("VIEW_ENTER_TIMESTAMP", currentTime);
                viewEvent.put("VIEW_ENTER_DURATION", duration);
                if (!succeeded) {
                    viewEvent.put("INIT_LOAD_ERROR", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }
    }

    private void startComponent(VoFmaUiElementInfo elementInfo, VoFmaUiContentInfo contentInfo) throws VOAnalyticsException {
        // One timestamp both closes the previous component and opens this one, so consecutive
        // components leave no gap.
        componentStart = System.currentTimeMillis();
        try {
            // This is null on the first focus and after endView, so nothing is sent then. Unlike
            // the other methods, focusing still opens a component after endView.
            if (componentEvent != null) {
                // Example: a focus at 2000 followed by one at 2600 sends the first component with
                // COMPONENT_SESSION_DURATION 600.
                componentEvent.put("COMPONENT_SESSION_DURATION", (componentStart - previousComponentStart));
                sendNsrEvent(componentEvent);
            }
            componentEvent = VOFmaManager.getUiLogger().getJsonEventWithCommonMetadata(contentInfo != null ? contentInfo.getParentContent() : null, false);
            // Updated only after the new event is obtained, so it pairs with this component's
            // start when the next setFocus closes it.
            previousComponentStart = componentStart;
            String uiElId = elementInfo.getUiElementId();
            if (uiElId != null) {
                componentEvent.put("COMPONENT_ID", uiElId);
            } else {
                componentEvent.put("COMPONENT_ID", "N/A");
            }
            componentEvent.put("VIEW_SESSION_ID", sessionId);
            if (null != contentInfo) {
                String contentId = contentInfo.getContentId();
                if (null != contentId && contentId.length() > 0) {
                    componentEvent.put("COMPONENT_CONTENT_ID", contentId);
                }
                String contentName = contentInfo.getContentName();
                if (null != contentName && contentName.length() > 0) {
                    componentEvent.put("COMPONENT_CONTENT_NAME", contentName);
                }
            }
            VoFmaUiElementInfo.UiNavigationTrigger aNavigationTrigger = elementInfo.getUiNavigationTrigger();
            // Unlike in the constructor, this trigger is not defaulted. A null trigger makes the
            // switch in navigationTriggerName throw NullPointerException, which the catch below
            // turns into VOAnalyticsException.
            componentEvent.put("TRIGGER", navigationTriggerName(aNavigationTrigger));
            componentEvent.put("COMPONENT_ENTER_TIMESTAMP", componentStart);
        } catch (Exception e) {
            e.printStackTrace();
            throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
        }
    }

    private String navigationTriggerName(VoFmaUiElementInfo.UiNavigationTrigger uiNavigationTrigger) {
        // Switching on a null enum throws NullPointerException; a constant without a case returns
        // null.
        switch (uiNavigationTrigger) {
            case UNDEFINED:
                return "UNDEFINED";
            case RC_SHORTCUT_BUTTON:
                return "RC_SHORTCUT_BUTTON";
            case UI_BUTTON:
                return "UI_BUTTON";
            default:
                return null;
        }
    }

    private String viewTypeName(VoFmaUiElementInfo.UiViewType uiViewType) {
        // Same pattern as navigationTriggerName: a null input throws, and an unlisted constant
        // returns null.
        switch (uiViewType) {
            case MAIN:
                return "MAIN";
            case INTERMEDIATE:
                return "INTERMEDIATE";
            case PLAYBACK:
                return "PLAYBACK";
            case OTHER:
                return "OTHER";
            default:
                return null;
        }
    }

    private static void sendNsrEvent(JSONObject nsrEvent) {
        try {
            // Every event from this class goes out as an INFO NAVIGATION event of type UI_NSR.
            VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "UI_NSR", nsrEvent);
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged, so callers of endView and
            // setFocus can see checked exceptions those methods do not declare.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so no cast happens at runtime and
        // the original throwable propagates. The RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
