/*
 * Holds one item of a unified list response: plain properties on top of those inherited from
 * GenericResponseModel, filled by its JSON mapper through the setters. Two lookup helpers search
 * the attachments and extra-field lists by name, and equals, hashCode and toString are built field
 * by field over this class's own properties only.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.Group;

public class UnifiedResponseModel extends GenericResponseModel implements Serializable
{

    /**
     * Primitive fields default to false and 0 when the JSON omits them, while the lists start as
     * null rather than empty.
     */
    private boolean isSecured;
    private List<AttachmentModel> attachments = null;
    private String description;
    private String externalId;
    private String responseElementType;
    private String name;
    private List<ExtraField> extraFields = null;
    private List<Group> securityGroups = null;
    private String template;
    private long id;
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private final static long serialVersionUID = 1L;

    public String getTemplate()
    {
        return template;
    }

    public void setTemplate(String template)
    {
        this.template = template;
    }

    /**
     * 
     * @return
     *     The isSecured
     */
    public boolean isIsSecured() {
        return isSecured;
    }

    /**
     * 
     * @param isSecured
     *     The isSecured
     */
    public void setIsSecured(boolean isSecured) {
        this.isSecured = isSecured;
    }

    /**
     * 
     * @return
     *     The attachments
     */
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * 
     * @param attachments
     *     The attachments
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    /**
     * Returns the value of the first attachment whose name equals attachmentName ignoring case, or
     * null when the list is null or nothing matches; for example "Poster" matches an attachment
     * named "poster". attachmentName must not be null, since equalsIgnoreCase is called on it.
     */
    public String getAttachment(String attachmentName){
        if(attachments != null) {
            for (AttachmentModel model : attachments) {
                if (attachmentName.equalsIgnoreCase(model.getName())) {
                    return model.getValue();
                }
            }
        }
        return null;
    }


    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The externalId
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * 
     * @param externalId
     *     The externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * 
     * @return
     *     The responseElementType
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * 
     * @param responseElementType
     *     The responseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The extrafields
     */
    public List<ExtraField> getExtraFields() {
        return extraFields;
    }

    public ExtraField getExtraField(ExtraField.ExtraFieldType type)
    {
       // Looks up by the enum constant's name, so the match against field names is
       // case-insensitive as in the String overload.
       return getExtraField(type.name());
    }

    /**
     * Returns the first extra field whose name equals fieldName ignoring case, or null when the
     * list is null or nothing matches; fieldName must not be null. The returned object is the one
     * held in the list, so changes to it show in this model.
     */
    public ExtraField getExtraField(String fieldName)
    {
        if(extraFields != null)
        {
            for(ExtraField field : extraFields)
            {
                if(fieldName.equalsIgnoreCase(field.getName()))
                {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * 
     * @param extraFields
     *     The extrafields
     */
    public void setExtraFields(List<ExtraField> extraFields) {
        this.extraFields = extraFields;
    }

    /**
     * 
     * @return
     *     The securityGroups
     */
    public List<Group> getSecurityGroups() {
        return securityGroups;
    }

    /**
     * 
     * @param securityGroups
     *     The securityGroups
     */
    public void setSecurityGroups(List<Group> securityGroups) {
        this.securityGroups = securityGroups;
    }

    /**
     * 
     * @return
     *     The id
     */
    public long getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Reads fields directly, so inherited GenericResponseModel state is not part of the text.
        return new ToStringBuilder(this).append("isSecured", isSecured).append("attachments", attachments).append("description", description).append("externalId", externalId).append("responseElementType", responseElementType).append("name", name).append("extrafields", extraFields).append("securityGroups", securityGroups).append("template", template).append("id", id).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, only in a different order, which keeps
        // equal models at equal hash codes.
        return new HashCodeBuilder().append(securityGroups).append(responseElementType).append(externalId).append(extraFields).append(id).append(description).append(template).append(name).append(attachments).append(isSecured).toHashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also accepts subclass instances, and a null argument fails this check and
        // returns false.
        if ((o instanceof UnifiedResponseModel) == false) {
            return false;
        }
        UnifiedResponseModel rhs = ((UnifiedResponseModel) o);
        // Inherited GenericResponseModel fields are not compared, so two models that differ only
        // there count as equal.
        return new EqualsBuilder().append(securityGroups, rhs.securityGroups).append(responseElementType, rhs.responseElementType).append(externalId, rhs.externalId).append(extraFields, rhs.extraFields).append(id, rhs.id).append(template, rhs.template).append(description, rhs.description).append(name, rhs.name).append(attachments, rhs.attachments).append(isSecured, rhs.isSecured).isEquals();
    }

}
