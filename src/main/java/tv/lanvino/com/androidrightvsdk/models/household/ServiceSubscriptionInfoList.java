/*
 * Serializable holder for one service subscription: the nested Service, store type, response
 * element type, and activation and expiration values as longs. The JSON mapper fills it through
 * the setters and reads it back through the getters. toString, hashCode and equals each chain all
 * five fields through the c, b_2 and a_2 helpers.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class ServiceSubscriptionInfoList implements Serializable
{

    private final static long serialVersionUID = 1L;
    private String responseElementType;
    private String storeType;
    private Service service;
    /**
     * Both dates are primitives and default to 0. A 0 therefore cannot be told apart from a value
     * the JSON left out.
     */
    private long activationDate;
    private long expirationDate;

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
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
        return new c(this).a("responseElementType", responseElementType).a("storeType", storeType).a("service", service).a("activationDate", activationDate).a("expirationDate", expirationDate).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so two instances that compare equal also produce
        // the same hash. The order differs from equals, but the set of fields matches.
        return new b_2().a(expirationDate).a(responseElementType).a(service).a(storeType).a(activationDate).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if ((other instanceof ServiceSubscriptionInfoList) == false) {
            return false;
        }
        ServiceSubscriptionInfoList rhs = ((ServiceSubscriptionInfoList) other);
        return new a_2().a(expirationDate, rhs.expirationDate).a(responseElementType, rhs.responseElementType).a(service, rhs.service).a(storeType, rhs.storeType).a(activationDate, rhs.activationDate).a;
    }

}
