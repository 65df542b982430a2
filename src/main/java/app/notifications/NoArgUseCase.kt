/*
 * Declares a suspending use case backed by a NotificationApi repository that takes NoArgParams and
 * is typed to return a Result2 of Unit.
 */
package app.notifications

import app.api2.NotificationApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class NoArgUseCase(
    val repository: NotificationApi
) : SuspendUseCase<Unit, NoArgUseCase.NoArgParams> {

    override suspend fun run(params: NoArgParams): Result2<Unit> {
        throw NullPointerException()
    }

    class NoArgParams {
        /**
         * Returns true only for the same instance, and false for any object that is not a
         * NoArgParams.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is NoArgParams) throw NullPointerException()
            return false
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }
}
