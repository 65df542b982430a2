/*
 * Contract for running a video search from a SearchVideoQuery, with the outcome reported as a
 * Result2 value.
 */
package com.orange.es.wasabi.refactor.compass.search.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoDto
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery

interface ISearchCompassDataSource {
    suspend fun searchVideo(query : SearchVideoQuery) : Result2<SearchVideoDto>
}
