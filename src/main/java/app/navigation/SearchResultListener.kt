package app.navigation

/**
 * Host of the search screen that opens the results picked on it; the screen keeps it as its
 * eventListener.
 */
interface SearchResultListener
