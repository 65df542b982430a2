/*
 * Declares a suspend use case that yields a WamContentAction from an action name, an optional
 * item, a ticket and a watching flag, with no repository behind it.
 */
package app.catalog.usecase

import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.WamContentAction
import com.orange.es.wasabi.WasABI

class UserActionUseCase : SuspendUseCase<WamContentAction, UserActionUseCase.UserActionParams> {

    data class UserActionParams(
        val action: String,
        val item: Any?,
        val ticket: String?,
        val watching: Boolean?
    )

    override suspend fun run(params: UserActionParams): Result2<WamContentAction> {
        /**
         * Branches on whether WasABI's wam config reports a logged-in user.
         */
        return if (WasABI.wamConfig.isUserLogged) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }
}
