package profile.pin

/**
 * State of the PIN reminder shown before a profile is entered: hidden, shown, or confirmed so the
 * selection goes on.
 */
enum class ProfileVisibility { HIDDEN, VISIBLE, CONTINUE }
