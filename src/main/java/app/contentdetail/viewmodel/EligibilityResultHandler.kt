/*
 * Turns an eligibility lookup into a navigation event. On success the service id is mapped to an
 * eligibility status, which picks the destination; loading and the where-to-watch panel are
 * cleared and an aggregated event carries the destination. On failure a common error message is
 * set, and with forceReload the user is still sent to the mapped content id.
 */
package app.contentdetail.viewmodel

import app.nrs.mapping.toEligibilityStatus
import app.result2.Result2
import app.vps.Event
import com.orange.es.wasabi.WasABI
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import navigation2.Destination
import wam.link.ServiceId

internal class EligibilityResultHandler(
    private val contentId: String,
    private val userId: String,
    private val forceReload: Boolean,
    private val mapper: ContentIdMapper,
    private val viewModel: ContentDetailViewModel,
) : (Result2<ServiceId>) -> Unit {
    override fun invoke(result: Result2<ServiceId>) {
        when (result) {
            is Result2.Success -> {
                val status = result.value.toEligibilityStatus(contentId, userId)
                val serviceName = status.serviceName
                // Subscription goes to the service's tag; Active or RateChange deep-link into the
                // service unless forceReload is set, in which case they go through the mapper like
                // every other status.
                val destination = when (status) {
                    is EligibilityStatus.Subscription -> Destination.TagDestination(serviceName)
                    is EligibilityStatus.Active, is EligibilityStatus.RateChange ->
                        if (forceReload) mapper(status.identifier) else
                            Destination.DeepLinkDestination(status.identifier, serviceName)
                    else -> mapper(status.identifier)
                }
                viewModel.reduceState { copy(isLoading = false, showWhereToWatch = false) }
                viewModel.emitEvent(Event.AggregatedEvent(destination))
            }
            is Result2.Failure -> {
                viewModel.reduceState { copy(isLoading = false, errorMessage = WasABI.getWordingString("common.error")) }
                if (forceReload) {
                    viewModel.reduceState { copy(isLoading = false) }
                    viewModel.emitEvent(Event.AggregatedEvent(mapper(contentId)))
                }
            }
        }
    }
}
