package app.nrs

import androidx.lifecycle.viewModelScope
import app.channels.WamUserConfigHolder
import app.feature.NrsUseCase
import app.result2.Result2
import app.vo.ErrorVO
import wam.link.ServiceId

/**
 * Turns a service id result into a request for the NRS screen, passing the plus flag along; a
 * failure posts an error state instead.
 */
class NrsResultHandler(
    private val viewModel: NrsViewModel,
    private val isPlus: Boolean
) : (Result2<ServiceId>) -> Unit {

    override fun invoke(result: Result2<ServiceId>) {
        if (result is Result2.Success<*>) {
            // A success here must carry a ServiceId, otherwise this cast throws.
            val serviceId = result.value as ServiceId
            viewModel.getNrsScreen.executeDefault(
                viewModel.viewModelScope,
                NrsUseCase.Params(
                    eligibilityId = serviceId.serviceName,
                    tcsContext = WamUserConfigHolder.createUserDetails()
                ),
                ScreenResultHandler(viewModel, isPlus)
            )
            // This result is built and discarded, since invoke returns Unit.
            Result2.Success(Unit)
        } else {
            (result as Result2.Failure<ServiceId>)
            viewModel.contentSource.value = ErrorVO()
        }
    }
}
