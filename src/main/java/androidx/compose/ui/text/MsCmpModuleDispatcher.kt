/*
 * Applies one of seven one-argument actions picked by the selector. These are forwarding to J, to
 * a NavControllerImpl helper or to a, configuring a module, or casting the argument and returning
 * either it or Unit.
 */
package androidx.compose.ui.text

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import androidx.room.a
import androidx.sqlite.SQLiteStatement
import app.model.ToolbarSettings
import recoverpassword.RecoverPasswordEvent
import com.orange.es.wasabi.refactor.mscmp.di.configureMsCmpModule
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module
import app.result2.Result2

/** Saver, navigation, database and module lambdas, picked by [selector]. */
class MsCmpModuleDispatcher(@JvmField val selector: Int) :
    Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> J(p1)
            1 -> NavControllerImpl.j(p1 as NavDestination)
            2 -> a(p1 as SQLiteStatement)
            3 -> configureMsCmpModule(p1 as Module)
            // Selector 4 returns the argument itself once it passes the ToolbarSettings cast.
            4 -> p1 as ToolbarSettings
            5 -> { p1 as Result2<*>; Unit }
            else -> { p1 as RecoverPasswordEvent; Unit }
        }
    }
}
