/*
 * Works as a Koin definition function that returns a new instance per call, selected by kind.
 * Kinds 0, 2 and 3 build objects that take no arguments, and kind 1 builds a
 * ProfileSelectionUseCase from one scope lookup. Any other kind returns whatever
 * provideSearchCompassDataSource gives.
 */
package app.di2

import app.profile.usecase.ProfileSelectionUseCase
import calendar.days.CalendarDaysProvider
import com.orange.es.wasabi.refactor.compass.di.provideSearchCompassDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tcs.usecases.ApiUrlsUseCase
import viewmodel.LazyLiveDataViewModel

class CompassDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                LazyLiveDataViewModel()
            }

            1 -> {
                ProfileSelectionUseCase(
                    scope.get()
                )
            }

            2 -> {
                ApiUrlsUseCase()
            }

            3 -> {
                CalendarDaysProvider()
            }

            else -> {
                // This is the only case that passes the scope and the definition parameters on
                // unchanged, so parameters supplied at lookup reach the provider.
                provideSearchCompassDataSource(
                    scope,
                    holder
                )
            }
        }
    }
}
