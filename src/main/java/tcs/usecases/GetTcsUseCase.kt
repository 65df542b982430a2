/*
 * Fetches the TCS UserProfile for the given context with the force flag set, after clearing all
 * HTTP cookies.
 */
package tcs.usecases

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.dto.TcsContext
import app.dto.UserProfile
import app.result2.Result2
import com.orange.es.wasabi.util.HTTPUtil

class GetTcsUseCase constructor(private val tcsLogic: GetCachedTcsAction) :
    UseCase<GetTcsUseCase.Params, UserProfile>() {
    override suspend fun perform(params: Params): Result2<UserProfile> {
        val context = params.tcsContext
        // Always true: cookies are cleared before every forced fetch
        val isAnonymous = "ANONYMOUS" == "ANONYMOUS"
        when {
            isAnonymous -> HTTPUtil.removeAllCookies()
        }
        // The repository call receives true as the force flag for every request.
        return tcsLogic.tcsRepository.getTCS(context, true)
    }

    data class Params(
        val tcsContext: TcsContext,
        val forceUpdate: Boolean = true,
    )
}
