/*
 * Registers with Koin a factory that builds a fresh MsCmpDataSource, resolving its constructor
 * argument, per IMsCmpDataSource request.
 */
package com.orange.es.wasabi.refactor.mscmp.di

import com.orange.es.wasabi.refactor.mscmp.datasource.IMsCmpDataSource
import com.orange.es.wasabi.refactor.mscmp.datasource.MsCmpDataSource
import org.koin.dsl.module

val msCmpModule = module {
    factory<IMsCmpDataSource> { MsCmpDataSource(get()) }
}
