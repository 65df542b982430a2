/*
 * Holds the series payload of a response, with the inherited meta set through the BaseResult
 * constructor. toString, hashCode and equals are all built from response alone.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.series.VideoTvShowSeries;

public class VideoTvShowSeriesResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This stays null when the JSON had no response field or its value was not an object, and the
     * mapper then writes no response field at all.
     */
    private VideoTvShowSeries response;

    public VideoTvShowSeriesResult() {
    }

    public VideoTvShowSeriesResult(ResponseMetaModel meta, VideoTvShowSeries response) {
        super(meta);
        this.response = response;
    }

    public VideoTvShowSeries getResponse() {
        return response;
    }

    public void setResponse(VideoTvShowSeries response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return new c(this)
            .a("response", response)
            .toString();
    }

    @Override
    public int hashCode() {
        return new b_2()
            .a(response)
            .a;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoTvShowSeriesResult)) {
            return false;
        }
        VideoTvShowSeriesResult other = (VideoTvShowSeriesResult) obj;

        // Only response is passed in and the inherited meta is not, so the result depends on
        // response alone; hashCode uses the same single value, which keeps the two consistent.
        return new a_2()
            .a(response, other.response)
            .a;
    }
}
