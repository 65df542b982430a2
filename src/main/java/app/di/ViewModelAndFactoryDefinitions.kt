/*
 * Supplies Koin definitions typed as Scope and ParametersHolder, with the selector fixed at
 * construction choosing what invoke builds. Only selector 0 passes the parameters on; the rest
 * resolve every input from the scope, including five inputs for the scene view model. Any selector
 * outside 0 to 5 returns the apps DAO from the AppDatabase registered in the same container.
 */
package app.di

import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.refactor.data.di.resolveSaRetrofit

import scene.SceneViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared definition body; the selector picks which dependency is produced.
class ViewModelAndFactoryDefinitions(@JvmField val selector: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each untyped get call takes its type from the constructor parameter it fills, so every one
     * of those types must be registered in the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (selector) {
        0 -> resolveSaRetrofit(scope, parameters)

        1 -> SceneViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )

        // The two further constructor arguments are resolved from the same scope by their inferred
        // types.
        2 -> scope.get<app.analytics.wam.LoginCompassWithProfileUseCase>().let {
            app.profile3.DeleteProfileUseCase(
                it,
                scope.get(),
                scope.get()
            )
        }

        3 -> scope.get<app.api2.ChannelApi>().let {
            app.channel.favorite.ChannelListUseCase(
                it
            )
        }

        4 -> scope.get<app.notifications.InsertNotificationUseCase>().let {
            app.epg.alert2.InsertAlertUseCase(
                it,
                scope.get()
            )
        }

        5 -> scope.get<app.api2.DownloadRepository>().let {
            download2.GetUncompletedDownloadsAction(
                it
            )
        }

        else -> scope.get<AppDatabase>().getAppsDao()
    }
}
