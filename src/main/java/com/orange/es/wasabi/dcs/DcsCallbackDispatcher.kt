/*
 * Routes one untyped result to one of five actions chosen by selector: applying a page count to a
 * WAMConfig, toggling a live player's control-hide timer, building a search suggestion from a
 * captured map, forwarding a selected series id to the downloads listener, or installing toolbar
 * menu items on the main activity. Any selector other than 0 to 3 reaches the last branch, and the
 * casts are unchecked.
 */
package com.orange.es.wasabi.dcs

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.compass.service.SearchSuggest
import com.orange.es.wasabi.model.WAMConfig
import app.download.ui.DownloadsFragment
import app.player.BasePlayerFragment
import app.player.LiveFragment

/**
 * Single-argument callback that runs one of several actions on [captured], chosen by [selector].
 */
class DcsCallbackDispatcher(
    @JvmField val captured: Any,
    @JvmField val selector: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        return when (selector) {
            0 -> DCS.applyPcwPageCount(captured as WAMConfig, result as Int)
            1 -> {
                val isVisible = result as Boolean
                val fragment: BasePlayerFragment = captured as LiveFragment
                // A false flag restarts the hide timer. A true flag removes any pending
                // hideControlsRunnable from hideHandler.
                if (!isVisible) {
                    fragment.resetHideTimer()
                } else {
                    fragment.hideHandler.removeCallbacks(fragment.hideControlsRunnable)
                }
                Unit
            }
            2 -> SearchSuggest.withQuery(captured as LinkedHashMap<String, String>, result as String)
            3 -> {
                val seriesId = result as String
                val downloadsListener = (captured as DownloadsFragment).downloadsListener
                if (downloadsListener != null) {
                    downloadsListener.onSeriesSelected(seriesId)
                }
                Unit
            }
            else -> {
                val menuItems = result as List<Nothing>
                (captured as MainActivity).setupToolbarMenu(menuItems)
                Unit
            }
        }
    }
}
