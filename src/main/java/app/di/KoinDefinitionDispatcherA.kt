/*
 * Builds one of seven objects for a Koin definition, picked by the id fixed at construction. Each
 * call resolves the needed dependencies from the given scope and returns a new object; whether
 * that object is reused is left to how Koin registered the definition.
 */
package app.di

import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.plugin.Plugin
import com.orange.es.wasabi.database.RecordingsDataSourceImpl
import com.orange.es.wasabi.refactor.data.di.resolveNpvrRetrofit
import app.playback.SearchProgramsUseCase
import app.callbacks.ShareDeepLinkViewModel
import deeplink.DeepLinkUseCase
import app.catalog.usecase.BrowsingUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies, selected by [definitionId].
 */
class KoinDefinitionDispatcherA(val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Ids 0 to 5 each have their own branch; any other id, negative ones included, builds the
     * recordings data source. Each scope.get() resolves by the parameter's declared type and fails
     * if the scope has no matching definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? = when (definitionId) {
        0 -> {
            scope.resolveNpvrRetrofit(holder)
        }
        1 -> {
            ShareDeepLinkViewModel(
                getTcsForProfileUseCase = scope.get(),
                createShortDeepLinkUseCase = scope.get()
            )
        }
        2 -> {
            BrowsingUseCase(
                api = scope.get(),
                profileApi = scope.get()
            )
        }
        3 -> {
            DeepLinkUseCase(
                channelsDataSource = scope.get()
            )
        }
        4 -> {
            SearchProgramsUseCase(
                channelRepository = scope.get(),
                getCachedAppConfig = scope.get(),
                getSelectedProfileUseCase = scope.get()
            )
        }
        5 -> {
            // Youbora logging is silenced globally every time this branch runs, before the plugin
            // is built.
            YouboraLog.setDebugLevel(YouboraLog.Level.SILENT)
            Plugin(
                options = scope.get(),
                context = scope.androidApplication()
            )
        }
        else -> RecordingsDataSourceImpl(recordingsDao = scope.get())
    }
}
