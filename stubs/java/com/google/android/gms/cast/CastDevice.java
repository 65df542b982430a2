// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). A receiver device, known by its friendly name.
package com.google.android.gms.cast;

public class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
