package app.profile3

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.profile.usecase.ProfileSelectionUseCase
import app.profile2.WamProfileImageIndex
import app.result2.Result2

/**
 * Usecase for fetching the list of avatars.
 */
class GetProfileImageIndexUseCase(
    private val getProfileImageIndexBusinessLogic: ProfileSelectionUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction
) : UseCase<Unit, WamProfileImageIndex>() {

    override suspend fun perform(params: Unit): Result2<WamProfileImageIndex> = fetchProfileImageIndex()

    /**
     * Reads the avatar index path and repository from the cached TCS; when the cache or profile
     * config is missing, both fall back to empty strings. 
     */
    suspend fun fetchProfileImageIndex(): Result2<WamProfileImageIndex> {
        val detail = getCachedTCSBusinessLogic.execute(Unit)
        return getProfileImageIndexBusinessLogic.repository.getProfileImageIndex(
            detail?.profilesConfig?.profilesImageIndex ?: "",
            detail?.profilesConfig?.profilesImageRep ?: ""
        )
    }
}
