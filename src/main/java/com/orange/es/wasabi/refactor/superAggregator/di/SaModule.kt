/*
 * Binds IAggregatedContentDataSource as a Koin factory. Each request gets a new
 * AggregatedContentDataSource, with a SaEndPoint resolved from the same Koin graph.
 */
package com.orange.es.wasabi.refactor.superAggregator.di

import com.orange.es.wasabi.refactor.superAggregator.datasource.AggregatedContentDataSource
import com.orange.es.wasabi.refactor.superAggregator.datasource.IAggregatedContentDataSource
import org.koin.dsl.module

val saModule = module {

    factory<IAggregatedContentDataSource> {
        AggregatedContentDataSource(
            saEndPoint = get()
        )
    }

}
