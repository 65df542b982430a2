/*
 * Serves video search by handing the query straight to the injected compass data source and
 * returning its Result2 unchanged, so any Failure it produces reaches the caller as is.
 */
package com.orange.es.wasabi.refactor.data.remote.search

import app.result2.Result2
import com.orange.es.wasabi.refactor.compass.search.datasource.ISearchCompassDataSource
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoDto
import com.orange.es.wasabi.refactor.compass.search.model.SearchVideoQuery

class SearchRemoteDataSource(
    private val compassDataSource: ISearchCompassDataSource
) : ISearchRemoteDataSource
{

    override suspend fun searchVideo(query: SearchVideoQuery): Result2<SearchVideoDto> {
        return compassDataSource.searchVideo(query)
    }
}
