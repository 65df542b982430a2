package com.orange.es.wasabi.refactor.compass.profile.datasource

import com.orange.es.wasabi.refactor.compass.profile.model.CreateProfileDto
import com.orange.es.wasabi.refactor.compass.profile.model.DefaultDto
import com.orange.es.wasabi.refactor.compass.profile.model.FrontEndAppsConfigDto

import result.ApiResult

/**
 * Each call reports failure as an ApiResult instead of throwing, so callers branch on Success or
 * Failure.
 */
interface IProfileCompassDataSource {
    suspend fun addProfile(
        name: String?,
        suspended: Int,
        type: String?,
        image: String?,
        property: String?
    ): ApiResult<CreateProfileDto>

    suspend fun deleteProfile(): ApiResult<DefaultDto>

    suspend fun optInProfile(): ApiResult<DefaultDto>

    suspend fun optOutProfile(): ApiResult<DefaultDto>

    suspend fun getFrontEndAppsConfig(): ApiResult<FrontEndAppsConfigDto>

}
