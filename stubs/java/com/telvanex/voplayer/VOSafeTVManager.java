// Part of the player SDK that is not in this tree: the SafeTV manager a player hands out
// (getSafeTVManager), its playback parameters and the secondary contents it reports.
package com.telvanex.voplayer;

public class VOSafeTVManager {

    public static class PlaybackParameters {
        public boolean disableNetworkError;
        public boolean insertSafeTVContentOnRebuffering;
        public int bufferLengthInSeconds;
        public int qualityHeight;
        public int cachingSizeInKB;
        public int cacheEnabledStatus;
        public int d;
        public boolean automaticBufferAdaptation;
        public boolean enableABR;
        public boolean a;
        public boolean c;
        public int b;
        public double e;
        public double f;
        public double g;
        public double h;
    }

    public static class SecondaryContent {
    }

    private VOPlayer player;

    public void setPlayer(VOPlayer player) {
        this.player = player;
    }
}
