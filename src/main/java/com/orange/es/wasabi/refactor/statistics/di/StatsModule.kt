/*
 * Registers IMsStatsDataSource with Koin; factory builds a new MsStatsDataSource for each
 * injection.
 */
package com.orange.es.wasabi.refactor.statistics.di

import com.orange.es.wasabi.refactor.statistics.datasource.IMsStatsDataSource
import com.orange.es.wasabi.refactor.statistics.datasource.MsStatsDataSource
import org.koin.dsl.module

val statsModule = module {
    factory<IMsStatsDataSource> {
        MsStatsDataSource(
            statsApi = get()
        )
    }
}
