package app.model2

/**
 * The kind of content handed to the player. The order is relied on: the player, the cast
 * session and the cast screen switch on the ordinal (0 and 8 are attachments played by id, 1 and
 * 6 are played on a channel, 3 and 4 are programme recordings).
 */
enum class ContentType {
    TRAILER,
    LIVE,
    VOD,
    CATCHUP,
    U7D,
    NPVR,
    STOV,
    PREROLL,
    BANNER,
    DOWNLOAD
}
