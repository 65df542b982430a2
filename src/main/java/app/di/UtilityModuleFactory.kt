/*
 * Mixes three roles chosen by kind. Most kinds build Koin objects from a Scope, and kind 1 is a
 * Compose saver step for a TextDecoration. Kind 4 combines an accumulator with a
 * CoroutineContext.Element. Because each branch does its own casts, callers must pair every kind
 * with the argument types it expects.
 */
package app.di

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.style.TextDecoration
import app.api2.CatalogApi
import app.api2.SessionApi
import app.playback.CredentialsRestorer
import app.playback.SubscribedServiceNames
import app.session2.GetSessionsUseCase
import app.subscription.SubscribedServicesUseCase
import app.usecase.ItemDetailUseCase
import com.orange.es.wasabi.di.createSecondaryRetrofit
import com.orange.es.wasabi.refactor.data.di.resolveRtvRetrofit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ThreadContextKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition, saver or context fold step, selected by [kind]. */
class UtilityModuleFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * A mismatched argument type surfaces only as a ClassCastException inside the chosen branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> resolveRtvRetrofit(first as Scope, (second as ParametersHolder))
        // Expects a SaverScope and a TextDecoration, not Koin arguments.
        1 -> SaversKt.p(first as SaverScope, (second as TextDecoration))
        2 -> ItemDetailUseCase((first as Scope).get(CatalogApi::class, null, null))
        3 -> GetSessionsUseCase((first as Scope).get(SessionApi::class, null, null))
        // The first argument is passed through uncast, so any accumulator type reaches
        // ThreadContextKt.b. Only the second argument must be a CoroutineContext.Element.
        4 -> ThreadContextKt.b(first, (second as CoroutineContext.Element))
        5 -> SubscribedServiceNames((first as Scope).get(SubscribedServicesUseCase::class, null, null))
        // Needs no scope lookups; each invocation constructs a new instance.
        6 -> CredentialsRestorer()
        else -> createSecondaryRetrofit(first as Scope, (second as ParametersHolder))
    }
}
