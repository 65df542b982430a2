package content

/**
 * Identifier of a content, channel, programme or service as the backend gives it; the value may
 * be missing.
 */
data class ContentId(val value: String?)
