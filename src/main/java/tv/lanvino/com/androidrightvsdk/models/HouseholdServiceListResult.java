/*
 * List result whose response is a ContainerResult holding a list of ServiceSubscription. It
 * implements ListResult's abstract accessors with its own field, which the JSON mapper sets
 * through setResponse. The list and the response model are then reached through ListResult's
 * helpers.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.order.ServiceSubscription;

public class HouseholdServiceListResult extends ListResult<List<ServiceSubscription>> implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private ContainerResult<List<ServiceSubscription>> response;
	
	public HouseholdServiceListResult(){
		super();
	}
	
	/**
	 * This override is what ListResult's getResponseList and getGenericResponseModel call, so
	 * those helpers read this field.
	 */
	@Override
	public ContainerResult<List<ServiceSubscription>> getResponse() {
		return response;
	}

	@Override
	public void setResponse(ContainerResult<List<ServiceSubscription>> response) {
		this.response = response;		
	}
	
	@Override
    public String toString() {
		c tsb = new c(this)

				.a("responseList", response);
		return tsb.toString();
    }
	@Override
	public int hashCode() {
		return new b_2()

			.a(response).a;
    }
	
	@Override
	public boolean equals(Object other) {

        if (other == this) {
            return true;
        }

        if (!(other instanceof HouseholdServiceListResult)) {
            return false;
        }

        HouseholdServiceListResult rhs = ((HouseholdServiceListResult) other);
        // Equality compares only the container, through a_2. Inherited fields are not part of it.
        return (new a_2()

                .a(this.response, rhs.response).a);
    }
}
