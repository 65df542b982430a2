package app.navigation

/**
 * Host that reports content clicks and selections to analytics.
 */
interface Notifier {
    fun trackContentClick(eventName: String, title: String, assetId: String?, recommendationType: String?)

    fun notifySelection(id: String?, title: String?, subtitle: String?, imageUrl: String?)
}
