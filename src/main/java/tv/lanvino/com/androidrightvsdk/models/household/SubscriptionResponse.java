/*
 * Subscription reply model that adds a response element type and three lists (service, channel
 * package and service plan subscriptions) to GenericResponseModel. Its JSON mapper fills the lists
 * only from array values and sets them to null otherwise, so null means "absent" while an empty
 * list means an empty array. equals and hashCode compare only the four fields declared here; no
 * inherited field takes part.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;

public class SubscriptionResponse extends GenericResponseModel implements Serializable
{

    private final static long serialVersionUID = 1L;
    private String responseElementType;
    /**
     * Starts null, so a response without these keys keeps null rather than an empty list.
     */
    private List<ServiceSubscriptionInfoList> serviceSubscriptionInfoList = null;
    private List<ChannelPackageSubscriptionInfoList> channelPackageSubscriptionInfoList = null;
    private List<ServicePlanSubscriptionInfo> servicePlanSubscriptionInfoList = null;

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * Returns the stored list itself. Changes made through it change this object, and the mapper's
     * serialize walks this same list.
     */
    public List<ServiceSubscriptionInfoList> getServiceSubscriptionInfoList() {
        return serviceSubscriptionInfoList;
    }

    public void setServiceSubscriptionInfoList(List<ServiceSubscriptionInfoList> serviceSubscriptionInfoList) {
        // Keeps the caller's list reference; null is allowed and means the key is omitted when
        // serialized.
        this.serviceSubscriptionInfoList = serviceSubscriptionInfoList;
    }

    public List<ChannelPackageSubscriptionInfoList> getChannelPackageSubscriptionInfoList() {
        return channelPackageSubscriptionInfoList;
    }

    public void setChannelPackageSubscriptionInfoList(List<ChannelPackageSubscriptionInfoList> channelPackageSubscriptionInfoList) {
        this.channelPackageSubscriptionInfoList = channelPackageSubscriptionInfoList;
    }

    public List<ServicePlanSubscriptionInfo> getServicePlanSubscriptionInfoList() {
        return servicePlanSubscriptionInfoList;
    }

    public void setServicePlanSubscriptionInfoList(List<ServicePlanSubscriptionInfo> servicePlanSubscriptionInfoList) {
        this.servicePlanSubscriptionInfoList = servicePlanSubscriptionInfoList;
    }

    @Override
    public String toString() {
        return new c(this).a("responseElementType", responseElementType).a("serviceSubscriptionInfoList", serviceSubscriptionInfoList).a("channelPackageSubscriptionInfoList", channelPackageSubscriptionInfoList).a("servicePlanSubscriptionInfoList", servicePlanSubscriptionInfoList).toString();
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so instances that compare equal also produce the
        // same hash.
        return new b_2().a(servicePlanSubscriptionInfoList).a(serviceSubscriptionInfoList).a(responseElementType).a(channelPackageSubscriptionInfoList).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Also false for null. Because the check uses instanceof, a subclass instance can pass it.
        if ((other instanceof SubscriptionResponse) == false) {
            return false;
        }
        SubscriptionResponse rhs = ((SubscriptionResponse) other);
        // Compares only the fields declared in this class; values inherited from
        // GenericResponseModel are not compared.
        return new a_2().a(servicePlanSubscriptionInfoList, rhs.servicePlanSubscriptionInfoList).a(serviceSubscriptionInfoList, rhs.serviceSubscriptionInfoList).a(responseElementType, rhs.responseElementType).a(channelPackageSubscriptionInfoList, rhs.channelPackageSubscriptionInfoList).a;
    }

}
