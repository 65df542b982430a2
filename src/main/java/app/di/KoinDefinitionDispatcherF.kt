/*
 * Runs one of eight two-argument lambda bodies, chosen by the id fixed at construction. Most
 * branches cast the first argument to a Koin scope and build a data source, use case or action
 * from it. Ids 0, 6 and the fallback hand the scope and the parameters holder to outside factory
 * functions, and id 1 passes a saver scope and a text range to an imported helper.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.X
import androidx.compose.ui.text.TextRange
import com.orange.es.remote.dcs.DcsApi
import com.orange.es.repository.di.createFirebaseAnalyticsRepository
import com.orange.es.wasabi.di.createDcsNetflixRecorules
import com.orange.es.wasabi.refactor.data.di.createMsQRDataSource
import app.dcs.DcsRemoteSource
import app.channel.favorite.ChannelDataUseCase
import app.cache.tcs.GetCachedTcsAction
import download2.SetLicenseEndDateAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument lambda bodies, mostly Koin definitions, selected by [definitionId].
 */
class KoinDefinitionDispatcherF(val definitionId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (definitionId) {
        0 -> (first as Scope).createMsQRDataSource(second as ParametersHolder)

        1 -> {
            X(first as SaverScope, second as TextRange)
        }
        2 -> {
            val scope = first as Scope
            DcsRemoteSource(scope.get<DcsApi>())
        }
        3 -> {
            val scope = first as Scope
            ChannelDataUseCase(channelApi = scope.get())
        }
        4 -> {
            val scope = first as Scope
            GetCachedTcsAction(api = scope.get())
        }
        5 -> {
            val scope = first as Scope
            SetLicenseEndDateAction(downloadRepository = scope.get())
        }
        // Id 6 passes the scope as a plain argument rather than as a receiver, and any id above 6
        // or below 0 reaches the Netflix recorules factory.
        6 -> {
            createFirebaseAnalyticsRepository(first as Scope, second as ParametersHolder)
        }
        else -> (first as Scope).createDcsNetflixRecorules(second as ParametersHolder)

    }
}
