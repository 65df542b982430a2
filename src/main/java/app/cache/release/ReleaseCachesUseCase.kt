package app.cache.release

import app.async.UseCase
import app.profile.usecase.ClearProfilesUseCase
import app.result2.Result2
import app.subscription.ReleaseSubscriptionsCacheUseCase
import app.usecase.ReleaseContentCacheUseCase
import domain.appconfig.ReleaseCacheUseCase

/**
 * Drops the cached household subscriptions, active contents and app configuration; with true
 * the stored profiles are cleared too (a new terminal or user starts without them).
 */
class ReleaseCachesUseCase(
    private val releaseSubscriptionsCacheUseCase: ReleaseSubscriptionsCacheUseCase,
    private val releaseContentCacheUseCase: ReleaseContentCacheUseCase,
    private val releaseCacheUseCase: ReleaseCacheUseCase,
    private val clearProfilesUseCase: ClearProfilesUseCase,
) : UseCase<Boolean, Unit>() {

    override suspend fun perform(params: Boolean): Result2<Unit> {
        releaseSubscriptionsCacheUseCase.run(Unit)
        releaseContentCacheUseCase.run(Unit)
        releaseCacheUseCase.release()
        if (params) clearProfilesUseCase.clearProfiles()
        return Result2.Success(Unit)
    }
}
