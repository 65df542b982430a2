package app.state

/**
 * State of the PIN screen that guards a profile action: asked for (LOADING), hidden, passed, or
 * shown.
 */
enum class FilterVisibility { LOADING, GONE, SUCCESS, VISIBLE }
