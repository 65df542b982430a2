/*
 * Holds the account data of a household as plain fields with getters and setters, on top of the
 * fields of GenericResponseModel. HouseHold$$JsonObjectMapper fills instances through the setters
 * and writes them back through the getters. toString, hashCode and equals all use the same 24
 * fields declared here and none of the inherited ones. Every accessor stores or returns the exact
 * reference involved, so lists passed in or handed out are shared with the caller.
 */
package tv.lanvino.com.androidrightvsdk.models.auth;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;

/**
 * Implements Serializable, so every value reached at runtime must be serializable too. cluster and
 * groups are typed Object, so whatever the mapper places there decides whether Java serialization
 * of a HouseHold succeeds.
 */
public class HouseHold extends GenericResponseModel implements Serializable
{
    /**
     * Kept constant so that adding fields stays compatible with previously serialized instances.
     * Fields absent from an older stream then load at their default values.
     */
    private final static long serialVersionUID = 1L;
    /**
     * Typed Object because the mapper fills it from the generic mapper, so it holds whatever that
     * mapper returned for the JSON value.
     */
    private Object cluster;
    private String timezone;
    private String billingMethod;
    private String externalId;
    /**
     * Primitive numeric and boolean fields start at 0 or false, and the mapper always writes them.
     * In the output, an unset value cannot be told apart from a real 0.
     */
    private double discount;
    /**
     * Lists start null, not empty. The mapper leaves them null when the JSON value is not an array
     * and omits them from output while they are null.
     */
    private List<Object> groups = null;
    private String languageCode;
    private String transactionsPaymentMode;
    private int type;
    private double spentTotal;
    private boolean isHouseholdScope;
    private String responseElementType;
    private String paymentAuthentication;
    private double spendingLimit;
    private String phone;
    /**
     * Kept as text. The mapper reads it with getValueAsString, so a JSON number such as 5 arrives
     * as "5".
     */
    private String maxTerminals;
    private List<ExtraField> extrafields = null;
    private int billingDay;
    private double internalPrepaidBalance;
    private String plannedInactivationDate;
    /**
     * Read and written as a long with no absent marker, so a household without an id holds 0.
     */
    private long id;
    private String norvaRen;
    private String norvaRenLastAdminResetTime;
    private String username;

    /**
     * 
     * @return
     *     The cluster
     */
    public Object getCluster() {
        return cluster;
    }

    /**
     * 
     * @param cluster
     *     The cluster
     */
    public void setCluster(Object cluster) {
        this.cluster = cluster;
    }

    /**
     * 
     * @return
     *     The timezone
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * 
     * @param timezone
     *     The timezone
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * 
     * @return
     *     The billingMethod
     */
    public String getBillingMethod() {
        return billingMethod;
    }

    /**
     * 
     * @param billingMethod
     *     The billingMethod
     */
    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    /**
     * 
     * @return
     *     The externalId
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * 
     * @param externalId
     *     The externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The groups
     */
    public List<Object> getGroups() {
        // Returns the stored list itself, so changes made through it show up in later
        // serialization, equals and hashCode.
        return groups;
    }

    /**
     * 
     * @param groups
     *     The groups
     */
    public void setGroups(List<Object> groups) {
        // Stores the caller's list itself. Null is allowed and makes the mapper omit groups.
        this.groups = groups;
    }

    /**
     * 
     * @return
     *     The languageCode
     */
    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * 
     * @param languageCode
     *     The languageCode
     */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * 
     * @return
     *     The transactionsPaymentMode
     */
    public String getTransactionsPaymentMode() {
        return transactionsPaymentMode;
    }

    /**
     * 
     * @param transactionsPaymentMode
     *     The transactionsPaymentMode
     */
    public void setTransactionsPaymentMode(String transactionsPaymentMode) {
        this.transactionsPaymentMode = transactionsPaymentMode;
    }

