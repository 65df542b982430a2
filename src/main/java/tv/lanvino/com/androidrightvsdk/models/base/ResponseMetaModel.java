/*
 * Holds the request, timestamp and full length that describe a response, as plain public fields
 * that the JSON mapper reads and writes directly. equals and hashCode both cover all three fields,
 * so two metas with the same request and timestamp still differ if their lengths differ.
 */
package tv.lanvino.com.androidrightvsdk.models.base;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Meta information of a response: the request, its timestamp and the full length.
 */
public class ResponseMetaModel implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable only while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public String request;
    public long timestamp;
    public int fullLength;

    public ResponseMetaModel() {
    }

    /**
     * Leaves fullLength at its default of 0, which still takes part in equals and hashCode.
     */
    public ResponseMetaModel(String request, long timestamp) {
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("request", request)
                .append("timestamp", timestamp).append("fullLength", fullLength).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(request).append(timestamp).append(fullLength).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseMetaModel)) {
            return false;
        }
        ResponseMetaModel rhs = (ResponseMetaModel) other;
        return new EqualsBuilder().append(request, rhs.request)
                .append(timestamp, rhs.timestamp).append(fullLength, rhs.fullLength).isEquals();
    }
}
