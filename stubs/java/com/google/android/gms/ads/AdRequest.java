// Stand-in for com.google.android.gms.ads.AdRequest (old SDK API): a request for an ad. The stand-in ads
// serve no real ads, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
