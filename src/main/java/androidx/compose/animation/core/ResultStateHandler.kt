/*
 * Kind 0 forwards two captures and a DisposableEffectScope to TransitionKt.g. Other kinds take a
 * page result for the captured view model, append its sections to the filtered items, and page on
 * when needed.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import app.content.model.Section
import app.vo.ErrorVO
import app.mapping3.MappersKt
import app.result2.Result2
import wam.scene.DeferredRow
import app.home.viewmodel.MyTvViewModel
import app.analytics.wam2.WamHomeScene
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ResultStateHandler(
	private val kind: Int,
	private val captured: Any?,
	private val extra: Any?,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> TransitionKt.g(captured as Transition<Any>, extra as Transition.TransitionAnimationState<Any, *>, p1 as DisposableEffectScope)
		else -> {
			val result = p1 as Result2
			val isSuccess = result is Result2.Success
			val viewModel = captured as MyTvViewModel
			if (isSuccess) {
				val sceneRows = ((result as Result2.Success).value as WamHomeScene).rows
				viewModel.total = sceneRows.maxRows
				// The offset grows by 6 per response, whatever number of rows came back.
				viewModel.offset += 6
				val rows = sceneRows.value as Iterable<DeferredRow>
				val list = ArrayList<Section>()
				for (row in rows) {
					val state = viewModel.state
					val section = MappersKt.toPageSection(row, state?.superGenresList)
					section?.let { list.add(it) }
				}
				val merged = ArrayList<Any?>()
				merged.addAll(viewModel.filteredItems)
				merged.addAll(list)
				viewModel.filteredItems = merged
				// If this page mapped to no sections and more remain, the next page is requested
				// instead of posting; with total 20, offset 6 loads again, while offset 24 posts
				// whatever has accumulated.
				if (list.isEmpty() && viewModel.offset < viewModel.total) {
					viewModel.loadMore(extra as String)
				} else {
					viewModel.itemsLiveData.postValue(viewModel.filteredItems)
				}
			} else if (result is Result2.Failure) {
				viewModel.errorLiveData.setValue(ErrorVO())
			} else {
				throw NoWhenBranchMatchedException()
			}
			Unit
		}
	}
}
