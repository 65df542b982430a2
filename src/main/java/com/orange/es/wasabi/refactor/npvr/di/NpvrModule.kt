/*
 * Koin binding that builds a fresh NpvrDataSource on each injection, taking NpvrEndPoint from the
 * graph.
 */
package com.orange.es.wasabi.refactor.npvr.di

import com.orange.es.wasabi.refactor.npvr.datasource.INpvrDataSource
import com.orange.es.wasabi.refactor.npvr.datasource.NpvrDataSource
import org.koin.dsl.module

val npvrModule = module {
    factory<INpvrDataSource> { NpvrDataSource(get()) }
}
