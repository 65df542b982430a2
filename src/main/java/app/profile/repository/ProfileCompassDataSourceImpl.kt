/*
 * Wraps each call of the profile API in a Result2 so that callers never handle raw responses.
 * Every method makes one suspend request through the injected api. It returns Success with the
 * parsed body only when the response is 2xx and has a body; otherwise it returns Failure. A
 * Failure carries either an HttpException built from the response or whatever exception the call
 * threw. The class keeps no state between calls.
 */
package app.profile.repository

import app.result2.Result2
import com.orange.es.remote.compass.profile.ProfileCompassApi
import com.orange.es.repository.datasource.compass.profile.ProfileCompassDataSource
import com.orange.es.repository.datasource.compass.profile.model.CreateProfileDto
import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileConfigTypesDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileImageIndexDto
import com.orange.es.repository.datasource.compass.profile.model.ProfileListDto
import retrofit2.HttpException

/**
 * Holds only the api; all eight methods repeat the same success rule, so any change to it must be
 * made in each of them.
 */
class ProfileCompassDataSourceImpl(
    private val api: ProfileCompassApi
) : ProfileCompassDataSource {

    override suspend fun addProfile(
        refreshToken: String,
        smartCardNumber: String,
        receiverDeviceNumber: String,
        deviceNumber: List<String>
    ): Result2<CreateProfileDto> {
        return try {
            // Arguments are passed by position, so their order must match the api method's
            // parameters; here the "json" literal is the fourth argument.
            val apiResponse = api.addProfile(
                refreshToken,
                smartCardNumber,
                receiverDeviceNumber, "json",
                deviceNumber
            )
            // A 2xx status with a null body, such as a 204 reply, skips the early return and falls
            // through to Failure, whose HttpException still reports code 204.
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            // Reached for non-2xx statuses and for empty successful bodies; the exception wraps
            // the whole response, so callers can read its status code and error body.
            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            // Anything thrown by the call, such as a network or parsing error, becomes a Failure
            // instead of propagating to the caller.
            Result2.Failure(e)
        }
    }

    /**
     * Sends no token, only the literal argument; result handling is the same as in addProfile.
     */
    override suspend fun deleteProfile(): Result2<DefaultResponseDto> {
        return try {
            val apiResponse = api.deleteProfile("json")
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Takes only the refresh token and passes no literal argument.
     */
    override suspend fun getConfigProfileTypes(refreshToken: String): Result2<ProfileConfigTypesDto> {
        return try {
            val apiResponse = api.getConfigProfileTypes(refreshToken)
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getProfileImageIndex(refreshToken: String): Result2<ProfileImageIndexDto> {
        return try {
            val apiResponse = api.getProfileImageIndex(refreshToken)
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Like deleteProfile, the request carries no token.
     */
    override suspend fun getProfileList(): Result2<ProfileListDto> {
        return try {
            val apiResponse = api.getProfileList("json")
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Shares the DefaultResponseDto result type with deleteProfile, optOutProfile and
     * updateProfile.
     */
    override suspend fun optInProfile(): Result2<DefaultResponseDto> {
        return try {
            val apiResponse = api.optInProfile("json")
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun optOutProfile(): Result2<DefaultResponseDto> {
        return try {
            val apiResponse = api.optOutProfile("json")
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun updateProfile(
        refreshToken: String,
        smartCardNumber: String,
        receiverDeviceNumber: String,
        deviceNumber: List<String>
    ): Result2<DefaultResponseDto> {
        return try {

            // Here the literal leads the argument list, unlike addProfile. Swapping it with the
            // token would still compile, since both are strings, but would send each value in the
            // wrong slot.
            val apiResponse = api.updateProfile(
                "json",
                refreshToken,
                smartCardNumber,
                receiverDeviceNumber,
                deviceNumber
            )
            if (apiResponse.isSuccessful) {
                val body = apiResponse.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }

            // The same fall-through applies: a successful response with no body is reported as a
            // Failure, not a Success.
            Result2.Failure(HttpException(apiResponse))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

}
