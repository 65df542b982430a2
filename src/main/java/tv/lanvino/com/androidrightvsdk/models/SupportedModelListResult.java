/*
 * Wraps a list of TerminalModel entries in a ContainerResult as the response of a ListResult.
 * Equality, hash and text use that response only.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.TerminalModel;

public class SupportedModelListResult extends ListResult<List<TerminalModel>> implements Serializable {

    /**
     * Fixed serialization version; a new value makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    private ContainerResult<List<TerminalModel>> response;

    @Override
    public ContainerResult<List<TerminalModel>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<TerminalModel>> response) {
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
        if (!(obj instanceof SupportedModelListResult)) {
            return false;
        }
        SupportedModelListResult result = (SupportedModelListResult) obj;
        // Fields inherited from ListResult are not compared; only the two response values decide
        // the result.
        return new a_2().a(response, result.response).a;
    }

}
