/*
 * Handles one-argument callbacks for image semantics, lazy lists, a program-guide query,
 * drag-and-drop and several view models, with b captured at construction as the context each
 * branch needs. The view-model branches turn async results into LiveData updates or state changes
 * for a recording, a team list, a device-settings response, a login state and a section navigation
 * on the main activity. Failure paths post a fresh ErrorVO to the view model's error LiveData. A
 * Result2 outside Success and Failure throws instead.
 */
package androidx.compose.foundation

import app.devices.viewmodel.DeviceSettingsViewModel
import app.vo.ErrorVO
import wam.league.WamTeamSelection
import app.login3.LoginAction
import app.login3.LoginUiState
import app.player.viewmodel.ChannelViewModel
import devices.StateReducer
import app.result2.Result2
import teams.TeamSelectionViewModel

import com.google.android.gms.internal.measurement.n5_2
import com.orange.es.orangetv.presentation.common.model.PreviewVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.database.ChannelDao_Impl
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.util.WasABIResponse

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.text.h0_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.SQLiteConnection

/**
 * The constructor takes b before a, the reverse of the field order, so positional calls must pass
 * the context value first.
 */
class ImageAndViewModelResultLambdas(b: Any?, a: Int) : Function1<Any?, Any?> {
  @JvmField val a: Int = a
  @JvmField val b: Any? = b

  // [a] selects which of the merged lambda bodies runs.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    // Reading b once into a local lets each branch cast it without reading the field again.
    val b = this.b
    when (a) {
      0 -> return ImageKt.b(b as String, o as SemanticsPropertyReceiver)
      1 -> return LazyListIntervalContent.g(o as Int, b)
      2 -> return ChannelDao_Impl.queryProgramGuide(b as ChannelDao_Impl, o as SQLiteConnection)
      3 -> return ReceiveContentNode.a(b as ReceiveContentNode, o as DragAndDropEvent)
      4 -> {
        // The nullable cast allows a null recording, which is treated as a failure.
        val recording = o as WAMRecording?
        val viewModel = b as ChannelViewModel
        // A present recording is converted and posted to the recording source LiveData, and its
        // absence posts a default ErrorVO instead.
        if (recording != null) {
          (viewModel.recordingSource.value as MutableLiveData<Any?>).value = n5_2.b(recording)
        } else {
          viewModel.errorLiveData().value = ErrorVO()
        }
        return Unit
      }
      5 -> {
        val result = o as Result2<*>
        val viewModel = b as TeamSelectionViewModel
        // Success carries the team list and Failure posts an error. Any other Result2 subtype
        // throws NoWhenBranchMatchedException.
        if (result is Result2.Success<*>) {
          val teams = result.value as List<WamTeamSelection>
          val liveData = viewModel.teamsLazy.value as MutableLiveData<Any?>
          // The capacity matches the incoming list, so three teams reserve room for exactly three
          // mapped items.
          val items = ArrayList<Any?>(if (teams is Collection<*>) teams.size else 10)
          for (team in teams) {
            items.add(viewModel.mapper.map(team))
          }
          // The whole mapped list replaces the LiveData value in one assignment, so observers see
          // one update instead of one per team.
          liveData.value = items
        } else {
          if (result !is Result2.Failure) {
            throw NoWhenBranchMatchedException()
          }
          viewModel.errorLiveData().value = ErrorVO()
        }
        return Unit
      }
      6 -> {
        val response = o as WasABIResponse
        val requestStatus: Any? = response.requestStatus
        val timeOut = WAMTerminalStatusCode.TIME_OUT
        val viewModel = b as DeviceSettingsViewModel
        // Timeout is checked first, so a timed-out response shows the timeout wording even when
        // hasError is also set. Only non-timeout responses reach the hasError test.
        if (requestStatus == timeOut) {
          val timeoutDetail = WasABI.getWordingString("error.timeout.detail")
          viewModel.errorLiveData().value = ErrorVO(message = timeoutDetail)
        } else if (!response.hasError) {
          viewModel.updateState(StateReducer(2, viewModel, response))
        } else {
          viewModel.updateState(h0_2(7))
        }
        return Unit
      }
      7 -> {
        val state = o as LoginUiState
        // copy keeps every other field of the login state and replaces only remember with the
        // value carried by the captured action.
        return state.copy(remember = (b as LoginAction.Form.RememberChanged).remember)
      }
      else -> {
        // Any code other than 0 to 7 lands here and opens the section named by the preview's
        // sectionId, using the preview's title.
        val vo = o as PreviewVO
        val activity = b as MainActivity
        MainActivity.navigateToSectionDefault(activity, vo.sectionId, false, null, vo.title, 4)
        return Unit
      }
    }
  }
}
