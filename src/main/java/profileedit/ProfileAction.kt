package profileedit

/** The profile change waiting for the PIN. */
enum class ProfileAction { Update, Create, Delete }
