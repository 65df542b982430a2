package app.navigation

/**
 * Host of the search screen that takes the results picked in PIS mode; the screen keeps it as
 * its searchCallback.
 */
interface SearchFilterListener
