/*
 * Groups the external identifiers and pricing references for an item. toString uses the Apache
 * Commons ToStringBuilder and appends the Object.toString output first. equals and hashCode fall
 * through to Object, so equality is identity.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class MediaIds implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private String externalId;
    private String assetExternalId;
    private String discountId;
    /**
     * A primitive, so it is 0 when never set, unlike the string fields, which stay null.
     */
    private long pricingMatrixId;

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getAssetExternalId() {
        return assetExternalId;
    }

    public void setAssetExternalId(String assetExternalId) {
        this.assetExternalId = assetExternalId;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public long getPricingMatrixId() {
        return pricingMatrixId;
    }

    public void setPricingMatrixId(long pricingMatrixId) {
        this.pricingMatrixId = pricingMatrixId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append(super.toString())
                .append("externalId", externalId)
                .append("assetExternalId", assetExternalId)
                .append("discountId", discountId)
                .append("pricingMatrixId", pricingMatrixId)
                .toString();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaIds)) {
            return false;
        }
        // super is Object, so after the identity check above this always returns false; the
        // instanceof test does not change the result.
        return super.equals(obj);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the four fields as they are; the strings are immutable, so the copy
        // can be changed independently.
        return super.clone();
    }
}
