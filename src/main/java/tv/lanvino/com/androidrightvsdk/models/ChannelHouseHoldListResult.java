/*
 * Result type for a household channel list: a ContainerResult wrapping a list of
 * HouseHoldListModel. It is kept in its own response field behind the getResponse and setResponse
 * overrides from ListResult. equals, hashCode and toString are built from response alone.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.channelList.HouseHoldListModel;

public class ChannelHouseHoldListResult extends ListResult<List<HouseHoldListModel>> implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled by the matching JSON mapper through setResponse. It stays null until a response key
     * is parsed or the setter is called.
     */
    private ContainerResult<List<HouseHoldListModel>> response;

    @Override
    public ContainerResult<List<HouseHoldListModel>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<HouseHoldListModel>> response) {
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

    @Override
    public boolean equals(final Object o) {
        if(o==this){
            return true;
        }
        if(!(o instanceof ChannelHouseHoldListResult)){
            return false;
        }

        final ChannelHouseHoldListResult other = (ChannelHouseHoldListResult) o;

        return new a_2()
                .a(response, other.response)
                .a;
    }
}
