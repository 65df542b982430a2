/*
 * Supplies Koin definitions through one Any-typed two-argument function, with the branch chosen by
 * a selector fixed at construction. Scope-based branches fetch a single dependency with get and
 * wrap it in a use case or data source. The factory-function branches also cast the second
 * argument to ParametersHolder. Selector 1 takes a Compose SaverScope and a
 * TextFieldScrollerPosition instead.
 */
package app.di

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.saveable.SaverScope

import com.orange.es.repository.di.createSceneRepository
import com.orange.es.wasabi.di.createCompassBis
import com.orange.es.wasabi.refactor.data.di.createNpvrRemoteDataSource

import analytics3.AnalyticsTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared definition body; the selector picks which dependency or saver value is produced.
class SingletonAndFactoryDefinitions(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any selector below 0 or above 7 reaches the else branch and calls createCompassBis.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (selector) {
        0 -> createNpvrRemoteDataSource(first as Scope, second as ParametersHolder)

        1 -> TextFieldScrollerPosition.a(
            first as SaverScope,
            second as TextFieldScrollerPosition
        )

        // Both arguments are ignored, and each invoke call creates a new tracker.
        2 -> AnalyticsTracker()

        3 -> (first as Scope).get<com.orange.es.remote.deeplink.DeepLinkApi>().let {
            data.deeplink.DeepLinkRemoteDataSourceImpl(
                it
            )
        }

        4 -> (first as Scope).get<app.api2.ContentApi>().let {
            app.usecase.NextToWatchUseCase(
                it
            )
        }

        5 -> (first as Scope).get<app.api2.AppConfigApi>().let {
            domain.appconfig.GetCachedAppConfigWithInputUseCase(
                it
            )
        }

        6 -> (first as Scope).get<app.api2.NotificationApi>().let {
            app.playback.PushTokenFetcher(
                it
            )
        }

        7 -> createSceneRepository(first as Scope, second as ParametersHolder)

        else -> createCompassBis(first as Scope, second as ParametersHolder)
    }
}
