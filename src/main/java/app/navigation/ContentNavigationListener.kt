package app.navigation

import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

/**
 * Host that opens the content or programme picked on a screen.
 */
interface ContentNavigationListener {
    fun onContentSelected(item: NavigationContentVO) {}

    fun openProgram(program: EpgProgramVO) {}

    /** Opens the content to download from (the downloads screen's find-content button). */
    fun navigateToDm() {}
}
