/*
 * Builds and maintains the app's SQLite schema through Room: ten tables, a schema version of 24,
 * and the DAO objects that read and write them. Room asks createOpenHelper for an open helper
 * whose delegate creates the tables on a fresh file, drops them on destructive migration, and
 * checks each live table against the expected columns on open. createInvalidationTracker,
 * clearAllTables, createAllTables, dropAllTables and onValidateSchema each name the same ten
 * tables, so adding or renaming a table means editing all five in step. The DAO getters build each
 * DAO lazily, at most once per database instance, and hand this database to its constructor.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the eight DAO caches starts null and is filled on first call to its getter. It is
  // volatile so that a thread reading it without the lock sees either null or a fully built DAO,
  // never a half-initialised one.
  private volatile ProgramDao _programDao;

  private volatile ChannelDao _channelDao;

  private volatile EpgIntervalDao _epgIntervalDao;

  private volatile AppsDao _appsDao;

  private volatile RecordingsDao _recordingsDao;

  private volatile NotificationsDao _notificationsDao;

  private volatile DownloadsDao _downloadsDao;

  private volatile NetflixConfigurationDao _netflixConfigurationDao;

  // Called by Room while the database is being built. It wraps the schema delegate below in a
  // RoomOpenHelper callback, then lets the factory from the configuration produce the concrete
  // helper that owns the file.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 24 passed to the delegate is the schema version. When the version stored in an existing
    // file differs, RoomOpenHelper runs the migrations from the configuration. If destructive
    // fallback applies, it calls dropAllTables and then createAllTables instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      // Runs only when the file has no schema yet, or after dropAllTables during a destructive
      // rebuild. Each statement uses IF NOT EXISTS, so a table that is already present keeps its
      // old shape; onValidateSchema then catches any difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary key is the text column referenceProgramId. The integer `id` column is nullable
        // and is not a key, so two rows may share or lack an id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program` (`genres` TEXT NOT NULL, `seriesName` TEXT, `seriesNumberOfEpisodes` TEXT, `series_season` TEXT, `advisories` TEXT, `attachments` TEXT NOT NULL, `description` TEXT, `end_date` INTEGER, `episode_id` TEXT, `flags` INTEGER, `id` INTEGER, `name` TEXT NOT NULL, `parental_level` INTEGER, `prName` TEXT NOT NULL, `price` REAL, `referenceProgramId` TEXT NOT NULL, `responseElementType` TEXT, `shortName` TEXT, `start_date` INTEGER, `external_channel_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `coverAux` TEXT NOT NULL, PRIMARY KEY(`referenceProgramId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`packageName` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // Primary key is the text `id`. Every is_* flag is an INTEGER NOT NULL, so booleans are
        // stored as integers and can never be null. parental_rating, flags and the network
        // identifiers may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel_v2` (`id` TEXT NOT NULL, `tdt_id` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `channel_short_name` TEXT NOT NULL, `number` INTEGER NOT NULL, `category` TEXT NOT NULL, `parental_rating` INTEGER, `logo` TEXT NOT NULL, `flags` INTEGER, `slg` TEXT, `lcn` TEXT, `nrs_id` TEXT, `is_favorite` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_from_platform` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `original_network` TEXT, `service_id` TEXT, `transport_stream_id` TEXT, `source_type` TEXT, `is_recordable` INTEGER NOT NULL, `is_catchup` INTEGER NOT NULL, `is_stvod` INTEGER NOT NULL, `is_finger_print` INTEGER NOT NULL, `is_interactive` INTEGER NOT NULL, `interactive_url` TEXT, `encoding` TEXT, PRIMARY KEY(`id`))");
        // Unlike `program`, nearly every column here is NOT NULL; only notification_id,
        // recording_id and generic_id may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program_v2` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `flags` INTEGER NOT NULL, `parental_level` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `external_channel_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `series_season` TEXT NOT NULL, `notification_id` INTEGER, `recording_id` INTEGER, `generic_id` INTEGER, PRIMARY KEY(`id`))");
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite hand out ids that are never reused, even
        // after rows are deleted. Callers can insert without an id and read the assigned one back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notify_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` TEXT NOT NULL, `external_channel_id` TEXT NOT NULL, `tdt_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `channel_logo` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `is_finger_print` INTEGER NOT NULL)");
        // The DEFAULT 'noID' on channelId and DEFAULT 0 on resume_position must stay word for word
        // in step with the default values given for those columns in onValidateSchema. Otherwise a
        // freshly created file fails its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recordings_programs` (`id` INTEGER NOT NULL, `external_program_id` TEXT NOT NULL, `external_channel_id` TEXT NOT NULL, `channelId` TEXT NOT NULL DEFAULT 'noID', `name` TEXT NOT NULL, `description` TEXT NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `pr_level` INTEGER NOT NULL, `pr_name` TEXT NOT NULL, `flags` INTEGER NOT NULL, `status` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `aspect_ratio` REAL NOT NULL, `series_ticket_id` TEXT NOT NULL, `series_id` TEXT NOT NULL, `series_name` TEXT NOT NULL, `series_season` TEXT NOT NULL, `series_number_of_episodes` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `resume_position` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by a text id; all nineteen columns are NOT NULL, so every download row must carry
        // values for its URLs, token, dates, state and percentage.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `series_id` TEXT NOT NULL, `series_name` TEXT NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `download_size` INTEGER NOT NULL, `resume_position` INTEGER NOT NULL, `manifest_url` TEXT NOT NULL, `download_url` TEXT NOT NULL, `token` TEXT NOT NULL, `download_date` INTEGER NOT NULL, `licence_end_date` INTEGER NOT NULL, `state` INTEGER NOT NULL, `download_percentage` INTEGER NOT NULL, `license_url` TEXT NOT NULL, `drm` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Uses the same never-reused AUTOINCREMENT id scheme as notify_programs; the four date
        // columns are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `epg_interval` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `register_date` INTEGER NOT NULL, `expire_date` INTEGER NOT NULL)");
        // The two configuration tables share id, title, minRefreshWait, expireAt, created and
        // items; only this first one also has idRow. Every column except the text key may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `netflix_configuration` (`id` TEXT NOT NULL, `idRow` TEXT, `title` TEXT, `minRefreshWait` INTEGER, `expireAt` INTEGER, `created` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NetflixConfigurationUpdateEntity` (`id` TEXT NOT NULL, `title` TEXT, `minRefreshWait` INTEGER, `expireAt` INTEGER, `created` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds the schema identity hash that RoomOpenHelper compares, on
        // later opens, with the first hash string passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE under a fixed row id keeps exactly one identity row; rerunning this on
        // an existing file overwrites the row rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f0a297478d985b340f67b488ee2842c')");
      }

      // Drops every table this class creates, then tells registered callbacks, so they can react
      // to the data loss. Room calls createAllTables right after this during a destructive
      // rebuild.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `program`");
        _db.execSQL("DROP TABLE IF EXISTS `app`");
        _db.execSQL("DROP TABLE IF EXISTS `channel_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `program_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `notify_programs`");
        _db.execSQL("DROP TABLE IF EXISTS `recordings_programs`");
        _db.execSQL("DROP TABLE IF EXISTS `downloads`");
        _db.execSQL("DROP TABLE IF EXISTS `epg_interval`");
        _db.execSQL("DROP TABLE IF EXISTS `netflix_configuration`");
        _db.execSQL("DROP TABLE IF EXISTS `NetflixConfigurationUpdateEntity`");
        // mCallbacks is null when no callbacks were registered, so each notification loop checks
        // for null before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Room calls this only when the database file is first created, after createAllTables, so
      // callbacks see the full empty schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have succeeded.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the open database and starting the invalidation tracker before the user
        // callbacks run means a callback that queries or observes tables already has a working
        // tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. Room removes full-text sync triggers here so that
      // migrations altering tables are not blocked by stale triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs to run after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one from the file,
      // and compares the two. The first mismatch returns a failed result naming that table and the
      // model class, with Expected and Found dumps; later tables are not checked. For example, if
      // an upgraded file's program_v2 lacks generic_id, the column maps differ and only the
      // program_v2 message is returned. RoomOpenHelper treats a failed result as a broken
      // migration and opening stops with that message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map is sized to its table's column count (22 here), so it never resizes while
        // filling.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<String, TableInfo.Column>(22);
        // The Column arguments are name, declared type, whether NOT NULL, position in the primary
        // key (0 for none), default value, and where the description came from. They must match
        // the matching CREATE statement exactly.
        _columnsProgram.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("seriesNumberOfEpisodes", new TableInfo.Column("seriesNumberOfEpisodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("series_season", new TableInfo.Column("series_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("advisories", new TableInfo.Column("advisories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("episode_id", new TableInfo.Column("episode_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This `id` is nullable with primary-key position 0, mirroring the CREATE statement, where
        // the key is referenceProgramId instead.
        _columnsProgram.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("parental_level", new TableInfo.Column("parental_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("prName", new TableInfo.Column("prName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks referenceProgramId as the first and only primary-key column of
        // `program`.
        _columnsProgram.put("referenceProgramId", new TableInfo.Column("referenceProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("responseElementType", new TableInfo.Column("responseElementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgram.put("coverAux", new TableInfo.Column("coverAux", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table is expected to carry no foreign
        // keys; every table here uses the same empty sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgram = new TableInfo("program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        // TableInfo.read inspects the live table in the opened file, so this compares what is
        // actually on disk rather than what createAllTables would create.
        final TableInfo _existingProgram = TableInfo.read(_db, "program");
        // A mismatch anywhere, whether a missing column, wrong type, nullability or key position,
        // makes the tables unequal.
        if (!_infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "program(com.orange.es.wasabi.rtv.model.RMProgram).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // The `app` table has only two columns: a text key and a required integer position.
        final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(2);
        _columnsApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp = new TableInfo("app", _columnsApp, _foreignKeysApp, _indicesApp);
        final TableInfo _existingApp = TableInfo.read(_db, "app");
        if (!_infoApp.equals(_existingApp)) {
          return new RoomOpenHelper.ValidationResult(false, "app(com.orange.es.wasabi.apps.model.DBAppModel).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp);
        }
        // Twenty-eight columns, all keyed by the text `id`; the NOT NULL flags must track the
        // CREATE statement for channel_v2 one to one.
        final HashMap<String, TableInfo.Column> _columnsChannelV2 = new HashMap<String, TableInfo.Column>(28);
        _columnsChannelV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("tdt_id", new TableInfo.Column("tdt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("channel_short_name", new TableInfo.Column("channel_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("parental_rating", new TableInfo.Column("parental_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("slg", new TableInfo.Column("slg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("lcn", new TableInfo.Column("lcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("nrs_id", new TableInfo.Column("nrs_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_subscribed", new TableInfo.Column("is_subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_from_platform", new TableInfo.Column("is_from_platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("original_network", new TableInfo.Column("original_network", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("service_id", new TableInfo.Column("service_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("transport_stream_id", new TableInfo.Column("transport_stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("source_type", new TableInfo.Column("source_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_recordable", new TableInfo.Column("is_recordable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_catchup", new TableInfo.Column("is_catchup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_stvod", new TableInfo.Column("is_stvod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_finger_print", new TableInfo.Column("is_finger_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("is_interactive", new TableInfo.Column("is_interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("interactive_url", new TableInfo.Column("interactive_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelV2.put("encoding", new TableInfo.Column("encoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelV2 = new TableInfo("channel_v2", _columnsChannelV2, _foreignKeysChannelV2, _indicesChannelV2);
        final TableInfo _existingChannelV2 = TableInfo.read(_db, "channel_v2");
        if (!_infoChannelV2.equals(_existingChannelV2)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_v2(com.orange.es.wasabi.database.model.ChannelEntity).\n"
                  + " Expected:\n" + _infoChannelV2 + "\n"
                  + " Found:\n" + _existingChannelV2);
        }
        // Fourteen columns. Only the three trailing integer ids are declared nullable (false),
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProgramV2 = new HashMap<String, TableInfo.Column>(14);
        _columnsProgramV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("parental_level", new TableInfo.Column("parental_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("series_season", new TableInfo.Column("series_season", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("recording_id", new TableInfo.Column("recording_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramV2.put("generic_id", new TableInfo.Column("generic_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramV2 = new TableInfo("program_v2", _columnsProgramV2, _foreignKeysProgramV2, _indicesProgramV2);
        final TableInfo _existingProgramV2 = TableInfo.read(_db, "program_v2");
        if (!_infoProgramV2.equals(_existingProgramV2)) {
          return new RoomOpenHelper.ValidationResult(false, "program_v2(com.orange.es.wasabi.database.model.ProgramEntity).\n"
                  + " Expected:\n" + _infoProgramV2 + "\n"
                  + " Found:\n" + _existingProgramV2);
        }
        // Ten columns for notify_programs; the AUTOINCREMENT id is still described simply as an
        // INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsNotifyPrograms = new HashMap<String, TableInfo.Column>(10);
        _columnsNotifyPrograms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("tdt_id", new TableInfo.Column("tdt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("channel_logo", new TableInfo.Column("channel_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifyPrograms.put("is_finger_print", new TableInfo.Column("is_finger_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyPrograms = new TableInfo("notify_programs", _columnsNotifyPrograms, _foreignKeysNotifyPrograms, _indicesNotifyPrograms);
        final TableInfo _existingNotifyPrograms = TableInfo.read(_db, "notify_programs");
        if (!_infoNotifyPrograms.equals(_existingNotifyPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "notify_programs(com.orange.es.wasabi.database.model.AlertEntity).\n"
                  + " Expected:\n" + _infoNotifyPrograms + "\n"
                  + " Found:\n" + _existingNotifyPrograms);
        }
        // Twenty-two columns for recordings_programs. Two carry default values, which must equal
        // the DEFAULT clauses in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRecordingsPrograms = new HashMap<String, TableInfo.Column>(22);
        _columnsRecordingsPrograms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("external_program_id", new TableInfo.Column("external_program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is written with its SQL quotes, 'noID', as it appears in the DEFAULT clause;
        // dropping the quotes would describe a different default.
        _columnsRecordingsPrograms.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, "'noID'", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("pr_level", new TableInfo.Column("pr_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("pr_name", new TableInfo.Column("pr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("aspect_ratio", new TableInfo.Column("aspect_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("series_ticket_id", new TableInfo.Column("series_ticket_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("series_id", new TableInfo.Column("series_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("series_season", new TableInfo.Column("series_season", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("series_number_of_episodes", new TableInfo.Column("series_number_of_episodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingsPrograms.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // resume_position defaults to 0 here, but the downloads table's resume_position below has
        // no default, so the two cannot share a description.
        _columnsRecordingsPrograms.put("resume_position", new TableInfo.Column("resume_position", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordingsPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordingsPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordingsPrograms = new TableInfo("recordings_programs", _columnsRecordingsPrograms, _foreignKeysRecordingsPrograms, _indicesRecordingsPrograms);
        final TableInfo _existingRecordingsPrograms = TableInfo.read(_db, "recordings_programs");
        if (!_infoRecordingsPrograms.equals(_existingRecordingsPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "recordings_programs(com.orange.es.wasabi.database.model.RecordingEntity).\n"
                  + " Expected:\n" + _infoRecordingsPrograms + "\n"
                  + " Found:\n" + _existingRecordingsPrograms);
        }
        // Nineteen required columns for downloads, keyed by text id.
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(19);
        _columnsDownloads.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("series_id", new TableInfo.Column("series_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("download_size", new TableInfo.Column("download_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("resume_position", new TableInfo.Column("resume_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("manifest_url", new TableInfo.Column("manifest_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("download_date", new TableInfo.Column("download_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("licence_end_date", new TableInfo.Column("licence_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("download_percentage", new TableInfo.Column("download_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("license_url", new TableInfo.Column("license_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("drm", new TableInfo.Column("drm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final TableInfo _existingDownloads = TableInfo.read(_db, "downloads");
        if (!_infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads(com.orange.es.wasabi.database.model.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // Five required integer columns, keyed by the autoincrementing id.
        final HashMap<String, TableInfo.Column> _columnsEpgInterval = new HashMap<String, TableInfo.Column>(5);
        _columnsEpgInterval.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgInterval.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgInterval.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgInterval.put("register_date", new TableInfo.Column("register_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgInterval.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpgInterval = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpgInterval = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpgInterval = new TableInfo("epg_interval", _columnsEpgInterval, _foreignKeysEpgInterval, _indicesEpgInterval);
        final TableInfo _existingEpgInterval = TableInfo.read(_db, "epg_interval");
        if (!_infoEpgInterval.equals(_existingEpgInterval)) {
          return new RoomOpenHelper.ValidationResult(false, "epg_interval(com.orange.es.wasabi.database.model.EpgIntervalEntity).\n"
                  + " Expected:\n" + _infoEpgInterval + "\n"
                  + " Found:\n" + _existingEpgInterval);
        }
        // Seven columns; only the text key is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNetflixConfiguration = new HashMap<String, TableInfo.Column>(7);
        _columnsNetflixConfiguration.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfiguration.put("idRow", new TableInfo.Column("idRow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfiguration.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfiguration.put("minRefreshWait", new TableInfo.Column("minRefreshWait", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfiguration.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfiguration.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfiguration.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetflixConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetflixConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetflixConfiguration = new TableInfo("netflix_configuration", _columnsNetflixConfiguration, _foreignKeysNetflixConfiguration, _indicesNetflixConfiguration);
        final TableInfo _existingNetflixConfiguration = TableInfo.read(_db, "netflix_configuration");
        if (!_infoNetflixConfiguration.equals(_existingNetflixConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "netflix_configuration(com.orange.es.wasabi.database.model.NetflixConfigurationEntity).\n"
                  + " Expected:\n" + _infoNetflixConfiguration + "\n"
                  + " Found:\n" + _existingNetflixConfiguration);
        }
        // Same as the previous table minus idRow, so six columns.
        final HashMap<String, TableInfo.Column> _columnsNetflixConfigurationUpdateEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsNetflixConfigurationUpdateEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfigurationUpdateEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfigurationUpdateEntity.put("minRefreshWait", new TableInfo.Column("minRefreshWait", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfigurationUpdateEntity.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfigurationUpdateEntity.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetflixConfigurationUpdateEntity.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetflixConfigurationUpdateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetflixConfigurationUpdateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetflixConfigurationUpdateEntity = new TableInfo("NetflixConfigurationUpdateEntity", _columnsNetflixConfigurationUpdateEntity, _foreignKeysNetflixConfigurationUpdateEntity, _indicesNetflixConfigurationUpdateEntity);
        final TableInfo _existingNetflixConfigurationUpdateEntity = TableInfo.read(_db, "NetflixConfigurationUpdateEntity");
        if (!_infoNetflixConfigurationUpdateEntity.equals(_existingNetflixConfigurationUpdateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NetflixConfigurationUpdateEntity(com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity).\n"
                  + " Expected:\n" + _infoNetflixConfigurationUpdateEntity + "\n"
                  + " Found:\n" + _existingNetflixConfigurationUpdateEntity);
        }
        // Reached only when all ten tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f0a297478d985b340f67b488ee2842c", "e79d5c119b83c3b56f713b4cfb10bfe9");
    // Room passes a null name for an in-memory database; the name is handed on unchanged, so the
    // helper follows that choice.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation behind this helper is
    // chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches all ten tables for writes so that observers of a table can be told when it
  // changes. A table missing from this list would never notify its observers.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow-table or view mappings are needed, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "program","app","channel_v2","program_v2","notify_programs","recordings_programs","downloads","epg_interval","netflix_configuration","NetflixConfigurationUpdateEntity");
  }

  // Deletes every row in every table while keeping the schema. It must not run on the main thread;
  // assertNotMainThread enforces that before any work.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All ten DELETEs run in one transaction. If any throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the deletes already done, so the tables are either all cleared
    // or all untouched.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `program`");
      _db.execSQL("DELETE FROM `app`");
      _db.execSQL("DELETE FROM `channel_v2`");
      _db.execSQL("DELETE FROM `program_v2`");
      _db.execSQL("DELETE FROM `notify_programs`");
      _db.execSQL("DELETE FROM `recordings_programs`");
      _db.execSQL("DELETE FROM `downloads`");
      _db.execSQL("DELETE FROM `epg_interval`");
      _db.execSQL("DELETE FROM `netflix_configuration`");
      _db.execSQL("DELETE FROM `NetflixConfigurationUpdateEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on success and failure alike. On failure the exception still
      // propagates after the checkpoint and vacuum steps.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main file; the returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the database is still in one after endTransaction and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the converter classes its implementation needs. Room uses this map to
  // check that every required type converter was supplied when the database was built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgIntervalDao.class, EpgIntervalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppsDao.class, AppsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordingsDao.class, RecordingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadsDao.class, DownloadsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetflixConfigurationDao.class, NetflixConfigurationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no version change is handled automatically; any upgrade path has to
  // come from migrations or fallback settings in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read returns the cached DAO on the fast path. Only the
  // first callers take the lock, and the second null check inside it stops two threads that both
  // saw null from building two instances.
  @Override
  public ProgramDao programDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      // All eight getters lock on this same database object, so first-time creation of different
      // DAOs is serialised, while later calls never lock.
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // Same lazy, once-only creation as programDao, for the channel DAO.
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  // The method name differs from the field name, but the pattern is the same: one
  // EpgIntervalDao_Impl per database instance.
  @Override
  public EpgIntervalDao epgIntervalsDao() {
    if (_epgIntervalDao != null) {
      return _epgIntervalDao;
    } else {
      synchronized(this) {
        if(_epgIntervalDao == null) {
          _epgIntervalDao = new EpgIntervalDao_Impl(this);
        }
        return _epgIntervalDao;
      }
    }
  }

  // Same lazy, once-only creation, for the apps DAO.
  @Override
  public AppsDao appsDao() {
    if (_appsDao != null) {
      return _appsDao;
    } else {
      synchronized(this) {
        if(_appsDao == null) {
          _appsDao = new AppsDao_Impl(this);
        }
        return _appsDao;
      }
    }
  }

  // Same lazy, once-only creation, for the recordings DAO.
  @Override
  public RecordingsDao recordingsDao() {
    if (_recordingsDao != null) {
      return _recordingsDao;
    } else {
      synchronized(this) {
        if(_recordingsDao == null) {
          _recordingsDao = new RecordingsDao_Impl(this);
        }
        return _recordingsDao;
      }
    }
  }

  // Same lazy, once-only creation, for the notifications DAO.
  @Override
  public NotificationsDao notificationsDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Same lazy, once-only creation, for the downloads DAO.
  @Override
  public DownloadsDao downloadsDao() {
    if (_downloadsDao != null) {
      return _downloadsDao;
    } else {
      synchronized(this) {
        if(_downloadsDao == null) {
          _downloadsDao = new DownloadsDao_Impl(this);
        }
        return _downloadsDao;
      }
    }
  }

  // Same lazy, once-only creation, for the configuration DAO that serves the last two tables.
  @Override
  public NetflixConfigurationDao netflixConfigurationDao() {
    if (_netflixConfigurationDao != null) {
      return _netflixConfigurationDao;
    } else {
      synchronized(this) {
        if(_netflixConfigurationDao == null) {
          _netflixConfigurationDao = new NetflixConfigurationDao_Impl(this);
        }
        return _netflixConfigurationDao;
      }
    }
  }
}
