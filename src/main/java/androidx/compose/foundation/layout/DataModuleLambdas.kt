/*
 * Bundles unrelated one-argument lambdas behind one class: the caseIndex given at construction
 * selects the branch, and invoke casts its argument to that branch's type, so a mismatched
 * argument throws ClassCastException. Cases 0 and 1 forward to helper functions, and case 2
 * returns a SceneUiState built through copyWithDefaults. Every other index, 3 or negative
 * included, treats the argument as a Koin Module, fills it with the data-layer definitions and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.material3.ChipKt
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.repository.datasource.download.DownloadsDataSource
import com.orange.es.repository.datasource.preference.UserPreferencesDataSource
import com.orange.es.wasabi.database.AndroidDao
import com.orange.es.wasabi.database.AppsDao
import com.orange.es.wasabi.database.ChannelDao
import com.orange.es.wasabi.database.EpgIntervalDao
import com.orange.es.wasabi.database.IAppsLocalDataSource
import com.orange.es.wasabi.database.IEpgIntervalsDataSource
import com.orange.es.wasabi.database.LocalDataSource
import com.orange.es.wasabi.database.NetflixConfigurationDao
import com.orange.es.wasabi.database.NotificationsDao
import com.orange.es.wasabi.database.ProgramDao
import com.orange.es.wasabi.database.RecordingsDao
import com.orange.es.wasabi.database.RecordingsDataSource
import com.orange.es.wasabi.database.SceneLocalDataSource
import app.download.db.AuthSource
import app.download.db.ProfileDao
import app.dispatch.AndroidDaoProvider
import app.dispatch.AppDatabaseProvider
import app.dispatch.AppsDaoProvider
import app.dispatch.AppsLocalDataSourceProvider
import app.dispatch.AuthSourceProvider
import app.dispatch.ChannelDaoProvider
import app.dispatch.DownloadsDataSourceProvider
import app.dispatch.EpgIntervalDaoProvider
import app.dispatch.EpgIntervalsDataSourceProvider
import app.dispatch.LocalDataSourceProvider
import app.dispatch.NetflixConfigurationDaoProvider
import app.dispatch.NotificationsDaoProvider
import app.dispatch.ProfileDaoProvider
import app.dispatch.ProgramDaoProvider
import app.dispatch.RecordingsDaoProvider
import app.dispatch.RecordingsDataSourceProvider
import app.dispatch.SceneLocalDataSourceProvider
import app.dispatch.UserPreferencesDataSourceProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.scene.SceneUiState
import shapes.ClipShapes

/**
 * caseIndex is read on each call and never changed, so one instance always runs the same branch;
 * an index such as 7 or -1 takes the Koin branch rather than failing.
 */
class DataModuleLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            return when (caseIndex) {
                0 -> {
                    // Returns whatever this helper returns for the holder; the cast fails at once
                    // when the argument is not a WindowInsetsHolder.
                    WindowInsetsPadding_androidKt.b(p1 as WindowInsetsHolder)
                }
                1 -> {
                    // Same pattern: the argument must be a SemanticsPropertyReceiver, and the
                    // helper's result is returned.
                    ChipKt.f(p1 as SemanticsPropertyReceiver)
                }
                2 -> {
                    // The explicit arguments, including true in the second-to-last slot, go to
                    // copyWithDefaults together with the trailing integer, and its result is what
                    // this branch returns.
                    SceneUiState.copyWithDefaults(p1 as SceneUiState, false, null, null, false, null, false, null, null, null, null, false, true, 8191)
                }
                else -> {
                    // A bare cast that smart-casts p1 to Module for the rest of the branch; any
                    // other argument throws ClassCastException before anything is registered.
                    p1 as Module
                    // Registers the database, its DAOs and the local data sources; all but AndroidDao are singletons.
                    val factory = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppDatabase::class, null, AppDatabaseProvider(6), Kind.Singleton, emptyList()), p1)
            // When the module was declared with createdAtStart, the singleton is queued so Koin
            // builds it at startup instead of on first get; the same check follows every singleton
            // below.
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(factory)
    }
    // The KoinDefinition wrapper is built and dropped, so no options such as extra bindings are
    // attached to this definition.
    KoinDefinition(p1, factory)
                    // Koin resolves dependencies when an instance is requested, so this list need
                    // not follow dependency order: a definition may be registered before or after
                    // anything it injects.
                    val defs1 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalDataSource::class, null, LocalDataSourceProvider(5), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs1)
    }
    KoinDefinition(p1, defs1)
                    val defs2 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, SceneLocalDataSource::class, null, SceneLocalDataSourceProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs2)
    }
    KoinDefinition(p1, defs2)
                    val defs3 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecordingsDataSource::class, null, RecordingsDataSourceProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs3)
    }
    KoinDefinition(p1, defs3)
                    val defs4 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, DownloadsDataSource::class, null, DownloadsDataSourceProvider(5), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs4)
    }
    KoinDefinition(p1, defs4)
                    // Registered under the interface type, so consumers must ask for
                    // IEpgIntervalsDataSource rather than an implementation class; the same holds
                    // for IAppsLocalDataSource below.
                    val defs5 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, IEpgIntervalsDataSource::class, null, EpgIntervalsDataSourceProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs5)
    }
    KoinDefinition(p1, defs5)
                    val defs6 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, IAppsLocalDataSource::class, null, AppsLocalDataSourceProvider(7), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs6)
    }
    KoinDefinition(p1, defs6)
                    val defs7 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, UserPreferencesDataSource::class, null, UserPreferencesDataSourceProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs7)
    }
    KoinDefinition(p1, defs7)
                    val defs8 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, ChannelDao::class, null, ChannelDaoProvider(7), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs8)
    }
    KoinDefinition(p1, defs8)
                    val defs9 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProgramDao::class, null, ProgramDaoProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs9)
    }
    KoinDefinition(p1, defs9)
                    val defs10 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, AppsDao::class, null, AppsDaoProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs10)
    }
    KoinDefinition(p1, defs10)
                    val defs11 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, RecordingsDao::class, null, RecordingsDaoProvider(8), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs11)
    }
    KoinDefinition(p1, defs11)
                    val defs12 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationsDao::class, null, NotificationsDaoProvider(8), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs12)
    }
    KoinDefinition(p1, defs12)
                    val defs13 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthSource::class, null, AuthSourceProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs13)
    }
    KoinDefinition(p1, defs13)
                    val defs14 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, EpgIntervalDao::class, null, EpgIntervalDaoProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs14)
    }
    KoinDefinition(p1, defs14)
                    val defs15 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, NetflixConfigurationDao::class, null, NetflixConfigurationDaoProvider(7), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs15)
    }
    KoinDefinition(p1, defs15)
                    val defs16 = ClipShapes.registerSingle(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileDao::class, null, ProfileDaoProvider(6), Kind.Singleton, emptyList()), p1)
            if (p1._createdAtStart) {
        p1.prepareForCreationAtStart(defs16)
    }
    KoinDefinition(p1, defs16)
                    // AndroidDao uses Kind.Factory, so each request gets a new instance; it goes
                    // through a_2.b rather than registerSingle and has no createdAtStart check, so
                    // this code never queues it for eager creation.
                    val defs17 = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidDao::class, null, AndroidDaoProvider(5), Kind.Factory, emptyList()), p1)
            KoinDefinition(p1, defs17)
                    // The registration branch yields Unit, while the other branches return their
                    // helper's result.
                    Unit
                }
            }
        }
    }
