package app.profile3

import app.async.UseCase
import app.profile.usecase.FrontEndAppsConfigUseCase
import app.result2.Result2
import com.google.android.gms.internal.measurement.t9_2

class AppConfigProfileUseCase (
    private val appConfigProfileBusinessLogic: FrontEndAppsConfigUseCase,
) : UseCase<Unit, t9_2>() {

    /**
     * Passes the repository result through as it is, success or failure.
     */
    override suspend fun perform(params: Unit): Result2<t9_2> {
        return appConfigProfileBusinessLogic.repository.getFrontEndAppsConfig()
    }
}
