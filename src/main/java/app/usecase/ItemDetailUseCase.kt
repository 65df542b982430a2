/*
 * Declares a suspend use case over a CatalogApi that takes the field-less ItemDetailParams and
 * yields a Result2 wrapping WamSeriesInfo.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamSeriesInfo

class ItemDetailUseCase(val repository: CatalogApi): SuspendUseCase<WamSeriesInfo, ItemDetailUseCase.ItemDetailParams> {

    class ItemDetailParams

    override suspend fun run(params: ItemDetailParams): Result2<WamSeriesInfo> {
        TODO("Not yet implemented")
    }
}
