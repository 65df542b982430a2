package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Result of a login or registration call: a response code plus an optional message and error code.
 */
public class MediaSession implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private LoginResponse loginResponse;
    private String message;
    private String errorCode;

    /**
     * @return the loginResponse
     */
    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    /**
     * @param loginResponse the loginResponse to set
     */
    public void setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("loginResponse", loginResponse)
                .a("message", message)
                .a("errorCode", errorCode)
                .toString();
    }

    /**
     * Built from the same three fields that equals compares, which keeps the hashCode/equals
     * contract.
     */
    @Override
    public int hashCode() {
        return new b_2()
                .a(loginResponse)
                .a(message)
                .a(errorCode)
                .a;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaSession)) {
            return false;
        }
        final MediaSession other = (MediaSession) o;
        return new a_2()
                .a(loginResponse, other.loginResponse)
                .a(message, other.message)
                .a(errorCode, other.errorCode)
                .a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The constants mix lower and upper case. Renaming any of them changes the valueOf and name()
     * strings, which may be matched against textual values.
     */
    public static enum LoginResponse {
        login_ok,
        login_fail,
        login_not_stored,
        device_not_registered,
        MAX_TERMINALS_EXCEEDED,
        registration_fail,
        registration_ok,
        MAX_TERMINAL_REMOVALS_EXCEEDED,
        unregistration_fail,
        unregistration_ok,
        update_ok;
    }
}
