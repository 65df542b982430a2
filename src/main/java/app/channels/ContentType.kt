package app.channels

/**
 * What a menu entry, a row item or a deep link opens: the screen or the kind of content the
 * navigation goes to. Read by name only (menus, row items and parcels carry it as its name).
 */
enum class ContentType {
    BANNER,
    BROWSING,
    CAST,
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
    PROGRAM,
    RECORDINGS,
    SCENE,
    SEARCH,
    SERIES,
    SETTINGS,
    STOV,
    SUBSCRIPTIONS,
    SUBTITLES,
    TRAILER_BANNER,
    UNDEFINED,
    VOD,
    VPS,
    WATCHING_LIST,
    WISH_LIST,
}
