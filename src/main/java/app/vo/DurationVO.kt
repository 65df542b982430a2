/*
 * Holds a duration as seconds and as display text, both optional.
 */
package app.vo

public data class DurationVO(
    val seconds: Long?,
    val durationInText: String?
)
