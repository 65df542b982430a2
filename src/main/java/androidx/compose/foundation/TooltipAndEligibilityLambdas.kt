/*
 * Routes single-argument callbacks from several screens through one Function1 type, with the
 * captured value b supplying the context. The simple codes forward to helpers. Code 3 builds and
 * shows a recording dialog for the live player fragment, and code 4 wraps a navigation item in a
 * detail action and hands it to a callback. Any other code turns an eligibility event into
 * navigation on the main activity.
 */
package androidx.compose.foundation

import navigation2.NavAction
import androidx.compose.foundation.text.contextmenu.internal.w
import androidx.compose.foundation.text.selection.o1_2
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope

import app.feature.ClientDataBlockedUseCase
import app.snap.RecordingDialog
import app.channels.CommonUtilsKt
import app.model2.ProgramItem
import app.player.LiveFragment
import app.player.NoOpUnitFunction
import app.home.ChannelListPoster
import navigation.ActionHandler
import app.navigation.AppDependencies
import app.navigation.Event
import app.navigation.NavigationCommand
import data.recording.RecordingVO
import app.async.UseCase
import app.vps.DetailAction
import app.vps.NavigationItem

import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.model.WAMConfig

/**
 * The constructor takes b before a, so positional calls pass the context value first.
 */
class TooltipAndEligibilityLambdas(b: Any?, a: Int) : Function1<Any?, Any?> {
  @JvmField val a: Int = a
  @JvmField val b: Any? = b

