package app.navigation

/**
 * Host told when a content cannot be shown because of its parental rating.
 */
interface SceneListener {
    fun onRestrictedRating() {}
}
