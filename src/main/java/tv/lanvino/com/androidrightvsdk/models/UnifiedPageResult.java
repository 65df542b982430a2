/*
 * Result type carrying a single UnifiedResponsePageModel beside the data kept by BaseResult.
 * toString, hashCode and equals look only at that page, and toString labels it "responseList".
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.UnifiedResponsePageModel;

public class UnifiedPageResult extends BaseResult implements Serializable {

    /**
     * Fixed serialization version; altering it makes previously serialized objects unreadable.
     */
    private static final long serialVersionUID = 1L;

    private UnifiedResponsePageModel response;

    /**
     * UnifiedPageResult$$JsonObjectMapper needs this constructor to create an empty instance
     * before setting its fields.
     */
    public UnifiedPageResult() {
    }

    /**
     * Hands metaModel to the BaseResult constructor and stores responsePageModel unchecked as the
     * response.
     */
    public UnifiedPageResult(ResponseMetaModel metaModel, UnifiedResponsePageModel responsePageModel) {
        super(metaModel);

        this.response   = responsePageModel;
    }


    public UnifiedResponsePageModel getResponse() {
        return response;
    }

    public void setResponse(UnifiedResponsePageModel response) {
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
        if (!(obj instanceof UnifiedPageResult)) {
            return false;
        }
        UnifiedPageResult result = (UnifiedPageResult) obj;
        // Equality depends on response alone; fields from BaseResult are not compared.
        return new a_2().a(response, result.response).a;
    }

}
