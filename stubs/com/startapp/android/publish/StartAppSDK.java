// Stand-in for the second ad network's setup call: not rebuilt, it does nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
