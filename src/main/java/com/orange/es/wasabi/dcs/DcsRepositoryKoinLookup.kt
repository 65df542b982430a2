package com.orange.es.wasabi.dcs

import com.orange.es.wasabi.repository.DcsRepository

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lazy Koin lookup of DcsRepository: a KoinScopeComponent resolves from its own scope, any other
 * component from Koin's root scope.
 */
class DcsRepositoryKoinLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DcsRepository {
    /**
     * Resolution happens on every call; qualifier and parameters are forwarded unchanged to the
     * scope lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DcsRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(DcsRepository::class, qualifier, parameters)
}
