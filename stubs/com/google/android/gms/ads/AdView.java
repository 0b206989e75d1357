// Stand-in for the ad network's banner view: no ad network here, so no banner ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads a banner: nothing to load from.
    public void loadAd(AdRequest request) {
    }
}
