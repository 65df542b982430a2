/*
 * Holds one video entry's fields as read from and written to JSON by
 * UniqueVideo$$JsonObjectMapper. It has plain getters and setters, case-insensitive lookups by
 * name into the attachment and extra-field lists, and value-based equality. List fields start as
 * null, which the mapper treats as absent and leaves out of its output, while the three primitive
 * fields default to false or zero.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.Group;

public class UniqueVideo implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean isSecured;
    /**
     * The list setters store the passed list itself, so later changes the caller makes to that
     * list show through here.
     */
    private List<AttachmentModel> attachments = null;
    private List<EncodingModel> encodings = null;
    private String externalId;
    private String responseElementType;
    private String simultaneousViewsLimit;
    private String removalDate;
    private List<ExtraField> extrafields = null;
    private long pricingMatrixId;
    private String definition;
    private List<Group> securityGroups = null;
    private String discountId;
    private int status;

    public boolean isIsSecured() {
        return isSecured;
    }

    public void setIsSecured(boolean isSecured) {
        this.isSecured = isSecured;
    }

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Scans attachments in order and returns the value of the first whose name equals key ignoring
     * case; for example, key "poster" matches a name "POSTER". It returns null when the list is
     * null or nothing matches. key must be non-null because equalsIgnoreCase is called on it.
     */
    public String getAttachment(String key) {
        String ret = null;
        if (attachments != null) {
            for (AttachmentModel attachmentModel : attachments) {
                if (key.equalsIgnoreCase(attachmentModel.getName())) {
                    return attachmentModel.getValue();
                }
            }
        }
        return ret;
    }

    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public List<EncodingModel> getEncodings() {
        return encodings;
    }

    public void setEncodings(List<EncodingModel> encodings) {
        this.encodings = encodings;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public String getSimultaneousViewsLimit() {
        return simultaneousViewsLimit;
    }

    public void setSimultaneousViewsLimit(String simultaneousViewsLimit) {
        this.simultaneousViewsLimit = simultaneousViewsLimit;
    }

    public String getRemovalDate() {
        return removalDate;
    }

    public void setRemovalDate(String removalDate) {
        this.removalDate = removalDate;
    }

    public List<ExtraField> getExtrafields() {
        return extrafields;
    }

    /**
     * Matches on the enum constant's declared name, compared ignoring case by the String overload;
     * extraFieldType must be non-null.
     */
    public ExtraField getExtraField(ExtraField.ExtraFieldType extraFieldType) {
        return getExtraField(extraFieldType.name());
    }

    /**
     * Same scan as getAttachment, but returns the whole first matching ExtraField rather than a
     * value, or null when none matches.
     */
    public ExtraField getExtraField(String key) {
        ExtraField ret = null;
        if (extrafields != null) {
            for (ExtraField extraField : extrafields) {
                if (key.equalsIgnoreCase(extraField.getName())) {
                    return extraField;
                }
            }
        }
        return ret;
    }

    public void setExtrafields(List<ExtraField> extrafields) {
        this.extrafields = extrafields;
    }

    public long getPricingMatrixId() {
        return pricingMatrixId;
    }

    public void setPricingMatrixId(long pricingMatrixId) {
        this.pricingMatrixId = pricingMatrixId;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public List<Group> getSecurityGroups() {
        return securityGroups;
    }

    public void setSecurityGroups(List<Group> securityGroups) {
        this.securityGroups = securityGroups;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("isSecured", isSecured).append("attachments", attachments).append("encodings", encodings).append("externalId", externalId).append("responseElementType", responseElementType).append("simultaneousViewsLimit", simultaneousViewsLimit).append("removalDate", removalDate).append("extrafields", extrafields).append("pricingMatrixId", pricingMatrixId).append("definition", definition).append("securityGroups", securityGroups).append("discountId", discountId).append("status", status).toString();
    }

    @Override
    public int hashCode() {
        // Appends the same thirteen fields that equals compares, so instances that are equal also
        // produce equal hashes.
        return new HashCodeBuilder().append(securityGroups).append(definition).append(status).append(responseElementType).append(externalId).append(extrafields).append(pricingMatrixId).append(encodings).append(removalDate).append(simultaneousViewsLimit).append(attachments).append(discountId).append(isSecured).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Subclass instances pass this instanceof test, so a subclass can compare equal to a
        // UniqueVideo on these fields alone.
        if ((other instanceof UniqueVideo) == false) {
            return false;
        }
        UniqueVideo rhs = ((UniqueVideo) other);
        // Lists are compared as wholes, so the same elements in a different order make two videos
        // unequal.
        return new EqualsBuilder().append(securityGroups, rhs.securityGroups).append(definition, rhs.definition).append(status, rhs.status).append(responseElementType, rhs.responseElementType).append(externalId, rhs.externalId).append(extrafields, rhs.extrafields).append(pricingMatrixId, rhs.pricingMatrixId).append(encodings, rhs.encodings).append(removalDate, rhs.removalDate).append(simultaneousViewsLimit, rhs.simultaneousViewsLimit).append(attachments, rhs.attachments).append(discountId, rhs.discountId).append(isSecured, rhs.isSecured).isEquals();
    }
}
