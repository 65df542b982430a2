/*
 * Click callback that turns the current landing state into a next-page request for the view model.
 */
package scene;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneLandingItemClickHandler implements Function0 {
    public final State state;
    public final SceneViewModel viewModel;

    public SceneLandingItemClickHandler(SceneViewModel viewModel, State state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    // Requests the next page using the current day and channel filters.
    @Override
    public final Object invoke() {
        // The state is read at click time, not at construction, so the filters are the latest
        // ones. It is read twice, once for each filter.
        final SceneAction.LoadNextPage action = new SceneAction.LoadNextPage(((SceneLandingUiState) this.state.getValue()).filterByDay, ((SceneLandingUiState) this.state.getValue()).filterByChannel);
        this.viewModel.onAction(action);
        return Unit.INSTANCE;
    }
}
