/*
 * Carries the result of a login or device-registration exchange: a LoginResponse outcome plus an
 * optional message and error code. All three fields are plain mutable properties. equals, hashCode
 * and toString are all built from the same three fields with the Apache Commons Lang builders, so
 * two instances with matching fields compare equal and hash alike.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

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
        return new ToStringBuilder(this)
                .append(super.toString())
                .append("loginResponse", loginResponse)
                .append("message", message)
                .append("errorCode", errorCode)
                .toString();
    }

    /**
     * Hashes the same fields, in the same order, that equals compares. Keep the two in step when
     * adding a field.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(loginResponse)
                .append(message)
                .append(errorCode)
                .toHashCode();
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
        return new EqualsBuilder()
                .append(loginResponse, other.loginResponse)
                .append(message, other.message)
                .append(errorCode, other.errorCode)
                .isEquals();
    }

    /**
     * Object.clone gives a shallow copy, which shares nothing mutable here because the fields are
     * an enum constant and Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Constant names mix lower and upper case, and each constant's name() is exactly its spelling
     * here, so string lookups must match that case.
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
