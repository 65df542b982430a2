package app.api2;

import com.orange.es.wasabi.model.WAMChannel;

import java.util.List;

import channel.ChannelData;
import app.profiles.ProfileType;
import app.result2.Result2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Mixes suspending calls with synchronous ones that return Result2 or a list directly.
 */
public interface ChannelApi {

    /**
     * Fetch generic channellist
     */
    Object getChannels(Continuation<? super Result2<List<WAMChannel>>> cont);

    /**
     * Fetches the channel data.
     */
    Result2<ChannelData> getChannelData(String country, boolean enableBlock);

    /**
     * enableBlock has the same role as in getChannelData, but applied to one channel found by id.
     */
    Result2<WAMChannel> getChannelDataById(String id, boolean enableBlock);

    /**
     * Returns the channel filters available for the given country.
     */
    Object getChannelFilters(String country, Continuation<? super Result2<List<String>>> cont);


    /**
     * Returns the channel categories.
     */
    List<String> getChannelCategories();

    /**
     * Loads the channels for the given {@link ProfileType}, profile channels and profile index.
     */

    Object loadChannels(ProfileType profileType, List<Integer> profileChannels, String profileIndex, Continuation<? super Unit> cont);

    /**
     * Updates the profile's channel list.
     */
    Object updateProfileChannelList(List<String> channels, Continuation<? super Unit> cont);

}
