package app.contentdetail.viewmodel

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import app.vps.DetailAction

/**
 * Collects the view model's actions and passes each one to [EventCollector].
 * Some actions are debounced by 300 ms first.
 */
class ContentFlowCollector(private val viewModel: ContentDetailViewModel) {
    
    /**
     * Runs until the collecting coroutine is cancelled; actions are handled one at a time, in
     * arrival order, because flatMapConcat waits for each inner flow to finish.
     */
    suspend operator fun invoke() {
        viewModel.intents
            .flatMapConcat { action ->
                when (action) {
                    // Share, ShareEpisode, aggregated content, program broadcast, navigation and content actions: 300 ms debounce
                    is DetailAction.Share,
                    is DetailAction.ShareEpisode,
                    is DetailAction.OnAggregatedContentClicked,
                    is DetailAction.OnProgramBroadCastClicked,
                    is DetailAction.NavigationAction,
                    is DetailAction.ContentAction -> {
                        // A one-element flow completes right after emitting, so debounce delivers
                        // it at once on completion and holds no later action; each action still
                        // reaches the collector.
                        flowOf(action).debounce(300)
                    }
                    else -> {
                        // Everything else is emitted as is
                        flowOf(action)
                    }
                }
            }
            .collect(EventCollector(viewModel))
    }
}
