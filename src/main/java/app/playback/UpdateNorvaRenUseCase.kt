/*
 * Validates a new PIN against its confirmation, then updates the member PIN through one
 * repository; only when that call returns STATUS_SUCCESS is the same PIN also stored through
 * updateNorvaRen.
 */
package app.playback

import app.concurrent.AsyncUseCase
import app.errors.PinError
import app.errors.PinError.PinErrorCode
import app.result2.Result2

class UpdateNorvaRenUseCase(
    private val updatePinLogic: UserUseCase,
    private val updateMemberBusinessLogic: UserActionUseCase,
    ) : AsyncUseCase<UpdateNorvaRenUseCase.Params, Result2<Unit>>() {

    data class Params(
        val pin: String,
        val confirmationPin: String,
        val currentPin: String? = null,
        val isPingChanged: Boolean
    )

    override suspend fun execute(params: Params): Result2<Unit> = validateAndUpdatePin(params)

    private suspend fun validateAndUpdatePin(params: Params): Result2<Unit> {
        with(params) {

            // Checks run in this order, so a mismatch is reported first; e.g. "0000" with "0000"
            // fails the security check, and "12" with "12" fails the length check.
            if (pin != confirmationPin){
                return Result2.Failure(PinError(PinErrorCode.PIN_DOES_NOT_MATCH))
            }
           else if (pin == "0000"){
                return Result2.Failure(PinError(PinErrorCode.INVALID_PIN_SECURITY))
            }
            else if (pin.length < 4 || confirmationPin.length < 4){
                return Result2.Failure(PinError(PinErrorCode.INVALID_LENGTH))
            }
            else{
                return applyNewPin(pin)
            }

        }

    }

    private suspend fun applyNewPin( newPin : String): Result2<Unit> {
        // A Failure result and a non-success code both map to UNDEFINED, and in either case
        // updateNorvaRen is not called.
        val result = updateMemberBusinessLogic.userRepository.updateMemberPin(newPin)
        // Utiliser le when avec le résultat
        return when (result) {
            is Result2.Success -> {
                val wamUpdatePin = result.value // wamUpdatePin est du type WamUpdatePin
                if (wamUpdatePin.code == "STATUS_SUCCESS"){
                    updatePinLogic.userRepository.updateNorvaRen(newPin)
                    Result2.Success(Unit)
                }else{
                    Result2.Failure(PinError(PinErrorCode.UNDEFINED))

                }
            }
            is Result2.Failure -> Result2.Failure(PinError(PinErrorCode.UNDEFINED))
        }
    }

}
