/*
 * Wraps each value in an event before passing it to callback: mode 0 casts it to String for
 * UpdateUsername, and any other mode casts it to EpgProgramVO for OnProgramBroadCastClicked.
 */
package app.actions

import app.vps.DetailAction
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import recoverpassword.RecoverPasswordEvent

class ActionForwarder(
    private val callback: (Any) -> Unit,
    private val mode: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> callback(RecoverPasswordEvent.UpdateUsername(value as String))
            else -> callback(DetailAction.OnProgramBroadCastClicked(value as EpgProgramVO))
        }
    }
}
