/*
 * Dispatches one-argument callbacks by `a`, casting the captured `b` and the argument before use.
 * The player branch rebuilds the subtitle list, and the fragment branch republishes an error
 * through the shared view model. The browse branch turns a result into error or restore signals on
 * LiveData. Any value of `a` not listed falls through to appending a string through the captured
 * reference.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.s0_2
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.t
import androidx.compose.material3.v
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SubtitlesAudioLayoutBinding
import app.home2.BrowseViewModel
import app.model2.AudioSubtitleInfo
import app.navigation3.NavigationRowAdapter
import app.player.BasePlayerFragment
import app.player.SubtitleTrackListener
import app.result2.Result2
import app.ui.base.BaseViewBindingFragment
import app.ui.base.BaseViewModel
import app.vo.ErrorVO
import com.orange.es.wasabi.mapper.appendStringValue
import com.orange.es.wasabi.util.notNull
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import player.ui.AudioSubtitleAdapter

// Several one-argument lambdas merged into one class; `a` picks the body, `b` is the captured value.
public class SubtitleListLambdas(
    public val b: Any?,
    public val a: Int
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when(a) {
    0 -> LazyListState.c(b as LazyListState, p1 as Float)
    1 -> SelectionManager.d(b as SelectionManager, p1 as Long)
    2 -> t(b as String, p1 as SemanticsPropertyReceiver)
    3 -> SearchBarDefaults.l(b as Function1<FocusState, Unit>, p1 as FocusState)
    4 -> v(b as RangeSliderState, p1 as IntSize)
    5 -> (b as BasePlayerFragment).let { basePlayerFragment ->
      val sublist: List<AudioSubtitleInfo> = p1 as List<AudioSubtitleInfo>
      val binding: SubtitlesAudioLayoutBinding? = basePlayerFragment.saveLayout
      // Without a saved layout, or without a right-hand list, nothing is rebuilt and the lambda
      // still returns Unit.
      binding?.let {
        it.rightList?.apply {
          // The first entry with its selectedSubs flag set, or null if none has it, goes to
          // notNull together with s0_2(3, fragment, list).
          notNull(sublist.firstOrNull { info -> info.selectedSubs }, s0_2(3, basePlayerFragment, sublist))
          // Every call replaces the previous layout manager and adapter with new ones; the layout
          // manager is vertical and not reversed.
          setLayoutManager(LinearLayoutManager(basePlayerFragment.requireActivity(), 1, false))
          setAdapter(AudioSubtitleAdapter(sublist, SubtitleTrackListener(basePlayerFragment)))
        }
      }
      Unit
    }
    6 -> (b as BaseViewBindingFragment).let { fragment ->
      val it: ErrorVO = p1 as ErrorVO
      // The current error is cleared before the new ErrorVO is posted. postValue delivers the
      // value later on the main thread, not synchronously.
      fragment.getSharedViewModel().clearError()
      val sharedViewModel: BaseViewModel = fragment.getSharedViewModel()
      sharedViewModel.getError().postValue(it)
      Unit
    }
    7 -> SerialDescriptorImpl.b(b as SerialDescriptorImpl, p1 as Int)
    8 -> (b as BrowseViewModel).let { browseViewModel ->
      val it: Result2<*> = p1 as Result2<*>
      // Failure posts a fresh ErrorVO and Success posts true to restore. Any other Result2 subtype
      // throws.
      if (it is Result2.Failure<*>) {
        browseViewModel.getError().postValue(ErrorVO())
      } else if (it is Result2.Success<*>) {
        browseViewModel.getRestore().postValue(true)
      } else {
        throw NoWhenBranchMatchedException()
      }
      Unit
    }
    9 -> (b as NavigationRowAdapter).ComposeHolder(p1 as ComposeView)
    else -> appendStringValue(b as Ref.ObjectRef<String?>, p1 as String)
  }
}
