// Part of the player SDK that is not in this tree: playback statistics refreshed from a player,
// with the IPTV (RTP) packet counters the IPTV loss monitor compares.
package com.telvanex.voplayer;

public class VOPlaybackSessionStatistics {

    public static class IPTVStatistics {
        public int nbRTPPacketReceived;
        public int nbRTPPacketLostBeforeFec;
        public int nbRTPDiscontinuityBeforeFec;
        public int nbRTPPacketLostAfterFec;
        public int nbRTPDiscontinuityAfterFec;

        /** True when any packet was lost or any discontinuity seen, before or after FEC. */
        public boolean hasLoss() {
            return nbRTPPacketLostBeforeFec > 0 || nbRTPDiscontinuityBeforeFec > 0
                    || nbRTPPacketLostAfterFec > 0 || nbRTPDiscontinuityAfterFec > 0;
        }
    }

    private IPTVStatistics iptvStatistics;

    public void update(VOPlayer player) {
        iptvStatistics = player.getIptvStatistics();
    }

    /** A copy of the last IPTV counters, or null when the player reported none. */
    public IPTVStatistics getIPTVStatistics() {
        if (iptvStatistics == null) {
            return null;
        }
        IPTVStatistics copy = new IPTVStatistics();
        copy.nbRTPPacketReceived = iptvStatistics.nbRTPPacketReceived;
        copy.nbRTPPacketLostBeforeFec = iptvStatistics.nbRTPPacketLostBeforeFec;
        copy.nbRTPDiscontinuityBeforeFec = iptvStatistics.nbRTPDiscontinuityBeforeFec;
        copy.nbRTPPacketLostAfterFec = iptvStatistics.nbRTPPacketLostAfterFec;
        copy.nbRTPDiscontinuityAfterFec = iptvStatistics.nbRTPDiscontinuityAfterFec;
        return copy;
    }
}
