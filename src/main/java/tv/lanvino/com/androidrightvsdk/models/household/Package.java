/*
 * Serializable data holder for a package: id, price, name, description, external and store
 * references, response element type, a list of extra fields, and an untyped list of service plan
 * references. Package$$JsonObjectMapper fills it through the setters. toString, hashCode and
 * equals are built with Apache Commons Lang builders over all nine fields.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public class Package implements Serializable {

    private static final long serialVersionUID = 1L;
    private String responseElementType;
    private double price;
    /**
     * List<Object> rather than a model type: elements hold whatever LoganSquare's Object mapper
     * produced. Both lists start as null so that "absent" stays different from "empty".
     */
    private List<Object> servicePlanReferenceList = null;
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

    @Override
    public String toString() {

        // ToStringBuilder prints the class name and identity hash, then each field as name=value
        // in this order.
        return new ToStringBuilder(this)

                .append("responseElementType", responseElementType)
                .append("price", price)
                .append("servicePlanReferenceList", servicePlanReferenceList)
                .append("name", name)
                .append("extrafields", extrafields)
                .append("description", description)
                .append("externalId", externalId)
                .append("id", id)
                .append("storeProductReferenceId", storeProductReferenceId)
                .toString();

    }

    @Override
    public int hashCode() {

        // HashCodeBuilder with its default seeds takes the doubleToLongBits form of price. Lists
        // add their own hashCode, so element order and element hashCode matter. The field set must
        // match equals.
        return new HashCodeBuilder()

                .append(id)
                .append(price)
                .append(storeProductReferenceId)
                .append(description)
                .append(responseElementType)
                .append(name)
                .append(servicePlanReferenceList)
                .append(externalId)
                .append(extrafields)
                .toHashCode();

    }

    @Override
    public boolean equals(Object o) {

        // Identity shortcut first; instanceof then rejects null and other types but admits
        // subclasses.
        if (o == this) return true;
        if (!(o instanceof Package)) return false;

        Package rhs = (Package) o;

        // EqualsBuilder compares price by doubleToLongBits, so NaN equals NaN but 0.0 differs from
        // -0.0. Lists and strings are compared with equals, so list order counts.
        return new EqualsBuilder()

                .append(id, rhs.id)
                .append(price, rhs.price)
                .append(storeProductReferenceId, rhs.storeProductReferenceId)
                .append(description, rhs.description)
                .append(responseElementType, rhs.responseElementType)
                .append(name, rhs.name)
                .append(servicePlanReferenceList, rhs.servicePlanReferenceList)
                .append(externalId, rhs.externalId)
                .append(extrafields, rhs.extrafields)
                .isEquals();

    }
}
