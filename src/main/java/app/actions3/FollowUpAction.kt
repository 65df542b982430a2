package app.actions3

sealed class FollowUpAction : ActionResult() {

    data class UpdateSubtitles(val componentId: String, val subtitles: String) : FollowUpAction()
    data class UpdateAudio(val componentId: String, val audio: String) : FollowUpAction()

    class EmptyAction : FollowUpAction()
    data object NavigateToPinChange : FollowUpAction()
    data object OpenTeamSelectionModal : FollowUpAction()
    data object OpenChannelsManagementSelectionModal : FollowUpAction()
    data object UpdateScreenState : FollowUpAction()
    /**
     * NoneAction prints as "None"; EmptyAction is a plain class, so two instances never compare
     * equal.
     */
    data object NoneAction : FollowUpAction() {
        override fun toString(): String = "None"
    }
}
