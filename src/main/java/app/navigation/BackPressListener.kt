package app.navigation

/**
 * A screen that reacts to the back key before its host does.
 */
interface BackPressListener {
    fun onBackPressed() {}

    fun onBack() {}

    fun onPinCancelled() {}

    fun onPinSuccess() {}
}
