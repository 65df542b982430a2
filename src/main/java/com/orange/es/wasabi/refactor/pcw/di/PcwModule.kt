/*
 * Registers a Koin module that binds IPcwDataSource to PcwDataSource, built with an api resolved
 * from Koin.
 */
package com.orange.es.wasabi.refactor.pcw.di

import com.orange.es.wasabi.refactor.pcw.datasource.IPcwDataSource
import com.orange.es.wasabi.refactor.pcw.datasource.PcwDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

val pcwModule = module { configureModule(this) }

private fun configureModule(module: Module) {

    // A factory creates a new data source on each injection.
    module.factory<IPcwDataSource> {
        PcwDataSource(
            api = get()
        )
    }

}
