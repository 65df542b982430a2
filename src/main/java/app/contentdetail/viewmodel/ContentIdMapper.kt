/*
 * Turns a content id into a numbered destination when converting to a plan, otherwise a login
 * destination.
 */
package app.contentdetail.viewmodel

import navigation2.Destination

internal class ContentIdMapper(
    private val convertToPlan: Boolean,
) : (String) -> Destination {
    override fun invoke(id: String): Destination {
        return if (convertToPlan) Destination.NumberedDestination(id, null) else Destination.LoginDestination(id)
    }
}
