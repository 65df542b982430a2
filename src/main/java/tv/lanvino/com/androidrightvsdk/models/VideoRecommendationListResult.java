/*
 * Holds a recommendations result: a ContainerResult wrapping a list of
 * RecommendationVideoResponse, typed through ListResult. The overridden getter and setter give the
 * mapper access to it. toString, hashCode and equals pass only this field, so inherited metadata
 * does not take part in them.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.videorecommendation.RecommendationVideoResponse;

public class VideoRecommendationListResult
        extends ListResult<List<RecommendationVideoResponse>>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null unless setResponse is called, which the mapper does only when the JSON contains
     * "response".
     */
    private ContainerResult<List<RecommendationVideoResponse>> response = null;

    @Override
    public ContainerResult<List<RecommendationVideoResponse>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<RecommendationVideoResponse>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Unlike the sibling result classes, the label passed here is "response".
        return new c(this).a("response", this.response).toString();
    }

    @Override
    public int hashCode() {
        // Depends only on response, the same field equals uses, so equal objects hash alike.
        return new b_2().a(this.response).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof VideoRecommendationListResult) == false) {
            return false;
        }
        VideoRecommendationListResult rhs = ((VideoRecommendationListResult) other);
        // Only the two containers are compared; fields inherited through ListResult are not
        // passed.
        return (new a_2().a(response, rhs.response).a);
    }

}
