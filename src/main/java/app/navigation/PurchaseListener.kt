package app.navigation

import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO

/**
 * Host that starts playback or a purchase for a content.
 */
interface PurchaseListener {
    fun onPlayContent(infoToPlayer: InfoToPlayerVO)

    fun onPlayerInfo(infoToPlayer: InfoToPlayerVO)

    fun startPurchase(infoToPlayer: InfoToPlayerVO)
}
