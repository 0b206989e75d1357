// Stand-in for the ad network's ad request: carries nothing, as no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
