/*
 * Declares a suspend use case over a CatalogApi that takes the field-less ItemListParams and
 * yields a Result2 wrapping a list of WamWishVideo.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamWishVideo

class ItemListUseCase(val repository: CatalogApi) : SuspendUseCase<List<WamWishVideo>, ItemListUseCase.ItemListParams> {

    class ItemListParams

    override suspend fun run(params: ItemListParams): Result2<List<WamWishVideo>> {
        TODO("Not yet implemented")
    }
}
