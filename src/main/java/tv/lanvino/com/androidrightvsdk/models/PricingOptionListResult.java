/*
 * Holds the decoded list of pricing options from a service reply, wrapped in a ContainerResult, on
 * top of what ListResult provides. Its JSON mapper builds an empty instance, fills it through
 * setResponse and reads it back through getResponse when writing JSON.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.order.PricingOption;

public class PricingOptionListResult extends ListResult<List<PricingOption>> implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the field layout remains compatible.
     */
    private static final long serialVersionUID = 1L;

    private ContainerResult<List<PricingOption>> response;

    @Override
    public ContainerResult<List<PricingOption>> getResponse() {
        return this.response;
    }

    @Override
    public void setResponse(ContainerResult<List<PricingOption>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return new c(this).a("responseList", response).toString();
    }

    @Override
    public int hashCode() {
        // Only response is fed in, so the hash follows the same field that equals compares.
        return new b_2().a(response).a;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PricingOptionListResult)) return false;
        PricingOptionListResult rhs = ((PricingOptionListResult) obj);
        // Only the response fields of both objects are passed in; inherited fields do not affect
        // the result.
        return new a_2().a(response, rhs.response).a;
    }
}
