/*
 * Result type for a channel list: a ContainerResult wrapping a list of ChannelListResponseModel.
 * It is stored in its own response field through the getResponse and setResponse overrides from
 * ListResult.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.channelList.ChannelListResponseModel;

public class ChannelListResult extends ListResult<List<ChannelListResponseModel>> implements Serializable {

    private static final long serialVersionUID = 1L;
    private ContainerResult<List<ChannelListResponseModel>> response;

    @Override
    public ContainerResult<List<ChannelListResponseModel>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<ChannelListResponseModel>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return new c(this).a("responseList", response).toString();
    }

    @Override
    public int hashCode() {
        return new b_2()
                .a(response)
                .a;
    }

    /**
     * The identity check and the instanceof test run before the two response fields are passed in.
     * No other field, including any inherited metadata, is passed.
     */
    @Override
    public boolean equals(final Object o) {
        if(o==this){
            return true;
        }
        if(!(o instanceof ChannelListResult)){
            return false;
        }

        final ChannelListResult other = (ChannelListResult) o;

        return new a_2()
                .a(response, other.response)
                .a;
    }
}
