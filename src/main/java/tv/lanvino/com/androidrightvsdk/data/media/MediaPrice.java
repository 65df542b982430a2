package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.order.ValidityTimePeriod;

/**
 * Price data for one media asset. -1 marks a price, discounted price or total that has not been
 * set.
 */
public class MediaPrice implements Serializable, Cloneable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * The time added when checking for already bought items.
     */
    private static final long STARTING_TIME_ADD = TimeUnit.MINUTES.toMillis(5);

    private double price = -1.0D;
    private double discounted = -1.0D;
    private double total = -1.0D;
    private boolean subscription;
    private List<ValidityTimePeriod> validityTimePeriods;

    private ValidityTimePeriod viewValidityTimePeriod;
    private long discountOptionId;
    private long priceOptionId;

    /**
     * @return the price
     */
    public double getPrice() {
        return price;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(double price) {
        this.price = price;
        total = price;
    }

    /**
     * Returns true if the time specified is inside one price discount period.
     * 
     * @param timestamp Time to be checked
     * @return True if the given time is part of a discounted period
     */
    private boolean isDiscounted(long timestamp) {
        if (validityTimePeriods != null) {
            for (ValidityTimePeriod vtp : validityTimePeriods) {
                if (timestamp > vtp.getStartTime() && timestamp < vtp.getEndTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calculates if there is a discount available this moment and returns the discounted price. If
     * no discount is available, returns -1; The total price will also be modified.
     * 
     * @param timestamp Current time in milliseconds
     * @return Discount for current time
     */
    public double calculateDiscount(long timestamp) {
        if (isDiscounted(timestamp)) {
            total = discounted;
            return discounted;
        } else {
            total = price;
            return -1.0D;
        }
    }

    /**
     * @param discounted the discounted to set
     */
    public void setDiscounted(double discounted) {
        this.discounted = discounted;
    }

    /**
     * @return the subscription
     */
    public boolean isSubscription() {
        return subscription;
    }

    /**
     * @param subscription the subscription to set
     */
    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public long getDiscountOptionId() {
        return discountOptionId;
    }

    public void setDiscountOptionId(long discountOptionId) {
        this.discountOptionId = discountOptionId;
    }

    public long getPriceOptionId() {
        return priceOptionId;
    }

    public void setPriceOptionId(long priceOptionId) {
        this.priceOptionId = priceOptionId;
    }

    public void setValidityTimePeriods(List<ValidityTimePeriod> validityTimePeriods) {
        this.validityTimePeriods = validityTimePeriods;
    }

    /**
     * @return Total cost for a media asset
     */
    public double getTotal() {
        return total;
    }

    /**
     * The start is pushed forward by STARTING_TIME_ADD and the end is exclusive. For example,
     * start=1000000 and timestamp=800000 gives 800000+300000 >= 1000000, so it is true.
     */
    public boolean isVideoPurchased(long timestamp) {
        if (viewValidityTimePeriod != null) {
            return viewValidityTimePeriod.getStartTime() <= (timestamp + STARTING_TIME_ADD)
                    && timestamp < viewValidityTimePeriod.getEndTime();
        }
        return false;
    }

    /**
     * @param viewValidityTimePeriod the viewValidityTimePeriod to set
     */
    public void setViewValidityTimePeriod(ValidityTimePeriod viewValidityTimePeriod) {
        this.viewValidityTimePeriod = viewValidityTimePeriod;
    }

    @Override
    public String toString() {
        return new c(this)
                .a(super.toString())
                .a("price", price)
                .a("discounted", discounted)
                .a("validityTimePeriods", validityTimePeriods)
                .a("subscription", subscription)
                .a("discountOptionId", discountOptionId)
                .a("priceOptionId", priceOptionId)
                .toString();
    }

    /**
     * Identity-based, like equals, so two instances with equal prices are neither equal nor hash
     * alike.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaPrice)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
