/*
 * Declares the remote contract for scene content as suspend calls that each wrap a transfer object
 * in Result2, so callers inspect success or failure on the returned value.
 */
package com.orange.es.wasabi.refactor.data.remote.scene

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.model.BrowsingDto
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import com.orange.es.wasabi.refactor.microservice.model.FilterItemDto
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import com.orange.es.wasabi.refactor.microservice.model.RowRequest
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto
import com.orange.es.wasabi.refactor.microservice.model.UnifiedListDto
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import com.orange.es.wasabi.refactor.superAggregator.model.LineUpsElementDto

interface ISceneRemoteDataSource {
    suspend fun browsing(browsingRequest: BrowsingRequest): Result2<BrowsingDto>
    /**
     * The grid address comes from the caller in url rather than from the GridRequest itself.
     */
    suspend fun requestGrids(params: GridRequest,url:String) : Result2<FilterItemDto>
    suspend fun requestRows(
        rowRequest: RowRequest
    ): Result2<SceneRowsDto>
    /**
     * Returns a single SceneRowsDto.Row, the same row type that requestRows delivers inside
     * SceneRowsDto.
     */
    suspend fun requestElements(elementRequest: ElementRequest): Result2<SceneRowsDto.Row>
    /**
     * offset and limit are nullable, so paging can be left out, while entryPoint, resolution and
     * imageKeys must always be given.
     */
    suspend fun getLineupsElements(
        entryPoint: String,
        resolution: String,
        offset: Int?,
        limit: Int?,
        imageKeys: String
    ): Result2<List<LineUpsElementDto>>

    // RTV
    suspend fun getPage(
        entryPoint: String?,
    ): Result2<PageResponseDto>

    /**
     * Every query parameter is nullable, so callers may omit any of them.
     */
    suspend fun getUnifiedList(
        externalCategoryId: String?,
        definitions: String?,
        filterEmptyCategories: Boolean?,
        from: Int?,
        count: Int?,
        status: String?,
        order: String?,
        orderBy: String?
    ): Result2<UnifiedListDto>
}
