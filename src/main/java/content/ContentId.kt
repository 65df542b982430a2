package content

/**
 * Identifier of a content, channel, programme or service as the backend gives it; the value may
 * be missing. Callers read it as id, or as the service or pack id a subscription entry carries.
 */
data class ContentId(val value: String?) {
    val id: String? get() = value

    fun serviceId(): String? = value

    fun packId(): String? = value
}
