package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Holds three link strings, each of which may be null when absent from the JSON.
 */
public class HelpDesksLinks implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pin;

    private String settings;

    private String addpackage;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public String getAddpackage() {
        return addpackage;
    }

    public void setAddpackage(String addpackage) {
        this.addpackage = addpackage;
    }

    @Override
    public String toString() {
        return new c(this)
                .a("pin", this.pin)
                .a("settings", this.settings)
                .a("addpackage", this.addpackage)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields in the same set as equals, keeping the hash contract.
        return new b_2()
                .a(this.pin)
                .a(this.settings)
                .a(this.addpackage)
                .a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HelpDesksLinks)) {
            return false;
        }
        HelpDesksLinks rhs = (HelpDesksLinks) obj;
        // Two instances are equal when pin, settings and addpackage each match, nulls included.
        return new a_2()
                .a(this.pin, rhs.pin)
                .a(this.settings, rhs.settings)
                .a(this.addpackage, rhs.addpackage)
                .a;
    }
}
