/*
 * Carries a single decoded profile from a service reply on top of the fields held by BaseResult.
 * The JSON mapper uses the no-argument constructor and setResponse, while callers that already
 * hold the meta data and the profile can use the two-argument constructor.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.videorecommendation.Profile;

public class ProfileResult extends BaseResult implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Profile response;

    /**
     * Used by the JSON mapper, which creates an empty result and sets response afterwards.
     */
    public ProfileResult() {
    	super();
    }
    
    public ProfileResult(ResponseMetaModel responseMetaModel, Profile response) {
    	
    	// The meta data is handed to BaseResult; only the profile is kept here.
    	super(responseMetaModel);
    	
    	this.response = response;
    }

    public Profile getResponse() {
        return this.response;
    }

    public void setResponse(Profile response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return new c(this).a("responseList", response).toString();
    }

    @Override
    public int hashCode() {
        // Only response is fed in, matching equals, which compares response alone.
        return new b_2().a(response).a;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ProfileResult)) return false;
        ProfileResult rhs = ((ProfileResult) obj);
        // Only the two response fields are passed in; meta data held by BaseResult does not affect
        // equality.
        return new a_2().a(response, rhs.response).a;
    }
}
