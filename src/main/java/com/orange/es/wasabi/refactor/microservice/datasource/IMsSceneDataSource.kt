/*
 * Contract for the scene microservice calls: browsing, elements, grid and rows. Each suspends and
 * returns a Result2, so callers branch on Success or Failure rather than catching exceptions.
 */
package com.orange.es.wasabi.refactor.microservice.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.model.BrowsingDto
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import com.orange.es.wasabi.refactor.microservice.model.FilterItemDto
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import com.orange.es.wasabi.refactor.microservice.model.RowRequest
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto

interface IMsSceneDataSource {

    suspend fun browsing(browsingRequest: BrowsingRequest): Result2<BrowsingDto>

    suspend fun requestElements(elementRequest: ElementRequest): Result2<SceneRowsDto.Row>

    /**
     * Only this call takes its target url from the caller. The other calls leave addressing to the
     * implementation.
     */
    suspend fun requestGrid(gridRequest: GridRequest, url: String): Result2<FilterItemDto>

    suspend fun requestRows(rowRequest: RowRequest): Result2<SceneRowsDto>
}
