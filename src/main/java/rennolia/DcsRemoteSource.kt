/*
 * Requests one wording list from DcsApi and maps the response to Result2, so callers receive
 * Success with the string map or Failure.
 */
package rennolia

import com.orange.es.remote.dcs.DcsApi
import com.orange.es.repository.datasource.wording.DcsRemoteDataSource
import app.result2.Result2
import retrofit2.HttpException

class DcsRemoteSource (val dcsApi: DcsApi) : DcsRemoteDataSource
{
    override suspend fun getWording(list: String): Result2<Map<String, String>>
    {
        return try
        {
            val wording = dcsApi.getWording(list)
            if (wording.isSuccessful)
            {
                val body = wording.body()
                // A successful status with a null body still becomes a Failure wrapping
                // HttpException.
                if (body != null)
                    Result2.Success(body)
                else
                    Result2.Failure(HttpException(wording))
            }
            else
                Result2.Failure(HttpException(wording))

        }
        catch (e: Exception) {
            // Exceptions raised by the call are returned as Failure instead of being thrown.
            Result2.Failure(e)
        }
    }
}
