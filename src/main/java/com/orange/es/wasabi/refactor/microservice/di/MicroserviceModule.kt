/*
 * Registers Koin factory bindings for the scene and user data source interfaces, so each injection
 * builds a new instance. Each instance receives its endpoint from the resolving scope: the scene
 * source gets MicroserviceEndPoint and the user source gets MssEndPoint.
 */
package com.orange.es.wasabi.refactor.microservice.di

import com.orange.es.wasabi.refactor.microservice.api.MicroserviceEndPoint
import com.orange.es.wasabi.refactor.microservice.api.MssEndPoint
import com.orange.es.wasabi.refactor.microservice.datasource.IMsSceneDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.IMsUserDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.MsSceneDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.MsUserDataSource
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val microserviceModule = module {
    defineMicroserviceBeans(this)
}

private fun defineMicroserviceBeans(module: Module) {
    // `factory` rather than `single` means no instance is cached or shared between injections.
    module.factory<IMsSceneDataSource> { createMsSceneDataSource(this, it) }
    module.factory<IMsUserDataSource> { createMsUserDataSource(this, it) }
}

/**
 * `scope.get` makes resolution fail if no MssEndPoint definition is loaded.
 */
private fun createMsUserDataSource(scope: Scope, parameters: ParametersHolder): IMsUserDataSource =
    MsUserDataSource(scope.get<MssEndPoint>())

private fun createMsSceneDataSource(scope: Scope, parameters: ParametersHolder): IMsSceneDataSource =
    MsSceneDataSource(scope.get<MicroserviceEndPoint>())
