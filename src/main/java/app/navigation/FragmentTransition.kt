package app.navigation

/**
 * Animation used when a fragment replaces another.
 */
enum class FragmentTransition {
    FADE,
    SLIDE
}
