package app.di3

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.actions2.ActionHandler
import app.actions2.TcsActionHandler
import app.actions3.AboutAppInfoProvider
import app.actions3.OttCatalogToggleHandler
import app.actions3.ProfileUpdateHandler
import app.callback.handler.VoPlayerController
import app.cast2.CastSessionManager
import app.channel.favorite.ToggleChannelFavorite
import app.channels.WifiStatusMonitor
import app.datastore.PreferencesConfigDataSource
import app.download.DownloadManager
import app.download.data.DownloadsDataSourceImpl
import app.download.db.AuthSource
import app.download.db.ProfileDao
import app.elements.SceneElementsLoader2
import app.intent.PackageResolver
import app.login.LoginCompass
import app.login.LoginCompassWithProfile
import app.login.LoginCompassWithSelectedProfile
import app.netflix.row.ConfigRepositoryImpl
import app.playback.TerminalListLogic
import app.playback.VortexSendStatusCheck
import app.playback3.DataStoreFactory
import app.player.BasePlayerFragment
import app.player.contract.PlayerNavigator
import app.preference.DataStorePreferenceSource
import app.provider.HistorySource
import app.settings.profile.OnlyWifiDownloadSaver
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.plugin.Plugin
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.repository.datasource.download.DownloadsDataSource
import com.orange.es.repository.datasource.preference.UserPreferencesDataSource
import com.orange.es.repository.datasource.wording.DcsLocalDataSource
import com.orange.es.wasabi.database.AndroidDao
import com.orange.es.wasabi.database.AndroidDaoImpl
import com.orange.es.wasabi.database.AppsDao
import com.orange.es.wasabi.database.AppsLocalDataSource
import com.orange.es.wasabi.database.ChannelDao
import com.orange.es.wasabi.database.EpgIntervalDao
import com.orange.es.wasabi.database.EpgIntervalsDataSource
import com.orange.es.wasabi.database.IAppsLocalDataSource
import com.orange.es.wasabi.database.IEpgIntervalsDataSource
import com.orange.es.wasabi.database.LocalDataSource
import com.orange.es.wasabi.database.LocalDataSourceImpl
import com.orange.es.wasabi.database.NetflixConfigurationDao
import com.orange.es.wasabi.database.NotificationsDao
import com.orange.es.wasabi.database.ProgramDao
import com.orange.es.wasabi.database.RecordingsDao
import com.orange.es.wasabi.database.RecordingsDataSource
import com.orange.es.wasabi.database.RecordingsDataSourceImpl
import com.orange.es.wasabi.database.SceneLocalDataSource
import com.orange.es.wasabi.database.SceneLocalDataSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import settings.downloads.DownloadDelayer
import settings.downloads.WifiSettingsProvider
import settings.usecase.ParentalControlSettingsBuilder
import wording2.AssetRennoLiaSource

/**
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object KoinModulesPending {
    val commonModule = module {
        single { CastSessionManager() } bind PlayerNavigator::class
        single { DownloadManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { (context: Context, listener: BasePlayerFragment.PlayerStatusListener) -> VoPlayerController(context, listener) }
        factory { VortexSendStatusCheck() }
        factory { LoginCompass(get()) }
        factory { LoginCompassWithProfile(get()) }
        factory { LoginCompassWithSelectedProfile(get(), get()) }
        factory { ToggleChannelFavorite(get(), get()) }
        factory { DownloadDelayer(get()) }
        factory { SceneElementsLoader2(get(), get()) }
    }
    val dataModule = module {
        factory { HistorySource(get()) }
        factory { ConfigRepositoryImpl(get()) }
    }
    fun defineBeans(module: Module) {
        module.factory { AboutAppInfoProvider(get(), get(), get(), get(), get()) }
        module.factory { ParentalControlSettingsBuilder(get(), get()) }
        module.factory { OttCatalogToggleHandler(get(), get()) }
        module.factory { ProfileUpdateHandler(get(), get()) }
        module.factory { PackageResolver(get()) }
        module.factory { TcsActionHandler(get()) }
        module.factory { ActionHandler(get()) }
    }
}
