/*
 * Loads wording as a key-to-text map by delegating to WordingUseCase and wrapping the outcome in
 * Result2.
 */
package wording

import app.async.UseCase
import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Success
import app.usecase2.execute
import app.wording.WordingUseCase.Params as WordingParams
import app.wording.WordingUseCase

class AppWordingUseCase(private val getWordingBusinessLogic: WordingUseCase) : UseCase<AppWordingUseCase.Params, Map<String, String>>() {
    override suspend fun perform(params: Params): Result2<Map<String, String>> =
        getWordingBusinessLogic.execute(WordingParams(params.appWordingUrl))
            ?.let(::Success) ?: Failure(Exception("Error getting wording"))

    /**
     * The perform method does not read providerName.
     */
    data class Params(val appWordingUrl: String?, val providerName: String = "orange")
}
