/*
 * Fills a list with one row per SelectableItem, treating each item's name as a package name. Each
 * row shows that app's icon and label from the PackageManager, and shows a check icon only while
 * the item is enabled. Rows are recycled through an AppListViewHolder stored as the view's tag, so
 * a row is inflated and its views looked up only once.
 */
package yuth.photo.battery.saver.amblem.inc.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yuth.photo.battery.saver.amblem.inc.R;
import yuth.photo.battery.saver.amblem.inc.apps.SelectableItem;

public class AppListAdapter extends ArrayAdapter<SelectableItem> {
    private Context context;

    public AppListAdapter(Context context, int resource, List<SelectableItem> items) {
        super(context, resource, items);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectableItem appListItem = getItem(position);
        AppListViewHolder viewHolder;
        // With no recycled row, this inflates item_list_view and caches its three views in a
        // holder on the tag, which the else branch reads back on later calls.
        if (view == null) {
            viewHolder = new AppListViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_list_view, parent, false);

            viewHolder.iconView = (ImageView) view.findViewById(R.id.im_item_icon);
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_item_name);
            viewHolder.checkIcon = (ImageView) view.findViewById(R.id.im_item_choose);
            view.setTag(viewHolder);
        }else {
            viewHolder = (AppListViewHolder) view.getTag();
        }

        // Visibility is set in both branches because a recycled row keeps whatever state the last
        // item it showed left there.
        if (appListItem.isEnabled()){
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        // If the package is not found, the exception is logged and the row shows the package
        // name with no icon, not what a recycled row showed before.
        try {
            viewHolder.iconView.setImageDrawable(context.getPackageManager().getApplicationIcon(appListItem.getName()));
            viewHolder.nameView.setText(context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(appListItem.getName(), 0)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            viewHolder.iconView.setImageDrawable(null);
            viewHolder.nameView.setText(appListItem.getName());
        }
        return view;
    }
}
