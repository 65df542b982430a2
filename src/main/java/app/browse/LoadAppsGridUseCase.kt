/*
 * Loads the channels with parameter true, returning that failure result unchanged if the load
 * fails, and otherwise hands the loaded list to the grid item builder, whose result is returned as
 * is.
 */
package app.browse

import app.apps.ChannelsLoader
import app.async.UseCase
import app.catalog.usecase.InstalledAppsUseCase
import app.result2.Result2
import app.shared.BaseSpec

class LoadAppsGridUseCase(
    private val getInstalledApps: ChannelsLoader,
    private val getAppsGrid: InstalledAppsUseCase,
) : UseCase<Unit, List<BaseSpec>>() {

    override suspend fun perform(params: Unit): Result2<List<BaseSpec>> = loadAppsGrid()

    suspend fun loadAppsGrid(): Result2<List<BaseSpec>> {
        val ia = getInstalledApps.run(ChannelsLoader.Params(true))
            .dealOut { return it }

        return getAppsGrid.buildItems(
            InstalledAppsUseCase.InstalledAppsParams(ia)
        )
    }
}
