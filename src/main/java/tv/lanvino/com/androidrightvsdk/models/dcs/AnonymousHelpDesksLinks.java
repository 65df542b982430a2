/*
 * A serializable value object holding two help-desk link strings, a forgot-password link and a
 * login link. Equality, hashing and toString all cover exactly those two fields.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class AnonymousHelpDesksLinks implements Serializable {
    private String forgotPassword;
    private String login;

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getForgotPassword() {
        return forgotPassword;
    }

    public void setForgotPassword(String forgotPassword) {
        this.forgotPassword = forgotPassword;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("login", this.login).append("forgotPassword", this.forgotPassword).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes;
        // null fields are allowed.
        return new HashCodeBuilder().append(forgotPassword).append(login).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // This also rejects null. Because it is an instanceof test, a subclass instance can
        // compare equal.
        if (!(o instanceof AnonymousHelpDesksLinks)) {
            return false;
        }

        AnonymousHelpDesksLinks rhs = (AnonymousHelpDesksLinks) o;
        // EqualsBuilder counts two null fields as equal, so two empty instances are equal.
        return new EqualsBuilder().append(this.forgotPassword, rhs.forgotPassword).append(this.login, rhs.login).isEquals();

    }
}
