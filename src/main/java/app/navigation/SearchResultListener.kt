package app.navigation

/**
 * Host of the search screen that opens a picked result by its entry point and channel.
 */
interface SearchResultListener {
    fun onContentSelected(entryPoint: String, channelId: String?) {}
}
