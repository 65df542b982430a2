package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class StubUseCase(private val repository: ClientDataApi) : SuspendUseCase<Unit, StubUseCase.Params> {

    override suspend fun run(params: Params): Result2<Unit> {
        // Every call throws, so callers must never run this use case.
        throw NullPointerException()
    }

    class Params {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality throws for distinct Params instances. Only the same reference compares
            // without failing.
            if (other is Params) throw NullPointerException()
            return false
        }

        /**
         * Hashing and printing Params always throw.
         */
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }
}
