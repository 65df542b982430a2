/*
 * Use case that asks DeepLinkRepositoryApi for a short URL built from an original URL and a
 * WamDeepLink, returning its Result2 unchanged.
 */
package deeplink

import app.async.UseCase
import app.api2.DeepLinkRepositoryApi
import app.deeplink.WamDeepLink
import app.result2.Result2

class CreateShortDeepLink(private val createShortDeepLinkBusinessLogic: DeepLinkRepositoryApi) : UseCase<CreateShortDeepLink.Params, String>() {
    override suspend fun perform(params: Params): Result2<String> {
        return createShortDeepLinkBusinessLogic.createShortUrl(params.originalUrl, params.deepLink)
    }

    data class Params(
        val originalUrl: String,
        val deepLink: WamDeepLink
    )
}
