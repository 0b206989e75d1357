/*
 * Caches one app row's icon, name and check views, kept as the row's tag by AppListAdapter.
 */
package yuth.photo.battery.saver.amblem.inc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AppListViewHolder {
    final AppListAdapter adapter;
    ImageView iconView;
    TextView nameView;
    ImageView checkIcon;

    AppListViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
