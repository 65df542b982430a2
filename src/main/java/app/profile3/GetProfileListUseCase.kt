/*
 * Loads the profile list through the repository held by the wrapped ProfileTcsUseCase, passing it
 * the image path from the cached TCS profile config.
 */
package app.profile3

import app.async.UseCase
import app.channels.AppDcsParams
import app.profile.usecase.ProfileTcsUseCase
import app.profile2.WamProfileList
import app.result2.Result2

class GetProfileListUseCase(private val getProfileList: ProfileTcsUseCase) : UseCase<GetProfileListUseCase.Params, WamProfileList>() {
    data class Params(
        val dcsParams: AppDcsParams,
    )

    override suspend fun perform(params: Params): Result2<WamProfileList> {
        /**
         * Falls back to an empty string when no TCS is cached or it has no profile config.
         */
        val imageRep: String = getProfileList.tcsRepository.getCachedTCS()?.profilesConfig?.profilesImageRep ?: ""
        return getProfileList.repository.getProfileList(true, imageRep)
    }

}