  // [a] selects which of the merged lambda bodies runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    val b = this.b
    when (a) {
      0 -> return BasicTooltipKt.e(b as String, o as SemanticsPropertyReceiver)
      // The argument is forwarded uncast, so the observer helper's parameter type decides what is
      // accepted.
      1 -> return SnapshotStateObserver.c(b as SnapshotStateObserver, o)
      2 -> return DCS.applyConfigList(b as WAMConfig, o as List<*>)
      3 -> {
        val recording = o as RecordingVO
        val fragment = b as LiveFragment
        // The current program is read from the channels LiveData and may be null. In that case the
        // description and the program image fall back to empty strings.
        val program = fragment.liveViewModel.channels.value as ProgramItem?
        val context = fragment.requireContext()
        val dialog = RecordingDialog(context)
        val title = fragment.playingItem().title
        // Builds the schedule line as date, start time and end time, in the form "date | start -
        // end".
        val schedule = "${program?.let{ CommonUtilsKt.formatDate(it.startTime)}} | ${program?.let{ CommonUtilsKt.formatHourMinute(it.startTime)}} - ${program?.let{ CommonUtilsKt.formatHourMinute(it.endTime)}}"
        val description = program?.description ?: ""
        val abi = WasABI
        // Two URLs are resolved: one from the playing item's image path, and one from the program
        // image, which is empty when there is no program.
        val platformImageUrl = abi.getPlatformImageUrl(fragment.playingItem().imagePath)
        val imageUrl = program?.imageUrl ?: ""
        val platformImageUrl1 = abi.getPlatformImageUrl(imageUrl)
        dialog.bindRecording(title, program?.ageRating, schedule, description, platformImageUrl, platformImageUrl1)
        val continueText = abi.getWordingString("common.continuePlaying")
        val removeText = abi.getWordingString("common.record.remove")
        // The remove-season label is set only for series recordings, and other recordings get an
        // empty label.
        val removeSeasonText = if (recording.isSeries) abi.getWordingString("common.record.removeSeriesSeason") else ""
        // The continue button is given a callback that does nothing.
        RecordingDialog.setupButtons(dialog, removeText, w(1, fragment, recording), removeSeasonText, o1_2(2, recording, fragment), continueText, NoOpUnitFunction())
        // The dialog is shown only after its content and buttons have been bound.
        dialog.show()
        return Unit
      }
      4 -> {
        val item = o as NavigationItem
        val action = DetailAction.OnAggregatedContentClicked(item)
        (b as Function1<Any?, Any?>).invoke(action)
        return Unit
      }
      else -> {
        // Every branch below assigns screen before it is used, so it needs no initial value.
        var screen: NavigationCommand
        // A null event, or one whose content is null, ends the callback without navigating.
        val event = o as Event<*>?
        if (event != null) {
          val vo = event.content() as EligibilityVO?
          if (vo != null) {
            val activity = b as MainActivity
            // These two styles run their first action at once and skip screen navigation. Their
            // action list must therefore hold at least one entry, or the indexing throws.
            if (vo is EligibilityVO.Style1Zone1ButtonAutoExecutionVO || vo is EligibilityVO.StyleNISVO) {
              val action = (vo.actions()[0] as NavAction).action
              ActionHandler.ActionListenerDefaults.handleAction(activity, action, false, null, false, 30)
            } else {
              // Each remaining style maps to its own navigation command, built from the activity's
              // eligibility status and its current page and title. The page and title default to
              // empty strings when null.
              if (vo is EligibilityVO.Style1ZoneNoButtonsVO) {
                val status = activity.eligibilityStatus
                val page = activity.currentPage ?: ""
                val pageTitle = activity.currentTitle ?: ""
                screen = NavigationCommand.EligibilityPurchase(status, vo, page, pageTitle)
              } else if (vo is EligibilityVO.Style1Zone1ButtonVO) {
                val status = activity.eligibilityStatus
                val page = activity.currentPage ?: ""
                val pageTitle = activity.currentTitle ?: ""
                screen = NavigationCommand.EligibilityDialog(status, vo, page, pageTitle)
              } else if (vo is EligibilityVO.Style1Zone2ButtonsVO) {
                val status = activity.eligibilityStatus
                val page = activity.currentPage ?: ""
                val pageTitle = activity.currentTitle ?: ""
                screen = NavigationCommand.EligibilityRent(status, vo, page, pageTitle)
              } else if (vo is EligibilityVO.Style3ZonesNoButtonsVO) {
                val status = activity.eligibilityStatus
                val page = activity.currentPage ?: ""
                val pageTitle = activity.currentTitle ?: ""
                screen = NavigationCommand.EligibilityNotice(status, vo, page, pageTitle)
              } else if (vo is EligibilityVO.Style3Zones1ButtonVO) {
                val status = activity.eligibilityStatus
                val page = activity.currentPage ?: ""
                val pageTitle = activity.currentTitle ?: ""
                screen = NavigationCommand.EligibilityOffer(status, vo, page, pageTitle)
              } else if (vo is EligibilityVO.Style3Zones2ButtonsVO) {
                val status = activity.eligibilityStatus
                val page = activity.currentPage ?: ""
                val pageTitle = activity.currentTitle ?: ""
                screen = NavigationCommand.EligibilityUpsell(status, vo, page, pageTitle)
              } else if (vo is EligibilityVO.StyleNRSOldVO) {
                val content = vo.content
                screen = NavigationCommand.OpenNrs(content, null)
              } else {
                screen = NavigationCommand.OpenNrs(null, null)
              }
              // With an inactive status the command is not opened directly. Loading is shown, and
              // the client-data use case runs in the view-model scope with ChannelListPoster,
              // which holds screen, as its callback.
              if (activity.eligibilityStatus is EligibilityStatus.NotActive) {
                val mainViewModel = activity.mainViewModel
                mainViewModel.showLoading()
                val viewModelScope = mainViewModel.viewModelScope
                val params = ClientDataBlockedUseCase.ClientDataParams(0)
                val callback = ChannelListPoster(mainViewModel, screen)
                UseCase.executeDefault(mainViewModel.clientDataBlockedUseCase, viewModelScope, params, callback, 4)
              } else {
                // Any other status navigates straight to screen through the activity's error
                // handler.
                AppDependencies.Companion.navigate(activity.errorHandler, screen, activity, false, 12)
              }
            }
          }
        }
        return Unit
      }
    }
  }
}
