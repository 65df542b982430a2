/*
 * Defines the on-disk SQLite schema of a Room database at schema version 29 and the hooks Room
 * runs while opening it. createAllTables builds twelve tables, one index and the room_master_table
 * row that stores the identity hash, and dropAllTables removes the same twelve tables. onOpen
 * turns on foreign-key enforcement and hands the connection to the owning database object.
 * onValidateSchema rebuilds the expected layout of each table in memory and compares it with what
 * SQLite reports for the live table. The schema is described twice, once as SQL strings and once
 * as TableInfo values, so every change to a column, type, nullability, default, key or index must
 * be made in both places or validation fails on open.
 */
package app.database.schema;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.orange.es.local.localdb.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds no state of its own besides the database reference. All schema knowledge lives in the
 * literal SQL and the literal TableInfo values, so this class carries no logic that could drift
 * from them apart from that duplication.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {

    /**
     * The owning database, set once by the constructor and read only in onOpen, where it receives
     * the freshly opened connection.
     */
    public final AppDatabase_Impl database;

    /**
     * Takes the database object that onOpen later initialises. The constructor does no database
     * work itself, so it can run before any connection exists.
     */
    public AppDatabaseOpenDelegate(final AppDatabase_Impl database) {
        // Passes schema version 29 and two identity hashes to RoomOpenDelegate. The first hash is
        // the same literal that createAllTables writes into room_master_table, so the two strings
        // must stay identical. Changing only one would make the stored hash disagree with the
        // expected one on the next open.
        super(29, "eb53f1595114be005a75b1f37ee1f77b", "b1fa226a7aa27a5352b9af0005478f3b");
        this.database = database;
    }

    /**
     * Runs one statement per execSQL call, in a fixed order: the twelve tables, the
     * settingsProfile index, then the master table and its row. Every CREATE uses IF NOT EXISTS,
     * so running it against a database that already has some of these tables leaves those tables
     * as they are, even if their columns differ. Such a difference shows up only later, in
     * onValidateSchema.
     */
    @Override
    public final void createAllTables(@NonNull final SQLiteConnection connection) {
        // The primary key here is the TEXT column referenceProgramId, not id. The id column is a
        // nullable INTEGER with no key role, so several rows may share an id or have none. Most
        // columns are nullable, matching the notNull false entries in the validation map.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `program` (`genres` TEXT NOT NULL, `seriesName` TEXT, `seriesNumberOfEpisodes` TEXT, "
                + "`series_season` TEXT, `advisories` TEXT, `attachments` TEXT NOT NULL, `description` TEXT, `end_date` INTEGER, `episode_id` TEXT, "
                + "`flags` INTEGER, `id` INTEGER, `name` TEXT NOT NULL, `parental_level` INTEGER, `prName` TEXT NOT NULL, `price` REAL, "
                + "`referenceProgramId` TEXT NOT NULL, `responseElementType` TEXT, `shortName` TEXT, `start_date` INTEGER, "
                + "`external_channel_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `coverAux` TEXT NOT NULL, PRIMARY KEY(`referenceProgramId`))");

        // Keyed by packageName, so a second insert with the same package name conflicts instead of
        // adding a duplicate row. Both columns are required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `app` (`packageName` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");

        // Thirty columns, keyed by the TEXT id. The is_ columns, tdt_id, number and channel_das
        // are INTEGER NOT NULL, while parental_rating and flags are nullable integers. Each
        // nullability choice here must match the notNull flag in the validation map, or validation
        // rejects the table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `channel_v2` (`id` TEXT NOT NULL, `tdt_id` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, "
                + "`channel_short_name` TEXT NOT NULL, `number` INTEGER NOT NULL, `category` TEXT NOT NULL, `parental_rating` INTEGER, `logo` TEXT NOT NULL, "
                + "`flags` INTEGER, `slg` TEXT, `lcn` TEXT, `nrs_id` TEXT, `is_favorite` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, "
                + "`is_locked` INTEGER NOT NULL, `is_from_platform` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `original_network` TEXT, "
                + "`service_id` TEXT, `transport_stream_id` TEXT, `source_type` TEXT, `is_recordable` INTEGER NOT NULL, `is_catchup` INTEGER NOT NULL, "
                + "`is_stvod` INTEGER NOT NULL, `is_finger_print` INTEGER NOT NULL, `is_interactive` INTEGER NOT NULL, `interactive_url` TEXT, "
                + "`encoding` TEXT, `channel_das` INTEGER NOT NULL, `channel_das_context_parameters` TEXT, PRIMARY KEY(`id`))");

        // Unlike program, every descriptive column here is NOT NULL. Only the three integer
        // columns notification_id, recording_id and generic_id may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `program_v2` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, "
                + "`flags` INTEGER NOT NULL, `parental_level` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, "
                + "`image_url` TEXT NOT NULL, `external_channel_id` TEXT NOT NULL, `episode_id` TEXT NOT NULL, `series_season` TEXT NOT NULL, "
                + "`notification_id` INTEGER, `recording_id` INTEGER, `generic_id` INTEGER, PRIMARY KEY(`id`))");

        // id is an INTEGER PRIMARY KEY with AUTOINCREMENT, so SQLite assigns the id when a row is
        // inserted without one and never reuses ids of deleted rows. All other columns are
        // required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notify_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` TEXT NOT NULL, "
                + "`external_channel_id` TEXT NOT NULL, `tdt_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `display_name` TEXT NOT NULL, "
                + "`image_url` TEXT NOT NULL, `channel_logo` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `is_finger_print` INTEGER NOT NULL)");

        // id is a plain INTEGER primary key without AUTOINCREMENT. Two columns carry DEFAULT
        // clauses, channelId with 'noID' and resume_position with 0, so inserts that omit them
        // still satisfy NOT NULL. Validation expects exactly these default texts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recordings_programs` (`id` INTEGER NOT NULL, `external_program_id` TEXT NOT NULL, "
                + "`external_channel_id` TEXT NOT NULL, `channelId` TEXT NOT NULL DEFAULT 'noID', `name` TEXT NOT NULL, `description` TEXT NOT NULL, "
                + "`start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `pr_level` INTEGER NOT NULL, `pr_name` TEXT NOT NULL, "
                + "`flags` INTEGER NOT NULL, `status` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, "
                + "`aspect_ratio` REAL NOT NULL, `series_ticket_id` TEXT NOT NULL, `series_id` TEXT NOT NULL, `series_name` TEXT NOT NULL, "
                + "`series_season` TEXT NOT NULL, `series_number_of_episodes` TEXT NOT NULL, `episode_id` TEXT NOT NULL, "
                + "`resume_position` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");

        // Keyed by a TEXT id, with profile_id as the only nullable column. No foreign key links
        // profile_id to profiles, so deleting a profile row does not cascade to downloads inside
        // the database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `downloads` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, "
                + "`duration` INTEGER NOT NULL, `series_id` TEXT NOT NULL, `series_name` TEXT NOT NULL, `season` INTEGER NOT NULL, "
                + "`episode` INTEGER NOT NULL, `download_size` INTEGER NOT NULL, `resume_position` INTEGER NOT NULL, `manifest_url` TEXT NOT NULL, "
                + "`download_url` TEXT NOT NULL, `token` TEXT NOT NULL, `download_date` INTEGER NOT NULL, `licence_end_date` INTEGER NOT NULL, "
                + "`state` INTEGER NOT NULL, `download_percentage` INTEGER NOT NULL, `license_url` TEXT NOT NULL, `drm` TEXT NOT NULL, "
                + "`profile_id` INTEGER, PRIMARY KEY(`id`))");

        // An AUTOINCREMENT id plus four required INTEGER columns; none of them has a default, so
        // every insert must supply all four.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `epg_interval` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `register_date` INTEGER NOT NULL, `expire_date` INTEGER NOT NULL)");

        // First of two similar configuration tables, keyed by a TEXT id. It has the same title,
        // minRefreshWait, expireAt, created and items columns as the next table and adds idRow.
        // Everything except id is nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `netflix_configuration` (`id` TEXT NOT NULL, `idRow` TEXT, `title` TEXT, "
                + "`minRefreshWait` INTEGER, `expireAt` INTEGER, `created` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");

        // Same columns as the previous table without idRow. The table name is mixed case, and the
        // DROP statement and the validation code quote exactly the same name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `NetflixConfigurationUpdateEntity` (`id` TEXT NOT NULL, `title` TEXT, "
                + "`minRefreshWait` INTEGER, `expireAt` INTEGER, `created` INTEGER, `items` TEXT, PRIMARY KEY(`id`))");

        // id is a required INTEGER primary key without AUTOINCREMENT. settingsProfile points at
        // this column through its foreign key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, "
                + "`local_image_path` TEXT, `is_selected` INTEGER NOT NULL, `image_name` TEXT, `image_url` TEXT, `background_url` TEXT, "
                + "`created_by` TEXT, `suspended` INTEGER, PRIMARY KEY(`id`))");

        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `settingsProfile` (`profileId` INTEGER NOT NULL, `name` TEXT NOT NULL, "
                + "`value` TEXT NOT NULL, PRIMARY KEY(`profileId`, `name`), "
                + "FOREIGN KEY(`profileId`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

        // Indexes the child column of the foreign key, so deleting or changing a profile can find
        // its settings rows without scanning the whole table. The name and column must match the
        // Index built in onValidateSchema.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_settingsProfile_profileId` ON `settingsProfile` (`profileId`)");

        // The table name is unquoted here, unlike the entity tables. It holds the identity hash
        // that is checked on later opens to detect a schema that differs from this code.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

        // INSERT OR REPLACE on a fixed id keeps exactly one row. A second run replaces the row
        // with id 42 instead of adding another. The hash literal must equal the first hash passed
        // to the super constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'eb53f1595114be005a75b1f37ee1f77b')");
    }

    /**
     * Drops the same twelve tables in the order they were created. IF EXISTS makes each statement
     * succeed even when that table is already gone. room_master_table is not dropped here, and
     * createAllTables later replaces its single row.
     */
    @Override
    public final void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `program`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `app`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_v2`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `program_v2`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notify_programs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recordings_programs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `downloads`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `epg_interval`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `netflix_configuration`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `NetflixConfigurationUpdateEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profiles`");
        // Dropping settingsProfile also removes index_settingsProfile_profileId, because SQLite
        // drops a table's indices together with the table.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `settingsProfile`");
    }

    @Override
    public final void onCreate(@NonNull final SQLiteConnection connection) {
        // no-op
    }

    /**
     * The order matters: foreign-key enforcement is switched on first, then the class is
     * initialised, then the database object gets the connection.
     */
    @Override
    public final void onOpen(@NonNull final SQLiteConnection connection) {
        // SQLite keeps foreign-key enforcement off by default and sets it per connection. It must
        // be enabled on every open, or deleting a profile would leave its settingsProfile rows
        // behind.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // reading the static field makes sure AppDatabase_Impl is initialized
        int initMarker = AppDatabase_Impl.initMarker;
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(@NonNull final SQLiteConnection connection) {
        // no-op
    }

    /**
     * Runs before any migration step touches the tables.
     */
    @Override
    public final void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers through Room's DBUtil. None of the twelve tables created here
        // is an FTS virtual table, but the call still runs before every migration.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the twelve tables in the same order as createAllTables. For each table it builds an
     * expected column map plus foreign-key and index sets, reads the live table with
     * TableInfo.read and compares the two with equals. The first mismatch returns an invalid
     * result whose message names the table, an entity class and both descriptions. Column
     * arguments are name, declared type, notNull, primary-key position (0 when not in the key, 1
     * and up for key order), default text and origin.
     */
    @NonNull
    @Override
    public final ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // The map is keyed by column name, so insertion order does not affect the comparison, and
        // the capacity of 22 equals the column count. Example: genres is TEXT NOT NULL in the SQL,
        // so it appears here with notNull true, key position 0 and no default.
        final HashMap<String, TableInfo.Column> programColumns = new HashMap<String, TableInfo.Column>(22);
        programColumns.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("seriesNumberOfEpisodes", new TableInfo.Column("seriesNumberOfEpisodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("series_season", new TableInfo.Column("series_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("advisories", new TableInfo.Column("advisories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("episode_id", new TableInfo.Column("episode_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is nullable and has key position 0, matching its plain INTEGER declaration with no
        // key role.
        programColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("parental_level", new TableInfo.Column("parental_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("prName", new TableInfo.Column("prName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only nonzero key position in program. It matches PRIMARY
        // KEY(`referenceProgramId`), and the column is NOT NULL in the SQL.
        programColumns.put("referenceProgramId", new TableInfo.Column("referenceProgramId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("responseElementType", new TableInfo.Column("responseElementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programColumns.put("coverAux", new TableInfo.Column("coverAux", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // program declares no foreign keys or indices, so both expected sets start empty with
        // capacity 0.
        final HashSet<TableInfo.ForeignKey> programForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> programIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo programExpectedInfo = new TableInfo("program", programColumns, programForeignKeys, programIndices);
        // Reads the column, foreign-key and index details that SQLite reports for the live table.
        // Equality against this result decides whether the table is accepted.
        final TableInfo programCurrentInfo = TableInfo.read(connection, "program");
        // A mismatch returns at once, so later tables are not checked and the message describes
        // only this table.
        if (!programExpectedInfo.equals(programCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "program(com.orange.es.wasabi.rtv.model.RMProgram).\n Expected:\n" + programExpectedInfo + "\n Found:\n" + programCurrentInfo);
        }
        // Two columns. packageName has key position 1 and position is a required integer, as in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> appColumns = new HashMap<String, TableInfo.Column>(2);
        appColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        appColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> appForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> appIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo appExpectedInfo = new TableInfo("app", appColumns, appForeignKeys, appIndices);
        final TableInfo appCurrentInfo = TableInfo.read(connection, "app");
        if (!appExpectedInfo.equals(appCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "app(com.orange.es.wasabi.apps.model.DBAppModel).\n Expected:\n" + appExpectedInfo + "\n Found:\n" + appCurrentInfo);
        }
        // Thirty entries, one per column of channel_v2. Each notNull flag must mirror the NOT NULL
        // marks in the SQL.
        final HashMap<String, TableInfo.Column> channelV2Columns = new HashMap<String, TableInfo.Column>(30);
        channelV2Columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("tdt_id", new TableInfo.Column("tdt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("channel_short_name", new TableInfo.Column("channel_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("parental_rating", new TableInfo.Column("parental_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("slg", new TableInfo.Column("slg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("lcn", new TableInfo.Column("lcn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("nrs_id", new TableInfo.Column("nrs_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_subscribed", new TableInfo.Column("is_subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_from_platform", new TableInfo.Column("is_from_platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("original_network", new TableInfo.Column("original_network", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("service_id", new TableInfo.Column("service_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("transport_stream_id", new TableInfo.Column("transport_stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("source_type", new TableInfo.Column("source_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_recordable", new TableInfo.Column("is_recordable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_catchup", new TableInfo.Column("is_catchup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_stvod", new TableInfo.Column("is_stvod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_finger_print", new TableInfo.Column("is_finger_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("is_interactive", new TableInfo.Column("is_interactive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("interactive_url", new TableInfo.Column("interactive_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("encoding", new TableInfo.Column("encoding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("channel_das", new TableInfo.Column("channel_das", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        channelV2Columns.put("channel_das_context_parameters", new TableInfo.Column("channel_das_context_parameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> channelV2ForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> channelV2Indices = new HashSet<TableInfo.Index>(0);
        final TableInfo channelV2ExpectedInfo = new TableInfo("channel_v2", channelV2Columns, channelV2ForeignKeys, channelV2Indices);
        final TableInfo channelV2CurrentInfo = TableInfo.read(connection, "channel_v2");
        if (!channelV2ExpectedInfo.equals(channelV2CurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "channel_v2(com.orange.es.wasabi.database.model.ChannelEntity).\n Expected:\n" + channelV2ExpectedInfo + "\n Found:\n" + channelV2CurrentInfo);
        }
        // Fourteen columns. Only the last three have notNull false, matching the three nullable
        // integers in the SQL.
        final HashMap<String, TableInfo.Column> programV2Columns = new HashMap<String, TableInfo.Column>(14);
        programV2Columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("parental_level", new TableInfo.Column("parental_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("series_season", new TableInfo.Column("series_season", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("recording_id", new TableInfo.Column("recording_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        programV2Columns.put("generic_id", new TableInfo.Column("generic_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> programV2ForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> programV2Indices = new HashSet<TableInfo.Index>(0);
        final TableInfo programV2ExpectedInfo = new TableInfo("program_v2", programV2Columns, programV2ForeignKeys, programV2Indices);
        final TableInfo programV2CurrentInfo = TableInfo.read(connection, "program_v2");
        if (!programV2ExpectedInfo.equals(programV2CurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "program_v2(com.orange.es.wasabi.database.model.ProgramEntity).\n Expected:\n" + programV2ExpectedInfo + "\n Found:\n" + programV2CurrentInfo);
        }
        // Ten columns with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> notifyProgramsColumns = new HashMap<String, TableInfo.Column>(10);
        // The AUTOINCREMENT id is described like any required integer primary key: notNull true,
        // key position 1, no default.
        notifyProgramsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("tdt_id", new TableInfo.Column("tdt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("channel_logo", new TableInfo.Column("channel_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        notifyProgramsColumns.put("is_finger_print", new TableInfo.Column("is_finger_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> notifyProgramsForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> notifyProgramsIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo notifyProgramsExpectedInfo = new TableInfo("notify_programs", notifyProgramsColumns, notifyProgramsForeignKeys, notifyProgramsIndices);
        final TableInfo notifyProgramsCurrentInfo = TableInfo.read(connection, "notify_programs");
        if (!notifyProgramsExpectedInfo.equals(notifyProgramsCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "notify_programs(com.orange.es.wasabi.database.model.AlertEntity).\n Expected:\n" + notifyProgramsExpectedInfo + "\n Found:\n" + notifyProgramsCurrentInfo);
        }
        // Twenty-two columns. This and program are the largest maps after channel_v2.
        final HashMap<String, TableInfo.Column> recordingsProgramsColumns = new HashMap<String, TableInfo.Column>(22);
        recordingsProgramsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("external_program_id", new TableInfo.Column("external_program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("external_channel_id", new TableInfo.Column("external_channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the SQL expression with its quotes, matching the DEFAULT clause
        // in createAllTables, so the text compared against the live column is 'noID' with the
        // quote marks included.
        recordingsProgramsColumns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, "'noID'", TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("pr_level", new TableInfo.Column("pr_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("pr_name", new TableInfo.Column("pr_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("aspect_ratio", new TableInfo.Column("aspect_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("series_ticket_id", new TableInfo.Column("series_ticket_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("series_id", new TableInfo.Column("series_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("series_season", new TableInfo.Column("series_season", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("series_number_of_episodes", new TableInfo.Column("series_number_of_episodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recordingsProgramsColumns.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the text 0, matching DEFAULT 0 in the SQL. channelId and this column are
        // the only ones with defaults in the whole schema.
        recordingsProgramsColumns.put("resume_position", new TableInfo.Column("resume_position", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> recordingsProgramsForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> recordingsProgramsIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo recordingsProgramsExpectedInfo = new TableInfo("recordings_programs", recordingsProgramsColumns, recordingsProgramsForeignKeys, recordingsProgramsIndices);
        final TableInfo recordingsProgramsCurrentInfo = TableInfo.read(connection, "recordings_programs");
        if (!recordingsProgramsExpectedInfo.equals(recordingsProgramsCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "recordings_programs(com.orange.es.wasabi.database.model.RecordingEntity).\n Expected:\n" + recordingsProgramsExpectedInfo + "\n Found:\n" + recordingsProgramsCurrentInfo);
        }
        // Twenty columns, keyed by the TEXT id.
        final HashMap<String, TableInfo.Column> downloadsColumns = new HashMap<String, TableInfo.Column>(20);
        downloadsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("series_id", new TableInfo.Column("series_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("download_size", new TableInfo.Column("download_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("resume_position", new TableInfo.Column("resume_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("manifest_url", new TableInfo.Column("manifest_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("download_date", new TableInfo.Column("download_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("licence_end_date", new TableInfo.Column("licence_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("download_percentage", new TableInfo.Column("download_percentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("license_url", new TableInfo.Column("license_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        downloadsColumns.put("drm", new TableInfo.Column("drm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one nullable column in downloads. It is declared INTEGER with no foreign key, so the
        // expected foreign-key set below stays empty.
        downloadsColumns.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> downloadsForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> downloadsIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo downloadsExpectedInfo = new TableInfo("downloads", downloadsColumns, downloadsForeignKeys, downloadsIndices);
        final TableInfo downloadsCurrentInfo = TableInfo.read(connection, "downloads");
        if (!downloadsExpectedInfo.equals(downloadsCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "downloads(com.orange.es.local.localdb.entity.DownloadEntity).\n Expected:\n" + downloadsExpectedInfo + "\n Found:\n" + downloadsCurrentInfo);
        }
        // Five columns, keyed by the AUTOINCREMENT id.
        final HashMap<String, TableInfo.Column> epgIntervalColumns = new HashMap<String, TableInfo.Column>(5);
        epgIntervalColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        epgIntervalColumns.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        epgIntervalColumns.put("end_date", new TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        epgIntervalColumns.put("register_date", new TableInfo.Column("register_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        epgIntervalColumns.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> epgIntervalForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> epgIntervalIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo epgIntervalExpectedInfo = new TableInfo("epg_interval", epgIntervalColumns, epgIntervalForeignKeys, epgIntervalIndices);
        final TableInfo epgIntervalCurrentInfo = TableInfo.read(connection, "epg_interval");
        if (!epgIntervalExpectedInfo.equals(epgIntervalCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "epg_interval(com.orange.es.wasabi.database.model.EpgIntervalEntity).\n Expected:\n" + epgIntervalExpectedInfo + "\n Found:\n" + epgIntervalCurrentInfo);
        }
        // Seven columns for the first configuration table. Only id is required.
        final HashMap<String, TableInfo.Column> netflixConfigurationColumns = new HashMap<String, TableInfo.Column>(7);
        netflixConfigurationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationColumns.put("idRow", new TableInfo.Column("idRow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationColumns.put("minRefreshWait", new TableInfo.Column("minRefreshWait", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationColumns.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationColumns.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationColumns.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> netflixConfigurationForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> netflixConfigurationIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo netflixConfigurationExpectedInfo = new TableInfo("netflix_configuration", netflixConfigurationColumns, netflixConfigurationForeignKeys, netflixConfigurationIndices);
        final TableInfo netflixConfigurationCurrentInfo = TableInfo.read(connection, "netflix_configuration");
        if (!netflixConfigurationExpectedInfo.equals(netflixConfigurationCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "netflix_configuration(com.orange.es.wasabi.database.model.NetflixConfigurationEntity).\n Expected:\n" + netflixConfigurationExpectedInfo + "\n Found:\n" + netflixConfigurationCurrentInfo);
        }
        // Six columns, the same as the previous table without idRow. The table name passed to
        // TableInfo and to read keeps its exact mixed case.
        final HashMap<String, TableInfo.Column> netflixConfigurationUpdateEntityColumns = new HashMap<String, TableInfo.Column>(6);
        netflixConfigurationUpdateEntityColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationUpdateEntityColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationUpdateEntityColumns.put("minRefreshWait", new TableInfo.Column("minRefreshWait", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationUpdateEntityColumns.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationUpdateEntityColumns.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        netflixConfigurationUpdateEntityColumns.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> netflixConfigurationUpdateEntityForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> netflixConfigurationUpdateEntityIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo netflixConfigurationUpdateEntityExpectedInfo = new TableInfo("NetflixConfigurationUpdateEntity", netflixConfigurationUpdateEntityColumns, netflixConfigurationUpdateEntityForeignKeys, netflixConfigurationUpdateEntityIndices);
        final TableInfo netflixConfigurationUpdateEntityCurrentInfo = TableInfo.read(connection, "NetflixConfigurationUpdateEntity");
        if (!netflixConfigurationUpdateEntityExpectedInfo.equals(netflixConfigurationUpdateEntityCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "NetflixConfigurationUpdateEntity(com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity).\n Expected:\n" + netflixConfigurationUpdateEntityExpectedInfo + "\n Found:\n" + netflixConfigurationUpdateEntityCurrentInfo);
        }
        // Ten columns, keyed by the required INTEGER id that settingsProfile refers to.
        final HashMap<String, TableInfo.Column> profilesColumns = new HashMap<String, TableInfo.Column>(10);
        profilesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("local_image_path", new TableInfo.Column("local_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("image_name", new TableInfo.Column("image_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("background_url", new TableInfo.Column("background_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        profilesColumns.put("suspended", new TableInfo.Column("suspended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> profilesForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> profilesIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo profilesExpectedInfo = new TableInfo("profiles", profilesColumns, profilesForeignKeys, profilesIndices);
        final TableInfo profilesCurrentInfo = TableInfo.read(connection, "profiles");
        if (!profilesExpectedInfo.equals(profilesCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "profiles(com.orange.es.local.localdb.entity.ProfileEntity).\n Expected:\n" + profilesExpectedInfo + "\n Found:\n" + profilesCurrentInfo);
        }
        // Three columns making up the only table here with a composite key and a foreign key.
        final HashMap<String, TableInfo.Column> settingsProfileColumns = new HashMap<String, TableInfo.Column>(3);
        settingsProfileColumns.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 follows profileId's position 1, in the order of PRIMARY KEY(`profileId`,
        // `name`). Swapping the two positions would not match the live table.
        settingsProfileColumns.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        settingsProfileColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table is the only one whose expected foreign-key and index sets are not empty.
        final HashSet<TableInfo.ForeignKey> settingsProfileForeignKeys = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // child columns and the parent columns. So CASCADE is the delete rule and NO ACTION the
        // update rule, as in the SQL.
        settingsProfileForeignKeys.add(new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", Arrays.asList("profileId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> settingsProfileIndices = new HashSet<TableInfo.Index>(1);
        // The arguments are the index name, false for a non-unique index, the indexed columns and
        // their sort orders. The name must equal the one in the CREATE INDEX statement.
        settingsProfileIndices.add(new TableInfo.Index("index_settingsProfile_profileId", false, Arrays.asList("profileId"), Arrays.asList("ASC")));
        final TableInfo settingsProfileExpectedInfo = new TableInfo("settingsProfile", settingsProfileColumns, settingsProfileForeignKeys, settingsProfileIndices);
        final TableInfo settingsProfileCurrentInfo = TableInfo.read(connection, "settingsProfile");
        if (!settingsProfileExpectedInfo.equals(settingsProfileCurrentInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "settingsProfile(com.orange.es.local.localdb.entity.SettingsProfileEntity).\n Expected:\n" + settingsProfileExpectedInfo + "\n Found:\n" + settingsProfileCurrentInfo);
        }
        // Reached only after all twelve tables have matched. The null message means there is no
        // error text to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
