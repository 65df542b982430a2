package app.navigation3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.j0_2
import androidx.compose.material3.yd_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.MyTeamRowVO
import app.content.model.Section
import app.ui.row.MyTeamRow
import navigation.isLandscape

/**
 * Content of the my-team row.
 */
class TeamRowContent(
    val holder: NavigationAdapter.MyTeamViewHolder,
    val row: MyTeamRowVO,
    val adapter: NavigationAdapter,
    val item: Section
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
                // The binding root is used only for its context, to read the orientation.
                holder.binding.root.apply {
                    MyTeamRow(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        rowModel = row,
                        isLandscape = context.isLandscape(),
                        onSeeAllClick = remember(adapter, item) {
                            yd_2(2, adapter, item) as () -> Unit
                        },
                        onTeamImageSelected = remember(adapter, row, holder) {
                            j0_2(adapter, row, 2, holder) as (Int) -> Unit
                        }
                    )
                }
            }

}
