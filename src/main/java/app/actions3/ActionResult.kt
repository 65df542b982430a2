package app.actions3

/**
 * What a setting change handler returns: Completed when the value is stored and the screen needs
 * nothing more, or one of the [FollowUpAction] follow-ups.
 */
sealed class ActionResult {
    data object Completed : ActionResult()
}
