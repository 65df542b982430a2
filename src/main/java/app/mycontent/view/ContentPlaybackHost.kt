package app.mycontent.view

import app.navigation.PurchaseListener
import app.navigation.SceneListener
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO

/**
 * A content screen that keeps the player info of the item to play and the host listeners that
 * ask for the PIN or start playback (BaseContentFragment).
 */
interface ContentPlaybackHost {
    fun onEmptyAction()

    fun clearPlayerInfo()

    fun getPlayerInfo(): InfoToPlayerVO?

    fun setPlayerInfo(playerInfo: InfoToPlayerVO?)

    fun getActionListener(): SceneListener?

    fun getInfoListener(): PurchaseListener?
}
