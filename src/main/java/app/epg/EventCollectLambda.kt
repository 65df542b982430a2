/*
 * Suspends to collect the view model's intents, handing every value to a single EpgEventCollector.
 */
package app.epg

class EventCollectLambda(val viewModel: EpgProgramViewModel) {
    suspend fun collectEvents() {
        viewModel.intents.collect(EpgEventCollector(viewModel))
    }
}
