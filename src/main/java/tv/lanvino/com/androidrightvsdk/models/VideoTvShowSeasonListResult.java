/*
 * Holds a TV show season result: a ContainerResult wrapping a list of VideoTvShowSeason, typed
 * through ListResult. The mapper fills it through the overridden setter. toString, hashCode and
 * equals each use only this field, so inherited metadata does not affect them.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.series.VideoTvShowSeason;

public class VideoTvShowSeasonListResult
        extends ListResult<List<VideoTvShowSeason>>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until setResponse runs, which the mapper does only when the JSON has a "response" key.
     */
    private ContainerResult<List<VideoTvShowSeason>> response;

    @Override
    public ContainerResult<List<VideoTvShowSeason>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<VideoTvShowSeason>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The label passed with the container is "responseList".
        return new c(this).a("responseList", this.response).toString();
    }

    @Override
    public int hashCode() {
        // Uses response alone, the same field equals compares, so equal objects hash alike.
        return new b_2().a(this.response).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof VideoTvShowSeasonListResult) == false) {
            return false;
        }
        VideoTvShowSeasonListResult rhs = ((VideoTvShowSeasonListResult) other);
        // Only the two containers are compared; fields inherited through ListResult are not
        // passed.
        return (new a_2().a(response, rhs.response)
                .a);
    }

}
