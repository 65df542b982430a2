/*
 * Holds a wish list response and keeps a map from each wish's item external id to the wish, so
 * that wishes can be found, added and removed by content id. setResponse builds the map. add and
 * remove then update the map and the list from getResponseList together, so the two stay in step.
 */
package tv.lanvino.com.androidrightvsdk.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.wishlist.VideoWish;

public class WishListResult extends ListResult<List<VideoWish>> implements Serializable {
    private static final long serialVersionUID = 1L;
    private ContainerResult<List<VideoWish>> response;
    /**
     * This is null until setResponse receives a response with a non-null main list, so add and
     * remove need that call to have happened first. A response without a main list leaves any
     * earlier map in place.
     */
    HashMap<String, VideoWish> responseHashMap;

    @Override
    public ContainerResult<List<VideoWish>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(ContainerResult<List<VideoWish>> response) {
        this.response = response;
        if (response != null && response.getMain() != null) {
            setResponseList(response.getMain());
        }
    }

    // Indexes the wishes by the external id of their item
    private void setResponseList(List<VideoWish> videoWishes) {
        // The map is rebuilt from scratch on each call. Wishes that are null, have no item or have
        // an empty external id are left out. If two wishes share an id, the later one replaces the
        // earlier in the map, but both stay in the list.
        responseHashMap = new HashMap<>();
        for (VideoWish item : videoWishes) {
            if (item != null && item.getItem() != null && !TextUtils.isEmpty(item.getItem().getExternalId())) {
                responseHashMap.put(item.getItem().getExternalId(), item);
            }
        }
    }

    public HashMap<String, VideoWish> getResponseHashMap() {
        return responseHashMap;
    }

    public void remove(String contentId) {
        // contentId must be an item external id, since that is the map key; an unknown id changes
        // nothing.
        VideoWish wish = responseHashMap.get(contentId);
        if (wish != null) {
            responseHashMap.remove(contentId);
            getResponseList().remove(wish);
        }
    }

    public void add(VideoWish wishItem) {
        if (wishItem != null &&
            wishItem.getItem() != null &&
            !TextUtils.isEmpty(wishItem.getItem().getExternalId()) &&
            !responseHashMap.containsKey(wishItem.getItem().getExternalId())) {
            // A new wish goes to the front of the list. A wish whose id is already present, or
            // that has no usable id, is ignored.
            getResponseList().add(0,wishItem);
            responseHashMap.put(wishItem.getItem().getExternalId(),wishItem);
        }
    }

    @Override
    public String toString() {
        return new c(this)
            .a("responseList", response)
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
        if (!(obj instanceof WishListResult)) {
            return false;
        }
        WishListResult other = (WishListResult) obj;

        // The result depends on response alone, not on the derived map.
        return new a_2()
            .a(response, other.response)
            .a;
    }
}
