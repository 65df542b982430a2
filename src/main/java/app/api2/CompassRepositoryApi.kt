package app.api2

import app.async.RegisterEventResult
import app.login2.WamCompassLogin
import app.result2.Result2

/**
 * Operations on the Compass service.
 */
interface CompassRepositoryApi {
    suspend fun loginCompass(): Result2<WamCompassLogin?>
    /**
     * Only type and deviceModel are required (profileId may be null); every other argument
     * defaults to null and can be left out.
     */
    suspend fun registerEvent(
        profileId: String?,
        rating: Int? = null,
        type: String,
        externalContentId: String? = null,
        programId: Long? = null,
        recommended: Boolean? = null,
        deviceModel: String,
        isPaid: Boolean? = null,
        engine: String? = null,
        blend: String? = null,
        addSeries: Boolean? = null,
        addToList: Boolean? = null
    ): Result2<RegisterEventResult>
    /**
     * Logs in to Compass with a profile given by profileId; isFirstLogin is optional and defaults
     * to null.
     */
    suspend fun loginCompassWithProfile(profileId: Int, isFirstLogin: Boolean? = null): Result2<WamCompassLogin>
}
