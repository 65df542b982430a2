/*
 * Holds one subscription to a service plan: the plan itself, a service, a store type string and
 * four dates stored as long values. The JSON mapper fills it through its setters and reads it
 * through its getters. equals, hashCode and toString each use only some of the fields.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class ServicePlanSubscriptionInfo implements Serializable {

    /**
     * Dates hold whatever number the JSON carried and stay 0 when the key is absent.
     */
    private long startDate;
    private ServicePlan servicePlan;
    private long removalRequestDate;
    private String storeType;
    private Service service;
    private long activationDate;
    private long expirationDate;
    private final static long serialVersionUID = 1L;

    public ServicePlan getServicePlan() {
        return servicePlan;
    }

    public void setServicePlan(ServicePlan servicePlan) {
        this.servicePlan = servicePlan;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getRemovalRequestDate() {
        return removalRequestDate;
    }

    public void setRemovalRequestDate(long removalRequestDate) {
        this.removalRequestDate = removalRequestDate;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public Service getService() {
        return service;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public long getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(long activationDate) {
        this.activationDate = activationDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String toString() {
        // Only storeType, service, activationDate and expirationDate are passed to c. startDate,
        // servicePlan and removalRequestDate are not.
        return new c(this).a("storeType", storeType).a("service", service).a("activationDate", activationDate).a("expirationDate", expirationDate).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. A field added here must also be compared in equals,
        // or equal subscriptions could hash differently.
        return new b_2().a(expirationDate).a(service).a(storeType).a(activationDate).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof ServicePlanSubscriptionInfo) == false) {
            return false;
        }
        ServicePlanSubscriptionInfo rhs = ((ServicePlanSubscriptionInfo) other);
        // expirationDate, service, storeType and activationDate are compared with rhs. startDate,
        // servicePlan and removalRequestDate are not passed to a_2.
        return new a_2().a(expirationDate, rhs.expirationDate).a(service, rhs.service).a(storeType, rhs.storeType).a(activationDate, rhs.activationDate).a;
    }

}
