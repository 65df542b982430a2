package app.feature

import app.async.UseCase
import app.model3.CachedValue
import app.result2.Result2

class KeyLookupUseCase : UseCase<KeyLookupUseCase.Params, CachedValue>() {

    data class Params(
        private val key: String
    )

    override suspend fun perform(params: Params): Result2<CachedValue> {
        // No key value is ever available here, so the lookup always fails.
        throw NullPointerException()
    }
}
