/*
 * Result type carrying one SubscriptionResponse next to what BaseResult holds. toString, hashCode
 * and equals read only that response, and toString labels it "responseList".
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.household.SubscriptionResponse;

public class SubscriptionResult extends BaseResult implements Serializable {

    /**
     * Fixed serialization version; altering it breaks reading of previously serialized objects.
     */
    private static final long serialVersionUID = 1L;

    private SubscriptionResponse response;

    /**
     * SubscriptionResult$$JsonObjectMapper creates an empty instance with this constructor and
     * then fills it field by field.
     */
    public SubscriptionResult() {
    }

    /**
     * Hands metaModel to the BaseResult constructor and stores sResponse as the response;
     * sResponse is stored without any check.
     */
    public SubscriptionResult(ResponseMetaModel metaModel, SubscriptionResponse sResponse) {
        super(metaModel);

        this.response   = sResponse;
    }


    public SubscriptionResponse getResponse() {
        return response;
    }

    public void setResponse(SubscriptionResponse response) {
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
        if (!(obj instanceof SubscriptionResult)) {
            return false;
        }
        SubscriptionResult result = (SubscriptionResult) obj;
        return new a_2().a(response, result.response).a;
    }


}
