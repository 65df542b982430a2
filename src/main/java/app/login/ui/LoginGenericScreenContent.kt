package app.login.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.cl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.login3.LoginAction
import app.login3.LoginUiState
import app.startup2.StartupViewModel

class LoginGenericScreenContent(
    private val viewModel: StartupViewModel,
    private val onNavigate: (LoginAction) -> Unit
) {

    @Composable
    fun Content(
        vm: StartupViewModel,
        state: LoginUiState,
        isLoading: Boolean,
        paddingValues: PaddingValues
    ) {
        LoginScreenContent(
            state,
            isLoading,
            paddingValues,
            remember(viewModel, onNavigate) {
                cl(4, viewModel, onNavigate)
            }
        )
    }
}
