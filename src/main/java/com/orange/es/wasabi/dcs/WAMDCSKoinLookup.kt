package com.orange.es.wasabi.dcs

import com.orange.es.wasabi.model.WAMDCS

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of WAMDCS, resolved only when invoked; uses the component's own scope when it
 * has one, otherwise Koin's root scope.
 */
class WAMDCSKoinLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WAMDCS {
    /**
     * Each call performs a fresh resolution, so the result follows whatever lifetime the WAMDCS
     * definition declares.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): WAMDCS =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(WAMDCS::class, qualifier, parameters)
}
