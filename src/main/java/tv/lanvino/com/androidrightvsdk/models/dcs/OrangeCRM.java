package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Groups the anonymous and signed-in help desk link sets; either may be null.
 */
public class OrangeCRM implements Serializable {
    private static final long serialVersionUID = 1L;

    private AnonymousHelpDesksLinks anonymousHelpDesksLinks;

    private HelpDesksLinks helpDesksLinks;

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
        return new c(this).a("anonymousHelpDesksLinks", anonymousHelpDesksLinks)
                .a("helpDesksLinks", helpDesksLinks)
                .toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, delegating to their own hashCode.
        return new b_2().a(this.anonymousHelpDesksLinks).a(this.helpDesksLinks).a;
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
        // Equality delegates to the nested objects' equals for both link sets.
        return new a_2().a(this.anonymousHelpDesksLinks, rhs.anonymousHelpDesksLinks).a(this.helpDesksLinks, rhs.helpDesksLinks).a;
    }
}
