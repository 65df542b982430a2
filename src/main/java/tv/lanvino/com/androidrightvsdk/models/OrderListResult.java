/*
 * Holds the decoded list of orders from a service reply, wrapped in a ContainerResult, on top of
 * what ListResult provides. Its JSON mapper creates an empty instance, fills it through
 * setResponse and reads it back through getResponse.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.order.OrderModel;

public class OrderListResult extends ListResult<List<OrderModel>> implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private ContainerResult<List<OrderModel>> response;

    @Override
    public ContainerResult<List<OrderModel>> getResponse() {
        return this.response;
    }

    @Override
    public void setResponse(ContainerResult<List<OrderModel>> response) {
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
        if (!(obj instanceof OrderListResult)) return false;
        OrderListResult rhs = ((OrderListResult) obj);
        // Only the response fields of both objects are passed in; inherited fields are not
        // compared.
        return new a_2().a(response, rhs.response).a;
    }
}
