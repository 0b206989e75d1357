// Stand-in for the ad network's request builder under its short name.
package com.google.android.gms.ads;

public class d {

    // Builds a new request.
    public AdRequest a() {
        return new AdRequest();
    }
}
