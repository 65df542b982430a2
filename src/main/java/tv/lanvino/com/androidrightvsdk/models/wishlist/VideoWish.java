/*
 * Holds one wishlist entry for a video: two status codes, two long timestamps, a type code, a
 * name, a source, an element-type text, the nested video item and a media group. It is a plain
 * bean that the JSON mapper fills through its setters, and it implements Serializable with a fixed
 * version id. toString, hashCode and equals each chain over the same nine fields and leave out
 * group, so two entries that differ only in group compare equal and hash alike.
 */
package tv.lanvino.com.androidrightvsdk.models.wishlist;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.models.unifiedList.UnifiedResponseVideoModel;

public class VideoWish implements Serializable{

    /**
     * Java serialization checks this id when reading, so changing it makes previously serialized
     * VideoWish data fail to load.
     */
    private static final long serialVersionUID = 3L;
    /**
     * Read and written under the JSON key statusChangeDate; it stays 0 when the key is absent, and
     * serialize always writes it.
     */
    private long statusChangeDate;
    private String responseElementType;
    /**
     * Nested video model; null when the JSON has no item key, in which case serialize leaves the
     * key out.
     */
    private UnifiedResponseVideoModel item;
    private int originalStatus;
    private int currentStatus;
    private String name;
    private String source;
    private long creationDate;
    private int type;
    /**
     * Set from the JSON key group through the media item template converter; while it is null the
     * mapper writes no group key.
     */
    private MediaBase.MediaItemTemplate group;

    public long getStatusChangeDate() {
        return this.statusChangeDate;
    }

    public void setStatusChangeDate(long statusChangeDate) {
        this.statusChangeDate = statusChangeDate;
    }

    public String getResponseElementType() {
        return this.responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public UnifiedResponseVideoModel getItem() {
        return this.item;
    }

    public void setItem(UnifiedResponseVideoModel item) {
        this.item = item;
    }

    public int getOriginalStatus() {
        return this.originalStatus;
    }

    public void setOriginalStatus(int originalStatus) {
        this.originalStatus = originalStatus;
    }

    public int getCurrentStatus() {
        return this.currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MediaBase.MediaItemTemplate getGroup() {
        return this.group;
    }

    public void setGroup(MediaBase.MediaItemTemplate group) {
        this.group = group;
    }

    @Override
    public String toString()
    {
        // Each chained call takes a label and a field value, and the calls follow the declaration
        // order of the fields.
        return new c(this)
                .a("statusChangeDate", this.statusChangeDate)
                .a("responseElementType", this.responseElementType)
                .a("item", this.item)
                .a("originalStatus", this.originalStatus)
                .a("currentStatus", this.currentStatus)
                .a("name", this.name)
                .a("source", this.source)
                .a("creationDate", this.creationDate)
                .a("type", this.type)
                .toString();
    }

    @Override
    public int hashCode()
    {
        // Fields are fed in a different order than in toString; hashCode and equals must keep
        // covering the same set, so a field added to one belongs in the other.
        return new b_2()
                .a(this.creationDate)
                .a(this.source)
                .a(this.responseElementType)
                .a(this.name)
                .a(this.item)
                .a(this.statusChangeDate)
                .a(this.originalStatus)
                .a(this.type)
                .a(this.currentStatus)
                .a;
    }

    @Override
    public boolean equals(Object obj)
    {
        // The identity check returns before any field is compared.
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false; an instance of a subclass
        // passes this check.
        if (!(obj instanceof VideoWish)) {
            return false;
        }
        VideoWish other = (VideoWish)obj;
        // Compares the same nine fields that hashCode hashes, keeping equal objects' hashes equal.
        return new a_2()
                .a(this.creationDate, other.creationDate)
                .a(this.source, other.source)
                .a(this.responseElementType, other.responseElementType)
                .a(this.name, other.name)
                .a(this.item, other.item)
                .a(this.statusChangeDate, other.statusChangeDate)
                .a(this.originalStatus, other.originalStatus)
                .a(this.type, other.type)
                .a(this.currentStatus, other.currentStatus)
                .a;
    }
}
