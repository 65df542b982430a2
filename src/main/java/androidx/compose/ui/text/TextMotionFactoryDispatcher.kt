/*
 * Dispatches two arguments by the selector. Selector 0 passes a saver scope and a TextMotion to e.
 * Other values treat the arguments as a Koin scope and parameters and build a startup view model,
 * a member list use case, an image loader or a match logic object.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextMotion
import app.elements.RecordingChannelImageLoader
import app.playback.InfoMatchLogic
import app.subscription.MemberListUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search3.StartupViewModel

/** Saver and Koin definition lambdas, picked by [selector]. */
class TextMotionFactoryDispatcher(@JvmField val selector: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Selector 4, and any value outside 0 to 3, builds InfoMatchLogic.
        return when (selector) {
            0 -> e(p0 as SaverScope, p1 as TextMotion)
            1 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; StartupViewModel(s.get(), s.get(), s.get()) }
            2 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; MemberListUseCase(s.get()) }
            3 -> { val s = p0 as Scope; val params = p1 as ParametersHolder; RecordingChannelImageLoader(s.get(), s.get()) }
            else -> { val s = p0 as Scope; val params = p1 as ParametersHolder; InfoMatchLogic(s.get()) }
        }
    }
}
