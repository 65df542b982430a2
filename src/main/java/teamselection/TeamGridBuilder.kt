package teamselection

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import profilemodel.InitialProfileState
import profilemodel.ProfileEvent

/**
 * Grid content lambda held as an object so TeamScreen can remember it and keep one instance until
 * the state, intent sink or dismiss callback changes.
 */
class TeamGridBuilder(
    private val uiState: InitialProfileState,
    private val sendIntent: (ProfileEvent) -> Unit,
    private val onDismiss: () -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        val teams = uiState.teams
        // One cell per team with no key, so cells are identified by position; an empty team list
        // yields an empty grid.
        grid.items(
            count = teams.size,
            key = null,
            span = null,
            contentType = TeamContentType(teams, 0),
            itemContent = { index ->
                TeamGridItemContent(
                    teams,
                    sendIntent,
                    onDismiss
                ).invoke(this, index, currentComposer, 0)
            }
        )
    }
}
