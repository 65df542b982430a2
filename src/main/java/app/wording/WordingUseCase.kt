/*
 * Fetches wording as a string-to-string map by passing the wording URL and provider name to
 * WordingApi.
 */
package app.wording

import app.api2.WordingApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class WordingUseCase(private val dcsRepository: WordingApi) : SuspendUseCase<Map<String, String>, WordingUseCase.Params> {
    override suspend fun run(params: Params) =
        dcsRepository.getWording(params.appWordingUrl, params.providerName)

    /**
     * providerName defaults to the private PROVIDER_NAME constant when not given.
     */
    data class Params(val appWordingUrl: String?, val providerName: String = PROVIDER_NAME)
    private companion object {
        private const val PROVIDER_NAME = "orange"
    }
}
