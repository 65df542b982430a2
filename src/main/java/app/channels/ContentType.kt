package app.channels

/**
 * What a menu entry, a row item or a deep link opens: the screen or the kind of content the
 * navigation goes to. Menus, row items and parcels carry it by name; the search click handler reads the ordinal
 * (PROGRAM is 22, CAST is 23).
 */
enum class ContentType {
    BANNER,
    BROWSING,
    CHANGE_PROFILE,
    CLOSE_SESSION,
    DOWNLOADS,
    EPG_PROGRAM,
    EPISODE,
    GUIDE,
    LIVE_CHANNELS,
    LIVE_PROGRAM,
    MY_ACCOUNT,
    MY_ORANGE,
    OPEN_LATERAL_MENU,
    PIP,
    PROFILE,
    RECORDINGS,
    SCENE,
    SEARCH,
    SERIES,
    SETTINGS,
    STOV,
    SUBSCRIPTIONS,
    PROGRAM,
    CAST,
    SUBTITLES,
    TRAILER_BANNER,
    UNDEFINED,
    VOD,
    VPS,
    WATCHING_LIST,
    WISH_LIST,
}
