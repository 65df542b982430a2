/*
 * Builds objects for a two-argument function whose integer a selects the branch. Branch 0 forwards
 * a SaverScope and a LazyGridState to LazyGridState.a. Every other branch acts as a Koin
 * definition: it takes a Scope and a ParametersHolder, resolves each dependency with scope.get by
 * class with no qualifier or parameters, and constructs a view model, use case or mapper. The
 * ParametersHolder is cast but not read, so only the scope supplies constructor arguments.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.saveable.SaverScope
import app.api2.ClientDataApi
import app.browse.LineUpElementsMapper
import app.catalog.usecase.ContentListUseCase
import app.player.viewmodel.ContinueWatchingViewModel
import app.content.details.VideoAssetInfoUseCase
import app.login.RegisterEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.OrderVideoUseCase
import app.playback.PlaybackPositionLogic
import app.playback.PlaybackUseCase
import app.profile3.GetSelectedProfileUseCase
import app.subscription.HouseholdDataUseCase
import app.subscription.LockExitKidsProfileUseCase
import tcs.usecases.GetTcsForProfileUseCase
import app.cache.tcs.GetCachedTcsAction

class ContinueWatchingDefinitions(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> LazyGridState.a(p1 as SaverScope, p2 as LazyGridState)
            1 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Argument order must match the ContinueWatchingViewModel constructor; Koin throws
                // at resolution if any of these seven types is not registered in the scope.
                ContinueWatchingViewModel(
                    scope.get(PlaybackUseCase::class, null, null),
                    scope.get(PlaybackPositionLogic::class, null, null),
                    scope.get(OrderVideoUseCase::class, null, null),
                    scope.get(VideoAssetInfoUseCase::class, null, null),
                    scope.get(GetTcsForProfileUseCase::class, null, null),
                    scope.get(GetSelectedProfileUseCase::class, null, null),
                    scope.get(RegisterEvent::class, null, null)
                )
            }
            2 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // This branch and the else branch each resolve ClientDataApi from the same scope,
                // each for a different use case.
                LockExitKidsProfileUseCase(scope.get(ClientDataApi::class, null, null))
            }
            3 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The mapper gets ContentListUseCase and GetCachedTcsAction in that order.
                LineUpElementsMapper(
                    scope.get(ContentListUseCase::class, null, null),
                    scope.get(GetCachedTcsAction::class, null, null)
                )
            }
            else -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                HouseholdDataUseCase(scope.get(ClientDataApi::class, null, null))
            }
        }
    }
}
