/*
 * Wraps three NpvrApi calls so that callers get a Result2 instead of an exception. Each method
 * asks for the "json" format and checks the response. A successful status with a body becomes
 * Success. An unsuccessful status, or a successful one with a null body, becomes Failure wrapping
 * an HttpException built from that response. Any Exception thrown while making the call becomes
 * Failure carrying that exception. The class keeps no state beyond the injected API.
 */
package npvr

import app.result2.Result2
import com.orange.es.remote.npvr.NpvrApi
import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.npvr.NpvrRemoteDataSource
import com.orange.es.repository.datasource.npvr.model.RecordingsQuotaDto
import com.orange.es.repository.datasource.npvr.model.ServicesDto
import retrofit2.HttpException

class NpvrRemoteDataSourceImpl(
    val rtvApi: NpvrApi
) : NpvrRemoteDataSource {
    override suspend fun getServiceList(): Result2<ServicesDto> {
        return try {
            val response = rtvApi.getServiceList("json")

            if (response.isSuccessful) {
                // A successful status with a null body still falls through to Failure, so Success
                // always holds a non-null body.
                response.body()?.let {
                    Result2.Success(it)
                } ?: Result2.Failure(HttpException(response))
            } else {
                Result2.Failure(HttpException(response))
            }

        } catch (e: Exception) {
            // Errors thrown by the call itself, such as I/O or parsing failures, keep their own
            // exception type rather than being turned into HttpException.
            Result2.Failure(e)
        }
    }

    override suspend fun getRecordingQuota(): Result2<RecordingsQuotaDto> {
        return try {
            val response = rtvApi.getNpvrQuota("json")

            if (response.isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: Result2.Failure(HttpException(response))
            } else {
                Result2.Failure(HttpException(response))
            }

        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun deleteAllRecordings(): Result2<DefaultResponseDto> {
        return try {
            // Every call sends the same fixed arguments, null and three true flags, and takes
            // nothing from the caller.
            val response = rtvApi.deleteRecording("json", null, true, true, true)

            if (response.isSuccessful) {
                response.body()?.let {
                    Result2.Success(it)
                } ?: Result2.Failure(HttpException(response))
            } else {
                Result2.Failure(HttpException(response))
            }

        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
