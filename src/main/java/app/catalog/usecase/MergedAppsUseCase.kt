package app.catalog.usecase

import app.result2.Result2
import app.shared.BaseSpec
import apps.AppTextItem
import app.usecase2.SuspendUseCase
import app.wam.WamContentAction
import com.orange.es.wasabi.model.WAMAppInfo
import app.action.ActionType
import app.metrics.PlatformImage

/**
 * Use case for merging remote app items with installed apps.
 */
class MergedAppsUseCase(

) : SuspendUseCase<List<BaseSpec>, MergedAppsUseCase.Params> {
    
    data class Params(
        val remoteItems: List<BaseSpec>,
        val installedApps: List<WAMAppInfo>,
        val appsWhiteList: List<String>,
        val numElements: Int
    )
    
    override suspend fun run(params: Params): Result2<List<BaseSpec>> {
        return mergeItems(params)
    }
    
    /**
     * Returns at most numElements items: remote items first, then whitelisted installed apps fill
     * the remaining slots.
     */
    private fun mergeItems(params: Params): Result2<List<BaseSpec>> {
        // Step 1: Map the remote items by the last path segment of their action
        val remoteInstalledItems = params.remoteItems
            .associateBy { baseSpec ->
                val remoteExternalId = baseSpec.action.resolvedName
                // Keys are the text after the last '/', e.g. "apps/com.x.tv" becomes "com.x.tv";
                // remote items sharing a key collapse to the last one.
                remoteExternalId.substringAfterLast('/')
            }
            .mapValues { (externalId, baseSpec) ->
                if (baseSpec is AppTextItem) {
                    // Remote app items get their image replaced by the local attachment image.
                    baseSpec.copy(
                        image = attachmentImage(externalId)
                    )
                } else baseSpec
            }
        
        // Step 2: Check if we already have enough apps
        val resultItems = if (params.numElements <= remoteInstalledItems.size) {
            // Return just the first N items from remote items
            remoteInstalledItems.values.toList().take(params.numElements)
        } else {
            // Step 3: Fill gaps with whitelisted installed apps not among the remote items
            val remainingSlots = params.numElements - remoteInstalledItems.size

            // Installed apps are kept only if whitelisted and not already present as a remote key,
            // in installed order, up to remainingSlots.
            val complementaryServices = params.installedApps
                .filter { serviceInfo ->
                    serviceInfo.packageName in params.appsWhiteList &&
                            !remoteInstalledItems.keys.contains(serviceInfo.packageName)
                }
                .take(remainingSlots).map {

                // Filler items leave parentalControl at its default.
                AppTextItem(
                    text = it.name,
                    image = attachmentImage(it.packageName),
                    action = WamContentAction(
                        externalId = it.packageName,
                        type = ActionType.EXTERNAL_APP
                    ),
                    externalId = null,
                    action2 = null
                )

            }

            // Step 4: Combine remote items with complementary services
            remoteInstalledItems.values + complementaryServices
        }
        // Always succeeds; numElements of zero or less returns an empty list.
        return Result2.Success(resultItems)
    }
    
    /**
     * Generates local attachment image URL from external ID
     */
    private fun attachmentImage(externalId: String): PlatformImage =
        PlatformImage("attachments_new/${externalId.replace(".", "_")}.png", null)
    
}
