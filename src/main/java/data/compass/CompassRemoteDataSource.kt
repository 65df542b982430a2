/*
 * Calls the Compass REST API through a Retrofit interface and converts each response into a
 * Result2. Every method passes the format "json" and applies the same rule. The result is Success
 * only when the HTTP status is successful and the body is non-null; otherwise it is Failure
 * wrapping an HttpException built from the response. Exceptions thrown by the call become Failure
 * as well.
 */
package data.compass

import app.result2.Result2
import com.orange.es.remote.compass.CompassApi
import com.orange.es.repository.datasource.compass.CompassDataSource
import com.orange.es.repository.datasource.compass.model.CmRegisterEventDto
import com.orange.es.repository.datasource.compass.model.GetProfileChannelListResponseDto
import com.orange.es.repository.datasource.compass.model.LoginCompassResponseDto
import retrofit2.HttpException

class CompassRemoteDataSource(private val compassApi: CompassApi) : CompassDataSource {
    override suspend fun getProfileChannelList(): Result2<GetProfileChannelListResponseDto> =
        try {
            compassApi.getProfileChannelList("json").run {
                // A 2xx response with no body, such as 204, still counts as Failure here.
                if (raw().isSuccessful && body() != null) {
                    Result2.Success(body()!!)
                } else {
                    // HttpException keeps the response's status code and message for callers that
                    // inspect the failure.
                    Result2.Failure(HttpException(this))
                }
            }
        } catch (exception: Exception) {
            // Exceptions thrown by the call, such as I/O or body parsing errors, end up here
            // instead of reaching the caller.
            Result2.Failure(exception)
        }

    override suspend fun loginCompass(): Result2<LoginCompassResponseDto> =
        try {
            compassApi.loginCompass("json").run {
                if (raw().isSuccessful && body() != null) {
                    Result2.Success(body()!!)
                } else {
                    Result2.Failure(HttpException(this))
                }
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }

    override suspend fun loginCompassWithProfile(profileId: Int, isFirstLogin: String?): Result2<LoginCompassResponseDto> =
        try {
            // isFirstLogin is nullable and is passed through unchanged.
            compassApi.loginCompassWithProfile("json", profileId = profileId, isFirstLogin = isFirstLogin).run {
                if (raw().isSuccessful && body() != null) {
                    Result2.Success(body()!!)
                } else {
                    Result2.Failure(HttpException(this))
                }
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }


    override suspend fun registerEvent(
        profileId: String?, rating: Int?, type: String, externalContentId: String?, programId: Long?, recommended: Boolean?,
        deviceModel: String, isPaid: Boolean?, engine: String?, blend: String?, addSeries: Boolean?, addToList: Boolean?): Result2<CmRegisterEventDto> =
        try {
            compassApi.registerEvent(
                profileId = profileId.takeIf { !profileId.isNullOrEmpty() } ?: "",
                "json",
                type = type,
                rating = rating,
                programId = programId,
                recommended = recommended,
                deviceModel = deviceModel,
                externalContentId = externalContentId,
                isPaid = isPaid,
                engine = engine,
                blend = blend,
                addSeries = addSeries,
                addToList = addToList
            ).run {
                if (raw().isSuccessful && body() != null) {
                    Result2.Success(body()!!)
                } else {
                    Result2.Failure(HttpException(this))
                }
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }

    /**
     * Typed as Any, so callers get the parsed body without a specific DTO.
     */
    override suspend fun updateProfileChannelList(channels: String): Result2<Any> =
        try {
            // The channels are passed by name and "json" by position, so the positional argument
            // fills the remaining format parameter.
            compassApi.updateProfileChannelList(channels = channels, "json").run {
                if (raw().isSuccessful && body() != null) {
                    Result2.Success(body()!!)
                } else {
                    Result2.Failure(HttpException(this))
                }
            }
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }

}
