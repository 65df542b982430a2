package teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TeamBinding
import app.navigation.loadImage
import app.team.vo.TeamVO
import com.orange.es.orangetv.R

/**
 * The team screen's list: a row per team (item_team_selection), its shield and its name. The list is
 * fixed at construction; a new list needs a new adapter.
 */
class TeamAdapter(
    private val teams: List<TeamVO>,
    private val onTeamSelected: (TeamVO) -> Unit
) : RecyclerView.Adapter<TeamAdapter.TeamViewHolder>() {

    class TeamViewHolder(val binding: TeamBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = teams.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TeamViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_team_selection, parent, false))
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team = teams[position]
        with(holder.binding) {
            teamShield.loadImage(team.crest.platformImageUrl)
            teamName.text = team.name
            // The chosen team's row shows selected.
            root.isSelected = team.selected
            // The click passes the bound team; the screen marks and saves it.
            root.setOnClickListener { onTeamSelected(team) }
        }
    }
}
