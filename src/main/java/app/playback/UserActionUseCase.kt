/*
 * Declares a suspending use case that takes a data external id, a data id and definition names,
 * and whose result type is a WamUpdatePin.
 */
package app.playback

import app.result2.Result2
import app.api2.ClientDataApi
import app.model3.WamUpdatePin
import app.usecase2.SuspendUseCase

class UserActionUseCase(
    val userRepository: ClientDataApi
) : SuspendUseCase<WamUpdatePin, UserActionUseCase.Params> {
    data class Params(
        val dataExternalId: String,
        val dataId: String,
        val definitions: List<String>,
    )

    override suspend fun run(params: Params): Result2<WamUpdatePin> {
        TODO("Not yet implemented")
    }
}
