package tv.lanvino.com.androidrightvsdk.models.base;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

/**
 * Meta information of a response: the request, its timestamp and the full length.
 */
public class ResponseMetaModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Fields are public and written directly by the JSON mapper; fullLength has no constructor
     * parameter and stays 0 unless parsed or set.
     */
    public String request;
    public long timestamp;
    public int fullLength;

    public ResponseMetaModel() {
    }

    public ResponseMetaModel(String request, long timestamp) {
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return new c(this).a("request", request)
                .a("timestamp", timestamp).a("fullLength", fullLength).toString();
    }

    /**
     * Hash and equality both cover all three fields, including fullLength.
     */
    @Override
    public int hashCode() {
        return new b_2().a(request).a(timestamp).a(fullLength).a;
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
        return new a_2().a(request, rhs.request)
                .a(timestamp, rhs.timestamp).a(fullLength, rhs.fullLength).a;
    }
}
