/*
 * Dispatches one-argument callbacks by the integer `a`. Each branch casts the captured `b` and the
 * argument `p1` to the types it expects, then forwards them to an adapter, view model, fragment or
 * activity. The casts are only checked at run time, so a wrong `a`/`b` pairing or argument type
 * throws ClassCastException inside invoke. Branches that act for their effect return Unit; the
 * others return whatever the forwarded call returns.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.h
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.a_2
import app.ads.PlayerVoMapper
import app.channels.isAgeRestricted
import app.content.model.ActionItem
import app.content.model.ContentHorizontalVO
import app.login3.LoginAction
import app.navigation.Event
import app.profile2.WamProfileList
import app.result2.Result2
import app.settings.SettingsViewModel
import app.settings.detail.SettingsDetailFragment
import app.vps.VideoVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.mapper.appendTrackLabel
import navigation2.ActionListAdapter
import profiles.selection.ProfilesViewModel
import ui.UiEvent
import kotlin.jvm.internal.Ref

// Several one-argument lambdas merged into one class; `a` picks the body, `b` is the captured value.
public class PlayVideoEventLambdas(
    public val b: Any?,
    public val a: Int
) : (Any?) -> Any? {
  public override fun invoke(p1: Any?): Any? = when(a) {
    // `p1 as Int` throws on null as well as on any non-Int value.
    0 -> (b as LazyListMeasuredItemProvider).b(p1 as Int)
    // Unlike branch 0, this branch lets a null index through.
    1 -> LazyStaggeredGridIntervalContent.e(p1 as Int?, b)
    2 -> CoreTextFieldSemanticsModifierNode.d(b as CoreTextFieldSemanticsModifierNode, p1 as AnnotatedString)
    3 -> h(b as String, p1 as SemanticsPropertyReceiver)
    4 -> (b as ActionListAdapter).let { actionListAdapter ->
      val action: ActionItem = p1 as ActionItem
      // If the adapter has no action handler, the long click is dropped and Unit is still
      // returned.
      actionListAdapter.getActionHandler()?.onLongClick(action, actionListAdapter.getTextLoader(),
          actionListAdapter.getTitleResId(), actionListAdapter.getSubtitleResId())
      Unit
    }
    5 -> (b as SettingsDetailFragment).let { settingsDetailFragment ->
      val uiEvent: UiEvent = p1 as UiEvent
      (settingsDetailFragment.getViewModel() as SettingsViewModel).sendEvent(uiEvent)
      Unit
    }
    // The ContentHorizontalVO is never read, but the cast still throws if another type is passed.
    6 -> (b as () -> Unit).let {
      val item: ContentHorizontalVO = p1 as ContentHorizontalVO
      it()
      Unit
    }
    7 -> (b as ProfilesViewModel).let { profilesViewModel ->
      val result: Result2<*> = p1 as Result2<*>
      // A Success passes its profile list, which may be null, to the state reducer, while a
      // Failure changes no state. Either way the lambda returns Unit.
      if (result is Result2.Success<*>) {
        val wamProfileList: WamProfileList? = result.value as WamProfileList?
        profilesViewModel.reduceState(a_2(1, wamProfileList, profilesViewModel))
        Result2.Success(Unit)
      } else {
        if (result !is Result2.Failure<*>) {
          throw NoWhenBranchMatchedException()
        }
        Result2.Failure<Unit>(result.throwable, result.reason)
      }
      Unit
    }
    8 -> (b as Function1<Any, Unit>).let {
      val p1: String = p1 as String
      it(LoginAction.LoginFormAction.OnPasswordChanged(p1))
      Unit
    }
    9 -> appendTrackLabel(b as Ref.ObjectRef<Any?>, p1 as Int)
    else -> (b as MainActivity).let { mainActivity ->
      val event: Event<VideoVO?> = p1 as Event<VideoVO?>
      // An event with no content does nothing. Otherwise the first matching rule wins. OTT items
      // play by id and service, with a null service passed as an empty string. Open-ticket items
      // either play or wait behind the floating content, and all other items open a detail screen.
      event.peek()?.let {
        val id: String = it.getId()
        if (it.isOtt()) {
          mainActivity.playContent(id, it.service ?: "", null)
        } else if (it.getOpenTicket() && isAgeRestricted(it.getPrLevel())) {
          mainActivity.pendingPlayerInfo = PlayerVoMapper.toInfoToPlayerVo(it)
          mainActivity.showFloatingContent()
        } else if (it.getOpenTicket()) {
          mainActivity.startPlayback(PlayerVoMapper.toInfoToPlayerVo(it))
        } else if (it.getSeriesId().isNullOrEmpty()) {
          mainActivity.openContentDetail(id)
        } else {
          mainActivity.openSeriesDetail(id)
        }
      }
      Unit
    }
  }
}
