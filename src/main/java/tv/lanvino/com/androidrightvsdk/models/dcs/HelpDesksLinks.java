/*
 * Holds three optional strings named pin, settings and addpackage.
 * HelpDesksLinks$$JsonObjectMapper reads and writes them as JSON, and OrangeCRM nests an instance.
 * equals and hashCode use all three fields through Commons Lang builders, so instances with equal
 * strings, nulls included, are equal and hash alike. OrangeCRM's own equals and hashCode depend on
 * this.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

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
        return new ToStringBuilder(this)
                .append("pin", this.pin)
                .append("settings", this.settings)
                .append("addpackage", this.addpackage)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so that equal objects get the same hash code.
        return new HashCodeBuilder()
                .append(this.pin)
                .append(this.settings)
                .append(this.addpackage)
                .toHashCode();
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
        // A null field matches only a null field on the other object.
        return new EqualsBuilder()
                .append(this.pin, rhs.pin)
                .append(this.settings, rhs.settings)
                .append(this.addpackage, rhs.addpackage)
                .isEquals();
    }
}
