/*
 * Carries the result of a list call: a ContainerResult wrapping a list of
 * UnifiedResponseVideoModel, typed through ListResult's generic parameter. The getter and setter
 * override ListResult's. toString, hashCode and equals use only this field.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.unifiedList.UnifiedResponseVideoModel;

public class UnifiedVideoListResult
        extends ListResult<List<UnifiedResponseVideoModel>>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setResponse runs, which the mapper does only when the JSON has a "response" key.
     */
    private ContainerResult<List<UnifiedResponseVideoModel>> response;

    @Override
    public ContainerResult<List<UnifiedResponseVideoModel>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<UnifiedResponseVideoModel>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The label passed with the container is "responseList".
        return new c(this).a("responseList", this.response).toString();
    }

    @Override
    public int hashCode() {
        // Hashes only response, which matches equals, so equal instances hash alike.
        return new b_2().a(this.response).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof UnifiedVideoListResult) == false) {
            return false;
        }

        UnifiedVideoListResult rhs = ((UnifiedVideoListResult) other);
        // Metadata inherited through ListResult is not passed here; only the two containers are
        // compared.
        return (new a_2().a(response, rhs.response).a);
    }

}
