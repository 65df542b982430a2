/*
 * Acts as a Koin definition: the index chosen at construction picks which of seven objects a call
 * returns, ranging from a player endpoint and a home view model to use cases and the program DAO.
 * Every branch except the first builds from scope.get() lookups, each typed by its constructor
 * parameter, and ignores the holder; any index outside 0 to 5 returns the DAO.
 */
package app.di

import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.refactor.data.di.resolvePlayerEndPoint
import app.home.HomeViewModel
import kotlin.jvm.functions.Function2
import app.login.LoginCompass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.WishListSyncUseCase
import app.profile.usecase.AddProfileUseCase
import app.team.SaveUserTeamUseCase

class ViewModelDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (index) {
            0 -> resolvePlayerEndPoint(scope, holder)

            // Resolves twenty-nine dependencies in argument order, so this branch fails if any one
            // of them is missing from the scope.
            1 -> HomeViewModel(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get()
            )

            2 -> AddProfileUseCase(
                scope.get()
            )

            3 -> SaveUserTeamUseCase(
                scope.get()
            )

            4 -> LoginCompass(
                scope.get()
            )

            // Makes three lookups, each typed by the matching constructor parameter.
            5 -> WishListSyncUseCase(
                scope.get(),
                scope.get(),
                scope.get()
            )

            else -> scope.get<AppDatabase>().programDao
        }
    }
}
