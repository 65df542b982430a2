/*
 * Fetches the front-end apps profile config from the repository of the injected config use case
 * and returns its result unchanged; the Unit parameter is ignored.
 */
package app.profile3

import app.async.UseCase
import app.profile.usecase.FrontEndAppsConfigUseCase
import app.result2.Result2
import com.google.android.gms.internal.measurement.FrontEndAppsProfileConfig

class AppConfigProfileUseCase (
    private val appConfigProfileBusinessLogic: FrontEndAppsConfigUseCase,
) : UseCase<Unit, FrontEndAppsProfileConfig>() {

    override suspend fun perform(params: Unit): Result2<FrontEndAppsProfileConfig> {
        return appConfigProfileBusinessLogic.repository.getFrontEndAppsConfig()
    }
}
