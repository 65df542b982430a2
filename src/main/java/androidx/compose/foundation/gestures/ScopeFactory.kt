/*
 * Supplies Koin definition factories through one Function2. For variants 1 and up, invoke treats
 * its arguments as a Koin Scope and a ParametersHolder. It resolves each constructor dependency by
 * type with scope.get and returns a new instance. Variant 0 instead casts to a SaverScope and an
 * AnchoredDraggableState and forwards them. A scope.get call throws when Koin has no definition
 * for the requested type, so every listed type must be registered.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.saveable.SaverScope
import app.api2.ProfileApi
import app.api2.TcsApi
import domain.appconfig.GetCachedAppConfigUseCase
import domain.appconfig.ReleaseCacheUseCase
import app.cache.release.ReleaseCachesUseCase
import com.orange.es.wasabi.refactor.compass.di.provideProfileCompassDataSource
import app.configuration.AppConfigurationUseCase
import app.usecase.ReleaseContentCacheUseCase
import app.usecases.GetLockExitKidsProfileUseCase
import app.usecases.SetLockExitKidsProfileUseCase
import app.login.LoginCompassWithProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.RequestSuccessChecker
import app.playback.SearchExplorer
import app.profile3.GetProfileImageIndexUseCase
import app.profile3.GetProfileListUseCase
import profiles.GetSelectedProfileUseCase
import profiles.selection.ProfilesViewModel
import app.profile.usecase.ClearProfilesUseCase
import app.profile.usecase.ProfileTcsUseCase
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.ReleaseSubscriptionsCacheUseCase
import tcs.usecases.GetTcsForProfileUseCase

// Runs one of several merged two-argument functions, chosen by [variant].
class ScopeFactory(
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? =
        when (variant) {
            0 -> {
                AnchoredDraggableState.Companion.a(
                    first as SaverScope,
                    second as AnchoredDraggableState<*>,
                )
            }

            // The nine dependencies are resolved by type and passed by position, so their order
            // must match the ProfilesViewModel constructor.
            1 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                ProfilesViewModel(
                    scope.get<GetTcsForProfileUseCase>(),
                    scope.get<AppConfigurationUseCase>(),
                    scope.get<GetProfileListUseCase>(),
                    scope.get<RequestSuccessChecker>(),
                    scope.get<LoginCompassWithProfile>(),
                    scope.get<GetProfileImageIndexUseCase>(),
                    scope.get<SetLockExitKidsProfileUseCase>(),
                    scope.get<GetLockExitKidsProfileUseCase>(),
                    scope.get<GetSelectedProfileUseCase>(),
                )
            }

            2 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                ProfileTcsUseCase(
                    scope.get<ProfileApi>(),
                    scope.get<TcsApi>(),
                )
            }

            3 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                // Four cache-release use cases are resolved and combined into one
                // ReleaseCachesUseCase.
                ReleaseCachesUseCase(
                    scope.get<ReleaseSubscriptionsCacheUseCase>(),
                    scope.get<ReleaseContentCacheUseCase>(),
                    scope.get<ReleaseCacheUseCase>(),
                    scope.get<ClearProfilesUseCase>(),
                )
            }

            4 -> {
                val scope = first as Scope
                val parametersHolder = second as ParametersHolder
                // The selected-profile use case here comes from the package profileusecase. It is
                // a different type from the GetSelectedProfileUseCase imported from profiles and
                // used for variant 1.
                SearchExplorer(
                    scope.get<HouseholdSubscriptionsUseCase>(),
                    scope.get<HouseholdDataUseCase>(),
                    scope.get<GetCachedAppConfigUseCase>(),
                    scope.get<profileusecase.GetSelectedProfileUseCase>(),
                )
            }

            else -> {
                // Any variant above 4 builds the profile data source from the scope and
                // parameters.
                provideProfileCompassDataSource(first as Scope, second as ParametersHolder)
            }
        }
}
