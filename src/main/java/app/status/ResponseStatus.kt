package app.status

/**
 * The "status" of an RTV answer, read with valueOf.
 */
enum class ResponseStatus {
    SUCCESS,
    FAILURE
}
