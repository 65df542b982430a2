package app.cache.tcs

import app.api2.TcsApi
import app.dto.UserProfile

/**
 * Reads the TCS answer kept since login, without a request; null before the first TCS call.
 */
class GetCachedTcsAction(api: TcsApi) {
    val tcsRepository: TcsApi = api

    fun execute(params: Unit): UserProfile? = tcsRepository.getCachedTCS()

    fun run(params: Unit): UserProfile? = execute(params)
}
