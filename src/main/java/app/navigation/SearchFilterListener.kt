package app.navigation

import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO

/**
 * Host of the search screen that takes a result picked in PIS mode.
 */
interface SearchFilterListener {
    fun onPisItemSelected(item: PISItemVO) {}
}