    /**
     * 
     * @return
     *     The type
     */
    public int getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The spentTotal
     */
    public double getSpentTotal() {
        return spentTotal;
    }

    /**
     * 
     * @param spentTotal
     *     The spentTotal
     */
    public void setSpentTotal(double spentTotal) {
        this.spentTotal = spentTotal;
    }

    /**
     * 
     * @return
     *     The isHouseholdScope
     */
    public boolean isIsHouseholdScope() {
        // The doubled prefix comes from the field name isHouseholdScope.
        // HouseHold$$JsonObjectMapper calls this exact name, so a rename must be made there too.
        return isHouseholdScope;
    }

    /**
     * 
     * @param isHouseholdScope
     *     The isHouseholdScope
     */
    public void setIsHouseholdScope(boolean isHouseholdScope) {
        this.isHouseholdScope = isHouseholdScope;
    }

    /**
     * 
     * @return
     *     The responseElementType
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * 
     * @param responseElementType
     *     The responseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * 
     * @return
     *     The paymentAuthentication
     */
    public String getPaymentAuthentication() {
        return paymentAuthentication;
    }

    /**
     * 
     * @param paymentAuthentication
     *     The paymentAuthentication
     */
    public void setPaymentAuthentication(String paymentAuthentication) {
        this.paymentAuthentication = paymentAuthentication;
    }

    /**
     * 
     * @return
     *     The spendingLimit
     */
    public double getSpendingLimit() {
        return spendingLimit;
    }

    /**
     * 
     * @param spendingLimit
     *     The spendingLimit
     */
    public void setSpendingLimit(double spendingLimit) {
        this.spendingLimit = spendingLimit;
    }

    /**
     * 
     * @return
     *     The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 
     * @param phone
     *     The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 
     * @return
     *     The maxTerminals
     */
    public String getMaxTerminals() {
        return maxTerminals;
    }

    /**
     * 
     * @param maxTerminals
     *     The maxTerminals
     */
    public void setMaxTerminals(String maxTerminals) {
        this.maxTerminals = maxTerminals;
    }

    /**
     * 
     * @return
     *     The extrafields
     */
    public List<ExtraField> getExtrafields() {
        // Same sharing rule as groups: the returned list is the stored one, and the mapper skips
        // any null elements in it when writing.
        return extrafields;
    }

    /**
     * 
     * @param extrafields
     *     The extrafields
     */
    public void setExtrafields(List<ExtraField> extrafields) {
        // Null is allowed, and it is what the mapper stores when extrafields is not an array.
        this.extrafields = extrafields;
    }

    /**
     * 
     * @return
     *     The billingDay
     */
    public int getBillingDay() {
        return billingDay;
    }

    /**
     * 
     * @param billingDay
     *     The billingDay
     */
    public void setBillingDay(int billingDay) {
        // No range check: any int is stored, including the 0 the mapper passes for an unreadable
        // value.
        this.billingDay = billingDay;
    }

    /**
     * 
     * @return
     *     The internalPrepaidBalance
     */
    public double getInternalPrepaidBalance() {
        return internalPrepaidBalance;
    }

    /**
     * 
     * @param internalPrepaidBalance
     *     The internalPrepaidBalance
     */
    public void setInternalPrepaidBalance(double internalPrepaidBalance) {
        this.internalPrepaidBalance = internalPrepaidBalance;
    }

    /**
     * 
     * @return
     *     The plannedInactivationDate
     */
    public String getPlannedInactivationDate() {
        return plannedInactivationDate;
    }

    /**
     * 
     * @param plannedInactivationDate
     *     The plannedInactivationDate
     */
    public void setPlannedInactivationDate(String plannedInactivationDate) {
        // Stored as text with no date parsing; the value is kept exactly as the JSON string gave
        // it.
        this.plannedInactivationDate = plannedInactivationDate;
    }

