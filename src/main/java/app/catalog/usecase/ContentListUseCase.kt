/*
 * Declares a suspend use case over BrowsingApi with a list of WamLineupsElement as its result
 * type.
 */
package app.catalog.usecase

import app.analytics.wam2.WamLineupsElement
import app.api2.BrowsingApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ContentListUseCase(
    private val repository: BrowsingApi
) : SuspendUseCase<List<WamLineupsElement>, ContentListUseCase.ContentListParams> {

    /**
     * ContentListParams has no fields, so it carries no input to run.
     */
    class ContentListParams

    override suspend fun run(params: ContentListParams): Result2<List<WamLineupsElement>> {
        throw NullPointerException()
    }
}
