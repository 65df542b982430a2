/*
 * Plain data holder for one order record: text fields such as name, type and advisories, numeric
 * ids and flags, a price and a timestamp. Each field has a getter and a setter that perform no
 * checks. Equality, hash code and text form come from Apache Commons Lang builders over all
 * fourteen fields.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class OrderModel implements Serializable {

	private static final long serialVersionUID = 1L;

    private String advisories;

    /**
     * Primitive int, so an order with no value for this field reads as 0.
     */
    private int prLevel;

    /**
     * Stored as the text received; neither this class nor its JSON mapper parses it as a date.
     */
    private String preOrderDate;

    private String prName;

    private int flags;

    private String type;

    private String responseElementType;

    private long bouquetId;

    /**
     * A double, so amounts are binary approximations, and equals compares the exact bit pattern
     * rather than allowing a tolerance.
     */
    private double price;

    private String pageExternalId;

    private String name;

    private String exTransactionId;

    private long id;

    private long timestamp;

    public String getAdvisories() {
        return advisories;
    }

    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    public String getPreOrderDate() {
        return preOrderDate;
    }

    public void setPreOrderDate(String preOrderDate) {
        this.preOrderDate = preOrderDate;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public long getBouquetId() {
        return bouquetId;
    }

    public void setBouquetId(long bouquetId) {
        this.bouquetId = bouquetId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPageExternalId() {
        return pageExternalId;
    }

    public void setPageExternalId(String pageExternalId) {
        this.pageExternalId = pageExternalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExTransactionId() {
        return exTransactionId;
    }

    public void setExTransactionId(String exTransactionId) {
        this.exTransactionId = exTransactionId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("advisories", advisories).append("prLevel", prLevel).append("preOrderDate", preOrderDate).append("prName", prName).append("flags", flags).append("type", type).append("responseElementType", responseElementType).append("bouquetId", bouquetId).append("price", price).append("pageExternalId", pageExternalId).append("name", name).append("exTransactionId", exTransactionId).append("id", id).append("timestamp", timestamp).toString();
    }

    @Override
    public int hashCode() {
        // Built from the same fourteen fields as equals, so equal orders always give equal hashes.
        return new HashCodeBuilder().append(flags).append(advisories).append(responseElementType).append(exTransactionId).append(type).append(timestamp).append(id).append(bouquetId).append(preOrderDate).append(pageExternalId).append(price).append(name).append(prName).append(prLevel).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null or any other type is unequal.
        if ((other instanceof OrderModel) == false) {
            return false;
        }
        OrderModel rhs = ((OrderModel) other);
        // Every field must match, so two orders with the same id but a different price are
        // unequal. EqualsBuilder compares the double price by its bit pattern, so two NaN prices
        // count as equal while 0.0 and -0.0 do not.
        return new EqualsBuilder().append(flags, rhs.flags).append(advisories, rhs.advisories).append(responseElementType, rhs.responseElementType).append(exTransactionId, rhs.exTransactionId).append(type, rhs.type).append(timestamp, rhs.timestamp).append(id, rhs.id).append(bouquetId, rhs.bouquetId).append(preOrderDate, rhs.preOrderDate).append(pageExternalId, rhs.pageExternalId).append(price, rhs.price).append(name, rhs.name).append(prName, rhs.prName).append(prLevel, rhs.prLevel).isEquals();
    }

}
