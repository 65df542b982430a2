package appconfig

import app.configuration.AppConfigurationUseCase
import app.norvaren.state.RecoverUiState
import app.norvaren.state.UiStateBase
import app.ui.base.ComposeStableBase
import app.ui.base.MviViewModel
import tcs.usecases.GetTcsForProfileUseCase

/**
 * The recover-credentials screen's view model: the configuration load of its base, the screen's
 * state and the steps it sends (the empty state goes on to the SMS step, which the host opens).
 */
class AppConfigViewModel(
    tcsUseCase: GetTcsForProfileUseCase,
    appConfigUseCase: AppConfigurationUseCase,
) : MviViewModel<RecoverUiState, UiStateBase, ComposeStableBase>(tcsUseCase, appConfigUseCase) {

    override val initialState = RecoverUiState()
}
