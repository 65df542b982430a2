package app.model

/**
 * Price of a content offer; null when it is not for sale.
 */
data class Price(val value: Double?)
