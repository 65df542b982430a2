/*
 * Runs one of seven two-argument lambda bodies, chosen by the id fixed at construction. Except for
 * id 1, every branch treats the first argument as a Koin scope and builds a view model, use case,
 * data source or Retrofit object from it. Id 1 instead passes a saver scope and a draggable state
 * to d on AnchoredDraggableState.
 */
package app.di

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.saveable.SaverScope
import com.orange.es.wasabi.database.EpgIntervalsDataSource
import com.orange.es.wasabi.refactor.data.di.resolveVpsRetrofit
import app.playback.SearchResultsUseCase
import app.consent.ConsentViewModel
import app.profile.usecase.RemoveSelectedProfileUseCase
import wording.AppWordingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument lambda bodies, mostly Koin definitions, selected by [definitionId].
 */
class KoinDefinitionDispatcherE(val definitionId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are typed Any? so that one class can back lambdas with different signatures;
     * a cast to the wrong type, or a null, throws before anything is built.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (definitionId) {
        0 -> {
            (first as Scope).resolveVpsRetrofit(second as ParametersHolder)
        }
        1 -> {
            AnchoredDraggableState.d(first as SaverScope, second as AnchoredDraggableState<*>)
        }
        2 -> {
            val scope = first as Scope
            ConsentViewModel(
                getAppConfigurationUseCase = scope.get(),
                getTcsForProfileUseCase = scope.get(),
                requestSuccessChecker = scope.get(),
                sendStatusCheck = scope.get(),
            )
        }

        3 -> {
            val scope = first as Scope
            RemoveSelectedProfileUseCase(
                profileApi = scope.get()
            )
        }

        4 -> {
            val scope = first as Scope
            AppWordingUseCase(wordingUseCase = scope.get())
        }

        5 -> {
            val scope = first as Scope
            SearchResultsUseCase(unifiedListUseCase = scope.get())
        }

        else -> {
            // Any id outside 0 to 5 builds the EPG intervals source.
            val scope = first as Scope
            EpgIntervalsDataSource(
                epgDao = scope.get()
            )
        }
    }
}
