/*
 * Koin creates a new SMDataSource for each ISMDataSource injection and resolves the endpoint from
 * the container.
 */
package com.orange.es.wasabi.refactor.sessionManager.di

import com.orange.es.wasabi.refactor.sessionManager.datasource.ISMDataSource
import com.orange.es.wasabi.refactor.sessionManager.datasource.SMDataSource

import org.koin.dsl.module

val smModule = module {
    factory<ISMDataSource> { SMDataSource(api = get()) }
}
