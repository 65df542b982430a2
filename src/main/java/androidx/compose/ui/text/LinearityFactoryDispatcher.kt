/*
 * Dispatches two arguments by the selector fixed at construction. Selector 0 hands a saver scope
 * and a TextMotion.Linearity to c. Selectors 1 to 3, and any other value, build a player view
 * model, a profile use case, a recording sync or a download action from a Koin scope.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextMotion
import app.elements.RecordingListSync
import app.player.viewmodel.PlayerViewModel
import app.profile3.LoginAndUpdateProfileUseCase
import download2.SetDownloadingInfoAction
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Saver and Koin definition lambdas, picked by [selector]. */
class LinearityFactoryDispatcher(@JvmField val selector: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (selector) {
            0 -> c(p0 as SaverScope, p1 as TextMotion.Linearity)
            // Each of the sixteen constructor arguments is resolved by the type inferred for its
            // position, so the scope must provide every one of those types.
            1 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; PlayerViewModel(s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get(), s.get()) }
            2 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; LoginAndUpdateProfileUseCase(s.get(), s.get()) }
            3 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; RecordingListSync(s.get(), s.get(), s.get(), s.get()) }
            else -> { val s = p0 as Scope; val params = p1 as ParametersHolder; SetDownloadingInfoAction(s.get()) }
        }
    }
}
