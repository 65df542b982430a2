package data.compass

import app.result2.Result2
import com.orange.es.remote.compass.CompassApi
import com.orange.es.repository.datasource.compass.CompassDataSource
import com.orange.es.repository.datasource.compass.model.CmRegisterEventDto
import com.orange.es.repository.datasource.compass.model.GetProfileChannelListResponseDto
import com.orange.es.repository.datasource.compass.model.LoginCompassResponseDto
import retrofit2.HttpException

/**
 * Every call returns a Result2 and never throws, because exceptions, including network errors, are
 * caught and wrapped as Failure.
 */
class CompassRemoteDataSource(private val compassApi: CompassApi) : CompassDataSource {
    override suspend fun getProfileChannelList(): Result2<GetProfileChannelListResponseDto> =
        try {
            compassApi.getProfileChannelList("json").run {
                // A 2xx status with an empty body still counts as failure, so Success always holds
                // a non-null body.
                if (raw().isSuccessful && body() != null) {
                    Result2.Success(body()!!)
                } else {
                    // HttpException is built from the response, so a 2xx status with no body is
                    // also reported as an HttpException.
                    Result2.Failure(HttpException(this))
                }
            }
        } catch (exception: Exception) {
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

    override suspend fun loginCompassWithProfile(profileIndex: Int, profilePin: String): Result2<LoginCompassResponseDto> =
        try {
            compassApi.loginCompassWithProfile("json", profileIndex = profileIndex, profilePin = profilePin).run {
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
        profileId: String?, eventCode: Int?, eventName: String?, eventValue: String?, timestamp: Long?, active: Boolean?,
        source: String?, hidden: Boolean?, detail: String?, section: String?, visible: Boolean?, tracked: Boolean?): Result2<CmRegisterEventDto> =
        try {
            compassApi.registerEvent(
                cmProfileId = profileId.takeIf { !profileId.isNullOrEmpty() } ?: "",
                "json",
                eventName = eventName,
                eventCode = eventCode,
                timestamp = timestamp,
                active = active,
                source = source,
                eventValue = eventValue,
                hidden = hidden,
                detail = detail,
                section = section,
                visible = visible,
                tracked = tracked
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

    override suspend fun updateProfileChannelList(profileId: String): Result2<Any> =
        try {
            // The profile id is passed by name and "json" by position, so the positional argument
            // fills the remaining format parameter.
            compassApi.updateProfileChannelList(profileId = profileId, "json").run {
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
