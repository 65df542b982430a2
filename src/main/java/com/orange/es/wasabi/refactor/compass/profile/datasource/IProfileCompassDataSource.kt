package com.orange.es.wasabi.refactor.compass.profile.datasource

import com.orange.es.wasabi.refactor.compass.profile.model.CreateProfileDto
import com.orange.es.wasabi.refactor.compass.profile.model.DefaultDto
import com.orange.es.wasabi.refactor.compass.profile.model.FrontEndAppsConfigDto

import app.result2.Result2

/**
 * Each call reports failure as an Result2 instead of throwing, so callers branch on Success or
 * Failure.
 */
interface IProfileCompassDataSource {
    suspend fun addProfile(
        name: String?,
        suspended: Int,
        type: String?,
        image: String?,
        property: String?
    ): Result2<CreateProfileDto>

    suspend fun deleteProfile(): Result2<DefaultDto>

    suspend fun optInProfile(): Result2<DefaultDto>

    suspend fun optOutProfile(): Result2<DefaultDto>

    suspend fun getFrontEndAppsConfig(): Result2<FrontEndAppsConfigDto>

}
