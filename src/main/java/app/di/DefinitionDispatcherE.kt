/*
 * Dispatches on a fixed per-instance id to build one of nine objects when invoked as a
 * two-argument function. Ids 0, 7 and every unlisted id hand a Koin Scope and ParametersHolder to
 * factory functions. Ids 2 to 6 resolve constructor dependencies from the Scope alone. Id 1
 * instead takes a Compose SaverScope and a Hyphens value. Arguments are cast inside each branch,
 * so a caller only has to supply the types its own id uses.
 */
package app.di

import android.content.Context
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.c
import androidx.compose.ui.text.style.Hyphens
import app.api2.ActiveContentApi
import api.ChannelsApi
import appcontent.GetActiveContentUseCase
import business.OptinReminderBusinessLogic
import channels.ChannelsLocalDataSource
import com.orange.es.remote.compass.CompassApi
import com.orange.es.repository.di.createRecordingsRepository
import com.orange.es.wasabi.di.createWamUserConfig
import com.orange.es.wasabi.refactor.data.di.createUserRemoteDataSource
import data.compass.CompassRemoteDataSource
import download2.AddDownloadAction
import download2.GetAllDownloadsAction
import download2.GetDownloadByIdAction
import download2.GetDownloadLimitsAction
import download2.GetUncompletedDownloadsAction
import download2.GetVideoDownloadInfoAction
import download2.RemoveDownloadByIdAction
import download2.SetDownloadInfoAction
import download2.SetDownloadStateAction
import download2.SetDownloadingInfoAction
import download2.SetLicenseEndDateAction
import download2.SetPlayingInfoAction
import app.download.DownloadManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecases.GetClientDataOptinReminderUseCase
import tcs.usecases.GetTcsForProfileUseCase

/** Definition bodies shared by several modules, selected by [id]. */
class DefinitionDispatcherE(
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any id outside 0 to 7 falls to the else branch and is handled by createWamUserConfig.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> createUserRemoteDataSource(first as Scope, second as ParametersHolder)
            // No Koin involvement here: the first argument must be a SaverScope and the second a
            // Hyphens, or the casts throw.
            1 -> c(first as SaverScope, second as Hyphens)
            2 -> {
                val scope = first as Scope
                // Takes fourteen dependencies resolved from the same scope: the Android Context,
                // twelve download actions and GetTcsForProfileUseCase. All of them must be
                // defined, because a missing one makes Koin throw before the manager is created.
                DownloadManager(
                    scope.get<Context>(),
                    scope.get<GetVideoDownloadInfoAction>(),
                    scope.get<AddDownloadAction>(),
                    scope.get<RemoveDownloadByIdAction>(),
                    scope.get<SetDownloadingInfoAction>(),
                    scope.get<SetDownloadStateAction>(),
                    scope.get<SetDownloadInfoAction>(),
                    scope.get<SetPlayingInfoAction>(),
                    scope.get<GetUncompletedDownloadsAction>(),
                    scope.get<GetAllDownloadsAction>(),
                    scope.get<SetLicenseEndDateAction>(),
                    scope.get<GetDownloadByIdAction>(),
                    scope.get<GetDownloadLimitsAction>(),
                    scope.get<GetTcsForProfileUseCase>(),
                )
            }
            3 -> {
                val scope = first as Scope
                CompassRemoteDataSource(scope.get<CompassApi>())
            }
            4 -> {
                val scope = first as Scope
                GetActiveContentUseCase(scope.get<ActiveContentApi>())
            }
            5 -> {
                val scope = first as Scope
                ChannelsLocalDataSource(scope.get<ChannelsApi>())
            }
            6 -> {
                val scope = first as Scope
                GetClientDataOptinReminderUseCase(scope.get<OptinReminderBusinessLogic>())
            }
            7 -> createRecordingsRepository(first as Scope, second as ParametersHolder)
            else -> createWamUserConfig(first as Scope, second as ParametersHolder)
        }
    }
}
