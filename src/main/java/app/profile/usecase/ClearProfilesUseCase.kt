package app.profile.usecase

import app.api2.ProfileApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class ClearProfilesUseCase(
    private val profileRepository: ProfileApi,
) : SuspendUseCase<Unit, Unit> {

    override suspend fun run(input: Unit) = clearProfiles()

    // The repository's own result is ignored; clearing always reports success.
    suspend fun clearProfiles(): Result2<Unit> =
        profileRepository.clearProfiles().run { Result2.Success(Unit) }

}
