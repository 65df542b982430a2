package app.profile2

/** Household setting that keeps the user inside a kids profile: on, off, or never set. */
enum class LockState { LOCKED, UNLOCKED, UNDEFINED }
