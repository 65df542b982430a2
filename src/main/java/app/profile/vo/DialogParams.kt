package app.profile.vo

/**
 * Profile type: id is the type the profile service uses, priority orders the types from the most
 * restricted (kids) to adult.
 */
enum class DialogParams(val id: String, val priority: Int) {
    ADULT("general", 2),
    JUNIOR("kids_12", 1),
    KIDS("kids_7", 0);

    /** The type as the profile service takes it. */
    val value: String get() = id
}
