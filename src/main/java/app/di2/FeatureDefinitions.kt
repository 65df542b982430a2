/*
 * Works as a Koin definition function that builds a new object on each call, chosen by kind. Kind
 * 0 gives a FeatureViewModel from two scope lookups, kind 1 a SceneElementsLoader from one, and
 * every other kind a HouseholdFetcher with no dependencies.
 */
package app.di2

import app.playback.HouseholdFetcher
import app.elements.SceneElementsLoader
import app.actions3.FeatureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FeatureDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                FeatureViewModel(
                    scope.get(),
                    scope.get()
                )
            }

            1 -> {
                SceneElementsLoader(
                    scope.get()
                )
            }

            else -> {
                HouseholdFetcher()
            }
        }
    }
}
