/*
 * Registers with Koin how to build the three compass data sources, each bound to its interface,
 * from Retrofit endpoints that Koin resolves from the graph.
 */
package com.orange.es.wasabi.refactor.compass.di

import com.orange.es.wasabi.refactor.compass.common.api.CompassEndPoint
import com.orange.es.wasabi.refactor.compass.common.datasource.presentationscreen.IPSCompassDataSource
import com.orange.es.wasabi.refactor.compass.common.datasource.presentationscreen.PSCompassDataSource
import com.orange.es.wasabi.refactor.compass.profile.api.ProfileCompassEndPoint
import com.orange.es.wasabi.refactor.compass.profile.datasource.IProfileCompassDataSource
import com.orange.es.wasabi.refactor.compass.profile.datasource.ProfileCompassDataSource
import com.orange.es.wasabi.refactor.compass.search.api.SearchCompassEndPoint
import com.orange.es.wasabi.refactor.compass.search.datasource.ISearchCompassDataSource
import com.orange.es.wasabi.refactor.compass.search.datasource.SearchCompassDataSource

import org.koin.dsl.module

/**
 * Each factory builds a new data source on every injection. The endpoint types requested through
 * get must be registered in another loaded module, or resolution fails when the data source is
 * injected.
 */
val compassModule = module {

    factory<ISearchCompassDataSource> {
        SearchCompassDataSource(get<SearchCompassEndPoint>())
    }

    factory<IProfileCompassDataSource> {
        ProfileCompassDataSource(get<ProfileCompassEndPoint>())
    }

    factory<IPSCompassDataSource> {
        PSCompassDataSource(get<CompassEndPoint>(), get<SearchCompassEndPoint>())
    }

}
