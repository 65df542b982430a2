/*
 * Result whose payload is one HouseHold, with the metadata inherited from BaseResult. The mapper
 * fills it through the no-argument constructor and setResponse. Code that already has both parts
 * can use the two-argument constructor.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.auth.HouseHold;
import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;

public class HouseHoldResult extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private HouseHold response;

	public HouseHoldResult(){
		super();
	}
	
	/**
	 * meta goes to the BaseResult constructor before the household is stored, so both parts are
	 * set when the object is returned.
	 */
	public HouseHoldResult(ResponseMetaModel meta, HouseHold response){
		super(meta);
		this.response = response;
	}

	/**
	 * @return the response
	 */
	public HouseHold getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(HouseHold response) {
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

        // A reference to the same object is equal at once. A non-HouseHoldResult or null is never
        // equal.
        if (other == this) {
            return true;
        }

        if (!(other instanceof HouseHoldResult)) {
            return false;
        }

        HouseHoldResult rhs = ((HouseHoldResult) other);
        return (new a_2()

                .a(this.response, rhs.response).a);
    }

}
