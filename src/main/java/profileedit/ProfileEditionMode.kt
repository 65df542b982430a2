package profileedit

/** Whether the profile dialog edits an existing profile or creates a new one. */
enum class ProfileEditionMode { Edit, Create }
