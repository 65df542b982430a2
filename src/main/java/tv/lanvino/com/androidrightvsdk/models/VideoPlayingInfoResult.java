/*
 * Wraps one VideoPlayingInfo as the response of a result that also carries BaseResult metadata.
 * The two-argument constructor sets both; the mapper uses the empty one and setResponse. Equality,
 * hashing and the text form all pass only the response field, so inherited metadata does not
 * affect them.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.stream.VideoPlayingInfo;

public class VideoPlayingInfoResult
        extends BaseResult
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private VideoPlayingInfo response;

    /**
     * Used by the JSON mapper, which fills the response afterwards through setResponse.
     */
    public VideoPlayingInfoResult() {
    }

    /**
     * Metadata goes up to BaseResult; only the playing info is stored here.
     */
    public VideoPlayingInfoResult(ResponseMetaModel metaModel, VideoPlayingInfo responseModel) {

        super(metaModel);

        response = responseModel;
    }

    public VideoPlayingInfo getResponse() {
        return response;
    }

    public void setResponse(VideoPlayingInfo response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The label passed with the playing info is "responseList".
        return new c(this).a("responseList", this.response).toString();
    }

    @Override
    public int hashCode() {
        // Built from response alone, consistent with equals, so equal objects produce equal
        // hashes.
        return new b_2().a(this.response).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof VideoPlayingInfoResult) == false) {
            return false;
        }

        VideoPlayingInfoResult rhs = ((VideoPlayingInfoResult) other);
        // After the identity and type checks, only the response fields decide equality.
        return (new a_2().a(response, rhs.response).a);
    }

}
