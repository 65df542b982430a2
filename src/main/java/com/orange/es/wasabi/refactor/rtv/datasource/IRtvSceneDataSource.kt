/*
 * Declares suspending reads of a page by external id and of a unified list, each returning a
 * Result2 that callers unwrap.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.model.UnifiedListDto
import com.orange.es.wasabi.refactor.rtv.model.vps.PageResponseDto

interface IRtvSceneDataSource {
    suspend fun getPage(externalId: String?): Result2<PageResponseDto>

    /**
     * Every filter and paging argument is nullable, so callers may leave any of them unset.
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
