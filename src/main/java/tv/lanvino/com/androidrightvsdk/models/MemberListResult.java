/*
 * Holds the decoded member list of a service reply, wrapped in a ContainerResult, on top of what
 * ListResult provides. Its JSON mapper builds an empty instance, fills it through setResponse and
 * reads it back through getResponse.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.auth.Member;

public class MemberListResult extends ListResult<List<Member>> implements Serializable {
    /**
     * Kept fixed so that serialized instances stay readable while the field layout remains
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private ContainerResult<List<Member>> response;

    @Override
    public ContainerResult<List<Member>> getResponse() {
        return this.response;
    }

    @Override
    public void setResponse(ContainerResult<List<Member>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return new c(this).a("responseList", response).toString();
    }

    @Override
    public int hashCode() {
        // Only response is fed in, keeping the hash in step with equals.
        return new b_2().a(response).a;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MemberListResult)) return false;
        MemberListResult rhs = ((MemberListResult) obj);
        // Only the response fields of the two objects are passed in; inherited fields take no part
        // in the comparison.
        return new a_2().a(response, rhs.response).a;
    }
}
