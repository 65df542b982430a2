package app.home

import app.mapping2.toDownloadItems
import app.model.ToolbarMenuItem
import app.ui.base.BaseViewModel.Companion.isUserLogged2

suspend fun loadFilteredList(viewModel: HomeViewModel): List<ToolbarMenuItem>? {
    val topLeftMenu = viewModel.config
        ?.mobileMenuGuiaTV
        ?.topLeftMenu
        ?: return null
    // The filter only depends on the login state, not on the item
    return topLeftMenu.items
        .toDownloadItems()
        .filter {
            // The predicate ignores each item, so a logged-out user gets an empty list rather than
            // null.
            isUserLogged2()
        }
}
