/*
 * Supplies another set of Koin definitions through one Any-typed two-argument function whose
 * selector, fixed at construction, chooses the branch. Scope-based branches resolve their inputs
 * with get, so every requested type must be registered. The factory-function branches also need
 * the second argument to be a ParametersHolder. Selectors 1 and 2 receive a Compose SaverScope
 * with a TopAppBarState or a TextAlign instead.
 */
package app.di

import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextAlign

import app.channels.AppDcsParams
import app.api.client.ApiClientProvider

import com.orange.es.remote.tcs.TCSApi
import com.orange.es.repository.di.createUserPreferencesRepository
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.di.createDownloadsRemoteDataSource
import com.orange.es.wasabi.refactor.data.di.createTerminalRemoteDataSource
import com.orange.es.wasabi.refactor.microservice.di.createMsUserDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Shared definition body; the selector picks which dependency or saver value is produced.
class MixedModuleDefinitions(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any selector outside 0 to 9 reaches the else branch and builds the downloads remote data
     * source.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (selector) {
        0 -> createTerminalRemoteDataSource(first as Scope, second as ParametersHolder)

        1 -> TopAppBarState.a(
            first as SaverScope,
            second as TopAppBarState
        )

        2 -> SaversKt.C(
            first as SaverScope,
            second as TextAlign
        )

        3 -> createMsUserDataSource(first as Scope, second as ParametersHolder)

        // Both arguments are ignored, and the value comes from AppDcsParams.instance; the cast
        // fails at runtime if that object is not a DCSParams.
        4 -> AppDcsParams.instance as DCSParams

        // The provider is looked up under the MSTCS qualifier, so an unqualified ApiClientProvider
        // binding does not satisfy this lookup; that provider then builds the TCSApi
        // implementation.
        5 -> (first as Scope).get<ApiClientProvider>(qualifier = named("MSTCS")).create(TCSApi::class.java)

        6 -> {
            val scope = first as Scope
            scope.get<app.api2.CatalogApi>().let {
                app.usecase.GetPageInfo(
                    it,
                    scope.get()
                )
            }
        }

        7 -> {
            val scope = first as Scope
            scope.get<app.subscription.MemberListUseCase>().let {
                app.terminal2.StartScreenUseCase(
                    it,
                    scope.get()
                )
            }
        }

        8 -> (first as Scope).get<app.subscription.LockExitKidsProfileUseCase>().let {
            app.usecases.GetLockExitKidsProfileUseCase(
                it
            )
        }

        9 -> createUserPreferencesRepository(first as Scope, second as ParametersHolder)

        else -> createDownloadsRemoteDataSource(first as Scope, second as ParametersHolder)
    }
}
