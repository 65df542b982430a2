/*
 * Holds the Room schema migrations for the app database, each a Migration object whose migrate
 * runs raw SQL on the SupportSQLiteDatabase it is given. Room picks and chains them by their start
 * and end versions, so the objects share no state and their order comes only from those numbers.
 * Most steps add columns with defaults so that rows already stored meet the new constraints.
 * Others create whole tables, drop them, or rebuild one through a temporary copy when ALTER TABLE
 * cannot change a column. After migrating, Room checks the resulting tables against its entity
 * definitions, so the SQL must match those definitions exactly.
 */
package app.database.schema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {

    /**
     * Adds two columns to recordings_programs and creates the watching_list and wish_list tables;
     * the two tables share most columns, but only wish_list has resume_position and only
     * watching_list has video_id.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a non-null default, so every
            // existing recording gets channelId 'noID' and, in the next statement, resume_position
            // 0.
            database.execSQL(
                "ALTER TABLE recordings_programs ADD COLUMN channelId TEXT NOT NULL " +
                        "default 'noID'"
            )
            database.execSQL(
                "ALTER TABLE recordings_programs ADD COLUMN resume_position INTEGER NOT NULL " +
                        "default 0"
            )
            // IF NOT EXISTS makes this a no-op when the table is already there, in which case its
            // current layout is kept as it is.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `watching_list` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, `pr_name` TEXT, `image_main` TEXT NOT NULL, " +
                        "`image_back` TEXT NOT NULL, `image_main_ar` REAL NOT NULL, `image_back_ar` REAL NOT NULL, " +
                        "`duration` INTEGER NOT NULL, `pr_level` INTEGER NOT NULL, `series_external_id` TEXT NOT NULL, " +
                        "`action` TEXT NOT NULL, `color` TEXT NOT NULL, `video_id` TEXT NOT NULL, `promo_screen_id` TEXT NOT NULL, " +
                        "`warning_screen_id` TEXT NOT NULL, `has_pre_roll` INTEGER NOT NULL, `season_external_id` TEXT NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `wish_list` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, `pr_name` TEXT, `image_main` TEXT NOT NULL, " +
                        "`image_back` TEXT NOT NULL, `image_main_ar` REAL NOT NULL, `image_back_ar` REAL NOT NULL, " +
                        "`duration` INTEGER NOT NULL, `resume_position` INTEGER NOT NULL, `pr_level` INTEGER NOT NULL, `series_external_id` TEXT NOT NULL, " +
                        "`action` TEXT NOT NULL, `color` TEXT NOT NULL, `promo_screen_id` TEXT NOT NULL, " +
                        "`warning_screen_id` TEXT NOT NULL, `has_pre_roll` INTEGER NOT NULL, `season_external_id` TEXT NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )
        }
    }

    /**
     * Rows already in watching_list get date 0, the default needed for a NOT NULL column.
     */
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE watching_list ADD COLUMN date INTEGER NOT NULL " +
                        "default 0"
            )
        }
    }

    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each of the three NOT NULL columns gets an empty string in existing rows, which
            // satisfies the constraint.
            database.execSQL("ALTER TABLE watching_list ADD COLUMN content_provider TEXT  NOT NULL default ''")
            database.execSQL("ALTER TABLE watching_list ADD COLUMN program_id TEXT  NOT NULL default ''")
            database.execSQL("ALTER TABLE watching_list ADD COLUMN external_channel_id TEXT  NOT NULL default ''")
        }
    }

    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These columns are nullable, so the default only fills existing rows with an empty
            // string, and later inserts may still store null.
            database.execSQL("ALTER TABLE watching_list ADD COLUMN pre_roll_ad_name TEXT default ''")
            database.execSQL("ALTER TABLE wish_list ADD COLUMN pre_roll_ad_name TEXT default ''")
        }
    }

    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same pattern as the step before: nullable, with an empty string for rows that
            // already exist.
            database.execSQL("ALTER TABLE watching_list ADD COLUMN definition TEXT default ''")
        }
    }

    /**
     * Rebuilds wish_list with a new column set by copying rows out, dropping the table, recreating
     * it and copying back. The order matters: the data must sit in wish_list_bckp before the drop,
     * or every row would be lost. Only id, name, image_main, image_main_ar (renamed
     * image_main_aspect_ratio) and pr_level carry over, so description, image_back, duration,
     * resume_position and the other old columns are discarded.
     */
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `wish_list_bckp` (`id` TEXT NOT NULL, " +
                        "`content_type` TEXT NOT NULL, " +
                        "`external_content_id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                        "`series_name` TEXT NOT NULL, `image_main` TEXT NOT NULL, " +
                        "`image_main_aspect_ratio` REAL NOT NULL, " +
                        "`pr_level` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )
            // content_type, external_content_id and series_name are NOT NULL with no default, so
            // this insert fills them with empty strings for every existing row.
            database.execSQL(
                "INSERT INTO wish_list_bckp (id, content_type, external_content_id, name, series_name, image_main, image_main_aspect_ratio, pr_level)" +
                        " SELECT id, '', '', name, '', image_main, image_main_ar, pr_level" +
                        " FROM wish_list"
            )

            // Dropping frees the name so the next statement actually creates the new layout
            // instead of finding the old table.
            database.execSQL("DROP TABLE wish_list")

            // Because the old table was just dropped, IF NOT EXISTS always creates this new layout
            // here.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `wish_list` (`id` TEXT NOT NULL, " +
                        "`content_type` TEXT NOT NULL, " +
                        "`external_content_id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                        "`series_name` TEXT NOT NULL, `image_main` TEXT NOT NULL, " +
                        "`image_main_aspect_ratio` REAL NOT NULL, " +
                        "`pr_level` INTEGER NOT NULL, " +
                        " `content_provider` TEXT NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )
            // Same column list as the first copy plus content_provider, also NOT NULL with no
            // default, which gets an empty string for every copied row.
            database.execSQL(
                "INSERT INTO wish_list (id, content_type, external_content_id, name, series_name, image_main, image_main_aspect_ratio, pr_level, content_provider)" +
                        " SELECT id, content_type, external_content_id, name, series_name, image_main, image_main_aspect_ratio, pr_level, '' FROM wish_list_bckp"
            )
            // The backup table is only needed for the copy and is removed once its rows are back
            // in wish_list.
            database.execSQL("DROP TABLE wish_list_bckp")
        }
    }

    /**
     * Restores a background image to the rebuilt wish_list; existing rows get an empty URL and an
     * aspect ratio of 1.0.
     */
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE wish_list ADD COLUMN image_back TEXT  NOT NULL default ''")
            database.execSQL("ALTER TABLE wish_list ADD COLUMN image_back_aspect_ratio REAL  NOT NULL default 1.0")
        }
    }

    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates the downloads table in full; each column is NOT NULL with no default, so
            // every insert must supply all of them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`image_url` TEXT NOT NULL, " +
                    "`resume_position` INTEGER NOT NULL," +
                    "`episode` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`series_id` TEXT NOT NULL, " +
                    "`token` TEXT NOT NULL," +
                    "`duration` INTEGER NOT NULL, " +
                    "`download_percentage` INTEGER NOT NULL, " +
                    "`licence_end_date` INTEGER NOT NULL," +
                    "`series_name` TEXT NOT NULL, " +
                    "`download_url` TEXT NOT NULL," +
                    "`season` INTEGER NOT NULL, " +
                    "`manifest_url` TEXT NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`download_date` INTEGER NOT NULL," +
                    "`state` INTEGER NOT NULL, " +
                    "`download_size` INTEGER NOT NULL, " +

                    " PRIMARY KEY(`id`))")

        }
    }

    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A nullable column with a null default, so every wish_list row existing at this point
            // has no service_id.
            database.execSQL("ALTER TABLE wish_list ADD COLUMN service_id TEXT default null")
        }
    }

    /**
     * Removes four tables outright, and their rows are lost. DROP TABLE without IF EXISTS raises
     * an error if any of them is absent, so all four must exist at version 13 for this step to
     * finish.
     */
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE program_v2")
            database.execSQL("DROP TABLE channel_v2")
            database.execSQL("DROP TABLE program")
            database.execSQL("DROP TABLE channel")
        }
    }

    /**
     * Drops watching_list and all its rows; nothing recreates it in this step.
     */
    val migration14To15Watching = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE watching_list")
        }
    }

    /**
     * Drops wish_list and all its rows, the same way the previous step drops watching_list.
     */
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE wish_list")
        }
    }

    /**
     * Covers the same 14 to 15 version step as migration14To15Watching but acts on channel_v2
     * instead of watching_list. Both new columns are nullable, and existing channels get an empty
     * string.
     */
    val migration14To15Channel = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE channel_v2 ADD COLUMN interactive_url TEXT default ''")
            database.execSQL("ALTER TABLE channel_v2 ADD COLUMN encoding TEXT default ''")
        }
    }
    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // INTEGER NOT NULL with DEFAULT 0 gives every existing notification and channel 0 for
            // is_dog_print.
            database.execSQL("ALTER TABLE notify_programs ADD COLUMN is_dog_print INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE channel_v2 ADD COLUMN is_dog_print INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Creates a configuration table in which items is a single text column and the time fields are
     * integers; IF NOT EXISTS leaves any existing table untouched.
     */
    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create the netflix_configuration table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `netflix_configuration` (" +
                        "`id` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`minRefreshWait` INTEGER NOT NULL, " +
                        "`expireAt` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`items` TEXT NOT NULL, " +
                        "  PRIMARY KEY (`id`))"
            )
        }
    }

    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing downloads get empty strings for license_url and drm, which satisfies NOT
            // NULL.
            database.execSQL("ALTER TABLE downloads ADD COLUMN license_url TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE downloads ADD COLUMN drm TEXT NOT NULL DEFAULT ''")
        }
    }

    val migration22To23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing channels get an empty short name, which the NOT NULL constraint requires.
            database.execSQL("ALTER TABLE channel_v2 ADD COLUMN channel_short_name TEXT NOT NULL default ''")
        }
    }

    /**
     * Rebuilds channel_v2 and then notify_programs to change which columns may be null, since
     * SQLite cannot alter a column's constraints in place. Each INSERT ... SELECT has no target
     * column list, so values land by position and the SELECT order must follow the temp table's
     * declared order. A row holding NULL in a column that is now NOT NULL makes its insert fail,
     * which aborts the migration. is_dog_print, added in migration18To19, is in neither temp
     * table, so that column and its values do not survive this step.
     */
    val migration23To24 = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Step 1: Create the new table with the correct NOT NULL constraints
            database.execSQL(
                "CREATE TABLE channel_v2_temp (" +
                        "id TEXT PRIMARY KEY NOT NULL, " +
                        "tdt_id INTEGER NOT NULL, " +
                        "channel_name TEXT NOT NULL, " +
                        "channel_short_name TEXT NOT NULL, " +
                        "number INTEGER NOT NULL, " +
                        "category TEXT NOT NULL, " +
                        "parental_rating INTEGER, " +
                        "logo TEXT NOT NULL, " +
                        "flags INTEGER, " +
                        "slg TEXT, " +
                        "lcn TEXT, " +
                        "nrs_id TEXT, " +
                        "is_favorite INTEGER NOT NULL, " +
                        "is_subscribed INTEGER NOT NULL, " +
                        "is_locked INTEGER NOT NULL, " +
                        "is_from_platform INTEGER NOT NULL, " +
                        "is_enabled INTEGER NOT NULL, " +
                        "original_network TEXT, " +
                        "service_id TEXT, " +
                        "transport_stream_id TEXT, " +
                        "source_type TEXT, " +
                        "is_recordable INTEGER NOT NULL, " +
                        "is_catchup INTEGER NOT NULL, " +
                        "is_stvod INTEGER NOT NULL, " +
                        "is_finger_print INTEGER NOT NULL, " +
                        "is_interactive INTEGER NOT NULL, " +
                        "interactive_url TEXT, " +
                        "encoding TEXT)"
            )

            // Step 2: Copy existing data into the new table
            database.execSQL(
                "INSERT INTO channel_v2_temp SELECT id, tdt_id, channel_name, channel_short_name, " +
                        "number, category, parental_rating, logo, flags, slg, lcn, nrs_id, " +
                        "is_favorite, is_subscribed, is_locked, is_from_platform, is_enabled, " +
                        "original_network, service_id, transport_stream_id, source_type, " +
                        "is_recordable, is_catchup, is_stvod, is_finger_print, is_interactive, " +
                        "interactive_url, encoding FROM channel_v2"
            )

            // Step 3: Drop the original table
            database.execSQL("DROP TABLE channel_v2")

            // Step 4: Rename the new table
            database.execSQL("ALTER TABLE channel_v2_temp RENAME TO channel_v2")

            // Step 1: Create the new table with the correct NOT NULL constraints
            database.execSQL(
                "CREATE TABLE notify_programs_temp (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "program_id TEXT NOT NULL, " +
                        "start_date INTEGER NOT NULL, " +
                        "display_name TEXT NOT NULL, " +
                        "image_url TEXT NOT NULL, " +
                        "external_channel_id TEXT NOT NULL, " +
                        "channel_logo TEXT NOT NULL, " +
                        "channel_name TEXT NOT NULL, " +
                        "tdt_id INTEGER NOT NULL, " +
                        "is_finger_print INTEGER NOT NULL)"
            )

            // Step 2: Copy existing data into the new table
            database.execSQL(
                "INSERT INTO notify_programs_temp SELECT id, program_id, start_date, " +
                        "display_name, image_url, external_channel_id, channel_logo, " +
                        "channel_name, tdt_id, is_finger_print FROM notify_programs"
            )

            // Step 3: Drop the original table
            database.execSQL("DROP TABLE notify_programs")

            // Step 4: Rename the new table
            database.execSQL("ALTER TABLE notify_programs_temp RENAME TO notify_programs")
        }
    }

    val migration24To25 = object : Migration(24, 25) {
        // channel_das is NOT NULL, so existing channels get 0; the context parameters column has
        // no default and stays null for them.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add channel_das column with default value 0
            database.execSQL("""
            ALTER TABLE channel_v2 
            ADD COLUMN channel_das INTEGER NOT NULL DEFAULT 0
        """)

            // Add channel_das_context_parameters column (nullable)
            database.execSQL("""
            ALTER TABLE channel_v2 
            ADD COLUMN channel_das_context_parameters TEXT
        """)
        }
    }

    /**
     * profile_id is added as nullable, so downloads that already exist have no profile attached.
     * In the profiles table, id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid.
     */
    val migration25To26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add profile_id column to downloads table
            database.execSQL("""
            ALTER TABLE downloads 
            ADD COLUMN profile_id INTEGER
        """)

            // Profiles table
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS profiles (
                    id INTEGER NOT NULL PRIMARY KEY,
                    name TEXT NOT NULL,
                    type TEXT NOT NULL,
                    local_image_path TEXT,
                    is_selected INTEGER NOT NULL,
                    image_name TEXT,
                    image_url TEXT,
                    background_url TEXT
                )
                """.trimIndent())
        }
    }

    /**
     * The composite primary key allows one value per profile and setting name; inserting the same
     * pair again breaks the key. ON DELETE CASCADE removes a profile's settings when the profile
     * row is deleted, but only while SQLite foreign key enforcement is switched on.
     */
    val migration26To27 = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add profile settings table
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS `settingsProfile` (
                    `profileId` INTEGER NOT NULL,
                    `name` TEXT NOT NULL,
                    `value` TEXT NOT NULL,
                    PRIMARY KEY(`profileId`, `name`),
                    FOREIGN KEY(`profileId`) REFERENCES `profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
                )
            """.trimIndent())

            // This index on the foreign key column must exist under exactly this name, because
            // Room compares indices as well as columns when it checks the table after migration.
            database.execSQL("""
                CREATE INDEX IF NOT EXISTS `index_settingsProfile_profileId` ON `settingsProfile` (`profileId`)
        """.trimIndent())
        }
    }

    val migration27To28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // created_by is nullable, and existing profiles get an empty string for it.
            database.execSQL("""
                ALTER TABLE profiles ADD COLUMN created_by TEXT DEFAULT ''
            """.trimIndent())
        }
    }

    val migration28To29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // suspended is nullable with DEFAULT 1, so every profile already stored reads 1 after
            // this step.
            database.execSQL("""
                ALTER TABLE profiles ADD COLUMN suspended INTEGER DEFAULT 1
            """.trimIndent())
        }
    }
}
