package analytics3

/**
 * Level of an entry the tracker logs.
 */
enum class Severity {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
