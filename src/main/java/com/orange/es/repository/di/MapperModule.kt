/*
 * Registers a Koin factory so that each request for a WamChannelFactory builds a new
 * WamChannelMapper, and createMapper ignores the scope and parameters it receives.
 */
package com.orange.es.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

import wam2.WamChannelFactory
import wam2.WamChannelMapper

val mapperModule = module {
    factory<WamChannelFactory> { createMapper(this, it) }
}

fun createMapper(scope: Scope, holder: ParametersHolder): WamChannelFactory = WamChannelMapper()
