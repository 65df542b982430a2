package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Cases of DatabaseAndViewModelDefinitions whose target classes are not built yet: this file stays
 * in build-excludes.txt, and each case moves back into that class's when once its class compiles.
 */
object DatabaseAndViewModelDefinitionsPending {
    fun invoke(selector: Int, scope: Scope, parameters: ParametersHolder): Any? = when (selector) {
        4 -> scope.get<app.notifications.NoArgUseCase>().let {
            app.notifications2.InsertNotification(
                it
            )
        }

        5 -> scope.get<app.api2.CompassApi2>().let {
            app.playback.AddToWishListAction(
                it,
                scope.get()
            )
        }

        else -> null
    }
}
