// Part of the player SDK that is not in this tree: the ad insertion manager a player hands out
// (getAdInsertionManager) and the rule it takes to replace an ad marker of the stream.
package com.telvanex.voplayer;

public class VOAdInsertionManager {

    public static class AdvertisementInsertionRule {
        public long adMarkerToReplaceId;
        public int adMarkerToReplaceSpliceCommandType;
        public int adMarkerToReplaceSegmentationEventId;
        public int adMarkerToReplaceSegmentationTypeId;
        public long adMarkerToReplaceSegmentNum;
        public boolean adMarkerToReplaceOutOfNetworkIndicator;
        public boolean storeAdInCache;
        public String vastUrlTemplate;
        public String contentUrl;
    }

    private VOPlayer player;

    public void attachPlayer(VOPlayer player) {
        this.player = player;
    }
}
