/*
 * Wraps each profile endpoint call so that every outcome becomes a Result2 instead of an
 * exception. All five methods follow the same path. Each calls the endpoint and returns Success
 * only when the status is 2xx and the body is non-null. Otherwise each returns Failure holding
 * either an HttpException built from the response or the exception the call threw.
 */
package com.orange.es.wasabi.refactor.compass.profile.datasource

import com.orange.es.wasabi.refactor.compass.profile.api.ProfileCompassEndPoint
import com.orange.es.wasabi.refactor.compass.profile.model.CreateProfileDto
import com.orange.es.wasabi.refactor.compass.profile.model.DefaultDto
import com.orange.es.wasabi.refactor.compass.profile.model.FrontEndAppsConfigDto

import app.result2.Result2

import retrofit2.HttpException

/**
 * The injected endpoint, wired in the Koin module, is the only state the class holds.
 */
class ProfileCompassDataSource(private val profileApi: ProfileCompassEndPoint) : IProfileCompassDataSource {

    override suspend fun addProfile(
        name: String?,
        suspended: Int,
        type: String?,
        image: String?,
        property: String?
    ): Result2<CreateProfileDto> {
        return try {
            val response = profileApi.addProfile(name, suspended, type, image, property)
            val body = response.body()
            // A 2xx status can still carry no body, as with 204 No Content, so that case also
            // becomes a failure and Success never holds null.
            if (response.isSuccessful) {
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(response))
                }
            } else {
                // A status such as 404 or 500 arrives as a Response rather than an error, so it is
                // wrapped in an HttpException whose code and message come from that response.
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            // Reached for anything the call throws, such as an IOException on a network failure or
            // an error while converting the body; the exception is passed on unchanged.
            Result2.Failure(e)
        }
    }

    override suspend fun deleteProfile(): Result2<DefaultDto> {
        return try {
            val response = profileApi.deleteProfile()
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }

    }

    override suspend fun getFrontEndAppsConfig(): Result2<FrontEndAppsConfigDto> {
        return try {
            val response = profileApi.getFrontEndAppsConfig()
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun optInProfile(): Result2<DefaultDto> {
        return try {
            val response = profileApi.optInProfile()
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Same pattern as addProfile: an empty 2xx body and a non-2xx status both give an
     * HttpException failure.
     */
    override suspend fun optOutProfile(): Result2<DefaultDto> {
        return try {
            val response = profileApi.optOutProfile()
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) {
                    Result2.Success(body)
                } else {
                    Result2.Failure(HttpException(response))
                }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
