/*
 * Holds a list of UnifiedResponsePageModel pages, wrapped in a ContainerResult, as a ListResult's
 * response, and finds a page by its template. Equality, hash and text read only the response.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.unifiedList.UnifiedResponsePageModel;

public class UnifiedPageListResult extends ListResult<List<UnifiedResponsePageModel>> implements Serializable {

    private static final long serialVersionUID = 1L;

    private ContainerResult<List<UnifiedResponsePageModel>> response;

    /**
     * UnifiedPageListResult$$JsonObjectMapper calls this constructor to create the empty instance
     * it fills.
     */
    public UnifiedPageListResult(){}

    /**
     * Returns the first model in getResponseList() whose template equals tag, ignoring case. It
     * returns null when no response is set or no template matches. For example, tag "hero" matches
     * a model with template "HERO". A model whose template is null never matches, but a null tag
     * throws on the first model reached.
     */
    public UnifiedResponsePageModel getResponseModel(String tag){
        if(response != null) {
            for (UnifiedResponsePageModel model : getResponseList()) {
                if (tag.equalsIgnoreCase(model.getTemplate())) {
                    return model;
                }
            }
        }
        return null;
    }

    @Override
    public ContainerResult<List<UnifiedResponsePageModel>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<UnifiedResponsePageModel>> response) {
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
        if (!(obj instanceof UnifiedPageListResult)) {
            return false;
        }
        UnifiedPageListResult result = (UnifiedPageListResult) obj;
        // Only the response values are compared; inherited fields are ignored.
        return new a_2().a(response, result.response).a;
    }

}
