/*
 * Puts video search behind one suspend call that takes a SearchVideoQuery and returns the result
 * wrapped in Result2.
 */
package com.orange.es.wasabi.refactor.data.remote.search

import app.result2.Result2
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoDto
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery

interface ISearchRemoteDataSource {
    suspend fun searchVideo(query: SearchVideoQuery): Result2<SearchVideoDto>
}
