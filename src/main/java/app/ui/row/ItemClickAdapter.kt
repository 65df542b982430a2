package app.ui.row

import app.content.model.Playable

/**
 * Forwards a clicked item to the given callback.
 */
class ItemClickAdapter(private val onClicked: (Playable) -> Unit) : (Playable) -> Unit {
    /**
     * Passes the clicked item through unchanged to the wrapped callback.
     */
    override fun invoke(clicked: Playable) {
        onClicked(clicked)
    }
}
