/*
 * Declares the Koin module that binds each Rtv data source interface to its implementation, so
 * callers ask Koin for the interface. Every binding resolves its single constructor argument with
 * get(). A definition for that argument must therefore be loaded in the same Koin setup, or
 * resolution fails at runtime.
 */
package com.orange.es.wasabi.refactor.rtv.di

import com.orange.es.wasabi.refactor.rtv.datasource.IRtvChannelDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvNrsDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvSceneDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvTeamDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvUserDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvVideoDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvVideoTicketDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvChannelDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvNrsDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvSceneDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvTeamDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvUserDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvVideoDataSource
import com.orange.es.wasabi.refactor.rtv.datasource.RtvVideoTicketDataSource
import org.koin.dsl.module

val rtvModule = module {
    // With factory, Koin builds a new object on every request instead of sharing one single
    // instance.
    factory<IRtvTeamDataSource> { RtvTeamDataSource(get()) }
    factory<IRtvSceneDataSource> { RtvSceneDataSource(get()) }
    factory<IRtvUserDataSource> { RtvUserDataSource(get()) }
    factory<IRtvVideoDataSource> { RtvVideoDataSource(get()) }
    factory<IRtvVideoTicketDataSource> { RtvVideoTicketDataSource(get()) }
    factory<IRtvNrsDataSource> { RtvNrsDataSource(get()) }
    factory<IRtvChannelDataSource> { RtvChannelDataSource(get()) }
}
