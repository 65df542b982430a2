package app.shared

/**
 * The kind of content a scene element stands for, from its element type.
 */
enum class ItemKind {
    MOVIE, SERIES, EPISODE, PROGRAM;

    companion object {
        fun fromType(type: String?): ItemKind? = when (type) {
            "movie" -> MOVIE
            "serie" -> SERIES
            "episode" -> EPISODE
            "program" -> PROGRAM
            else -> null
        }
    }
}
