/*
 * Declares a suspend use case over a CatalogApi repository that yields a WamVideoAggregated and
 * takes an empty Params class.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamVideoAggregated

class PlaceholderUseCase(
    val repository: CatalogApi
) : SuspendUseCase<WamVideoAggregated, PlaceholderUseCase.Params> {

    class Params

    override suspend fun run(params: Params): Result2<WamVideoAggregated> {
        TODO()
    }
}
