package domain

/**
 * A name/value pair of a content's extra fields or metadata.
 */
data class Criterion(val name: String?, val value: String?) {
    /** The name, as the search filter mapper reads an extra field's key. */
    val key: String? get() = name
}
