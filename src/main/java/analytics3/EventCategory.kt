package analytics3

/**
 * Kind of entry the tracker logs.
 */
enum class EventCategory {
    CLICK,
    EVENT,
    LOG
}
