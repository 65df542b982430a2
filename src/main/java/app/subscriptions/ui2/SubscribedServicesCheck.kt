package app.subscriptions.ui2

internal class SubscribedServicesCheck(
    private val viewModel: SubscriptionsViewModel,
    private val serviceNames: ArrayList<String>,
    private val expectedCount: Int,
) : (List<String>) -> Unit {

    /**
     * Invoked with the names of the subscribed services; the result replaces allServicesSubscribed
     * each call.
     */
    override fun invoke(services: List<String>) {
        // All services count as subscribed when the names not found among them add up to expectedCount.
        val allSubscribed = services.isNotEmpty() &&
            serviceNames.size == expectedCount + serviceNames.count { it in services }
        viewModel.allServicesSubscribed.value = allSubscribed
    }
}
