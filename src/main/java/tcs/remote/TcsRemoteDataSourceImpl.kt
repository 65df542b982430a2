/*
 * Turns two TCSApi calls into Result2 values. A call gives Success only when the HTTP status is
 * successful and the body is not null. Any other response becomes a Failure holding an
 * HttpException built from it. Any exception thrown during the call is caught and returned as a
 * Failure.
 */
package tcs.remote

import app.result2.Result2
import com.orange.es.remote.tcs.TCSApi
import com.orange.es.repository.datasource.tcs.TCSRemoteDataSource
import com.orange.es.repository.datasource.tcs.model.AppNRSDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsRequestDto
import retrofit2.HttpException
import retrofit2.Response

class TcsRemoteDataSourceImpl (
    private val api: TCSApi
): TCSRemoteDataSource {
    /**
     * Sends the token together with the key-value list wrapped in an AppSettingsRequestDto.
     */
    override suspend fun getNRS(
        token: String,
        data: List<AppSettingsRequestDto.KeyValueObjectDto>
    ): Result2<AppNRSDto> = try {
        val response: Response<AppNRSDto> = api.getAppNRS(AppSettingsRequestDto(data), token)
        if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                Result2.Success(body)
            } else {
                // A successful status with no body, such as a 204 response, still gives a Failure.
                Result2.Failure(HttpException(response))
            }
        } else {
            Result2.Failure(HttpException(response))
        }
    } catch(ioException: Exception) {
        Result2.Failure(ioException)
    }

    /**
     * Same flow as getNRS, except that no token is sent.
     */
    override suspend fun getTCS(
        data: List<AppSettingsRequestDto.KeyValueObjectDto>
    ): Result2<AppSettingsDto> = try {
        val response: Response<AppSettingsDto> = api.getAppSettings(AppSettingsRequestDto(data))
        if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                Result2.Success(body)
            } else {
                Result2.Failure(HttpException(response))
            }
        } else {
            Result2.Failure(HttpException(response))
        }
    } catch(ioException: Exception) {
        Result2.Failure(ioException)
    }
}
