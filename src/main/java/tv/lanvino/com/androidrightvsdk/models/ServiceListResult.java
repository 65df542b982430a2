/*
 * Holds a list of Service items, wrapped in a ContainerResult, as the response of a ListResult.
 * Its text, hash and equality are built from that response alone.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.recordings.Service;

public class ServiceListResult extends ListResult<List<Service>> implements Serializable {

    /**
     * Fixed Java serialization version; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    private ContainerResult<List<Service>> response;

    @Override
    public ContainerResult<List<Service>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<Service>> response) {
        this.response = response;
    }


    @Override
    public String toString() {
        return new c(this).a("responseList", response).toString();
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
        if (!(obj instanceof ServiceListResult)) {
            return false;
        }
        ServiceListResult result = (ServiceListResult) obj;
        // Only response is passed in, so two results with equal responses compare equal whatever
        // their inherited fields hold; hashCode likewise reads only response.
        return new a_2().a(response, result.response).a;
    }

}
