package app.navigation

/**
 * A screen whose content can be reloaded.
 */
interface RefreshableFragment {
    fun refresh() {}

    fun onRefresh() {}

    fun onContentReady() {}
}
