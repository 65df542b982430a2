/*
 * Looks up profile types in two steps: it loads a page from BrowsingApi for the given attachment,
 * then asks ProfileApi for the configured profile types with an image URL built from that page.
 */
package app.profile.usecase

import app.api2.BrowsingApi
import app.api2.ProfileApi
import com.orange.es.wasabi.rtv.model.Attachment
import app.lineup.ApiUrls
import app.profiles.ProfileTypes
import app.result2.Result2
import app.usecase2.SuspendUseCase

class GetProfileTypesUseCase(
    private val repository: BrowsingApi,
    private val profileRepository: ProfileApi,
) : SuspendUseCase<ProfileTypes?, GetProfileTypesUseCase.Params> {

    override suspend fun run(input: Params): Result2<ProfileTypes?> {
        // A failed page load ends the call early with the same error and details; only the first
        // attachment is checked, and anything other than an Attachment there gives null.
        val page: Attachment? = when (val result = repository.getPage(input.attachment)) {
            is Result2.Success -> result.value.attachments?.firstOrNull() as? Attachment
            is Result2.Failure -> return Result2.Failure(error = result.error, details = result.details)
        }

        // The image path is taken from the page's first attachment, if any.
        return profileRepository.getConfigProfileTypes("${ApiUrls.baseUrl}images${page?.value}")
    }

    data class Params(val attachment: String)

}
