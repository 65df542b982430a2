package teams

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.channels.showToast
import app.databinding.ListHeaderBinding
import app.metrics.PlatformImage
import app.navigation.TeamSelectionListener
import app.navigation.ViewUtils
import app.team.vo.TeamVO
import app.ui.base.BaseFragment
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull

class TeamSelectionFragment : BaseFragment<ListHeaderBinding, TeamSelectionViewModel>(TeamSelectionViewModel::class) {

    /**
     * Stays null when the host context does not implement TeamSelectionListener, so any use of it
     * has to handle null.
     */
    private var listener: TeamSelectionListener? = null

    // region Lifecycle ----------------------------------------------------------------------------

        override fun getLayoutId(): Int = R.layout.fragment_team_selection

        override fun onRestored() {
            // Titles are looked up by wording key each time the screen is restored, not baked into
            // the layout.
            binding.titleText.text = WasABI.getWordingString("teams.title")
            binding.subtitleText.text = WasABI.getWordingString("teams.subtitle")
        }

        override fun initViews() {
            // Observing with viewLifecycleOwner drops the observers when the view is destroyed, so
            // a recreated view never gets duplicate callbacks.
            viewModel.teams.observe(viewLifecycleOwner, ::onTeamsChanged)
            viewModel.saveResult.observe(viewLifecycleOwner, ::onChangesSaved)
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // A safe cast, so a host that does not implement the interface does not crash on
            // attach.
            listener = context as? TeamSelectionListener
        }

        override fun onViewModelReady() {
            // Nothing happens when the fragment has no arguments or no TEAM_ID string.
            arguments?.getString("TEAM_ID")?.notNull(::onTeamSelected)
        }

    // endregion -----------------------------------------------------------------------------------
    // region Models -------------------------------------------------------------------------------

        // The teams are laid out in a grid of 6 columns on tablets, 4 elsewhere; a tap on one picks it.
        // A "none" choice (no id, no image) follows the teams, marked when no team is; picking it
        // saves the no-team value.
        private fun onTeamsChanged(teams: List<TeamVO>) {
            val noneTeam = TeamVO(WasABI.getWordingString("common.none"), null, PlatformImage("", null), teams.none { it.selected })
            binding.listView.layoutManager = GridLayoutManager(requireContext(), if (ViewUtils.isTablet(requireContext())) 6 else 4)
            binding.listView.adapter = TeamAdapter(teams + noneTeam) { onTeamSelected(it.id ?: NO_TEAM) }
        }

        private fun onTeamSelected(id: String) {
            viewModel.saveTeam(id)
        }

        private fun onChangesSaved(message: String) {
            message.showToast(requireContext())
        }

    // endregion -----------------------------------------------------------------------------------

    companion object {
        /** The profile's team when none is chosen, as the profile screen stores it. */
        private const val NO_TEAM = "NA"
    }

}
