/*
 * Tapping a team sends ProfileEvent.NameChanged with its id, or empty text when the id is null,
 * and then runs onConfirm.
 */
package teamselection

import profilemodel.ProfileEvent
import ui.TeamItemVO

class TeamClickHandler(
    private val onConfirm: () -> Unit,
    private val onTeamSelected: (ProfileEvent) -> Unit
) : (TeamItemVO) -> Unit {
    override operator fun invoke(team: TeamItemVO) {
        onTeamSelected(ProfileEvent.NameChanged(team.id.orEmpty()))
        onConfirm()
    }
}
