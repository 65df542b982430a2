package com.orange.es.wasabi.refactor.player.di

import com.orange.es.wasabi.refactor.player.datasource.IPlayerDataSource
import com.orange.es.wasabi.refactor.player.datasource.PlayerDataSource
import org.koin.dsl.module

/**
 * Binds IPlayerDataSource to a new PlayerDataSource on each resolution; Koin must already provide
 * both endpoint services.
 */
val playerModule = module {
    factory<IPlayerDataSource> {
        PlayerDataSource(
            get(),
            get()
        )
    }
}