    /**
     * 
     * @return
     *     The id
     */
    public long getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The norvaRen
     */
    public String getNorvaRen() {
        return norvaRen;
    }

    /**
     * 
     * @param norvaRen
     *     The norvaRen
     */
    public void setNorvaRen(String norvaRen) {
        this.norvaRen = norvaRen;
    }

    /**
     * 
     * @return
     *     The norvaRenLastAdminResetTime
     */
    public String getNorvaRenLastAdminResetTime() {
        return norvaRenLastAdminResetTime;
    }

    /**
     * 
     * @param norvaRenLastAdminResetTime
     *     The norvaRenLastAdminResetTime
     */
    public void setNorvaRenLastAdminResetTime(String norvaRenLastAdminResetTime) {
        this.norvaRenLastAdminResetTime = norvaRenLastAdminResetTime;
    }

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Appends each of the 24 own fields under its name, in declaration order. Inherited fields
        // are not part of the text.
        return new ToStringBuilder(this).append("cluster", cluster).append("timezone", timezone).append("billingMethod", billingMethod).append("externalId", externalId).append("discount", discount).append("groups", groups).append("languageCode", languageCode).append("transactionsPaymentMode", transactionsPaymentMode).append("type", type).append("spentTotal", spentTotal).append("isHouseholdScope", isHouseholdScope).append("responseElementType", responseElementType).append("paymentAuthentication", paymentAuthentication).append("spendingLimit", spendingLimit).append("phone", phone).append("maxTerminals", maxTerminals).append("extrafields", extrafields).append("billingDay", billingDay).append("internalPrepaidBalance", internalPrepaidBalance).append("plannedInactivationDate", plannedInactivationDate).append("id", id).append("norvaRen", norvaRen).append("norvaRenLastAdminResetTime", norvaRenLastAdminResetTime).append("username", username).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same 24 fields as equals, so the two must be changed together when a field is
        // added. Every field is mutable, so changing one after the object is put in a hash set or
        // used as a map key leaves it unfindable there.
        return new HashCodeBuilder().append(paymentAuthentication).append(plannedInactivationDate).append(phone).append(maxTerminals).append(spentTotal).append(type).append(spendingLimit).append(externalId).append(billingDay).append(extrafields).append(id).append(username).append(timezone).append(groups).append(responseElementType).append(isHouseholdScope).append(internalPrepaidBalance).append(norvaRen).append(billingMethod).append(discount).append(languageCode).append(norvaRenLastAdminResetTime).append(cluster).append(transactionsPaymentMode).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here. A subclass instance
        // can still pass this check.
        if ((other instanceof HouseHold) == false) {
            return false;
        }
        HouseHold rhs = ((HouseHold) other);
        // Compares the own fields only, so two households that differ only in GenericResponseModel
        // fields are equal.
        return new EqualsBuilder().append(paymentAuthentication, rhs.paymentAuthentication).append(plannedInactivationDate, rhs.plannedInactivationDate).append(phone, rhs.phone).append(maxTerminals, rhs.maxTerminals).append(spentTotal, rhs.spentTotal).append(type, rhs.type).append(spendingLimit, rhs.spendingLimit).append(externalId, rhs.externalId).append(billingDay, rhs.billingDay).append(extrafields, rhs.extrafields).append(id, rhs.id).append(username, rhs.username).append(timezone, rhs.timezone).append(groups, rhs.groups).append(responseElementType, rhs.responseElementType).append(isHouseholdScope, rhs.isHouseholdScope).append(internalPrepaidBalance, rhs.internalPrepaidBalance).append(norvaRen, rhs.norvaRen).append(billingMethod, rhs.billingMethod).append(discount, rhs.discount).append(languageCode, rhs.languageCode).append(norvaRenLastAdminResetTime, rhs.norvaRenLastAdminResetTime).append(cluster, rhs.cluster).append(transactionsPaymentMode, rhs.transactionsPaymentMode).isEquals();
    }

}
