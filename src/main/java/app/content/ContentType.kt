package app.content

/**
 * The content-type filter of the viewing-positions (continue watching) lists; ALL sends none.
 */
enum class ContentType {
    ALL,
    CONTENT,
    EPISODE,
    SERIES
}
