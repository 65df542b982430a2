/*
 * Creates short links and expands them again through the remote deep-link API, returning every
 * outcome as a Result2 instead of throwing. Both methods check in two stages: an error thrown by
 * the call becomes a Failure at once, and otherwise only a successful status with a body counts as
 * Success.
 */
package data.deeplink

import android.net.Uri
import app.result2.Result2
import com.orange.es.remote.deeplink.DeepLinkApi
import com.orange.es.repository.datasource.deeplink.DeepLinkRemoteDataSource
import com.orange.es.repository.datasource.deeplink.model.GetShortUrlRequestDto
import com.orange.es.repository.datasource.deeplink.model.LinksUrlResponseDto
import retrofit2.HttpException

class DeepLinkRemoteDataSourceImpl(
    private val api: DeepLinkApi
) : DeepLinkRemoteDataSource {

    override suspend fun createShortUrl(dto: GetShortUrlRequestDto): Result2<LinksUrlResponseDto> {
        val response = try {
            api.getShortUrl(dto)
        } catch (e: Exception) {
            return Result2.Failure(e)
        }

        return try {
            // A successful status with a null body still falls through to the HttpException
            // failure below.
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }
            Result2.Failure(HttpException(response))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun resolveShortUrl(url: String): Result2<LinksUrlResponseDto> {
        // Only the host and the path are sent, so query and fragment are dropped; a path of "/abc"
        // is sent as "abc", and missing parts become empty strings.
        val uri = Uri.parse(url)

        val response = try {
            api.getExpandedUrl(
                domain = uri.host.orEmpty(),
                path = uri.path.orEmpty().removePrefix("/")
            )
        } catch (e: Exception) {
            return Result2.Failure(e)
        }

        return try {
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return Result2.Success(body)
                }
            }
            Result2.Failure(HttpException(response))
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
