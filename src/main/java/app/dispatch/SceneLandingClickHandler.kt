/*
 * Forwards a landing screen click to the fragment's host. Before a FilterDestination is forwarded,
 * its year, genre, sortOrder and rating are overwritten with filter values read from the view
 * model's current SceneLandingUiState. Every other destination is forwarded as it is. When host is
 * null, nothing is handled.
 */
package app.dispatch

import app.content.model.ActionItem
import navigation2.Destination
import scene.SceneLandingUiState
import scene.SceneViewModel

internal class SceneLandingClickHandler(
    private val owner: SceneLandingFragment
) : Function2<Destination, ActionItem?, Unit> {
    override fun invoke(
        action: Destination,
        actionItem: ActionItem?
    ) {
        (action as? Destination.FilterDestination)?.apply {
            // Each cast throws ClassCastException if the view model is not a SceneViewModel or its
            // state is not a SceneLandingUiState.
            year =
                ((owner.viewModel as SceneViewModel)
                    .stateFlow
                    .value as SceneLandingUiState)
                    .filterByChannel
            genre =
                ((owner.viewModel as SceneViewModel)
                    .stateFlow
                    .value as SceneLandingUiState)
                    .filterByDay
            sortOrder =
                ((owner.viewModel as SceneViewModel)
                    .stateFlow
                    .value as SceneLandingUiState)
                    .filterByChannelName
            rating =
                ((owner.viewModel as SceneViewModel)
                    .stateFlow
                    .value as SceneLandingUiState)
                    .filterByDayName

            owner.host?.handleAction(action)
            // Because apply is inline, this return leaves invoke, so the call below is not made a
            // second time.
            return
        }

        owner.host?.handleAction(action)
    }
}
