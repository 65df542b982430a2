/*
 * Turns a tap on a program in a timed channel view into recording work. When the destination is
 * marked selected, it loads the program's local recording. Otherwise it orders a recording for the
 * destination's time window. In both cases it then removes the fragment's alert observers.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import app.async.executeAsync
import app.elements.GetRecordingByProgramIdUseCase
import app.recording2.RecordingOrder
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel
import navigation2.Destination
import navigation2.Destination.TimedChannelDestination

class ProgramClickHandler(private val programActionDisposable: SceneFragment, private val destination: Destination) : (ExtendedProgramOnChannel?) -> Unit {

    override fun invoke(program2: ExtendedProgramOnChannel?) {
        // A null program does nothing: no recording call is made and the alert observers stay
        // attached.
        program2?.let { program ->
            val ads = programActionDisposable.viewModel
            val programId = program.id.toString()
            // The cast throws ClassCastException for any other Destination type; after it,
            // destination is smart-cast, so selected, startTime and endTime can be read below.
            val channelId = (destination as TimedChannelDestination).channelId


            if (destination.selected) {
                val scope = ads.viewModelScope
                val params = GetRecordingByProgramIdUseCase.Params(programId)
                val onDone = ads::onLocalRecordingLoaded

                // The lookup runs in the view model's scope, and its result is delivered to
                // onLocalRecordingLoaded rather than returned here.
                ads.localRecordingByIdUseCase.executeAsync(scope, params, onDone)
            } else {
                val scope = ads.viewModelScope
                val endTime = destination.endTime
                val startTime = destination.startTime
                // The program id is passed twice, as the first and the last argument.
                val params = RecordingOrder.Params(programId, channelId, false, startTime, endTime, programId)
                ads.orderRecordingUseCase.executeAsync(scope, params)
            }

            // This runs right after the async call is launched, before its result arrives, and
            // only removes observers tied to the current view lifecycle owner.
            programActionDisposable.viewModel.alertLiveData.removeObservers(programActionDisposable.viewLifecycleOwner)
        }
    }
}
