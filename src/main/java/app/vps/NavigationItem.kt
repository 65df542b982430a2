package app.vps

import navigation2.Destination

/**
 * A navigable entry: where it leads and which icon it shows.
 */
interface NavigationItem {
    fun getDestination(): Destination?
    val icon: String?
}
