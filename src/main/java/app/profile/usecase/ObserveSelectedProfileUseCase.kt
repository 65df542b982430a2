/*
 * Hands back ProfileApi's Flow of the selected profile inside a Result2, so callers can collect
 * each selected profile, or null, after a successful call.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.profile2.WamProfileList.WamProfile
import app.result2.Result2
import app.usecase2.SuspendUseCase
import kotlinx.coroutines.flow.Flow

class ObserveSelectedProfileUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<Flow<WamProfile?>, Unit> {

    override suspend fun run(input: Unit): Result2<Flow<WamProfile?>> =
        repository.getProfileSelectedFlow()

}
