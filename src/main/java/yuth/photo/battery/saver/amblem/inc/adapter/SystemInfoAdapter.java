/*
 * Shows a list of rows, each with a title and a value, from a raw list whose elements getView
 * casts to SystemInfoItem. Rows use item_system and a SystemInfoRowHolder kept in the view's tag,
 * so view lookups happen only when a row is first inflated.
 */
package yuth.photo.battery.saver.amblem.inc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

import yuth.photo.battery.saver.amblem.inc.R;
import yuth.photo.battery.saver.amblem.inc.util.SystemInfoItem;

public class SystemInfoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;


    public SystemInfoAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched from the context on every call, but it is only used when no
        // recycled view is passed in.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SystemInfoRowHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_system, parent, false);
            // The cast requires item_system to have a LinearLayout as its root.
            viewHolder = SystemInfoRowHolder.create((LinearLayout) convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (SystemInfoRowHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(((SystemInfoItem)items.get(position)).getTitle());
        viewHolder.valuesView.setText(((SystemInfoItem)items.get(position)).getValue());

        return viewHolder.rootView;


    }
}
