package app.vo

/** The image the player shows over the content: a promotion or a warning (see PlayerActivity). */
enum class OverlayType {
    PROMO,
    WARNING
}
