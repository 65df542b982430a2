package navigation

/**
 * The kind of content a [NavigationRowVO] holds; search result rows are told apart by it.
 */
enum class NavigationType { SEARCH }
