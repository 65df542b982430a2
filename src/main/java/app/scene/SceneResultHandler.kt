package app.scene

import app.result2.Result2
import app.vo.ErrorVO
import app.wam.video.WamVps

class SceneResultHandler(
    val viewModel: ProgramGuideViewModel,
    val contentId: String
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val result = input as Result2
        if (result is Result2.Success) {
            // Success stores the mapped details as movieInfo through the state reducer, not by
            // writing state directly.
            viewModel.reduceState(SceneActionHandler(0, result.value as WamVps, contentId))
        } else if (result is Result2.Failure) {
            // Failure leaves the UI state untouched and publishes an ErrorVO through contentSource
            // instead.
            viewModel.contentSource.value = ErrorVO()
        }
        return Unit
    }
}
