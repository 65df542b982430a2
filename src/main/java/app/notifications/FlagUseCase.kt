/*
 * Declares a suspending use case backed by a NotificationApi repository that takes FlagParams and
 * is typed to return a Result2 of Boolean.
 */
package app.notifications

import app.api2.NotificationApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class FlagUseCase(
    val repository: NotificationApi
) : SuspendUseCase<Boolean, FlagUseCase.FlagParams> {

    override suspend fun run(
        params: FlagParams
    ): Result2<Boolean> {
        throw NullPointerException()
    }

    class FlagParams {
        /**
         * Equality holds for the same instance, and any object that is not a FlagParams is never
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is FlagParams) throw NullPointerException()
            return false
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }
}
