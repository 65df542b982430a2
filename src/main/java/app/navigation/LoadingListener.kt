package app.navigation

/**
 * Host told when a screen starts loading its content.
 */
interface LoadingListener {
    fun showProgress()
}
