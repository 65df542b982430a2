/*
 * Requests a unified list from BrowsingApi for a category and definitions, and returns it only
 * when its response collection holds at least one entry.
 */
package app.catalog.usecase

import app.analytics.wam2.WamUnifiedList
import app.api2.BrowsingApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class UnifiedListUseCase(private val repository: BrowsingApi) :
    SuspendUseCase<WamUnifiedList, UnifiedListUseCase.UnifiedListParams> {

    /**
     * Status defaults to "published", and the filtering, paging and ordering fields default to
     * null.
     */
    data class UnifiedListParams(
        val externalCategoryId: String?,
        val definitions: String?,
        val filterEmptyCategories: Boolean? = null,
        val from: Int? = null,
        val count: Int? = null,
        val status: String = "published",
        val order: String? = null,
        val orderBy: String? = null
    )

    override suspend fun run(params: UnifiedListParams): Result2<WamUnifiedList> {
        val response = repository.getUnifiedList(params.externalCategoryId, params.definitions, null, null, null, "published", null,  null)
        return when (response) {
            is Result2.Success -> {
                // An empty response becomes a Failure whose message starts with the params class
                // name, here app.catalog.usecase.UnifiedListUseCase.UnifiedListParams, followed by
                // ": response is empty".
                if (response.value.response.isNotEmpty()) Result2.Success(response.value)
                else Result2.Failure(Throwable("${UnifiedListParams::class.java.canonicalName ?: UnifiedListParams::class.simpleName ?: UnifiedListParams::class.java.simpleName}: response is empty"))
            }
            is Result2.Failure -> Result2.Failure(response.error, response.details)
        }
    }
}
