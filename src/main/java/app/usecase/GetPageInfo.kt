package app.usecase

import analytics.StringUtils
import app.api2.CatalogApi
import app.cache.tcs.GetCachedTcsAction
import app.dto.UserProfile
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.usecase2.execute
import content.ContentId
import app.metrics.PlatformImage
import app.wam.video.WamServiceInfo

/**
 * Resolves service metadata (root id, icon, description) from the page of an external id.
 *
 * The page id is built from the external id and the id of the cached TCS profile.
 */
class GetPageInfo(
    private val repository: CatalogApi,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction
) : SuspendUseCase<WamServiceInfo, GetPageInfo.Params> {

    data class Params(val externalId: String)

    override suspend fun run(params: Params): Result2<WamServiceInfo> {
        /**
         * The cached profile may be null; its tcsId is then passed as null to buildPageId.
         */
        val profile: UserProfile? = getCachedTCSBusinessLogic.execute(Unit)
        val externalId = StringUtils.concat(params.externalId, profile?.servicePageSuffix.orEmpty())
        return when (val result = repository.getPage(externalId)) {
            is Result2.Success -> {
                val page = result.value
                // Takes the first extra field named "rootID"; if none exists, or extraField is
                // null, the ContentId wraps null.
                val id = ContentId(page.extraField?.firstOrNull { it.name == "rootID" }?.value)
                // Only the first "serviceIcon" attachment is used; a missing icon gives a PlatformImage
                // with a null value.
                val image = PlatformImage(page.attachments?.firstOrNull { it.name == "serviceIcon" }?.value, null)
                Result2.Success(WamServiceInfo(id = id, icon = image, name = page.description))
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
