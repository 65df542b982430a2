/*
 * Result whose payload is a GenericResponseModel, with the metadata inherited from BaseResult.
 * Besides the accessors, isSuccess lets callers test for success without first checking that a
 * response was parsed.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;

public class GenericResult extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private GenericResponseModel response;

	public GenericResult(){
		super();
	}
	
	/**
	 * Passes meta to BaseResult and keeps the response, the same split the JSON mapper produces
	 * with setResponse and the parent mapper.
	 */
	public GenericResult(ResponseMetaModel meta, GenericResponseModel response){
		super(meta);
		this.response = response;
	}
	
	/**
	 * @return the response
	 */
	public GenericResponseModel getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(GenericResponseModel response) {
		this.response = response;
	}
	
	/**
	 * Passes the type to the response model's own isSuccess test. When no response is set it
	 * returns false instead of failing on null.
	 */
	public boolean isSuccess(GenericResponseModel.Type type){
		if (response != null){
			return response.isSuccess(type);
		}
		else return false;
	}
	
	@Override
    public String toString() {
		c tsb = new c(this)

				.a("response", response);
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

        if (!(other instanceof GenericResult)) {
            return false;
        }

        GenericResult rhs = ((GenericResult) other);
        // Only response takes part in equality. Inherited fields are not passed to a_2.
        return (new a_2()

                .a(this.response, rhs.response).a);
    }

}
