/*
 * Hosts the my-team row in Compose inside the holder's root view, whose context feeds the
 * landscape check that makes items selectable. Taps on the row action send a badge destination
 * built from the section id. Item selections are reported with their row and positions before
 * their destination runs.
 */
package app.navigation3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.MyTeamRowVO
import app.content.model.Section
import app.ui.row.MyTeamRow
import app.navigation.ViewUtils
import navigation2.Destination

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
                holder.binding.root.apply {
                    // A null section id becomes an empty string in the badge destination, and a
                    // null items list gives a null column index.
                    MyTeamRow(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        viewModel = row,
                        selectable = ViewUtils.isLandscape(context),
                        // The row's own action opens the team selection.
                        onActionClicked = remember(adapter, item) {
                            { adapter.rowActions?.handleAction(Destination.BadgeDestination(item.id.orEmpty())) }
                        },
                        onItemSelected = remember(adapter, row, holder) {
                            { clicked ->
                                adapter.itemActions?.onItemClick(clicked, row, holder.bindingAdapterPosition, row.items?.indexOf(clicked))
                                // Both lambdas are remembered by their keys, so recomposition
                                // reuses them until a key changes.
                                adapter.rowActions?.handleAction(clicked.action.destination, displayItem = clicked)
                            }
                        }
                    )
                }
            }

}
