/*
 * Turns each Destination coming back from the scene screen, with its optional ActionItem, into
 * work for SceneFragment. Favourites, alerts, recordings, filters and selector modals become
 * intents sent through the fragment's viewModel.dispatchIntent. SeeAllChannels, HomeDestination,
 * FilterDestination and every other destination go to the fragment's actionHandler. That handler
 * is null while the fragment is detached, so forwarded destinations are dropped then.
 */
package app.scene

import app.content.model.ActionItem
import app.scene.ProgramAction.AddToFavorite
import app.scene.ProgramAction.CreateAlert
import app.scene.ProgramAction.DeleteAlert
import app.scene.ProgramAction.GetExtendedProgram
import app.scene.ProgramAction.HandleRecording
import app.scene.ProgramAction.SelectFilter
import app.scene.ProgramAction.SelectU7dFilter
import app.scene.ProgramAction.ShowChannelSelectorModal
import app.scene.ProgramAction.ShowTeamSelectorModal
import navigation2.Destination
import navigation2.Destination.BadgeDestination
import navigation2.Destination.FilterDestination
import navigation2.Destination.HomeDestination
import navigation2.Destination.OptionsDestination
import navigation2.Destination.PairDestination
import navigation2.Destination.SeeAllChannels
import navigation2.Destination.ProgramDestination
import navigation2.Destination.SectionDestination
import navigation2.Destination.TimedChannelDestination
import navigation2.Destination.ToggleDestination

/**
 * The class is itself a (Destination, ActionItem?) -> Unit, so SceneScreen can take an instance as
 * a plain callback. It holds the fragment rather than its view model, so viewModel and
 * actionHandler are read only when an action arrives.
 */
internal class SceneActionHandler(private val fragment: SceneFragment) : (Destination, ActionItem?) -> Unit {
    override fun invoke(
        action: Destination,
        item: ActionItem?,
    ) {
        when (action) {
            is ToggleDestination -> {
                fragment.viewModel.dispatchIntent(AddToFavorite(action.id, action.enabled))
            }
            is ProgramDestination -> {
                // The notified flag picks the opposite of the current state. A program that
                // already has an alert gets DeleteAlert, and one without gets CreateAlert. Only
                // CreateAlert carries endTime.
                when (action.notified) {
                    true -> fragment.viewModel.dispatchIntent(
                        DeleteAlert(
                            action.id,
                            action.channelId,
                            action.title2,
                            action.description,
                            action.startTime,
                        ),
                    )
                    false -> fragment.viewModel.dispatchIntent(
                        CreateAlert(
                            action.id,
                            action.channelId,
                            action.title2,
                            action.description,
                            action.startTime,
                            action.endTime,
                        ),
                    )
                }
            }
            is TimedChannelDestination -> {
                // One tap sends two intents, GetExtendedProgram first and HandleRecording second,
                // both for the same id and channelId.
                fragment.viewModel.dispatchIntent(GetExtendedProgram(action.id, action.channelId))
                fragment.viewModel.dispatchIntent(
                    HandleRecording(
                        action.id,
                        action.channelId,
                        action.selected,
                        action.startTime,
                        action.endTime,
                    ),
                )
            }
            is PairDestination -> {
                fragment.viewModel.dispatchIntent(SelectFilter(action.id, action.rowId))
            }
            is OptionsDestination -> {
                fragment.viewModel.dispatchIntent(
                    SelectU7dFilter(
                        action.firstOption,
                        action.secondOption,
                        action.thirdOption,
                        action.fourthOption,
                    ),
                )
            }
            is SectionDestination -> {
                fragment.viewModel.dispatchIntent(ShowChannelSelectorModal)
            }
            is BadgeDestination -> {
                fragment.viewModel.dispatchIntent(ShowTeamSelectorModal)
            }
            is SeeAllChannels, is HomeDestination, is FilterDestination -> {
                // Before forwarding, the FilterDestination is changed in place from the view
                // model's two default pairs. With defaultDay = (a, b), year becomes a and
                // sortOrder becomes b. genre and rating take the two halves of defaultChannel. A
                // null pair sets both of its fields to null.
                if (action is FilterDestination) {
                    action.year = fragment.viewModel.defaultDay?.first
                    action.genre = fragment.viewModel.defaultChannel?.first
                    action.sortOrder = fragment.viewModel.defaultDay?.second
                    action.rating = fragment.viewModel.defaultChannel?.second
                }
                // The fixed true and false arguments are the same as in the else branch. If
                // actionHandler is null, the safe call skips the forward and nothing happens.
                fragment.actionHandler?.handleAction(action, true, item, false)
            }
            else -> {
                fragment.actionHandler?.handleAction(action, true, item, false)
            }
        }
    }
}
