package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Search result logger.
 */
public class SearchResult {
    /**
     * A fresh random id per instance ties the summary and every suggestion event of one search
     * together.
     */
    private String sessionId = null;

    // Search term
    private String searchedTerm = null;
    private VoFmaUiLogger.SearchType searchType = VoFmaUiLogger.SearchType.UNDEFINED;
    private int resultCount = 0;

    // Suggestion
    private String suggestedContentId = null;
    private String suggestedContentName = null;
    private VOFmaUiParentContentInfo suggestedContentParent = null;

    /**
     * Holds the summary payload; it is set to null after the first submit so the summary is sent
     * at most once.
     */
    private JSONObject searchEventData = new JSONObject();

    /**
     * Initializes a new instance of the class.
     *
     * @param searchedTerm The term that has been searched.
     * @param searchType   The search type.
     * @param resultCount  The number of results that the search returned.
     */
    public SearchResult(final String searchedTerm, final VoFmaUiLogger.SearchType searchType, final int resultCount) {
        // Generated here so every event from this search, summary and suggestions alike, carries
        // the same session id.
        this.sessionId = UUID.randomUUID().toString();
        this.searchedTerm = searchedTerm;
        this.searchType = searchType;
        this.resultCount = resultCount;
    }

    /**
     * Shared by the click, favorite and order entry points; the action word becomes part of the
     * event keys, so "CLICK" yields SUGGESTION_CLICK_ID and SUGGESTION_CLICK.
     */
    private void recordSuggestion(final VoFmaUiContentInfo suggestion, final VoFmaUiLogger.SearchType searchType, String action) throws VOAnalyticsException {
        try {
            String result = suggestion.getContentId() + " " + searchType;

            // Id and name are both required because they become event values; a missing one fails
            // with ERROR_BAD_ARGUMENTS before any state changes.
            if ((suggestion.getContentId() == null) || (suggestion.getContentName() == null)) {
                throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
            }

            // The last recorded suggestion overwrites these fields, so the getters reflect only
            // the most recent click, favorite or order.
            this.suggestedContentId = suggestion.getContentId();
            this.suggestedContentName = suggestion.getContentName();
            // The parent may be null when the content info never had setParentContent called.
            this.suggestedContentParent = suggestion.getParentContent();

            JSONObject suggestionEventData = null;

            try {
                // Any failure building the payload, including a null searchType at name(), is
                // reported as ERROR_GENERAL_FAILURE and nothing is sent.
                suggestionEventData = VOFmaManager.getUiLogger().getJsonEventWithCommonMetadata(this.suggestedContentParent, false);
                suggestionEventData.put("SEARCH_SESSION_ID", this.sessionId);
                suggestionEventData.put("SUGGESTION_" + action + "_ID", this.suggestedContentId);
                suggestionEventData.put("SUGGESTION_" + action, this.suggestedContentName);
                suggestionEventData.put("SUGGESTION_TYPE", searchType.name());
            } catch (final Exception e) {
                e.printStackTrace();
                throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
            }

            // Sent immediately, independent of submitSummary, so suggestion events can precede the
            // summary.
            sendTypedEvent(suggestionEventData);
        } catch (final VOAnalyticsException e) {
            throw e;
        }
    }

    public String getSearchedTerm() {
        return this.searchedTerm;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSuggestedContentId() {
        return this.suggestedContentId;
    }

    public String getSuggestedContentName() {
        return this.suggestedContentName;
    }

    public VOFmaUiParentContentInfo getSuggestedContentParentInfo() {
        return this.suggestedContentParent;
    }

    /**
     * Record a search result that the user has clicked.
     *
     * @param suggestion Suggested content
     * @param searchType The search type.
     * @throws VOAnalyticsException Failed to register click event.
     */
    public void registerClick(@NonNull final VoFmaUiContentInfo suggestion, @NonNull final VoFmaUiLogger.SearchType searchType) throws VOAnalyticsException {
        recordSuggestion(suggestion, searchType, "CLICK");
    }

    /**
     * Record a search result that the user has marked as his favorite.
     *
     * @param suggestion Favorite suggestion.
     * @param searchType The search type.
     * @throws VOAnalyticsException Failed to record favorite event.
     */
    public void registerFavorite(@NonNull final VoFmaUiContentInfo suggestion, @NonNull final VoFmaUiLogger.SearchType searchType) throws VOAnalyticsException {
        recordSuggestion(suggestion, searchType, "FAVORITE");
    }

    /**
     * Record a search result that the user has ordered.
     *
     * @param suggestion Ordered suggestion.
     * @param searchType The search type.
     * @throws VOAnalyticsException Failed to record order event.
     */
    public void registerOrder(@NonNull final VoFmaUiContentInfo suggestion, @NonNull final VoFmaUiLogger.SearchType searchType) throws VOAnalyticsException {
        recordSuggestion(suggestion, searchType, "ORDER");
    }

    /**
     * Submit the search item summary into Analytics.
     */
    public void submitSummary() {
        // A second call, or a search built with a null term, sends nothing.
        if ((this.searchEventData == null) || (this.searchedTerm == null))
            return;

        try {
            // A failure filling a field is only printed; the summary is still sent with whatever
            // was put.
            this.searchEventData.put("SEARCH_SESSION_ID", this.sessionId);
            this.searchEventData.put("SEARCH_TERM", this.searchedTerm);
            this.searchEventData.put("SEARCH_TYPE", this.searchType);
            this.searchEventData.put("SEARCH_RESULT_COUNT", this.resultCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sending happens before clearing, so if sending throws, the payload stays and a later
        // call can retry.
        sendTypedEvent(this.searchEventData);
        // Marks the summary as sent; later calls return early at the null check.
        this.searchEventData = null;
    }

    private void sendTypedEvent(final JSONObject data) {
        try {
            // Every event from this class goes out as an info-level SEARCH event under the same
            // "UI_TSR" name.
            VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.SEARCH, "UI_TSR", data);
        } catch (final Exception e) {
            // Lets a checked exception from logging escape although neither this method nor
            // submitSummary declares it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception propagates unwrapped; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
