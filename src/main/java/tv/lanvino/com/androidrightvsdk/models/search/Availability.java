package tv.lanvino.com.androidrightvsdk.models.search;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Model for one availability entry inside a search result; both fields may be null.
 */
public class Availability implements Serializable
{

    /**
     * Fixed so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String externalId;
    private String serviceExternalId;


    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getServiceExternalId() {
        return serviceExternalId;
    }

    public void setServiceExternalId(String serviceExternalId) {
        this.serviceExternalId = serviceExternalId;
    }

    @Override
    public String toString() {
        return new c(this).a("externalId", externalId).a("serviceExternalId", serviceExternalId).toString();
    }

    /**
     * Uses the same two fields, in the same order, as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return new b_2().a(externalId).a(serviceExternalId).a;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this)
            return true;

        // An instanceof check lets subclasses compare equal to this class.
        if(!(o instanceof Availability))
            return false;

        Availability oth = (Availability) o;
        // Both ids must match; two nulls count as a match.
        return new a_2().a(externalId, oth.externalId).a(serviceExternalId, oth.serviceExternalId).a;
    }
}
