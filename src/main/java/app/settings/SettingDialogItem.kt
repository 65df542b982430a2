package app.settings

/** A dialog the settings detail shows before or after a change. */
enum class SettingDialogItem {
    ParentalControlsPinDialog,
    AboutFavoritesDialog
}
