/*
 * Reads the cached TCS UserProfile through the repository held by GetCachedTcsAction and always
 * wraps it in Success, adding no failure path of its own.
 */
package tcs.usecases

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile
import app.result2.Result2

class GetCachedTcsUseCase constructor(private val cachedTcsLogic: GetCachedTcsAction) :
    UseCase<Unit, UserProfile>() {
    override suspend fun perform(params: Unit): Result2<UserProfile> {
        val result = cachedTcsLogic.tcsRepository.getCachedTCS()
        return Result2.Success(result)
    }
}
