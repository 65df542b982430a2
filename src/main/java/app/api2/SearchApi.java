/*
 * Runs a video search query as a suspend call; two booleans set enableBlock and adult exclusion.
 */
package app.api2;

import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery;

import app.result2.Result2;
import app.wam.search.WamSearchVideos;

import kotlin.coroutines.Continuation;

public interface SearchApi {
    Object searchVideo(SearchVideoQuery searchQuery, boolean enableBlock, boolean excludeAdult, Continuation<? super Result2<WamSearchVideos>> cont);
}
