/*
 * Binds ExitActivity's catalog list to rows, reusing recycled rows and handing each icon to the
 * activity's shared image loader and display options. items is stored by reference, so getCount
 * and getView always read the list's current contents.
 */
package yuth.photo.battery.saver.amblem.inc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one row per catalog entry: the app's name and its icon, loaded from the icon's URL. Every
 * element of items must be an AppData.
 */
class ExitAppsAdapter extends BaseAdapter {

    final ExitActivity activity;
    private Context context;
    private int layout;
    private ArrayList items;

    ExitAppsAdapter(ExitActivity activity, Context context, int layout, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id stays tied to an entry only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated; a recycled one is filled again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.exit_page_appname);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.exit_page_appicon);

        // An element that is not an AppData fails this cast with ClassCastException.
        AppData app = (AppData) items.get(position);
        nameView.setText(app.getSubtitle());
        // The loader shows the placeholder from displayOptions until the icon arrives.
        activity.imageLoader.displayImage(app.getDetail(), iconView, activity.displayOptions);

        return convertView;
    }
}
