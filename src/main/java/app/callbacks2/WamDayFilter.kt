/*
 * Data holder for a day filter callback with its content action.
 */
package app.callbacks2

import app.wam.WamContentAction

data class WamDayFilter(
    val id: String,
    val origin: String?,
    val name: String,
    val day: String,
    override val action: WamContentAction
) : ActionCallback
