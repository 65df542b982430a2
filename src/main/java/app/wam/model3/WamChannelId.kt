/*
 * Wraps a channel's string id. Two ids are equal when their wrapped values are equal.
 */
package app.wam.model3

data class WamChannelId (
    val value: String
)
