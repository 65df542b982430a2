/*
 * Deletes a stored notification by external program id through the use case's repository and
 * reports the outcome as a Result2.
 */
package app.notifications2

import app.async.UseCase
import app.notifications.FlagUseCase
import app.result2.Result2

class DeleteNotification(val businessLogic: FlagUseCase):
    UseCase<DeleteNotification.Params, Boolean>() {

    data class Params(val externalProgramId: String?)

    override suspend fun perform(params: Params): Result2<Boolean> {
        /**
         * Any return value other than -1, including 0, counts as success; a null id is passed
         * straight to the repository.
         */
        return if (businessLogic.repository.deleteNotification(params.externalProgramId) != -1) {
            Result2.Success(true)
        } else {
            Result2.Failure()
        }
    }
}
