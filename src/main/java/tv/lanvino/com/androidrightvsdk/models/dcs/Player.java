/*
 * Holds player settings that the matching mapper reads from and writes to JSON: two language
 * strings, two switch flags, two string lists, an integer delay, two URL strings and a list of
 * integers. Strings and lists stay null until set, while the three primitives default to false and
 * 0. equals, hashCode and toString are built with Apache Commons Lang builders over nine fields.
 * persoUrl takes part in none of them, so two players that differ only there compare equal.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Player implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String subtitleDefaultLanguage;
    private String audioDefaultLanguage;
    /**
     * Primitive, so it cannot express absence: an unset or JSON-null value reads as false and is
     * always serialized.
     */
    private boolean subtitleChangeEnabled;
    private boolean audioChangeEnabled;
    /**
     * Defaults to 0 and is always written out by the mapper, even when never set.
     */
    private int bufferingDelay;
    /**
     * Null, not an empty list, until assigned. The mapper writes the key only for a non-null list,
     * so an empty list produces [] while null produces no key.
     */
    private List<String> subtitleSettings = null;
    private List<String> audioSettings = null;
    private String licenseServerUrl;
    /**
     * Entries may be null after parsing a JSON array that contains null.
     */
    private List<Integer> videoTrickModes = null;

    private String persoUrl;

    public String getSubtitleDefaultLanguage() {
        return subtitleDefaultLanguage;
    }

    /**
     * 
     * @param subtitleDefaultLanguage
     *     The subtitleDefaultLanguage
     */
    public void setSubtitleDefaultLanguage(String subtitleDefaultLanguage) {
        this.subtitleDefaultLanguage = subtitleDefaultLanguage;
    }

    /**
     * 
     * @return
     *     The audioDefaultLanguage
     */
    public String getAudioDefaultLanguage() {
        return audioDefaultLanguage;
    }

    /**
     * 
     * @param audioDefaultLanguage
     *     The audioDefaultLanguage
     */
    public void setAudioDefaultLanguage(String audioDefaultLanguage) {
        this.audioDefaultLanguage = audioDefaultLanguage;
    }

    /**
     * 
     * @return
     *     The subtitleChangeEnabled
     */
    public boolean isSubtitleChangeEnabled() {
        return subtitleChangeEnabled;
    }

    /**
     * 
     * @param subtitleChangeEnabled
     *     The subtitleChangeEnabled
     */
    public void setSubtitleChangeEnabled(boolean subtitleChangeEnabled) {
        this.subtitleChangeEnabled = subtitleChangeEnabled;
    }

    /**
     * 
     * @return
     *     The audioChangeEnabled
     */
    public boolean isAudioChangeEnabled() {
        return audioChangeEnabled;
    }

    /**
     * 
     * @param audioChangeEnabled
     *     The audioChangeEnabled
     */
    public void setAudioChangeEnabled(boolean audioChangeEnabled) {
        this.audioChangeEnabled = audioChangeEnabled;
    }

    /**
     * 
     * @return
     *     The subtitleSettings
     */
    public List<String> getSubtitleSettings() {
        // Returns the stored list itself, so changes made through it alter this object's state and
        // its hash code.
        return subtitleSettings;
    }

    /**
     * 
     * @param subtitleSettings
     *     The subtitleSettings
     */
    public void setSubtitleSettings(List<String> subtitleSettings) {
        // Stores the caller's list without copying. Later changes to that list show through this
        // object and through equals and hashCode.
        this.subtitleSettings = subtitleSettings;
    }

    /**
     * 
     * @return
     *     The audioSettings
     */
    public List<String> getAudioSettings() {
        return audioSettings;
    }

    /**
     * 
     * @param audioSettings
     *     The audioSettings
     */
    public void setAudioSettings(List<String> audioSettings) {
        this.audioSettings = audioSettings;
    }

    /**
     * 
     * @return
     *     The licence server url
     */
    public String getLicenseServerUrl() {
        return licenseServerUrl;
    }

    /**
     * 
     * @param url
     *     The licence server url
     */
    public void setLicenseServerUrl(String url) {
        licenseServerUrl = url;
    }

    /**
     * 
     * @return
     *     The video trick modes
     */
    public List<Integer> getVideoTrickModes() {
        return videoTrickModes;
    }

    /**
     * 
     * @param videoTrickModes
     *     The video trick modes
     */
    public void setVideoTrickModes(List<Integer> videoTrickModes) {
        this.videoTrickModes = videoTrickModes;
    }

    public int getBufferingDelay() {
        return bufferingDelay;
    }

    public void setBufferingDelay(int bufferingDelay) {
        this.bufferingDelay = bufferingDelay;
    }

    /**
     * Getter persoUrl
     *
     * @return persoUrl
     */
    public String getPersoUrl() {
        return persoUrl;
    }

    /**
     * Setter persoUrl
     *
     * @param persoUrl persoUrl
     */
    public void setPersoUrl(String persoUrl) {
        this.persoUrl = persoUrl;
    }

    @Override
    public String toString() {
        // Covers the nine fields other than persoUrl.
        return new ToStringBuilder(this).append("subtitleDefaultLanguage", subtitleDefaultLanguage).append("audioDefaultLanguage", audioDefaultLanguage).append("subtitleChangeEnabled", subtitleChangeEnabled).append("audioChangeEnabled", audioChangeEnabled).append("subtitleSettings", subtitleSettings).append("audioSettings", audioSettings).append("licenseServerUrl", licenseServerUrl).append("videoTrickModes", videoTrickModes).append("bufferingDelay", bufferingDelay).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal players always have equal
        // hash codes.
        return new HashCodeBuilder().append(videoTrickModes).append(audioChangeEnabled).append(audioSettings).append(subtitleDefaultLanguage).append(licenseServerUrl).append(subtitleSettings).append(audioDefaultLanguage).append(subtitleChangeEnabled).append(bufferingDelay).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so comparing with null returns false.
        if ((other instanceof Player) == false) {
            return false;
        }
        Player rhs = ((Player) other);
        // List fields compare by List.equals, element by element in order, so trick modes [1, 2]
        // and [2, 1] make two players unequal.
        return new EqualsBuilder().append(videoTrickModes, rhs.videoTrickModes).append(audioChangeEnabled, rhs.audioChangeEnabled).append(audioSettings, rhs.audioSettings).append(subtitleDefaultLanguage, rhs.subtitleDefaultLanguage).append(licenseServerUrl, rhs.licenseServerUrl).append(subtitleSettings, rhs.subtitleSettings).append(audioDefaultLanguage, rhs.audioDefaultLanguage).append(subtitleChangeEnabled, rhs.subtitleChangeEnabled).append(bufferingDelay, rhs.bufferingDelay).isEquals();
    }
}
