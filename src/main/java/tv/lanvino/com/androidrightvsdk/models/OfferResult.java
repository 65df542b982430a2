/*
 * Carries a single decoded offer reply on top of the fields held by BaseResult. The JSON mapper
 * uses the no-argument constructor and setResponse, while code that already holds both parts can
 * use the two-argument constructor.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.household.OfferResponse;

public class OfferResult extends BaseResult implements Serializable {
    /**
     * Fixed so that serialized instances stay readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private OfferResponse response;

    /**
     * Used by the JSON mapper, which starts from an empty result and fills response afterwards.
     */
    public OfferResult() {
    	super();
    }
    
    public OfferResult(ResponseMetaModel responseMetaModel, OfferResponse response) {
    	
    	// The meta data goes to BaseResult; only response is stored here.
    	super(responseMetaModel);
    	
    	this.response = response;
    }

    public OfferResponse getResponse() {
        return this.response;
    }

    public void setResponse(OfferResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return new c(this).a("responseList", response).toString();
    }

    @Override
    public int hashCode() {
        // Only response is fed in, matching equals, which also looks at response alone.
        return new b_2().a(response).a;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof OfferResult)) return false;
        OfferResult rhs = ((OfferResult) obj);
        // Only the two response fields are passed in; meta data held by BaseResult does not affect
        // equality.
        return new a_2().a(response, rhs.response).a;
    }
}
