/*
 * Declares the browsing use cases as Kotlin suspend calls. Each takes a request or identifiers
 * plus a Continuation and resumes with a Result2 around its content model, while the returned
 * Object follows the suspend convention.
 */
package app.api2;

import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest;
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest;
import com.orange.es.wasabi.refactor.microservice.model.GridRequest;
import com.orange.es.wasabi.refactor.microservice.model.RowRequest;

import app.browsing.BrowsingContent;
import app.wam.WamElementsInfo;
import app.result2.Result2;
import wam.scene.DeferredRow;
import app.wam.video.WamPageInfo;
import app.analytics.wam2.WamFilterScene;
import app.analytics.wam2.WamHomeScene;
import app.analytics.wam2.WamUnifiedList;

import kotlin.coroutines.Continuation;

/**
 * Browsing UseCases
 */
public interface BrowsingApi {

    /**
     * Resumes with the browsing content for the request.
     */
    Object browsing(BrowsingRequest request, Continuation<? super Result2<BrowsingContent>> cont);

    /**
     * Pairs an ElementRequest with WamElementsInfo and resumes with a DeferredRow.
     */
    Object requestElements(ElementRequest request, WamElementsInfo elementsInfo, Continuation<? super Result2<DeferredRow>> cont);

    /**
     * Resumes with a WamFilterScene for the grid request and id.
     */
    Object requestGrids(GridRequest request, String id, Continuation<? super Result2<WamFilterScene>> cont);

    Object requestHomeScene(RowRequest request, Continuation<? super Result2<WamHomeScene>> continuation);

    Object getPage(String id, Continuation<? super Result2<WamPageInfo>> cont);

    /**
     * Builds the unified list.
     */
    Object getUnifiedList(String partial, String district, Boolean forceRefresh, Integer minReleaseYear, Integer maxReleaseYear, String uiObjectReference, String sort, String language, Continuation<? super Result2<WamUnifiedList>> cont);
}
