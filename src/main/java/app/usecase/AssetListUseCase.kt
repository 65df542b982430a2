/*
 * Declares a suspend use case that takes a list of integers and yields a list of WamContent in a
 * Result2, with a catalog API as its repository.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamContent

class AssetListUseCase(val repository: CatalogApi) :
    SuspendUseCase<List<WamContent>, AssetListUseCase.AssetListParams> {

    /**
     * Holds the integer list as the single params type that SuspendUseCase takes as its second
     * type argument.
     */
    data class AssetListParams(
        val params: List<Int>
    )

    override suspend fun run(params: AssetListParams): Result2<List<WamContent>> {
        TODO("To be implemented")
    }
}
