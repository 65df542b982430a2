package com.orange.es.wasabi.dcs

import analytics3.AnalyticsTracker

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of AnalyticsTracker: a KoinScopeComponent resolves from its own scope, any
 * other component from Koin's root scope.
 */
class AnalyticsTrackerKoinLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsTracker {
    /**
     * Resolution happens on every call; qualifier and parameters are forwarded unchanged to the
     * scope lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AnalyticsTracker =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AnalyticsTracker::class, qualifier, parameters)
}
