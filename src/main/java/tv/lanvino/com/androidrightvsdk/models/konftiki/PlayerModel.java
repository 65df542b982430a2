/*
 * Carries player options: whether subtitles are enabled on phones, default subtitle and audio
 * languages, whether audio and subtitle tracks may be changed, and an integer timeout. It is a
 * plain bean with no constructor of its own. A new instance therefore starts with false flags, a
 * zero timeout and null languages until the mapper or a caller sets them. All six fields take part
 * in toString, hashCode and equals.
 */
package tv.lanvino.com.androidrightvsdk.models.konftiki;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class PlayerModel implements Serializable {

    /**
     * Read through isSubtitleEnabledPhone. The three boolean getters use the is prefix, and the
     * mapper calls them by those names when writing JSON.
     */
    private boolean subtitleEnabledPhone;

    private String subtitleDefaultLanguage;

    private String audioDefaultLanguage;

    private boolean audioChangeEnabled;

    private boolean subtitleChangeEnabled;

    /**
     * A plain int with no range check, so negative values are stored and serialized as given.
     */
    private int timeout;

    public boolean isSubtitleEnabledPhone() {
        return subtitleEnabledPhone;
    }

    public String getSubtitleDefaultLanguage() {
        return subtitleDefaultLanguage;
    }

    public String getAudioDefaultLanguage() {
        return audioDefaultLanguage;
    }

    public boolean isAudioChangeEnabled() {
        return audioChangeEnabled;
    }

    public boolean isSubtitleChangeEnabled() {
        return subtitleChangeEnabled;
    }

    public void setSubtitleEnabledPhone(boolean subtitleEnabledPhone) {
        this.subtitleEnabledPhone = subtitleEnabledPhone;
    }

    public void setSubtitleDefaultLanguage(String subtitleDefaultLanguage) {
        this.subtitleDefaultLanguage = subtitleDefaultLanguage;
    }

    public void setAudioDefaultLanguage(String audioDefaultLanguage) {
        this.audioDefaultLanguage = audioDefaultLanguage;
    }

    public void setAudioChangeEnabled(boolean audioChangeEnabled) {
        this.audioChangeEnabled = audioChangeEnabled;
    }

    public void setSubtitleChangeEnabled(boolean subtitleChangeEnabled) {
        this.subtitleChangeEnabled = subtitleChangeEnabled;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Accepts any int. The mapper passes in the coerced JSON value, which is 0 when the value
     * cannot be read as a number.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }


    @Override
    public String toString() {
        // Lists all six fields as name=value pairs after the class name and identity hash, for
        // example subtitleEnabledPhone=false,timeout=0.
        return new ToStringBuilder(this)
                .append("subtitleEnabledPhone", subtitleEnabledPhone)
                .append("subtitleDefaultLanguage", subtitleDefaultLanguage)
                .append("audioDefaultLanguage", audioDefaultLanguage)
                .append("audioChangeEnabled", audioChangeEnabled)
                .append("subtitleChangeEnabled", subtitleChangeEnabled)
                .append("timeout", timeout)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal models always hash alike. The booleans and
        // the int go in as primitives, and the strings may be null.
        return new HashCodeBuilder()
                .append(this.subtitleEnabledPhone)
                .append(this.subtitleDefaultLanguage)
                .append(this.audioDefaultLanguage)
                .append(this.audioChangeEnabled)
                .append(this.subtitleChangeEnabled)
                .append(this.timeout)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof PlayerModel))
            return false;
        PlayerModel other = (PlayerModel) obj;
        // Compares the flags and timeout by value and the two languages with null-safe equals. For
        // example, two models that differ only by a timeout of 30 versus 0 are unequal.
        return new EqualsBuilder()
                .append(this.subtitleEnabledPhone, other.subtitleEnabledPhone)
                .append(this.subtitleDefaultLanguage, other.subtitleDefaultLanguage)
                .append(this.audioDefaultLanguage, other.audioDefaultLanguage)
                .append(this.audioChangeEnabled, other.audioChangeEnabled)
                .append(this.subtitleChangeEnabled, other.subtitleChangeEnabled)
                .append(this.timeout, other.timeout)
                .isEquals();
    }
}
