/*
 * Adds a profile through ProfileApi, passing name, type and image as given and turning the
 * optional properties map into a list of "key:value" strings.
 */
package app.profile.usecase

import app.api2.ProfileApi
import app.profile2.WamCreateProfile
import app.result2.Result2
import app.usecase2.SuspendUseCase

class AddProfileUseCase(
    val repository: ProfileApi,
) : SuspendUseCase<WamCreateProfile, AddProfileUseCase.Params> {

    data class Params(
        val name: String? = null,
        val type: String? = null,
        val image: String? = null,
        val properties: Map<String, String>? = null,
    )

    /**
     * A null map stays null, and {"a" to "1"} becomes ["a:1"].
     */
    override suspend fun run(input: Params): Result2<WamCreateProfile> = repository.addProfile(
        input.name,
        input.type,
        input.image,
        input.properties?.map { "${it.key}:${it.value}" },
    )

}
