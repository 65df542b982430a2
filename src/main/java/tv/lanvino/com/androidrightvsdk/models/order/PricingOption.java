package tv.lanvino.com.androidrightvsdk.models.order;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Plain model for one way to buy or rent an item; every field is mutable and starts at the Java
 * default (null, 0 or 0.0) until set.
 */
public class PricingOption implements Serializable {


    /**
     * Kept fixed so serialized instances stay readable while the field set stays compatible;
     * change it when fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The Response element type
     */
    private String responseElementType;


    /**
     * The allowed views
     */

    private String allowedViews;


    /**
     * The download period
     */
    private String downloadPeriod;


    /**
     * The price
     */
    private double price;


    /**
     * The est online availability period
     */

    private String estOnlineAvailabilityPeriod;


    /**
     * The Rental period
     */
    private long rentalPeriod;


    /**
     * The download period unit
     */
    private String downloadPeriodUnit;


    /**
     * The name
     */

    private String name;


    /**
     * The id of pricing option
     */
    private long id;


    /**
     * The type
     */
    private String type;



    /**
     * The rental period unit
     */
    private int rentalPeriodUnit;


    /**
     * The est online availability period unit
     */
    private String estOnlineAvailabilityPeriodUnit;



    /**
     * returns the responseElementType of this pricing option
     * @return responseElementType as a String.
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * Sets the responseElementType of this pricing option
     * @param responseElementType  as a String.
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * returns the allowed views of this pricing option
     * @return allowedViews as a String.
     */
    public String getAllowedViews() {
        return allowedViews;
    }

    /**
     * Sets the allowed views of this pricing option
     * @param allowedViews as a String.
     */
    public void setAllowedViews(String allowedViews) {
        this.allowedViews = allowedViews;
    }

    /**
     * returns the download period of this pricing option
     * @return download period as a String.
     */
    public String getDownloadPeriod() {
        return downloadPeriod;
    }

    /**
     * Sets the download period of this pricing option
     * @param downloadPeriod as a String.
     */
    public void setDownloadPeriod(String downloadPeriod) {
        this.downloadPeriod = downloadPeriod;
    }

    /**
     * returns price of this pricing option
     * @return price as a double.
     */
    public double getPrice() {
        return price;
    }

    /**
     * Sets the price of this pricing option
     * @param price as a double.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * return the estOnlineAvailability period as a String
     * @return estOnlineAvailability period as a String
     */
    public String getEstOnlineAvailabilityPeriod() {
        return estOnlineAvailabilityPeriod;
    }

    /**
     * Sets the EstOnlineAvailability period of this pricing option
     * @param estOnlineAvailabilityPeriod the estOnlineAvailability period.
     */
    public void setEstOnlineAvailabilityPeriod(String estOnlineAvailabilityPeriod) {
        this.estOnlineAvailabilityPeriod = estOnlineAvailabilityPeriod;
    }

    /**
     * return the rentalPeriod as a long.
     * @return rentalPeriod as a long
     */
    public long getRentalPeriod() {
        return rentalPeriod;
    }

    /**
     * Sets the rental period of this pricing option
     * @param rentalPeriod the rental period.
     */
    public void setRentalPeriod(long rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    /**
     * return the download period unit as a String.
     * @return The download period unit as a String.
     */
    public String getDownloadPeriodUnit() {
        return downloadPeriodUnit;
    }

    /**
     * Sets the download period unit of this pricing option
     * @param downloadPeriodUnit as a String
     */
    public void setDownloadPeriodUnit(String downloadPeriodUnit) {
        this.downloadPeriodUnit = downloadPeriodUnit;
    }

    /**
     * returns the name of this pricing option.
     * @return a name as a String.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of this pricing option.
     * @param name as a String.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * returns the id of this pricing option.
     * @return id as a long.
     */
    public long getId() {
        return id;
    }

    /**
     * sets the id of this pricing option.
     * @param id the id as a long.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * returns the type of this pricing option.
     * @return type as a String.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the type of this pricing option.
     * @param type as a String.
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * returns rental period unit of this pricing option.
     * @return rental period unit as an int.
     */
    public int getRentalPeriodUnit() {
        return rentalPeriodUnit;
    }

    /**
     * Sets the rental period unit of this pricing option
     * @param rentalPeriodUnit a rental period unit as an int.
     */
    public void setRentalPeriodUnit(int rentalPeriodUnit) {
        this.rentalPeriodUnit = rentalPeriodUnit;
    }

    /**
     * returns the estOnlineAvailability period unit as a String.
     * @return Est Online Availability period unit as a String.
     */
    public String getEstOnlineAvailabilityPeriodUnit() {
        return estOnlineAvailabilityPeriodUnit;
    }

    /**
     * Sets the EstOnlineAvailabilityPeriodUnit for this pricing option
     * @param estOnlineAvailabilityPeriodUnit as a String.
     */
    public void setEstOnlineAvailabilityPeriodUnit(String estOnlineAvailabilityPeriodUnit) {
        this.estOnlineAvailabilityPeriodUnit = estOnlineAvailabilityPeriodUnit;
    }

    /**
     * Lists every field by name; the builder c is shown only by its calls here, so the output
     * format is whatever it produces.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("responseElementType", responseElementType)
                .append("allowedViews", allowedViews)
                .append("downloadPeriod", downloadPeriod)
                .append("price", price)
                .append("estOnlineAvailabilityPeriod", estOnlineAvailabilityPeriod)
                .append("rentalPeriod", rentalPeriod)
                .append("downloadPeriodUnit", downloadPeriodUnit)
                .append("name", name)
                .append("id", id)
                .append("type", type)
                .append("rentalPeriodUnit", rentalPeriodUnit)
                .append("estOnlineAvailabilityPeriodUnit", estOnlineAvailabilityPeriodUnit).toString();
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal options always share a hash
     * code; add any new field to both or neither.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(estOnlineAvailabilityPeriod)
                .append(responseElementType)
                .append(downloadPeriodUnit)
                .append(type)
                .append(id)
                .append(price)
                .append(name)
                .append(estOnlineAvailabilityPeriodUnit)
                .append(rentalPeriodUnit)
                .append(rentalPeriod)
                .append(allowedViews)
                .append(downloadPeriod).toHashCode();
    }

    /**
     * Equality is by value over all twelve fields, including price as a double, so two options
     * differing only in a tiny price rounding are unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also admits subclasses, and returns false for null without a separate check.
        if (!(obj instanceof PricingOption)) {
            return false;
        }
        PricingOption castOther = (PricingOption) obj;
        // Fields are compared in the same order they are hashed; the order itself does not affect
        // the result.
        return new EqualsBuilder()
                .append(estOnlineAvailabilityPeriod, castOther.estOnlineAvailabilityPeriod)
                .append(responseElementType, castOther.responseElementType)
                .append(downloadPeriodUnit, castOther.downloadPeriodUnit)
                .append(type, castOther.type)
                .append(id, castOther.id)
                .append(price, castOther.price)
                .append(name, castOther.name)
                .append(estOnlineAvailabilityPeriodUnit, castOther.estOnlineAvailabilityPeriodUnit)
                .append(rentalPeriodUnit, castOther.rentalPeriodUnit)
                .append(rentalPeriod, castOther.rentalPeriod)
                .append(allowedViews, castOther.allowedViews)
                .append(downloadPeriod, castOther.downloadPeriod).isEquals();
    }



}
