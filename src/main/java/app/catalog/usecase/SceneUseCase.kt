/*
 * Declares a suspend use case typed to give a WamFilterScene, holding a browsing API and taking an
 * empty Params class.
 */
package app.catalog.usecase

import app.analytics.wam2.WamFilterScene
import app.api2.BrowsingApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class SceneUseCase(
    val sceneRepository: BrowsingApi
) : SuspendUseCase<WamFilterScene, SceneUseCase.Params> {
    class Params()

    override suspend fun run(params: Params): Result2<WamFilterScene> {
        throw NullPointerException()
    }
}
