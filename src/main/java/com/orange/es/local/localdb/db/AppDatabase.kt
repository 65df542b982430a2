/*
 * Declares the Room database for the app's local storage, covering twelve entity classes across
 * programs, apps, channels, alerts, recordings, downloads, EPG intervals, Netflix configuration
 * and profiles. Room generates the concrete subclass, and each abstract accessor returns a DAO
 * implementation bound to this single database. The type converters are registered at database
 * level, so every entity and DAO can use them when mapping columns.
 */
package com.orange.es.local.localdb.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.orange.es.local.localdb.mapper.AttachmentConverter
import com.orange.es.local.localdb.mapper.GenreConverter
import com.orange.es.wasabi.apps.model.DBAppModel
import com.orange.es.wasabi.database.AppsDao
import com.orange.es.wasabi.database.ChannelDao
import com.orange.es.wasabi.database.EpgIntervalDao
import com.orange.es.wasabi.database.NetflixConfigurationDao
import com.orange.es.wasabi.database.NotificationsDao
import com.orange.es.wasabi.database.ProgramDao
import com.orange.es.wasabi.database.RecordingsDao
import com.orange.es.wasabi.database.model.AlertEntity
import com.orange.es.wasabi.database.model.ChannelEntity
import com.orange.es.wasabi.database.model.EpgIntervalEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity
import com.orange.es.wasabi.database.model.ProgramEntity
import com.orange.es.wasabi.database.model.RecordingEntity
import com.orange.es.wasabi.rtv.model.RMProgram
import com.orange.es.wasabi.database.DownloadStateConverter
import com.orange.es.wasabi.database.TileConverter
import app.download.db.AuthSource
import app.download.db.ProfileDao
import app.storage.DownloadEntity
import app.storage.ProfileEntity
import app.storage.SettingsProfileEntity

/**
 * Room compares this version with the one stored on the device, so raising it after an entity
 * change needs a migration or a destructive fallback on the builder, or opening the database
 * fails.
 */
@Database(
    entities = [
        RMProgram::class,
        DBAppModel::class,
        ChannelEntity::class,
        ProgramEntity::class,
        AlertEntity::class,
        RecordingEntity::class,
        DownloadEntity::class,
        EpgIntervalEntity::class,
        NetflixConfigurationEntity::class,
        NetflixConfigurationUpdateEntity::class,
        ProfileEntity::class,
        SettingsProfileEntity::class
    ],
    exportSchema = false, version = 29
)
/**
 * Two converters share the simple name AttachmentConverter, so the imported one is the local
 * mapper and the second is written with its full package to keep both registered.
 */
@TypeConverters(
    AttachmentConverter::class,
    com.orange.es.wasabi.database.AttachmentConverter::class,
    GenreConverter::class,
    DownloadStateConverter::class,
    TileConverter::class
)
/**
 * Abstract because Room generates the implementation; callers obtain DAOs only through these
 * methods, and DAO instances come from Room's generated code.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getChannelDao(): ChannelDao
    abstract fun getNotificationsDao(): NotificationsDao
    abstract fun getDownloadDao(): AuthSource
    abstract fun getOfflineDao(): ProfileDao
    abstract fun getProgramDao(): ProgramDao
    abstract fun getEpgIntervalDao(): EpgIntervalDao
    abstract fun getRecordingsDao(): RecordingsDao
    abstract fun getNetflixConfigurationDao(): NetflixConfigurationDao
    abstract fun getAppsDao(): AppsDao
}
