package epg.ui.screen

import contract.ScreenContract
import app.viewmodel.EpgEvent

// Mode 0 turns a channel id into an event; any other mode turns a flag into an action.
class ActionAdapter(val callback: (Any?) -> Unit, val mode: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (this.mode) {
            0 -> {
                // This cast throws if mode 0 is given anything but a String, including null.
                val channelId = input as String
                callback(EpgEvent.ChannelSelected(channelId = channelId))
            }
            else -> callback(ScreenContract.Action.Toggled(input as Boolean))
        }
    }
}
