// Stand-in for the Infinity session of NPAW's Youbora lib6 analytics library (no registry reachable here
// serves it). The NPAW service can't be reached, so the session is kept here: begin opens it, fireNav and
// fireEvent are logged while it is open, end closes it.
package com.npaw.youbora.lib6.infinity;

import com.npaw.youbora.lib6.YouboraLog;

import java.util.Map;

public class Infinity {
    private boolean started;
    private String screenName;

    public void begin(String screenName) {
        if (started) {
            fireNav(screenName);
            return;
        }
        started = true;
        this.screenName = screenName;
        YouboraLog.notice("session start: " + screenName);
    }

    public void fireNav(String screenName) {
        if (!started) {
            begin(screenName);
            return;
        }
        this.screenName = screenName;
        YouboraLog.notice("nav: " + screenName);
    }

    public void fireEvent(String eventName, Map<String, String> dimensions, Map<String, Double> values,
                          Map<String, String> topLevelDimensions) {
        if (!started) {
            YouboraLog.warn("event outside a session: " + eventName);
            return;
        }
        YouboraLog.notice("event: " + eventName + " " + dimensions + " " + values + " " + topLevelDimensions);
    }

    public void end() {
        if (!started) return;
        started = false;
        YouboraLog.notice("session stop: " + screenName);
    }
}
