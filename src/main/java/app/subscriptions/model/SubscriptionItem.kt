package app.subscriptions.model

/** One row of the subscriptions list: the subscription's description over its name. */
data class SubscriptionItem(val title: String, val subtitle: String?)
