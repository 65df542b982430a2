package state

import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO

/**
 * What the cast screen asks of its view model: close the sheet, open a picked item, or load the
 * titles of a cast member.
 */
sealed class BackEventHandlers {
    object Close : BackEventHandlers()

    data class ItemClick(val item: NavigationContentVO) : BackEventHandlers()

    data class LoadCast(val castId: String) : BackEventHandlers()
}
