package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request. It is never sent anywhere.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        /**
         * Ignores the device id, unlike the real builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
