/*
 * Describes one event record: device, client and app identifiers, a device model, user agent,
 * version, event type and a long dts. Identity is narrower than the data, because equals and
 * hashCode look only at device_id. toString shows just event_type and device_id.
 */
package tv.lanvino.com.androidrightvsdk.models.norigin;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Event implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These constants hold their own names as values. event_type is a plain String, and
     * setEvent_type accepts any value, not only these two.
     */
    public static final String STARTUP = "STARTUP";
    public static final String REGISTERED = "REGISTERED";

    private String device_model;
    private String client_id;
    private String event_type;
    private String device_id;
    private String app_id;
    private String user_agent;
    private String version;
    /**
     * A primitive long, so it defaults to 0 and can never be absent. The mapper always writes it.
     */
    private long dts;

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public long getDts() {
        return dts;
    }

    public void setDts(long dts) {
        this.dts = dts;
    }

    @Override
    public String toString() {
        // Prints only event_type and device_id, so the other six fields do not appear in any
        // output built from toString.
        return new ToStringBuilder(this)
                .append("event_type", event_type)
                .append("device_id", device_id)
                .toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from device_id alone, matching equals. Events with the same device_id
        // share a hash whatever their type or dts.
        return new HashCodeBuilder()
                .append(this.device_id)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Event))
            return false;
        Event other = (Event) obj;
        // Only device_id decides equality. A STARTUP and a REGISTERED event from the same device
        // are equal, so a HashSet keeps only the first one added. Two events with a null device_id
        // are also equal.
        return new EqualsBuilder()
                .append(this.device_id, other.device_id)
                .isEquals();
    }
}
