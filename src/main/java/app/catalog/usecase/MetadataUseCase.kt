/*
 * Declares a suspend use case over ActiveContentApi with ActiveContentResult as its result type.
 */
package app.catalog.usecase

import app.api2.ActiveContentApi
import activecontent.ActiveContentResult
import app.result2.Result2
import app.usecase2.SuspendUseCase

class MetadataUseCase(val repository: ActiveContentApi) : SuspendUseCase<ActiveContentResult, MetadataUseCase.MetadataParams> {

    /**
     * MetadataParams has no fields, so it carries no input to run.
     */
    class MetadataParams

    override suspend fun run(params: MetadataParams): Result2<ActiveContentResult> {
        throw NullPointerException()
    }
}
