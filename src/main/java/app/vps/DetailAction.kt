package app.vps

import app.ui.base.ComposeStableMarker
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import epg.ui.EpgAction
import navigation2.NavAction

/**
 * What the content detail (VPS) screen asks its view model to do: load a movie, series or
 * programme, run a main action (play, rent, buy, subscribe), a secondary content action (wish
 * list, trailer, download), a transaction step or a UI state change.
 */
sealed class DetailAction : ComposeStableMarker() {
    class LoadMovie(val vpsId: String, val recommendationType: String?, val openRentDialog: Boolean, val isDeeplink: Boolean) : DetailAction()
    class LoadSeries(val vpsId: String, val recommendationType: String?, val isDeeplink: Boolean) : DetailAction()
    class LoadProgram(val pisId: String, val channelId: String?) : DetailAction()
    class LoadProgramBroadcasts(val pisItemVO: PISItemVO?) : DetailAction()
    object LoadTrailer : DetailAction()

    class InitTransaction(val vps: NewVpsVo?, val transaction: TransactionVO?, val recommendationType: String?) : DetailAction()
    class CancelTransactionAction(val isTransactionCompleted: Boolean?, val isRent: Boolean?) : DetailAction()
    object ResetTransactionStatus : DetailAction()

    object Share : DetailAction()
    class ShareEpisode(val selectedEpisode: TvShowEpisodeVO) : DetailAction()
    object ResetScreenState : DetailAction()
    class OnAggregatedContentClicked(val item: NavigationItem) : DetailAction()
    class OnProgramBroadCastClicked(val program: EpgProgramVO) : DetailAction()
    object OnDialogsShown : DetailAction()
    object ShowStickyHeader : DetailAction()
    object HideStickyHeader : DetailAction()
    object ShowTrailer : DetailAction()
    object HideTrailer : DetailAction()
    object HideProgramActionModal : DetailAction()
    class OnMuteClicked(val isMuted: Boolean) : DetailAction()
    /** Opens the rent (true) or purchase confirmation for the content. */
    class InitiateTransaction(val isRent: Boolean) : DetailAction()
    /** An action chosen in a later broadcast's sheet, with the broadcast and the screen state. */
    class FutureBroadcastActions(val action: EpgAction, val program: EpgProgramVO, val uiState: VpsUiState) : DetailAction()

    /**
     * The main buttons of the screen, each carrying the action it was built from.
     */
    sealed class NavigationAction : DetailAction() {
        class PlayAction(val navigationAction: NavAction) : NavigationAction()
        class ContinueAction(val navigationAction: NavAction) : NavigationAction()
        class OrderTicketAndPlayAction(val navAction: NavAction) : NavigationAction()
        class OrderTicketAndContinueAction(val navigationAction: NavAction) : NavigationAction()
        class PlayEpisodeAction(val navigationAction: NavAction, val episode: TvShowEpisodeVO) : NavigationAction()
        class RentAction(val navigationAction: NavAction) : NavigationAction()
        class PurchaseAction(val navigationAction: NavAction) : NavigationAction()
        class SubscribeAction(val navigationAction: NavAction) : NavigationAction()
        class ThirdPartyAction(val navAction: NavAction) : NavigationAction()
        object WhereToWatchAction : NavigationAction()
    }

    /**
     * The secondary buttons of the screen.
     */
    sealed class ContentAction : DetailAction() {
        class AddToWishList(val externalContentId: String?, val recommendationEngine: String?) : ContentAction()
        class RemoveFromWishList(val externalContentId: String?, val recommendationEngine: String?) : ContentAction()
        object TrailerAction : ContentAction()
        object WhereToWatchContentAction : ContentAction()
        object Download : ContentAction()
    }
}
