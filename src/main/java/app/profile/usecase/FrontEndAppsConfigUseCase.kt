/*
 * Fetches the front-end apps profile configuration from ProfileApi and returns its Result2
 * unchanged; the Unit input carries nothing.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.google.android.gms.internal.measurement.FrontEndAppsProfileConfig

class FrontEndAppsConfigUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<FrontEndAppsProfileConfig, Unit> {

    override suspend fun run(input: Unit): Result2<FrontEndAppsProfileConfig> =
        repository.getFrontEndAppsConfig()

}
