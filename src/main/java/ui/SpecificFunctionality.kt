package ui

/**
 * A settings item whose detail is a whole screen of its own, shown inside the settings detail
 * instead of a list of components.
 */
enum class SpecificFunctionality {
    DevicesSettings,
    PinSettings,
    RecoverSettings,
    RecoverSmsSettings,
    CachingSettings
}
