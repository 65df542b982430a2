/*
 * Starts casting a chosen programme: it asks the view model for that channel's guide, loads the
 * player info on the cast manager, then applies the info to the activity.
 */
package chromecast.ui

import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO

class CastPlayerAction(val activity: ChromeCastActivity) : (InfoToPlayerVO) -> Unit {

    override fun invoke(player: InfoToPlayerVO) {
        activity.chromecastViewModel.fetchProgramGuide(player.channelId)
        activity.castManager.load(player)
        activity.applyInfoToPlayer(player)
    }
}
