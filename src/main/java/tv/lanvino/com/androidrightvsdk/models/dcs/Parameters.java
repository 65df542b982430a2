/*
 * Holds ten request settings as plain nullable properties: eight strings and two Booleans, where
 * null means the value was never set. The matching JSON mapper fills and reads them under
 * snake_case keys. equals, hashCode and toString are built with Apache Commons Lang builders over
 * all ten fields. Two instances with the same contents therefore compare equal and hash alike, and
 * stay usable as set members or map keys as long as they are not changed afterwards. It is
 * Serializable with a fixed version id.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Parameters implements Serializable
{

    /**
     * A fixed id keeps earlier serialized forms readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String type;
    private String maxPrLevel;
    /**
     * Boxed so an absent value can be told apart from false. The mapper writes it only when it is
     * non-null.
     */
    private Boolean subscription;
    private Boolean filterViewedContent;
    /**
     * Kept as text. A JSON number such as 20 arrives here through getValueAsString as the string
     * "20" and is written back as a quoted "20".
     */
    private String maxResults;
    private String services;
    private String blend;
    private String params;
    private String client;
    private String quality;

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The maxPrLevel
     */
    public String getMaxPrLevel() {
        return maxPrLevel;
    }

    /**
     * 
     * @param maxPrLevel
     *     The max_pr_level
     */
    public void setMaxPrLevel(String maxPrLevel) {
        this.maxPrLevel = maxPrLevel;
    }

    /**
     * 
     * @return
     *     The subscription
     */
    public Boolean getSubscription() {
        return subscription;
    }

    /**
     * 
     * @param subscription
     *     The subscription
     */
    public void setSubscription(Boolean subscription) {
        this.subscription = subscription;
    }

    /**
     * 
     * @return
     *     The filterViewedContent
     */
    public Boolean getFilterViewedContent() {
        return filterViewedContent;
    }

    /**
     * 
     * @param filterViewedContent
     *     The filter_viewed_content
     */
    public void setFilterViewedContent(Boolean filterViewedContent) {
        this.filterViewedContent = filterViewedContent;
    }

    /**
     * 
     * @return
     *     The maxResults
     */
    public String getMaxResults() {
        return maxResults;
    }

    /**
     * 
     * @param maxResults
     *     The max_results
     */
    public void setMaxResults(String maxResults) {
        this.maxResults = maxResults;
    }

    /**
     * 
     * @return
     *     The services
     */
    public String getServices() {
        return services;
    }

    /**
     * 
     * @param services
     *     The services
     */
    public void setServices(String services) {
        this.services = services;
    }

    /**
     * 
     * @return
     *     The blend
     */
    public String getBlend() {
        return blend;
    }

    /**
     * 
     * @param blend
     *     The blend
     */
    public void setBlend(String blend) {
        this.blend = blend;
    }

    /**
     * 
     * @return
     *     The params
     */
    public String getParams() {
        return params;
    }

    /**
     * 
     * @param params
     *     The params
     */
    public void setParams(String params) {
        this.params = params;
    }

    /**
     * 
     * @return
     *     The client
     */
    public String getClient() {
        return client;
    }

    /**
     * 
     * @param client
     *     The client
     */
    public void setClient(String client) {
        this.client = client;
    }

    /**
     * 
     * @return
     *     The quality
     */
    public String getQuality() {
        return quality;
    }

    /**
     * 
     * @param quality
     *     The quality
     */
    public void setQuality(String quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("type", type).append("subscription", subscription).append("maxPrLevel", maxPrLevel).append("filterViewedContent", filterViewedContent).append("maxResults", maxResults).append("services", services).append("blend", blend).append("params", params).append("client", client).append("quality", quality).toString();
    }

    @Override
    public int hashCode() {
        // Folds in the same ten fields that equals compares, so equal instances always get equal
        // hash codes. Changing the append order alters hash values but not correctness, as long as
        // both methods keep the same field set.
        return new HashCodeBuilder().append(services).append(filterViewedContent).append(client).append(subscription).append(blend).append(params).append(maxPrLevel).append(type).append(maxResults).append(quality).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut: an object always equals itself without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so comparing with null returns false. An instance of a
        // subclass can still compare equal.
        if ((other instanceof Parameters) == false) {
            return false;
        }
        Parameters rhs = ((Parameters) other);
        // Each pair is compared with null-safe equality, so two instances whose fields are all
        // null are equal, and a null field equals only another null.
        return new EqualsBuilder().append(services, rhs.services).append(filterViewedContent, rhs.filterViewedContent).append(client, rhs.client).append(subscription, rhs.subscription).append(blend, rhs.blend).append(params, rhs.params).append(maxPrLevel, rhs.maxPrLevel).append(type, rhs.type).append(maxResults, rhs.maxResults).append(quality, rhs.quality).isEquals();
    }

}
