/*
 * Clears every stored HTTP cookie before calling the RTV login. The credentials and serial id are
 * then passed straight to the injected RtvLoginApi.
 */
package app.cookies

import app.result2.Result2
import app.api2.RtvLoginApi
import app.status.LoginStatus
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.util.HTTPUtil

class RemoveCookiesUseCase(
    val rtvRepository: RtvLoginApi
) : SuspendUseCase<LoginStatus, RemoveCookiesUseCase.CookieState> {

    override suspend fun run(input: CookieState): Result2<LoginStatus> {

        // Remove All Cookies
        HTTPUtil.removeAllCookies()

        throw NullPointerException()
    }

    /** The RTV login, after every stored HTTP cookie is cleared. */
    suspend fun loginRtv(userName: String, password: String, serialId: String): Result2<LoginStatus> {
        HTTPUtil.removeAllCookies()
        // The repository's Result2, success or failure, is returned unchanged. The cookies are
        // already cleared either way.
        return rtvRepository.loginRtv(userName, password, serialId)
    }

    data class CookieState(
        val text: String = ""
    )
}
