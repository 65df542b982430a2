/*
 * Fetches the user's consent status from the consent repository, forwards the fraudStrictMode flag
 * from LiveParams, and returns the repository's result as it is.
 */
package app.usecase3

import app.result2.Result2
import app.api2.ConsentApi
import app.consent.model.WamUserConsent
import app.usecase2.SuspendUseCase

class GetUserConsents(private val repository: ConsentApi) :
    SuspendUseCase<WamUserConsent, GetUserConsents.LiveParams> {

    override suspend fun run(input: LiveParams): Result2<WamUserConsent> =
        repository.getConsentStatus(input.fraudStrictMode)

    data class LiveParams(val fraudStrictMode: Boolean)
}
