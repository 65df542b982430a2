package tv.lanvino.com.androidrightvsdk.models.order;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Plain model for a subscription to one service; fields start null or 0 until set.
 */
public class ServiceSubscription implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String responseElementType;

    /**
     * Held as raw text; no date parsing or expiry check happens in this class.
     */
    private String subscriptionExpiration;

    private String externalId;

    private String model;

    private long id;

    private String serviceName;

    /**
     * returns the responseElementType of this service subscription
     * @return responseElementType as a String.
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * Sets the responseElementType of this service subscription
     * @param responseElementType as a String.
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * returns the subscription expiration of this service subscription
     * @return subscription expiration as a String.
     */
    public String getSubscriptionExpiration() {
        return subscriptionExpiration;
    }

    /**
     * Sets the subscriptionExpiration of this service subscription
     * @param subscriptionExpiration as a String.
     */
    public void setSubscriptionExpiration(String subscriptionExpiration) {
        this.subscriptionExpiration = subscriptionExpiration;
    }

    /**
     * returns the external id of this service subscription
     * @return external Id as a String.
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * Sets the external Id of this service subscription
     * @param externalId as a String.
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * returns the model of this service subscription
     * @return model as a String.
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the model of this service subscription
     * @param model  as a String.
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * returns the id of this service subscription
     * @return id as a long.
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the id of this service subscription
     * @param id as a long.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * returns the serviceName of this service subscription
     * @return serviceName as a String.
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Sets the serviceName of this service subscription
     * @param serviceName  as a String.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Names each field so logs show the full state, with null fields included as they stand.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("responseElementType", responseElementType)
                .append("subscriptionExpiration", subscriptionExpiration).append("externalId", externalId).append("model", model)
                .append("id", id).append("serviceName", serviceName).toString();
    }

    /**
     * Hashes the same six fields compared in equals, keeping equal subscriptions on equal hash
     * codes; keep both lists in step.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(model).append(responseElementType)
                .append(subscriptionExpiration).append(externalId)
                .append(serviceName).toHashCode();
    }

    /**
     * Value equality over all six fields; any subclass instance with the same values also counts
     * as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ServiceSubscription)) {
            return false;
        }
        ServiceSubscription castOther = (ServiceSubscription) obj;
        return new EqualsBuilder().append(id, castOther.id)
                .append(model, castOther.model).append(responseElementType, castOther.responseElementType)
                .append(subscriptionExpiration, castOther.subscriptionExpiration)
                .append(externalId, castOther.externalId).append(serviceName, castOther.serviceName).isEquals();
    }


}
