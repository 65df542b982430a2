/*
 * Declares a catalog use case that, for a Params input, is typed to yield WamPricingOptions, and
 * holds the CatalogApi repository it is constructed with.
 */
package app.usecase

import app.api2.CatalogApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.WamPricingOptions

class ItemUseCase(val repository: CatalogApi) :
    SuspendUseCase<WamPricingOptions, ItemUseCase.Params> {


    /**
     * Params has no fields of its own; it overrides toString, hashCode and equals.
     */
    class Params {
        override fun toString(): String {
            TODO("Not yet implemented")
        }

        override fun hashCode(): Int {
            TODO("Not yet implemented")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Identity and type are checked before any further comparison.
            if (other !is Params) return false
            TODO()
        }
    }

    override suspend fun run(input: Params): Result2<WamPricingOptions> {
        TODO()
    }
}
