/*
 * Holds DRM settings as four nullable strings: licenseUrlLive, licenseUrlVod, personalizationUrl
 * and distributorId. It is filled either through the four-argument constructor or through the
 * setters, which the JSON mapper calls once per key. toString, hashCode and equals all use the
 * same four fields, so two models with equal strings behave the same as map or set keys.
 */
package tv.lanvino.com.androidrightvsdk.models.konftiki;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class DRMModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String licenseUrlLive;
    private String licenseUrlVod;
    private String personalizationUrl;
    private String distributorId;

    /**
     * Leaves every field null. The JSON mapper needs this constructor to create an instance before
     * it calls the setters.
     */
    public DRMModel() {

    }

    /**
     * Arguments follow the field order: live URL, VOD URL, personalization URL, then distributor
     * id. All four are stored as given, nulls included.
     */
    public DRMModel(String licenseUrlLive, String licenseUrlVod, String personalizationUrl, String distributorId) {
        this.licenseUrlLive = licenseUrlLive;
        this.licenseUrlVod = licenseUrlVod;
        this.personalizationUrl = personalizationUrl;
        this.distributorId = distributorId;
    }

    public String getLicenseUrlLive() {
        return licenseUrlLive;
    }

    public String getLicenseUrlVod() {
        return licenseUrlVod;
    }

    public String getPersonalizationUrl() {
        return personalizationUrl;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setLicenseUrlLive(String licenseUrlLive) {
        this.licenseUrlLive = licenseUrlLive;
    }

    public void setLicenseUrlVod(String licenseUrlVod) {
        this.licenseUrlVod = licenseUrlVod;
    }

    public void setPersonalizationUrl(String personalizationUrl) {
        this.personalizationUrl = personalizationUrl;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("licenseUrlLive", licenseUrlLive)
                .append("licenseUrlVod", licenseUrlVod)
                .append("personalizationUrl", personalizationUrl)
                .append("distributorId", distributorId)
                .toString();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder folds the four fields in order and adds nothing for a null, so the hash
        // stays consistent with equals for any mix of unset fields.
        return new HashCodeBuilder()
                .append(this.licenseUrlLive)
                .append(this.licenseUrlVod)
                .append(this.personalizationUrl)
                .append(this.distributorId)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // The instanceof test also rejects null. It lets a subclass instance compare equal when
        // its four fields match.
        if (!(obj instanceof DRMModel))
            return false;
        DRMModel other = (DRMModel) obj;
        // EqualsBuilder compares each pair with equals and counts two nulls as equal, so a model
        // with all fields unset equals any other unset model.
        return new EqualsBuilder()
                .append(this.licenseUrlLive, other.licenseUrlLive)
                .append(this.licenseUrlVod, other.licenseUrlVod)
                .append(this.personalizationUrl, other.personalizationUrl)
                .append(this.distributorId, other.distributorId)
                .isEquals();
    }
}
