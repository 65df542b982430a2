package app.api2

import app.async.RegisterEventResult
import app.login2.WamCompassLogin
import app.result2.Result2

/**
 * Operations on the Compass service.
 */
interface CompassApi2 {
    suspend fun loginCompass(): Result2<WamCompassLogin?>
    /**
     * Only eventName, dimension2 and dimension9 are required; every other dimension defaults to
     * null and can be left out.
     */
    suspend fun registerEvent(
        eventName: String,
        dimension1: Int? = null,
        dimension2: String,
        dimension3: String? = null,
        dimension4: Long? = null,
        dimension5: Boolean? = null,
        dimension9: String,
        dimension13: Boolean? = null,
        dimension16: String? = null,
        dimension20: String? = null,
        dimension21: Boolean? = null,
        dimension22: Boolean? = null
    ): Result2<RegisterEventResult>
    /**
     * Logs in to Compass with a profile given by dimension6; dimension8 is optional and defaults
     * to null.
     */
    suspend fun loginCompassWithProfile(dimension6: Int, dimension8: Boolean? = null): Result2<WamCompassLogin>
}
