package com.telvanex.analytics.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI Logger to be used in order to track user interaction with the UI in the various applications.
 */
public class VoFmaUiLogger {
	/**
	 * All session state is static and shared by every caller, including the account, profile,
	 * search session and current view.
	 */
	private static String accountId = "";

    private static String profileId;
    private static String profileType; 
    private static String searchSessionId;
    private static VoFmaUiView currentView;

    /**
     * The constant name is what is logged as THIRD_PARTY_TRIGGER.
     */
    public static enum UiThirdPartyTrigger {
    	CAROUSEL, NOTIFICATION, RC_BUTTON, SEARCH, UI_BUTTON, VOICE_ASSISTANT
    }

    public static enum SearchType {
    	UNDEFINED,
    	CONTENT,
    	CONTENT_MOVIE,
    	CONTENT_SEASON,
    	CONTENT_EPISODE,
    	CONTENT_PROGRAM,
    	CAST,
    	CAST_ACTOR,
    	CAST_DIRECTOR
    }
    
    public static enum PaymentType {
    	CRM, 
    	POST_PAID
    }
    
    public static enum PaymentStatus {
    	SUCCESS, 
    	ERROR, 
    	CANCELLED
    }
    
    /**
     * Set once by init and never reset here.
     */
    private static VoFmaUiLogger instance;    
    

