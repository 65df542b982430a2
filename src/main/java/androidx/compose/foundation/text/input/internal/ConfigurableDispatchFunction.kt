/*
 * Dispatches calls bound to an optional receiver through one Function1. invoke picks a branch by
 * caseIndex and casts target and the argument to that branch's types. Two branches return a new UI
 * state copied from the argument: downloads and profile selection. Indexes above 7 reach the
 * profile-selection branch.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.f
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

import app.lineup.LineUpMapper
import app.home.HomeViewModel
import app.vo.ErrorVO
import app.profile2.WamProfileList

import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMLineUpItem

import download.SeriesDownloadVO

import downloads.ui.DownloadsUiState

import java.lang.reflect.Constructor

import kotlinx.coroutines.internal.a

import mapping.toProfileVO

import profile.pin.ProfileSelectionUiState

class ConfigurableDispatchFunction(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when(caseIndex){
		0-> TextFieldDecoratorModifierNode.A(target as TextFieldDecoratorModifierNode, p1 as KeyCommand)
		1-> f(target as MutableState<*>, p1 as Selection)
		2-> SliderDefaults.o(target as Placeable, p1 as Placeable.PlacementScope)
		3-> FontFamilyResolverImpl.b(target as FontFamilyResolverImpl, p1 as TypefaceRequest)
		4-> DCS.applyU7DFlagImWatching(target as WAMConfig, p1 as Boolean)
		5-> {
			val currentState = p1 as DownloadsUiState
			val seriesInfo = currentState.seriesInfo
			// The map from target always replaces the state's downloads, even when series mode
			// does not change.
			val downloads = target as Map<String, List<Any?>>

			var isSeriesMode = currentState.isSeriesMode
			var newSeriesInfo = seriesInfo
			
			// Leave series mode when the shown series is gone or has no downloads left
			if (isSeriesMode && seriesInfo != null) {
				// Every list in the map is searched. If the series is found with two downloads,
				// seriesInfo is refreshed to that found object and series mode stays on.
				val series = downloads.values.flatten().filterIsInstance<SeriesDownloadVO>()
				val found = series.firstOrNull { it.id == seriesInfo.id }
				if (found == null || found.downloads.isEmpty()) {
					isSeriesMode = false
					newSeriesInfo = null
				} else {
					newSeriesInfo = found
				}
			}

			currentState.copy(
				downloads = downloads,
				isSeriesMode = isSeriesMode,
				seriesInfo = newSeriesInfo
			)
		}
		6-> {
			p1 as WAMLineUpItem?
			val viewModel = target as HomeViewModel

			// A null line-up item posts an empty ErrorVO to the content source and does not update
			// lineupSource.
			if (p1 != null) viewModel.lineupSource.value = LineUpMapper.toProgramItem(p1) else viewModel.getContentSource().value = ErrorVO()
			Unit
		}
		7-> a(target as Constructor<*>, p1 as Throwable)
		else-> {
			p1 as ProfileSelectionUiState
			// A null profile clears profileSelected.
			p1.copy(profileSelected = (target as WamProfileList.WamProfile?)?.toProfileVO())
		}
	}
}
