package app.actions3

sealed class Action2 : ActionResult() {

    data class UpdateSubtitles(val componentId: String, val subtitles: String) : Action2()
    data class UpdateAudio(val componentId: String, val audio: String) : Action2()

    class EmptyAction : Action2()
    data object NavigateToPinChange : Action2()
    data object OpenTeamSelectionModal : Action2()
    data object OpenChannelsManagementSelectionModal : Action2()
    data object UpdateScreenState : Action2()
    /**
     * NoneAction prints as "None"; EmptyAction is a plain class, so two instances never compare
     * equal.
     */
    data object NoneAction : Action2() {
        override fun toString(): String = "None"
    }
}
