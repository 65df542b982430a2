/*
 * Holds the fields of one household service as a Serializable bean with plain getters and setters.
 * Numeric fields start at zero and list fields start as null, and the JSON mapper treats a null
 * list as absent, not as empty. toString, hashCode and equals each pass all fourteen data fields
 * to helper objects through chained calls.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public class Service implements Serializable {
    /**
     * Changing this value makes Java serialization reject instances written with the old value, so
     * keep it fixed unless the serialized form is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * As a primitive double, an unset quota reads as 0.0 and the mapper always writes it.
     */
    private double quotaSizeGB;
    /**
     * Null and an empty list mean different things here: the mapper omits a null list when writing
     * but writes an empty one as [].
     */
    private List<AttachmentModel> attachments = null;
    private String description;
    private String externalId;
    private List<ServiceCatalogFolder> serviceCatalogFolders = null;
    private String responseElementType;
    /**
     * Held as a String even though the mapper may read a JSON number into it; callers needing a
     * count must parse it themselves.
     */
    private String simultaneousViewsLimit;
    private double price;
    private List<ServicePlanReference> servicePlanReferenceList = null;
    private String name;
    private List<ExtraField> extrafields = null;
    private String model;
    /**
     * Zero is both the default and a possible id, so an unset id cannot be told apart from id 0.
     */
    private long id;
    private String storeProductReferenceId;

    public double getQuotaSizeGB() {
        return quotaSizeGB;
    }

    public void setQuotaSizeGB(double quotaSizeGB) {
        this.quotaSizeGB = quotaSizeGB;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this Service and its
     * hashCode.
     */
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the caller's reference without copying, so the caller and this object share the list
     * afterwards.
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

    public List<ServiceCatalogFolder> getServiceCatalogFolders() {
        return serviceCatalogFolders;
    }

    public void setServiceCatalogFolders(List<ServiceCatalogFolder> serviceCatalogFolders) {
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

    public List<ServicePlanReference> getServicePlanReferenceList() {
        return servicePlanReferenceList;
    }

    public void setServicePlanReferenceList(List<ServicePlanReference> servicePlanReferenceList) {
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

    public long  getId() {
        return id;
    }

    public void setId(long  id) {
        this.id = id;
    }

    public String getStoreProductReferenceId() {
        return storeProductReferenceId;
    }

    public void setStoreProductReferenceId(String storeProductReferenceId) {
        this.storeProductReferenceId = storeProductReferenceId;
    }



    /**
     * Lists all fourteen data fields by name in declaration order; serialVersionUID is not
     * included.
     */
    @Override
    public String toString() {
        return new c(this).
                a("quotaSizeGB", quotaSizeGB).
                a("attachments", attachments).
                a("description", description).
                a("externalId", externalId).
                a("serviceCatalogFolders", serviceCatalogFolders).
                a("responseElementType", responseElementType).
                a("simultaneousViewsLimit", simultaneousViewsLimit).
                a("price", price).
                a("servicePlanReferenceList", servicePlanReferenceList).
                a("name", name).
                a("extrafields", extrafields).
                a("model", model).
                a("id", id).
                a("storeProductReferenceId", storeProductReferenceId).
                toString();
    }

    /**
     * Uses the same fourteen fields as equals, in the same order; a field added to one method must
     * be added to the other, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        return new b_2().
                a(model).
                a(serviceCatalogFolders).
                a(storeProductReferenceId).
                a(responseElementType).
                a(servicePlanReferenceList).
                a(externalId).
                a(extrafields).
                a(id).
                a(price).
                a(description).
                a(name).
                a(simultaneousViewsLimit).
                a(attachments).
                a(quotaSizeGB).
                a;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short cut: an object always equals itself without comparing its fields.
        if (obj == this) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false; it is true for subclasses,
        // so a subclass instance can compare equal to a plain Service.
        if (!(obj instanceof Service)) {
            return false;
        }

        Service rhs = (Service) obj;

        // Passes each field of this object together with the same field of rhs, so two services
        // are compared across all fourteen data fields.
        return new a_2().
                a(model, rhs.model).
                a(serviceCatalogFolders, rhs.serviceCatalogFolders).
                a(storeProductReferenceId, rhs.storeProductReferenceId).
                a(responseElementType, rhs.responseElementType).
                a(servicePlanReferenceList, rhs.servicePlanReferenceList).
                a(externalId, rhs.externalId).
                a(extrafields, rhs.extrafields).
                a(id, rhs.id).
                a(price, rhs.price).
                a(description, rhs.description).
                a(name, rhs.name).
                a(simultaneousViewsLimit, rhs.simultaneousViewsLimit).
                a(attachments, rhs.attachments).
                a(quotaSizeGB, rhs.quotaSizeGB).
                a;

    }

}
