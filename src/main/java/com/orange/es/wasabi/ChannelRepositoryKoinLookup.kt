/*
 * Hands out a ChannelRepository on demand by resolving it from Koin each time it is invoked, using
 * an optional qualifier and an optional parameters supplier that Koin calls only during that
 * lookup.
 */
package com.orange.es.wasabi

import com.orange.es.wasabi.repository.ChannelRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChannelRepositoryKoinLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChannelRepository {
    /**
     * The opt-in is required because scopeRegistry is internal Koin API. Every call repeats the
     * lookup, so whether the same instance comes back depends on how ChannelRepository is defined
     * in Koin, and a missing definition throws at call time, not at construction.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChannelRepository {
        // Scoped components resolve from their own scope, others from the shared one
        return when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get(ChannelRepository::class, qualifier, parameters)
    }
}
