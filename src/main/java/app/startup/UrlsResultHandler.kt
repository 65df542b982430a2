/*
 * Handles the base URL result. On success it starts the boot configuration fetch with the TCS user
 * profile and hands the response to BaseCallbackFunction, passing the language and serial id
 * along. On failure it posts a plain error to contentSource, which postValue delivers on the main
 * thread.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import app.dto.UserProfile
import app.result2.Result2
import app.vo.ErrorVO
import app.concurrent.AsyncUseCase
import wam.config.DcsConfigFetcher

internal class UrlsResultHandler(
    private val appViewModel: SplashViewModel,
    private val appLanguage: String,
    private val urlsCallback: UserProfile?,
    private val urlsSource: String,) :
    (Result2<Boolean>) -> Unit {

    override fun invoke(urlsResult: Result2<Boolean>) {
        when (urlsResult) {
            is Result2.Success -> AsyncUseCase.launchAsyncResult(appViewModel.bootUseCase, appViewModel.viewModelScope,
                params = DcsConfigFetcher.Params(urlsCallback),
                success = BaseCallbackFunction(appViewModel, appLanguage, urlsCallback, urlsSource)
            )
            is Result2.Failure -> {

                appViewModel.contentSource.postValue(ErrorVO())

            }
        }
    }
}
