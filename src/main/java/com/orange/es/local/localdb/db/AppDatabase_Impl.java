/*
 * Implements the Room database. Each DAO getter builds its DAO on the first call and then hands
 * back that same instance. The other overrides tell Room which type converters each DAO needs,
 * which tables to watch for changes and which to clear, and that there are no auto-migrations.
 * Opening the database is handed to AppDatabaseOpenDelegate, which receives this instance and
 * reaches Room's protected tracker set-up through initInvalidationTracker. The same twelve table
 * names appear, in the same order, in createInvalidationTracker and clearAllTables.
 */
package com.orange.es.local.localdb.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.database.schema.AppDatabaseOpenDelegate;
import app.download.db.AuthSource;
import app.download.db.DownloadDaoImpl;
import app.download.db.ProfileDao;
import app.download.db.ProfileDaoImpl;

import com.orange.es.wasabi.database.AppsDao;
import com.orange.es.wasabi.database.AppsDao_Impl;
import com.orange.es.wasabi.database.ChannelDao;
import com.orange.es.wasabi.database.ChannelDao_Impl;
import com.orange.es.wasabi.database.EpgIntervalDao;
import com.orange.es.wasabi.database.EpgIntervalDao_Impl;
import com.orange.es.wasabi.database.NetflixConfigurationDao;
import com.orange.es.wasabi.database.NetflixConfigurationDao_Impl;
import com.orange.es.wasabi.database.NotificationsDao;
import com.orange.es.wasabi.database.NotificationsDao_Impl;
import com.orange.es.wasabi.database.ProgramDao;
import com.orange.es.wasabi.database.ProgramDao_Impl;
import com.orange.es.wasabi.database.RecordingsDao;
import com.orange.es.wasabi.database.RecordingsDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its getter first runs and then holds that one instance.
     * volatile lets the getters' unlocked first check see a fully built DAO written by another
     * thread.
     */
    public volatile ProgramDao_Impl programDao_Impl;
    public volatile ChannelDao_Impl channelDao;
    public volatile EpgIntervalDao_Impl epgIntervalDao;
    public volatile AppsDao_Impl appsDao;
    public volatile RecordingsDao_Impl recordingsDao_Impl;
    public volatile NotificationsDao_Impl notificationsDao;
    /**
     * Field names do not follow their types: configDao holds a DownloadDaoImpl and programDao
     * holds a ProfileDaoImpl, while the ProgramDao_Impl lives in programDao_Impl.
     */
    public volatile DownloadDaoImpl configDao;
    public volatile NetflixConfigurationDao_Impl netflixConfigurationDao;
    public volatile ProfileDaoImpl programDao;
    public static int initMarker;

    /** The open delegate sits in another package; this hands it Room's protected tracker set-up. */
    public final void initInvalidationTracker(@NonNull SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so no AutoMigrationSpec instances need to be supplied.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces and values the converter classes each one needs; AuthSource
        // and ProfileDao map to empty lists because they need none.
        HashMap hashMap = new HashMap();
        hashMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
        hashMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
        hashMap.put(EpgIntervalDao.class, EpgIntervalDao_Impl.getRequiredConverters());
        hashMap.put(AppsDao.class, AppsDao_Impl.getRequiredConverters());
        hashMap.put(RecordingsDao.class, RecordingsDao_Impl.getRequiredConverters());
        hashMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
        hashMap.put(AuthSource.class, Collections.emptyList());
        hashMap.put(NetflixConfigurationDao.class, NetflixConfigurationDao_Impl.getRequiredConverters());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The remaining arguments are the
        // table names whose changes observers can be told about, so a table missing here never
        // notifies them.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "program", "app", "channel_v2", "program_v2", "notify_programs", "recordings_programs", "downloads", "epg_interval", "netflix_configuration", "NetflixConfigurationUpdateEntity", "profiles", "settingsProfile");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final RoomOpenDelegateMarker createOpenDelegate() {
        // Room opens the database through the returned delegate; passing this lets that delegate
        // reach the members defined here.
        return new AppDatabaseOpenDelegate(this);
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final AppsDao getAppsDao() {
        AppsDao_Impl appsDao_Impl;
        // Fast path without locking: once the DAO exists, later calls never enter the synchronized
        // block.
        if (this.appsDao != null) {
            return this.appsDao;
        }
        // Locks on the database itself, the same monitor every DAO getter here uses, so building
        // one DAO briefly blocks the building of the others.
        synchronized (this) {
            // Checked again under the lock because two threads can both see null above; without
            // this second test each would build its own AppsDao_Impl, and one caller would keep an
            // instance different from the field.
            if (this.appsDao == null) {
                this.appsDao = new AppsDao_Impl(this);
            }
            appsDao_Impl = this.appsDao;
        }
        return appsDao_Impl;
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final ChannelDao getChannelDao() {
        ChannelDao_Impl channelDao_Impl;
        if (this.channelDao != null) {
            return this.channelDao;
        }
        synchronized (this) {
            if (this.channelDao == null) {
                this.channelDao = new ChannelDao_Impl(this);
            }
            channelDao_Impl = this.channelDao;
        }
        return channelDao_Impl;
    }

    /**
     * Returned as AuthSource but built as a DownloadDaoImpl and cached in configDao; the locking
     * steps match getAppsDao.
     */
    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final AuthSource getDownloadDao() {
        DownloadDaoImpl downloadDaoImpl;
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new DownloadDaoImpl(this);
            }
            downloadDaoImpl = this.configDao;
        }
        return downloadDaoImpl;
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final EpgIntervalDao getEpgIntervalDao() {
        EpgIntervalDao_Impl epgIntervalDao_Impl;
        if (this.epgIntervalDao != null) {
            return this.epgIntervalDao;
        }
        synchronized (this) {
            if (this.epgIntervalDao == null) {
                this.epgIntervalDao = new EpgIntervalDao_Impl(this);
            }
            epgIntervalDao_Impl = this.epgIntervalDao;
        }
        return epgIntervalDao_Impl;
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final NetflixConfigurationDao getNetflixConfigurationDao() {
        NetflixConfigurationDao_Impl netflixConfigurationDao_Impl;
        if (this.netflixConfigurationDao != null) {
            return this.netflixConfigurationDao;
        }
        synchronized (this) {
            if (this.netflixConfigurationDao == null) {
                this.netflixConfigurationDao = new NetflixConfigurationDao_Impl(this);
            }
            netflixConfigurationDao_Impl = this.netflixConfigurationDao;
        }
        return netflixConfigurationDao_Impl;
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final NotificationsDao getNotificationsDao() {
        NotificationsDao_Impl notificationsDao_Impl;
        if (this.notificationsDao != null) {
            return this.notificationsDao;
        }
        synchronized (this) {
            if (this.notificationsDao == null) {
                this.notificationsDao = new NotificationsDao_Impl(this);
            }
            notificationsDao_Impl = this.notificationsDao;
        }
        return notificationsDao_Impl;
    }

    /**
     * Returns a ProfileDao backed by the ProfileDaoImpl in the field programDao, not in
     * programDao_Impl, which getProgramDao fills.
     */
    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final ProfileDao getOfflineDao() {
        ProfileDaoImpl profileDaoImpl;
        if (this.programDao != null) {
            return this.programDao;
        }
        synchronized (this) {
            if (this.programDao == null) {
                this.programDao = new ProfileDaoImpl(this);
            }
            profileDaoImpl = this.programDao;
        }
        return profileDaoImpl;
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final ProgramDao getProgramDao() {
        ProgramDao_Impl programDao_Impl;
        if (this.programDao_Impl != null) {
            return this.programDao_Impl;
        }
        synchronized (this) {
            if (this.programDao_Impl == null) {
                this.programDao_Impl = new ProgramDao_Impl(this);
            }
            programDao_Impl = this.programDao_Impl;
        }
        return programDao_Impl;
    }

    @Override // com.orange.es.local.localdb.db.AppDatabase
    public final RecordingsDao getRecordingsDao() {
        RecordingsDao_Impl recordingsDao_Impl;
        if (this.recordingsDao_Impl != null) {
            return this.recordingsDao_Impl;
        }
        synchronized (this) {
            if (this.recordingsDao_Impl == null) {
                this.recordingsDao_Impl = new RecordingsDao_Impl(this);
            }
            recordingsDao_Impl = this.recordingsDao_Impl;
        }
        return recordingsDao_Impl;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Removes all rows from each listed table; a table left out of this list keeps its rows
        // even if the tracker watches it.
        performClear(true, "program", "app", "channel_v2", "program_v2", "notify_programs", "recordings_programs", "downloads", "epg_interval", "netflix_configuration", "NetflixConfigurationUpdateEntity", "profiles", "settingsProfile");
    }
}
