/*
 * Wraps a single Discount as the payload of a result, while BaseResult holds the metadata. The
 * two-argument constructor passes the ResponseMetaModel to BaseResult and stores the Discount. The
 * no-argument constructor is the one the JSON mapper uses before it calls setResponse.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.order.Discount;

public class DiscountResult extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private Discount response;

	public DiscountResult(){
		super();
	}
	
	public DiscountResult(ResponseMetaModel meta, Discount response){
		super(meta);
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public Discount getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(Discount response) {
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

        // equals, like hashCode and toString, reads only response, so two results with equal
        // discounts but different inherited meta compare equal.
        if (other == this) {
            return true;
        }

        if (!(other instanceof DiscountResult)) {
            return false;
        }

        DiscountResult rhs = ((DiscountResult) other);
        return (new a_2()

                .a(this.response, rhs.response).a);
    }
}
