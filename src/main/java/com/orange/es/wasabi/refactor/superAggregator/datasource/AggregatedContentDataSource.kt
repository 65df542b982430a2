/*
 * Calls SaEndPoint and turns every outcome into a Result2. A 2xx reply with a body becomes
 * Success. Any other reply becomes Failure wrapping an HttpException built from the response. A
 * thrown exception becomes Failure as well.
 */
package com.orange.es.wasabi.refactor.superAggregator.datasource

import com.orange.es.wasabi.refactor.rtv.model.EntityAvailabilitiesDto
import com.orange.es.wasabi.refactor.superAggregator.api.SaEndPoint
import com.orange.es.wasabi.refactor.superAggregator.model.LineUpsElementDto
import app.result2.Result2
import retrofit2.HttpException

internal class AggregatedContentDataSource(
    private val saEndPoint: SaEndPoint
) : IAggregatedContentDataSource {

    override suspend fun getEntityAvailabilities(
        universalId: String?,
        progress: String?
    ): Result2<List<EntityAvailabilitiesDto>> = try {
        // Only universalId and progress are forwarded, so client json, limit 100 and occurrences
        // SINGLE come from the endpoint defaults.
        val response = saEndPoint.getEntityAvailabilities(
            universalId = universalId,
            progress = progress
        )

        // A 2xx reply with a null body also falls to the else branch, giving an HttpException that
        // carries the 2xx code.
        if (response.raw().isSuccessful && response.body() != null) {
            Result2.Success(response.body()!!)
        } else {
            Result2.Failure(HttpException(response))
        }

    } catch (e: Exception) {
        Result2.Failure(e)
    }

    override suspend fun getLineUpsElements(
        entryPoint: String?,
        resolution: String?,
        offset: Int?,
        limit: Int?,
        imageKeys: String?
    ): Result2<List<LineUpsElementDto>> = try {
        // A null entryPoint makes Retrofit throw for the path parameter, and the catch below turns
        // that into a Failure.
        val response = saEndPoint.getLineUpsElements(
            id = entryPoint,
            resolution = resolution,
            offset = offset,
            limit = limit,
            imageKeys = imageKeys
        )

        if (response.raw().isSuccessful && response.body() != null) {
            Result2.Success(response.body()!!)
        } else {
            Result2.Failure(HttpException(response))
        }

    } catch (e: Exception) {
        Result2.Failure(e)
    }
}
