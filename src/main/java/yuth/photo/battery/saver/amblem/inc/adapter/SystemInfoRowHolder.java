/*
 * Holds the root view and the title and value text views of one system-info row.
 */
package yuth.photo.battery.saver.amblem.inc.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import yuth.photo.battery.saver.amblem.inc.R;

class SystemInfoRowHolder {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final TextView valuesView;

    private  SystemInfoRowHolder(LinearLayout rootView, TextView titleView, TextView valuesView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valuesView = valuesView;
    }

    /**
     * This is the only way to build a holder: it looks up itemTitle and itemValues inside the
     * given row once, so the adapter can reuse them.
     */
    public static SystemInfoRowHolder create(LinearLayout rootView){
        return new SystemInfoRowHolder(
                rootView,
                (TextView) rootView.findViewById(R.id.itemTitle),
                (TextView) rootView.findViewById(R.id.itemValues)
        );
    }
}
