/*
 * Runs one of seven bodies, chosen by a, on two untyped arguments. It either passes a SaverScope
 * and a value to static helpers or builds objects from a Koin Scope: an action handler, the
 * FirebaseAnalytics instance, two use cases, and an npvr repository built with the
 * ParametersHolder.
 */
package androidx.compose.foundation.lazy

import actions.ChannelActionHandler
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SaversKt
import app.api2.AnalyticsTracker
import app.api2.ContentApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.es.repository.di.createNpvrRepository
import app.channel.command.GetChannelsCommand
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.LogAnalyticsEventUseCase
import app.recordings.NextEpisodeUseCase

/** Saver and Koin factory/single lambdas, selected by [a]. */
class FirebaseAnalyticsDefinitions(
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any a other than 0..5 selects createNpvrRepository, the only branch that reads p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        0 -> LazyListState.a(p1 as SaverScope, p2 as LazyListState)
        1 -> SaversKt.t(p1 as SaverScope, p2 as LinkAnnotation.Clickable)
        2 -> (p1 as Scope).let { scope ->
            ChannelActionHandler(scope.get<GetChannelsCommand>(), scope.get<LogAnalyticsEventUseCase>())
        }
        // The instance comes from the Android context registered with Koin, so that context must
        // be set up before this branch runs.
        3 -> FirebaseAnalytics.getInstance((p1 as Scope).androidContext())
        4 -> NextEpisodeUseCase((p1 as Scope).get<ContentApi>())
        // The tracker comes from Koin; index 3 of AnalyticsTrackerDefinitions builds a FirebaseAnalyticsTracker from the
        // same scope.
        5 -> LogAnalyticsEventUseCase((p1 as Scope).get<AnalyticsTracker>())
        else -> createNpvrRepository(p1 as Scope, p2 as ParametersHolder)
    }
}
