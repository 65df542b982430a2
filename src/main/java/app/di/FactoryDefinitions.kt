/*
 * Builds one object per call for Koin, with the branch picked by the index given at construction;
 * any index other than 0 to 5 yields the data store preference source. Constructor arguments come
 * from scope.get(), whose type is inferred from each parameter position, so every such type must
 * be bound in the scope.
 */
package app.di

import com.orange.es.wasabi.refactor.data.di.resolvePlayerManifestRetrofit
import app.elements.RecordingElementsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.UserInfoProvider
import app.preference.DataStorePreferenceSource
import app.profile.usecase.OptOutProfileUseCase
import app.startup.SplashViewModel
import app.usecases.UpdateClientAnalyticsDevicesUseCase

class FactoryDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (index) {
            // Only this branch forwards the parameters holder.
            0 -> resolvePlayerManifestRetrofit(scope, holder)
            1 -> SplashViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            2 -> OptOutProfileUseCase(
                scope.get()
            )

            // Resolves twelve dependencies in argument order, and the first missing binding aborts
            // the whole construction.
            3 -> RecordingElementsUseCase(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            4 -> UpdateClientAnalyticsDevicesUseCase(
                scope.get()
            )
            // Needs nothing from the scope, so this branch cannot fail on a missing binding.
            5 -> UserInfoProvider()
            else -> DataStorePreferenceSource(
                scope.get()
            )
        }
    }
}
