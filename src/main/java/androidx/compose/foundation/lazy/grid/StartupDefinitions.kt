/*
 * Builds startup objects through a two-argument function whose integer a selects the branch.
 * Branch 0 hands a SaverScope and a LazyGridState to a static saver call, and branch 4 passes a
 * Boolean and a coroutine context element to CoroutineContextKt.c. The remaining branches act as
 * Koin definitions: they resolve each dependency from the Scope by class, with no qualifier or
 * parameters, and construct the startup view model or a use case or loader. The ParametersHolder
 * is cast but not used.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.saveable.SaverScope
import app.api2.BrowsingApi
import app.auth.LoginUseCase
import app.catalog.usecase.GetPageUseCase
import app.configuration.AppConfigurationUseCase
import app.feature.NrsUseCase
import household.subscriptions.GetHouseholdSubscriptionsUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.VersionCheckUseCase
import app.elements.RecordingListSyncUseCase
import app.elements.RecordingsLoader
import app.startup2.StartupViewModel
import app.subscription.HouseholdSubscriptionsUseCase
import tcs.usecases.GetTcsForProfileUseCase
import app.cache.tcs.GetCachedTcsAction
import app.terminal2.ReplaceTerminalUseCase
import app.terminal2.StartScreenUseCase

class StartupDefinitions(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> LazyGridState.Companion.b(p1 as SaverScope, p2 as LazyGridState)
            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The seven use cases are resolved in constructor order; if any type is not
                // registered in the scope, Koin throws before StartupViewModel is created.
                StartupViewModel(
                    scope.get(AppConfigurationUseCase::class, null, null),
                    scope.get(GetTcsForProfileUseCase::class, null, null),
                    scope.get(LoginUseCase::class, null, null),
                    scope.get(StartScreenUseCase::class, null, null),
                    scope.get(VersionCheckUseCase::class, null, null),
                    scope.get(ReplaceTerminalUseCase::class, null, null),
                    scope.get(NrsUseCase::class, null, null)
                )
            }
            2 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The page use case needs only the browsing API from the scope.
                GetPageUseCase(scope.get(BrowsingApi::class, null, null))
            }
            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // RecordingsLoader receives the sync use case first and the cached TCS action
                // second.
                RecordingsLoader(
                    scope.get(RecordingListSyncUseCase::class, null, null),
                    scope.get(GetCachedTcsAction::class, null, null)
                )
            }
            // Here p1 must be a Boolean rather than a Scope, so this branch cannot serve as a Koin
            // definition.
            4 -> CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            else -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The household subscriptions use case is wrapped by
                // GetHouseholdSubscriptionsUseCase and resolved anew from the scope on each call.
                GetHouseholdSubscriptionsUseCase(scope.get(HouseholdSubscriptionsUseCase::class, null, null))
            }
        }
    }
}
