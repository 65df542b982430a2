package app.navigation

/**
 * Host of the favourite team selection screen.
 */
interface TeamSelectionListener
