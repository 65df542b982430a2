/*
 * Declares the Room database. Room generates the concrete class and creates a table for each
 * listed entity. It uses the listed converters for field types that SQLite cannot store directly.
 * Each abstract accessor returns a generated DAO bound to this database.
 */
package com.orange.es.wasabi.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.orange.es.wasabi.apps.model.DBAppModel
import com.orange.es.wasabi.database.model.AlertEntity
import com.orange.es.wasabi.database.model.ChannelEntity
import com.orange.es.wasabi.database.model.DownloadEntity
import com.orange.es.wasabi.database.model.EpgIntervalEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity
import com.orange.es.wasabi.database.model.ProgramEntity
import com.orange.es.wasabi.database.model.RecordingEntity
import com.orange.es.wasabi.rtv.model.RMProgram

/**
 * Room compares the stored schema against version 24. If a listed entity changes without a version
 * bump and a migration or fallback, opening the database fails. With exportSchema false, no schema
 * file is written at build time.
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
        NetflixConfigurationUpdateEntity::class
    ],
    version = 24,
    exportSchema = false
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(
    AttachmentConverter::class,
    ExtrafieldConverter::class,
    GenreConverter::class,
    DownloadStateConverter::class,
    TileConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun programDao(): ProgramDao
    abstract fun appsDao(): AppsDao
    abstract fun channelDao(): ChannelDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun recordingsDao(): RecordingsDao
    abstract fun downloadsDao(): DownloadsDao
    abstract fun epgIntervalsDao(): EpgIntervalDao
    abstract fun netflixConfigurationDao(): NetflixConfigurationDao
}
