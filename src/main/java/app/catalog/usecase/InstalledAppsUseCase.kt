/*
 * Maps installed app records to app text items, one per app in input order, each opening the app
 * by package name.
 */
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
 * Use case for turning installed apps into BaseSpec items.
 */
class InstalledAppsUseCase(
) : SuspendUseCase<List<BaseSpec>, InstalledAppsUseCase.Params> {
    
    /**
     * Carries the app records to convert.
     */
    data class Params(
        val installedApps: List<WAMAppInfo>
    )
    
    override suspend fun run(params: Params): Result2<List<BaseSpec>> {
        return buildItems(params)
    }
    
    /**
     * Always returns Success; an empty installed list gives an empty result.
     */
    private fun buildItems(params: Params): Result2<List<BaseSpec>> {
        val appsList = mutableListOf<BaseSpec>()

        // The package name serves both as the image URL and as the external-app action id, and
        // system apps are flagged for parental control.
        params.installedApps.forEach { appInfo ->
            val appItem = AppTextItem(
                text = appInfo.name,
                image = PlatformImage(imageUrl = appInfo.packageName, backgroundColor = null),
                action = WamContentAction(
                    externalId = appInfo.packageName,
                    type = ActionType.EXTERNAL_APP
                ),
                parentalControl = appInfo.isSystemApp,
                externalId = null,
                action2 = null
            )
            appsList.add(appItem)
        }


        return Result2.Success(appsList)
    }
    

}
