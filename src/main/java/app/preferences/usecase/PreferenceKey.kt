package app.preferences.usecase

/**
 * The user preferences kept in the preferences DataStore.
 */
enum class PreferenceKey {
    PLAY_VIDEOS_WITH_WIFI
}
