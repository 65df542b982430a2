/*
 * Holds one channel's EPG data: its numeric and external identifiers, a response element type and
 * the list of its programs, filled by the JSON mapper through the setters. toString, hashCode and
 * equals each pass the same four fields to their helper chains, so the four fields are the whole
 * of the model's state.
 */
package tv.lanvino.com.androidrightvsdk.models.epg;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * EpgModel class
 */
public class EpgModel implements Serializable {

    /**
     * Java serialization uses this value to check that a stored stream matches the class.
     */
    private static final long serialVersionUID = 1L;
    private String responseElementType;
    private String channelExternalId;
    /**
     * Stays null until set; the mapper also sets it to null when the JSON value is not an array,
     * and then writes no programs key.
     */
    private List<Program> programs = null;
    /**
     * Primitive, so it is 0 when the JSON lacks it, and the mapper always writes it.
     */
    private long channelId;

    /**
     * Gets the response element type
     *
     * @return String
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * Sets the response element type
     *
     * @param responseElementType responseElementType value
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    /**
     * Gets external channel ID
     *
     * @return String
     */
    public String getChannelExternalId() {
        return channelExternalId;
    }

    /**
     * @param channelExternalId channelExternalId value
     */
    public void setChannelExternalId(String channelExternalId) {
        this.channelExternalId = channelExternalId;
    }

    /**
     * Gets all programs for current channel
     *
     * @return Program
     */
    public List<Program> getPrograms() {
        return programs;
    }

    /**
     * Sets all programs for current channel
     *
     * @param programs List<Program> value
     */
    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return new c(this)
                .a("responseElementType", responseElementType)
                .a("channelExternalId", channelExternalId)
                .a("programs", programs)
                .a("channelId", channelId)
                .toString();
    }

    @Override
    public int hashCode() {
        return new b_2().a(programs).a(channelId).a(responseElementType)
                .a(channelExternalId).a;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also rejects null and lets subclasses of EpgModel through.
        if (!(other instanceof EpgModel)) {
            return false;
        }
        EpgModel castOther = (EpgModel) other;
        return new a_2().a(programs, castOther.programs)
                .a(channelId, castOther.channelId)
                .a(responseElementType, castOther.responseElementType)
                .a(channelExternalId, castOther.channelExternalId).a;
    }
}
