/*
 * Declares the closed set of effects for the EPG screen, each carrying only its data, such as a
 * programme or the live player response, so a when over them can be exhaustive.
 */
package epg.ui

import app.ui.base.ComposeStableBase
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.util.WasABIResponse

sealed class EpgEffect : ComposeStableBase() {
    data object RefreshRecordings : EpgEffect()
    data class Share(val program: EpgProgramVO) : EpgEffect()
    data class NavigateToProgram(val program: EpgProgramVO) : EpgEffect()
    /** The live preview of the programme on air, with its channel's player info. */
    data class PlayLivePreview(val playerInfo: WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode>, val program: EpgProgramVO) : EpgEffect()

    /**
     * A nested sealed group, so every player effect is also an EpgEffect and can be matched as a
     * single branch.
     */
    sealed class PlayerEffect : EpgEffect() {
        data class InitPlayer(val playerVO: PlayerVO) : PlayerEffect()
    }
}
