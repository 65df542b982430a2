/*
 * Supplies a second set of Koin definitions plus the app's Room database, with the selector fixed
 * at construction choosing what invoke builds. Unlike the Any-typed definition classes, invoke is
 * typed as Scope and ParametersHolder, so no casts are needed. Only selector 0 uses the
 * parameters. Any selector outside 0 to 5 builds the database, and the combined migration object
 * above is registered there in place of the two separate 14-to-15 migrations.
 */
package app.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.refactor.data.di.resolveSessionManagerRetrofit

import app.database.schema.Migrations
import channels.presentation.ChannelsViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Room keeps one migration per version step, so both 14-to-15 migrations run in one.
private val migration14To15Combined = object : Migration(14, 15) {
    // The watching migration runs before the channel migration on the same database handle, both
    // inside the single 14-to-15 step.
    override fun migrate(database: SupportSQLiteDatabase) {
        Migrations.migration14To15Watching.migrate(database)
        Migrations.migration14To15Channel.migrate(database)
    }
}

// Shared definition body; the selector picks which dependency is produced.
class DatabaseAndViewModelDefinitions(@JvmField val selector: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * In the else branch Room chains registered steps from the stored version. For example,
     * version 22 moves through 22-to-23 and onward one step at a time. No 13-to-14 step is
     * registered, though, so a database at version 13 cannot reach a higher schema through
     * migrations. fallbackToDestructiveMigration then drops and recreates it, losing its local
     * data. The same happens at the other missing steps, such as 9-to-10 and 16-to-17.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (selector) {
        0 -> resolveSessionManagerRetrofit(scope, parameters)

        // Each untyped get call takes its type from the constructor parameter it fills.
        1 -> ChannelsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )

        2 -> scope.get<app.api2.ProfileApi>().let {
            app.profile.usecase.ProfileDetailUseCase(
                it
            )
        }

        3 -> app.catalog.usecase.HomeSceneFetcher(
            scope.get(),
            scope.get()
        )

        4 -> scope.get<app.notifications.NoArgUseCase>().let {
            app.notifications2.InsertNotification(
                it
            )
        }

        5 -> scope.get<app.api2.CompassRepositoryApi>().let {
            app.playback.AddToWishListAction(
                it,
                scope.get()
            )
        }

        else -> Room.databaseBuilder(scope.androidApplication(), AppDatabase::class.java, "orange_tv_database")
            .addMigrations(Migrations.migration2To3).addMigrations(Migrations.migration3To4)
            .addMigrations(Migrations.migration4To5).addMigrations(Migrations.migration5To6)
            .addMigrations(Migrations.migration6To7).addMigrations(Migrations.migration7To8)
            .addMigrations(Migrations.migration8To9).addMigrations(Migrations.migration11To12)
            .addMigrations(Migrations.migration12To13).addMigrations(migration14To15Combined)
            .addMigrations(Migrations.migration15To16)
            .addMigrations(Migrations.migration18To19).addMigrations(Migrations.migration19To20)
            .addMigrations(Migrations.migration22To23).addMigrations(Migrations.migration23To24)
            .addMigrations(Migrations.migration24To25).addMigrations(Migrations.migration25To26)
            .addMigrations(Migrations.migration26To27).addMigrations(Migrations.migration27To28)
            .addMigrations(Migrations.migration28To29)
            .fallbackToDestructiveMigration().build()
    }
}
