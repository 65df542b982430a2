package app.vps

/**
 * What kind of catalogue entry a VPS shows, as its page template says.
 */
enum class ServiceType {
    VOD_SERVICE,
    SVOD_SERVICE,
    SERIES_SEASON,
    SERIES_FOLDER,
    SERIES_EPISODE
}
