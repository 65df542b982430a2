/*
 * Fetches the installation id from the identity provider and wraps the outcome in a Result2.
 */
package app.playback

import app.api2.IdentityProvider
import app.async.UseCase
import app.result2.Result2

/**
 * Use case to retrieve the installation id
 */
class InstallationIdUseCase(private val getFirebaseIdsRepository: IdentityProvider) : UseCase<Unit, String>() {


    override suspend fun perform(params: Unit): Result2<String> {
        return fetchInstallationId()
    }

    private suspend fun fetchInstallationId(): Result2<String> {
        return try {
            val installationId = getFirebaseIdsRepository.getInstallationId()
            Result2.Success(installationId)
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }
}
