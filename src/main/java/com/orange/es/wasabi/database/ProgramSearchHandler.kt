/*
 * Three callbacks share one Function1 chosen by branch, each using the captured text. Branch 0
 * runs the program DAO's name query with that text. Branch 1 copies a scene landing state with the
 * scene, text as its id, the scene title and a platform image URL. Any other branch filters
 * program results and tells the search view model whether any series suggestion exists.
 */
package com.orange.es.wasabi.database

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.SQLiteConnection
import com.orange.es.orangetv.presentation.view.feature.scene.model.SceneVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgramBroadcast
import app.navigation.Event
import scene.SceneLandingUiState
import search3.SearchViewModel

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class ProgramSearchHandler(
    @JvmField val receiver: Any?,
    @JvmField val branch: Int,
    @JvmField val text: String
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> ProgramDao_Impl.runWithName(receiver as ProgramDao_Impl, text, p1 as SQLiteConnection)
            1 -> {
                val state = p1 as SceneLandingUiState
                val scene = receiver as SceneVO
                val image = scene.image
                // A scene without an image leaves imageUrl null instead of requesting a URL.
                val imageUrl = if (image != null) WasABI.getPlatformImageUrl(image) else null
                state.copy(scene = scene, sceneId = text, title = scene.title, imageUrl = imageUrl)
            }
            else -> {
                val results = p1 as List<WAMProgramBroadcast>
                // keeps series whose name matches and that have a season number
                val filteredResults = results.filter { program ->
                    val firstBroadcast = program.broadcast.firstOrNull()
                    // The match is case-sensitive and checks only the first broadcast's series
                    // name. A program with no broadcasts is dropped.
                    firstBroadcast?.seriesName?.contains(text) == true && program.seasonNumber.isNotEmpty()
                }
                ((receiver as SearchViewModel).suggestionsLazy as MutableLiveData<Event<Boolean>>).value =
                    Event(filteredResults.isNotEmpty())
                Unit
            }
        }
    }
}
