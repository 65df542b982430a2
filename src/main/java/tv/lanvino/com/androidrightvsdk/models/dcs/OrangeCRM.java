/*
 * Pairs an AnonymousHelpDesksLinks with a HelpDesksLinks, read and written as JSON by
 * OrangeCRM$$JsonObjectMapper. Either member is null when the JSON lacks it or gives a value that
 * is not an object. equals and hashCode compare the members through the members' own equals and
 * hashCode. For HelpDesksLinks, that comparison covers its three strings.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class OrangeCRM implements Serializable {
    private static final long serialVersionUID = 1L;

    private AnonymousHelpDesksLinks anonymousHelpDesksLinks;

    private HelpDesksLinks helpDesksLinks;

    /**
     * Returns the held object, not a copy, so changes made through it also show in this object's
     * equals and hashCode.
     */
    public AnonymousHelpDesksLinks getAnonymousHelpDesksLinks() {
        return anonymousHelpDesksLinks;

    }

    public void setAnonymousHelpDesksLinks(AnonymousHelpDesksLinks anonymousHelpDesksLinks) {
        this.anonymousHelpDesksLinks = anonymousHelpDesksLinks;

    }

    public HelpDesksLinks getHelpDesksLinks() {
        return helpDesksLinks;

    }

    public void setHelpDesksLinks(HelpDesksLinks helpDesksLinks) {
        this.helpDesksLinks = helpDesksLinks;

    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("anonymousHelpDesksLinks", anonymousHelpDesksLinks)
                .append("helpDesksLinks", helpDesksLinks)
                .toString();
    }

    @Override
    public int hashCode() {
        // Each member adds its own hashCode, or a fixed amount when it is null, using the same two
        // fields that equals compares.
        return new HashCodeBuilder().append(this.anonymousHelpDesksLinks).append(this.helpDesksLinks).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrangeCRM)) {
            return false;
        }
        OrangeCRM rhs = (OrangeCRM) obj;
        return new EqualsBuilder().append(this.anonymousHelpDesksLinks, rhs.anonymousHelpDesksLinks).append(this.helpDesksLinks, rhs.helpDesksLinks).isEquals();
    }
}
