package domain

/**
 * A name/value pair of a content's extra fields or metadata.
 */
data class Criterion(val name: String?, val value: String?)
