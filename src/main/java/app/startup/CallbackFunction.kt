/*
 * Runs when the boot configuration fetch succeeds. It loads the Koin modules of SplashViewModel,
 * then resolves the wording use case from the root scope and loads the wording of the TCS user
 * profile, which is null without a profile. BaseUrlsResultHandler takes the result, along with the
 * language and serial id.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.startup

import androidx.lifecycle.viewModelScope
import app.dto.UserProfile
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMConfigStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import wording.AppWordingUseCase

internal class BaseCallbackFunction(private val viewModel:SplashViewModel, val appLanguage:String, val userProfile: UserProfile?, val urlsSource:String) : (WasABIResponse<WAMConfig, WAMConfigStatusCode>) -> Unit {

    override fun invoke(baseUrlResult: WasABIResponse<WAMConfig, WAMConfigStatusCode>) {
        SplashViewModel.loadKoinModules()

        val wordingUseCase: AppWordingUseCase = viewModel.getKoin().scopeRegistry.rootScope.get()
        wordingUseCase.executeDefault(viewModel.viewModelScope,AppWordingUseCase.Params(userProfile?.appWording), BaseUrlsResultHandler(viewModel,appLanguage,urlsSource))
    }
}
