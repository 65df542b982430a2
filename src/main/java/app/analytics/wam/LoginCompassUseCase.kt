/*
 * Fires an analytics event, asks the repository for a plain Compass login and maps the outcome to
 * a LoginStatus. Failures pass through with their error and details. Subclasses reuse execute and
 * the toLoginStatus extension to chain further login steps.
 */
package app.analytics.wam

import analytics3.AnalyticsTracker
import analytics3.EventType
import app.api2.CompassRepositoryApi
import app.login2.WamCompassLogin
import app.result2.Result2
import app.status.LoginStatus
import app.usecase2.SuspendUseCase

open class LoginCompassUseCase(
    private val repository: CompassRepositoryApi,
    protected val eventsHandler: AnalyticsTracker
) : SuspendUseCase<LoginStatus, LoginCompassUseCase.LoginParams> {

    sealed interface LoginParams

    class EmptyLoginParams: LoginParams

    protected suspend fun execute(params: LoginParams) : Result2<LoginStatus> {

        eventsHandler.fireEvent(EventType.WASABI_COMPASS_LOGIN, "Compass Login init")

        return when (val loginResult = repository.loginCompass())
        {
            is Result2.Failure -> Result2.Failure(loginResult.error, details = loginResult.details)
            is Result2.Success -> Result2.Success(params.toLoginStatus(loginResult.value))
        }
    }

    override suspend fun run(params: LoginParams): Result2<LoginStatus> = execute(params)

    protected fun LoginParams.toLoginStatus(response: WamCompassLogin?): LoginStatus {
        eventsHandler.logDebug("Login en Compass: ${response?.message}")

        // A null response, or a response with a null statusCode, becomes STATUS_UNDEFINED rather
        // than a failure.
        return response?.statusCode ?: LoginStatus.STATUS_UNDEFINED
    }
}
