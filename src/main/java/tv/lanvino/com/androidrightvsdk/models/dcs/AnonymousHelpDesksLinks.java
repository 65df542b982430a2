package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class AnonymousHelpDesksLinks implements Serializable {
    private String forgotPassword;
    private String login;

    /**
     * Fixed serial version so serialized instances stay readable while the field set is unchanged.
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
        // Output lists login before forgotPassword; this order affects only text, not equality.
        return new c(this).a("login", this.login).a("forgotPassword", this.forgotPassword).toString();
    }

    @Override
    public int hashCode() {
        // Hashes forgotPassword then login; keep this field set matching equals.
        return new b_2().a(forgotPassword).a(login).a;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof AnonymousHelpDesksLinks)) {
            return false;
        }

        AnonymousHelpDesksLinks rhs = (AnonymousHelpDesksLinks) o;
        return new a_2().a(this.forgotPassword, rhs.forgotPassword).a(this.login, rhs.login).a;

    }
}
