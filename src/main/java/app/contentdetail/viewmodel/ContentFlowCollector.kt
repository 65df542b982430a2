package app.contentdetail.viewmodel

import app.clicks.RepeatedClickFilter
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import app.vps.DetailAction

/**
 * Collects the view model's actions and passes each one to [EventCollector].
 * Some actions are dropped when one of the same kind came less than 300 ms before.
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
                        // A one-element flow completes right after emitting, so debounce alone
                        // holds back nothing: an action of the same kind within 300 ms is dropped here.
                        if (clicks.isRepeated(action)) emptyFlow() else flowOf(action).debounce(300)
                    }
                    else -> {
                        // Everything else is emitted as is
                        flowOf(action)
                    }
                }
            }
            .collect(EventCollector(viewModel))
    }

    private val clicks = RepeatedClickFilter()
}
