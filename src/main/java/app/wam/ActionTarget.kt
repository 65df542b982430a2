package app.wam

/**
 * The button an action is shown with, from its icon name or, without one, its type.
 */
enum class ActionTarget {
    PLAY, RECORD, ADD_TO_LIST, ADD_ALERT, STOV
}
