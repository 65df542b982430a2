/*
 * Wires the app's dependencies as three Koin modules. commonModule holds shared services and the
 * player controller, and dataModule holds the database, its DAOs, the local data sources and the
 * preference store. uiModule gets the settings handlers by passing itself to defineBeans. Each
 * definition is a lambda that runs only when its type is first resolved (single) or on every
 * resolution (factory), so the order of declarations inside a module does not matter. Each get()
 * picks its dependency by the parameter type it fills, and a type no loaded module provides fails
 * only when the definition needing it is built.
 */
package app.di3

import app.callback.handler.PlaybackController
import app.callback.handler.VoPlayerController
import app.player.BasePlayerFragment
import app.elements.SceneRowsByGenreLoader
import app.actions3.OttCatalogToggleHandler
import app.actions3.AboutAppInfoProvider
import app.actions3.OttCatalogSettingsLoader
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.channels.WifiStatusMonitor
import app.datastore.PreferencesConfigDataSource
import app.di.DatabaseAndViewModelDefinitions
import app.netflix.row.ConfigRepositoryImpl
import app.download.db.AuthSource
import app.download.db.ProfileDao
import app.profile.local.ProfileLocalDataSourceImpl
import com.orange.es.repository.datasource.compass.profile.ProfileLocalDataSource
import app.player.contract.PlayerNavigator
import app.playback.TerminalListLogic
import app.playback3.DataStoreFactory
import app.preference.DataStorePreferenceSource
import app.settings.profile.OnlyWifiDownloadSaver
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.plugin.Options
import app.navigation.AppDependencies
import app.navigation.AppNavigator
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.channels.deviceId as serialNumber
import app.channels.getConnectionType
import org.koin.android.ext.koin.androidContext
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
import app.download.data.DownloadsDataSourceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import settings.downloads.WifiSettingsProvider
import wording2.AssetRennoLiaSource
import app.channel.favorite.ToggleChannelFavorite
import app.intent.PackageResolver
import app.cast2.CastSessionManager
import app.playback.VortexSendStatusCheck
import app.actions2.TcsActionHandler
import com.orange.es.repository.datasource.config.AppConfigurationDataSource
import app.login.LoginCompass
import app.login.LoginCompassWithProfile
import app.login.LoginCompassWithSelectedProfile
import app.actions2.ActionHandler
import app.settings.profile.UpdateSelectedProfileAction
import app.settings.profile.UpdateAutoPreviewAction
import app.settings.profile.SettingsComponentsLoader
import settings.usecase.GetPinChangeUseCase
import settings.usecase.ParentalControlSettingsBuilder
import app.actions3.ProfileUpdateHandler
import app.actions3.FeatureViewModel
import app.actions3.ChannelManagementSettingsLoader
import app.actions3.AudioSubtitlesSettingsLoader
import app.actions3.FavouriteTeamSettingsLoader
import app.download.DownloadManager
import settings.downloads.DownloadDelayer

/**
 * The common, data and UI modules MobileApplication loads.
 */
object KoinModules {

