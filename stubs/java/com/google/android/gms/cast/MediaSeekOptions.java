// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). A seek: to a position (ms), or to the live edge of a live stream.
package com.google.android.gms.cast;

public class MediaSeekOptions {
    private long position;
    private boolean seekToInfinite;

    public long getPosition() {
        return position;
    }

    public boolean isSeekToInfinite() {
        return seekToInfinite;
    }

    public static class Builder {
        private final MediaSeekOptions options = new MediaSeekOptions();

        public Builder setPosition(long position) {
            options.position = position;
            return this;
        }

        public Builder setIsSeekToInfinite(boolean seekToInfinite) {
            options.seekToInfinite = seekToInfinite;
            return this;
        }

        public MediaSeekOptions build() {
            return options;
        }
    }
}
