/*
 * Turns each MssEndPoint request into a Result2 value, so callers get a Success or Failure instead
 * of a thrown exception. Every method follows one path: await the suspend call, accept it only
 * when the HTTP status is successful and the parsed body is non-null, and otherwise return a
 * Failure. A Failure holds either an HttpException built from the response, which keeps its status
 * code and message, or the exception thrown while sending or reading the request. The only state
 * is the endpoint, so calls need no particular order.
 */
package com.orange.es.wasabi.refactor.microservice.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.api.MssEndPoint
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.OTTResponseCatalogsDto
import retrofit2.HttpException

class MsUserDataSource(private val msApi: MssEndPoint) :
    IMsUserDataSource {

    /**
     * Returns the OTTResponseCatalogsDto parsed from the reply. A successful status with no body,
     * such as 204, still ends as a Failure because body() is then null.
     */
    override suspend fun addOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto> {
        try {
            val response = msApi.addOTTCatalog(catalogId)
            try {
                // raw() is the OkHttp response, and isSuccessful means a status from 200 to 299,
                // so a 404, for example, falls through to the HttpException below.
                if (response.raw().isSuccessful) {
                    val browseByResponse = response.body()
                    if (browseByResponse != null)
                        return Result2.Success(browseByResponse)
                }
                // Reached both for non-2xx statuses and for 2xx replies with a null body, so a
                // Failure here does not always mean an error status.
                return Result2.Failure(HttpException(response))

            } catch (e: Exception) {
                return Result2.Failure(e)
            }
        } catch (e: Exception) {
            // Catches exceptions thrown by the request itself, such as I/O errors, and returns
            // them as a Failure instead of letting them propagate.
            return Result2.Failure(e)
        }
    }


    override suspend fun getOTTCatalogs(): Result2<OTTResponseCatalogsDto> {
        try {
            val response = msApi.getOTTCatalogs()
            try {
                if (response.raw().isSuccessful) {
                    val browseByResponse = response.body()
                    if (browseByResponse != null)
                        return Result2.Success(browseByResponse)
                }
                return Result2.Failure(HttpException(response))

            } catch (e: Exception) {
                return Result2.Failure(e)
            }
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    override suspend fun nasBlockedData(householdId: String, ottId: String): Result2<Unit> {
        try {
            val response = msApi.nasBlockedData(householdId, householdId, ottId)
            try {
                if (response.raw().isSuccessful) {
                    val browseByResponse = response.body()
                    if (browseByResponse != null)
                        return Result2.Success(browseByResponse)
                }
                return Result2.Failure(HttpException(response))

            } catch (e: Exception) {
                return Result2.Failure(e)
            }
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    override suspend fun removeOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto> {
        try {
            val response = msApi.removeOTTCatalog(catalogId)
            try {
                if (response.raw().isSuccessful) {
                    val browseByResponse = response.body()
                    if (browseByResponse != null)
                        return Result2.Success(browseByResponse)
                }
                return Result2.Failure(HttpException(response))

            } catch (e: Exception) {
                return Result2.Failure(e)
            }
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

    /**
     * Returns the EligibilityResponseDto from the body under the same success and failure rules as
     * the catalog calls.
     */
    override suspend fun updateHouseholdData(
        householdId: String,
        key: String
    ): Result2<EligibilityResponseDto> {
        try {
            val response = msApi.updateHouseholdData(householdId, key)
            try {
                if (response.raw().isSuccessful) {
                    val browseByResponse = response.body()
                    if (browseByResponse != null)
                        return Result2.Success(browseByResponse)
                }
                return Result2.Failure(HttpException(response))

            } catch (e: Exception) {
                return Result2.Failure(e)
            }
        } catch (e: Exception) {
            return Result2.Failure(e)
        }
    }

}
