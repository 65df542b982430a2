/*
 * Registers a Koin module that hands out INetflixDataSource as a DAO-backed local source; nothing
 * is built at start.
 */
package com.orange.es.wasabi.refactor.netflix.di

import com.orange.es.wasabi.refactor.netflix.datasource.INetflixDataSource
import com.orange.es.wasabi.refactor.netflix.datasource.NetflixLocalDataSource
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val netflixModule = module(createdAtStart = false) {
    configureNetflixModule(this)
}

private fun configureNetflixModule(scope: Module) {
    // factory makes a new instance for each injection rather than sharing one.
    scope.factory<INetflixDataSource> {
       createNetflixDataSource(this, it)
    }
}

private fun createNetflixDataSource(
    scope: Scope,
    params: ParametersHolder,
): INetflixDataSource {
    // Koin resolves the DAO here, so NetflixConfigurationDao must be defined in the graph.
    return NetflixLocalDataSource(scope.get())
}
