/*
 * Wraps receiver-bound callbacks as Function1 values. Each instance keeps target and caseIndex,
 * and invoke casts target and the argument for the chosen case before calling into text input, DCS
 * tagging, the live player, the EPG guide, search parsing or the main activity's navigation.
 * Indexes above 5 fall to the bottom-navigation setup.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.material3.l
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand

import app.player.LiveFragment
import app.viewmodel.EpgCategoryVo
import epg.guide.EpgGuideViewModel

import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.compass.service.SearchLivePrograms
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.util.WasABIResponse

class BoundDispatchFunction(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when(caseIndex){
		0-> RecordingInputConnection.a(target as RecordingInputConnection, p1 as EditCommand)
		1-> l(target as (() -> Unit), p1 as SemanticsPropertyReceiver)
		2-> DCS.applyTags(target as WAMConfig, p1 as List<*>)
		3-> {
			val progress = p1 as Float
			val fragment = target as LiveFragment

			fragment.resetHideTimer()

			// The fraction is scaled to a whole percent by truncation, so 0.456 becomes 45.
			fragment.onSeekProgress((progress * 100).toInt())
			fragment.seeking = true
			Unit
		}
		4-> {
			val categories = p1 as List<String>
			val mutableListEpgCategory = mutableListOf<EpgCategoryVo>()
			mutableListEpgCategory.add(EpgCategoryVo("En mi suscripci\u00f3n", selected = true))
			mutableListEpgCategory.add(EpgCategoryVo("Favoritos", selected = false))

			mutableListEpgCategory.addAll(categories.map { EpgCategoryVo(it, selected = false) })
			mutableListEpgCategory.add(EpgCategoryVo("Todos", selected = false))

			val finalCategories = mutableListEpgCategory.toList()

			val viewModel = target as EpgGuideViewModel
			// This is the same label as the entry preselected above.
			viewModel.selectedCategory = "En mi suscripci\u00f3n"
			viewModel.updateState { it.copy(categories = finalCategories) }
			Unit
		}
		5-> SearchLivePrograms.parseLiveProgramsResponse(target as WasABIResponse, p1 as String)
		else-> {
			val list = p1 as List<*>
			(target as MainActivity).setupBottomNavigation(list)
			Unit
		}
	}
}
