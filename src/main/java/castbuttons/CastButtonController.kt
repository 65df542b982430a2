package castbuttons

import android.widget.ImageView
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.uicontroller.UIController

/**
 * Binds one of the cast screen's button slots to an action of the cast session: the slot shows
 * the type's icon and runs the action on a click while a session is connected.
 */
class CastButtonController(
    private val view: ImageView,
    private val type: CastButtonType,
    private val onClick: () -> Unit
) : UIController() {

    init {
        view.setImageResource(type.icon)
        view.setOnClickListener { onClick() }
    }

    override fun onSessionConnected(session: CastSession) {
        super.onSessionConnected(session)
        view.isEnabled = true
    }

    override fun onSessionEnded() {
        view.isEnabled = false
        super.onSessionEnded()
    }
}
