/*
 * Serializable data holder for a channel package: its id, price, name, description, external and
 * store references, response element type, and two lists of service plan references and extra
 * fields. ChannelPackage$$JsonObjectMapper fills it through the setters and reads it back through
 * the getters. toString, hashCode and equals each pass every one of the nine fields to a
 * builder-style chain.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public class ChannelPackage implements Serializable {

    /**
     * Fixed at 1, so Java serialization keeps accepting older streams only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String responseElementType;
    private double price;
    /**
     * Both lists start as null, not empty. The JSON mapper keeps that distinction: a missing or
     * non-array value leaves the list null.
     */
    private List<ServicePlanReference> servicePlanReferenceList = null;
    private String name;
    private List<ExtraField> extrafields = null;
    private String description;
    private String externalId;
    private long id;
    private String storeProductReferenceId;

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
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

    /**
     * Stores the given list reference as it is, so later changes the caller makes to that list
     * show through this object.
     */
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStoreProductReferenceId() {
        return storeProductReferenceId;
    }

    public void setStoreProductReferenceId(String storeProductReferenceId) {
        this.storeProductReferenceId = storeProductReferenceId;
    }

    /**
     * Lists all nine fields by name in declaration order.
     */
    @Override
    public String toString() {

        return new c(this)

                .a("responseElementType", responseElementType)
                .a("price", price)
                .a("servicePlanReferenceList", servicePlanReferenceList)
                .a("name", name)
                .a("extrafields", extrafields)
                .a("description", description)
                .a("externalId", externalId)
                .a("id", id)
                .a("storeProductReferenceId", storeProductReferenceId)
                .toString();

    }

    /**
     * Feeds the same nine fields, in the same order as equals. Any field added to one method must
     * also be added to the other, or the hashCode and equals contract breaks.
     */
    @Override
    public int hashCode() {

        return new b_2()

                .a(id)
                .a(price)
                .a(storeProductReferenceId)
                .a(description)
                .a(responseElementType)
                .a(name)
                .a(servicePlanReferenceList)
                .a(externalId)
                .a(extrafields)
                .a;

    }

    @Override
    public boolean equals(Object o) {

        // An identity match returns at once. instanceof is false for null, so null is never equal,
        // while subclasses pass the type check.
        if (o == this) return true;
        if (!(o instanceof ChannelPackage)) return false;

        ChannelPackage rhs = (ChannelPackage) o;

        // Each field is paired with the same field of rhs, and the chain's final a value is the
        // result.
        return new a_2()

                .a(id, rhs.id)
                .a(price, rhs.price)
                .a(storeProductReferenceId, rhs.storeProductReferenceId)
                .a(description, rhs.description)
                .a(responseElementType, rhs.responseElementType)
                .a(name, rhs.name)
                .a(servicePlanReferenceList, rhs.servicePlanReferenceList)
                .a(externalId, rhs.externalId)
                .a(extrafields, rhs.extrafields)
                .a;

    }
}
