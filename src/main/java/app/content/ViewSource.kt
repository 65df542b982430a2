package app.content

/**
 * Where a content is watched from, as the content and client-event calls report it.
 */
enum class ViewSource {
    VOD,
    TSTV,
    PVR,
    RETRO_EPG,
    RECORDINGS,
    ON_AIR,
    RECORDING
}
