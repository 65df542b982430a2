/*
 * Serializable record of one channel package subscription: the package itself, activation and
 * expiration dates held as longs, a store type, and a response element type.
 * ChannelPackageSubscriptionInfoList$$JsonObjectMapper fills it from JSON. toString, hashCode and
 * equals pass all five fields to builder-style chains.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

public class ChannelPackageSubscriptionInfoList implements Serializable {

    private static final long serialVersionUID = 1L;
    private String responseElementType;
    private String storeType;
    /**
     * Held by reference; equality of two subscriptions also depends on ChannelPackage.equals for
     * this field.
     */
    private ChannelPackage channelPackage;
    /**
     * Primitive, so a date never set reads as 0 rather than null.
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

    public ChannelPackage getChannelPackage() {
        return channelPackage;
    }

    public void setChannelPackage(ChannelPackage channelPackage) {
        this.channelPackage = channelPackage;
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

        return new c(this)

                .a("responseElementType", responseElementType)
                .a("storeType", storeType)
                .a("channelPackage", channelPackage)
                .a("activationDate", activationDate)
                .a("expirationDate", expirationDate)
                .toString();

    }

    /**
     * Uses the same five fields in the same order as equals; a new field must be added to both
     * methods.
     */
    @Override
    public int hashCode() {

        return new b_2()

                .a(channelPackage)
                .a(expirationDate)
                .a(responseElementType)
                .a(storeType)
                .a(activationDate)
                .a;
    }

    /**
     * Returns true for the same instance and false for null or a non-matching type; otherwise the
     * five field pairs are passed to the chain and its a value is returned.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) return true;
        if (!(o instanceof ChannelPackageSubscriptionInfoList)) return false;

        ChannelPackageSubscriptionInfoList rhs = (ChannelPackageSubscriptionInfoList) o;

        return new a_2()

                .a(channelPackage, rhs.channelPackage)
                .a(expirationDate, rhs.expirationDate)
                .a(responseElementType, rhs.responseElementType)
                .a(storeType, rhs.storeType)
                .a(activationDate, rhs.activationDate)
                .a;

    }
}
