package app.navigation

/**
 * Host of fragments whose view model raises dialog events.
 */
interface DialogListener {
    fun showDialog(event: Event<Unit>) {}
}
