package com.orange.es.wasabi.refactor.data.di

import com.orange.es.wasabi.refactor.compass.search.datasource.ISearchCompassDataSource
import com.orange.es.wasabi.refactor.data.remote.npvr.INpvrRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.npvr.NpvrRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.nrs.INrsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.nrs.NrsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.pcw.IPcwRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.pcw.PcwRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.player.IPlayerRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.player.PlayerRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.recordings.IRecordingsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.recordings.RecordingsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.scene.ISceneRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.scene.SceneRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.search.ISearchRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.search.SearchRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.statistics.IStatisticsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.statistics.StatisticsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.teams.ITeamsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.teams.TeamRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.terminal.ITerminalRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.terminal.TerminalRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.user.IUserRemoteDatasource
import com.orange.es.wasabi.refactor.data.remote.user.UserRemoteDatasource
import com.orange.es.wasabi.refactor.microservice.api.MsQREndPoint
import com.orange.es.wasabi.refactor.microservice.datasource.IMsQRDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.IMsSceneDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.MsQRDataSource
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvSceneDataSource
import com.orange.es.wasabi.refactor.statistics.datasource.IMsStatsDataSource

import org.koin.dsl.module

/**
 * Koin module binding each remote data source interface to its implementation. Every entry is a
 * factory, so each injection builds a new instance, and the dependencies are resolved again
 * through get() at that moment. If a dependency has no binding in any loaded module, the failure
 * shows up only when that interface is first requested, not when the module loads.
 */
val remoteModule = module {
    // The explicit type arguments choose which binding fills each constructor slot. The plain
    // get() has no type argument, so it is resolved from the parameter type SceneRemoteDataSource
    // declares.
    factory<ISceneRemoteDataSource> { SceneRemoteDataSource(get<IMsSceneDataSource>(), get<IRtvSceneDataSource>(), get()) }
    factory<ITeamsRemoteDataSource> { TeamRemoteDataSource(get()) }
    factory<IStatisticsRemoteDataSource> { StatisticsRemoteDataSource(get<IMsStatsDataSource>()) }
    factory<ISearchRemoteDataSource> { SearchRemoteDataSource(get<ISearchCompassDataSource>() )}
    // All three arguments are resolved from the constructor's parameter types. Changing the order
    // or type of those parameters changes which bindings are injected here.
    factory<IUserRemoteDatasource> { UserRemoteDatasource(get(), get(), get()) }
    factory<IRecordingsRemoteDataSource> { RecordingsRemoteDataSource(get<RtvEndPoint>()) }
    factory<IPcwRemoteDataSource> { PcwRemoteDataSource(get()) }
    // This binding lives in the remote module even though both IMsQRDataSource and MsQRDataSource
    // come from the microservice package.
    factory<IMsQRDataSource> { MsQRDataSource(get<MsQREndPoint>()) }
    factory<IPlayerRemoteDataSource> { PlayerRemoteDataSource(get()) }
    factory<INrsRemoteDataSource> { NrsRemoteDataSource(get()) }
    factory<ITerminalRemoteDataSource> { TerminalRemoteDataSource(get()) }
    factory<INpvrRemoteDataSource> { NpvrRemoteDataSource(get()) }
}
