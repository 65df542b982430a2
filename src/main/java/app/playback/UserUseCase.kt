/*
 * Declares a suspend use case backed by a ClientDataApi repository that yields a WamUpdatePin
 * result.
 */
package app.playback

import app.result2.Result2
import app.api2.ClientDataApi
import app.model3.WamUpdatePin
import app.usecase2.SuspendUseCase

class UserUseCase(
        val userRepository: ClientDataApi
) : SuspendUseCase<WamUpdatePin, UserUseCase.UserUseCaseParams> {

    /**
     * The params hold no data, so every instance equals every other and the hash depends only on
     * the class.
     */
    class UserUseCaseParams() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is UserUseCaseParams) return true
            return false
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "UserUseCaseParams()"
        }
    }

    override suspend fun run(params: UserUseCaseParams): Result2<WamUpdatePin> {

        throw NullPointerException()
    }
}
