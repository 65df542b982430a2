/*
 * Use case that hands a URL to ChannelsLocalDataSource.processDeepLink and returns its Result2 as
 * is.
 */
package deeplink

import app.async.UseCase
import app.businesslogic.ChannelsLocalDataSource
import app.result2.Result2

class DeepLinkUseCase(private val deepLinkBusinessLogic: ChannelsLocalDataSource): UseCase<DeepLinkUseCase.Params, String>() {
    override suspend fun perform(params: Params): Result2<String> = deepLinkBusinessLogic.processDeepLink(params.url)

    data class Params(val url: String)
}
