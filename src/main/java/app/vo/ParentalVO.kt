/*
 * Holds an optional parental level and its color value.
 */
package app.vo

public data class ParentalVO(
    val level: Int?,
    val color: Int?,
)
