/*
 * Value object holding two string identifiers. Its text form, hash and equality are all built from
 * the same two fields, so instances that are equal also hash alike.
 */
package tv.lanvino.com.androidrightvsdk.models.search;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Availability implements Serializable
{

    /**
     * Fixed class version id for Java serialization. It stays the same even when the fields
     * change.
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
        return new ToStringBuilder(this).append("externalId", externalId).append("serviceExternalId", serviceExternalId).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(externalId).append(serviceExternalId).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first. instanceof also rejects null and accepts subclasses.
        if(o == this)
            return true;

        if(!(o instanceof Availability))
            return false;

        Availability oth = (Availability) o;
        // EqualsBuilder treats two null references as equal, so two freshly constructed instances
        // compare equal.
        return new EqualsBuilder().append(externalId, oth.externalId).append(serviceExternalId, oth.serviceExternalId).isEquals();
    }
}
