/*
 * Handles the NRS screen result: a success maps its content with the plus flag into the view
 * model's result LiveData, and a failure posts an ErrorVO to contentSource.
 */
package app.nrs

import app.dto.WamFlagSmithNrs
import app.nrs.mapping.toNrsVo
import app.result2.Result2
import app.vo.ErrorVO

class ScreenResultHandler(
    private val viewModel: NrsViewModel,
    private val isPlus: Boolean
) : (Result2<WamFlagSmithNrs>) -> Unit {

    override fun invoke(screen: Result2<WamFlagSmithNrs>) {
        if (screen is Result2.Success<*>) {
            // The cast is to a nullable type, so a null value posts null rather than throwing.
            val content = screen.value as WamFlagSmithNrs?

            viewModel.resultLiveData.value = content?.toNrsVo(isPlus)

        } else {
            screen as Result2.Failure<WamFlagSmithNrs>
            viewModel.contentSource.value = ErrorVO()
        }
    }
}
