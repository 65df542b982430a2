/*
 * Result whose payload is the LivePlayingInfo for live playback, with the metadata inherited from
 * BaseResult. The JSON mapper builds it with the empty constructor and setResponse. The
 * two-argument constructor sets both parts at once.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.stream.LivePlayingInfo;

public class LiveVideoPlayingInfoResult extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private LivePlayingInfo response;
	
	/**
	 * There is no explicit super call, so Java inserts a call to BaseResult's no-argument
	 * constructor, the one the other result types call by name.
	 */
	public LiveVideoPlayingInfoResult() {
	}
	

	/**
	 * The livePlayingInfo argument is stored as response, the same field the setter and the JSON
	 * mapper use.
	 */
	public LiveVideoPlayingInfoResult(ResponseMetaModel meta, LivePlayingInfo livePlayingInfo) {
		super(meta);
		this.response = livePlayingInfo;
	}

	/**
	 * @return the response
	 */
	public LivePlayingInfo getResponse() {
		return response;
	}
	
	/**
	 * @param response the response to set
	 */
	public void setResponse(LivePlayingInfo response) {
		this.response = response;
	}
	
	@Override
    public String toString() {
		c tsb = new c(this)

				.a("responseList", response);
		return tsb.toString();
    }
	@Override
	public int hashCode() {
		return new b_2()

			.a(response).a;
    }
	@Override
	public boolean equals(Object other) {

        // The same reference returns true. An object that is not a LiveVideoPlayingInfoResult, or
        // null, returns false before any cast.
        if (other == this) {
            return true;
        }

        if (!(other instanceof LiveVideoPlayingInfoResult)) {
            return false;
        }

        LiveVideoPlayingInfoResult rhs = ((LiveVideoPlayingInfoResult) other);
        return (new a_2()

                .a(this.response, rhs.response).a);
    }
}
