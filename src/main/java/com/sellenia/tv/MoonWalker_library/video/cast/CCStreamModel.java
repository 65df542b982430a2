/*
 * Describes a stream for casting: it adds a cast stream type and content details to the player's
 * StreamData, under the Gson keys shown, and derives whether the stream is live from that type.
 */
package com.sellenia.tv.MoonWalker_library.video.cast;

import com.google.gson.annotations.SerializedName;
import com.lanvino.tv.player.model.StreamData;

import java.io.Serializable;

public class CCStreamModel extends StreamData implements Serializable {
    @SerializedName("CCStreamType")
    private CCStreamType mCCStreamType;

    @SerializedName("contentDetails")
    private ContentDetails contentDetails;

    public CCStreamModel() {
    }

    public CCStreamModel(String id, String streamUrl, String streamName, boolean isLive,
                         StreamData.PlayingType playingType, String position) {
        super(id, streamUrl, streamName, isLive, playingType, position);
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(ContentDetails contentDetails) {
        this.contentDetails = contentDetails;

    }

    public CCStreamType getCCStreamType() {
        return mCCStreamType;
    }

    public void setCCStreamType(CCStreamType mCCStreamType) {
        this.mCCStreamType = mCCStreamType;
    }

    /**
     * Only CHANNEL counts as live, and a null type gives false; the isLive value passed to the
     * constructor is not consulted here.
     */
    @Override
    public boolean isLive(){
        return getCCStreamType()==CCStreamType.CHANNEL;
    }

    public enum CCStreamType {VOD, PROGRAM, NPVR, CHANNEL, PREVIEW}

    /**
     * The parent's string form is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "CCStreamModel{" +
                "mCCStreamType='" + mCCStreamType + '\'' +
                ", contentDetails='" + contentDetails +
                '}' + super.toString();
    }
}
