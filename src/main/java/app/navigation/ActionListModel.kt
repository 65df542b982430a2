package app.navigation

/**
 * A screen whose toolbar close button is bound to it.
 */
interface ActionListModel {
    fun onCloseClick() {}
}
