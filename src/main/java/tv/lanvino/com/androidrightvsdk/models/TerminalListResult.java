/*
 * Result type holding one TerminalList beside the data kept by BaseResult. toString, hashCode and
 * equals consider only that list.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.auth.TerminalList;

public class TerminalListResult extends BaseResult implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of stored instances.
     */
    private static final long serialVersionUID = 1L;

    private TerminalList response;

    public TerminalList getResponse() {
        return response;
    }

    public void setResponse(TerminalList response) {
        this.response = response;
    }


    @Override
    public String toString() {
        return new c(this).a("response", response).toString();
    }

    @Override
    public int hashCode() {
        return new b_2().a(response).a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TerminalListResult)) {
            return false;
        }
        TerminalListResult result = (TerminalListResult) obj;
        // Compares only response, so base-class fields never affect equality.
        return new a_2().a(response, result.response).a;
    }

}
