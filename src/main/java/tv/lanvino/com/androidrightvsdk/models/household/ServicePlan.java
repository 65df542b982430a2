/*
 * Holds the data for one service plan: dates as long values, option and text fields as strings, a
 * price, and lists of extra fields, attachments, channel packages, bouquets and services. It is a
 * plain bean whose setters store what they are given, so the JSON mapper fills it field by field
 * and reads it back through the getters. toString, hashCode and equals each work from a chosen
 * subset of the fields, not from all of them.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

public class ServicePlan implements Serializable {

    /**
     * Dates are plain long values. They stay 0 when the JSON leaves them out, and parsing also
     * turns a JSON null into 0.
     */
    private long activationDate;
    private String activationOption;
    private long removalDate;
    private String servicePlanOption;
    private int consumptionDurationInDays;
    private boolean excludedFromSelfService;
    private String description;
    private String externalId;
    private double price;
    private String name;
    /**
     * The five lists start as null. Setters store the given list reference and getters return it
     * directly, so a change made through a returned list shows up in this plan.
     */
    private List<ExtraField> extrafields = null;
    private List<AttachmentModel> attachments = null;
    private List<ChannelPackage> channelPackages = null;
    private List<Object> bouquets = null;
    private List<Service> services = null;
    private long fixedEndDate;
    private String storeProductReferenceId;
    /**
     * Java serialization checks this value when reading an instance back. Keeping it at 1 declares
     * every stored form of this class compatible.
     */
    private final static long serialVersionUID = 1L;

    public long getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(long activationDate) {
        this.activationDate = activationDate;
    }

    public String getActivationOption() {
        return activationOption;
    }

    public void setActivationOption(String activationOption) {
        this.activationOption = activationOption;
    }

    public long getRemovalDate() {
        return removalDate;
    }

    public void setRemovalDate(long removalDate) {
        this.removalDate = removalDate;
    }

    public long getFixedEndDate() {
        return fixedEndDate;
    }

    public void setFixedEndDate(long fixedEndDate) {
        this.fixedEndDate = fixedEndDate;
    }

    public String getServicePlanOption() {
        return servicePlanOption;
    }

    public void setServicePlanOption(String servicePlanOption) {
        this.servicePlanOption = servicePlanOption;
    }

    public int getConsumptionDurationInDays() {
        return consumptionDurationInDays;
    }

    public void setConsumptionDurationInDays(int consumptionDurationInDays) {
        this.consumptionDurationInDays = consumptionDurationInDays;
    }

    public List<ChannelPackage> getChannelPackages() {
        return channelPackages;
    }

    public void setChannelPackages(List<ChannelPackage> channelPackages) {
        this.channelPackages = channelPackages;
    }

    public List<Object> getBouquets() {
        return bouquets;
    }

    public void setBouquets(List<Object> bouquets) {
        this.bouquets = bouquets;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public boolean isExcludedFromSelfService() {
        return excludedFromSelfService;
    }

    public void setExcludedFromSelfService(boolean excludedFromSelfService) {
        this.excludedFromSelfService = excludedFromSelfService;
    }

    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public String getStoreProductReferenceId() {
        return storeProductReferenceId;
    }

    public void setStoreProductReferenceId(String storeProductReferenceId) {
        this.storeProductReferenceId = storeProductReferenceId;
    }

    @Override
    public String toString() {
        // Only attachments, description, externalId, price, name, extrafields and
        // storeProductReferenceId are passed to c. The dates, options, channel packages, bouquets
        // and services are not.
        return new c(this).a("attachments", attachments).a("description", description).a("externalId", externalId).a("price", price).a("name", name).a("extrafields", extrafields).a("storeProductReferenceId", storeProductReferenceId).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields that equals compares. Any field added here must also be
        // compared in equals, or two equal plans could get different hash codes.
        return new b_2().a(storeProductReferenceId).a(externalId).a(extrafields).a(price).a(description).a(name).a(attachments).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The instanceof test also rejects null and accepts subclasses of ServicePlan.
        if ((other instanceof ServicePlan) == false) {
            return false;
        }
        ServicePlan rhs = ((ServicePlan) other);
        // storeProductReferenceId, externalId, extrafields, price, description, name and
        // attachments are paired with rhs. activationDate, activationOption, removalDate,
        // servicePlanOption, consumptionDurationInDays, excludedFromSelfService, channelPackages,
        // bouquets, services and fixedEndDate are not passed to a_2.
        return new a_2().a(storeProductReferenceId, rhs.storeProductReferenceId).a(externalId, rhs.externalId).a(extrafields, rhs.extrafields).a(price, rhs.price).a(description, rhs.description).a(name, rhs.name).a(attachments, rhs.attachments).a;
    }

}
