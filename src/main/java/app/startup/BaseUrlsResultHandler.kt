/*
 * Last step of the base URL chain: when the wording load succeeds, it starts the login through the
 * root-scope LoginRepository with a LambdaHandler. On failure it ends the splash loading and shows
 * a plain error. As BaseCallbackFunction passes them, scopeName holds the app language and
 * contentId the serial id.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.startup

import androidx.lifecycle.viewModelScope
import app.auth.LoginRepository
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.result2.Result2
import app.vo.ErrorVO

internal class BaseUrlsResultHandler(val viewModel: SplashViewModel, val scopeName:String, val contentId:String) : (Result2<Map<String, String>>) -> Unit {

    override fun invoke(result: Result2<Map<String, String>>) {
        when (result) {
            is Result2.Success -> {

                    val getLoginUseCase: LoginRepository = viewModel.getKoin().scopeRegistry.rootScope.get()
                    getLoginUseCase.executeDefault(viewModel.viewModelScope,LoginRepository.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance,contentId), LambdaHandler(3,viewModel,scopeName))
            }
            is Result2.Failure -> {
                viewModel.loading.value = false
                viewModel.contentSource.value = ErrorVO()
            }
        }
    }
}