    /**
     * Services shared by every screen: the analytics plugin (the module body of
     * androidx.compose.foundation.BorderAndAnalyticsPluginLambdas, case 5), the network and cast monitors, the download manager
     * and the player controller, which is built with the context and listener it is given.
     */
    val commonModule = module {
        single {
            // The log level is set before the plugin is built, on every resolution of this
            // definition, so any level chosen elsewhere is overwritten here.
            YouboraLog.setDebugLevel(YouboraLog.Level.SILENT)
            // Options comes from the single declared just below, so the plugin and every other
            // consumer share one Options object. androidApplication() supplies the Application
            // context Koin was started with.
            Plugin(options = get(), context = androidApplication())
        }
        // The plugin's options (the body of app.di.DataSourceAndUseCaseDefinitions, case 3).
        single {
            // This block is a single, so it runs once. The permission check, the connection type
            // and the device id are read at first resolution. A permission granted or a network
            // change after that is not reflected in these options.
            Options().apply {
                setAccountCode("YOUR_ACCOUNT_CODE")
                // Without READ_PHONE_STATE the connection type is reported as "UNKNOWN".
                setNetworkConnectionType(if (ContextCompat.checkSelfPermission(androidContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) androidContext().getConnectionType() else "UNKNOWN")
                setAppReleaseVersion("6.23.1")
                // serialNumber is the deviceId extension imported under another name, and its
                // value goes into custom dimension 1.
                setContentCustomDimension1(androidContext().serialNumber)
            }
        }
        // The app navigator keeps one screen stack across activities (DefinitionDispatcherA, case 1).
        single<AppDependencies> { AppNavigator(get(), get(), get()) }
        // There is one monitor per Koin application, shared by every class that injects it.
        single { WifiStatusMonitor(get()) }
        // Factories like this one give each injection site its own instance, so nothing is carried
        // between callers.
        factory { ToggleChannelFavorite(get(), get()) }
        // bind also registers this single under PlayerNavigator, so injecting either type yields
        // the same CastSessionManager.
        single { CastSessionManager() } bind PlayerNavigator::class
        factory { VortexSendStatusCheck() }
        factory { LoginCompass(get()) }
        factory { LoginCompassWithProfile(get()) }
        factory { LoginCompassWithSelectedProfile(get(), get()) }
        // The fourteen dependencies are each resolved by the matching constructor parameter type
        // when the manager is first requested. If any of them is missing, that resolution fails.
        single { DownloadManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { DownloadDelayer(get()) }
        // BasePlayerFragment injects the engine by its interface, with parametersOf(context, listener).
        factory { SceneRowsByGenreLoader(get(), get()) }
        // Callers must pass both values through parametersOf, context first and then listener,
        // because the lambda destructures them by position. A missing or swapped parameter fails
        // at resolution, and each call builds a new controller typed as PlaybackController.
        factory<PlaybackController> { (context: Context, listener: BasePlayerFragment.PlayerStatusListener) -> VoPlayerController(context, listener) }
    }

    /**
     * The database, its DAOs and the local data sources (the module body of
     * androidx.compose.foundation.layout.DataModuleLambdas, case 3): all singletons except AndroidDao, plus the
     * preference store they read.
     */
    val dataModule = module {
        // The database is built by its shared definition body (name, migrations, destructive
        // fallback).
        single { DatabaseAndViewModelDefinitions(6).invoke(this, it) as AppDatabase }
        // These data sources are singles, so every repository that holds one shares the same
        // instance.
        single<LocalDataSource> { LocalDataSourceImpl(get(), get()) }
        single<SceneLocalDataSource> { SceneLocalDataSourceImpl(get()) }
        single<RecordingsDataSource> { RecordingsDataSourceImpl(get()) }
        single<DownloadsDataSource> { DownloadsDataSourceImpl(get()) }
        single<IEpgIntervalsDataSource> { EpgIntervalsDataSource(get()) }
        single<IAppsLocalDataSource> { AppsLocalDataSource(get()) }
        single<UserPreferencesDataSource> { DataStorePreferenceSource(get()) }
        // Each DAO is pulled once from the AppDatabase single and kept as its own single. The
        // database is therefore built the first time any DAO is requested.
        single<ChannelDao> { get<AppDatabase>().getChannelDao() }
        single<ProgramDao> { get<AppDatabase>().getProgramDao() }
        single<AppsDao> { get<AppDatabase>().getAppsDao() }
        single<RecordingsDao> { get<AppDatabase>().getRecordingsDao() }
        single<NotificationsDao> { get<AppDatabase>().getNotificationsDao() }
        // The download DAO is registered under AuthSource, so consumers request it by that type
        // rather than by the DAO's own type.
        single<AuthSource> { get<AppDatabase>().getDownloadDao() }
        single<EpgIntervalDao> { get<AppDatabase>().getEpgIntervalDao() }
        single<NetflixConfigurationDao> { get<AppDatabase>().getNetflixConfigurationDao() }
        // In the same way, the DAO from getOfflineDao is exposed as ProfileDao.
        single<ProfileDao> { get<AppDatabase>().getOfflineDao() }
        // Unlike the sources above, these two are factories, so each injection gets a new object.
        factory<ProfileLocalDataSource> { ProfileLocalDataSourceImpl(get()) }
        factory<AndroidDao> { AndroidDaoImpl() }
        // The preferences DataStore must be a single, because the DataStore library allows only
        // one active instance per file. DataStoreFactory(context, 1) is passed as the function
        // that produces that file.
        single { PreferenceDataStoreFactory.create(produceFile = DataStoreFactory(get<Context>(), 1) as () -> java.io.File) }
        // This source can be resolved both as PreferencesConfigDataSource and as
        // AppConfigurationDataSource. Because it is a factory, each lookup builds a new instance.
        factory { PreferencesConfigDataSource(get()) } bind AppConfigurationDataSource::class
        // DcsLocalDataSource is served by AssetRennoLiaSource, which takes no dependencies.
        factory<DcsLocalDataSource> { AssetRennoLiaSource() }
        factory { ConfigRepositoryImpl(get()) }
    }

    /**
     * The settings handlers and providers the screens resolve (the body FunctionDispatcher's
     * module declaration hands to [defineBeans]).
     */
    val uiModule = module { defineBeans(this) }

    /**
     * Adds the settings handlers, loaders and providers to the module it receives, each as a
     * factory, so every screen gets new instances. uiModule calls it on its own module, and
     * calling it on another module would register the same definitions there.
     */
    fun defineBeans(module: Module) {
        module.factory { WifiSettingsProvider(get()) }
        // OnlyWifiDownloadSaver, TerminalListLogic and GetPinChangeUseCase take no constructor
        // arguments.
        module.factory { OnlyWifiDownloadSaver() }
        module.factory { TerminalListLogic() }
        module.factory { PackageResolver(get()) }
        module.factory { TcsActionHandler(get()) }
        module.factory { ActionHandler(get()) }
        module.factory { UpdateSelectedProfileAction(get()) }
        module.factory { UpdateAutoPreviewAction(get()) }
        module.factory { SettingsComponentsLoader(get(), get()) }
        module.factory { GetPinChangeUseCase() }
        module.factory { ParentalControlSettingsBuilder(get(), get()) }
        module.factory { ProfileUpdateHandler(get(), get()) }
        module.factory { FeatureViewModel(get(), get()) }
        module.factory { ChannelManagementSettingsLoader(get(), get()) }
        module.factory { AudioSubtitlesSettingsLoader(get()) }
        module.factory { FavouriteTeamSettingsLoader(get(), get()) }
        module.factory { OttCatalogToggleHandler(get(), get()) }
        module.factory { OttCatalogSettingsLoader(get(), get()) }
        module.factory { AboutAppInfoProvider(get(), get(), get(), get(), get()) }
    }
}
