package chromecast.ui

import app.snap.CustomDialog
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import kotlin.jvm.internal.Ref

/**
 * Generic callback whose meaning depends on kind; arg1 and arg2 are cast to different types per
 * kind, so a mismatched pair fails with a ClassCastException.
 */
class CastCallback(val kind: Int, val arg1: Any, val arg2: Any) : () -> Unit {

    override fun invoke() {
        // Kind 0 ends the cast session and closes the screen; any other kind forwards the captured value.
        if (kind == 0) {
            val activity = arg1 as ChromeCastActivity
            // Ending is skipped when there is no current session, but the screen still closes.
            activity.castHelper.currentSession()?.end()
            activity.finish()
            (arg2 as CustomDialog).dismiss()
            return
        }
        (arg1 as (Any?) -> Unit).invoke((arg2 as Ref.ObjectRef<*>).element)
    }
}
