/*
 * Koin binding that creates a new PctDataSource each time IPctDataSource is requested, resolving
 * PctEndPoint from the container.
 */
package com.orange.es.wasabi.refactor.pct.di

import com.orange.es.wasabi.refactor.pct.datasource.IPctDataSource
import com.orange.es.wasabi.refactor.pct.datasource.PctDataSource
import org.koin.dsl.module

val pctModule = module {
    factory<IPctDataSource> { PctDataSource(get()) }
}
