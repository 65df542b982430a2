/*
 * Fulfils the scene remote contract by routing each call to one of three injected sources:
 * browsing, grids, rows and elements go to msSceneDataSource, line-up elements go to
 * iAggregatedContentDataSource, and page and unified-list requests go to rtvDataSource. No method
 * adds logic of its own; each returns the delegate's Result2 as is, so a Failure from a source
 * reaches the caller unchanged. The class holds no state beyond the three delegates, so its calls
 * are independent and may come in any order.
 */
package com.orange.es.wasabi.refactor.data.remote.scene

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.datasource.IMsSceneDataSource
import com.orange.es.wasabi.refactor.microservice.model.BrowsingDto
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import com.orange.es.wasabi.refactor.microservice.model.ElementRequest
import com.orange.es.wasabi.refactor.microservice.model.FilterItemDto
import com.orange.es.wasabi.refactor.microservice.model.GridRequest
import com.orange.es.wasabi.refactor.microservice.model.RowRequest
import com.orange.es.wasabi.refactor.microservice.model.SceneRowsDto
import com.orange.es.wasabi.refactor.microservice.model.UnifiedListDto
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvSceneDataSource
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto
import com.orange.es.wasabi.refactor.superAggregator.datasource.IAggregatedContentDataSource
import com.orange.es.wasabi.refactor.superAggregator.model.LineUpsElementDto

class SceneRemoteDataSource(
    private val msSceneDataSource: IMsSceneDataSource,
    private val rtvDataSource: IRtvSceneDataSource,
    private val iAggregatedContentDataSource: IAggregatedContentDataSource
) : ISceneRemoteDataSource {

    override suspend fun browsing(browsingRequest: BrowsingRequest): Result2<BrowsingDto> {
        return msSceneDataSource.browsing(browsingRequest)
    }

    /**
     * Maps onto the delegate's requestGrid and passes params and url in the same order.
     */
    override suspend fun requestGrids(params: GridRequest, url: String): Result2<FilterItemDto> {
        return msSceneDataSource.requestGrid(params, url)
    }

    override suspend fun requestRows(rowRequest: RowRequest): Result2<SceneRowsDto> {
        return msSceneDataSource.requestRows(rowRequest)
    }

    override suspend fun requestElements(elementRequest: ElementRequest): Result2<SceneRowsDto.Row> {
        return msSceneDataSource.requestElements(elementRequest)
    }

    override suspend fun getLineupsElements(
        entryPoint: String,
        resolution: String,
        offset: Int?,
        limit: Int?,
        imageKeys: String
    ): Result2<List<LineUpsElementDto>> {
        // These arguments are positional, so their order must match getLineUpsElements;
        // entryPoint, resolution and imageKeys are all String, so swapping two of them would still
        // compile but send the wrong values.
        return iAggregatedContentDataSource.getLineUpsElements(
            entryPoint,
            resolution,
            offset,
            limit,
            imageKeys
        )
    }

    // RTV
    override suspend fun getPage(entryPoint: String?): Result2<PageResponseDto> {
        // A null entryPoint is passed on untouched rather than replaced here.
        return rtvDataSource.getPage(entryPoint)
    }

    /**
     * Nulls from the caller reach rtvDataSource as they are, because this layer supplies no
     * defaults for paging, ordering or status.
     */
    override suspend fun getUnifiedList(externalCategoryId: String?,
                                        definitions: String?,
                                        filterEmptyCategories: Boolean?,
                                        from: Int?,
                                        count: Int?,
                                        status: String?,
                                        order: String?,
                                        orderBy: String?
    ): Result2<UnifiedListDto> {
        // Named arguments keep the same-typed parameters from being swapped.
        return rtvDataSource.getUnifiedList(
            externalCategoryId = externalCategoryId,
            definitions = definitions,
            filterEmptyCategories = filterEmptyCategories,
            from = from,
            count = count,
            status = status,
            order = order,
            orderBy = orderBy
        )
    }
}
