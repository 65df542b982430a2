package com.orange.es.wasabi.dcs

import analytics3.AnalyticsTracker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of AnalyticsTracker: a KoinScopeComponent resolves from its own scope, any
 * other component from the scope returned by androidx.appcompat.app.d.d.
 */
class DCSSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsTracker {
    /**
     * Resolution happens on every call; qualifier and parameters are forwarded unchanged to the
     * scope lookup.
     */
    override fun invoke(): AnalyticsTracker =
        (if (component is KoinScopeComponent) component.scope else androidx.appcompat.app.d.d(component))
            .get(AnalyticsTracker::class, qualifier, parameters)
}
