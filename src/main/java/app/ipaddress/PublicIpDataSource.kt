/*
 * Asks the remote API for the text body at the configured IP path and turns the outcome into a
 * Result2. A non-null body text gives Success, a null one gives a Failure wrapping an
 * HttpException, and any thrown exception becomes a Failure.
 */
package app.ipaddress

import app.lineup.ApiUrls
import app.result2.Result2
import com.orange.es.remote.getip.GetIPApi
import com.orange.es.repository.datasource.getip.GetIPRemoteDataSource
import retrofit2.HttpException
import retrofit2.Response

class PublicIpDataSource(private val api: GetIPApi) : GetIPRemoteDataSource {

    override suspend fun getMyIP(): Result2<String> = try {
        val response = api.getMyIP(ApiUrls.myIpPath)
        // Re-wraps the raw body as its text content
        val ipResponse = Response.success(response.body()?.string())
        val ip = ipResponse.body()
        // Response.success always reports success, so this branch fails only when the body or its
        // text was null.
        if (ipResponse.isSuccessful && ip != null) {
            Result2.Success(ip)
        } else {
            Result2.Failure(HttpException(ipResponse))
        }
    } catch (e: Exception) {
        // Errors from the call or from reading the body are returned as a Failure instead of being
        // thrown to the caller.
        Result2.Failure(e)
    }
}
