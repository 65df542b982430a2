/*
 * Dispatches a two-argument call to one of eight bodies, chosen by the integer a that is fixed at
 * construction. Indices 0 and 1 pass a SaverScope and a value to static helpers. Indices 2 through
 * 5 resolve dependencies from a Koin Scope and build one object. The last two pass the Scope and a
 * ParametersHolder to creation functions. Both arguments arrive as Any?, so a value of a that does
 * not match the argument types fails with ClassCastException.
 */
package androidx.compose.foundation.lazy

import app.actions3.AboutAppInfoProvider
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.unit.TextUnit
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.es.repository.di.createTerminalRepository
import com.orange.es.wasabi.di.createGson
import com.orange.es.wasabi.repository.ChannelRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.InstallationIdUseCase
import app.playback.LogAnalyticsEventUseCase
import app.playback.PushTokenFetcher
import profiledata.IWamProfileRepository
import app.program.ProgramLookup
import tracking.FirebaseAnalyticsTracker
import app.usecases.AreProfilesActiveUseCase
import app.usecases.GetHouseholdSubscriptionsUseCase
import app.usecases.GetMemberListUseCase

/** Saver and Koin factory lambdas, selected by [a]. */
class AnalyticsTrackerDefinitions(
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any a outside 0..6, including a negative one, falls through to the else branch and so
     * selects createGson.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> LazyListState.c(p1 as SaverScope, p2 as LazyListState)
        1 -> SaversKt.N(p1 as SaverScope, p2 as TextUnit)
        // All five dependencies come from the same scope, in constructor order; if any of them
        // cannot be resolved, get throws before the provider is built.
        2 -> (p1 as Scope).let { scope ->
            AboutAppInfoProvider(
                scope.get<PushTokenFetcher>(),
                scope.get<GetHouseholdSubscriptionsUseCase>(),
                scope.get<GetMemberListUseCase>(),
                scope.get<InstallationIdUseCase>(),
                scope.get<LogAnalyticsEventUseCase>()
            )
        }
        // Indices 2 through 5 read only the scope and ignore p2.
        3 -> FirebaseAnalyticsTracker((p1 as Scope).get<FirebaseAnalytics>())
        4 -> ProgramLookup((p1 as Scope).get<ChannelRepository>())
        5 -> AreProfilesActiveUseCase((p1 as Scope).get<IWamProfileRepository>())
        6 -> createTerminalRepository(p1 as Scope, p2 as ParametersHolder)
        else -> createGson(p1 as Scope, p2 as ParametersHolder)
    }
}
