/*
 * Holds one discount as received from the service: its name, description, identifiers, a discount
 * type kept as raw text, and lists of attachments, pricing options, percentage options and
 * validity periods, on top of what GenericResponseModel carries. The nested DiscountType enum
 * turns the raw type text into a constant and falls back to none. Equality, hash code and text
 * form are built with Apache Commons Lang builders over the nine fields declared here.
 */
package tv.lanvino.com.androidrightvsdk.models.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;

public class Discount extends GenericResponseModel implements Serializable {

    /**
     * Typed form of the discountType string; none stands for a missing or unrecognised value.
     */
    public enum DiscountType {
        fixed /*por los importe fijos*/, percentage /*por los importe por porcentaje*/, none /*por un caso de error*/;

        /**
         * Lowercases the text and looks it up by constant name, so "FIXED" and "Fixed" both give
         * fixed. Null or empty text, and any name with no matching constant such as "bogus", give
         * none instead of an exception.
         */
        public static DiscountType getDiscountType(String type) {
            DiscountType discountType = none;

            if (!TextUtils.isEmpty(type)) {
                try {
                    // valueOf throws IllegalArgumentException for an unknown name; the empty catch
                    // leaves the none default in place.
                    discountType = DiscountType.valueOf(type.toLowerCase());
                } catch (Exception ignored) {
                }
            }

            return discountType;
        }
    }

    private String responseElementType;

    /**
     * The lists start as null rather than empty, and the JSON mapper also sets them to null when
     * the key holds no array, so callers must check for null before iterating.
     */
    private List<AttachmentModel> attachments = null;

    private List<PricingOption> pricingOptions = null;

    private String name;

    private String externalId;

    private String description;

    /**
     * Kept as the raw string from JSON; DiscountType.getDiscountType turns it into a constant.
     */
    private String discountType;

    private List<ValidityTimePeriod> validityTimePeriods = null;

    private List<PercentageDiscountedOption> percentageDiscountedOptions = null;

    /**
     * Declared explicitly so Java serialization uses this value instead of computing one from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public List<PricingOption> getPricingOptions() {
        return pricingOptions;
    }

    public void setPricingOptions(List<PricingOption> pricingOptions) {
        this.pricingOptions = pricingOptions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public List<ValidityTimePeriod> getValidityTimePeriods() {
        return validityTimePeriods;
    }

    public void setValidityTimePeriods(List<ValidityTimePeriod> validityTimePeriods) {
        this.validityTimePeriods = validityTimePeriods;
    }

    public List<PercentageDiscountedOption> getPercentageDiscountedOptions() {
        return percentageDiscountedOptions;
    }

    public void setPercentageDiscountedOptions(List<PercentageDiscountedOption> percentageDiscountedOptions) {
        this.percentageDiscountedOptions = percentageDiscountedOptions;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so the element types decide how nested items
        // appear.
        return new ToStringBuilder(this).append("responseElementType", responseElementType).append("attachments", attachments).append("pricingOptions", pricingOptions).append("name", name).append("externalId", externalId).append("description", description).append("discountType", discountType).append("validityTimePeriods", validityTimePeriods).append("percentageDiscountedOptions", percentageDiscountedOptions).toString();
    }

    @Override
    public int hashCode() {
        // Built from the same nine fields as equals, so equal discounts give equal hashes. Lists
        // count by their elements and their order, and no GenericResponseModel field is included.
        return new HashCodeBuilder().append(discountType).append(description).append(responseElementType).append(name).append(attachments).append(validityTimePeriods).append(pricingOptions).append(externalId).append(percentageDiscountedOptions).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null or any other type is unequal. Because instanceof is used, an instance of a subclass
        // can equal a Discount.
        if ((other instanceof Discount) == false) {
            return false;
        }
        Discount rhs = ((Discount) other);
        return new EqualsBuilder().append(discountType, rhs.discountType).append(description, rhs.description).append(responseElementType, rhs.responseElementType).append(name, rhs.name).append(attachments, rhs.attachments).append(validityTimePeriods, rhs.validityTimePeriods).append(pricingOptions, rhs.pricingOptions).append(externalId, rhs.externalId).append(percentageDiscountedOptions, rhs.percentageDiscountedOptions).isEquals();
    }

}
