/*
 * Holds one service record as plain properties, filled by its JSON mapper through the setters and
 * read back through the getters. Setters store values as given, and getters return the stored
 * value itself. toString, hashCode and equals each cover all fourteen instance fields. It can be
 * written with Java serialization.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsHelper;
import org.a.a.a.a.HashHelper;
import org.a.a.a.a.StringHelper;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public class Service implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes earlier serialized forms fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    private double quotaSizeGB;
    /**
     * List fields start null rather than empty, and the mapper also stores null for an absent or
     * non-array value, so callers must check before iterating.
     */
    private List<AttachmentModel> attachments = null;
    private String description;
    private String externalId;
    private List<Object> serviceCatalogFolders = null;
    private String responseElementType;
    /**
     * Stored as text rather than a number, matching how the mapper reads and writes it.
     */
    private String simultaneousViewsLimit;
    private double price;
    private List<Object> servicePlanReferenceList = null;
    private String name;
    private List<ExtraField> extrafields = null;
    private String model;
    /**
     * A primitive, so a missing id is indistinguishable from an id of 0.
     */
    private int id;
    private String storeProductReferenceId;

    public double getQuotaSizeGB() {
        return quotaSizeGB;
    }

    public void setQuotaSizeGB(double quotaSizeGB) {
        this.quotaSizeGB = quotaSizeGB;
    }

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show through
     * the getter and are reflected in equals and hashCode.
     */
    public void setAttachments(List<AttachmentModel> attachments) {
        this.attachments = attachments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public List<Object> getServiceCatalogFolders() {
        return serviceCatalogFolders;
    }

    public void setServiceCatalogFolders(List<Object> serviceCatalogFolders) {
        this.serviceCatalogFolders = serviceCatalogFolders;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<Object> getServicePlanReferenceList() {
        return servicePlanReferenceList;
    }

    public void setServicePlanReferenceList(List<Object> servicePlanReferenceList) {
        this.servicePlanReferenceList = servicePlanReferenceList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ExtraField> getExtrafields() {
        return extrafields;
    }

    public void setExtrafields(List<ExtraField> extrafields) {
        this.extrafields = extrafields;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoreProductReferenceId() {
        return storeProductReferenceId;
    }

    public void setStoreProductReferenceId(String storeProductReferenceId) {
        this.storeProductReferenceId = storeProductReferenceId;
    }

    @Override
    public String toString() {
        // Appends every field by name, nested lists included, so the output grows with the list
        // contents.
        return new StringHelper(this)
                .append("quotaSizeGB", quotaSizeGB)
                .append("attachments", attachments)
                .append("description", description)
                .append("externalId", externalId)
                .append("serviceCatalogFolders", serviceCatalogFolders)
                .append("responseElementType", responseElementType)
                .append("simultaneousViewsLimit", simultaneousViewsLimit)
                .append("price", price)
                .append("servicePlanReferenceList", servicePlanReferenceList)
                .append("name", name)
                .append("extrafields", extrafields)
                .append("model", model)
                .append("id", id)
                .append("storeProductReferenceId", storeProductReferenceId)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the same fourteen fields as equals so that equal Services hash alike; a new field
        // must go into both. Because every field is mutable, changing one alters the hash, so an
        // instance should not be changed while it is a key in a hash-based collection.
        return new HashHelper()
                .append(model)
                .append(serviceCatalogFolders)
                .append(storeProductReferenceId)
                .append(responseElementType)
                .append(servicePlanReferenceList)
                .append(externalId)
                .append(extrafields)
                .append(id)
                .append(price)
                .append(description)
                .append(name)
                .append(simultaneousViewsLimit)
                .append(attachments)
                .append(quotaSizeGB)
                .result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Rejects null and non-Service values; an instance of a subclass passes this check and is
        // compared only on the fields below.
        if (!(other instanceof Service)) {
            return false;
        }
        Service rhs = ((Service) other);
        return new EqualsHelper()
                .append(model, rhs.model)
                .append(serviceCatalogFolders, rhs.serviceCatalogFolders)
                .append(storeProductReferenceId, rhs.storeProductReferenceId)
                .append(responseElementType, rhs.responseElementType)
                .append(servicePlanReferenceList, rhs.servicePlanReferenceList)
                .append(externalId, rhs.externalId)
                .append(extrafields, rhs.extrafields)
                .append(id, rhs.id)
                .append(price, rhs.price)
                .append(description, rhs.description)
                .append(name, rhs.name)
                .append(simultaneousViewsLimit, rhs.simultaneousViewsLimit)
                .append(attachments, rhs.attachments)
                .append(quotaSizeGB, rhs.quotaSizeGB)
                .isEqual;
    }

}
