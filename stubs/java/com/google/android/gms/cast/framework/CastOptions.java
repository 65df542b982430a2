// Stand-in for Google Play services' cast module (the published cast framework hands its work to a Play
// services module that no machine here has). The options the app's options provider gives: the receiver application to launch.
package com.google.android.gms.cast.framework;

public class CastOptions {
    private String receiverApplicationId;

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public static class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String applicationId) {
            options.receiverApplicationId = applicationId;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
