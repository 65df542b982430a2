package profilemodel

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder
import ui.TeamItemVO

/** Favourite-team picker: the teams to choose from and the team the profile has. */
@Immutable
data class InitialProfileState(
    val teams: List<TeamItemVO> = emptyList(),
    val myTeam: String? = null,
) : ComposeStableHolder() {
    fun withTeams(teams: List<TeamItemVO>) = copy(teams = teams)
}
