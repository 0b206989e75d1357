// Stand-in for the ad network's listener variant with the failure callback under its short name.
package com.google.android.gms.ads;

public class a_2 extends AdListener {

    // The ad failed to load.
    public void a(int errorCode) {
    }
}
