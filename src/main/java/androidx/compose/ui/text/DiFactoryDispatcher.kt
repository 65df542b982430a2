/*
 * Routes a two-argument call to one of eight bodies chosen by kind, so one class serves as a
 * Compose saver and as several Koin factory definitions. Kinds 1 to 7 treat the first argument as
 * a Koin Scope and build an object from the dependencies it resolves by type. Kind 0 passes a
 * SaverScope and FontSynthesis to i. The arguments are cast without checks, so a kind paired with
 * the wrong arguments throws ClassCastException.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontSynthesis
import app.actions3.OttCatalogsHandler
import app.api2.PreferenceApi
import app.lineup.ApiUrls
import app.playback.LogAnalyticsEventUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.RemoveOttSubscriptionUseCase
import app.usecase.VideoTicketsUseCase
import app.usecases.GetOttCatalogsUseCase
import app.usecases.RemoveOttCatalogUseCase
import com.orange.es.repository.di.createSessionManagerRepository
import com.orange.es.wasabi.di.createRequestInterceptor
import app.api.client.ApiClientFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sources.HistorySource

// A Compose saver and several Koin factory lambdas merged into one class; [kind] selects the body.
class DiFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kind is a val fixed at construction, so a given instance always runs the same branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        0 -> i(p1 as SaverScope, p2 as FontSynthesis)
        // The first cast smart-casts p1 to Scope, so the second get needs no cast of its own; each
        // get resolves by its explicit type argument.
        1 -> OttCatalogsHandler(
            (p1 as Scope).get<GetOttCatalogsUseCase>(),
            p1.get<LogAnalyticsEventUseCase>()
        )
        // Both s.get() calls take their types from the parameters of create, while the base URL is
        // read from ApiUrls on each call rather than resolved from the scope.
        2 -> { val s = p1 as Scope; ApiClientFactory.create(s.get(), ApiUrls.baseUrl, s.get()) }
        3 -> VideoTicketsUseCase((p1 as Scope).get())
        4 -> { val s = p1 as Scope; HistorySource(s.get<PreferenceApi>()) }
        5 -> RemoveOttCatalogUseCase(
            (p1 as Scope).get<RemoveOttSubscriptionUseCase>(),
            p1.get<HouseholdSubscriptionsUseCase>()
        )
        // Only kind 6 and the else branch read p2. Any kind outside 0 to 6, including negative
        // values, falls through to createRequestInterceptor.
        6 -> createSessionManagerRepository(p1 as Scope, p2 as ParametersHolder)
        else -> createRequestInterceptor(p1 as Scope, p2 as ParametersHolder)
    }
}
