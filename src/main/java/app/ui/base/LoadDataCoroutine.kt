/*
 * Loads the user's TCS profile and then the app configuration on the IO dispatcher, merges them
 * with ContentMapper into a GlobalConfig, and stores the result in the owning view model's
 * screenState. Both requests go through performAsync, but the configuration request starts only
 * after the profile result has arrived, so the two run one after the other.
 */
package app.ui.base

import app.api.GlobalConfig
import app.configuration.AppConfigurationUseCase
import app.mapping.ContentMapper
import app.result2.Result2
import app.channels.WamUserConfigHolder
import app.async.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import tcs.usecases.GetTcsForProfileUseCase

class LoadDataCoroutine(
    private val owner: MviViewModel<*, *, *>
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): GlobalConfig? {

        val profileDeferred = scope.performAsync(
            owner.tcsUseCase,
            GetTcsForProfileUseCase.Params(
                tcsContext = WamUserConfigHolder.createUserDetails(),
                forceUpdate = false
            )
        )

        // A profile failure returns null at once, leaves screenState untouched and skips the
        // configuration request.
        return when (val result = profileDeferred.await()) {
            is Result2.Success -> {
                val userProfile = result.value
                val configDeferred = scope.performAsync(
                    useCase = owner.appConfigUseCase,
                    params = AppConfigurationUseCase.ConfigParams(forceUpdate = false)
                )
                // A configuration failure still builds content, with null in place of the config;
                // a null profile value gives null content on either branch.
                val content = when (val configResult = configDeferred.await()) {
                    is Result2.Success -> userProfile?.let {
                        ContentMapper.toContent(it, configResult.value)
                    }
                    is Result2.Failure -> userProfile?.let {
                        ContentMapper.toContent(it, null)
                    }
                }
                // Assigned even when content is null, which replaces any earlier screen state.
                owner.screenState = content
                content
            }
            is Result2.Failure -> null
        }
    }
}

/**
 * Starts a use case on IO in this scope and gives back its pending result.
 */
private fun <P, R> CoroutineScope.performAsync(useCase: UseCase<P, R>, params: P): Deferred<Result2<R>> =
    async(Dispatchers.IO) { useCase.perform(params) }