    /**
     * Init VoFmaUiLogger. Returns the VoFmaUiLogger instance.
     * 
     * @return VoFmaUiLogger instance.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public static synchronized VoFmaUiLogger init() throws VOAnalyticsException {
    	// A second init fails with ERROR_ALREADY_DONE instead of returning the existing instance.
    	if (instance != null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_ALREADY_DONE);
    	}
    	
    	instance = new VoFmaUiLogger();
    	
    	return instance;
    }
    
    private VoFmaUiLogger() {}
    
    /**
     * Register navigation login to the service.
     * 
     * @param newAccountId Account id used for the login.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void login(@NonNull String newAccountId) throws VOAnalyticsException {
    	// A null or empty id is ignored with no event and no state change.
    	if (newAccountId == null || newAccountId.length() == 0) {
    		return;
    	}
    	
    	JSONObject jsonEventObj = new JSONObject();
    	
    	// Shared state changes before the event is built, so a JSON failure below still leaves the
    	// new account set and the profile cleared.
    	accountId = newAccountId;
    	// A new login drops the previous profile; setProfile must be called again to tag events
    	// with a profile.
    	profileId = null;
    	profileType = null;
	    
	    try {
			jsonEventObj.put("LOGIN_ACCOUNT_ID", newAccountId);
			
	        if(currentView != null){
	        	jsonEventObj.put("VIEW_SESSION_ID", currentView.getSessionId());
	        }    
	         
	        jsonEventObj.put("LOG_TIMESTAMP", System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();			
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}

	    logNavigation(jsonEventObj);    	
    }
    
    /**
     * Register navigation logout from the service.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void logout() throws VOAnalyticsException {
    	// accountId starts empty, so logout before any login sends nothing.
    	if(this.accountId == null || this.accountId.length() == 0) {
    		return;
    	}

    	JSONObject jsonEventObj = new JSONObject();

    	try {
    		jsonEventObj.put("LOGOUT_ACCOUNT_ID", this.accountId);
        
        	if(currentView != null){
        		jsonEventObj.put("VIEW_SESSION_ID", currentView.getSessionId());
        	}    
        
        	// The account is read into the event first and cleared only after that. A second
        	// logout then finds it null and returns without logging.
        	this.accountId = null;
        	profileId = null;
        	profileType = null;
    	
        	jsonEventObj.put("LOG_TIMESTAMP", System.currentTimeMillis());
    	} catch (Exception e) {
    		e.printStackTrace();    			
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
    	}
    	
    	logNavigation(jsonEventObj);
    }
    
    /**
     * Set the profile.
     * 
     * @param profileId Profile id in use for this user.
     * @param profileType Profile type in use for this user.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void setProfile(@NonNull String profileId, @NonNull String profileType) throws VOAnalyticsException {
    	// A null id or type is ignored silently rather than rejected.
    	if (profileId == null || profileType == null) {
    		return;
    	}
    	
    	JSONObject jsonEventObj = new JSONObject();
    	
    	VoFmaUiLogger.profileId = profileId;
    	VoFmaUiLogger.profileType = profileType;
	    
	    try{
	    	// The account is written as is; after logout it is null, whereas
	    	// getJsonEventWithCommonMetadata skips null or empty values.
	    	jsonEventObj.put("ACCOUNT_ID", accountId);
	    	jsonEventObj.put("PROFILE_ID", profileId);
	    	jsonEventObj.put("PROFILE_TYPE", profileType);
	        
	        if(currentView != null){
	        	jsonEventObj.put("VIEW_SESSION_ID", currentView.getSessionId());
	        }
	        
	        // Profile events use SET_PROFILE_TIMESTAMP rather than LOG_TIMESTAMP.
	        jsonEventObj.put("SET_PROFILE_TIMESTAMP", System.currentTimeMillis());
	    } catch (Exception e) {
	    	e.printStackTrace();			
	    	throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
	    }

	    logNavigation(jsonEventObj);    	
    }
    
    /**
     * Register that a 3rd party app was launched.
     * 
     * @param thirdPartyName Third Party name.
     * @param trigger 3rd Party trigger.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void openThirdPartyApp(String thirdPartyName, UiThirdPartyTrigger trigger) throws VOAnalyticsException {
    	// a null trigger fails here, before the generic error handling below
    	Objects.requireNonNull(trigger);
    	
    	try {
			JSONObject jsonEventObj = getJsonEventWithCommonMetadata();    	
			jsonEventObj.put("THIRD_PARTY", thirdPartyName);
			jsonEventObj.put("THIRD_PARTY_TRIGGER", trigger.name());
			
			logNavigation(jsonEventObj); 
		} catch (Exception e1) {
			e1.printStackTrace();			
			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
		}
    }
    
    /**
     * Close the current UI view.
     *  
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void end() throws VOAnalyticsException {
    	// After end there is no current view. The next started view has no parent, and events
    	// carry no view ids.
    	if(currentView != null) {
    		currentView.endView(accountId, profileId, profileType);
    		currentView = null;
    	}
    }

    /**
     * Each helper below sends at info severity with a fixed event type and tag; only the payload
     * differs.
     */
    private static void logNavigation(JSONObject jsonObject) throws VOAnalyticsException {
    	VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.NAVIGATION, "UI_NSR", jsonObject);
    }
    
    private static void logPurchase(JSONObject jsonObject) throws VOAnalyticsException {
    	VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.PURCHASE, "UI_PURCHASE", jsonObject);
    }    
    
    private static void logRecommended(JSONObject jsonObject) throws VOAnalyticsException {
    	VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.RECOMMENDED, "UI_RECOMMENDED", jsonObject);
    }
    
    private static void logContentRating(JSONObject jsonObject) throws VOAnalyticsException {
    	VOFmaManager.logTypedEvent(VOFmaManager.VOEventSeverity.SEVERITY_INFO, VOFmaManager.VOEventType.CONTENT_RATING, "UI_CONTENT_RATING", jsonObject);
    }

    /**
     * Logs a search and returns its result holder, which can later be passed to
     * startLoadingUiView. The summary is sent inside the lock; the result is returned only when
     * totalResults is above zero.
     */
    public SearchResult searchTerm(@NonNull String searchedTerm, @NonNull SearchType searchType, int totalResults) throws VOAnalyticsException {
    	SearchResult result = null;
    	
    	synchronized (this) {
    		if(searchedTerm == null) {
    			throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    		}

    		result = new SearchResult(searchedTerm, searchType, totalResults);
        
    		result.submitSummary();
    	}
     
    	// The search summary is submitted even when there are no results. Callers then get null
    	// and cannot open a view from that search.
    	return totalResults > 0 ? result : null;
   }
    
    /**
     * Opens a view with no reason content and no search session.
     */
    public synchronized VoFmaUiView startLoadingUiView(@NonNull VoFmaUiElementInfo currentUiElement) throws VOAnalyticsException {
    	if (currentUiElement == null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    	}
    	
        return startView(currentUiElement, null, null);
    } 
    
    /**
     * Opens a view whose reason is the given content, with no search session.
     */
    public synchronized VoFmaUiView startLoadingUiView(@NonNull VoFmaUiElementInfo currentUiElement, @NonNull VoFmaUiContentInfo currentUiContent) throws VOAnalyticsException {
    	if (currentUiElement == null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    	}

    	// a null content fails here
    	Objects.requireNonNull(currentUiContent);
       
        return startView(currentUiElement, currentUiContent, null);
    } 

    /**
     * Opens a view reached from a search. The suggested content becomes the view's reason only
     * when both its id and name are present. The search session id is carried into the view and
     * into later events.
     */
    public synchronized VoFmaUiView startLoadingUiView(@NonNull VoFmaUiElementInfo currentUiElement, @NonNull SearchResult searchResult) throws VOAnalyticsException {
    	VoFmaUiContentInfo viewContent = null;
    	
    	if (currentUiElement == null || searchResult == null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    	}

    	String suggestedContendId = searchResult.getSuggestedContentId();
    	String suggestedContentName = searchResult.getSuggestedContentName();
    	
    	if(suggestedContendId != null && suggestedContentName != null){
    		viewContent = new VoFmaUiContentInfo(suggestedContendId, suggestedContentName);
    		// Parent info is attached only when the suggested content itself was built, so without
    		// it a suggestion's parent is dropped.
    		VOFmaUiParentContentInfo suggestedContentParentInfo = searchResult.getSuggestedContentParentInfo();
    		if (suggestedContentParentInfo != null) {
    			viewContent.setParentContent(suggestedContentParentInfo);
    		}
    	}
        
        return startView(currentUiElement, viewContent, searchResult.getSessionId());
    } 
 
    private VoFmaUiView startView(VoFmaUiElementInfo uiElement, VoFmaUiContentInfo reason, String searchSessionId) {      
    	String parentViewSessionId = null;
    	
    	// Every view start overwrites the search session, so opening a view that did not come from
    	// a search clears any earlier search id from later events.
    	VoFmaUiLogger.searchSessionId = searchSessionId;
    	
        // The outgoing view is closed with the account and profile in effect right now, and its
        // session id becomes the parent of the new view. This chains views into a navigation path.
        if(currentView != null){
        	parentViewSessionId = currentView.getSessionId();
        	currentView.endView(accountId, profileId, profileType);
        }

        currentView = new VoFmaUiView(uiElement, parentViewSessionId, reason, searchSessionId);

        return currentView;
    }
    
    /**
     * Register recommended click.
     * 
     * @param content VoFmaUiContentInfo object which contains all the information related to the content to register.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public void registerRecommendedClick(@NonNull VoFmaUiContentInfo content) throws VOAnalyticsException {   	
    	logRecommendedEvent(content, "CLICK");
    }
    
    /**
     * Register recommended order.
     * 
     * @param content VoFmaUiContentInfo object which contains all the information related to the content to register.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public void registerRecommendedOrder(@NonNull VoFmaUiContentInfo content) throws VOAnalyticsException {
    	logRecommendedEvent(content, "ORDER");
    }

    /**
     * Register recommended favorite.
     * 
     * @param content VoFmaUiContentInfo object which contains all the information related to the content to register.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public void registerRecommendedFavorite(@NonNull VoFmaUiContentInfo content) throws VOAnalyticsException {   
    	logRecommendedEvent(content, "FAVORITE");    	
    }
    
    private void logRecommendedEvent(VoFmaUiContentInfo content, String eventType) throws VOAnalyticsException {
    	// Argument errors are thrown before the try block, so they reach the caller as
    	// ERROR_BAD_ARGUMENTS and are not rewrapped as ERROR_GENERAL_FAILURE.
    	if(content == null || content.getContentId() == null || content.getContentName() == null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    	}
    	
    	String recommendedContentId = content.getContentId();
    	String recommendedContentName = content.getContentName();
    	
    	try{
    		JSONObject jsonEventObj = getJsonEventWithCommonMetadata(content.getParentContent());
    		// The key embeds the action, e.g. "CLICK" gives RECOMMENDED_CLICK_ID and
    		// RECOMMENDED_CLICK_NAME.
    		jsonEventObj.put("RECOMMENDED_" + eventType + "_ID", recommendedContentId);
    		jsonEventObj.put("RECOMMENDED_" + eventType + "_NAME", recommendedContentName);
    		
    		logRecommended(jsonEventObj);
    	} catch(Exception e) {
    		e.printStackTrace();     	
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
    	}	        
    }
    
    /**
     * Register content rating.
     * 
     * @param content VoFmaUiContentInfo object which contains all the information related to the rated content.
     * @param contentRating Content rating.
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void setContentRating(@NonNull VoFmaUiContentInfo content, int contentRating) throws VOAnalyticsException {
    	if(content == null || content.getContentId() == null || content.getContentName() == null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    	}
    	
    	String ratedContentId = content.getContentId();
    	String ratedContentName = content.getContentName();
    	
	   	try{
	   		JSONObject jsonEventObj = getJsonEventWithCommonMetadata(content.getParentContent());
	    	jsonEventObj.put("CONTENT_RATING_ID", ratedContentId);
	    	jsonEventObj.put("CONTENT_RATING_NAME", ratedContentName);
	    	// The rating is logged as given; no range is enforced here.
	    	jsonEventObj.put("CONTENT_RATING", contentRating);
	    	
	    	logContentRating(jsonEventObj);
	    } catch (Exception e) {
	    	e.printStackTrace();     	
	    	throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
	    }
    }    
            
    /**
     * Register purchase.
     * 
     * @param content VoFmaUiContentInfo object which contains all the information related to the purchased content.
     * @param paymentType Payment type (CRM or POST_PAID).
     * @param paymentStatus Payment status (SUCCESS, ERROR or CANCELLED).
     * @param purchaseStep Purchase step.
     * @param purchasedPackageName Purchased package name. (CAN BE NULL)
     * @param purchasePackageDuration Purchase package duration. (CAN BE NULL)
     * @param errorMessage Error message. (CAN BE NULL)
     * 
     * @throws VOAnalyticsException Variable exception depending on the error encountered
     */
    public synchronized void registerPurchase(@NonNull VoFmaUiContentInfo content, @NonNull PaymentType paymentType, @NonNull PaymentStatus paymentStatus, @NonNull String purchaseStep, @Nullable String purchasedPackageName, @Nullable Integer purchasePackageDuration, @Nullable String errorMessage) throws VOAnalyticsException {
    	if(content == null || content.getContentId() == null || content.getContentName() == null || paymentType == null || paymentStatus == null || purchaseStep == null) {
    		throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_BAD_ARGUMENTS);
    	}
    		
       	String purchasedContentId = content.getContentId();
       	String purchasedContentName = content.getContentName();
    	
	   	try{
	   		JSONObject jsonEventObj = getJsonEventWithCommonMetadata(content.getParentContent());
	    	jsonEventObj.put("PURCHASE_CONTENT_ID", purchasedContentId);
	    	jsonEventObj.put("PURCHASE_CONTENT_NAME", purchasedContentName);	    	
	    	// Payment type and status are put as enum objects, whereas the third party trigger is
	    	// put through name().
	    	jsonEventObj.put("PAYMENT_TYPE", paymentType);
	    	jsonEventObj.put("PAYMENT_STATUS", paymentStatus);
	    	jsonEventObj.put("PURCHASE_STEP", purchaseStep);
	    	// Optional fields are added only when non-null, so consumers must treat a missing key
	    	// as not provided.
	    	if(purchasedPackageName != null) {
	    		jsonEventObj.put("PURCHASE_PACKAGE_NAME", purchasedPackageName);
	    	}
	    	if(purchasePackageDuration != null) {
	    		jsonEventObj.put("PURCHASE_DURATION", purchasePackageDuration);
	    	}
	    	if(errorMessage != null) {
	    		jsonEventObj.put("PURCHASE_ERROR_MSG", errorMessage);
	    	}
	    	// WAS_RECOMMENDED is written only when true; its absence means the content was not
	    	// recommended.
	    	if(content.getWasRecommended()){
	    		jsonEventObj.put("WAS_RECOMMENDED", true);
	    	}
	    	logPurchase(jsonEventObj);
	    } catch (Exception e) {
	    	e.printStackTrace();     	
	    	throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE);
	    }
    }
    
    /**
     * Return a JSONObject filled with common metadata.
     * 
     * @return JSONObject filled with common metadata.
     * 
     * @throws JSONException
     */
    public JSONObject getJsonEventWithCommonMetadata() throws JSONException {
    	// Includes UI context and no parent content.
    	return getJsonEventWithCommonMetadata(null, true);
    }
    
    /**
     * Return a JSONObject filled with common metadata.
     * 
     * @param parentContentInfo Parent content info.
     * 
     * @return JSONObject filled with common metadata.
     * 
     * @throws JSONException
     */
    public JSONObject getJsonEventWithCommonMetadata(VOFmaUiParentContentInfo parentContentInfo) throws JSONException {
    	return getJsonEventWithCommonMetadata(parentContentInfo, true);
    }
    
    /**
     * Return a JSONObject filled with common metadata.
     * 
     * @param parentContentInfo Parent content info.
     * @param includeUiContext Include UI context.
     * 
     * @return JSONObject filled with common metadata.
     * 
     * @throws JSONException
     */
    public JSONObject getJsonEventWithCommonMetadata(VOFmaUiParentContentInfo parentContentInfo, boolean includeUiContext) throws JSONException {
    	JSONObject jsonEventObj = new JSONObject();
    	
    	// With includeUiContext false, the event carries only the parent content fields, if any.
    	if(includeUiContext) {
    		// Null and empty values are both left out rather than sent as blank keys.
    		if(accountId != null && !accountId.isEmpty()) {
    			jsonEventObj.put("ACCOUNT_ID", accountId);
    		}
    		
    		if(profileId != null && !profileId.isEmpty()) {
    			jsonEventObj.put("PROFILE_ID", profileId);
    		}
    		
    		if(profileType != null && !profileType.isEmpty()) {
    			jsonEventObj.put("PROFILE_TYPE", profileType);
    		}
    		
    		// Both view keys come from the same current view, so they are either both present or
    		// both absent.
    		if(currentView != null) {
        		jsonEventObj.put("VIEW_SESSION_ID", currentView.getSessionId());
        		jsonEventObj.put("VIEW_ID", currentView.getViewID());
        	}
    		
    		// Empty search ids are still written; only null is skipped.
    		if(searchSessionId != null) {
    			jsonEventObj.put("SEARCH_SESSION_ID", searchSessionId);
    		}
    	}
    	
    	// All three parent fields are written together whenever parent info is given, even if some
    	// of its values are null.
    	if (parentContentInfo != null) {
    		String parentContentId = parentContentInfo.getParentContentId();
    		String parentContentName = parentContentInfo.getParentContentName();
    		VOFmaUiParentContentInfo.ParentContentType type = parentContentInfo.getParentContentType();
    		
    		jsonEventObj.put("PARENT_CONTENT_ID", parentContentId);
    		jsonEventObj.put("PARENT_CONTENT_NAME", parentContentName);
    		jsonEventObj.put("PARENT_CONTENT_TYPE", type);
    	}
    	
    	return jsonEventObj;
    }
}
