package app.model

/**
 * Parental rating level of a content; null when the backend gives none.
 */
data class ParentalRating(val value: Int?)
