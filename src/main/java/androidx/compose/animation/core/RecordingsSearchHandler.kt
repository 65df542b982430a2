/*
 * Single-argument function with two captured values whose roles depend on the kind. Kinds 0 to 2
 * forward both captures and the argument to other functions. Kind 3 turns a recordings result into
 * one navigation row for the captured view model, and any kind above 3 fills a LazyListScope with
 * the captured channel row's broadcasts sorted by start time.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.vps.ui.ItemContentFunction
import channelrow.ItemContentTypeFunction
import app.vps.ui.StartTimeComparator
import com.orange.es.wasabi.model.WAMRecording
import app.content.model.NavigationRowVO
import app.vo.ErrorVO
import app.mapping3.MappersKt
import app.result2.Result2
import app.lineup.ApiUrls
import analytics.StringUtils
import app.home.viewmodel.SortedRecordingsViewModel
import app.vps.PisChannelRowVo
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function1
import kotlin.text.StringsKt

class RecordingsSearchHandler(
	private val kind: Int,
	private val captured: Any?,
	private val extra: Any?,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> TransitionKt.e(captured as Transition<Any>, extra as Transition<Any>, p1 as DisposableEffectScope)
		1 -> SearchBarKt.h(captured as MutableWindowInsets, extra as WindowInsets, p1 as WindowInsets)
		2 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.x(captured as String, extra as Array<Any?>, p1 as SupportSQLiteDatabase)
		3 -> {
			val result = p1 as Result2
			val viewModel = extra as SortedRecordingsViewModel
			when (result) {
				is Result2.Success -> {
					val recordings = result.value as Iterable<WAMRecording>
					// The initial capacity is the recordings' size when they form a collection,
					// and 10 otherwise.
					val list = ArrayList<Any?>(CollectionsKt.collectionSizeOrDefault(recordings, 10))
					for (recording in recordings) {
						val baseUrl = ApiUrls.baseUrl
						val imageUrl = recording.imageUrl
						list.add(
							MappersKt.toRecordingCard(
								recording.copy(
									imageUrl = StringUtils.join(baseUrl, imageUrl?.let { StringsKt.M(it, "/") })
								)
							)
						)
					}
					val row = NavigationRowVO(
						captured as String,
						items = list
					)
					// Success posts a single-row list, which may be delivered later on the main
					// thread; failure sets an empty ErrorVO synchronously, so that path must run
					// on the main thread.
					viewModel.itemsLiveData.postValue(listOf(row))
				}

				is Result2.Failure -> {
					viewModel.errorLiveData.setValue(ErrorVO())
				}

				else -> throw NoWhenBranchMatchedException()
			}
			kotlin.Unit
		}

		else -> {
			val scope = p1 as LazyListScope
			val list =
				(captured as PisChannelRowVo).broadcasts.sortedWith(StartTimeComparator())
			// The count, the content type and the content all read the same sorted copy, so index
			// i refers to the same broadcast in each.
			scope.items(
				list.size,
				null as kotlin.jvm.functions.Function1<Int, Any>?,
				ItemContentTypeFunction(list),
				ComposableLambdaKt.composableLambdaInstance(
					802480018,
					true,
					ItemContentFunction(list, extra as Function1<*, *>)
				) as kotlin.jvm.functions.Function4<Any, Int, Any, Any?, Any?>
			)
			kotlin.Unit
		}
	}
}
