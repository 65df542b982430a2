/*
 * Dispatches two arguments by the selector. Selector 0 sends a saver scope and TextLinkStyles to
 * s. The rest cast the pair to a Koin scope and parameters and build a settings view model, a
 * reminder use case, a user data source or an event logging use case.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import app.playback.LogClientEventUseCase
import app.settings.SettingsEntryViewModel
import app.subscription.LastReminderOptinUseCase
import com.orange.es.wasabi.refactor.rtv.di.createUserDataSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Saver and Koin definition lambdas, picked by [selector]. */
class TextLinkStylesFactoryDispatcher(@JvmField val selector: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (selector) {
            0 -> s(p0 as SaverScope, p1 as TextLinkStyles)
            1 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; SettingsEntryViewModel(s.get(), s.get(), s.get()) }
            2 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; LastReminderOptinUseCase(s.get()) }
            // Only this branch passes the parameters on, handing both the scope and the parameters
            // to createUserDataSource.
            3 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; createUserDataSource(s, params) }
            else -> { val s = p0 as Scope; val params = p1 as ParametersHolder; LogClientEventUseCase(s.get()) }
        }
    }
}
